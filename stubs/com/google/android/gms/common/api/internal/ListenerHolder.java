// Stand-in for Play services' API framework: a listener, delivered to on its Looper until cleared.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Takes a Consumer where Play services takes a Notifier with a failure callback; here a listener
 * cleared before the post runs is just skipped.
 */
public final class ListenerHolder<L> {
    private final Handler handler;
    private volatile L listener;
    private volatile ListenerKey<L> listenerKey;

    ListenerHolder(L listener, Looper looper, String listenerType) {
        this.handler = new Handler(looper);
        this.listener = listener;
        this.listenerKey = new ListenerKey<>(listener, listenerType);
    }

    /** Null once cleared. */
    public ListenerKey<L> getListenerKey() {
        return listenerKey;
    }

    public void clear() {
        listener = null;
        listenerKey = null;
    }

    public void notifyListener(Consumer<? super L> notifier) {
        handler.post(() -> {
            L current = listener;
            if (current != null) {
                notifier.accept(current);
            }
        });
    }

    /** Equal for the same listener object and type name. */
    public static final class ListenerKey<L> {
        private final L listener;
        private final String listenerType;

        ListenerKey(L listener, String listenerType) {
            this.listener = listener;
            this.listenerType = listenerType;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerKey && ((ListenerKey<?>) other).listener == listener
                    && ((ListenerKey<?>) other).listenerType.equals(listenerType);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + listenerType.hashCode();
        }
    }
}
