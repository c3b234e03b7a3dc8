package com.teldevio.servicekar.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location once, from the GPS or else the network provider
 * (whichever is enabled and has one). Without the location permission no location is found.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // GPS is tried first. The network provider is used only when GPS is off, has no last fix,
        // or refuses the call.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    location = manager.getLastKnownLocation(provider);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // A missing location permission or an unknown provider counts as no fix, so the
                // next provider is still tried.
                location = null;
            }
            if (location != null) {
                return;
            }
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * Returns 0.0 when no location was found, so check canGetLocation first. 0,0 is itself a valid
     * coordinate.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
