/*
 * Collects sign-up details and submits them one of two ways, after isValid and an internet check
 * pass. In the normal path, name, email, phone, password and referral code go to createUser, and
 * success opens OTP verification with the phone number. When opened with isGoogle true, the login
 * data stored in Preferences fills and locks the name field. Submit then sends user id, phone,
 * referral and name to the Google update call. The next screen is vehicle entry or home, depending
 * on whether the stored login has any vehicles.
 */
package com.teldevio.servicekar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.model.signup.SignupPost;
import com.teldevio.servicekar.model.signup.SignupResponse;
import com.teldevio.servicekar.utils.ConnectionHelper;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class SignUpActivity extends AppCompatActivity {
    @BindView(R.id.signup_Button)
    Button signUpButton;

    @BindView(R.id.signup_name)
    EditText nameEdit;
    @BindView(R.id.signup_phone)
    EditText phoneEdit;
    @BindView(R.id.signup_email)
    EditText emailEdit;
    @BindView(R.id.signup_password)
    EditText passwordEdit;
    @BindView(R.id.signup_confirm_pass)
    EditText confirmpassEdit;
    @BindView(R.id.et_referral_code)
    EditText et_referral_code;
    @BindView(R.id.signup_loginbtn)
    TextView textViewLogin;

    private ConnectionHelper connectionHelper;
    /**
     * Read from the "isGoogle" extra; picks which submit path onViewClicked takes.
     */
    private boolean isGoogleLogin = false;
    /**
     * Read from Preferences only in Google mode; stays null if the extras are absent or the read
     * fails, and then submitting in Google mode does nothing.
     */
    private LoginResult loginResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up2);
        // The title view is not among the bound fields, so it is looked up directly.
        TextView titleText = findViewById(R.id.textView18);
        titleText.setText("Self Information");
        // The @BindView fields are null until this bind, so it must come before the extras are
        // written into them.
        ButterKnife.bind(this);
        connectionHelper = new ConnectionHelper(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras default to "", leaving the fields empty; the email is prefilled from
            // the "gmail" extra.
            phoneEdit.setText(extras.getString("userMobile", ""));
            emailEdit.setText(extras.getString("gmail", ""));
            isGoogleLogin = extras.getBoolean("isGoogle", false);
            if (isGoogleLogin) {
                try {
                    loginResult = Preferences.readObject(this, ConstantValue.KEY_LOGIN_DATA);
                } catch (IOException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (loginResult != null) {
                    nameEdit.setText(loginResult.getName());
                    // Both flags are cleared so the name taken from the stored login cannot be
                    // edited.
                    nameEdit.setFocusable(false);
                    nameEdit.setFocusableInTouchMode(false);
                }
            }
        }

    }

    @OnClick({R.id.signup_Button, R.id.signup_loginbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signup_Button:
                if (isValid()) {
                    if (connectionHelper.isConnectingToInternet()) {

                        // isValid has already required the email and matching passwords here too,
                        // although this path sends only user id, phone, referral code and name.
                        if (isGoogleLogin) {
                            if (loginResult != null) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("userid", loginResult.getUserId());
                                jsonObject.addProperty("mobile_number", phoneEdit.getText().toString());
                                jsonObject.addProperty("refer_by", et_referral_code.getText().toString());
                                jsonObject.addProperty("name", nameEdit.getText().toString());
                                updateGoogleSignValue(jsonObject);
                            }
                        } else {
                            final SignupPost signupPost = new SignupPost();
                            signupPost.setEmail(emailEdit.getText().toString());
                            signupPost.setName(nameEdit.getText().toString());
                            signupPost.setMobileNumber(phoneEdit.getText().toString());
                            signupPost.setPassword(passwordEdit.getText().toString());
                            signupPost.setReferralId(et_referral_code.getText().toString());
                            signUp(signupPost);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Connect to your Internet", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.signup_loginbtn:
                // Opens the intro screen and finishes this one, so back does not return to the
                // form.
                startActivity(new Intent(SignUpActivity.this, AppIntroActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the update through the plain client, not the auth one. Routing reads the stored login
     * data again instead of using the field, and does not look at the response's status.
     */
    private void updateGoogleSignValue(JsonObject jsonObject) {
        ProgressDialog mProgressDialog = ProgressDialog.getInstance();
        mProgressDialog.showProgress(this);
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).updateUserInfoForGoolge(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignupResponse signupResponse) {
                        mProgressDialog.hideProgress();
                        LoginResult loginResult = null;
                        try {
                            loginResult = Preferences.readObject(SignUpActivity.this, ConstantValue.KEY_LOGIN_DATA);
                        } catch (IOException | ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (loginResult != null) {
                            // No stored vehicles leads to vehicle entry with ISUPDATE false;
                            // otherwise it goes to the home target with ISUPDATE true.
                            // finishAffinity then closes this task's activities.
                            if (loginResult.getVehicles().size() == 0) {
                                startActivity(new Intent(SignUpActivity.this, VehicleInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                                Preferences.saveisUpdateInfo(SignUpActivity.this, ConstantValue.ISUPDATE, false);
                            } else {
                                startActivity(new Intent(SignUpActivity.this, HomeFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                                Preferences.saveisUpdateInfo(SignUpActivity.this, ConstantValue.ISUPDATE, true);
                            }
                            finishAffinity();
                        }
                        // The server message is shown in every case, including when the stored
                        // login could not be read and no navigation happened.
                        Toast.makeText(getApplicationContext(), signupResponse.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with one toast. The phone must have at
     * least 10 characters. The passwords must match after trimming.
     */
    private boolean isValid() {
        if (nameEdit.getText().toString().equalsIgnoreCase("")) {
            toast("Please enter your name");
            return false;
        }
        // Any 10 or more characters pass, digits or not; for example "98765" fails at length 5.
        if (phoneEdit.getText().toString().equalsIgnoreCase("") || phoneEdit.getText().toString().length() < 10) {
            toast("Please enter your phone no");
            return false;
        }
        if (emailEdit.getText().toString().equalsIgnoreCase("")) {
            toast("Please enter your email");
            return false;
        }
        if (passwordEdit.getText().toString().equalsIgnoreCase("") ||
                confirmpassEdit.getText().toString().equalsIgnoreCase("") || !passwordEdit.getText().toString().trim().equals(confirmpassEdit.getText().toString().trim())) {
            toast("Please enter your password");
            return false;
        }
        return true;
    }

    private void toast(String msg) {
        Util.showToast(this, msg);
    }

    /**
     * Posts the form through the plain client. On a true status it opens OTP verification with the
     * submitted number and leaves this screen on the back stack; the server message is toasted
     * either way.
     */
    public void signUp(final SignupPost details) {
        ProgressDialog mProgressDialog = ProgressDialog.getInstance();
        mProgressDialog.showProgress(this);
        ApiClient.getRetrofitClient(this).create(ApiInterface.class).createUser(details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignupResponse signupResponse) {
                        mProgressDialog.hideProgress();
                        if (signupResponse.getStatus()) {
                            startActivity(new Intent(SignUpActivity.this, OtpVerifyActivity.class).putExtra("userMobile", details.getMobileNumber()));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                        }
                        Toast.makeText(getApplicationContext(), signupResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
