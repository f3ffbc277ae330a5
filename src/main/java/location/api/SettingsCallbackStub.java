/*
 * Receiving side of the settings callback. Transaction code 1 reads a LocationSettingsResult and
 * passes it to onSettingsResult; any other code returns false without reading.
 */
package location.api;

import android.os.Parcel;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends BaseBinderStub implements SettingsCallbacks {
	public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        LocationSettingsResult result = (LocationSettingsResult) ParcelHelper.readTypedObject(parcel, LocationSettingsResult.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        this.onSettingsResult(result);
        return true;
    }

}
