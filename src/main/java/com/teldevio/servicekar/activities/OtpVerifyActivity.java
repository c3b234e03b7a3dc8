/*
 * Runs the OTP step of login. onCreate reads the mobile number from the launching Intent into a
 * field that both request methods send, and wires the verify and resend taps. verifyOtp sends the
 * number, the code and the device id on an IO thread and handles the LoginResult on the main
 * thread. On success it calls saveLogin and then openNext, so the preferences are written before
 * the next screen starts and the login screens close. The static helpers take the Context or
 * Activity as a parameter instead of using this instance.
 */
package com.teldevio.servicekar.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.databinding.OtpVerifyActivityBinding;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Checks the OTP sent to the "userMobile" extra's number; a verified login is saved and the user
 * goes on to home, or to vehicle entry while there is no vehicle. "Resend OTP" asks for a new one.
 */
public class OtpVerifyActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate before any view is touched; every view access in the click handlers
     * goes through it.
     */
    private OtpVerifyActivityBinding binding;
    /**
     * Set once in onCreate and sent as mobile_number by both verify and resend; if the extra is
     * absent it is null, and Gson then writes a JSON null for that key.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and setContentView must come before the toolbar and button setup below, which
        // reach views through the binding.
        binding = OtpVerifyActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarActionbar.textView18.setText(R.string.otp_verification);
        binding.toolbarActionbar.ivBack.setVisibility(View.VISIBLE);
        // The back arrow behaves like the system back key.
        binding.toolbarActionbar.ivBack.setOnClickListener(v -> onBackPressed());
        mobile = getIntent().getStringExtra("userMobile");
        binding.textViewNumber.setText(mobile);
        binding.btnVerify.setOnClickListener(v -> verifyOtp());
        // textView6 only requests a new code; the digits already typed stay in the field.
        binding.textView6.setOnClickListener(v -> resendOtp());
    }

    private void verifyOtp() {
        // otpValue1 holds the whole code as one string; trimming drops spaces typed around it.
        String otp = binding.otpValue1.getText().toString().trim();
        // Only the length is checked: " 12 " trims to "12", length 2, and gets the toast, while
        // "1234" or a longer code is sent as typed.
        if (otp.length() < 4) {
            Toast.makeText(getApplicationContext(), "Please enter valid OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_number", mobile);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("device_token", deviceToken(this));
        // Shown before the request starts and hidden in both onNext and onError, so a reply of
        // either kind clears it.
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        // The network call runs on an IO thread; observeOn moves the callbacks to the main thread,
        // where toasts and starting activities are allowed.
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).verifyOtp(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        progressDialog.hideProgress();
                        // When status is false the user stays on this screen and the server's
                        // message explains why, so another code can be tried.
                        if (loginResult.getStatus()) {
                            // Save first: openNext finishes this task's activities, so nothing may
                            // follow it that needs this screen.
                            saveLogin(OtpVerifyActivity.this, loginResult);
                            openNext(OtpVerifyActivity.this, loginResult);
                        } else {
                            Toast.makeText(getApplicationContext(), loginResult.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on network failure or a non-2xx HTTP reply; the exception text
                        // is shown unchanged.
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only the number; unlike verify there is no progress dialog and no input check.
     */
    private void resendOtp() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_number", mobile);
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).mobileVerify(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject response) {
                        // Shows a toast only when "message" is present and not null, so
                        // getAsString is never called on a missing or JSON-null value.
                        if (response.has("message") && !response.get("message").isJsonNull()) {
                            Toast.makeText(getApplicationContext(), response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The device id sent as device_token ("" when the device has none).
     */
    static String deviceToken(Context context) {
        // Read through the given context's content resolver, so any Context can be passed.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Saves a successful login: token, the whole reply under "loginresponse", the login flag and
     * the user id.
     */
    static void saveLogin(Context context, LoginResult loginResult) {
        // ApiClient.getRetrofitClientForAuth reads this token to build its Bearer header.
        Preferences.saveString(context, ConstantValue.TOKEN, loginResult.getToken());
        try {
            // A failed write is caught and printed, so the login flag and user id below are still
            // saved.
            Preferences.saveObject(context, ConstantValue.KEY_LOGIN_DATA, loginResult);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Preferences.saveBoolean(context, ConstantValue.ISLOGIN, true);
        Preferences.saveString(context, ConstantValue.USERID, loginResult.getUserId());
    }

    /**
     * After a saved login: vehicle entry while the user has no vehicle, else home; the login
     * screens are closed.
     */
    static void openNext(Activity activity, LoginResult loginResult) {
        // Null and an empty list count alike: "vehicles": [] gives true and opens
        // VehicleInfoActivity; a single vehicle gives false and opens HomeFragment.
        boolean noVehicle = loginResult.getVehicles() == null || loginResult.getVehicles().isEmpty();
        activity.startActivity(new Intent(activity, noVehicle ? VehicleInfoActivity.class : HomeFragment.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Called right after startActivity so the slide animation applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        // Stored as the opposite of noVehicle: true when the user already has at least one
        // vehicle.
        Preferences.saveisUpdateInfo(activity, ConstantValue.ISUPDATE, !noVehicle);
        // Closes this activity and those below it in the task, so back does not return to the
        // login screens.
        activity.finishAffinity();
    }
}
