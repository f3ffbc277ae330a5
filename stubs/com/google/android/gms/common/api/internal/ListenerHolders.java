// Stand-in for Play services' API framework: makes listener holders and keys.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolders {
    private ListenerHolders() {
    }

    public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String listenerType) {
        return new ListenerHolder.ListenerKey<>(listener, listenerType);
    }

    /**
     * No null checks here, unlike Play services.
     */
    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String listenerType) {
        return new ListenerHolder<>(listener, looper, listenerType);
    }
}
