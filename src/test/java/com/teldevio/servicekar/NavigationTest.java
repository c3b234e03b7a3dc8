/*
 * Checks BaseActivity's navigation by pressing each entry point and reading the intent it starts
 * through started, which also requires the target to resolve in the app's manifest. Bottom bar
 * items, drawer items and their expected screens sit in parallel arrays walked by index, and
 * logout must only ask. The drawer's slide is animated, so settle advances the main looper and the
 * drawer's scroll by hand before back is pressed, and a last test hosts NavigationAdapter in a
 * bare RecyclerView to check its rows and click callback.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.teldevio.servicekar.activities.BaseActivity;
import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.activities.HelpAndSupportActivity;
import com.teldevio.servicekar.activities.NotificationActivity;
import com.teldevio.servicekar.activities.PreviousBookingActivity;
import com.teldevio.servicekar.adapter.NavigationAdapter;
import com.teldevio.servicekar.fragments.AccountFragment;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.MyCarFragment;
import com.teldevio.servicekar.fragments.ReferralFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 5 (navigation): the bottom bar, the drawer, the alert icon and back in BaseActivity. */
public class NavigationTest extends AppTestCase {

    /** The screen the activity started last: registered in the manifest, named as expected. */
    private static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // resolveActivity returns null when no manifest activity matches, which catches a screen
        // class that exists but was never registered.
        assertNotNull(screen.getSimpleName() + " is not registered",
                app().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void everyBottomBarItemOpensItsScreenWithItsTitle() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int[] items = {R.id.action_home, R.id.action_search, R.id.my_car, R.id.action_referral, R.id.action_account};
        Class<?>[] screens = {HomeFragment.class, PreviousBookingActivity.class, MyCarFragment.class,
                ReferralFragment.class, AccountFragment.class};
        int[] titles = {R.string.menu_home, R.string.menu_search, R.string.menu_my_car, R.string.menu_referral,
                R.string.menu_account};
        // Index i pairs each item with its screen and title string, so the three arrays must stay
        // in the same order; the title arrives as the started intent's title extra.
        for (int i = 0; i < items.length; i++) {
            click(base, items[i]);
            Intent intent = started(base, screens[i]);
            assertEquals(base.getString(titles[i]), String.valueOf(intent.getCharSequenceExtra("title")));
        }
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndLogoutAsksFirst() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NavigationView drawerMenu = base.findViewById(R.id.navig);
        int[] items = {R.id.nav_home, R.id.my_vehicle, R.id.your_booking, R.id.your_profile, R.id.help_n_support};
        Class<?>[] screens = {HomeFragment.class, MyCarFragment.class, BookingHistoryActivity.class,
                AccountFragment.class, HelpAndSupportActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawerMenu.getMenu().performIdentifierAction(items[i], 0);
            started(base, screens[i]);
        }

        // Logout opens a confirmation dialog instead of a screen; the dialog is left unanswered
        // here, so nothing may be started.
        drawerMenu.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to logout?", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(base).getNextStartedActivity());
    }

    @Test
    public void theAlertIconOpensNotifications() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        click(base, R.id.iv_alert);
        started(base, NotificationActivity.class);
    }

    /** Robolectric draws no frames: runs the drawer's slide as its drawn frames would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms advance the looper about 960 ms, roughly a second at 60 frames per
        // second, with computeScroll moving the drawer one frame each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeavingTheScreen() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DrawerLayout drawer = base.findViewById(R.id.drawerLayout);
        click(base, R.id.more);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back only closes the open drawer and the screen stays; the second, with the
        // drawer shut, finishes it.
        base.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(base.isFinishing());

        base.onBackPressed();
        assertTrue(base.isFinishing());
    }

    @Test
    public void navigationAdapterShowsItsRowsAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<String> clicks = new ArrayList<>();
        // Names and icons are parallel: row 0 is Home with ic_nav_item and row 1 is Help with
        // ic_close; the listener records each tap as name@position.
        list.setAdapter(new NavigationAdapter(activity, Arrays.asList("Home", "Help"),
                new int[]{R.drawable.ic_nav_item, R.drawable.ic_close},
                (name, position) -> clicks.add(name + "@" + position)));
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out both rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Help", ((TextView) second.findViewById(R.id.nav)).getText().toString());
        assertNotNull(((ImageView) second.findViewById(R.id.imageView3)).getDrawable());

        second.performClick();
        // This tap lands on the row's text view rather than the row itself, and must still report
        // Home at position 0, after Help at 1.
        list.getChildAt(0).findViewById(R.id.nav).performClick();
        assertEquals(Arrays.asList("Help@1", "Home@0"), clicks);
    }
}
