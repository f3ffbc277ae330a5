// Stand-in for Play services' location API: the locations one delivery brings.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        // An empty list throws here; Play services returns null instead.
        return locations.get(locations.size() - 1);
    }
}
