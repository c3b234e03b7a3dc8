/*
 * Robolectric tests of the actions on a booking history row: cancelling, downloading the job card
 * and invoice, and sending feedback. Each test makes bookings through the BookingTestCase helpers
 * against the stub backend and opens the history. It then presses buttons on a row in the live or
 * previous tab and checks toasts, remaining rows, download requests and the backend's stored
 * state. Replies arrive on the main looper, so outcomes are awaited with waitFor or waitForToast.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.adapter.BookingHistoryAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.LiveBookingFragment;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.review.GarageReviewData;
import com.teldevio.servicekar.utils.UserSingleInstance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

/** Job 11: cancelling, downloading the job card and invoice, and rating a booking from its row. */
public class BookingActionsTest extends BookingTestCase {

    /**
     * A history screen built with no intent.
     */
    private BookingHistoryActivity history() {
        return Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
    }

    /** Taps the row's cancel button and answers the confirmation. */
    private static void cancel(View row, int answer) {
        row.findViewById(R.id.btn_cancel).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation text is checked on every cancel, so changing its wording fails every
        // cancel test.
        assertEquals("Are you sure to cancel the booking?", shadowOf(dialog).getMessage().toString());
        answer(dialog, answer);
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // A condition that holds at once makes waitFor a single idle of the main looper, which
        // lets the answer's handler run.
        waitFor(() -> true);
    }

    @Test
    public void cancellingAPendingBookingRemovesItsRow() throws Exception {
        String car = customerCar();
        book(car);
        // Two bookings are made; the one at row 1 is cancelled, and the other must still show
        // Processing.
        book(car, "3");
        View live = tab(history(), LiveBookingFragment.class);

        cancel(row(live, 1), DialogInterface.BUTTON_POSITIVE);

        waitForToast("Booking cancelled successfully");
        // The cancelled booking's row is removed from the list, not only marked.
        assertEquals(1, rows(live));
        assertEquals("Processing", text(row(live, 0), R.id.tv_status));
    }

    @Test
    public void cancellingAnAcceptedBookingShowsTheFeeForItsVehicleTypeFirst() throws Exception {
        String car = customerCar();
        // A second vehicle of user 1, a two-wheeler, so the two bookings differ in vehicle type.
        String bike = server.addVehicle("1", "2 wheeler", "TVS", "Jupiter", "Petrol", "MH12CD5678", "Pune");
        book(car, "1");
        book(bike, "1");
        // The fee comes from the profile that home loads; the user reaches the history from its drawer.
        HomeFragment home = Robolectric.buildActivity(HomeFragment.class).setup().get();
        waitFor(() -> UserSingleInstance.getInstance().getProfileResult() != null);
        // The drawer item is selected on the activity directly, and the intent it starts is used
        // to build the history.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.navig)).getMenu().findItem(R.id.your_booking));
        Intent next = shadowOf(home).getNextStartedActivity();
        View live = tab(Robolectric.buildActivity(BookingHistoryActivity.class, next).setup().get(), LiveBookingFragment.class);

        cancel(row(live, 0), DialogInterface.BUTTON_POSITIVE);
        // Once the first confirmation is accepted, a second dialog states the fee.
        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(fee).getMessage().toString().contains("A cancellation fee of Rs. 50 will be charged"));
        // Declining the fee keeps both rows.
        answer(fee, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(live));

