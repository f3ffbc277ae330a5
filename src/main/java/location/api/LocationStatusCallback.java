/*
 * Binder callback interface that delivers a Status together with a Location.
 */
package location.api;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface{
    void onStatusChanged(Status status, Location location);
}
