/*
 * Opens the my cars screen for a logged-in customer and reads its list rows once the test server's
 * vehicles have loaded into the adapter. Each row shows model, fuel and plate, with a selected
 * mark and a delete button; the tests check that the mark stays on the first vehicle, that a
 * delete updates both the list and the saved vehicles, and that a resume after a delete made
 * elsewhere refreshes the list.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.model.Login.Vehicle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Job 8: my cars lists the vehicles, the first marked selected, and deletes one. */
public class MyCarTest extends AppTestCase {

    /**
     * Scrolls the position into view and idles the main looper so the RecyclerView lays out a
     * holder for it; findViewHolderForAdapterPosition returns null for a row not laid out, which
     * would throw here.
     */
    static View row(Activity cars, int position) {
        RecyclerView list = cars.findViewById(R.id.recycler_car);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vehiclesAreListedAndOneIsDeleted() throws Exception {
        String userId = addCustomer();
        server.addVehicle(userId, "2 wheeler", "Bajaj", "Pulsar 150", "Petrol", "MH12XY9876", "Pune");
        loginAs("9876543210");
        Activity cars = Robolectric.buildActivity(MyCarFragment.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycler_car);
        // The adapter can still be null while the vehicles load, so it is checked before the
        // count: the customer's Swift plus the Pulsar gives 2.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        View first = row(cars, 0);
        assertEquals("Swift", text(first, R.id.tv_model_fuel));
        assertEquals("Petrol", text(first, R.id.tv_fuel_type));
        assertEquals("MH12AB1234", text(first, R.id.tv_reg_no));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_selected).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_delete).getVisibility());
        View second = row(cars, 1);
        assertEquals("Pulsar 150", text(second, R.id.tv_model_fuel));
        assertEquals(View.GONE, second.findViewById(R.id.tv_selected).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.btn_delete).getVisibility());

        // Deleting the second row leaves one vehicle, and the remaining row's delete button must
        // then be hidden, so the last vehicle cannot be removed from this screen.
        second.findViewById(R.id.btn_delete).performClick();
        waitForToast("Vehicle deleted successfully");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Swift", text(row(cars, 0), R.id.tv_model_fuel));
        assertEquals(View.GONE, row(cars, 0).findViewById(R.id.btn_delete).getVisibility());
        // The saved vehicles for the number must drop the Pulsar too, not just the list on screen.
        List<Vehicle> saved = savedVehicles("9876543210");
        assertEquals(1, saved.size());
        assertEquals("Swift", saved.get(0).getModel());
    }

    @Test
    public void aCarRemovedElsewhereIsGoneOnReturn() throws Exception {
        String userId = addCustomer();
        loginAs("9876543210");
        ActivityController<MyCarFragment> controller = Robolectric.buildActivity(MyCarFragment.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_car);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The last car is removed elsewhere (as home's test does); the user comes back to my cars.
        MediaType text = MediaType.parse("text/plain");
        assertTrue(ApiClient.getRetrofitClientForAuth(app()).create(ApiInterface.class)
                .deleteVehicle(RequestBody.create(text, "1"), RequestBody.create(text, userId)).blockingFirst().getStatus());
        // Pause then resume on the same controller must reload the list, taking its count from 1
        // to 0 without rebuilding the screen.
        controller.pause().resume();

        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void scrollingALongListMarksOnlyTheFirstVehicle() throws Exception {
        String userId = addCustomer();
        String[][] more = {{"Honda", "City"}, {"Honda", "Amaze"}, {"Toyota", "Glanza"}, {"Toyota", "Fortuner"},
                {"Hyundai", "Creta"}};
        for (int i = 0; i < more.length; i++) {
            // Five more vehicles, plates MH12EF1000 to MH12EF1004, plus the customer's Swift give
            // the six rows awaited below.
            server.addVehicle(userId, "4 wheeler", more[i][0], more[i][1], "Petrol", "MH12EF100" + i, "Pune");
        }
        loginAs("9876543210");
        Activity cars = Robolectric.buildActivity(MyCarFragment.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycler_car);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);

        Set<String> marked = new TreeSet<>();
        // Collects the model of every row on screen that shows the selected mark, then scrolls 150
        // pixels down, until the list can scroll no further; the TreeSet drops repeats of rows
        // seen on several passes.
        while (true) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (row.findViewById(R.id.tv_selected).getVisibility() == View.VISIBLE) {
                    marked.add(text(row, R.id.tv_model_fuel));
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Any reused row that kept the mark would add a second model, so exactly [Swift] means
        // only the first vehicle was ever marked.
        assertEquals("[Swift]", marked.toString());
    }
}
