/*
 * Shows the user's past orders inside the frame that BaseActivity provides. onCreate fills the
 * shared header (rating, image, name) from the cached profile and then calls
 * getBookingHistoryList. That method fetches orders off the main thread and keeps only those whose
 * status is "5" or "6" in bookingResultsList. setRecyclerViewData then shows that list through a
 * BookingPreviousAdapter. Text in the search box narrows the list shown by vehicle brand, type or
 * fuel type; filter hands the matches to the adapter and leaves bookingResultsList as it is.
 */
package com.teldevio.servicekar.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.BookingPreviousAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Booking.BookingResponse;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;
import com.teldevio.servicekar.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PreviousBookingActivity extends BaseActivity {

    private RecyclerView rv_booking;
    private LinearLayout ll_empty;
    private List<BookingResult> bookingResultsList;
    private BookingPreviousAdapter bookingHistoryAdapter;
    private EditText editTextSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into frameLayout rather than set with setContentView, so the
        // toolbar, bottom navigation and header views that this class uses keep working.
        getLayoutInflater().inflate(R.layout.fragment_live_booking, frameLayout);

        setToolBarTitle(getString(R.string.your_order));


        rv_booking = findViewById(R.id.rv_booking);
        bookingResultsList = new ArrayList<>();
        ll_empty = findViewById(R.id.ll_empty);

        LinearLayout linearLayout = findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
        editTextSearch = findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, so clearing the box passes "". Every string
                // contains "", so the full list comes back.
                filter(s.toString());
            }
        });
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {

            // Only the search key is handled: it hides the keyboard and refilters when the text is
            // not empty. It returns true to consume the action; other actions return false and
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                Util.hideKeyboardFrom(PreviousBookingActivity.this, editTextSearch);
                if (!editTextSearch.getText().toString().equalsIgnoreCase("")) {

                    filter(editTextSearch.getText().toString());
                }
                return true;
            }
            return false;
        });

        ProfileResult profileResult = UserSingleInstance.getInstance().getProfileResult();
        // A null profile, an unparsable rating or any other failure here is only printed, so the
        // booking request below still runs.
        try {
            ProfileData profileData = profileResult.getProfile();
            // The rating is parsed only when it is present and not empty; for example "4.5" sets
            // 4.5 stars.
            if (profileData.getRating() != null && !profileData.getRating().equalsIgnoreCase(""))
                ratingBar.setRating(Float.parseFloat(profileData.getRating()));
            Glide.with(PreviousBookingActivity.this).load(profileData.getImage()).apply(new RequestOptions().placeholder(R.drawable.user_profie).error(R.drawable.user_profie)).into(userImage);
            userName.setText(profileData.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        getBookingHistoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Menu menu = mBottomNavigationView.getMenu();
        // Menu item 1 is checked on every resume, so the bottom bar marks this screen again after
        // the user returns from another one.
        MenuItem menuItem = menu.getItem(1);
        menuItem.setChecked(true);
    }
    /**
     * Builds a fresh list on each call by matching case-insensitive substrings against the full
     * bookingResultsList, so a query never searches an earlier result. For example, "DIE" matches
     * a fuel type of "Diesel". When bookingResultsList is empty the adapter is never touched; it
     * is only created once results exist.
     */
    private void filter(String query) {
        List<BookingResult> filterList = new ArrayList<>();
        String lowerQuery = query.toLowerCase();

        if (!bookingResultsList.isEmpty()) {
            for (BookingResult data : bookingResultsList) {
                Vehicle vehicle = data.getVehicle();

                if (vehicle.getBrand().toLowerCase().contains(lowerQuery) || vehicle.getType().toLowerCase().contains(lowerQuery) || vehicle.getFuelType().toLowerCase().contains(lowerQuery)) {
                    filterList.add(data);
                }
            }

            bookingHistoryAdapter.filterList(filterList);
        }
    }

    public void getBookingHistoryList() {


        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(PreviousBookingActivity.this);

        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);
        apiInterface.getorder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(BookingResponse bookingResponse) {
                        // The progress dialog is hidden before status is checked, so it also
                        // closes when the response reports failure.
                        progressDialog.hideProgress();

                        if (bookingResponse.getStatus()) {


                            if (!bookingResponse.getData().isEmpty()) {
                                for (BookingResult bookingResult : bookingResponse.getData()) {
                                    // Status is compared as a string and kept only for "5" or "6".
                                    // Matches are appended to whatever bookingResultsList already
                                    // holds.
                                    if (bookingResult.getStatus().equalsIgnoreCase("5") || bookingResult.getStatus().equalsIgnoreCase("6"))
                                        bookingResultsList.add(bookingResult);
                                }
                            }

                            // The empty view and the list are toggled as a pair, so only one of
                            // them is visible.
                            if (bookingResultsList.isEmpty()) {

                                ll_empty.setVisibility(View.VISIBLE);
                                rv_booking.setVisibility(View.GONE);
                            } else {

                                ll_empty.setVisibility(View.GONE);
                                rv_booking.setVisibility(View.VISIBLE);
                                setRecyclerViewData();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only the dialog is hidden; no message is shown and
                        // the views stay as they were.
                        progressDialog.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setRecyclerViewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PreviousBookingActivity.this);
        rv_booking.setLayoutManager(linearLayoutManager);
        // The adapter is given bookingResultsList itself, and filter later passes its results to
        // this same adapter through filterList.
        bookingHistoryAdapter = new BookingPreviousAdapter(PreviousBookingActivity.this, bookingResultsList);
        rv_booking.setHasFixedSize(true);
        rv_booking.setAdapter(bookingHistoryAdapter);
    }
}