        cancel(row(live, 1), DialogInterface.BUTTON_POSITIVE);
        fee = ShadowAlertDialog.getLatestAlertDialog();
        // The second row's fee is 150, not 50, because its vehicle is of the other type.
        assertTrue(shadowOf(fee).getMessage().toString().contains("A cancellation fee of Rs. 150 will be charged"));
        answer(fee, DialogInterface.BUTTON_POSITIVE);
        // Accepting cancels the booking, and the toast repeats the fee as due on the next booking.
        waitForToast("Booking cancelled. A cancellation fee of Rs. 150 will be charged on your next booking");
        assertEquals(1, rows(live));
    }

    @Test
    public void aCancelTheServerRefusesKeepsTheRow() throws Exception {
        String order = book(customerCar());
        View live = tab(history(), LiveBookingFragment.class);
        // The status changes at the backend after the list has loaded, so the row still offers
        // cancel but the server refuses it.
        server.setOrderStatus(order, "3");

        cancel(row(live, 0), DialogInterface.BUTTON_POSITIVE);

        // The refusal comes from the server's answer, and the row stays.
        waitForToast("This booking can no longer be cancelled");
        assertEquals(1, rows(live));
    }

    @Test
    public void jobCardAndInvoiceDownloadToDownloadsOnceStorageIsAllowed() throws Exception {
        String car = customerCar();
        book(car, "3");
        book(car, "4");
        BookingHistoryActivity activity = history();
        View live = tab(activity, LiveBookingFragment.class);

        // Tapping the invoice button first requests the storage permission; nothing downloads
        // before the answer.
        row(live, 1).findViewById(R.id.btn_invoice).performClick();
        Object asked = shadowOf(activity).getLastRequestedPermission();
        // Denying gives a toast and no download.
        answerStoragePermissions(activity, false);
        waitForToast("Please give all Permission");
        assertTrue(downloads().isEmpty());
        // A refusal is not asked again at once; the next tap asks again.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        row(live, 1).findViewById(R.id.btn_invoice).performClick();
        // Granting carries out the pending tap on row 1, which downloads BK1001's job card; row 0,
        // booking BK1002, then downloads its invoice.
        answerStoragePermissions(activity, true);
        row(live, 0).findViewById(R.id.btn_invoice).performClick();

        assertEquals(2, downloads().size());
        assertEquals(app().getString(R.string.base_url) + "files/jobcard_BK1001.jpg", downloads().get(0).getUri().toString());
        // Each file is saved in Downloads under the file name from its URL.
        assertEquals(inDownloads("jobcard_BK1001.jpg"), downloads().get(0).getDestination().getPath());
        assertEquals(app().getString(R.string.base_url) + "files/invoice_BK1002.txt", downloads().get(1).getUri().toString());
        assertEquals(inDownloads("invoice_BK1002.txt"), downloads().get(1).getDestination().getPath());
    }

    @Test
    public void aCancelledStorageRequestDoesNothingAndAMissingJobCardIsSaid() throws Exception {
        // The booking's files are replaced so that no job card is offered, as the later toast
        // confirms.
        server.setOrderFiles(book(customerCar(), "3"), null, "");
        BookingHistoryActivity activity = history();
        View live = tab(activity, LiveBookingFragment.class);

        row(live, 0).findViewById(R.id.btn_invoice).performClick();
        // A cancelled request: the system answers with no permissions and no results.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(activity).getLastRequestedPermission().requestCode, Activity.RESULT_CANCELED, null);
        // The cancelled request leaves nothing pending, so this tap asks again and is granted.
        row(live, 0).findViewById(R.id.btn_invoice).performClick();
        answerStoragePermissions(activity, true);

        // With permission granted, a booking without a job card gives a toast and no download.
        waitForToast("No Job Card Available");
        assertTrue(downloads().isEmpty());
    }

    @Test
    public void anInvoiceAnsweredAfterTheHistoryIsClosedTouchesNothing() throws Exception {
        server.setOrderStatus(book(customerCar(), "4"), "5");
        // The controller is kept so the activity can be destroyed while the invoice request is
        // held.
        ActivityController<BookingHistoryActivity> controller = Robolectric.buildActivity(BookingHistoryActivity.class).setup();
        View previous = previousTab(controller.get());
        // Requests started from here wait on this scheduler, and callback errors are collected in
        // crashes.
        TestScheduler requests = holdRequests();

        row(previous, 0).findViewById(R.id.btn_invoice).performClick();
        // The history is destroyed before the reply is released, so the reply reaches a screen
        // that is gone.
        controller.pause().stop().destroy();
        requests.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();

        // The message lists whatever a callback threw.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aDeliveredBookingsInvoiceComesFromTheServer() throws Exception {
        server.setOrderStatus(book(customerCar(), "4"), "5");
        View previous = previousTab(history());

        row(previous, 0).findViewById(R.id.btn_invoice).performClick();

        // The invoice URL comes from the server's reply, which is announced by toast.
        waitForToast("Invoice available");
        assertEquals(app().getString(R.string.base_url) + "files/invoice_BK1001.txt", downloads().get(0).getUri().toString());
    }

    @Test
    public void feedbackNeedsStarsAndAReviewAndIsSentOnce() throws Exception {
        book(customerCar(), "5");
        View previous = previousTab(history());

        row(previous, 0).findViewById(R.id.iv_feedback).performClick();
        // The feedback sheet is the latest dialog and names the booking's garage.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Rating for Powai Motor Works", ((TextView) sheet.findViewById(R.id.tv_center_name)).getText().toString());
        // Send checks the stars first, then the review text, with one toast for each missing
        // field.
        sheet.findViewById(R.id.btnSend).performClick();
        waitForToast("Please give rating");
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        sheet.findViewById(R.id.btnSend).performClick();
        waitForToast("Please give review");
        ((EditText) sheet.findViewById(R.id.etMessage)).setText("Quick and clean work");
        sheet.findViewById(R.id.btnSend).performClick();
        waitForToast("Thank you for your feedback");
        assertFalse(sheet.isShowing());
        // Reads garage 3's reviews straight from the backend through the app's own API client.
        List<GarageReviewData> reviews = ApiClient.getRetrofitClient(app()).create(ApiInterface.class)
                .getAllGarageReview(3).blockingFirst().getData();
        assertEquals("Quick and clean work", reviews.get(0).getReview());

        // A second rating of the same booking is refused by the server, and the sheet stays open.
        row(previous, 0).findViewById(R.id.iv_feedback).performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(2);
        ((EditText) sheet.findViewById(R.id.etMessage)).setText("Again");
        sheet.findViewById(R.id.btnSend).performClick();
        waitForToast("You have already rated this booking");
        assertTrue(sheet.isShowing());
    }

    @Test
    public void cancellingAnAcceptedBookingWithoutAVehicleShowsTheFeeOfNoVehicleType() throws Exception {
        customerCar();
        List<BookingResult> list = new ArrayList<>();
        // rebound binds the adapter to a booking given as JSON with no vehicle; home, with its
        // cached profile, serves as the adapter's context.
        View row = rebound(new BookingHistoryAdapter(openHome(), list, null, null, null), list,
                "{'id':'1','status':'1','order_date':'" + DATE + "'}");

        cancel(row, DialogInterface.BUTTON_POSITIVE);

        AlertDialog fee = ShadowAlertDialog.getLatestAlertDialog();
        // A booking without a vehicle has no vehicle type, and the fee shown for it is Rs. 0.
        assertTrue(shadowOf(fee).getMessage().toString().contains("A cancellation fee of Rs. 0 will be charged"));
    }
}
