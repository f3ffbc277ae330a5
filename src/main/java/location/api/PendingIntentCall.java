/*
 * Remote call that adds geofences for a request and PendingIntent through the connected
 * LocationClient, which then completes the given task.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCall implements RemoteCall {
	
	/**
	 * When built by GeofencingClientImpl.addGeofences, this already holds the copy carrying the
	 * context attribution tag.
	 */
	public final GeofencingRequest request;
    public final PendingIntent intent;

    public PendingIntentCall(GeofencingRequest request, PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object service, Object tcs)  {
	      ((LocationClient) service).addGeofences(request, intent, (TaskCompletionSource) tcs);
	}

}
