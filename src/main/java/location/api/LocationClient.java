/*
 * Wraps the binder connection to the location service and tracks listener registrations for it.
 * registerListener and removeListener keep a map from each ListenerKey to one Transport, the
 * callback binder the service calls with locations. Transport reads the registration's current
 * holder on every delivery, so a holder swapped by a later registration receives the following
 * locations through the same transport. The map is guarded by synchronizing on it, while service
 * calls run outside that lock. Geofence calls go straight to the service with a
 * GeofencerCallbackImpl that completes the task.
 */
package location.api;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one connection to the location service that the location clients share; it keeps one
 * registration per listener key.
 */
final class LocationClient extends GmsClient {
    /**
     * Read once at construction; only removeGeofences sends it.
     */
    private final String attributionTag;
    /**
     * Guarded by its own monitor. An entry lives from the first registerListener for a key until
     * removeListener for that key.
     */
    private final Map<ListenerHolder.ListenerKey, Transport> transports = new HashMap<>();

    LocationClient(Context context) {
        super(context);
        attributionTag = context.getAttributionTag();
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Each connected binder is wrapped in LocationManagerServiceProxy, which service() then
        // casts to LocationManagerService.
        return new LocationManagerServiceProxy(binder);
    }

    LocationManagerService service() {
        return (LocationManagerService) getService();
    }

    /** Delivers each location the service sends to the registration's current holder. */
    private static final class Transport extends LocationStatusCallbackStub {
        /**
         * Fixed for the transport's life; only the holder inside it changes.
         */
        final RegistrationHandle registration;

        Transport(RegistrationHandle registration) {
            this.registration = registration;
        }

        @Override
        public void onStatusChanged(Status status, Location location) {
            // Read at delivery time rather than captured, so a holder set by a later
            // registerListener gets this location.
            ListenerHolder<LocationCallback> holder = (ListenerHolder<LocationCallback>) registration.getHolder();
            // Each location becomes a one-element LocationResult, handed to the holder's listener.
            holder.notifyListener(callback -> callback.onLocationResult(new LocationResult(List.of(location))));
        }
    }

    /** The status callback of a (un)registration, which completes its task. */
    static FusedLocationProviderCallbackStub statusCallback(TaskCompletionSource tcs) {
        return new FusedLocationProviderCallbackStub() {
            @Override
            public void onResult(StatusResult result) {
                // A success status sets a null result; any other status fails the task with an
                // ApiException carrying that status.
                TaskUtil.setResultOrApiException(result.getStatus(), tcs);
            }

            // Flush notices are ignored; only onResult completes the task.
            @Override
            public void onFlushComplete() {
            }
        };
    }

    /**
     * Registers the listener for updates; registering the same listener again swaps the holder
     * of the registration that is kept.
     */
    void registerListener(RegistrationHandle registration, LocationRequest request, TaskCompletionSource tcs) {
        ListenerHolder.ListenerKey key = registration.getHolder().getListenerKey();
        Transport transport;
        synchronized (transports) {
            transport = transports.get(key);
            // A new key gets a new transport; a known key keeps its transport and only the holder
            // is replaced, so the map never holds two transports for one key.
            if (transport == null) {
                transport = new Transport(registration);
                transports.put(key, transport);
            } else {
                transport.registration.setHolder(registration.getHolder());
            }
        }
        // Called for every registration, new or repeated; tcs completes when the service reports
        // the status.
        service().requestLocationUpdates(new LocationReceiver(transport, null), request, statusCallback(tcs));
    }

    /** Removes the listener's registration; one that is not kept completes false. */
    void removeListener(ListenerHolder.ListenerKey key, boolean listening, TaskCompletionSource tcs) throws RemoteException {
        Transport transport;
        synchronized (transports) {
            // The entry is gone before the service is told, so a second removal of the same key
            // finds nothing.
            transport = transports.remove(key);
        }
        // An unknown or already removed key completes the task with false and never calls the
        // service.
        if (transport == null) {
            tcs.setResult(false);
            return;
        }
        // A fresh LocationReceiver wrapping the same transport binder names the registration to
        // the service.
        service().removeLocationUpdates(new LocationReceiver(transport, null), statusCallback(tcs));
    }

    void addGeofences(GeofencingRequest request, PendingIntent intent, TaskCompletionSource tcs) {
        service().addGeofences(request, intent, new GeofencerCallbackImpl(tcs));
    }

    void removeGeofences(PendingIntent intent, TaskCompletionSource tcs) {
        service().removeGeofences(intent, new GeofencerCallbackImpl(tcs), attributionTag);
    }
}
