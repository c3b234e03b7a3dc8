/*
 * Checks SearchFragment, built as an activity, which lists garages near a location and filters
 * them by the typed name. The location comes from the login's saved coordinates when set, and
 * otherwise from the GPS fix that gpsInMumbai provides. With neither, the screen opens location
 * settings with request code 101 and searches again when that returns. shown idles the main looper
 * before reading the rows, so pending results and filtering are on screen when checked.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.fragments.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 6 (garage search): garages near the saved login location or the GPS, filtered by name. A tall
 * screen shows every garage found without scrolling.
 */
@Config(qualifiers = "h1600dp")
public class SearchTest extends AppTestCase {

    /** The garage names the list shows. */
    private static List<String> shown(SearchFragment search) {
        // Runs queued main-thread work, such as filter results and layout, so the children match
        // the latest text.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.findViewById(R.id.search_recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.garage_name)).getText().toString());
        }
        return names;
    }

    private static void typeSearch(SearchFragment search, String text) {
        ((EditText) search.findViewById(R.id.editTextSearch)).setText(text);
    }

    /** The device's GPS knows where it is (Mumbai) and the app may read it. */
    private static void gpsInMumbai() {
        // Grants both location permissions, enables GPS and stores a last known fix on the
        // application's LocationManager, which is where the screen reads it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0760);
        here.setLongitude(72.8777);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void listsGaragesNearTheSavedLocationAndFiltersThemByName() throws Exception {
        String userId = addCustomer();
        // A saved Pune location is used even though the GPS fix is in Mumbai, so only the Pune
        // garages are listed.
        server.setUserLocation(userId, 18.5204, 73.8567);
        loginAs("9876543210");
        gpsInMumbai();

        SearchFragment search = Robolectric.buildActivity(SearchFragment.class).setup().get();

        waitFor(() -> !shown(search).isEmpty());
        assertEquals(Arrays.asList("Kothrud Car Clinic", "Hinjewadi Two Wheeler Hub"), shown(search));
        typeSearch(search, "Kothrud");
        assertEquals(Arrays.asList("Kothrud Car Clinic"), shown(search));
        // Lowercase input matches nothing, so this name filter is case-sensitive.
        typeSearch(search, "kothrud");
        assertEquals(Arrays.asList(), shown(search));
        // Empty text brings the full list back.
        typeSearch(search, "");
        assertEquals(2, shown(search).size());
    }

    @Test
    public void withoutASavedLocationTheGpsLocationIsUsed() throws Exception {
        addCustomer();
        loginAs("9876543210");
        gpsInMumbai();

        SearchFragment search = Robolectric.buildActivity(SearchFragment.class).setup().get();

        // Four garages lie near the GPS fix. The count check below guards against one garage being
        // listed twice.
        waitFor(() -> shown(search).size() == 4);
        assertEquals(1, shown(search).stream().filter(n -> n.equals("Thane Auto Rickshaw Service")).count());
    }

    @Test
    public void withNoLocationAtAllItAsksForOneAndSearchesOnReturn() throws Exception {
        addCustomer();
        loginAs("9876543210");
        SearchFragment search = Robolectric.buildActivity(SearchFragment.class).setup().get();

        waitForToast("Please Enable Location");
        ShadowActivity.IntentForResult settings = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with request code 101; its return is what
        // triggers the new search.
        assertEquals(101, settings.requestCode);

        gpsInMumbai();
        // The settings screen gives no result.
        shadowOf(search).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);

        waitFor(() -> shown(search).size() == 4);
    }
}
