/*
 * Checks, under Robolectric, how the booking history screen splits a customer's bookings between
 * its live and previous tabs and what each row shows. The bookings are posted to the server first
 * and given their statuses, and only then is the activity started and each tab awaited. shown
 * reduces a row to one string that holds its status word and its visible controls.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.adapter.BookingHistoryAdapter;
import com.teldevio.servicekar.fragments.LiveBookingFragment;
import com.teldevio.servicekar.model.Booking.BookingResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 11: the booking history's live tab holds the bookings still open, the previous tab the
 * delivered and cancelled ones, each row with its status word and the controls for that status.
 */
public class BookingHistoryTest extends BookingTestCase {

    @Test
    public void liveTabListsOpenBookingsAndPreviousTabTheClosedOnes() throws Exception {
        String car = customerCar();
        // One booking per status from 0 to 6. The assertions below expect statuses 0 to 4 in the
        // live tab and 5 and 6 in the previous tab.
        for (String status : new String[]{"0", "1", "2", "3", "4", "5", "6"}) {
            book(car, status);
        }
        BookingHistoryActivity activity = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();

        View live = tab(activity, LiveBookingFragment.class);
        assertEquals(5, rows(live));
        // Newest first: BK1005 was moved to status 4.
        String[] shown = {"Vehicle Ready: View Invoice", "Processing: View Job Card", "Cancelled By Partner:",
                "Accept: cancel", "Pending: cancel"};
        for (int i = 0; i < 5; i++) {
            assertEquals(shown[i], shown(row(live, i)));
            // Row i carries BK100(5 - i), so row 0 is BK1005 and row 4 is BK1001, the Pending one.
            assertEquals("BK100" + (5 - i), text(row(live, i), R.id.tv_orderId));
        }
        assertEquals("Powai Motor Works", text(row(live, 0), R.id.tv_center_name));
        assertEquals("Maruti Suzuki", text(row(live, 0), R.id.tv_car_name));
        assertEquals("MH12AB1234", text(row(live, 0), R.id.tv_plate_no));
        // DATE is 2027-03-10 12:30, and the row shows the day first; the time must read 12:30 PM
        // and not AM.
        assertEquals("10-03-2027", text(row(live, 0), R.id.tv_date));
        assertEquals("12:30 PM", text(row(live, 0), R.id.tv_time));

        View previous = previousTab(activity);
        assertEquals(2, rows(previous));
        // The newest closed booking has status 6, comes first and shows no controls.
        assertEquals("Cancel:", shown(row(previous, 0)));
        assertEquals("Delivered: View Invoice feedback", shown(row(previous, 1)));
    }

    /** The row's status word and the controls it offers. */
    private static String shown(View row) {
        // Builds "status:" and then appends each visible control. For example, Delivered with the
        // invoice button and the feedback icon visible gives "Delivered: View Invoice feedback".
        // The invoice button adds its own label, so a changed label changes the result.
        String controls = text(row, R.id.tv_status) + ":";
        if (row.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE) {
            controls += " cancel";
        }
        if (row.findViewById(R.id.btn_invoice).getVisibility() == View.VISIBLE) {
            controls += " " + text(row, R.id.btn_invoice);
        }
        if (row.findViewById(R.id.iv_feedback).getVisibility() == View.VISIBLE) {
            controls += " feedback";
        }
        return controls;
    }

    @Test
    public void aTabWithoutBookingsShowsTheEmptyView() throws Exception {
        // The only booking is a delivered one, so the live tab has nothing to list.
        book(customerCar(), "5");
        BookingHistoryActivity activity = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();

        View live = tab(activity, LiveBookingFragment.class);
        // rows counts 0 whenever the list is hidden, so the visibility of both views is checked
        // directly here.
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.rv_booking).getVisibility());
        View previous = previousTab(activity);
        assertEquals(View.GONE, previous.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(1, rows(previous));
    }

    @Test
    public void aRowReusedForACancelledBookingWithoutVehicleOrDateShowsOnlyThatBooking() {
        List<BookingResult> list = new ArrayList<>();
        // rebound binds one holder at position 0, first to DELIVERED and then to a status 6
        // booking with no vehicle or date.
        View row = rebound(new BookingHistoryAdapter(app(), list, null, null, null), list, DELIVERED, "{'status':'6'}");
        assertEquals("Cancel:", shown(row));
        // Empty text proves the adapter cleared every field the delivered booking had filled.
        assertEquals("", text(row, R.id.tv_car_name) + text(row, R.id.tv_plate_no) + text(row, R.id.tv_date)
                + text(row, R.id.tv_time));
    }
}
