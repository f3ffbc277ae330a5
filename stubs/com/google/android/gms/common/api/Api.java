// Stand-in for Play services' API framework: an API, its client's builder and the client's key.
package com.google.android.gms.common.api;

import android.content.Context;

public final class Api {
    final AbstractClientBuilder builder;
    final ClientKey clientKey;

    /**
     * The name is ignored in this stub; Play services' Api keeps it.
     */
    public Api(String name, AbstractClientBuilder builder, ClientKey clientKey) {
        this.builder = builder;
        this.clientKey = clientKey;
    }

    public static final class ClientKey {
    }

    public interface ApiOptions {
        ApiOptions NO_OPTIONS = new ApiOptions() {
        };
    }

    public abstract static class AbstractClientBuilder {
        public abstract Object buildClient(Context context);
    }
}
