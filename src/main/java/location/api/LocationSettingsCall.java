/*
 * Remote call that checks location settings through the connected LocationClient's service, with a
 * SettingsCallbacksImpl completing the task.
 */
package location.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsCall implements RemoteCall {
    public final LocationSettingsRequest request;

    public LocationSettingsCall(LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object tcs) {
      // The null check runs when the call executes, not when it is built, so a null request fails
      // inside the task call.
      Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null");
      ((LocationClient) service).service().checkLocationSettings(request, new SettingsCallbacksImpl((TaskCompletionSource) tcs), null);
    }
}
