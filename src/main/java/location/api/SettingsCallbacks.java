/*
 * Binder callback interface that delivers the outcome of a location settings check.
 */
package location.api;

import android.os.IInterface;

import com.google.android.gms.location.LocationSettingsResult;

public interface SettingsCallbacks extends IInterface {
    void onSettingsResult(LocationSettingsResult result);
}
