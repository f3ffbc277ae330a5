/*
 * Receiving side of the location status callback. Only code 1 is handled: it reads a Status then a
 * Location and calls onStatusChanged, and any other code returns false.
 */
package location.api;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BaseBinderStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(parcel, Status.CREATOR);
        Location location = (Location) ParcelHelper.readTypedObject(parcel, Location.CREATOR);
        // This check sits after both reads and before the callback, so any new field must be read
        // above it.
        ParcelHelper.enforceNoDataAvail(parcel);
        this.onStatusChanged(status, location);
        return true;
    }
}
