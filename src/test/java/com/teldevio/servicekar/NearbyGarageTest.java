/*
 * Drives SelectNearByGarageActivity under Robolectric against the fake backend held in `server`,
 * while GeocoderShadow fixes which address any coordinate resolves to. Each test seeds a customer,
 * a location and garage schedules on the server, logs in, opens the screen and waits for the
 * garage list. It then checks how the location source (saved profile location, the GPS icon or the
 * place autocomplete) and the model spinner decide what gets searched. Row taps pass through the
 * adapter's address and closed-day checks before BookServiceActivity starts with the vehicle,
 * garage and coordinates as extras. The before and after hooks reset the geocoder answer and the
 * scheduler override, so no test leaks state into the next.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.teldevio.servicekar.activities.BookServiceActivity;
import com.teldevio.servicekar.activities.SelectNearByGarageActivity;
import com.teldevio.servicekar.adapter.SelectNearByGarageAdapter;
import com.teldevio.servicekar.model.garageList.GarageResult;
import com.teldevio.servicekar.model.userprofile.ProfileVehicle;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 9: garages near a location for the chosen vehicle's brand, and the way on to booking. (A
 * tall screen, so that every garage of a list is laid out as a row.)
 */
@Config(shadows = GeocoderShadow.class, qualifiers = "h1600dp")
public class NearbyGarageTest extends AppTestCase {

    /**
     * These coordinates serve two purposes: they seed the user's saved location and they answer
     * the geocoder. The server's garages near them decide which names a search lists.
     */
    private static final double PUNE_LAT = 18.52, PUNE_LNG = 73.85;
    private static final double ANDHERI_LAT = 19.1136, ANDHERI_LNG = 72.8697;

    /**
     * With null texts and zero coordinates the geocoder shadow has no address to give. A test that
     * never calls answer therefore sees an empty location label, as the no-address booking test
     * relies on.
     */
    @Before
    public void noAddressKnown() {
        GeocoderShadow.answer(null, null, 0, 0);
    }

    /**
     * Undoes the trampoline IO scheduler that one test installs. Without this, later tests would
     * run their requests synchronously on the calling thread.
     */
    @After
    public void requestsInTheBackground() {
        RxJavaPlugins.reset();
    }

