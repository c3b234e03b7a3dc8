/*
 * Covers MyProfileActivity and EditProfileActivity. It checks reaching the profile from the home
 * screen's account tab, the notifications and sign-out rows, and editing the name, including
 * refusal of an empty one. Each test first logs in a seeded customer. openProfile waits for the
 * name to load, because the profile views start empty until the server answers. After a successful
 * edit, pausing and resuming the profile screen makes it show the new name.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.teldevio.servicekar.activities.EditProfileActivity;
import com.teldevio.servicekar.activities.MyProfileActivity;
import com.teldevio.servicekar.activities.NotificationActivity;
import com.teldevio.servicekar.fragments.AccountFragment;
import com.teldevio.servicekar.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 6 (my profile, edit profile): the profile shown, its rows, and the name saved and shown. */
public class ProfileTest extends AppTestCase {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle later,
     * for example pause and resume.
     */
    private static ActivityController<MyProfileActivity> openProfile() {
        ActivityController<MyProfileActivity> controller = Robolectric.buildActivity(MyProfileActivity.class).setup();
        waitFor(() -> !text(controller.get(), R.id.tv_profile_name).isEmpty());
        return controller;
    }

    @Test
    public void accountOpensTheProfileWithNameNumberAndLocation() throws Exception {
        addCustomer();
        loginAs("9876543210");
        HomeFragment home = openHome();
        click(home, R.id.action_account);
        // follow hands back the screen opened by the preceding tap, here the account fragment and
        // then the profile activity.
        AccountFragment account = follow(home);

        click(account, R.id.ll_profile);
        MyProfileActivity profile = follow(account);

        waitFor(() -> text(profile, R.id.tv_profile_name).equals("Asha Rao"));
        assertEquals("9876543210", text(profile, R.id.tv_profile_no));
        assertEquals("Pune", text(profile, R.id.tv_location));
        assertEquals("Asha Rao", text(profile, R.id.tv_header_name));
    }

    @Test
    public void notificationsRowOpensThemAndSignOutAsks() throws Exception {
        addCustomer();
        loginAs("9876543210");
        MyProfileActivity profile = openProfile().get();

        click(profile, R.id.ll_notification);
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Signing out only asks for confirmation here: the test checks the dialog's message and
        // never answers it.
        click(profile, R.id.ll_sign_out);
        assertEquals("Do you want to logout?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void editedNameIsSavedAndShownOnReturn() throws Exception {
        addCustomer();
        loginAs("9876543210");
        ActivityController<MyProfileActivity> profile = openProfile();

        click(profile.get(), R.id.ll_edit_profile);
        EditProfileActivity edit = follow(profile.get());
        EditText name = edit.findViewById(R.id.ed_name);
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("9876543210", text(edit, R.id.ed_mobile));
        // The mobile number is shown but disabled, so only the name can be changed.
        assertFalse(edit.findViewById(R.id.ed_mobile).isEnabled());

        name.setText("Asha Kulkarni");
        click(edit, R.id.btn_update);
        waitForToast("Profile updated successfully");
        // A successful update shows the toast and closes the edit screen.
        assertTrue(edit.isFinishing());

        // Pausing and resuming the profile screen is enough for it to show the saved name, which
        // the server now holds.
        profile.pause().resume();
        waitFor(() -> text(profile.get(), R.id.tv_profile_name).equals("Asha Kulkarni"));
    }

    @Test
    public void anEmptyNameIsRefusedAndNotSent() throws Exception {
        addCustomer();
        loginAs("9876543210");
        openProfile();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        ((EditText) edit.findViewById(R.id.ed_name)).setText("   ");
        click(edit, R.id.btn_update);

        assertEquals("Please enter your name", ((TextInputLayout) edit.findViewById(R.id.tl_name)).getError());
        assertFalse(edit.isFinishing());
        // The server's login data still holds the old name, so the refused form sent nothing.
        assertTrue(server.loginJson("9876543210").contains("\"name\":\"Asha Rao\""));
    }
}
