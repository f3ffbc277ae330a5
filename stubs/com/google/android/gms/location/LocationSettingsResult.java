// Stand-in for Play services' location API: the outcome of a settings check.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Parcelable, Result {
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocationSettingsResult createFromParcel(Parcel parcel) {
            return new LocationSettingsResult(Status.CREATOR.createFromParcel(parcel));
        }

        @Override
        public LocationSettingsResult[] newArray(int size) {
            return new LocationSettingsResult[size];
        }
    };

    /**
     * Holds only a status; Play services' result also carries LocationSettingsStates, which its
     * getLocationSettingsStates returns and this stub lacks.
     */
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        status.writeToParcel(parcel, flags);
    }
}
