/*
 * Sends the service a LocationReceiver holding only the intent, the same shape
 * RequestIntentUpdatesCall registers; the shared status callback completes the task.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stops the location updates sent through a PendingIntent.
 */
final class RemoveIntentUpdatesCall implements RemoteCall {
    private final PendingIntent intent;

    RemoveIntentUpdatesCall(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public void accept(Object client, Object tcs) {
        ((LocationClient) client).service().removeLocationUpdates(new LocationReceiver(null, intent),
                LocationClient.statusCallback((TaskCompletionSource) tcs));
    }
}
