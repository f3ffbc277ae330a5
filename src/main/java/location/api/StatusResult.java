/*
 * Parcelable Result that wraps one Status. It is written in safe-parcel form as field 1 and
 * rebuilt by StatusResultCreator, and it is the payload FusedLocationProviderCallback.onResult
 * carries across binder.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result{
	
	/**
	 * Shared instance wrapping Status.RESULT_SUCCESS.
	 */
	public static final StatusResult EMPTY = new StatusResult(Status.RESULT_SUCCESS);

    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    private final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so finishObjectHeader can fill in the object's length after
        // field 1 is written; the reader uses that length to find where the object ends.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id StatusResultCreator checks for, or the status is skipped on
        // read.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
