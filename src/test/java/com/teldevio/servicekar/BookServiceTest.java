/*
 * Robolectric tests of the booking screen for the first garage on the list, run against the stub
 * backend. Each test opens the screen with an intent from BookingSteps and fills it through the
 * real views and pickers. It then checks both what the screen shows and, through the backend's
 * order endpoint, what was stored. The validation test walks the missing fields in the order the
 * screen reports them.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevio.servicekar.activities.BookServiceActivity;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

/** Job 10: booking a service at the garage chosen on the garage list. */
@Config(shadows = GeocoderShadow.class, qualifiers = "h1600dp")
public class BookServiceTest extends AppTestCase {

    /**
     * A day after today, taken from the test machine's clock, so the picked date lies in the
     * future and can be marked closed.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    /**
     * Set by openKothrud; bookings needs its token, so bookings can only be called after
     * openKothrud.
     */
    private LoginResult login;

    /** The usual customer in Pune, on the booking screen of Kothrud Car Clinic (garage 5). */
    private BookServiceActivity openKothrud() throws Exception {
        String user = addCustomer();
        server.setUserLocation(user, 18.52, 73.85);
        server.setGarageSchedule("5", BookingSteps.ALL_DAYS, new ArrayList<>());
        login = loginAs("9876543210");
        // This address is what the stored order must carry as booking_address.
        Intent intent = BookingSteps.bookingIntentForFirstGarage("Shivajinagar, Pune 411005");
        return Robolectric.buildActivity(BookServiceActivity.class, intent).setup().get();
    }

