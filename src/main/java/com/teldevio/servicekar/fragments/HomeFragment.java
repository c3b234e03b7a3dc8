/*
 * Serves as the home screen, an activity on BaseActivity that refetches the user's profile on
 * every resume. The request runs on the io scheduler and is delivered on the main thread. A
 * successful reply is cached in UserSingleInstance, where AccountFragment reads it, and fills the
 * header and a card for the first vehicle. Subscriptions go into a CompositeDisposable that is
 * disposed in onDestroy. One button opens garage selection; the other shows a dialog that only its
 * OK button can close. Back from this screen finishes the task's activities.
 */
package com.teldevio.servicekar.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.BaseActivity;
import com.teldevio.servicekar.activities.SelectNearByGarageActivity;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.userprofile.ProfileResponse;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.model.userprofile.ProfileVehicle;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class HomeFragment extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ImageView circleImageView;
    private TextView text_fuel_type, plateNo, text_vehicle_name, text_location;
    /**
     * Holds the subscription of each profile request. onResume starts a new request every time, so
     * several can collect here until onDestroy disposes them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into BaseActivity's frameLayout; the views looked up below exist only after
        // this.
        getLayoutInflater().inflate(R.layout.home_fragment, frameLayout);
        setToolBarTitle(getString(R.string.menu_home));
        this.circleImageView = findViewById(R.id.circle_vehicle_img);
        this.text_fuel_type = findViewById(R.id.text_fuel_type);
        this.plateNo = findViewById(R.id.tv_plate_no);
        this.text_vehicle_name = findViewById(R.id.text_vehicle_name);
        this.text_location = findViewById(R.id.text_location);
        Button book_your_service = findViewById(R.id.book_your_service);
        Button schedule_wash = findViewById(R.id.schedule_wash);
        book_your_service.setOnClickListener(this);
        // The wash button has its own listener. The shared onClick below handles only
        // book_your_service.
        schedule_wash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleWash();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();
    }


    @SuppressLint("RestrictedApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Checks the first bottom-navigation item (index 0).
        mBottomNavigationView.getMenu().getItem(0).setChecked(true);
        // This runs on every resume, not just at creation, so returning from another screen
        // refreshes the profile and vehicle card.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops delivery from any request still in flight, so onNext cannot
        // touch views of a destroyed activity. Once disposed, the container also disposes anything
        // added to it later.
        disposables.dispose();
        super.onDestroy();
    }

    private void getUserInfo() {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        // The progress is shown before the request and hidden in onNext or onError. onComplete
        // does not hide it.
        progressDialog.showProgress(HomeFragment.this);
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);
        // Retrofit's call is made on the io scheduler. The callbacks below run on the main thread,
        // which the view updates in them require.
        apiInterface.getProfileData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProfileResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @SuppressLint({"SetTextI18n", "RestrictedApi"})
            @Override
            public void onNext(ProfileResponse profileResponse) {
                progressDialog.hideProgress();
                // When the status is false, nothing is cached or shown and no message appears; the
                // progress was already hidden above.
                if (profileResponse.getStatus()) {
                    ProfileResult profileResult = profileResponse.getData();
                    // The profile is cached before the UI is filled, so AccountFragment's next
                    // resume reads this latest profile.
                    UserSingleInstance.getInstance().setProfileResult(profileResult);
                    ProfileData user = profileResult.getProfile();
                    if (user.getRating() != null && !user.getRating().equalsIgnoreCase("")) {
                        ratingBar.setRating(Float.parseFloat(user.getRating()));
                    }
                    Glide.with(HomeFragment.this).load(user.getImage()).apply(new RequestOptions().placeholder(R.drawable.user_profie).error(R.drawable.user_profie)).into(userImage);
                    userName.setText(user.getName());
                    // Only the first vehicle is shown: with three vehicles, index 0 fills the
                    // card. An empty list blanks every field and reloads the image view, so
                    // nothing from an earlier vehicle stays.
                    if (!profileResult.getVehicles().isEmpty()) {
                        ProfileVehicle profileVehicle = profileResult.getVehicles().get(0);
                        text_vehicle_name.setText(profileVehicle.getModel());
                        text_fuel_type.setText(profileVehicle.getFuelType());
                        plateNo.setText(profileVehicle.getVehicleNoPlate());
                        text_location.setText(profileVehicle.getCity());
                        // The image is decoded at 100x100 px and fitted centered. app_logo serves
                        // as both the loading and the failure image.
                        Glide.with(HomeFragment.this).load(profileVehicle.getVehicleImages()).apply(new RequestOptions().placeholder(R.drawable.app_logo).override(100, 100).fitCenter().error(R.drawable.app_logo)).into(circleImageView);
                    } else {
                        text_vehicle_name.setText("");
                        text_fuel_type.setText("");
                        plateNo.setText("");
                        text_location.setText("");
                        Glide.with(HomeFragment.this).load("").apply(new RequestOptions().placeholder(R.drawable.app_logo).override(100, 100).fitCenter().error(R.drawable.app_logo)).into(circleImageView);
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                progressDialog.hideProgress();
                // Shows the throwable's own message. There is no retry here; the next onResume
                // requests again.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Shows the selected item's text in a long toast.
        Toast.makeText(this, "Selected: " + parent.getItemAtPosition(position).toString(), Toast.LENGTH_LONG).show();
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_your_service:
                // Opens garage selection with the same slide-in transition used elsewhere.
                Intent intent = new Intent(this, SelectNearByGarageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                break;
        }
    }

    private void scheduleWash() {
        // The layout is inflated with no parent, because the dialog's window becomes its container
        // through setView.
        View dialogLayout = View.inflate(this, R.layout.customediologe1, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this
        );
        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();
        // requireNonNull throws if the created dialog has no window. The transparent background
        // lets the custom layout's own shape show without the default frame.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Both flags are set after show. Together they stop outside touches and the back key from
        // closing the dialog, so only btnOk dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        dialogLayout.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back from home leaves the app instead of returning to earlier screens.
        finishAffinity();
    }
}
