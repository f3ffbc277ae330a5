/*
 * Exercises the location clients under Robolectric against a DeviceLocationService bound to the
 * test application, whose location, on/off switch and geofences the tests set and read. move sets
 * a location and idles the main looper so posted deliveries run; received collects the latitude of
 * each result the shared callback gets. The tests cover last and current location, callback and
 * PendingIntent updates, ListenerRegistration rules, geofences, the settings check and the
 * callback stub's transaction handling.
 */
package location.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BadParcelableException;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.internal.DeviceLocationService;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationApiTest {
    /**
     * JUnit makes a new instance per test method, so these fields start fresh in every test.
     */
    final Application context = RuntimeEnvironment.getApplication();
    final DeviceLocationService device = DeviceLocationService.of(context);
    final FusedLocationProviderClientImpl client = new FusedLocationProviderClientImpl(context);
    final List<Double> received = new ArrayList<>();
    /**
     * Records only the last location of each result; Transport puts one location in each.
     */
    final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            received.add(result.getLastLocation().getLatitude());
        }
    };

    static Location at(double latitude) {
        Location location = new Location("gps");
        // Only the latitude is set, and it is the only value the tests read back.
        location.setLatitude(latitude);
        return location;
    }

    /** Sets the device's location and runs what it posted to the main looper. */
    private void move(double latitude) {
        device.setLocation(at(latitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PendingIntent broadcast(String action) {
        // FLAG_MUTABLE lets the fired intent take on the location extra.
        return PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0, new Intent(action), PendingIntent.FLAG_MUTABLE);
    }

    private static int failedStatus(Task task) {
        // Expects an ApiException; any other failure type throws ClassCastException here.
        return ((ApiException) task.getException()).getStatus().getStatusCode();
    }

    @Test
    public void lastLocationIsTheDevicesOrNull() {
        // With no location set the result is null, and the task is already complete.
        assertNull(client.getLastLocation().getResult());
        device.setLocation(at(48.1));
        assertEquals(48.1, ((Location) client.getLastLocation().getResult()).getLatitude(), 0);
    }

    @Test
    public void callbackGetsEachLocationUntilRemoved() {
        // A null looper works here because this thread has one; aThreadWithoutLooperNeedsOne shows
        // the contrary case.
        assertTrue(client.requestLocationUpdates(new LocationRequest(), callback, null).isSuccessful());
        // Registering the same callback again swaps its holder: still one delivery a location.
        assertTrue(client.requestLocationUpdates(new LocationRequest(), callback, Looper.getMainLooper()).isSuccessful());
        // Locations 1 and 2 are delivered; 3 comes after removal and is not.
        move(1);
        move(2);
        assertTrue(client.removeLocationUpdates(callback).isSuccessful());
        move(3);
        assertEquals(List.of(1.0, 2.0), received);
        // Removing a callback that is not registered completes as well.
        assertTrue(client.removeLocationUpdates(callback).isSuccessful());
    }

    @Test
    public void aThreadWithoutLooperNeedsOne() throws Exception {
        // Runs on a new thread that has no Looper, so a null looper has nothing to fall back on.
        FutureTask<Object> request = new FutureTask<>(() -> client.requestLocationUpdates(new LocationRequest(), callback, null));
        new Thread(request).start();
        // FutureTask wraps the exception, so the message is read from its cause.
        assertEquals("invalid null looper", assertThrows(ExecutionException.class, request::get).getCause().getMessage());
    }

    @Test
    public void pendingIntentGetsEachLocationUntilRemoved() {
        PendingIntent intent = broadcast("updates");
        // Only the location sent before removal is broadcast, with the Location in the
        // KEY_LOCATION_CHANGED extra.
        assertTrue(client.requestLocationUpdates(new LocationRequest(), intent).isSuccessful());
        move(1);
        assertTrue(client.removeLocationUpdates(intent).isSuccessful());
        move(2);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(1.0, sent.get(0).getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED, Location.class).getLatitude(), 0);
    }

    @Test
    public void currentLocationIsTheFirstAndStopsThere() {
        // No location has been set yet, so the task stays pending until one arrives.
        Task current = client.getCurrentLocation(new CurrentLocationRequest(), null);
        assertFalse(current.isComplete());
        move(5);
        assertEquals(5.0, ((Location) current.getResult()).getLatitude(), 0);
        // A later location leaves the result at the first one.
        move(6);
        assertEquals(5.0, ((Location) current.getResult()).getLatitude(), 0);

        CancellationTokenSource cancel = new CancellationTokenSource();
        device.setLocation(null);
        Task canceled = client.getCurrentLocation(new CurrentLocationRequest(), cancel.getToken());
        // Cancelling removes the listener by its key, so the next location never completes the
        // task.
        cancel.cancel();
        move(7);
        assertFalse(canceled.isComplete());
    }

    @Test
    public void registrationRules() throws Exception {
        ListenerHolder holder = ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "LocationCallback");
        List<Object> calls = new ArrayList<>();
        // The removal function only records the key, which shows whether accept ever reaches it.
        ListenerRegistration registration = new ListenerRegistration(client, holder, (c, key, listening, tcs) -> calls.add(key));
        // Setting the same holder again keeps its listener key.
        registration.setHolder(holder);
        assertSame(holder, registration.getHolder());
        assertNotNull(holder.getListenerKey());

        ListenerHolder next = ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "LocationCallback");
        // Swapping in a new holder clears the old holder's key.
        registration.setHolder(next);
        assertNull(holder.getListenerKey());
        assertSame(next, registration.getHolder());

        // With the current holder cleared, accept completes with false and never calls the removal
        // function.
        next.clear();
        TaskCompletionSource tcs = new TaskCompletionSource();
        registration.accept(null, tcs);
        assertEquals(false, tcs.getTask().getResult());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void geofencesAreAddedAndRemoved() {
        GeofencingClientImpl geofencing = new GeofencingClientImpl(context);
        PendingIntent intent = broadcast("geofence");
        // The device stores geofences per intent, and removal drops the intent's whole entry,
        // leaving null.
        assertTrue(geofencing.addGeofences(new GeofencingRequest(List.of("home", "work")), intent).isSuccessful());
        assertEquals(List.of("home", "work"), device.geofences(intent));
        assertTrue(geofencing.removeGeofences(intent).isSuccessful());
        assertNull(device.geofences(intent));

        // With location off, adding fails with status code 1000.
        device.setLocationOn(false);
        assertEquals(1000, failedStatus(geofencing.addGeofences(new GeofencingRequest(List.of("home")), intent)));
    }

    @Test
    public void settingsCheckTellsWhetherLocationIsOn() {
        SettingsClientImpl settings = new SettingsClientImpl(context);
        Task on = settings.checkLocationSettings(new LocationSettingsRequest());
        // With location on, the result carries a success status.
        assertTrue(((LocationSettingsResult) on.getResult()).getStatus().isSuccess());
        device.setLocationOn(false);
        // With location off, the check fails with status code 6.
        assertEquals(6, failedStatus(settings.checkLocationSettings(new LocationSettingsRequest())));
        // A null request fails the task with this message rather than throwing.
        assertEquals("locationSettingsRequest can't be null", settings.checkLocationSettings(null).getException().getMessage());
    }

    @Test
    public void statusAndFlushCrossTheBinder() throws Exception {
        List<Object> got = new ArrayList<>();
        FusedLocationProviderCallbackStub stub = new FusedLocationProviderCallbackStub() {
            @Override
            public void onResult(StatusResult result) {
                got.add(result == null ? null : result.getStatus().getStatusCode());
            }

            @Override
            public void onFlushComplete() {
                got.add("flushed");
            }
        };
        FusedLocationProviderCallbackProxy proxy = new FusedLocationProviderCallbackProxy(stub);
        // A status, a null result and a flush each reach the stub in order, and the null result
        // stays null.
        proxy.onResult(new StatusResult(new Status(8)));
        proxy.onResult(null);
        proxy.onFlushComplete();
        assertEquals(java.util.Arrays.asList(8, null, "flushed"), got);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        // Code 3 after a valid token is not handled, so transact returns false.
        assertFalse(stub.transact(3, data, null, 0));
        // For code 1 the parcel carries a StatusResult followed by a stray int; the leftover bytes
        // fail the call with BadParcelableException, written into the reply and rethrown by
        // readException.
        ParcelHelper.writeTypedObject(data, StatusResult.EMPTY);
        data.writeInt(0);
        Parcel reply = Parcel.obtain();
        stub.transact(1, data, reply, 0);
        assertThrows(BadParcelableException.class, reply::readException);
        // The rejected call never reached onResult, so the count stays at three.
        assertEquals(3, got.size());
    }
}
