// Stand-in for Play services' status callback that reports a (un)registration's status.
package w6;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
