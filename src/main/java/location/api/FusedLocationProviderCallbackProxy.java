/*
 * Client-side binder proxy that sends each callback to a remote object as a binder transaction
 * under the callback interface's descriptor.
 */
package location.api;

import android.os.IBinder;
import android.os.Parcel;

public final class FusedLocationProviderCallbackProxy extends BaseBinderProxy implements FusedLocationProviderCallback {
    FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public void onFlushComplete() {
        Parcel parcel = obtainData();
        // Code 2 carries nothing beyond what obtainData puts in; the stub maps it to
        // onFlushComplete.
        transactNoResult(2, parcel);
    }

    @Override
    public void onResult(StatusResult result) {
        Parcel parcel = obtainData();
        ParcelHelper.writeTypedObject(parcel, result);
        // Code 1 carries the typed StatusResult, which the stub reads back with
        // StatusResult.CREATOR.
        transactNoResult(1, parcel);
    }
}
