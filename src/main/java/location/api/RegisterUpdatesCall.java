/*
 * A RemoteCall that forwards its registration, request and task to
 * LocationClient.registerListener; the task completes from the service's status callback.
 */
package location.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers a listener's registration for location updates.
 */
final class RegisterUpdatesCall implements RemoteCall {
    private final RegistrationHandle registration;
    private final LocationRequest request;

    RegisterUpdatesCall(RegistrationHandle registration, LocationRequest request) {
        this.registration = registration;
        this.request = request;
    }

    /**
     * Both arguments arrive untyped and are cast to the expected types.
     */
    @Override
    public void accept(Object client, Object tcs) {
        ((LocationClient) client).registerListener(registration, request, (TaskCompletionSource) tcs);
    }
}
