/*
 * Wraps the intent in a LocationReceiver with no binder, so the service delivers locations by
 * firing the intent instead of calling a listener; the shared status callback completes the task.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks for location updates sent through a PendingIntent.
 */
final class RequestIntentUpdatesCall implements RemoteCall {
    private final PendingIntent intent;
    private final LocationRequest request;

    RequestIntentUpdatesCall(PendingIntent intent, LocationRequest request) {
        this.intent = intent;
        this.request = request;
    }

    /**
     * A non-success status fails the task with an ApiException.
     */
    @Override
    public void accept(Object client, Object tcs) {
        ((LocationClient) client).service().requestLocationUpdates(new LocationReceiver(null, intent), request,
                LocationClient.statusCallback((TaskCompletionSource) tcs));
    }
}
