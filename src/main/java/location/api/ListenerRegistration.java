/*
 * Tracks one listener holder and a listening flag under the object's lock, and acts as the remote
 * call that clears the holder and passes its key to a ListenerCall. unregister clears the flag and
 * asks the client to unregister by the holder's key. setHolder swaps holders and clears the old
 * one.
 */
package location.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ListenerRegistration implements RemoteCall, RegistrationHandle{

	final FusedLocationProviderClientImpl client;
	  private boolean listening;
	  private ListenerHolder<? extends Object> holder;
	  private final ListenerCall call;

	  ListenerRegistration(
			  FusedLocationProviderClientImpl client,
			  ListenerHolder listener, ListenerCall call) {
	    this.client=client;
	    listening = true;
	    this.holder = listener;
	    this.call = call;
	  }

	  @Override
	  public void accept(Object client, Object tcs) throws RemoteException {
	    ListenerHolder.ListenerKey listenerKey;
	    boolean isListening;

	    // The key and flag are read and the holder cleared together under the lock, so the remote
	    // call runs outside it with a consistent pair.
	    synchronized (this) {
	      listenerKey = holder.getListenerKey();
	      isListening = listening;
	      holder.clear();
	    }

	    // A null key completes the task with false without making the remote call.
	    if (listenerKey == null) {
	      ((TaskCompletionSource) tcs).setResult(false);
	    } else {
	      call.execute((LocationClient) client, listenerKey, isListening, (TaskCompletionSource) tcs);
	    }
	  }

	  @Override
	  public void unregister() {
	    ListenerHolder.ListenerKey listenerKey;

	    synchronized (this) {
	      // The flag is cleared before the key is read, so any later accept passes false to the
	      // call.
	      listening = false;
	      listenerKey = holder.getListenerKey();
	    }

	    if (listenerKey != null) {
	      client.doUnregisterEventListener(listenerKey, 2441);
	    }
	  }

	  @Override
	  public synchronized void setHolder(ListenerHolder<?> newListenerHolder) {
	    // Passing the same holder again does nothing; otherwise the old holder is cleared before
	    // it is replaced.
	    if (holder != newListenerHolder) {
	      holder.clear();
	      holder = newListenerHolder;
	    }
	  }

	  @Override
	  public synchronized ListenerHolder<?> getHolder(){
	    return holder;
	  }
	}
