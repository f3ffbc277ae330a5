/*
 * Parcels a location destination as a strong binder followed by a null-marked PendingIntent, and
 * rebuilds it reading in that same order. The calls in this package fill exactly one of the two
 * and leave the other null.
 */
package location.api;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the service sends locations: the binder of a LocationStatusCallback, or a PendingIntent.
 */
public final class LocationReceiver implements Parcelable {
    public static final Parcelable.Creator<LocationReceiver> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocationReceiver createFromParcel(Parcel parcel) {
            // Order matters: the binder is read first, then the marker and, if present, the
            // intent.
            return new LocationReceiver(parcel.readStrongBinder(), (PendingIntent) ParcelHelper.readTypedObject(parcel, PendingIntent.CREATOR));
        }

        @Override
        public LocationReceiver[] newArray(int size) {
            return new LocationReceiver[size];
        }
    };

    public final IBinder listener;
    public final PendingIntent pendingIntent;

    LocationReceiver(IBinder listener, PendingIntent pendingIntent) {
        this.listener = listener;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(listener);
        // A null intent writes only a 0 marker, which createFromParcel reads back as null.
        ParcelHelper.writeTypedObject(parcel, pendingIntent);
    }
}
