package location.api;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the service for the last known location.
 */
final class NoArgumentCall implements w6.i_2 {
    static final NoArgumentCall INSTANCE = new NoArgumentCall();

    @Override
    public void accept(Object client, Object tcs) {
        ((TaskCompletionSource) tcs).c(((LocationClient) client).service().getLastLocation());
    }
}
