/*
 * Collects the booking details for one garage and one vehicle and posts them as a multipart
 * request. onCreate reads the garage from a Parcelable extra and the vehicle from a Serializable
 * extra before filling the header, so both extras must be present. The date and time pickers write
 * into one shared Calendar and set flags that bookService checks before it sends anything. Reviews
 * load in the background into a list that the review link passes on. A successful booking shows a
 * dialog that cannot be cancelled, and its button returns to HomeFragment and closes this screen.
 */
package com.teldevio.servicekar.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.databinding.ActivityGarageBookServiceBinding;
import com.teldevio.servicekar.databinding.SuccessDialogBinding;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Booking.PostBookingResponse;
import com.teldevio.servicekar.model.garageList.GarageResult;
import com.teldevio.servicekar.model.review.GarageReviewData;
import com.teldevio.servicekar.model.review.GarageReviewResponse;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.model.userprofile.ProfileVehicle;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Books a service at the garage chosen on SelectNearByGarageActivity for the chosen vehicle: shows
 * the garage and its reviews, takes km, date, time, service type, pick & drop and payment choice,
 * posts the booking and shows the booking id in a success dialog.
 */
public class BookServiceActivity extends BaseActivity {

    private ActivityGarageBookServiceBinding binding;
    /**
     * Set once in onCreate from the garagedata extra; its id is parsed as an int for the review
     * request and sent as text in the booking.
     */
    private GarageResult garage;
    private ProfileVehicle vehicle;
    /**
     * Starts empty, so the review count and the review link work before a fetch succeeds, or if
     * none does; a successful fetch replaces the list rather than adding to it.
     */
    private ArrayList<GarageReviewData> reviews = new ArrayList<>();
    /**
     * Holds both the chosen day and the chosen time; it starts at the current moment, which is
     * also where both pickers open.
     */
    private final Calendar orderDate = Calendar.getInstance();
    /**
     * Set only by the picker callbacks; orderDate already holds a valid date and time from the
     * start, so only these flags separate a chosen value from the default.
     */
    private boolean dateChosen, timeChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into BaseActivity's frameLayout and attached there, so no setContentView call
        // is needed.
        binding = ActivityGarageBookServiceBinding.inflate(getLayoutInflater(), frameLayout, true);
        setToolBarTitle(getString(R.string.book_service));
        garage = getIntent().getParcelableExtra("garagedata");
        vehicle = (ProfileVehicle) getIntent().getSerializableExtra("vehicle");

        binding.resultGarageName.setText(garage.getServiceCenterName());
        binding.resultGarageAddress.setText(garage.getAddress());
        binding.resultGarageDistance.setText(garage.getDistance());
        // The rating arrives as a string; null or empty leaves the bar and the label at their
        // layout defaults.
        if (garage.getRating() != null && !garage.getRating().equalsIgnoreCase("")) {
            binding.ratingGarage.setRating(Float.parseFloat(garage.getRating()));
            binding.tvRating.setText(garage.getRating());
        }
        binding.tvBrand.setText(vehicle.getBrand() + " " + vehicle.getModel());
        binding.tvPlateNo.setText(vehicle.getVehicleNoPlate());

        // "0" means the garage only picks up, so there is no pick & drop choice to make.
        boolean pickAndDrop = !"0".equals(garage.getPickDrop());
        // Any value other than "0", null included, counts as offering both and shows the yes/no
        // choice.
        binding.llPickDrop.setVisibility(pickAndDrop ? View.VISIBLE : View.GONE);
        binding.providesPickdrop.setText(pickAndDrop ? R.string.pick_n_drop_both : R.string.pick_up_only);
        // No is preselected, so the booking sends pick & drop as "0" unless the user taps yes.
        binding.radioNo.setChecked(true);

        // The spinner's entries come from the service_types array, and bookService sends the text
        // of the selected entry.
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this, R.array.service_types, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerSelectType.setAdapter(typeAdapter);

