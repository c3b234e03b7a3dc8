/*
 * Acts as the account screen, an activity built on BaseActivity that puts its own layout inside
 * the base's frame and sets the toolbar title. Five rows share one click handler, which opens the
 * profile, vehicle, referral or booking-history screen, or shows the sign-out popup. The version
 * label is filled once at creation. Each resume redraws the header rating, photo and name from the
 * profile that HomeFragment caches in UserSingleInstance, so the header shows whatever that screen
 * last fetched.
 */
package com.teldevio.servicekar.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.BaseActivity;
import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.activities.MyProfileActivity;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.utils.UserSingleInstance;

public class AccountFragment extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout goes into BaseActivity's frameLayout, so the base toolbar and bottom
        // navigation stay around it; the findViewById calls below can only find the rows after
        // this inflate.
        getLayoutInflater().inflate(R.layout.account_fragmnet_layout, frameLayout);
        setToolBarTitle(getString(R.string.menu_account));
        findViewById(R.id.ll_profile).setOnClickListener(this);
        findViewById(R.id.ll_vehicle).setOnClickListener(this);
        findViewById(R.id.ll_refer).setOnClickListener(this);
        findViewById(R.id.ll_booking).setOnClickListener(this);
        findViewById(R.id.ll_sign_out).setOnClickListener(this);
        setAppVersion();

    }


    @SuppressLint("RestrictedApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the fifth bottom-navigation item (index 4) as checked on every return to this
        // screen.
        mBottomNavigationView.getMenu().getItem(4).setChecked(true);
        // Everything sits in one try: with no cached profile, getProfileResult gives null and
        // getProfile throws. A rating that is not a number also throws. In both cases the trace is
        // printed and the header keeps what it showed.
        try {
            ProfileResult profileResult = UserSingleInstance.getInstance().getProfileResult();
            ProfileData user = profileResult.getProfile();
            // A rating such as "4.5" sets the bar to 4.5f; a null or empty rating leaves the bar
            // as it was.
            if (user.getRating() != null && !user.getRating().equalsIgnoreCase("")) {
                ratingBar.setRating(Float.parseFloat(user.getRating()));
            }
            // The placeholder shows while the image loads, and the same drawable is used if the
            // load fails.
            Glide.with(this).load(user.getImage()).apply(new RequestOptions().placeholder(R.drawable.user_profie).error(R.drawable.user_profie)).into(userImage);
            userName.setText(user.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setAppVersion() {
        TextView text_version = findViewById(R.id.tv_version);
        @SuppressLint("PackageManagerGetSignatures") PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 ask only for basic package info. On NameNotFoundException, info stays null
            // and the label keeps its layout text.
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            text_version.setText("App Version : " + info.versionName);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_profile:
                intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_vehicle:
                intent = new Intent(getApplicationContext(), MyCarFragment.class);
                startActivity(intent);
                break;
            case R.id.ll_refer:
                intent = new Intent(getApplicationContext(), ReferralFragment.class);
                startActivity(intent);
                break;
            case R.id.ll_booking:
                intent = new Intent(getApplicationContext(), BookingHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sign_out:
                showAlertPopup();
                break;
        }
        // This runs after every click, sign-out and unmatched ids included, so the slide-in
        // transition is always applied.
        overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
    }
}
