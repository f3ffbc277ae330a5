// Stand-in for Play services' API framework: a status code, 0 or less being success.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the code, parceled as one int; Play services' Status also carries a message and a
 * resolution.
 */
public final class Status implements Parcelable, Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }
}
