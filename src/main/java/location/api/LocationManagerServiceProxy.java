/*
 * Client-side binder proxy for the location manager service. Each method writes its arguments into
 * a data parcel in a fixed order and sends it under its own transaction code. Callback objects
 * cross as strong binder interfaces, so their results return through them. Only getLastLocation
 * and getCurrentLocation read a reply parcel, and each recycles that parcel after reading it.
 */
package location.api;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationManagerServiceProxy extends BaseBinderProxy implements LocationManagerService{
	LocationManagerServiceProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
	}

	@Override
	public void setInstanceConfig(InstanceConfig config) {
		Parcel parcel = obtainData();
	    ParcelHelper.writeTypedObject(parcel,config);
	    transactNoResult(59, parcel);
	}

	@Override
	public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent,
			GeofencerCallbacks callbacks) {
		  Parcel parcel = obtainData();
		  ParcelHelper.writeTypedObject(parcel, request);
		  ParcelHelper.writeTypedObject(parcel, pendingIntent);
		  // The order of request, intent, then callbacks must match what the service reads for
		  // code 57.
		  ParcelHelper.writeStrongInterface(parcel, callbacks);
		  transactNoResult(57, parcel);
	}

	@Override
	public void checkLocationSettings(LocationSettingsRequest request, SettingsCallbacks callbacks, String attributionTag) {
		Parcel parcel = obtainData();
		ParcelHelper.writeTypedObject(parcel, request);
		ParcelHelper.writeStrongInterface(parcel, callbacks);
		parcel.writeString(null);
		transactNoResult(63, parcel);
	}

	@Override
	public void requestLocationStatus(J6.j_2 request, LocationStatusCallback callbacks) {
		Parcel parcel = obtainData();
		ParcelHelper.writeTypedObject(parcel, request);
		ParcelHelper.writeStrongInterface(parcel, callbacks);
		// Code 82 sends the typed request followed by the callback binder.
		transactNoResult(82, parcel);
		
	}

	@Override
	public Location getLastLocation() {
		// Code 7 sends no arguments and reads a typed Location from the reply.
		Parcel parcel = transactWithReply(7,obtainData());
		Location location = (Location)ParcelHelper.readTypedObject(parcel, Location.CREATOR);
		parcel.recycle();
		return location;
	}

	@Override
	public ICancelToken getCurrentLocation(CurrentLocationRequest request,
			LocationStatusCallback callback) {
		Parcel data = obtainData();
		ParcelHelper.writeTypedObject(data, request);
		ParcelHelper.writeStrongInterface(data, callback);
		Parcel reply = transactWithReply(87, data);
		// The reply holds a binder, wrapped as ICancelToken so the caller can cancel the pending
		// current-location request.
		ICancelToken value = ICancelToken.Stub.asInterface(reply.readStrongBinder());
		// The reply is recycled only after the binder has been read from it.
		reply.recycle();
		return value;
	}

	@Override
	public void removeGeofences(PendingIntent pendingIntent,
			GeofencerCallbacks callbacks, String attributionTag) {
		  Parcel parcel = obtainData();
		  ParcelHelper.writeTypedObject(parcel, pendingIntent);
		  ParcelHelper.writeStrongInterface(parcel, callbacks);
		  // The attribution tag is written last, after the callbacks binder, under code 2.
		  parcel.writeString(attributionTag);
		  transactNoResult(2,parcel);
	}

	@Override
	public void removeLocationUpdates(LocationReceiver callback,w6.d_2 statusCallback) {
		Parcel parcel = obtainData();
		// The receiver goes in as a typed parcelable, while the status callback goes as a binder
		// interface.
		ParcelHelper.writeTypedObject(parcel, callback);
		ParcelHelper.writeStrongInterface(parcel, statusCallback);
		transactNoResult(89,parcel);
	}

	@Override
	public void requestLocationUpdates(LocationReceiver callback,LocationRequest request,w6.d_2 statusCallback) {
		Parcel parcel = obtainData();
		// The order is receiver, request, then status callback, under code 88; removal under code
		// 89 has the same layout minus the request.
		ParcelHelper.writeTypedObject(parcel, callback);
		ParcelHelper.writeTypedObject(parcel, request);
		ParcelHelper.writeStrongInterface(parcel,statusCallback);
		transactNoResult(88,parcel);
	}
	
	
}
