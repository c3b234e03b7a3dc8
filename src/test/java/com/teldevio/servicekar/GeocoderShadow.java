package com.teldevio.servicekar;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geocoder for the tests: every lookup, by coordinates or by name, answers the one address set
 * with {@link #answer}. Robolectric's own ShadowGeocoder keeps its answers per Geocoder instance,
 * and the app makes a new Geocoder for each lookup.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    /**
     * Static, so every Geocoder instance the app creates shares the same answer.
     */
    private static final List<Address> addresses = new ArrayList<>();

    /** From now on every lookup finds this place (subLocality may be null); null: nothing found. */
    public static void answer(String line, String subLocality, double lat, double lng) {
        addresses.clear();
        if (line != null) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, line);
            a.setSubLocality(subLocality);
            a.setFeatureName(line);
            a.setLatitude(lat);
            a.setLongitude(lng);
            addresses.add(a);
        }
    }

    /**
     * Reports a geocoder as available, so code that checks isPresent goes on to the lookup.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returns a copy, so a caller changing the result can't change the shared answer.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        // The listener is called at once on the calling thread, not later.
        listener.onGeocode(new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size()))));
    }
}
