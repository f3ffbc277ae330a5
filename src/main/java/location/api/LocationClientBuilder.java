package location.api;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/**
 * Builds the one LocationClient that the location API's clients share.
 */
final class LocationClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public LocationClient buildClient(Context context) {
        // Each call makes a new client, which reads the context's attribution tag when it is
        // built.
        return new LocationClient(context);
    }
}
