/*
 * Robolectric tests of the account screen against the stub backend started by AppTestCase. The
 * first test reaches the screen the way a user does, through home, so the header shows the profile
 * that home cached; the others build the screen directly. Sign-out is checked both in the saved
 * login flag and at the backend, which must stop accepting the old token.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldevio.servicekar.activities.AppIntroActivity;
import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.activities.MyProfileActivity;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.AccountFragment;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.fragments.ReferralFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 6 (account): the cached profile in the header, the app version, the rows and sign-out. */
public class AccountTest extends AppTestCase {

    /**
     * Reads the current text of a TextView on the account screen, by id.
     */
    private static String text(AccountFragment account, int id) {
        return ((TextView) account.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileHomeLoadedAndTheAppVersion() throws Exception {
        // The usual customer, Asha Rao with one car; the returned id is used to set her rating at
        // the backend.
        String userId = addCustomer();
        server.setUserRating(userId, "3.5");
        loginAs("9876543210");
        // openHome returns only once the profile is cached, and the account header is filled from
        // that cache.
        HomeFragment home = openHome();

        click(home, R.id.action_account);
        // follow builds whatever screen home started, so an unexpected screen fails at this
        // assignment.
        AccountFragment account = follow(home);

        assertEquals("Asha Rao", text(account, R.id.tv_header_name));
        // The 3.5 set at the backend must reach the RatingBar; 0.01 is the float tolerance.
        assertEquals(3.5f, ((RatingBar) account.findViewById(R.id.rating_user)).getRating(), 0.01f);
        // The version text is a fixed string here, so a change of the app's version must be
        // mirrored in this assertion.
        assertEquals("App Version : 1.0.3", text(account, R.id.tv_version));
        assertEquals(account.getString(R.string.menu_account), text(account, R.id.tv_title));
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Built with no login and no cached profile, because only the screen each row starts is
        // checked.
        AccountFragment account = Robolectric.buildActivity(AccountFragment.class).setup().get();
        int[] rows = {R.id.ll_profile, R.id.ll_vehicle, R.id.ll_refer, R.id.ll_booking};
        Class<?>[] screens = {MyProfileActivity.class, MyCarFragment.class, ReferralFragment.class,
                BookingHistoryActivity.class};
        // Rows and screens pair by index; getNextStartedActivity takes each intent off the queue,
        // so every iteration sees only its own click's intent.
        for (int i = 0; i < rows.length; i++) {
            click(account, rows[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signOutAsksAndOnYesLogsOut() throws Exception {
        addCustomer();
        // The returned login's token is needed at the end to ask the backend directly.
        LoginResult login = loginAs("9876543210");
        AccountFragment account = Robolectric.buildActivity(AccountFragment.class).setup().get();

        click(account, R.id.ll_sign_out);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the dismissal caused by the click has run before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // Declining keeps the user logged in.
        assertTrue(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));

        click(account, R.id.ll_sign_out);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // waitForStarted keeps idling the main looper until the intro screen has been started,
        // since logging out does not finish within the click.
        assertEquals(AppIntroActivity.class.getName(), waitForStarted(account).getComponent().getClassName());
        assertTrue(account.isFinishing());
        assertFalse(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
        // The old token, sent as a Bearer header to user/home, must now be refused with 401, which
        // shows the backend session ended and not just the local flag.
        Request home = new Request.Builder().url(app().getString(R.string.base_url) + "user/home")
                .header("Authorization", "Bearer " + login.getToken()).build();
        assertEquals(401, new OkHttpClient().newCall(home).execute().code());
    }
}
