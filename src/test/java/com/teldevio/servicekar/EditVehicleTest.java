/*
 * Drives the vehicle edit screen under Robolectric. The type, brand and model spinners are chosen
 * in turn, and each next spinner is awaited before it is used. Then the year and registration are
 * typed and save is clicked. Results are read from toasts, the registration field's error, whether
 * the screen finishes, the customer's vehicles as saved on the server, and the my cars list once
 * it resumes. One case enters through the list's edit button, one edits a two-wheeler, and one
 * checks the order in which bad input is refused.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.activities.EditMyVehicle;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.model.Login.Vehicle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Job 8: edit a vehicle through the cascading spinners, validated, saved and listed on return. */
public class EditVehicleTest extends AppTestCase {

    /**
     * The number the added customer is logged in with.
     */
    private static final String MOBILE = "9876543210";

    private static Activity startEdit(Intent intent) {
        Activity edit = Robolectric.buildActivity(EditMyVehicle.class, intent).setup().get();
        Spinner type = edit.findViewById(R.id.spinner_select_type);
        // Waits until the type spinner holds more than one entry before any selection is made.
        waitFor(() -> type.getAdapter().getCount() > 1);
        return edit;
    }

    private static Spinner spinner(Activity edit, int id) {
        return edit.findViewById(id);
    }

    /** Selects the entry and waits for the next spinner of the cascade to be filled and enabled. */
    private static void selectThen(Activity edit, int id, String item, int nextId) {
        Spinner next = spinner(edit, nextId);
        // Remembers the next spinner's second entry, its first real choice, so that a fresh load
        // can be told apart from the list already shown. It is null when the spinner holds one
        // entry or none.
        Object before = next.getAdapter().getCount() > 1 ? next.getAdapter().getItem(1) : null;
        select(spinner(edit, id), item);
        // The wait ends only when the next spinner is enabled, holds more than one entry and has a
        // changed second entry. For example, switching brand from Honda to Toyota turns that entry
        // from City to Innova Crysta.
        waitFor(() -> next.isEnabled() && next.getAdapter().getCount() > 1 && !next.getAdapter().getItem(1).equals(before));
    }

