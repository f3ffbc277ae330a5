/*
 * Action that runs with the connected LocationClient, a listener key, the listening flag and the
 * task to complete; ListenerRegistration supplies all four.
 */
package location.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

interface ListenerCall {
    void execute(LocationClient locationClient,
    		ListenerHolder.ListenerKey listenerKey,
    		boolean isListening,
    		TaskCompletionSource taskCompletionSource) throws RemoteException;
}
