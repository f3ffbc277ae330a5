// Stand-in for the device's location service (another app, over binder); tests set its location.
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import location.api.LocationReceiver;
import location.api.ParcelHelper;
import location.api.StatusResult;

public final class DeviceLocationService extends Binder {
    private static final String PREFIX = "com.google.android.gms.location.internal.";
    private static final Map<Context, DeviceLocationService> DEVICES = new WeakHashMap<>();

    private final Context context;
    private Location location;
    private boolean locationOn = true;
    private final Map<Object, LocationReceiver> receivers = new LinkedHashMap<>();
    private final Map<PendingIntent, List<String>> geofences = new HashMap<>();

    private DeviceLocationService(Context context) {
        this.context = context;
    }

    /** The location service of the device that the context's application runs on. */
    public static DeviceLocationService of(Context context) {
        return DEVICES.computeIfAbsent(context.getApplicationContext(), DeviceLocationService::new);
    }

    /** Sets the device's location and hands it to every receiver. */
    public void setLocation(Location location) {
        this.location = location;
        new ArrayList<>(receivers.values()).forEach(receiver -> deliver(receiver, location));
    }

    public void setLocationOn(boolean locationOn) {
        this.locationOn = locationOn;
    }

    public List<String> geofences(PendingIntent intent) {
        return geofences.get(intent);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // No location permission is checked on any call, unlike Play services, which refuses
        // location requests from an app that lacks one.
        data.enforceInterface(PREFIX + "IGoogleLocationManagerService");
        reply.writeNoException();
        switch (code) {
            case 7:
                ParcelHelper.writeTypedObject(reply, location);
                return true;
            case 88:
            case 89: {
                LocationReceiver receiver = (LocationReceiver) ParcelHelper.readTypedObject(data, LocationReceiver.CREATOR);
                if (code == 88) {
                    // The request is read and dropped, so interval and priority have no effect;
                    // Play services paces deliveries by them, while this stub passes on each
                    // setLocation at once.
                    ParcelHelper.readTypedObject(data, LocationRequest.CREATOR);
                }
                Object key = receiver.listener != null ? receiver.listener : receiver.pendingIntent;
                if (code == 88) {
                    receivers.put(key, receiver);
                } else {
                    receivers.remove(key);
                }
                call(data.readStrongBinder(), "IFusedLocationProviderCallback", 1, parcel -> ParcelHelper.writeTypedObject(parcel, StatusResult.EMPTY));
                // A new receiver gets the device's location at once, when it has one.
                if (code == 88 && location != null) {
                    deliver(receiver, location);
                }
                return true;
            }
            case 57: {
                GeofencingRequest request = (GeofencingRequest) ParcelHelper.readTypedObject(data, GeofencingRequest.CREATOR);
                PendingIntent intent = (PendingIntent) ParcelHelper.readTypedObject(data, PendingIntent.CREATOR);
                boolean on = locationOn;
                if (on) {
                    // Geofences are only recorded, never watched: no enter or exit is ever sent to
                    // the PendingIntent, unlike Play services, which sends one on each transition.
                    geofences.put(intent, request.geofenceIds);
                }
                call(data.readStrongBinder(), "IGeofencerCallbacks", 1, parcel -> {
                    parcel.writeInt(on ? 0 : 1000); // 1000: geofencing not available
                    parcel.writeStringArray(request.geofenceIds.toArray(new String[0]));
                });
                return true;
            }
            case 2: {
                PendingIntent intent = (PendingIntent) ParcelHelper.readTypedObject(data, PendingIntent.CREATOR);
                geofences.remove(intent);
                call(data.readStrongBinder(), "IGeofencerCallbacks", 3, parcel -> {
                    parcel.writeInt(0);
                    ParcelHelper.writeTypedObject(parcel, intent);
                });
                return true;
            }
            case 63: {
                ParcelHelper.readTypedObject(data, LocationSettingsRequest.CREATOR);
                Status status = new Status(locationOn ? 0 : 6); // 6: the user must turn location on
                call(data.readStrongBinder(), "ISettingsCallbacks", 1, parcel -> ParcelHelper.writeTypedObject(parcel, new LocationSettingsResult(status)));
                return true;
            }
            default:
                return false;
        }
    }

    private void deliver(LocationReceiver receiver, Location location) {
        if (receiver.listener != null) {
            call(receiver.listener, "ILocationStatusCallback", 1, parcel -> {
                ParcelHelper.writeTypedObject(parcel, Status.RESULT_SUCCESS);
                ParcelHelper.writeTypedObject(parcel, location);
            });
            return;
        }
        try {
            receiver.pendingIntent.send(context, 0, new Intent().putExtra(LocationManager.KEY_LOCATION_CHANGED, location));
        } catch (PendingIntent.CanceledException e) {
            receivers.remove(receiver.pendingIntent);
        }
    }

    /** A one-way call to a client's callback; a callback whose process is gone is passed over. */
    private static void call(IBinder callback, String descriptor, int code, Consumer<Parcel> arguments) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(PREFIX + descriptor);
            arguments.accept(parcel);
            callback.transact(code, parcel, null, FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The client died; nothing is owed to it.
        } finally {
            parcel.recycle();
        }
    }
}
