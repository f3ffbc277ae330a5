/*
 * One call, answered by a Task whose result is a LocationSettingsResult.
 */
package location.api;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;

/**
 * Checks the device's location settings.
 */
public interface SettingsClient {
    Task checkLocationSettings(LocationSettingsRequest request);
}