    private static void type(Activity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    @Test
    public void editFromMyCarsIsSavedAndListedOnReturn() throws Exception {
        addCustomer();
        loginAs(MOBILE);
        // The controller is kept so the list can be stopped while the edit runs and resumed
        // afterwards, as when returning from another screen.
        ActivityController<MyCarFragment> controller = Robolectric.buildActivity(MyCarFragment.class).setup();
        Activity cars = controller.get();
        waitFor(() -> ((RecyclerView) cars.findViewById(R.id.recycler_car)).getChildCount() == 1);
        MyCarTest.row(cars, 0).findViewById(R.id.btn_edit).performClick();
        // The edit button must start EditMyVehicle with the listed vehicle as a serializable
        // extra. The same intent later starts the edit screen.
        Intent intent = shadowOf(cars).getNextStartedActivity();
        assertEquals(EditMyVehicle.class.getName(), intent.getComponent().getClassName());
        Vehicle vehicle = (Vehicle) intent.getSerializableExtra("vehicle");
        assertEquals("MH12AB1234", vehicle.getVehicleNoPlate());
        controller.pause().stop();

        Activity edit = startEdit(intent);
        selectThen(edit, R.id.spinner_select_type, "4 wheeler", R.id.spinner_select_brand);
        selectThen(edit, R.id.spinner_select_brand, "Hyundai", R.id.spinner_select_model);
        select(spinner(edit, R.id.spinner_select_model), "Verna");
        select(spinner(edit, R.id.spinner_select_fuel_type), "Diesel");
        type(edit, R.id.et_year, "2020");
        type(edit, R.id.et_registration, "MH 12 AB 1234");
        click(edit, R.id.btn_edit);
        waitForToast("Vehicle updated successfully");
        assertTrue(edit.isFinishing());

        // Restarting and resuming makes the list load again. The wait covers the time the reload
        // takes to reach the first row.
        controller.restart().resume();
        waitFor(() -> "Verna".equals(MyCarTest.text(MyCarTest.row(cars, 0), R.id.tv_model_fuel)));
        assertEquals("Diesel", MyCarTest.text(MyCarTest.row(cars, 0), R.id.tv_fuel_type));
        assertEquals("MH 12 AB 1234", MyCarTest.text(MyCarTest.row(cars, 0), R.id.tv_reg_no));
        Vehicle saved = savedVehicles(MOBILE).get(0);
        assertEquals("Hyundai", saved.getBrand());
        assertEquals("4 wheeler", saved.getType());
        // The city is not set on the edit screen, so Pune must carry over from the vehicle being
        // edited.
        assertEquals("Pune", saved.getCity());
    }

    @Test
    public void aTwoWheelerEditTakesPetrolAndIsSaved() throws Exception {
        addCustomer();
        loginAs(MOBILE);
        Vehicle vehicle = savedVehicles(MOBILE).get(0);
        Activity edit = startEdit(new Intent(app(), EditMyVehicle.class).putExtra("vehicle", vehicle));
        selectThen(edit, R.id.spinner_select_type, "2 wheeler", R.id.spinner_select_brand);
        assertEquals("[Select Brand, Hero, Bajaj, TVS, Royal Enfield]",
                Arrays.toString(VehicleInfoTest.items(spinner(edit, R.id.spinner_select_brand))));
        // A two-wheeler's fuel list is Petrol alone with no placeholder, so no fuel is chosen
        // below and Petrol is what gets saved.
        assertEquals("[Petrol]", Arrays.toString(VehicleInfoTest.items(spinner(edit, R.id.spinner_select_fuel_type))));
        selectThen(edit, R.id.spinner_select_brand, "Bajaj", R.id.spinner_select_model);
        select(spinner(edit, R.id.spinner_select_model), "Pulsar 150");
        type(edit, R.id.et_year, "2019");
        type(edit, R.id.et_registration, "TS 09 EK 3310");
        click(edit, R.id.btn_edit);
        waitForToast("Vehicle updated successfully");

        Vehicle saved = savedVehicles(MOBILE).get(0);
        assertEquals("2 wheeler", saved.getType());
        assertEquals("Pulsar 150", saved.getModel());
        assertEquals("Petrol", saved.getFuelType());
        assertEquals("TS 09 EK 3310", saved.getVehicleNoPlate());
    }

    @Test
    public void spinnersCascadeAndBadInputIsRefused() throws Exception {
        addCustomer();
        loginAs(MOBILE);
        Vehicle vehicle = savedVehicles(MOBILE).get(0);
        Activity edit = startEdit(new Intent(app(), EditMyVehicle.class).putExtra("vehicle", vehicle));
        // Before a type is chosen, both dependent spinners are disabled.
        assertFalse(spinner(edit, R.id.spinner_select_brand).isEnabled());
        assertFalse(spinner(edit, R.id.spinner_select_model).isEnabled());

        // Each call clicks save with the next field still missing, so the toasts must come in the
        // order type, brand, model, fuel, year.
        assertRefused(edit, "Please select type");
        selectThen(edit, R.id.spinner_select_type, "4 wheeler", R.id.spinner_select_brand);
        assertEquals("Maruti Suzuki", spinner(edit, R.id.spinner_select_brand).getAdapter().getItem(1));
        assertEquals("[Select Fuel, Petrol, Diesel, CNG, Electric]",
                Arrays.toString(VehicleInfoTest.items(spinner(edit, R.id.spinner_select_fuel_type))));
        assertRefused(edit, "Please select brand");

        selectThen(edit, R.id.spinner_select_brand, "Honda", R.id.spinner_select_model);
        assertEquals("[Select Model, City, Amaze]", Arrays.toString(VehicleInfoTest.items(spinner(edit, R.id.spinner_select_model))));
        select(spinner(edit, R.id.spinner_select_model), "Amaze");
        // Changing the brand after Amaze was chosen loads a new model list, so the model counts as
        // unselected again.
        selectThen(edit, R.id.spinner_select_brand, "Toyota", R.id.spinner_select_model);
        assertEquals("[Select Model, Innova Crysta, Fortuner, Glanza]",
                Arrays.toString(VehicleInfoTest.items(spinner(edit, R.id.spinner_select_model))));
        assertRefused(edit, "Please select model");

        select(spinner(edit, R.id.spinner_select_model), "Glanza");
        assertRefused(edit, "Please select fuel");
        select(spinner(edit, R.id.spinner_select_fuel_type), "CNG");
        // A three-digit year is refused.
        type(edit, R.id.et_year, "202");
        assertRefused(edit, "Please enter year");

        type(edit, R.id.et_year, "2022");
        // Unlike the accepted form with spaces, MH 12 AB 1234, this registration is refused
        // through the field's error and not through a toast.
        type(edit, R.id.et_registration, "MH12AB1234");
        // Clearing the toasts first lets assertNull prove that this click raised none.
        ShadowToast.reset();
        click(edit, R.id.btn_edit);
        EditText registration = edit.findViewById(R.id.et_registration);
        assertEquals(edit.getString(R.string.invalid_registration), registration.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The server still holds the model Swift, so nothing was saved.
        assertEquals("Swift", savedVehicles(MOBILE).get(0).getModel());
    }

    private static void assertRefused(Activity edit, String toast) {
        // Resetting makes sure the toast checked is the one this click raised and not an earlier
        // one.
        ShadowToast.reset();
        click(edit, R.id.btn_edit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
