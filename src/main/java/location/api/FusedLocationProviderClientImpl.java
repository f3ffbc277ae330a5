/*
 * Task-based client for fused location. Each public method wraps a remote call in a TaskApiCall
 * tagged with a numeric method key, then hands it to GoogleApi's read, write or
 * listener-registration path. The shared API constant, built from LocationClientBuilder and
 * clientKey, is also passed by the geofencing and settings clients, so all three connect through
 * the same Api definition. Callback-based updates go through requestUpdates, which pairs a
 * ListenerRegistration with RegisterUpdatesCall. Removal of a callback unregisters by listener key
 * and maps the outcome through ResultMapper.
 */
package location.api;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public final class FusedLocationProviderClientImpl extends GoogleApi implements FusedLocationProviderClient{

	/**
	 * Identifies this Api's client; passed into API below and therefore shared by every client
	 * that uses API.
	 */
	static final Api.ClientKey clientKey = new Api.ClientKey();
	
	public static final Api API =
	new Api("LocationServices.API", new LocationClientBuilder(), clientKey);
	
	public FusedLocationProviderClientImpl(Context context){
		super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
	}
	
	@Override
	public Task removeLocationUpdates(LocationCallback listener) {
		// The key is built from the callback and the LocationCallback simple name, the same tag
		// used when the holder is created in requestLocationUpdates, so both refer to the same
		// registration. Runnable::run as the executor makes ResultMapper run on the thread that
		// completes the task.
		return doUnregisterEventListener(ListenerHolders.createListenerKey(listener, LocationCallback.class.getSimpleName()), 2418)
				.continueWith(Runnable::run, ResultMapper.INSTANCE);
	}
	@Override
	public Task requestLocationUpdates(LocationRequest request, LocationCallback listener, Looper looper ) {
	    // With a null looper the calling thread's looper is used; on a thread without a looper the
	    // null check fails.
	    if (looper == null) {
	      looper = Looper.myLooper();
	      Preconditions.checkNotNull(looper, "invalid null looper");
	    }
		return requestUpdates(request,
			       ListenerHolders.createListenerHolder(
			           listener, looper, LocationCallback.class.getSimpleName()));
	}

	@Override
	public Task requestLocationUpdates(LocationRequest request, PendingIntent intent) {
	    return doWrite(TaskApiCall.builder().run(new RequestIntentUpdatesCall(intent,request)).setMethodKey(2417).build());
	}

	@Override
	public Task removeLocationUpdates(PendingIntent intent) {
	    return doWrite(TaskApiCall.builder().run(new RemoveIntentUpdatesCall(intent)).setMethodKey(2418).build());
	}
	
	@Override
	public Task getLastLocation() {
	    return doRead(TaskApiCall.builder().run(LastLocationCall.INSTANCE).setMethodKey(2414).build());
	}
	
	@Override
	public Task getCurrentLocation(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
		return doRead(TaskApiCall.builder().run(new CurrentLocationCall(currentLocationRequest, cancellationToken)).setMethodKey(2415).build());
	}
	
  /**
   * The registration object serves both as the unregister call and as the holder tracker, and it
   * runs LocationClient::removeListener when invoked; registration uses method key 2436.
   */
  private final Task requestUpdates(LocationRequest request,ListenerHolder holder) {
	  ListenerRegistration reg = new ListenerRegistration(this, holder, LocationClient::removeListener);

	  RegistrationMethods methods = RegistrationMethods.builder()
		        .register(new RegisterUpdatesCall(reg, request))
		        .unregister(reg)
		        .withHolder(holder)
		        .setMethodKey(2436)
		        .build();
	  return doRegisterEventListener(methods);
  }
	}
