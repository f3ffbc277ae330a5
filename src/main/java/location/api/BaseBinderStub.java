package location.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface: checks the interface token and hands the call to
 * dispatchTransaction.
 */
public abstract class BaseBinderStub extends Binder implements IInterface {
    /**
     * Lets queryLocalInterface with this descriptor return this object within the same process.
     */
    protected BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // A parcel whose token differs fails here, so dispatchTransaction sees only calls made for
        // this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Return false for an unknown code; transact then returns false.
     */
    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
