/*
 * Builds the forgot-password screen through its full Robolectric lifecycle and checks that its
 * mobile number input and submit button are visible, with the button labelled by the app's submit
 * string.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.teldevio.servicekar.activities.ForgotPasswordActvity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6 (forgot password): the screen opens with its mobile number field and submit button. */
public class ForgotPasswordTest extends AppTestCase {

    @Test
    public void opensWithItsForm() {
        ForgotPasswordActvity screen = Robolectric.buildActivity(ForgotPasswordActvity.class).setup().get();

        // isShown also needs every ancestor to be visible, so this fails if the form's container
        // is hidden.
        assertTrue(screen.findViewById(R.id.textinput).isShown());
        Button submit = screen.findViewById(R.id.forgot_submit_button);
        assertTrue(submit.isShown());
        assertEquals(screen.getString(R.string.submit), submit.getText().toString());
    }
}
