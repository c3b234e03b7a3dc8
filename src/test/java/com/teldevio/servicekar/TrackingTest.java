/*
 * Exercises TrackingActivity for one booking made through BookingTestCase's helpers. It covers
 * opening the booking from the live bookings tab and the details it shows. It also checks the four
 * status-step icons and the two download buttons as they follow the server's order status, the
 * dial and maps intents, and the storage-permission gate in front of job card and invoice
 * downloads. track builds the activity and waits until the booking id is shown, which every test
 * needs before reading the screen. steps condenses icons and button visibility into one string, so
 * each status is compared against a single expected value.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.activities.TrackingActivity;
import com.teldevio.servicekar.fragments.LiveBookingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Job 12: tracking one booking: its details, status steps, call, directions, downloads and pull to refresh. */
public class TrackingTest extends BookingTestCase {

    private static TrackingActivity track(String orderId) {
        // Wraps orderId in a TrackingActivity intent for the common case.
        return track(new Intent(app(), TrackingActivity.class).putExtra("orderId", orderId));
    }

    private static TrackingActivity track(Intent intent) {
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class, intent).setup().get();
        // Details load after setup, so an empty booking id means the screen is not ready yet.
        waitFor(() -> !text(activity, R.id.tv_booking_id).isEmpty());
        return activity;
    }

    private static String text(TrackingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The status steps ticked, then the download buttons offered. */
    private static String steps(TrackingActivity activity) {
        // Each step icon adds x when its drawable came from shape_check_circle, and - otherwise,
        // in the order success, confirmed, ongoing, ready. For example, three ticks plus the job
        // button gives "xxx- job".
        String shown = "";
        for (int id : new int[]{R.id.iv_success, R.id.iv_confirmed, R.id.iv_ongoing, R.id.iv_ready}) {
            ImageView step = activity.findViewById(id);
            shown += shadowOf(step.getDrawable()).getCreatedFromResId() == R.drawable.shape_check_circle ? "x" : "-";
        }
        shown += activity.findViewById(R.id.btn_job).getVisibility() == View.VISIBLE ? " job" : "";
        return shown + (activity.findViewById(R.id.btn_invoice).getVisibility() == View.VISIBLE ? " invoice" : "");
    }

    /** What the layout does when the user pulls the screen down far enough: calls its refresh listener. */
    private static void pullToRefresh(TrackingActivity activity) throws Exception {
        // The refresh listener is a private SwipeRefreshLayout field, read by reflection so a
        // refresh can be triggered without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    @Test
    public void aBookingsRowOpensItsDetails() throws Exception {
        book(customerCar(), "1");
        BookingHistoryActivity history = Robolectric.buildActivity(BookingHistoryActivity.class).setup().get();
        // Clicking the first row of the live bookings tab must start TrackingActivity; the test
        // builds the screen from that same intent.
        row(tab(history, LiveBookingFragment.class), 0).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), next.getComponent().getClassName());

        TrackingActivity activity = track(next);
        assertEquals("Powai Motor Works", text(activity, R.id.tv_garage_name));
        assertEquals("Hiranandani, Powai", text(activity, R.id.tv_garage_address));
        assertEquals("Swift", text(activity, R.id.tv_car_name));
        assertEquals("MH12AB1234", text(activity, R.id.tv_plate_no));
        assertEquals("12000", text(activity, R.id.tv_km));
        assertEquals("General Service", text(activity, R.id.tv_service_type));
        assertEquals("BK1001", text(activity, R.id.tv_booking_id));
        assertEquals("10-03-2027 | 12:30 PM", text(activity, R.id.tv_booking_time));
    }

    @Test
    public void theStepsFollowTheStatusOnPullToRefresh() throws Exception {
        String car = customerCar();
        // Status 2 ticks the first two steps and status 6 ticks none, each on a fresh booking; a
        // booking made with no status argument also starts with none.
        assertEquals("xx--", steps(track(book(car, "2"))));
        assertEquals("----", steps(track(book(car, "6"))));
        String order = book(car);
        TrackingActivity activity = track(order);
        assertEquals("----", steps(activity));
        // The same activity is refreshed after each server change, which proves the screen
        // re-reads the status. Status 1 shows two ticks, 3 adds ongoing and the job button, and 4
        // and 5 show all four ticks with both buttons.
        String[][] expected = {{"1", "xx--"}, {"3", "xxx- job"}, {"4", "xxxx job invoice"}, {"5", "xxxx job invoice"}};
        for (String[] e : expected) {
            server.setOrderStatus(order, e[0]);
            pullToRefresh(activity);
            // The wait covers the asynchronous reload triggered by the refresh.
            waitFor(() -> steps(activity).equals(e[1]));
        }
    }

    @Test
    public void callAndDirectionsOpenTheDialerAndMaps() throws Exception {
        TrackingActivity activity = track(book(customerCar(), "1"));

        activity.findViewById(R.id.iv_garage_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number is trimmed, so surrounding spaces in the dial URI do not fail the check.
        assertEquals("9820011003", call.getData().getSchemeSpecificPart().trim());

        activity.findViewById(R.id.ll_direction_img).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Directions must be a VIEW intent to a maps URL starting with the garage coordinates,
        // pinned to the Google Maps package.
        assertTrue(directions.getDataString().startsWith("http://maps.google.com/maps?q=loc:19.12,72.91"));
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
    }

    @Test
    public void jobCardAndInvoiceDownloadIntoDownloadsOnly() throws Exception {
        String car = customerCar();
        TrackingActivity activity = track(book(car, "4"));

        activity.findViewById(R.id.btn_job).performClick();
        // The first permission request is kept so a later identity check can tell whether another
        // request was made.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        answerStoragePermissions(activity, false);
        // A refusal is not asked again at once; the next tap asks again.
        assertEquals("Please give all Permission", ShadowToast.getTextOfLatestToast());
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        // This second tap prompts the request that is then granted; nothing is queued for download
        // before the grant.
        activity.findViewById(R.id.btn_job).performClick();
        assertTrue(downloads().isEmpty());
        // After the grant, the job card download goes ahead and the invoice tap queues a second
        // one, in that order. Both are under the base URL's files path with the booking id in the
        // name, and both are saved into Downloads.
        answerStoragePermissions(activity, true);
        activity.findViewById(R.id.btn_invoice).performClick();
        assertEquals(app().getString(R.string.base_url) + "files/jobcard_BK1001.jpg", downloads().get(0).getUri().toString());
        assertEquals(inDownloads("jobcard_BK1001.jpg"), downloads().get(0).getDestination().getPath());
        assertEquals(app().getString(R.string.base_url) + "files/invoice_BK1001.txt", downloads().get(1).getUri().toString());
        assertEquals(inDownloads("invoice_BK1001.txt"), downloads().get(1).getDestination().getPath());

        String order = book(car, "4");
        // File paths with .. segments are not downloaded: after tapping both buttons on this
        // booking, the count is still the two from before.
        server.setOrderFiles(order, "../jobcard.jpg", "../../Android/invoice.txt");
        activity = track(order);
        activity.findViewById(R.id.btn_job).performClick();
        activity.findViewById(R.id.btn_invoice).performClick();
        assertEquals(2, downloads().size());

        order = book(car, "3");
        // With no files set on the order, the job button only shows a toast.
        server.setOrderFiles(order, null, null);
        track(order).findViewById(R.id.btn_job).performClick();
        assertEquals("No Job Card Available", ShadowToast.getTextOfLatestToast());
    }
}
