/*
 * Checks PreviousBookingActivity and BookingPreviousAdapter through BookingTestCase's helpers.
 * Bookings are made at garages whose server setup gives them delivered, cancelled or other
 * statuses. Only delivered and cancelled ones are listed, and the search box narrows the rows by
 * brand, vehicle type or fuel, ignoring case. The last test binds one adapter row twice through
 * rebound, to see what a row shows for a booking without a vehicle and with a date in another
 * form.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.activities.PreviousBookingActivity;
import com.teldevio.servicekar.adapter.BookingPreviousAdapter;
import com.teldevio.servicekar.model.Booking.BookingResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Job 11: the previous bookings screen lists delivered and cancelled bookings and filters them as the user types. */
public class PreviousBookingTest extends BookingTestCase {

    /**
     * Waits until either the list has an adapter or the empty view shows; once the request
     * returns, the screen shows one of the two.
     */
    private static View open() {
        View screen = Robolectric.buildActivity(PreviousBookingActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rv_booking)).getAdapter() != null
                || screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void listsDeliveredAndCancelledBookingsFilteredByBrandTypeOrFuel() throws Exception {
        String car = customerCar();
        String bike = server.addVehicle("1", "2 wheeler", "TVS", "iQube", "Electric", "MH12EV0001", "Pune");
        book(car, "5");
        book(bike, "6");
        book(car, "1");
        View screen = open();
        // The booking at garage 1 is neither delivered nor cancelled, so only two of the three
        // bookings appear. The later booking comes first.
        assertEquals(2, rows(screen));
        assertEquals("TVS", text(row(screen, 0), R.id.tv_car_name));
        assertEquals("Cancel", text(row(screen, 0), R.id.tv_status));
        assertEquals("Maruti Suzuki", text(row(screen, 1), R.id.tv_car_name));
        assertEquals("Delivered", text(row(screen, 1), R.id.tv_status));
        assertEquals("12:30 PM", text(row(screen, 1), R.id.tv_time));

        EditText search = screen.findViewById(R.id.editTextSearch);
        // Each pair holds the typed text and the one brand expected. The mixed-case inputs show
        // that matching ignores case, and "2 WHEEL" matches on vehicle type, not brand.
        String[][] typed = {{"maruti", "Maruti Suzuki"}, {"2 WHEEL", "TVS"}, {"electric", "TVS"}, {"petrol", "Maruti Suzuki"}};
        for (String[] t : typed) {
            search.setText(t[0]);
            assertEquals(t[0], 1, rows(screen));
            assertEquals(t[0], t[1], text(row(screen, 0), R.id.tv_car_name));
        }
        // Neither vehicle uses diesel, so no row is left; clearing the text afterwards brings both
        // back.
        search.setText("diesel");
        assertEquals(0, rows(screen));
        search.setText("");
        assertEquals(2, rows(screen));
    }

    @Test
    public void showsTheEmptyViewWithoutDeliveredOrCancelledBookings() throws Exception {
        // Garage 4's booking is neither delivered nor cancelled, so the list stays hidden and the
        // empty view shows.
        book(customerCar(), "4");
        View screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_booking).getVisibility());
    }

    @Test
    public void aRowReusedForABookingWithoutVehicleShowsItsDateAsSentWhenNotInTheUsualForm() {
        List<BookingResult> list = new ArrayList<>();
        // Status "6" is shown as "Cancel". A date not in the usual form is written whole into one
        // field, leaving the other empty: the concatenation equals the sent text.
        View row = rebound(new BookingPreviousAdapter(app(), list), list, DELIVERED,
                "{'status':'6','order_date':'10/03/2027 12:30'}");
        assertEquals("Cancel", text(row, R.id.tv_status));
        assertEquals("", text(row, R.id.tv_car_name) + text(row, R.id.tv_plate_no));
        assertEquals("10/03/2027 12:30", text(row, R.id.tv_date) + text(row, R.id.tv_time));
    }
}
