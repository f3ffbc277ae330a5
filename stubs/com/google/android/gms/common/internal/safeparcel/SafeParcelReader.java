// Stand-in for Play services' safe parcels: reads what SafeParcelWriter writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /** Reads the object header and gives the object's end. */
    public static int validateObjectHeader(Parcel parcel) {
        if (readHeader(parcel) != SafeParcelWriter.OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header");
        }
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // The whole header is the id here; Play services keeps the id in its low 16 bits.
        return header;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads a Parcelable field; an empty one is null. */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Fails unless reading stopped at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
