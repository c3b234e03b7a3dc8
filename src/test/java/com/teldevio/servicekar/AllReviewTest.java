/*
 * Checks one garage's reviews, from the booking screen to the review list. Two delivered bookings
 * of the usual customer at garage 5 are rated first. The booking screen's link must then count 2,
 * and the review screen must list both, each as reviewer name and review text, with the later
 * review first.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.activities.AllReviewActivity;
import com.teldevio.servicekar.activities.BookServiceActivity;
import com.teldevio.servicekar.model.Login.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 10: a garage's reviews, counted on the booking screen and listed on the reviews screen. */
@Config(shadows = GeocoderShadow.class, qualifiers = "h1600dp")
public class AllReviewTest extends AppTestCase {

    @Test
    public void theReviewsLinkListsTheGaragesReviews() throws Exception {
        String user = addCustomer();
        // A user at 18.52, 73.85 in Pune gets garage 5 as the first garage; its schedule is open
        // on all days with no closed dates.
        server.setUserLocation(user, 18.52, 73.85);
        server.setGarageSchedule("5", BookingSteps.ALL_DAYS, new ArrayList<>());
        LoginResult login = loginAs("9876543210");
        String vehicle = login.getVehicles().get(0).getVehicleId();
        // Each call creates and rates one delivered booking, giving the garage two reviews from
        // the same customer.
        BookingSteps.rateADeliveredBooking("9876543210", "5", vehicle, 5, "Quick and tidy service");
        BookingSteps.rateADeliveredBooking("9876543210", "5", vehicle, 4, "Fair price");
        Intent intent = BookingSteps.bookingIntentForFirstGarage("Shivajinagar, Pune 411005");
        BookServiceActivity booking = Robolectric.buildActivity(BookServiceActivity.class, intent).setup().get();
        TextView link = booking.findViewById(R.id.tv_real_review);
        // The count arrives in a later reply on the main looper, so it is awaited instead of read
        // at once.
        waitFor(() -> link.getText().toString().equals("2 Reviews"));

        link.performClick();
        Intent next = waitForStarted(booking);
        assertEquals(AllReviewActivity.class.getName(), next.getComponent().getClassName());
        AllReviewActivity reviews = Robolectric.buildActivity(AllReviewActivity.class, next).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rv_review_list);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read; the h1600dp qualifier on the class makes the screen
        // tall enough for every row to be a child.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText() + ": "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_review)).getText());
        }
        assertEquals(Arrays.asList("Asha Rao: Fair price", "Asha Rao: Quick and tidy service"), rows);

        click(reviews, R.id.iv_back);
        // The back icon finishes the review screen.
        assertTrue(reviews.isFinishing());
    }
}
