/*
 * Walks VehicleInfoActivity through entering a vehicle. Choosing a type fills the fuel and brand
 * lists, brand and model come from auto-complete suggestions, and year and registration are typed
 * before the next button either refuses with a toast or moves on. A first vehicle goes to
 * SelectCityActivity, which gets every choice as extras and, once a city is tapped and submitted,
 * saves the vehicle and opens HomeFragment. In add mode, a user with a vehicle already known skips
 * the city screen. startEntry, pick and clickCity wait for asynchronously loaded lists before
 * touching them.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldevio.servicekar.activities.SelectCityActivity;
import com.teldevio.servicekar.activities.VehicleInfoActivity;
import com.teldevio.servicekar.adapter.BrandAdapter;
import com.teldevio.servicekar.adapter.ModelAdapter;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.vehicleInfo.ModelResult;
import com.teldevio.servicekar.model.vehicleInfo.VehicleBrand;
import com.teldevio.servicekar.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 7: vehicle entry (type, fuel, brand, model, year, registration) -> city -> saved; add mode. */
public class VehicleInfoTest extends AppTestCase {

    /**
     * The mobile number used for the users created in tests that start without a vehicle.
     */
    private static final String MOBILE = "9123456780";

    private static Activity startEntry(Intent intent) {
        Activity activity = Robolectric.buildActivity(VehicleInfoActivity.class, intent).setup().get();
        Spinner type = activity.findViewById(R.id.spinner_select_type);
        // The type spinner is usable only once it is enabled and holds more than its placeholder,
        // so both are awaited before any test selects from it.
        waitFor(() -> type.isEnabled() && type.getAdapter().getCount() > 1);
        return activity;
    }

    /**
     * Reads each spinner entry through toString, so a whole menu, placeholder included, can be
     * compared as one string.
     */
    static String[] items(Spinner spinner) {
        String[] items = new String[spinner.getAdapter().getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = spinner.getAdapter().getItem(i).toString();
        }
        return items;
    }

    /** Types into the field, waits for the filter to leave one suggestion and taps it in the drop-down. */
    private static void pick(Activity activity, int fieldId, String typed, String suggestion) {
        AutoCompleteTextView field = activity.findViewById(fieldId);
        // The first wait ensures the full suggestion list has loaded. The second ensures the typed
        // text has narrowed it to exactly one entry, so tapping position 0 picks the intended
        // suggestion.
        waitFor(() -> field.getAdapter().getCount() > 1);
        field.requestFocus();
        field.setText(typed);
        waitFor(() -> field.getAdapter().getCount() == 1);
        // Showing the drop-down and idling the main looper lets the popup lay out its rows. The
        // popup's ListView is then reached through the field's private mPopup and its first row
        // clicked.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Idling again applies the click before checking that the field now holds the suggestion's
        // full name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(suggestion, field.getText().toString());
    }

