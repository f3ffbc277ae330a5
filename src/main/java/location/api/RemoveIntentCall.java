/*
 * Remote call that removes the geofences registered for one PendingIntent through the connected
 * LocationClient, then completes the given task.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveIntentCall implements RemoteCall {

	public final PendingIntent intent;
	
		public RemoveIntentCall(PendingIntent intent) {
			this.intent = intent;
		}
		@Override
	    public final void accept(Object service, Object tcs) {
		      ((LocationClient)service).removeGeofences(intent, (TaskCompletionSource) tcs);
		    }

}
