/*
 * Binder interface for geofence results; each callback carries a status code plus either the
 * affected request IDs or the intent.
 */
package location.api;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofencerCallbacks extends IInterface{

	void onAddGeofencesResult(int statusCode,String[] geofenceRequestIds);
	void onRemoveGeofencesResult(int statusCode,String[] geofenceRequestIds);
	void onRemoveGeofencesByIntentResult(int statusCode,PendingIntent pendingIntent);

}
