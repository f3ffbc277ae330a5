// Stand-in for Play services' client base: connects to the device's location service once.
package x6;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.location.internal.DeviceLocationService;

public abstract class c_2 {
    private final IBinder service;
    private IInterface serviceInterface;

    protected c_2(Context context) {
        service = DeviceLocationService.of(context);
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    /** The service interface. */
    public final synchronized IInterface C() {
        if (serviceInterface == null) {
            serviceInterface = createServiceInterface(service);
        }
        return serviceInterface;
    }
}
