/*
 * A stateless remote call that completes its task at once with the service's last location, which
 * is null when the device has none.
 */
package location.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the service for the last known location.
 */
final class LastLocationCall implements RemoteCall {
    /**
     * One shared instance suffices because the call holds no state.
     */
    static final LastLocationCall INSTANCE = new LastLocationCall();

    @Override
    public void accept(Object client, Object tcs) {
        ((TaskCompletionSource) tcs).setResult(((LocationClient) client).service().getLastLocation());
    }
}
