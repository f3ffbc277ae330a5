/*
 * Declares adding and removing the geofences tied to one PendingIntent; each call answers with a
 * Task.
 */
package location.api;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

/**
 * Geofences, reported through a PendingIntent.
 */
public interface GeofencingClient {
    Task removeGeofences(PendingIntent pendingIntent);

    Task addGeofences(GeofencingRequest request, PendingIntent pendingIntent);
}
