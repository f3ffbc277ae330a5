package location.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The client's configuration that setInstanceConfig sends; no job sets a field of it.
 */
public final class InstanceConfig implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes, so a reader must read nothing for it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
