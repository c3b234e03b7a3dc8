/*
 * Logs a stored customer in, opens the home screen and reads its header and vehicle card once the
 * profile request to the test server answers. The cases cover the first listed vehicle winning,
 * the card clearing when a resume reloads a profile with no vehicle, a response held until after
 * the screen is destroyed, a token the server refuses, and the screen's two action buttons.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldevio.servicekar.activities.SelectNearByGarageActivity;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.TestScheduler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Job 5 (home): the profile and first vehicle after user/home, and the two home buttons. */
public class HomeTest extends AppTestCase {

    private static String text(HomeFragment home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndTheFirstVehicle() throws Exception {
        String userId = addCustomer();
        // This second vehicle is added after the customer's own Swift, so the assertions below
        // show that the card takes the first vehicle, not the last.
        server.addVehicle(userId, "2 wheeler", "Honda", "Activa", "Diesel", "MH12XY9999", "Mumbai");
        server.setUserRating(userId, "4.0");
        loginAs("9876543210");

        HomeFragment home = openHome();

        assertEquals("Asha Rao", text(home, R.id.tv_header_name));
        // The rating string 4.0 set on the server must reach the rating bar as the float 4.0,
        // within 0.01.
        assertEquals(4.0f, ((RatingBar) home.findViewById(R.id.rating_user)).getRating(), 0.01f);
        assertEquals("Swift", text(home, R.id.text_vehicle_name));
        assertEquals("Petrol", text(home, R.id.text_fuel_type));
        assertEquals("MH12AB1234", text(home, R.id.tv_plate_no));
        assertEquals("Pune", text(home, R.id.text_location));
    }

    @Test
    public void vehicleFieldsAreClearedOnResumeOnceTheUserHasNoVehicle() throws Exception {
        String userId = addCustomer();
        loginAs("9876543210");
        ActivityController<HomeFragment> controller = Robolectric.buildActivity(HomeFragment.class).setup();
        HomeFragment home = controller.get();
        waitFor(() -> text(home, R.id.text_vehicle_name).equals("Swift"));

        // The car is deleted elsewhere (my cars); coming back to home reloads the profile.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "1");
        // The delete goes straight through the API with vehicle id 1 and the user id, outside the
        // home screen, so only the resume below can notice the change.
        RequestBody customer = RequestBody.create(MediaType.parse("text/plain"), userId);
        assertTrue(ApiClient.getRetrofitClientForAuth(app()).create(ApiInterface.class)
                .deleteVehicle(id, customer).blockingFirst().getStatus());
        // Pause then resume on the same controller keeps the same screen, so the emptied fields
        // show that resuming reloads the profile rather than creating the screen again.
        controller.pause().resume();

        waitFor(() -> text(home, R.id.text_vehicle_name).isEmpty());
        assertEquals("", text(home, R.id.text_fuel_type));
        assertEquals("", text(home, R.id.tv_plate_no));
        assertEquals("", text(home, R.id.text_location));
        assertEquals("Asha Rao", text(home, R.id.tv_header_name));
    }

    @Test
    public void aProfileAnsweredAfterHomeIsClosedTouchesNothing() throws Exception {
        addCustomer();
        loginAs("9876543210");
        // Requests are held on this scheduler and run only at triggerActions, which lets the
        // answer arrive after the screen has been destroyed.
        TestScheduler requests = holdRequests();
        ActivityController<HomeFragment> controller = Robolectric.buildActivity(HomeFragment.class).setup();

        controller.pause().stop().destroy();
        requests.triggerActions();
        // Idling the main looper runs any callback the late response posted, so a crash from
        // touching the destroyed screen happens before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsShowsItsRefusal() throws Exception {
        addCustomer();
        loginAs("9876543210");
        // Overwriting only the saved token keeps the login flag set, so home still asks for the
        // profile and the server's 401 reaches the user as a toast.
        Preferences.saveString(app(), ConstantValue.TOKEN, "stale");

        Robolectric.buildActivity(HomeFragment.class).setup();

        waitForToast("HTTP 401 Unauthorized");
    }

    @Test
    public void bookYourServiceOpensTheGarageScreen() throws Exception {
        addCustomer();
        loginAs("9876543210");
        HomeFragment home = openHome();

        click(home, R.id.book_your_service);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectNearByGarageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void scheduleWashShowsItsDialogAndOkClosesIt() throws Exception {
        addCustomer();
        loginAs("9876543210");
        HomeFragment home = openHome();

        click(home, R.id.schedule_wash);

        // getLatestDialog returns the most recently shown dialog, which is the one the wash button
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.btnOk)).isShown());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }
}
