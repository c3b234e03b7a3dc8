/*
 * Builds its rows in onCreate but loads the data in onResume, so coming back from
 * EditProfileActivity shows the changed name. Each load fetches the profile and stores it in
 * UserSingleInstance, where EditProfileActivity and BookServiceActivity read it. The same load
 * fills this page and BaseActivity's drawer header with the name, the picture and the rating.
 */
package com.teldevio.servicekar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.databinding.ActivityMyProfileBinding;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.userprofile.ProfileResponse;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's profile (name, mobile number, location, picture), reloaded on every resume, with
 * rows to edit it, see notifications and sign out.
 */
public class MyProfileActivity extends BaseActivity {

    private ActivityMyProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached to BaseActivity's frameLayout; the title is set both through BaseActivity and
        // on the layout's own toolbar view.
        binding = ActivityMyProfileBinding.inflate(getLayoutInflater(), frameLayout, true);
        setToolBarTitle(getString(R.string.my_profile));
        binding.toolbarActionbar.textView18.setText(R.string.my_profile);
        binding.toolbarActionbar.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarActionbar.ivBack.setOnClickListener(v -> onBackPressed());
        binding.llNotification.setOnClickListener(v -> open(NotificationActivity.class));
        binding.llEditProfile.setOnClickListener(v -> open(EditProfileActivity.class));
        // showAlertPopup is not defined in this class and comes from its superclass chain.
        binding.llSignOut.setOnClickListener(v -> showAlertPopup());
    }

    /**
     * Opens the given screen with the forward slide used across these activities.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        // Each resume shows the progress dialog again until this request answers.
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).getProfileData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProfileResponse profileResponse) {
                        progressDialog.hideProgress();
                        // On a false status or null data, the cache and the page keep their
                        // earlier values.
                        if (!profileResponse.getStatus() || profileResponse.getData() == null) {
                            Toast.makeText(getApplicationContext(), profileResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Cached before the views are filled, so the next EditProfileActivity
                        // opens with these values.
                        UserSingleInstance.getInstance().setProfileResult(profileResponse.getData());
                        ProfileData user = profileResponse.getData().getProfile();
                        // The bundled user image is shown while loading and when the picture is
                        // missing or fails to load.
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.user_profie).error(R.drawable.user_profie);
                        binding.tvProfileName.setText(user.getName());
                        binding.tvProfileNo.setText(user.getMobileNumber());
                        binding.tvLocation.setText(user.getLocation());
                        Glide.with(MyProfileActivity.this).load(user.getImage()).apply(options).into(binding.profileImage);
                        // The drawer header, as on the other screens.
                        userName.setText(user.getName());
                        Glide.with(MyProfileActivity.this).load(user.getImage()).apply(options).into(userImage);
                        // A null or empty rating leaves the drawer's rating bar as it was.
                        if (user.getRating() != null && !user.getRating().equalsIgnoreCase("")) {
                            ratingBar.setRating(Float.parseFloat(user.getRating()));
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
