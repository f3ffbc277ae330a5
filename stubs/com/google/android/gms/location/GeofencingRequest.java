// Stand-in for Play services' location API: geofence ids to add, with an attribution tag.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds bare id strings, parceled plainly; Play services' request holds Geofence objects and an
 * initial trigger in a safe parcel.
 */
public final class GeofencingRequest implements Parcelable {
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new Parcelable.Creator<>() {
        @Override
        public GeofencingRequest createFromParcel(Parcel parcel) {
            return new GeofencingRequest(parcel.createStringArrayList(), parcel.readString());
        }

        @Override
        public GeofencingRequest[] newArray(int size) {
            return new GeofencingRequest[size];
        }
    };

    public final List<String> geofenceIds;
    public final String attributionTag;

    public GeofencingRequest(List<String> geofenceIds) {
        this(geofenceIds, null);
    }

    private GeofencingRequest(List<String> geofenceIds, String attributionTag) {
        this.geofenceIds = geofenceIds;
        this.attributionTag = attributionTag;
    }

    /** A copy carrying the attribution tag. */
    public GeofencingRequest c(String attributionTag) {
        return new GeofencingRequest(geofenceIds, attributionTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(geofenceIds);
        parcel.writeString(attributionTag);
    }
}