    private static void fill(Activity activity, String type, String brand, String brandText, String model,
                             String modelText) {
        // The type is set first because it decides which brands are offered, as the two-wheeler
        // test shows.
        select(activity.findViewById(R.id.spinner_select_type), type);
        pick(activity, R.id.complete_text_brand, brand, brandText);
        pick(activity, R.id.complete_text_model, model, modelText);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the tile whose tv_city text equals city. Only the grid's laid-out children are
     * searched, so a city not among them raises the AssertionError.
     */
    static void clickCity(Activity activity, String city) {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewVehicleImage);
        waitFor(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (city.equals(((TextView) tile.findViewById(R.id.tv_city)).getText().toString())) {
                tile.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(city + " not in the grid");
    }

    @Test
    public void firstVehicleIsEnteredGivenACityAndSaved() throws Exception {
        server.addUser("Ravi Kumar", MOBILE, "ravi@example.com");
        loginAs(MOBILE);
        Activity entry = startEntry(new Intent(app(), VehicleInfoActivity.class));
        // Without isAdd, the screen carries the first-entry title; the fuel spinner stays disabled
        // until a type is chosen.
        assertEquals("Vehicle Information", ((TextView) entry.findViewById(R.id.textView18)).getText().toString());
        assertEquals("[Select Type, 2 wheeler, 3 wheeler, 4 wheeler]",
                Arrays.toString(items(entry.findViewById(R.id.spinner_select_type))));
        Spinner fuel = entry.findViewById(R.id.spinner_select_fuel_type);
        assertFalse(fuel.isEnabled());

        // Choosing 4 wheeler enables fuel and offers four fuels after the placeholder.
        fill(entry, "4 wheeler", "maru", "Maruti Suzuki", "bal", "Baleno");
        assertTrue(fuel.isEnabled());
        assertEquals("[Select Fuel, Petrol, Diesel, CNG, Electric]", Arrays.toString(items(fuel)));
        select(fuel, "Diesel");
        type(entry, R.id.et_year, "2019");
        type(entry, R.id.et_registration, "MH12AB1234");
        click(entry, R.id.button_next_on);

        // Every choice reaches SelectCityActivity as an extra, including modelImage, the image
        // file name of the picked model.
        Intent next = waitForStarted(entry);
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Maruti Suzuki", next.getStringExtra("brand"));
        assertEquals("4 wheeler", next.getStringExtra("vehicleType"));
        assertEquals("Baleno", next.getStringExtra("modelName"));
        assertEquals("Diesel", next.getStringExtra("fuelType"));
        assertEquals("MH12AB1234", next.getStringExtra("registration"));
        assertEquals("2019", next.getStringExtra("year"));
        assertEquals("maruti_baleno.png", next.getStringExtra("modelImage"));

        Activity city = Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
        assertEquals("Diesel", ((TextView) city.findViewById(R.id.tv_fuel_type)).getText().toString());
        clickCity(city, "Pune");
        click(city, R.id.button_submit_data);

        // Submitting the city opens home and finishes the city screen. The list returned by
        // savedVehicles for MOBILE must hold only this vehicle, with an image URL ending in the
        // model image and the isupdate flag set.
        Intent home = waitForStarted(city);
        assertEquals(HomeFragment.class.getName(), home.getComponent().getClassName());
        assertTrue(city.isFinishing());
        List<Vehicle> saved = savedVehicles(MOBILE);
        assertEquals(1, saved.size());
        assertEquals("Baleno", saved.get(0).getModel());
        assertEquals("Maruti Suzuki", saved.get(0).getBrand());
        assertEquals("Diesel", saved.get(0).getFuelType());
        assertEquals("Pune", saved.get(0).getCity());
        assertTrue(saved.get(0).getVehicleImages().endsWith("/maruti_baleno.png"));
        assertTrue(Preferences.getBoolean(app(), "isupdate"));
    }

    @Test
    public void twoWheelerOffersItsBrandsAndOnlyPetrol() throws Exception {
        server.addUser("Ravi Kumar", MOBILE, "ravi@example.com");
        loginAs(MOBILE);
        Activity entry = startEntry(new Intent(app(), VehicleInfoActivity.class));
        Spinner fuel = entry.findViewById(R.id.spinner_select_fuel_type);
        AutoCompleteTextView brand = entry.findViewById(R.id.complete_text_brand);

        // 2 wheeler narrows brands to four and fuel to Petrol alone, with no placeholder; so, with
        // no fuel chosen by hand, the extra still says Petrol.
        select(entry.findViewById(R.id.spinner_select_type), "2 wheeler");
        waitFor(() -> brand.getAdapter().getCount() == 4);
        assertEquals("[Petrol]", Arrays.toString(items(fuel)));

        pick(entry, R.id.complete_text_brand, "enf", "Royal Enfield");
        pick(entry, R.id.complete_text_model, "bull", "Bullet 350");
        type(entry, R.id.et_year, "2018");
        type(entry, R.id.et_registration, "KA01EF4321");
        click(entry, R.id.button_next_on);
        Intent next = waitForStarted(entry);
        assertEquals("Petrol", next.getStringExtra("fuelType"));
        assertEquals("2 wheeler", next.getStringExtra("vehicleType"));

        // Switching back to 4 wheeler on the same screen reloads six brands and restores the full
        // fuel list.
        select(entry.findViewById(R.id.spinner_select_type), "4 wheeler");
        waitFor(() -> brand.getAdapter().getCount() == 6);
        assertEquals("[Select Fuel, Petrol, Diesel, CNG, Electric]", Arrays.toString(items(fuel)));
    }

    @Test
    public void validateInputRefusesEachMissingOrBadField() throws Exception {
        server.addUser("Ravi Kumar", MOBILE, "ravi@example.com");
        loginAs(MOBILE);
        Activity entry = startEntry(new Intent(app(), VehicleInfoActivity.class));

        // Checks fire in a fixed order: type, brand, model, fuel, year, registration. Filling one
        // field at a time exposes the next message. A two-digit year, a nine-character plate,
        // lower-case letters and a trailing letter in place of a digit are all refused.
        assertRefused(entry, "Please select type");
        select(entry.findViewById(R.id.spinner_select_type), "4 wheeler");
        assertRefused(entry, "Please select brand");
        pick(entry, R.id.complete_text_brand, "hyu", "Hyundai");
        assertRefused(entry, "Please select model");
        pick(entry, R.id.complete_text_model, "cre", "Creta");
        assertRefused(entry, "Please select fuel");
        select(entry.findViewById(R.id.spinner_select_fuel_type), "Petrol");
        type(entry, R.id.et_year, "20");
        assertRefused(entry, "Please enter year");
        type(entry, R.id.et_year, "2021");
        type(entry, R.id.et_registration, "MH12AB123");
        assertRefused(entry, "Please enter valid registration number");
        type(entry, R.id.et_registration, "mh12ab1234");
        assertRefused(entry, "Please enter valid registration number");
        type(entry, R.id.et_registration, "MH12AB123X");
        assertRefused(entry, "Please enter valid registration number");

        // The full plate in capitals passes, and the city screen opens.
        type(entry, R.id.et_registration, "MH12AB1234");
        click(entry, R.id.button_next_on);
        assertEquals(SelectCityActivity.class.getName(), waitForStarted(entry).getComponent().getClassName());
    }

    /**
     * Resets toasts first so the assertion reads this click's message, then checks the refused
     * click started nothing.
     */
    private static void assertRefused(Activity entry, String toast) {
        ShadowToast.reset();
        click(entry, R.id.button_next_on);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void addModeFromMyCarsAddsAVehicleInTheFirstVehiclesCity() throws Exception {
        addCustomer();
        loginAs("9876543210");
        // MyCarFragment is built as an activity; its floating button must start
        // VehicleInfoActivity, and the entry screen is built from that intent.
        Activity myCars = Robolectric.buildActivity(MyCarFragment.class).setup().get();
        click(myCars, R.id.floating_action_button);
        Intent add = shadowOf(myCars).getNextStartedActivity();
        assertEquals(VehicleInfoActivity.class.getName(), add.getComponent().getClassName());

        Activity entry = startEntry(add);
        // Add mode shows the Add Vehicle title, the ADD button and the back arrow.
        assertEquals("Add Vehicle", ((TextView) entry.findViewById(R.id.textView18)).getText().toString());
        assertEquals("ADD", ((Button) entry.findViewById(R.id.button_next_on)).getText().toString());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.iv_back).getVisibility());
        fill(entry, "4 wheeler", "hyu", "Hyundai", "cre", "Creta");
        select(entry.findViewById(R.id.spinner_select_fuel_type), "Petrol");
        type(entry, R.id.et_year, "2021");
        type(entry, R.id.et_registration, "MH14CD5678");
        click(entry, R.id.button_next_on);

        // With a vehicle already saved, add mode has no city screen: the entry saves directly,
        // finishes and opens home. The new vehicle is second in the list, with city Pune and the
        // Creta image.
        Intent home = waitForStarted(entry);
        assertEquals(HomeFragment.class.getName(), home.getComponent().getClassName());
        assertTrue(entry.isFinishing());
        List<Vehicle> saved = savedVehicles("9876543210");
        assertEquals(2, saved.size());
        assertEquals("Creta", saved.get(1).getModel());
        assertEquals("MH14CD5678", saved.get(1).getVehicleNoPlate());
        assertEquals("Pune", saved.get(1).getCity());
        assertTrue(saved.get(1).getVehicleImages().endsWith("/hyundai_creta.png"));
    }

    @Test
    public void addBeforeTheFirstVehicleArrivesAsksForTheCity() throws Exception {
        addCustomer();
        loginAs("9876543210");
        // user/get_vehicle is held until release at the end. While it is held, the add-mode entry
        // goes to SelectCityActivity instead of saving directly.
        server.hold("user/get_vehicle");
        Activity entry = startEntry(new Intent(app(), VehicleInfoActivity.class).putExtra("isAdd", true));
        fill(entry, "4 wheeler", "hyu", "Hyundai", "cre", "Creta");
        select(entry.findViewById(R.id.spinner_select_fuel_type), "Petrol");
        type(entry, R.id.et_year, "2021");
        type(entry, R.id.et_registration, "MH14CD5678");
        click(entry, R.id.button_next_on);
        assertEquals(SelectCityActivity.class.getName(), waitForStarted(entry).getComponent().getClassName());
        server.release();
    }

    @Test
    public void addModeWithoutASavedVehicleCloses() throws Exception {
        server.addUser("Ravi Kumar", MOBILE, "ravi@example.com");
        loginAs(MOBILE);
        // Built without startEntry because the screen closes itself: with isAdd but no saved
        // vehicle, it shows a toast and finishes.
        Activity entry = Robolectric.buildActivity(VehicleInfoActivity.class,
                new Intent(app(), VehicleInfoActivity.class).putExtra("isAdd", true)).setup().get();
        waitForToast("Please add vehicle");
        assertTrue(entry.isFinishing());
    }

    @Test
    public void eachMatchingBrandAndModelIsSuggestedOnce() {
        // Both adapters get the same three entries, parsed once as brands and once as models.
        // Filtering on "h" must keep Honda and Hyundai once each and drop Tata.
        String json = "[{'brand_name':'Honda','name':'Honda'},{'brand_name':'Hyundai','name':'Hyundai'},{'brand_name':'Tata','name':'Tata'}]";
        ArrayAdapter<?>[] adapters = {
                new BrandAdapter(app(), R.layout.row_model, new Gson().fromJson(json, new TypeToken<ArrayList<VehicleBrand>>() {}.getType()), null),
                new ModelAdapter(app(), R.layout.row_model, new Gson().fromJson(json, new TypeToken<ArrayList<ModelResult>>() {}.getType()), null)};
        for (ArrayAdapter<?> adapter : adapters) {
            adapter.getFilter().filter("h");
            // Filter results are published through the main looper, so idling it applies them
            // before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<CharSequence> names = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertResultToString gives the text each adapter would place in the field for
                // that item.
                names.add(adapter.getFilter().convertResultToString(adapter.getItem(i)));
            }
            assertEquals("[Honda, Hyundai]", names.toString());
        }
    }
}
