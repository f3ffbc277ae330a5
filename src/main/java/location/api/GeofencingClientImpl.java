/*
 * Geofencing client that adds and removes geofences, each as a write call with its own method key
 * that runs against LocationClient.
 */
package location.api;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

public final class GeofencingClientImpl extends GoogleApi implements GeofencingClient{

	/**
	 * Passes the same API object as FusedLocationProviderClientImpl, so both share one client key
	 * and connection definition.
	 */
	public GeofencingClientImpl(Context context) {
	        super(context, FusedLocationProviderClientImpl.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	@Override
	public Task removeGeofences(PendingIntent pendingIntent) {
		// Removal is by intent only, with method key 2425, whereas adding uses 2424.
		return doWrite(TaskApiCall.builder().run(new RemoveIntentCall(pendingIntent)).setMethodKey(2425).build());
	}

	@Override
	public Task addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
		// The request is rebuilt with the context's attribution tag before sending, so the original
		// object is not the one sent.
		GeofencingRequest wrappedRequest = request.c(getContextAttributionTag());
		return doWrite(TaskApiCall.builder().run(new PendingIntentCall(wrappedRequest, pendingIntent)).setMethodKey(2424).build());
	}
}