        binding.btnDate.setOnClickListener(v -> pickDate());
        binding.btnTime.setOnClickListener(v -> pickTime());
        binding.tvRealReview.setOnClickListener(v -> {
            // Passes the list as it is at tap time; a tap before the fetch returns sends the empty
            // list.
            startActivity(new Intent(this, AllReviewActivity.class).putExtra("allReviewsList", reviews));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        });
        binding.buttonBookservice.setOnClickListener(v -> bookService());
        getReviews();
    }

    private void pickDate() {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // set(year, month, day) keeps the hour and minute already in orderDate, so picking the
            // date after the time does not lose the time; the month is zero-based, as the picker
            // supplies it.
            orderDate.set(year, month, day);
            dateChosen = true;
            binding.btnDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(orderDate.getTime()));
        }, orderDate.get(Calendar.YEAR), orderDate.get(Calendar.MONTH), orderDate.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so days before today are blocked while today can
        // still be picked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    private void pickTime() {
        // The final true gives a 24-hour picker, which matches the HH:mm label and the time sent.
        new TimePickerDialog(this, (view, hour, minute) -> {
            orderDate.set(Calendar.HOUR_OF_DAY, hour);
            orderDate.set(Calendar.MINUTE, minute);
            timeChosen = true;
            binding.btnTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(orderDate.getTime()));
        }, orderDate.get(Calendar.HOUR_OF_DAY), orderDate.get(Calendar.MINUTE), true).show();
    }

    /**
     * Uses the authenticated client and shows no progress dialog, so the screen stays usable while
     * the reviews load.
     */
    private void getReviews() {
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .getAllGarageReview(Integer.parseInt(garage.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarageReviewResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GarageReviewResponse response) {
                        // A false status or null data keeps the earlier list, so the label then
                        // shows its current size, for example "0 Reviews" on first load.
                        if (response.getStatus() && response.getData() != null) {
                            reviews = response.getData();
                        }
                        binding.tvRealReview.setText(reviews.size() + " Reviews");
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
     * Checks km, then the date, then the time, and stops at the first missing one with its own
     * toast; km is only checked for being non-empty.
     */
    private void bookService() {
        String km = binding.etKm.getText().toString().trim();
        if (km.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter km", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!dateChosen) {
            Toast.makeText(getApplicationContext(), "Please select date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!timeChosen) {
            Toast.makeText(getApplicationContext(), "Please select time", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name and number come from the cached profile; with no cached profile, or with null
        // fields, they are sent as empty strings.
        ProfileResult profileResult = UserSingleInstance.getInstance().getProfileResult();
        ProfileData user = profileResult == null ? null : profileResult.getProfile();
        String name = user == null || user.getName() == null ? "" : user.getName();
        String number = user == null || user.getMobileNumber() == null ? "" : user.getMobileNumber();
        // The address and coordinates come from this screen's launch intent: String.valueOf turns
        // a missing booking_address into the text "null", and missing coordinates become 0.0.
        Intent intent = getIntent();

        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        // Sends twenty text parts in the order postServiceBooking declares its parameters, which
        // is the only thing that ties each value to its field. Pick & drop and payment go as "1"
        // or "0", and the date and time as yyyy-MM-dd HH:mm, so a time picked as 9 and 5 is sent
        // as 09:05.
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .postServiceBooking(text(km),
                        text(Preferences.getString(this, ConstantValue.USERID)),
                        text(name),
                        text(number),
                        text(garage.getId()),
                        text(vehicle.getVehicleId()),
                        text(vehicle.getModel()),
                        text(vehicle.getVehicleNoPlate()),
                        text(String.valueOf(intent.getCharSequenceExtra("booking_address"))),
                        text(String.valueOf(intent.getDoubleExtra("current_latitude", 0.0))),
                        text(String.valueOf(intent.getDoubleExtra("current_longitude", 0.0))),
                        text(binding.radioYes.isChecked() ? "1" : "0"),
                        text(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(orderDate.getTime())),
                        text(String.valueOf(binding.spinnerSelectType.getSelectedItem())),
                        text(binding.checkPayment.isChecked() ? "1" : "0"),
                        text("0"), text("0"), text("0"), text("0"), text("0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostBookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostBookingResponse response) {
                        progressDialog.hideProgress();
                        if (response.getStatus()) {
                            showSuccess(response);
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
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

    /**
     * Wraps a value as a text/plain part and sends null as an empty string.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private void showSuccess(PostBookingResponse response) {
        SuccessDialogBinding dialogBinding = SuccessDialogBinding.inflate(getLayoutInflater());
        // Null booking data leaves the booking id blank after its label.
        String orderId = response.getData() == null ? "" : response.getData().getOrderId();
        dialogBinding.tvBookingId.setText(getString(R.string.booking_id) + ": " + orderId);
        dialogBinding.orderStatusText.setText(response.getMessage());
        // Not cancelable, so Back and outside touches do not close it and the OK button is the
        // only way out.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        dialogBinding.buttonOk.setOnClickListener(v -> {
            dialog.dismiss();
            // CLEAR_TOP closes any screens above an existing HomeFragment in the task, and finish
            // then removes this screen as well.
            startActivity(new Intent(this, HomeFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
            finish();
        });
        dialog.show();
    }
}
