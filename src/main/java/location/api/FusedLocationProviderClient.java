package location.api;

import android.app.PendingIntent;
import android.os.Looper;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

/**
 * Location updates, the last known location and the current one.
 */
public interface FusedLocationProviderClient {
    /**
     * Removing a callback that is not registered still succeeds.
     */
    Task removeLocationUpdates(LocationCallback listener);

    /**
     * A null looper means the calling thread's looper; on a thread without one the call fails with
     * "invalid null looper".
     */
    Task requestLocationUpdates(LocationRequest request, LocationCallback listener, Looper looper);

    Task requestLocationUpdates(LocationRequest request, PendingIntent intent);

    Task removeLocationUpdates(PendingIntent intent);

    /** The last known location, null when the device has none. */
    Task getLastLocation();

    /**
     * The token may be null; the task takes the first location and ignores later ones.
     */
    Task getCurrentLocation(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken);
}
