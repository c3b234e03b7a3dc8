/*
 * Checks where the app's launcher activity leads. Without a login it shows the mobile field and
 * the login button. With a saved login for a user who has a vehicle, it starts HomeFragment and
 * finishes itself, and home then shows the user's name and vehicle. For a user without a vehicle
 * it starts VehicleInfoActivity.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.teldevio.servicekar.activities.VehicleInfoActivity;
import com.teldevio.servicekar.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the launcher opens the login screen, or goes on to home with a saved login. */
public class StartTest extends AppTestCase {

    private Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher is found from the package manager's launch intent rather than named, so the
        // tests follow whatever the manifest declares. The class is loaded and narrowed to
        // Activity so Robolectric can build it with that same intent.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Activity activity = launch();
        assertTrue(activity.findViewById(R.id.edit_mobile).isShown());
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void savedLoginOpensHomeWithTheUsersProfile() throws Exception {
        addCustomer();
        loginAs("9876543210");
        Activity launcher = launch();
        Intent next = waitForStarted(launcher);
        assertEquals(HomeFragment.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        HomeFragment home = Robolectric.buildActivity(HomeFragment.class, next).setup().get();
        TextView name = home.findViewById(R.id.tv_header_name);
        // The header name arrives asynchronously, so the test polls for it and reads the vehicle
        // name only after it appears.
        waitFor(() -> "Asha Rao".equals(name.getText().toString()));
        assertEquals("Swift", ((TextView) home.findViewById(R.id.text_vehicle_name)).getText().toString());
    }

    @Test
    public void savedLoginWithoutVehicleOpensVehicleEntry() throws Exception {
        server.addUser("Ravi Kumar", "9123456789", "ravi@example.com");
        loginAs("9123456789");
        Intent next = waitForStarted(launch());
        assertEquals(VehicleInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
