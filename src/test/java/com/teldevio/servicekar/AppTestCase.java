package com.teldevio.servicekar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.UserSingleInstance;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Base of the tests: the stub backend listens on the port of the app's base_url setting, each
 * test starts from an empty backend and a logged-out app, and answers that the app receives on
 * the main looper are awaited by idling it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Before
    public void resetState() {
        if (server == null) {
            // The port comes from base_url, so the app's own client reaches this stub without
            // extra configuration.
            server = BackendServer.start(Uri.parse(app().getString(R.string.base_url)).getPort());
        }
        // Reset rather than restarted: each test begins with an empty backend on the same port.
        server.reset();
        // The profile cache is static and would otherwise carry one test's user into the next.
        UserSingleInstance.getInstance().setProfileResult(null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (the app's replies arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second limit, so an unmet condition fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the callbacks already posted. The short sleep gives background work time
            // to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // A one-element array serves as a writable slot for the lambda. getNextStartedActivity
        // removes what it returns, so the intent must be kept here.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens, as the system would, the screen that the activity has started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity activity) throws ClassNotFoundException {
        Intent intent = waitForStarted(activity);
        // Unchecked cast: a T that does not match the started screen fails at the caller.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens home, as a logged-in user arrives there, once it has loaded and cached the profile. */
    protected static HomeFragment openHome() {
        HomeFragment home = Robolectric.buildActivity(HomeFragment.class).setup().get();
        // Waits on the cache, not the layout: the profile is set only when home's request answers.
        waitFor(() -> UserSingleInstance.getInstance().getProfileResult() != null);
        return home;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted, so the caller sees its immediate effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A registered user with one car, as the tests' usual customer. */
    protected static String addCustomer() {
        // This mobile number is the one the tests pass to loginAs.
        String userId = server.addUser("Asha Rao", "9876543210", "asha@example.com");
        server.addVehicle(userId, "4 wheeler", "Maruti Suzuki", "Swift", "Petrol", "MH12AB1234", "Pune");
        return userId;
    }

    /** Saves a verified login for the number the way the OTP screen does. */
    protected static LoginResult loginAs(String mobile) throws Exception {
        // Takes the stub's login answer directly, with no OTP round trip. The stores below match
        // what the OTP screen saves.
        LoginResult login = new Gson().fromJson(server.loginJson(mobile), LoginResult.class);
        Preferences.saveString(app(), ConstantValue.TOKEN, login.getToken());
        Preferences.saveObject(app(), ConstantValue.KEY_LOGIN_DATA, login);
        Preferences.saveBoolean(app(), ConstantValue.ISLOGIN, true);
        Preferences.saveString(app(), ConstantValue.USERID, login.getUserId());
        // ISUPDATE is true only when the login lists at least one vehicle.
        Preferences.saveisUpdateInfo(app(), ConstantValue.ISUPDATE, !login.getVehicles().isEmpty());
        return login;
    }

    /**
     * Picks the spinner's entry with this text and lets it report once, as on a device (Robolectric's
     * shadow of the one-argument setSelection reports twice).
     */
    protected static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(item + " is not offered");
    }

    /** What the app's callbacks threw since holdRequests: on a device each is a crash. */
    protected static final List<Throwable> crashes = new ArrayList<>();

    /** Holds the requests the app starts until the returned scheduler's triggerActions. */
    protected static TestScheduler holdRequests() {
        TestScheduler held = new TestScheduler();
        // Every io() scheduler the app asks for becomes this one, so no request runs until
        // triggerActions. Call it before the requests start.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        // Errors RxJava would hand to the uncaught handler go into crashes, so a test can assert
        // there were none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        return held;
    }

    @After
    public void releaseRequests() {
        // Restores the real schedulers and error handler after every test. crashes is static, so
        // it is cleared here too.
        RxJavaPlugins.reset();
        crashes.clear();
    }

    /** The user's vehicles as the backend holds them. */
    protected static List<Vehicle> savedVehicles(String mobile) {
        // Reads the backend directly, not through the app, to check what was actually saved.
        return new Gson().fromJson(server.loginJson(mobile), LoginResult.class).getVehicles();
    }
}