    /**
     * setup() takes the activity through create, start and resume, so loading has begun on return.
     * Callers still waitFor results, because the requests answer in the background.
     */
    private static SelectNearByGarageActivity open() {
        return Robolectric.buildActivity(SelectNearByGarageActivity.class).setup().get();
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_location)).getText().toString();
    }

    /**
     * Enables the GPS provider on the activity's LocationManager shadow and stores a last known
     * fix, which the screen reads when the location icon is tapped. It grants no permission;
     * grantLocation does that separately.
     */
    private static void gpsAt(Activity activity, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Granting at application level makes the activity's permission checks pass from then on,
     * without any dialog.
     */
    private static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void profileLocationListsTheGaragesOfTheVehiclesBrandAndATapOpensBooking() throws Exception {
        String user = addCustomer();
        server.setUserLocation(user, PUNE_LAT, PUNE_LNG);
        // Garage 5 opens on every day and has no holiday dates, so the final tap is not refused as
        // closed.
        server.setGarageSchedule("5", BookingSteps.ALL_DAYS, new ArrayList<>());
        GeocoderShadow.answer("Shivajinagar, Pune 411005", "Shivajinagar", PUNE_LAT, PUNE_LNG);
        loginAs("9876543210");
        SelectNearByGarageActivity activity = open();

        waitFor(() -> !BookingSteps.garageNames(activity).isEmpty());
        Spinner models = activity.findViewById(R.id.spinner_select_brand);
        // A customer with a single vehicle gets that model preselected and the spinner locked. The
        // search therefore runs straight from the profile location, with no choice needed.
        assertEquals(1, models.getCount());
        assertEquals("Swift", models.getSelectedItem());
        assertFalse(models.isEnabled());
        assertEquals("Shivajinagar, Pune 411005", label(activity));
        assertEquals(Arrays.asList("Kothrud Car Clinic"), BookingSteps.garageNames(activity));

        RecyclerView list = activity.findViewById(R.id.recycler_garagelist);
        list.getChildAt(0).performClick();
        // The row tap is expected to start the booking screen, carrying the address label, the
        // searched coordinates, the profile vehicle and the tapped garage as extras.
        Intent booking = waitForStarted(activity);
        assertEquals(BookServiceActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("Shivajinagar, Pune 411005", booking.getCharSequenceExtra("booking_address").toString());
        // The 1e-9 tolerance only absorbs floating point noise: the coordinates must come through
        // unchanged.
        assertEquals(PUNE_LAT, booking.getDoubleExtra("current_latitude", 0), 1e-9);
        assertEquals(PUNE_LNG, booking.getDoubleExtra("current_longitude", 0), 1e-9);
        assertEquals("MH12AB1234", ((ProfileVehicle) booking.getSerializableExtra("vehicle")).getVehicleNoPlate());
        assertEquals("5", ((GarageResult) booking.getParcelableExtra("garagedata")).getId());
    }

    @Test
    public void severalVehiclesWaitForAModelAndListTheGaragesOfItsBrand() throws Exception {
        String user = addCustomer();
        server.addVehicle(user, "2 wheeler", "Bajaj", "Pulsar 150", "Petrol", "MH12CD5678", "Pune");
        server.setUserLocation(user, PUNE_LAT, PUNE_LNG);
        loginAs("9876543210");
        // Requests run at once, so that a search which should not be made would show its garages
        // as soon as the main looper has run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SelectNearByGarageActivity activity = open();
        Spinner models = activity.findViewById(R.id.spinner_select_brand);
        // Three entries: the prompt plus the models of the two vehicles.
        waitFor(() -> models.getCount() == 3);
        assertEquals("Select Model", models.getSelectedItem());
        assertTrue(models.isEnabled());
        // While the prompt is selected, nothing is searched, even though the profile has a
        // location.
        assertTrue(BookingSteps.garageNames(activity).isEmpty());

        // A location from GPS does not search either while no model is chosen.
        grantLocation();
        gpsAt(activity, ANDHERI_LAT, ANDHERI_LNG);
        GeocoderShadow.answer("MIDC, Andheri East, Mumbai", "Andheri East", ANDHERI_LAT, ANDHERI_LNG);
        click(activity, R.id.iv_location);
        // Tapping the icon with permission granted and a GPS fix updates the label from the
        // geocoder, yet still lists no garages.
        assertEquals("MIDC, Andheri East, Mumbai", label(activity));
        assertTrue(BookingSteps.garageNames(activity).isEmpty());
        // Requests go back to the background, so the waitFor calls below really wait for the
        // server's answer.
        RxJavaPlugins.reset();

        // Index 2 is the added two-wheeler, so the list shows only that brand's garages near the
        // GPS location.
        models.setSelection(2, false);
        waitFor(() -> !BookingSteps.garageNames(activity).isEmpty());
        assertEquals(Arrays.asList("Bandra Bike Point", "Thane Auto Rickshaw Service"), BookingSteps.garageNames(activity));

        models.setSelection(1, false);
        // The test waits for a name that only the first vehicle's brand has, so the check cannot
        // pass on the old two-wheeler list.
        waitFor(() -> BookingSteps.garageNames(activity).contains("Andheri Auto Care"));
        assertEquals(Arrays.asList("Andheri Auto Care", "Powai Motor Works"), BookingSteps.garageNames(activity));
    }

    @Test
    public void theLocationIconAsksForPermissionThenReadsGpsAndSearches() throws Exception {
        addCustomer();
        loginAs("9876543210");
        SelectNearByGarageActivity activity = open();
        // The profile has no location (empty coordinates): the chosen model cannot be searched for yet.
        waitForToast("Please select location");
        assertTrue(BookingSteps.garageNames(activity).isEmpty());

        click(activity, R.id.iv_location);
        // Index 1 of the request is the fine permission, which shows the icon asks for both
        // location permissions at once.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        grantLocation();
        // Request code 100 is passed back with both results 0, which is PERMISSION_GRANTED. This
        // mimics the user accepting the dialog.
        activity.onRequestPermissionsResult(100, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{0, 0});
        // No location known yet: the user is sent to the location settings.
        assertEquals("Please Enable Location", ShadowToast.getTextOfLatestToast());
        // With no last known fix, the screen sends the user to the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Once a fix exists, the same tap fills the label and searches around it.
        gpsAt(activity, ANDHERI_LAT, ANDHERI_LNG);
        GeocoderShadow.answer("MIDC, Andheri East, Mumbai", "Andheri East", ANDHERI_LAT, ANDHERI_LNG);
        click(activity, R.id.iv_location);
        assertEquals("MIDC, Andheri East, Mumbai", label(activity));
        waitFor(() -> !BookingSteps.garageNames(activity).isEmpty());
        assertEquals(Arrays.asList("Andheri Auto Care", "Powai Motor Works"), BookingSteps.garageNames(activity));
    }

    @Test
    public void aPlaceFromTheAutocompleteSetsTheLocationAndSearches() throws Exception {
        addCustomer();
        loginAs("9876543210");
        SelectNearByGarageActivity activity = open();
        waitForToast("Please select location");

        // These coordinates lie near the Kothrud garage, so the search that follows lists only
        // that garage.
        GeocoderShadow.answer("Paud Road, Kothrud, Pune 411038", "Kothrud", 18.5074, 73.8077);
        pickPlace(activity, "Kothrud");

        // The label shows the place's sub-locality when the geocoder has one.
        assertEquals("Kothrud", label(activity));
        waitFor(() -> !BookingSteps.garageNames(activity).isEmpty());
        assertEquals(Arrays.asList("Kothrud Car Clinic"), BookingSteps.garageNames(activity));

        // A place without a sub-locality shows its address line.
        GeocoderShadow.answer("Karve Road, Pune 411004", null, 18.5074, 73.8077);
        pickPlace(activity, "Karve Road");
        assertEquals("Karve Road, Pune 411004", label(activity));
    }

    /**
     * Plays the Places AutocompleteActivity started by tapping the label. It types a name into the
     * first child of its form, taps the second child, and waits until the activity finishes. Its
     * result code and intent are then handed back to the screen, as onActivityResult would receive
     * them. The address shown comes from the GeocoderShadow answer set beforehand.
     */
    private static void pickPlace(SelectNearByGarageActivity activity, String name) {
        click(activity, R.id.tv_location);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(1).performClick();
        waitFor(places::isFinishing);
        shadowOf(activity).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }

    @Test
    public void aGarageIsNotBookedWithoutAnAddress() throws Exception {
        String user = addCustomer();
        server.setUserLocation(user, PUNE_LAT, PUNE_LNG);
        server.setGarageSchedule("5", BookingSteps.ALL_DAYS, new ArrayList<>());
        loginAs("9876543210");
        SelectNearByGarageActivity activity = open();
        // The geocoder knows no address here, so the label stays empty though the list loads.
        waitFor(() -> !BookingSteps.garageNames(activity).isEmpty());
        // The geocoder has no answer, so the label stays empty even though the list loads from the
        // profile coordinates.
        assertEquals("", label(activity));

        ((RecyclerView) activity.findViewById(R.id.recycler_garagelist)).getChildAt(0).performClick();
        // Without an address text, the tap only shows a toast and starts no booking.
        assertEquals("Please select address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGarageOffTodayIsRefused() throws Exception {
        String user = addCustomer();
        server.setUserLocation(user, ANDHERI_LAT, ANDHERI_LNG);
        // ALL_DAYS is ordered Monday first, while getValue gives 1 for Monday. Subtracting 1
        // therefore picks today's name: a Wednesday gives index 2.
        String today = BookingSteps.ALL_DAYS.get(LocalDate.now().getDayOfWeek().getValue() - 1);
        List<String> otherDays = new ArrayList<>(BookingSteps.ALL_DAYS);
        otherDays.remove(today);
        // Garage 1 works every weekday but lists today's date, in ISO year-month-day form, as a
        // holiday. Garage 3 has no holidays but leaves today's weekday out of its working days.
        server.setGarageSchedule("1", BookingSteps.ALL_DAYS, Arrays.asList(LocalDate.now().toString()));
        server.setGarageSchedule("3", otherDays, new ArrayList<>());
        GeocoderShadow.answer("MIDC, Andheri East, Mumbai", "Andheri East", ANDHERI_LAT, ANDHERI_LNG);
        loginAs("9876543210");
        SelectNearByGarageActivity activity = open();
        waitFor(() -> BookingSteps.garageNames(activity).size() == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_garagelist);

        for (int i = 0; i < 2; i++) {
            // Clearing toasts first means each row is judged only by the toast its own click
            // raised.
            ShadowToast.reset();
            list.getChildAt(i).performClick();
            // The row's garage name is the failure message, so a failure says which of the two
            // garages was accepted.
            assertEquals(BookingSteps.garageNames(activity).get(i), "Service center is off for the day", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * The adapter is built directly, with one garage that works every day and has a holiday
     * written with slashes. The click must reach the listener, so a date in that form never closes
     * the garage. Raw types let the generic adapter bind a plain ViewHolder.
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aHolidayNotInYearMonthDayFormDoesNotCloseTheGarageToday() {
        // Single-quoted JSON is read by Gson's lenient reader. Fields left out of the JSON stay at
        // their defaults.
        GarageResult garage = new Gson().fromJson("{'pick_drop':'1','partner_holiday_days':"
                + new Gson().toJson(BookingSteps.ALL_DAYS) + ",'partner_holiday':[{'date':'2027/03/10'}]}", GarageResult.class);
        List<GarageResult> picked = new ArrayList<>();
        RecyclerView.Adapter adapter = new SelectNearByGarageAdapter(app(), Arrays.asList(garage), picked::add);
        // Creating and then binding position 0 does by hand what RecyclerView does when it lays
        // out the first row.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(app()), 0);
        adapter.bindViewHolder(row, 0);

        row.itemView.performClick();

        assertEquals(Arrays.asList(garage), picked);
    }
}
