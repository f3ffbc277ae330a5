/*
 * Binder interface for the location manager service, which LocationManagerServiceProxy sends as
 * one transaction per method. Its methods cover instance config, geofences, settings checks,
 * status requests, last and current location, and registering or removing updates. Most results
 * come back through the callback interfaces passed in; only getLastLocation and getCurrentLocation
 * return a value directly.
 */
package location.api;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationManagerService extends IInterface{
	void setInstanceConfig(InstanceConfig instanceConfig);
	
	void addGeofences(GeofencingRequest request, PendingIntent pendingIntent, GeofencerCallbacks callbacks);
	
	void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String attributionTag);
	
	void requestLocationStatus(J6.j_2 request, LocationStatusCallback callbacks);
	
	Location getLastLocation();
	
	ICancelToken getCurrentLocation(CurrentLocationRequest request, LocationStatusCallback callback);
	
	void removeGeofences(PendingIntent pendingIntent, GeofencerCallbacks callbacks, String attributionTag);
	
	void removeLocationUpdates(LocationReceiver callback,w6.d_2 statusCallback);
	
	void requestLocationUpdates(LocationReceiver callback,LocationRequest request,w6.d_2 statusCallback);
}
