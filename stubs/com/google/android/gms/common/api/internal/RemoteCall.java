// Stand-in for Play services' remote call: run on the API's client, it completes the task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource) throws RemoteException;
}
