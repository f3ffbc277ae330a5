// Stand-in for Play services' safe parcels: objects and fields each a header (id) and size.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 20293;

    private SafeParcelWriter() {
    }

    private static int beginField(Parcel parcel, int id) {
        // Writes the bare id; Play services ORs it with 0xFFFF0000 before the size.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value != null || writeNull) {
            int start = beginField(parcel, id);
            if (value != null) {
                value.writeToParcel(parcel, flags);
            }
            finishField(parcel, start);
        }
    }
}
