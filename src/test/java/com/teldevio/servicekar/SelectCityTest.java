/*
 * Opens SelectCityActivity with the extras of a vehicle being added and presses submit twice. With
 * no city chosen it shows "Select Your City". With a city chosen the backend refuses, because the
 * registration matches the vehicle the seeded customer already has. In both cases nothing is
 * started, the screen stays open, and the customer still has one saved vehicle.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teldevio.servicekar.activities.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 7, last step: the city screen refuses a submit without a city and shows the backend's refusal. */
public class SelectCityTest extends AppTestCase {

    @Test
    public void submitIsRefusedWithoutACityAndWhenTheBackendRefuses() throws Exception {
        addCustomer();
        loginAs("9876543210");
        Intent intent = new Intent(app(), SelectCityActivity.class)
                .putExtra("brand", "Maruti Suzuki").putExtra("vehicleType", "4 wheeler")
                .putExtra("modelName", "Dzire").putExtra("fuelType", "CNG")
                .putExtra("registration", "MH12AB1234").putExtra("year", "2020")
                .putExtra("modelImage", "maruti_dzire.png");
        Activity city = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();

        click(city, R.id.button_submit_data);
        waitForToast("Select Your City");
        assertNull(shadowOf(city).getNextStartedActivity());

        // VehicleInfoTest's helper picks a city in the list, after which submit does reach the
        // backend.
        VehicleInfoTest.clickCity(city, "Delhi");
        click(city, R.id.button_submit_data);
        waitForToast("This vehicle is already added");
        assertNull(shadowOf(city).getNextStartedActivity());
        assertFalse(city.isFinishing());
        // Only the vehicle seeded by addCustomer remains, so the refused submit saved nothing.
        assertEquals(1, savedVehicles("9876543210").size());
    }
}
