// Stand-in for the Play services location status request that code 82 carries; no job sends it.
package J6;

import android.os.Parcel;
import android.os.Parcelable;

public final class j_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
