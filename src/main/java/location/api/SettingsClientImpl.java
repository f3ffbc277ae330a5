/*
 * Settings client built on the shared fused location API definition; checkLocationSettings becomes
 * a read call with method key 2426 that runs LocationSettingsCall on the connected client.
 */
package location.api;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;

public final class SettingsClientImpl extends GoogleApi implements SettingsClient{
	public SettingsClientImpl(Context context) {
		super(context, FusedLocationProviderClientImpl.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
	}	@Override
	public Task checkLocationSettings(LocationSettingsRequest request) {
		return doRead(TaskApiCall.builder().run(new LocationSettingsCall(request)).setMethodKey(2426).build());
	}
}
