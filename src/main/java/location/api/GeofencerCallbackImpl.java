/*
 * Geofencer callback that completes one TaskCompletionSource from whichever result arrives. Each
 * of the three callbacks turns the status code into a Status through J6.e_2.b and lets TaskUtil
 * set either a result or an ApiException.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class GeofencerCallbackImpl extends GeofencerCallbackStub{
	
	final TaskCompletionSource taskSource;
	
	GeofencerCallbackImpl(TaskCompletionSource taskSource) {
		super();
		this.taskSource = taskSource;
	}
	
	@Override
	public final void onAddGeofencesResult(
      		int statusCode, String[] geofenceRequestIds) {
		      // The request IDs are ignored; only the status code decides how the task completes.
		      TaskUtil.setResultOrApiException(new Status(
		        J6.e_2.b(statusCode)), taskSource);
	    }
	
	@Override
	public final void onRemoveGeofencesResult(
      		int statusCode, String[] geofenceRequestIds) {
		      TaskUtil.setResultOrApiException(new Status(
		        J6.e_2.b(statusCode)), taskSource);
	    }
	
	@Override
	public final void onRemoveGeofencesByIntentResult(
      		int statusCode, PendingIntent pendingIntent) {
		      TaskUtil.setResultOrApiException(new Status(
		        J6.e_2.b(statusCode)), taskSource);
	    }	
}
