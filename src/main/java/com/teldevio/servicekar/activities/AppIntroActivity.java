/*
 * Decides at launch whether a saved login can skip the login screen, and otherwise runs two login
 * paths. The mobile path checks the typed number, posts it to mobileVerify and picks the next
 * screen from the response's status flag. The Google path opens the Google sign-in screen, and its
 * result in onActivityResult feeds googleLogin, which posts the name, email and device token. Each
 * request shows the shared ProgressDialog before it starts and hides it in onNext or onError. A
 * successful Google login is stored and routed through OtpVerifyActivity's static saveLogin and
 * openNext.
 */
package com.teldevio.servicekar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.databinding.AppIntroLayoutBinding;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.utils.ConnectionHelper;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Launcher. A saved login goes straight on to home (or to vehicle entry while the user has no
 * vehicle); otherwise this is the login screen: a mobile number goes to the OTP screen (or to
 * sign-up when the backend does not know it), and Google sign-in logs in through social_login.
 */
public class AppIntroActivity extends AppCompatActivity {
    /**
     * Request code that links the Google sign-in result in onActivityResult back to the launch in
     * the button listener; results with any other code are not handled here.
     */
    private static final int RC_GOOGLE_SIGN_IN = 101;

    /**
     * Stays null when onCreate leaves early for a saved login, so nothing may use it before the
     * layout is inflated.
     */
    private AppIntroLayoutBinding binding;
    private ConnectionHelper connectionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any layout is inflated, so a logged-in user never sees the login screen;
        // ISUPDATE true opens HomeFragment and false opens VehicleInfoActivity.
        if (Preferences.getBoolean(this, ConstantValue.ISLOGIN)) {
            startActivity(new Intent(this, Preferences.getBoolean(this, ConstantValue.ISUPDATE)
                    ? HomeFragment.class : VehicleInfoActivity.class));
            // finish takes this screen off the back stack, and the return keeps the rest of
            // onCreate from using the binding, which is still null on this path.
            finish();
            return;
        }
        binding = AppIntroLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionHelper = new ConnectionHelper(this);
        // There is no Facebook login behind this button.
        binding.btFbLogin.setVisibility(View.GONE);
        binding.btnLogin.setOnClickListener(v -> verifyMobile());
        binding.btGoogleLogin.setOnClickListener(v -> {
            // Checked before the sign-in client is built, so no sign-in screen opens while
            // offline.
            if (!connectionHelper.isConnectingToInternet()) {
                Toast.makeText(getApplicationContext(), "Connect to your Internet", Toast.LENGTH_LONG).show();
                return;
            }
            // requestEmail is needed because googleLogin sends account.getEmail() to the backend.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_GOOGLE_SIGN_IN);
        });
    }

    private void verifyMobile() {
        String mobile = binding.editMobile.getText().toString().trim();
        // Accepts 10 or more digits with no upper limit; for example "98765 43210" fails on the
        // inner space, which trim does not remove, and "+919876543210" fails isDigitsOnly on the
        // plus sign.
        if (mobile.length() < 10 || !TextUtils.isDigitsOnly(mobile)) {
            Toast.makeText(getApplicationContext(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!connectionHelper.isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), "Connect to your Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The request body is a JSON object with a single mobile_number field.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_number", mobile);
        // The dialog is shown here and hidden first thing in whichever of onNext or onError runs.
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).mobileVerify(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject response) {
                        progressDialog.hideProgress();
                        // A response without a status field counts as false, so it leads to
                        // sign-up rather than to OTP.
                        boolean known = response.has("status") && response.get("status").getAsBoolean();
                        // A number the backend does not know goes to sign-up with the number filled.
                        startActivity(new Intent(AppIntroActivity.this, known ? OtpVerifyActivity.class : SignUpActivity.class)
                                .putExtra("userMobile", mobile));
                        // Slides the next screen in from the right while this one stays in place;
                        // the same pair is used for the forward moves in these activities.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                        // The backend message is shown on both routes, after the next screen has
                        // been started; a JSON null message is skipped because Gson's getAsString
                        // throws on JsonNull.
                        if (response.has("message") && !response.get("message").isJsonNull()) {
                            Toast.makeText(getApplicationContext(), response.get("message").getAsString(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // Null when the user left the sign-in screen without choosing an account.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (account != null) {
                // A missing display name is sent as an empty string; the email is passed as it is.
                googleLogin(account.getDisplayName() == null ? "" : account.getDisplayName(), account.getEmail());
            }
        }
    }

    /**
     * Sends the name, the email and this device's token, taken from OtpVerifyActivity.deviceToken,
     * as three text/plain multipart parts.
     */
    private void googleLogin(String name, String email) {
        MediaType text = MediaType.parse("text/plain");
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClient(this).create(ApiInterface.class)
                .googleLogin(RequestBody.create(text, name), RequestBody.create(text, email),
                        RequestBody.create(text, OtpVerifyActivity.deviceToken(this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginResult loginResult) {
                        progressDialog.hideProgress();
                        // A false status stops here and shows the backend message: nothing is
                        // saved and the user stays on this screen.
                        if (!loginResult.getStatus()) {
                            Toast.makeText(getApplicationContext(), loginResult.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Runs before either branch below, so it runs whether or not a mobile
                        // number is still missing.
                        OtpVerifyActivity.saveLogin(AppIntroActivity.this, loginResult);
                        if (TextUtils.isEmpty(loginResult.getMobileNumber())) {
                            // A new Google account still needs its mobile number: sign-up completes it.
                            startActivity(new Intent(AppIntroActivity.this, SignUpActivity.class)
                                    .putExtra("isGoogle", true).putExtra("gmail", email));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                        } else {
                            // With a mobile number on record, OtpVerifyActivity.openNext picks the
                            // following screen from the login result.
                            OtpVerifyActivity.openNext(AppIntroActivity.this, loginResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
