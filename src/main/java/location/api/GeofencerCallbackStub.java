/*
 * Receiving side of the geofencer callback interface. It decodes each incoming transaction by code
 * and passes the decoded fields to the matching abstract callback.
 */
package location.api;

import android.app.PendingIntent;
import android.os.Parcel;

public abstract class GeofencerCallbackStub extends BaseBinderStub implements GeofencerCallbacks {
	public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 maps to onAddGeofencesResult, 2 to onRemoveGeofencesResult and 3 to
        // onRemoveGeofencesByIntentResult; any other code returns false.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Fields are read in the sender's write order: the status int first, then the
                // typed intent.
                int statusCode = parcel.readInt();
                PendingIntent intent = (PendingIntent) ParcelHelper.readTypedObject(parcel, PendingIntent.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onRemoveGeofencesByIntentResult(statusCode, intent);
            } else {
                int statusCode = parcel.readInt();
                // createStringArray yields null when the sender wrote a null array, so callbacks
                // may receive null IDs.
                String[] geofenceRequestIds = parcel.createStringArray();
                ParcelHelper.enforceNoDataAvail(parcel);
                this.onRemoveGeofencesResult(statusCode, geofenceRequestIds);
            }
        } else {
        	int statusCode = parcel.readInt();
            String[] geofenceRequestIds = parcel.createStringArray();
            ParcelHelper.enforceNoDataAvail(parcel);
            this.onAddGeofencesResult(statusCode, geofenceRequestIds);
        }
        return true;
    }

}
