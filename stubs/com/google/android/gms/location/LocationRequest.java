// Stand-in for Play services' location API: a location request, with no field a job needs.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequest implements Parcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocationRequest createFromParcel(Parcel parcel) {
            // Ignores the parcel, unlike Play services.
            return new LocationRequest();
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
