/*
 * Walks the login path screen by screen: submitNumber types a number on the intro screen and
 * returns the intent it starts, otpScreen builds the OTP screen from that intent, and enterOtp
 * types a code and presses verify. The codes come from the test server's record of the last OTP
 * sent to a number, and each success is checked both by the next screen started and by the login
 * values saved in Preferences.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevio.servicekar.activities.AppIntroActivity;
import com.teldevio.servicekar.activities.OtpVerifyActivity;
import com.teldevio.servicekar.activities.SignUpActivity;
import com.teldevio.servicekar.activities.VehicleInfoActivity;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: mobile number -> OTP screen -> verified login saved -> home or vehicle entry; unknown numbers go to sign-up. */
public class LoginTest extends AppTestCase {

    private static Intent submitNumber(String mobile) {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ((EditText) intro.findViewById(R.id.edit_mobile)).setText(mobile);
        click(intro, R.id.btn_login);
        // Returns the intent of the screen the intro starts once the server has answered the
        // number.
        return waitForStarted(intro);
    }

    private static OtpVerifyActivity otpScreen(Intent intent) {
        return Robolectric.buildActivity(OtpVerifyActivity.class, intent).setup().get();
    }

    /**
     * The whole code goes into otp_value1, the first OTP field.
     */
    private static void enterOtp(Activity otpScreen, String otp) {
        ((EditText) otpScreen.findViewById(R.id.otp_value1)).setText(otp);
        click(otpScreen, R.id.btn_verify);
    }

    @Test
    public void knownNumberLogsInWithTheOtpAndOpensHome() throws Exception {
        String userId = addCustomer();
        Intent intent = submitNumber("9876543210");
        assertEquals(OtpVerifyActivity.class.getName(), intent.getComponent().getClassName());
        waitForToast("OTP sent to 9876543210");

        OtpVerifyActivity otp = otpScreen(intent);
        assertEquals("9876543210", ((TextView) otp.findViewById(R.id.textView_number)).getText().toString());
        enterOtp(otp, server.lastOtp("9876543210"));
        Intent next = waitForStarted(otp);
        assertEquals(HomeFragment.class.getName(), next.getComponent().getClassName());

        assertTrue(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
        assertEquals(userId, Preferences.getString(app(), ConstantValue.USERID));
        LoginResult saved = Preferences.readObject(app(), ConstantValue.KEY_LOGIN_DATA);
        // The token saved on its own and the one inside the saved login object must be the same
        // value.
        assertEquals(Preferences.getString(app(), ConstantValue.TOKEN), saved.getToken());
        // The saved token is one the server accepts: home loads the profile with it.
        HomeFragment home = Robolectric.buildActivity(HomeFragment.class, next).setup().get();
        TextView name = home.findViewById(R.id.tv_header_name);
        // The header name appears only after home's profile request succeeds with the saved token.
        waitFor(() -> "Asha Rao".equals(name.getText().toString()));
    }

    @Test
    public void userWithoutVehicleGoesOnToVehicleEntry() {
        server.addUser("Ravi Kumar", "9123456789", "ravi@example.com");
        // Opening the OTP screen straight from an intent with the userMobile extra skips the intro
        // screen, so no OTP exists until Resend sends one.
        OtpVerifyActivity otp = otpScreen(new Intent(app(), OtpVerifyActivity.class).putExtra("userMobile", "9123456789"));
        click(otp, R.id.textView6); // "Resend OTP"
        waitForToast("OTP sent to 9123456789");
        enterOtp(otp, server.lastOtp("9123456789"));
        assertEquals(VehicleInfoActivity.class.getName(), waitForStarted(otp).getComponent().getClassName());
        assertTrue(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
        // The login flag is set even though this user goes on to vehicle entry instead of home.
        assertFalse(Preferences.getBoolean(app(), ConstantValue.ISUPDATE));
    }

    @Test
    public void wrongOrShortOtpIsRefused() {
        addCustomer();
        OtpVerifyActivity otp = otpScreen(submitNumber("9876543210"));
        String right = server.lastOtp("9876543210");
        // The wrong code only has to differ from the real one: if the server sent 1234 the test
        // enters 4321, otherwise it enters 1234.
        String wrong = right.equals("1234") ? "4321" : "1234";
        enterOtp(otp, wrong);
        waitForToast("Invalid OTP");
        // A code cut to three characters, e.g. 123 from 1234, gets its own message, distinct from
        // the one for a wrong code.
        enterOtp(otp, right.substring(0, 3));
        waitForToast("Please enter valid OTP");
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(Preferences.getBoolean(app(), ConstantValue.ISLOGIN));
    }

    @Test
    public void numberUnderTenDigitsIsRefused() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ((EditText) intro.findViewById(R.id.edit_mobile)).setText("987654321");
        // Nine digits, one short of ten, must be refused on the screen with nothing started.
        click(intro, R.id.btn_login);
        waitForToast("Please enter valid mobile number");
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void unknownNumberGoesToSignUpWithTheNumberFilled() {
        Intent intent = submitNumber("9123456789");
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        assertEquals("9123456789", ((EditText) signUp.findViewById(R.id.signup_phone)).getText().toString());
        // No OTP is on record for the unknown number, so sign-up is reached without one being
        // sent.
        assertNull(server.lastOtp("9123456789"));
    }
}
