package location.api;

import android.app.PendingIntent;
import android.os.IInterface;

/**
 * Geofence operation results; the int is a status code.
 */
public interface GeofencerCallbacks extends IInterface{

	void onAddGeofencesResult(int str,String[] strArray);
	void onRemoveGeofencesResult(int str,String[] strArray);
	void onRemoveGeofencesByIntentResult(int str,PendingIntent i);

}
