// Stand-in for Play services' remote call: run on the API's client, it completes the task.
package w6;

import android.os.RemoteException;

public interface i_2 {
    void accept(Object client, Object taskCompletionSource) throws RemoteException;
}