    private static String text(BookServiceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Date and time are set in the app's own pickers and confirmed with their positive buttons, so
     * the screen receives them as it would from a user.
     */
    private static void pickTomorrowAt(BookServiceActivity activity, int hour, int minute) {
        click(activity, R.id.btnDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from zero, so getMonthValue is lowered by one; for example,
        // March, which is 3, becomes 2.
        date.updateDate(TOMORROW.getYear(), TOMORROW.getMonthValue() - 1, TOMORROW.getDayOfMonth());
        confirm(date);
        click(activity, R.id.btnTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is on the 24-hour clock: 10 and 30 show as 10:30.
        time.updateTime(hour, minute);
        confirm(time);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the picker's callback has updated the button before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject bookings() throws Exception {
        // Lists the customer's orders straight from the backend's order endpoint with the saved
        // token, without going through the app.
        return BookingSteps.call("order", login.getToken(), null);
    }

    @Test
    public void aBookingIsPostedAndItsIdShownAndOkGoesHome() throws Exception {
        BookServiceActivity activity = openKothrud();
        assertEquals("Kothrud Car Clinic", text(activity, R.id.result_garage_name));
        assertEquals("21 Paud Road, Kothrud, Pune 411038", text(activity, R.id.result_garage_address));
        // Distance and rating come from the backend's data for garage 5, seen from the user's
        // location.
        assertEquals("4.7 km", text(activity, R.id.result_garage_distance));
        assertEquals("4.4", text(activity, R.id.tv_rating));
        assertEquals("Maruti Suzuki Swift", text(activity, R.id.tv_brand));
        assertEquals("MH12AB1234", text(activity, R.id.tv_plate_no));
        // The count arrives in a later reply; it is 0 because nothing has been rated.
        waitFor(() -> text(activity, R.id.tv_real_review).equals("0 Reviews"));
        // This garage offers pick and drop, so the choice is shown; the Bandra test covers a
        // garage where it is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pick_drop).getVisibility());

        ((EditText) activity.findViewById(R.id.et_km)).setText("12000");
        pickTomorrowAt(activity, 10, 30);
        assertEquals(TOMORROW.toString(), text(activity, R.id.btnDate));
        assertEquals("10:30", text(activity, R.id.btnTime));
        ((Spinner) activity.findViewById(R.id.spinner_select_type)).setSelection(1, false);
        // Yes to pick and drop and the ticked payment box are stored as pick_drop 1 and
        // payment_user 1.
        click(activity, R.id.radio_yes);
        click(activity, R.id.check_payment);
        click(activity, R.id.button_bookservice);

        // The success dialog appears only after the backend answers; waiting for its booking id
        // view tells it apart from the pickers, which were the latest dialogs before.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_booking_id) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        // BK1001 is the first order id the backend gives after reset.
        assertEquals("Booking ID: BK1001", ((TextView) success.findViewById(R.id.tv_booking_id)).getText().toString());
        JsonObject order = bookings().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("BK1001", order.get("order_id").getAsString());
        assertEquals("5", order.get("partner_id").getAsString());
        assertEquals("12000", order.get("km").getAsString());
        // The stored date joins the ISO date and the picked time with a space.
        assertEquals(TOMORROW + " 10:30", order.get("order_date").getAsString());
        assertEquals("Oil Change", order.get("payment_type").getAsString());
        assertEquals("1", order.get("pick_drop").getAsString());
        assertEquals("1", order.get("payment_user").getAsString());
        assertEquals("Shivajinagar, Pune 411005", order.get("booking_address").getAsString());
        // 18.52 matches the user location given to the backend.
        assertEquals("18.52", order.get("current_latitude").getAsString());

        // OK on the success dialog starts home and finishes the booking screen.
        success.findViewById(R.id.buttonOk).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeFragment.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBookingNeedsKmDateAndTimeAndADayTheGarageIsOpen() throws Exception {
        BookServiceActivity activity = openKothrud();
        // Each tap supplies one more field and expects the toast for the next missing one: km,
        // then date, then time.
        click(activity, R.id.button_bookservice);
        assertEquals("Please enter km", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_km)).setText("12000");
        click(activity, R.id.button_bookservice);
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnDate);
        // Confirming the picker without changing it is enough for a date to count as chosen.
        confirm((DatePickerDialog) ShadowDialog.getLatestDialog());
        click(activity, R.id.button_bookservice);
        assertEquals("Please select time", ShadowToast.getTextOfLatestToast());

        // Tomorrow is marked closed only after the screen has loaded, and the booking is still
        // refused.
        server.setGarageSchedule("5", BookingSteps.ALL_DAYS, Arrays.asList(TOMORROW.toString()));
        pickTomorrowAt(activity, 10, 30);
        click(activity, R.id.button_bookservice);
        // The closure toast comes from a reply, so it is awaited.
        waitForToast("Kothrud Car Clinic is closed on " + TOMORROW);
        // No order is stored for the closed day.
        assertEquals(0, bookings().getAsJsonArray("data").size());
    }

    @Test
    public void pickAndDropIsOfferedOnlyWhereTheGarageProvidesIt() throws Exception {
        // A second user with a two-wheeler, located in Mumbai at 19.0596, 72.8295, so the first
        // garage is garage 2, Bandra Bike Point.
        String user = server.addUser("Ravi Shah", "9123456780", "ravi@example.com");
        server.addVehicle(user, "2 wheeler", "Bajaj", "Pulsar 150", "Petrol", "MH02EF4321", "Mumbai");
        server.setUserLocation(user, 19.0596, 72.8295);
        server.setGarageSchedule("2", BookingSteps.ALL_DAYS, new ArrayList<>());
        loginAs("9123456780");
        Intent intent = BookingSteps.bookingIntentForFirstGarage("Hill Road, Bandra West, Mumbai");
        BookServiceActivity activity = Robolectric.buildActivity(BookServiceActivity.class, intent).setup().get();

        assertEquals("Bandra Bike Point", text(activity, R.id.result_garage_name));
        // That garage offers pick up only, so the pick and drop choice is hidden and its label
        // says so.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pick_drop).getVisibility());
        assertEquals("Pick up only", text(activity, R.id.provides_pickdrop));
    }
}
