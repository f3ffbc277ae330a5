package location.api;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The binder conventions that the proxies, the stubs and the location service share.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A null marker, then the object when there is one. */
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        // The marker is 0 for null and 1 for an object; readTypedObject treats any nonzero marker
        // as present.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator<?> creator) {
        // Any nonzero marker counts as an object.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when bytes are left after the last argument. */
    public static void enforceNoDataAvail(Parcel parcel) {
        // Leftover bytes mean the sender wrote more arguments than the reader took.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface goes out as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
