/*
 * Drives the sign-up screen under Robolectric along three paths. A filled form is submitted, and
 * the test follows the started intent to the OTP screen, checking the mobile extra, the toast and
 * the OTP the server object recorded. Each field is broken in turn to check its refusal message.
 * The Google path runs from the intro screen's button, through the sign-in screen's result, to a
 * pre-filled sign-up that ends on vehicle entry. Every test reads the server object's state after
 * the UI steps to confirm what was or was not registered.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.gson.Gson;
import com.teldevio.servicekar.activities.AppIntroActivity;
import com.teldevio.servicekar.activities.OtpVerifyActivity;
import com.teldevio.servicekar.activities.SignUpActivity;
import com.teldevio.servicekar.activities.VehicleInfoActivity;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 3: sign-up of a new account (-> OTP screen) and the completion of a Google sign-in. */
public class SignUpTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a set-up SignUpActivity from an intent carrying userMobile and fills name, email and
     * both password fields with matching valid values. The phone field is not typed here, so the
     * tests rely on the screen taking it from that extra.
     */
    private static SignUpActivity filledSignUp() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(app(), SignUpActivity.class).putExtra("userMobile", "9123456789")).setup().get();
        type(signUp, R.id.signup_name, "Ravi Kumar");
        type(signUp, R.id.signup_email, "ravi@example.com");
        type(signUp, R.id.signup_password, "secret1");
        type(signUp, R.id.signup_confirm_pass, "secret1");
        return signUp;
    }

    @Test
    public void newAccountGoesToTheOtpScreen() {
        SignUpActivity signUp = filledSignUp();
        click(signUp, R.id.signup_Button);
        // The OTP screen must be the next activity, and it must receive the same number as its
        // userMobile extra.
        Intent next = waitForStarted(signUp);
        assertEquals(OtpVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9123456789", next.getStringExtra("userMobile"));
        waitForToast("Registered successfully. OTP sent to 9123456789");
        // Building the OTP activity from the captured intent checks that it shows the number it
        // was handed.
        OtpVerifyActivity otp = Robolectric.buildActivity(OtpVerifyActivity.class, next).setup().get();
        assertEquals("9123456789", ((TextView) otp.findViewById(R.id.textView_number)).getText().toString());
        // The server must hold a four-digit OTP for this number, which shows that the registration
        // request went out.
        assertTrue(server.lastOtp("9123456789").matches("\\d{4}"));
    }

    @Test
    public void eachInvalidFieldIsRefusedWithItsMessage() {
        SignUpActivity signUp = filledSignUp();
        // Each row holds a field id, a bad value, the good value to restore and the expected
        // toast. A nine-digit phone and a confirm password that differs from the password get the
        // same messages as empty fields.
        Object[][] cases = {
                {R.id.signup_name, "", "Ravi Kumar", "Please enter your name"},
                {R.id.signup_phone, "", "9123456789", "Please enter your phone no"},
                {R.id.signup_phone, "912345678", "9123456789", "Please enter your phone no"},
                {R.id.signup_email, "", "ravi@example.com", "Please enter your email"},
                {R.id.signup_password, "", "secret1", "Please enter your password"},
                {R.id.signup_confirm_pass, "", "secret1", "Please enter your password"},
                {R.id.signup_confirm_pass, "secret2", "secret1", "Please enter your password"}};
        // Only one field is broken at a time, so the rest of the form stays valid and only that
        // field's check can fire. The good value is typed back before the next row, and the toast
        // record is reset so each row starts without the previous message.
        for (Object[] c : cases) {
            type(signUp, (int) c[0], (String) c[1]);
            click(signUp, R.id.signup_Button);
            waitForToast((String) c[3]);
            type(signUp, (int) c[0], (String) c[2]);
            ShadowToast.reset();
        }
        // After all seven refusals nothing was started and the server holds no OTP for the number,
        // so no submit reached registration.
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertNull(server.lastOtp("9123456789"));
    }

    @Test
    public void googleSignInCompletesSignUpWithTheMobileNumber() throws Exception {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        // The intro screen's Google button must launch the Play services SignInActivity; its
        // request intent is kept so the result can later be delivered against it.
        click(intro, R.id.bt_google_login);
        Intent request = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), request.getComponent().getClassName());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, request).setup().get();
        // The sign-in form is reached by position: the first child of the content view holds the
        // name field, the email field and then the submitting control.
        ViewGroup form = (ViewGroup) signIn.findViewById(android.R.id.content);
        form = (ViewGroup) form.getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Meera Nair");
        ((EditText) form.getChildAt(1)).setText("meera@example.com");
        form.getChildAt(2).performClick();
        // Submitting must finish the sign-in activity; its result code and intent are then handed
        // to the intro activity as the reply to the original request.
        assertTrue(signIn.isFinishing());
        shadowOf(intro).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());

        // The intro screen must answer that result by opening SignUpActivity flagged with
        // isGoogle, pre-filled with the name and email typed in sign-in.
        Intent next = waitForStarted(intro);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isGoogle", false));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        assertEquals("Meera Nair", ((EditText) signUp.findViewById(R.id.signup_name)).getText().toString());
        assertEquals("meera@example.com", ((EditText) signUp.findViewById(R.id.signup_email)).getText().toString());
        // On the Google path only the phone and both passwords are entered by hand.
        type(signUp, R.id.signup_phone, "9988776655");
        type(signUp, R.id.signup_password, "secret1");
        type(signUp, R.id.signup_confirm_pass, "secret1");
        click(signUp, R.id.signup_Button);

        // Unlike plain sign-up, this path skips the OTP screen and lands on vehicle entry.
        assertEquals(VehicleInfoActivity.class.getName(), waitForStarted(signUp).getComponent().getClassName());
        waitForToast("Profile updated successfully");
        // ISUPDATE stays false, and the stored USERID must equal the userId of the account the
        // server reports for the new phone, which carries the Google name.
        assertFalse(Preferences.getBoolean(app(), ConstantValue.ISUPDATE));
        LoginResult account = new Gson().fromJson(server.loginJson("9988776655"), LoginResult.class);
        assertEquals(Preferences.getString(app(), ConstantValue.USERID), account.getUserId());
        assertEquals("Meera Nair", account.getName());
    }
}
