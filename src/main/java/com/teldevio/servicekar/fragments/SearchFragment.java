/*
 * Shows repair garages near a location and filters them by name as the user types, inside the
 * shared screen frame inherited from BaseActivity. On create it reads the saved login object and
 * calls getNearbyGarage, which picks coordinates from that login record or from the GPS, posts
 * them to the nearby-garage API on an IO thread and fills garageResultList on the main thread. A
 * successful non-empty response builds the RecyclerView adapter, and filter then hands the adapter
 * narrowed copies of that same list. If the GPS has no location, the system location settings
 * open, and onActivityResult reloads once a location is available.
 */
package com.teldevio.servicekar.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.BaseActivity;
import com.teldevio.servicekar.adapter.GarageSearchListAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Login.LoginResult;
import com.teldevio.servicekar.model.garageList.GarageResponse;
import com.teldevio.servicekar.model.garageList.GarageResult;
import com.teldevio.servicekar.utils.GPSTracker;
import com.teldevio.servicekar.utils.ItemOffsetDecoration;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseActivity {

    private RecyclerView recyclerView;
    private List<GarageResult> garageResultList;
    private LoginResult loginResult;
    /**
     * Sent as the request's coordinates, set either from the saved login location or from the GPS,
     * and empty until one of those succeeds.
     */
    private String cur_latitude = "", cur_longitude = "";
    private GarageSearchListAdapter adapter;
    /**
     * Collects each network subscription so onDestroy can dispose them all, which stops callbacks
     * reaching this screen after it is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set the selected bottom bar icon.
        mBottomNavigationView.getMenu().getItem(1).setChecked(true);

        // The layout is inflated into the inherited container, and this must happen before the
        // findViewById calls below, which look up views from this layout.
        getLayoutInflater().inflate(R.layout.fragment_search, frameLayout);

        setToolBarTitle(getString(R.string.menu_search));

        recyclerView = findViewById(R.id.search_recyclerView);
        editText = findViewById(R.id.editTextSearch);

        // A blank LoginResult is the fallback, kept only when reading the saved object throws.
        loginResult = new LoginResult();
        try {
            loginResult = Preferences.readObject(this, "loginresponse");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        garageResultList = new ArrayList<>();
        // The list is created before this call because getNearbyGarage clears it and its callback
        // appends to it.
        getNearbyGarage(true);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included; an empty box matches every item because
                // contains("") is true, so clearing the text brings back the full list.
                filter(s.toString());
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboardFrom(SearchFragment.this, editText);
                // The keyboard is hidden on any search action, but empty text is not filtered;
                // returning true marks the action as handled.
                if (!editText.getText().toString().equalsIgnoreCase(""))
                    filter(editText.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Chooses coordinates, posts them as current_latitude and current_longitude, and fills
     * garageResultList from the response. isFirstTime is true only from onCreate; the reload from
     * onActivityResult passes false and always asks the GPS.
     */
    public void getNearbyGarage(boolean isFirstTime) {
        String latitude = loginResult.getLatitude();
        String longitude = loginResult.getLongitude();

        // Use the saved login location on first load if it is set, otherwise ask the GPS
        if (isFirstTime) {
            // Empty or "0.0" counts as unset: a saved latitude of "0.0" sends the first load to
            // the GPS, while "19.07" and "72.87" are used directly.
            if (latitude.equalsIgnoreCase("") || latitude.equalsIgnoreCase("0.0")
                    || longitude.equalsIgnoreCase("") || longitude.equalsIgnoreCase("0.0"))
                getCurrentLocation();
            else {
                cur_latitude = latitude;
                cur_longitude = longitude;
            }
        } else {
            getCurrentLocation();
        }

        // Cleared before the call so addAll in onNext does not append a second copy of earlier
        // results.
        garageResultList.clear();
        Map<String, String> data = new HashMap<>();
        data.put("current_latitude", cur_latitude);
        data.put("current_longitude", cur_longitude);

        // Shown for the whole request and hidden in onError or onComplete, whichever ends the
        // stream.
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);

        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .nearbyGarage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GarageResponse garageResponse) {
                        // When status is false nothing is shown and the list stays empty.
                        if (garageResponse.getStatus()) {
                            if (!garageResponse.getData().isEmpty()) {
                                garageResultList.addAll(garageResponse.getData());
                                // The adapter is only created here, after the list gets data, so
                                // the adapter exists whenever garageResultList is non-empty.
                                setRecyclerViewData();
                            } else
                                Toast.makeText(SearchFragment.this, "No data", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SearchFragment.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.hideProgress();
                    }
                });
    }

    /**
     * Fills cur_latitude and cur_longitude when the GPS can give a location; otherwise it leaves
     * them unchanged and opens location settings with request code 101, which onActivityResult
     * matches.
     */
    private void getCurrentLocation() {
        GPSTracker gpsTracker = new GPSTracker(SearchFragment.this);
        if (gpsTracker.canGetLocation()) {
            cur_latitude = String.valueOf(gpsTracker.getLatitude());
            cur_longitude = String.valueOf(gpsTracker.getLongitude());
        } else {
            Toast.makeText(this, "Please Enable Location", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Narrows the shown rows to garages whose name contains the text. The match is case-sensitive,
     * so "Auto" matches "Auto Care" but not "auto care". garageResultList stays whole as the
     * source for the next filter, and an empty list skips the adapter call.
     */
    private void filter(String text) {
        List<GarageResult> filteredList = new ArrayList<>();
        if (!garageResultList.isEmpty()) {

            for (GarageResult item : garageResultList) {
                if (item.getServiceCenterName().contains(text))
                    filteredList.add(item);
            }
            adapter.filterList(filteredList);
        }
    }

    private void setRecyclerViewData() {
        // Uses the application context rather than the activity for the layout manager and the
        // item spacing.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given garageResultList itself, so it shows whatever that list holds when
        // it is drawn.
        adapter = new GarageSearchListAdapter(garageResultList);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getApplicationContext(), R.dimen.dp_3);
        recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no result or data: its return (request 101) reloads once the
        // GPS has a location, so a location still off does not reopen settings.
        if (requestCode == 101 && new GPSTracker(this).canGetLocation()) {
            getNearbyGarage(false);
        }
    }
}
