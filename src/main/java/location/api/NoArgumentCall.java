package location.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the service for the last known location.
 */
final class NoArgumentCall implements RemoteCall {
    static final NoArgumentCall INSTANCE = new NoArgumentCall();

    @Override
    public void accept(Object client, Object tcs) {
        ((TaskCompletionSource) tcs).setResult(((LocationClient) client).service().getLastLocation());
    }
}
