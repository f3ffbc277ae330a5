// Stand-in for Play services' cancel token interface, as far as the location client reads it.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface ICancelToken extends IInterface {
    abstract class Stub {
        public static ICancelToken asInterface(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
