// Stand-in for Play services' location API: a settings request, with no field a job needs.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSettingsRequest implements Parcelable {
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocationSettingsRequest createFromParcel(Parcel parcel) {
            return new LocationSettingsRequest();
        }

        @Override
        public LocationSettingsRequest[] newArray(int size) {
            return new LocationSettingsRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services, which parcels the request's contents.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
