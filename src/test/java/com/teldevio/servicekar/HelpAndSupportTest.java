/*
 * Drives the help and support form through its send button and checks the result in three places:
 * the error set on each field, whether the screen started anything or began finishing, and the
 * text the test server wrote to its log file. A refused form must leave the screen open and the
 * log without its text, while a valid one must reach the log and close the screen on the main
 * thread with an intent back to home.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.teldevio.servicekar.activities.HelpAndSupportActivity;
import com.teldevio.servicekar.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 6 (help & support): the form's four validations, and a valid form sent and home again. */
public class HelpAndSupportTest extends AppTestCase {

    private static EditText field(HelpAndSupportActivity help, int id) {
        return help.findViewById(id);
    }

    private static void fill(HelpAndSupportActivity help, String name, String email, String phone, String message) {
        field(help, R.id.etFullName).setText(name);
        field(help, R.id.etEmailId).setText(email);
        field(help, R.id.etContactNo).setText(phone);
        field(help, R.id.etMessage).setText(message);
    }

    /**
     * Reads the whole server log as UTF-8 on each call, so a check sees every request logged up to
     * that moment.
     */
    private static String serverLog() throws Exception {
        return new String(Files.readAllBytes(server.logFile()), StandardCharsets.UTF_8);
    }

    @Test
    public void eachBadFieldIsRefusedWithItsMessageAndNothingIsSent() throws Exception {
        HelpAndSupportActivity help = Robolectric.buildActivity(HelpAndSupportActivity.class).setup().get();

        click(help, R.id.btnSend);
        assertEquals("Please enter your name", String.valueOf(field(help, R.id.etFullName).getError()));
        assertEquals("Please enter a valid email address", String.valueOf(field(help, R.id.etEmailId).getError()));
        assertEquals("Please enter your phone number", String.valueOf(field(help, R.id.etContactNo).getError()));
        assertEquals("Please enter your message", String.valueOf(field(help, R.id.etMessage).getError()));

        // A name of only spaces still counts as empty and an address like asha@example is refused
        // as invalid, while the phone and message are valid, so only those two errors must clear
        // to null.
        fill(help, "   ", "asha@example", "9876543210", "Refused form 4711");
        click(help, R.id.btnSend);
        assertEquals("Please enter your name", String.valueOf(field(help, R.id.etFullName).getError()));
        assertEquals("Please enter a valid email address", String.valueOf(field(help, R.id.etEmailId).getError()));
        assertNull(field(help, R.id.etContactNo).getError());
        assertNull(field(help, R.id.etMessage).getError());

        // The marker 4711 in the message lets the log check show that this particular refused form
        // never reached the server.
        assertNull(shadowOf(help).getNextStartedActivity());
        assertFalse(help.isFinishing());
        assertFalse(serverLog().contains("Refused form 4711"));
    }

    /** The screen, noting the thread that closes it. */
    public static class Help extends HelpAndSupportActivity {
        /**
         * Stays null unless finish has run on this screen.
         */
        Thread closedOn;

        @Override
        public void finish() {
            closedOn = Thread.currentThread();
            super.finish();
        }
    }

    @Test
    public void aValidFormIsSentAndTheScreenGoesHome() throws Exception {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        fill(help, "Asha Rao", "asha@example.com", "9876543210", "My booking is late");

        click(help, R.id.btnSend);

        // Sending is asynchronous, so the test first waits for finishing and then checks that
        // finish ran on the main looper's thread rather than a background one.
        waitFor(help::isFinishing);
        assertSame(Looper.getMainLooper().getThread(), help.closedOn);
        Intent home = shadowOf(help).getNextStartedActivity();
        assertEquals(HomeFragment.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(serverLog().contains("SUPPORT from Asha Rao <asha@example.com> 9876543210: My booking is late"));
    }
}
