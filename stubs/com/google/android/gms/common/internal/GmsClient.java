// Stand-in for Play services' client base: connects to the device's location service once.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.location.internal.DeviceLocationService;

/**
 * getService needs no connection here, unlike Play services' GmsClient, which fails unless
 * connected.
 */
public abstract class GmsClient {
    private final IBinder service;
    private IInterface serviceInterface;

    protected GmsClient(Context context) {
        service = DeviceLocationService.of(context);
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    public final synchronized IInterface getService() {
        if (serviceInterface == null) {
            serviceInterface = createServiceInterface(service);
        }
        return serviceInterface;
    }
}
