// Stand-in for Play services' location API: the current-location request, with no field.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CurrentLocationRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
