/*
 * Collects a support request of name, email, phone and message, and posts it as multipart text.
 * Each field is registered with a validator when the screen is created. The send button posts only
 * when all four pass. On a true status the screen navigates away and finishes. On a false status
 * it stays open without a message.
 */
package com.teldevio.servicekar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HelpAndSupportActivity extends AppCompatActivity {

    private AwesomeValidation awesomeValidation;
    private EditText etFullName, etEmailId, etContactNo, etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ((TextView) findViewById(R.id.textView18)).setText(getString(R.string.help_support));
        ImageView imageView = findViewById(R.id.iv_back);
        imageView.setVisibility(View.VISIBLE);
        // The lambda calls the superclass back handling directly, which closes this screen the
        // same way as the system back key.
        imageView.setOnClickListener(view -> super.onBackPressed());

        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        etFullName = findViewById(R.id.etFullName);
        etEmailId = findViewById(R.id.etEmailId);
        etContactNo = findViewById(R.id.etContactNo);
        etMessage = findViewById(R.id.etMessage);

        // The pattern accepts any text with at least one non-whitespace character, with multi-line
        // mode letting that character sit on any line. "   " fails, while " a" or "\nhello"
        // passes. The same rule covers the phone and message fields, so the phone number's format
        // is not checked.
        awesomeValidation.addValidation(this, R.id.etFullName, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.invalid_name);
        // The email field uses the platform's built-in address pattern rather than the non-blank
        // regex.
        awesomeValidation.addValidation(this, R.id.etEmailId, Patterns.EMAIL_ADDRESS, R.string.invalid_email);
        awesomeValidation.addValidation(this, R.id.etContactNo, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.invalid_phone);
        awesomeValidation.addValidation(this, R.id.etMessage, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.invalid_message);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate marks every failing field at once, and the request is sent only when
                // all four pass.
                if (awesomeValidation.validate())
                    postSupportData();
            }
        });
    }

    private void postSupportData() {
        // Name and message are sent untrimmed, keeping their spacing and line breaks. Phone and
        // email are trimmed.
        RequestBody fullName = RequestBody.create(MediaType.parse("text/plain"), etFullName.getText().toString());
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), etContactNo.getText().toString().trim());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), etEmailId.getText().toString().trim());
        RequestBody message = RequestBody.create(MediaType.parse("text/plain"), etMessage.getText().toString());
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .postSupportData(fullName, mobile, email, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MetaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MetaResult metaResult) {
                        progressDialog.hideProgress();
                        // A false status hides the dialog but shows nothing and leaves the form
                        // filled in.
                        if (metaResult.getStatus()) {
                            // Clear-top is added before starting the next screen, and finish then
                            // removes this screen from the back stack.
                            startActivity(new Intent(HelpAndSupportActivity.this,
                                    HomeFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the dialog and show the exception message, and the form
                        // stays open for another attempt.
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
