package location.api;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task with the first location: registers a one-shot LocationCallbackImpl, whose
 * failed registration fails the task, and removes it when the token is cancelled.
 */
final class CurrentLocationCall implements RemoteCall {
    private final CurrentLocationRequest request;
    private final CancellationToken cancellationToken;

    CurrentLocationCall(CurrentLocationRequest request, CancellationToken cancellationToken) {
        this.request = request;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public void accept(Object service, Object tcs) {
        LocationClient client = (LocationClient) service;
        TaskCompletionSource result = (TaskCompletionSource) tcs;
        // The holder runs the callback on the main looper, whatever thread starts the call.
        ListenerHolder holder = ListenerHolders.createListenerHolder(new LocationCallbackImpl(client, result),
                Looper.getMainLooper(), "GetCurrentLocation");
        // The registration completes its own task, which leaves result to be completed by a
        // location.
        TaskCompletionSource registered = new TaskCompletionSource();
        registered.getTask().addOnCompleteListener(new OnCompleteCallback(result));
        // The registration is removed by the key alone, so it needs no client to unregister through.
        client.registerListener(new ListenerRegistration(null, holder, LocationClient::removeListener), new LocationRequest(), registered);
        // Without a token, nothing here removes the registration.
        if (cancellationToken != null) {
            // The key is read now because the cancel lambda runs later and removes by key alone.
            ListenerHolder.ListenerKey key = holder.getListenerKey();
            cancellationToken.onCanceledRequested(() -> {
                try {
                    // The removal's outcome has no one waiting on it, and a failed removal has no
                    // one to report to.
                    client.removeListener(key, true, new TaskCompletionSource());
                } catch (RemoteException ignored) {
                }
            });
        }
    }
}
