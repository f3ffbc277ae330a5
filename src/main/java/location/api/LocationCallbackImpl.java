package location.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One-shot callback feeding the first location result into a task.
 */
final class LocationCallbackImpl extends LocationCallback{
	final LocationClient client;
    final TaskCompletionSource source;
	  LocationCallbackImpl(LocationClient client, TaskCompletionSource source) {
	    super();
	    this.client = client;
	    this.source = source;
	  }
	  
	  @Override
	  public void onLocationResult(LocationResult locationResult) {
	    // Only the first trySetResult call completes the task; later results are ignored by it.
	    source.trySetResult(locationResult.getLastLocation());
	    // a single result is enough, so the listener is removed again
	    try {
	    	// The key must use the "GetCurrentLocation" name used at registration or removal will
	    	// not match; a RemoteException is dropped because the task is already done.
	    	client.removeListener(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource());
	    } catch (RemoteException ignored) {
	    }
	  }
}
