// Stand-in for Play services' API framework: runs remote calls on one client per key and application.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each remote call at once on the caller's thread against a client cached per key and
 * application, unlike Play services, which queues calls on its own handler thread and connects to
 * the service first.
 */
public abstract class GoogleApi {
    private static final Map<List<Object>, Object> CLIENTS = new HashMap<>();
    private static final Map<ListenerHolder.ListenerKey<?>, RemoteCall> UNREGISTER_CALLS = new HashMap<>();

    private final Context context;
    private final Object client;

    protected GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context;
        synchronized (CLIENTS) {
            client = CLIENTS.computeIfAbsent(List.of(api.clientKey, context.getApplicationContext()), key -> api.builder.buildClient(context));
        }
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }

    private Task run(RemoteCall call) {
        TaskCompletionSource tcs = new TaskCompletionSource();
        try {
            call.accept(client, tcs);
        } catch (Exception e) {
            tcs.setException(e);
        }
        return tcs.getTask();
    }

    protected Task doRead(TaskApiCall call) {
        return run(call.remoteCall);
    }

    protected Task doWrite(TaskApiCall call) {
        return run(call.remoteCall);
    }

    protected String getContextAttributionTag() {
        return context.getAttributionTag();
    }

    protected Task doRegisterEventListener(RegistrationMethods methods) {
        synchronized (UNREGISTER_CALLS) {
            UNREGISTER_CALLS.put(methods.holder.getListenerKey(), methods.unregister);
        }
        return run(methods.register);
    }

    /** Runs and drops the unregister call kept under the key; false when none is kept. */
    public Task doUnregisterEventListener(ListenerHolder.ListenerKey key, int methodKey) {
        RemoteCall unregister;
        synchronized (UNREGISTER_CALLS) {
            unregister = UNREGISTER_CALLS.remove(key);
        }
        if (unregister == null) {
            TaskCompletionSource<Boolean> none = new TaskCompletionSource<>();
            none.setResult(false);
            return none.getTask();
        }
        return run(unregister);
    }
}
