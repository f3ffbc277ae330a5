/*
 * Drives the fused location, geofencing and settings clients through one Robolectric test,
 * printing each task's outcome rather than asserting on it. The test holds the application's
 * DeviceLocationService and changes its location and its on/off state between calls, so each
 * printed line shows the clients' answer to that device state. Work posted to the main looper runs
 * only when the test idles that looper. What was sent to the PendingIntent is read at the end from
 * the broadcasts the shadow application recorded.
 */
package location.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.internal.DeviceLocationService;
import com.google.android.gms.tasks.Task;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each location job against the stand-in device service and prints what arrives. */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {
    /**
     * Attaches a listener rather than waiting, so the line prints when the task completes. It
     * prints the exception on failure, the status code for a Result, and otherwise the result
     * itself.
     */
    private static void print(String call, Task task) {
        task.addOnCompleteListener(done -> System.out.println(call + " -> " + (!done.isSuccessful() ? "failed: " + done.getException()
                : done.getResult() instanceof Result ? "status " + ((Result) done.getResult()).getStatus().getStatusCode() : done.getResult())));
    }

    @Test
    public void run() {
        Application context = RuntimeEnvironment.getApplication();
        DeviceLocationService device = DeviceLocationService.of(context);
        FusedLocationProviderClientImpl client = new FusedLocationProviderClientImpl(context);
        // Asked before any location is set, to show the empty case.
        print("getLastLocation() with no device location", client.getLastLocation());
        device.setLocation(LocationApiTest.at(52.52));
        print("getLastLocation()", client.getLastLocation());

        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                System.out.println("callback got " + result.getLastLocation());
            }
        };
        // The same PendingIntent is later the geofence target.
        PendingIntent intent = LocationApiTest.broadcast("location.updates");
        print("requestLocationUpdates(callback)", client.requestLocationUpdates(new LocationRequest(), callback, null));
        print("requestLocationUpdates(pendingIntent)", client.requestLocationUpdates(new LocationRequest(), intent));
        // Two locations set while both update requests are registered.
        device.setLocation(LocationApiTest.at(48.85));
        device.setLocation(LocationApiTest.at(41.90));
        print("getCurrentLocation", client.getCurrentLocation(new CurrentLocationRequest(), null));
        // Runs the work queued on the main looper so far, before the removals below.
        shadowOf(Looper.getMainLooper()).idle();
        print("removeLocationUpdates(callback)", client.removeLocationUpdates(callback));
        print("removeLocationUpdates(pendingIntent)", client.removeLocationUpdates(intent));
        // Set after both removals, to show whether either receiver still gets it.
        device.setLocation(LocationApiTest.at(40.41));
        shadowOf(Looper.getMainLooper()).idle();
        // KEY_LOCATION_CHANGED holds the delivered Location; a recorded broadcast without that
        // extra prints null.
        for (Intent sent : shadowOf(context).getBroadcastIntents()) {
            System.out.println("pendingIntent got " + sent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED, Location.class));
        }

        GeofencingClientImpl geofencing = new GeofencingClientImpl(context);
        SettingsClientImpl settings = new SettingsClientImpl(context);
        print("addGeofences(home, work)", geofencing.addGeofences(new GeofencingRequest(List.of("home", "work")), intent));
        print("removeGeofences", geofencing.removeGeofences(intent));
        print("checkLocationSettings, location on", settings.checkLocationSettings(new LocationSettingsRequest()));
        // The remaining two calls run with location switched off, to print the failure path.
        device.setLocationOn(false);
        print("checkLocationSettings, location off", settings.checkLocationSettings(new LocationSettingsRequest()));
        print("addGeofences, location off", geofencing.addGeofences(new GeofencingRequest(List.of("home")), intent));
    }
}
