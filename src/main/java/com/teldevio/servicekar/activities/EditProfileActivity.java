/*
 * Fills the form from the profile cached in UserSingleInstance, so the fields stay blank if no
 * profile has been cached yet. Saving checks only that the name is non-empty, then sends the name
 * and the stored user id as text parts together with an empty image part array. The backend
 * message is shown either way, and the screen closes only when the response status is true.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.databinding.ActivityEditProfileBinding;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the user's name (the mobile number is shown, not editable) from the cached profile and
 * sends it with updateProfile; closes on success.
 */
public class EditProfileActivity extends AppCompatActivity {

    private ActivityEditProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarActionbar.textView18.setText(R.string.edit_profile);
        binding.toolbarActionbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarActionbar.ivBack.setOnClickListener(v -> onBackPressed());
        ProfileResult profileResult = UserSingleInstance.getInstance().getProfileResult();
        // Both fields stay empty when the cache or its profile is null.
        if (profileResult != null && profileResult.getProfile() != null) {
            binding.edName.setText(profileResult.getProfile().getName());
            binding.edMobile.setText(profileResult.getProfile().getMobileNumber());
        }
        // Disabled so the number cannot be edited; it is also not sent in the update.
        binding.edMobile.setEnabled(false);
        binding.btnUpdate.setOnClickListener(v -> updateProfile());
    }

    private void updateProfile() {
        // The null check covers an absent Editable; only the trimmed name is checked and sent.
        String name = binding.edName.getText() == null ? "" : binding.edName.getText().toString().trim();
        if (name.isEmpty()) {
            binding.tlName.setError("Please enter your name");
            Toast.makeText(getApplicationContext(), "Please enter your name", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears an error left by an earlier empty submit before sending.
        binding.tlName.setError(null);
        MediaType text = MediaType.parse("text/plain");
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        // The empty Part array means no picture is uploaded with this update.
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .updateProfile(RequestBody.create(text, name),
                        RequestBody.create(text, Preferences.getString(this, ConstantValue.USERID)),
                        new MultipartBody.Part[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MetaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MetaResult result) {
                        progressDialog.hideProgress();
                        // The message is shown for both outcomes; on failure the form stays open
                        // with the typed name.
                        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                        if (result.getStatus()) {
                            finish();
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
