/*
 * Opens ReferralFragment through the home screen's referral tab after logging in. It checks the
 * code and texts shown and the intents the share buttons start. The referral code comes from the
 * profile held in UserSingleInstance, so the view is compared against that rather than a fixed
 * value. Sharing builds a plain-text ACTION_SEND. The WhatsApp button targets that app's package
 * and shows a toast when no installed activity can take the intent.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.fragments.ReferralFragment;
import com.teldevio.servicekar.utils.UserSingleInstance;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 6 (referral): code and amounts from the profile home loaded; share and WhatsApp. */
public class ReferralTest extends AppTestCase {

    /**
     * The text that every share button is expected to put in EXTRA_TEXT.
     */
    private static final String SHARE_TEXT =
            "Hey check out Service Kar at: https://play.google.com/store/apps/details?id=com.teldevio.servicekar";

    private static String text(ReferralFragment referral, int id) {
        return ((TextView) referral.findViewById(id)).getText().toString();
    }

    private static ReferralFragment openReferral() throws Exception {
        addCustomer();
        loginAs("9876543210");
        HomeFragment home = openHome();
        click(home, R.id.action_referral);
        return follow(home);
    }

    @Test
    public void showsTheCodeAndAmountsOfTheProfile() throws Exception {
        ReferralFragment referral = openReferral();

        String code = UserSingleInstance.getInstance().getProfileResult().getProfile().getReferralId();
        // Only the code's form is fixed: the prefix "SK" followed by six characters from A to Z
        // and 2 to 9.
        assertTrue(code, code.matches("SK[A-Z2-9]{6}"));
        assertEquals(code, text(referral, R.id.tv_referral_code));
        assertEquals("0", text(referral, R.id.tv_earning));
        assertEquals("Earn Rs.100 for Every friend you refer", text(referral, R.id.tv_earn_title));
        assertEquals("Get a friend to start using ServiceKar App today and earn Rs.100 when they complete their "
                + "first service", text(referral, R.id.tv_earn_title_des));
    }

    @Test
    public void shareAndReferAFriendOfferTheAppLink() throws Exception {
        ReferralFragment referral = openReferral();
        // Both buttons are expected to start the same send intent.
        for (int id : new int[]{R.id.iv_share, R.id.refer_cotact}) {
            click(referral, id);
            Intent share = shadowOf(referral).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // No package is set, so the intent is open to any app that handles plain-text sends.
            assertNull(share.getPackage());
            assertEquals(SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void whatsAppSharesThereOrSaysItIsMissing() throws Exception {
        ReferralFragment referral = openReferral();
        // With activity checking on, starting an intent that no activity resolves fails as it
        // would on a device. That failure is what leads to the "not installed" toast.
        shadowOf(app()).checkActivities(true);

        click(referral, R.id.iv_whats_app);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(referral).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        // Registering an activity in the WhatsApp package with a matching send filter makes the
        // package-bound intent resolve, so the second tap starts it.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(whatsApp, send);

        click(referral, R.id.iv_whats_app);
        Intent shared = shadowOf(referral).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(SHARE_TEXT, shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
