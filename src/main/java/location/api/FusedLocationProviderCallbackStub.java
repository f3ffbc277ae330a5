/*
 * Receiving side of the callback interface: it decodes each incoming transaction by code and
 * dispatches it to the abstract callback methods that subclasses implement.
 */
package location.api;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends BaseBinderStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 reads a StatusResult and calls onResult, code 2 calls onFlushComplete, and any
        // other code returns false.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            onFlushComplete();
        } else {
            StatusResult status = (StatusResult) ParcelHelper.readTypedObject(parcel, StatusResult.CREATOR);
            // This check follows the last read and comes before dispatch, so it must stay after
            // any newly added field reads.
            ParcelHelper.enforceNoDataAvail(parcel);
            onResult(status);
        }
        return true;
    }
}
