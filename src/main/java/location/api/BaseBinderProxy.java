package location.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: each call is one transaction on the remote binder, whose
 * failure is thrown as a runtime exception.
 */
public class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    protected Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Gives the reply, positioned after the remote's exception header; the caller recycles it. */
    protected Parcel transactWithReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous, so the reply is filled by the time transact
            // returns.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote wrote into the reply, so the caller starts reading
            // after that header.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            // The caller never sees the reply on this path, so it is recycled here.
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } finally {
            // Data is recycled on every path, so callers must not touch it after the call.
            data.recycle();
        }
    }

    protected void transactNoResult(int code, Parcel data) {
        transactWithReply(code, data).recycle();
    }
}
