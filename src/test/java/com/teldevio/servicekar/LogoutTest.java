/*
 * Logs a customer in, waits for home to show the profile, then chooses logout in the drawer and
 * confirms its dialog. Success is checked on the device, where the intro screen opens and the
 * login flag clears, and on the server, where the old token must now be refused; a logout the
 * server refuses must leave home open and the user logged in.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.teldevio.servicekar.activities.AppIntroActivity;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.Preferences;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: logout from the drawer (BaseActivity.logout). */
public class LogoutTest extends AppTestCase {

    /** Home for the saved login, once its profile has loaded. */
    private static HomeFragment home() {
        HomeFragment home = Robolectric.buildActivity(HomeFragment.class).setup().get();
        TextView name = home.findViewById(R.id.tv_header_name);
        waitFor(() -> "Asha Rao".equals(name.getText().toString()));
        return home;
    }

    /** The drawer's logout item, then Yes in its dialog. */
    private static void logOut(HomeFragment home) {
        ((NavigationView) home.findViewById(R.id.navig)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The dialog's message is checked before Yes is pressed, so a different dialog from the
        // drawer item fails here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int homeStatusWith(String token) throws Exception {
        // A plain HTTP request outside the app's API client, so only the given token decides
        // whether user/home accepts it.
        HttpURLConnection c = (HttpURLConnection) new URL(app().getString(R.string.base_url) + "user/home").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void drawerLogoutEndsTheSessionAndOpensTheIntroScreen() throws Exception {
        addCustomer();
        LoginResult login = loginAs("9876543210");
        HomeFragment home = home();
        logOut(home);
        Intent next = waitForStarted(home);
        assertEquals(AppIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
        // A 401 for the token from before logout shows the session ended on the server, not just
        // in local Preferences.
        assertEquals(401, homeStatusWith(login.getToken()));
    }

    @Test
    public void logoutTheServerRefusesKeepsTheUserLoggedIn() throws Exception {
        addCustomer();
        loginAs("9876543210");
        HomeFragment home = home();
        // The server restarts and no longer knows the saved token.
        server.reset();
        logOut(home);
        // Waits until the latest dialog has closed before checking that no screen started and the
        // login flag is still set.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertTrue(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
    }
}
