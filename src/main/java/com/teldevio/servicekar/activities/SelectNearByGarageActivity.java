/*
 * Lets a signed-in user choose one of their vehicles and a location, then lists nearby garages for
 * that vehicle's brand. On create it loads the profile, which supplies stored coordinates and
 * fills the model spinner. Picking a model sets brandName and starts a search. The location can be
 * replaced by GPS, through the icon and a permission request when needed, or by a Places
 * autocomplete screen, through the label. Each of these reverse-geocodes the point into tvLocation
 * and runs the search again. latitude, longitude, brandName and vehicle are shared by all these
 * callbacks, and tapping a garage hands them on to the booking screen.
 */
package com.teldevio.servicekar.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.SelectNearByGarageAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.garageList.GarageResponse;
import com.teldevio.servicekar.model.garageList.GarageResult;
import com.teldevio.servicekar.model.userprofile.ProfileResponse;
import com.teldevio.servicekar.model.userprofile.ProfileResult;
import com.teldevio.servicekar.model.userprofile.ProfileVehicle;
import com.teldevio.servicekar.utils.GPSTracker;
import com.teldevio.servicekar.utils.ItemOffsetDecoration;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own click, spinner-selection and garage-item listener, so every callback below reads
 * and writes the shared fields directly.
 */
public class SelectNearByGarageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        SelectNearByGarageAdapter.OnItemSelect {
    private RecyclerView recyclerView;
    /**
     * The profile vehicle whose model was last matched in onItemSelected; null until then, and
     * passed to the booking screen as "vehicle".
     */
    private ProfileVehicle vehicle;
    /**
     * Replaced by the response's own list on each non-empty search, not refilled;
     * setRecyclerViewData builds its adapter over whatever list this field holds at that moment.
     */
    private List<GarageResult> garageResultList;
    private Spinner spinner_select_brand;
    /**
     * Set only when the profile has at least one vehicle; onItemSelected searches it by model name
     * to find the brand.
     */
    private List<ProfileVehicle> vehicleList;
    /**
     * The spinner adapter wraps this list itself, so it is edited in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> vehicleModelList;
    private ArrayAdapter<String> modelListAdapter;
    /**
     * Shared by findPlace and onActivityResult so the autocomplete result can be told apart from
     * the settings screen's code 200.
     */
    private static final int REQUEST_DROP_LOCATION = 103;
    public TextView tvLocation;
    /**
     * 0.0 means no location yet; getNearbyGarage refuses to search while either coordinate is 0.0,
     * which also makes a point exactly on the equator or prime meridian count as unset.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Empty until a model is matched; getNearbyGarage returns at once on an empty brand, so
     * location changes made before choosing a model do not search.
     */
    private String brandName = "";
    /**
     * Holds both network subscriptions so onDestroy can cancel any that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SelectNearByGarageActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // frameLayout comes from BaseActivity; this screen's layout is inflated into it, not set
        // as the content view.
        getLayoutInflater().inflate(R.layout.activity_select_near_by_garage, frameLayout);
        setToolBarTitle(getString(R.string.near_by_garage));
        recyclerView = findViewById(R.id.recycler_garagelist);
        ImageView iv_location = findViewById(R.id.iv_location);
        tvLocation = findViewById(R.id.tv_location);
        vehicleModelList = new ArrayList<>();
        spinner_select_brand = findViewById(R.id.spinner_select_brand);
        spinner_select_brand.setOnItemSelectedListener(this);
        modelListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, vehicleModelList);
        modelListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_select_brand.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinner_select_brand.setAdapter(modelListAdapter);
        tvLocation.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        garageResultList = new ArrayList<>();
        // Called last because its callback writes into the spinner, its adapter and tvLocation,
        // which must already exist.
        getUserInfo();

    }

    /**
     * Loads the profile through the authenticated client, with a progress dialog shown until
     * onNext or onError hides it; results arrive on the main thread.
     */
    private void getUserInfo() {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).getProfileData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ProfileResponse profileResponse) {
                        progressDialog.hideProgress();
                        // A false status only shows a toast; the coordinates, spinner and label
                        // keep their previous values.
                        if (profileResponse.getStatus()) {
                            ProfileResult profileResult = profileResponse.getData();
                            String lat = profileResult.getProfile().getLatitude();
                            String lng = profileResult.getProfile().getLongitude();
                            // Both strings must be non-null and numeric; otherwise at least one
                            // coordinate stays at 0.0, so no search runs until a location is picked.
                            if (lat != null && lng != null) {
                                try {
                                    latitude = Double.parseDouble(profileResult.getProfile().getLatitude());
                                    longitude = Double.parseDouble(profileResult.getProfile().getLongitude());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            List<ProfileVehicle> profileVehicleList = profileResult.getVehicles();
                            // Cleared before refilling so a repeated load does not duplicate the
                            // models.
                            vehicleModelList.clear();
                            if (!profileVehicleList.isEmpty()) {
                                vehicleList = new ArrayList<>();
                                vehicleList.addAll(profileVehicleList);
                                for (ProfileVehicle profileVehicle : vehicleList) {
                                    vehicleModelList.add(profileVehicle.getModel());
                                }
                                // With one model, the spinner is locked on it at position 0. With
                                // several, a placeholder goes first, which onItemSelected ignores.
                                // For example, models [A, B] become ["Select Model", A, B].
                                if (vehicleModelList.size() == 1) {
                                    spinner_select_brand.setEnabled(false);
                                } else {
                                    vehicleModelList.add(0, "Select Model");
                                    spinner_select_brand.setEnabled(true);
                                }
                                spinner_select_brand.setSelection(0);
                                // Reverse-geocodes the profile coordinates into the label; if they
                                // stayed 0.0 or the lookup returns no address, get(0) throws and
                                // the label is cleared. This runs only when the profile has
                                // vehicles.
                                Geocoder geocoder = new Geocoder(SelectNearByGarageActivity.this, Locale.getDefault());
                                try {
                                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                                    tvLocation.setText(addressList.get(0).getAddressLine(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    tvLocation.setText("");
                                }
                            }
                            // Runs even when no vehicles came back, so the spinner also drops
                            // entries cleared above.
                            modelListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getApplicationContext(), "SomeThing Went Wrong", Toast.LENGTH_SHORT).show();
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
     * Initialises Places lazily with the key from resources, then launches the full-screen
     * autocomplete; the chosen place returns through onActivityResult under REQUEST_CODE.
     */
    public void findPlace(int REQUEST_CODE) {
        if (!Places.isInitialized()) {
            Places.initialize(this, getResources().getString(R.string.google_maps_key));
        }
        AutocompleteSupportFragment autocompleteSupportFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteSupportFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteSupportFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
            }

            @Override
            public void onError(@NonNull Status status) {

                Log.i("Constraints", "An error occurred: " + status);

            }
        });
        // LAT_LNG must be listed because the returned Place carries only the requested fields, and
        // onActivityResult reads its coordinates.
        List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fieldList)
                .build(this);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
                // Both location permissions must already be granted; otherwise both are requested
                // with code 100, which onRequestPermissionsResult handles.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    GPSTracker gpsTracker = new GPSTracker(SelectNearByGarageActivity.this);
                    if (gpsTracker.canGetLocation()) {
                        latitude = gpsTracker.getLatitude();
                        longitude = gpsTracker.getLongitude();
                        Geocoder geocoder = new Geocoder(SelectNearByGarageActivity.this, Locale.getDefault());
                        try {
                            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                            tvLocation.setText(addressList.get(0).getAddressLine(0));
                            // The search runs only after the address lookup succeeds; if it
                            // throws, the new coordinates are kept but no search starts until the
                            // next trigger.
                            getNearbyGarage(brandName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvLocation.setText("");
                        }
                    } else {
                        Toast.makeText(this, "Please Enable Location", Toast.LENGTH_SHORT).show();
                        // Code 200 is not acted on in onActivityResult, so after enabling location
                        // the user taps the icon again.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 200);
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                }
                break;
            case R.id.tv_location:
                findPlace(REQUEST_DROP_LOCATION);
                break;
        }
    }

    /**
     * Sends the coordinates as decimal strings with the brand in one map, e.g. 12.97 becomes
     * "12.97". An empty brand returns silently; a zero coordinate shows "Please select location"
     * instead of calling the server.
     */
    public void getNearbyGarage(String brandName) {
        if (brandName.isEmpty()) {
            return;
        }
        if (latitude != 0.0 && longitude != 0.0) {
            Map<String, String> data = new HashMap<>();
            data.put("current_latitude", String.valueOf(latitude));
            data.put("current_longitude", String.valueOf(longitude));
            data.put("vehicle_brand", brandName);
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
                            // A false status changes nothing and shows no message; no progress
                            // dialog is used for this call.
                            if (garageResponse.getStatus()) {
                                // On an empty result the previous garages are taken off the list
                                // before the toast shows.
                                if (garageResponse.getData().isEmpty()) {
                                    garageResultList.clear();
                                    setRecyclerViewData();
                                    Toast.makeText(SelectNearByGarageActivity.this, "No garage found according to your data", Toast.LENGTH_SHORT).show();
                                } else {
                                    garageResultList.clear();
                                    // The clear above empties the old list object; the field then
                                    // points at the response's list.
                                    garageResultList = garageResponse.getData();
                                    setRecyclerViewData();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(SelectNearByGarageActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Toast.makeText(this, "Please select location", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0) {
                    GPSTracker gpsTracker = new GPSTracker(SelectNearByGarageActivity.this);
                    if (gpsTracker.canGetLocation()) {
                        latitude = gpsTracker.getLatitude();
                        longitude = gpsTracker.getLongitude();
                        Geocoder geocoder = new Geocoder(SelectNearByGarageActivity.this, Locale.getDefault());
                        try {
                            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                            tvLocation.setText(addressList.get(0).getAddressLine(0));
                            getNearbyGarage(brandName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvLocation.setText("");
                        }
                    } else {
                        Toast.makeText(this, "Please Enable Location", Toast.LENGTH_SHORT).show();
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 200);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful autocomplete result is handled; a cancelled pick or any other request
        // code leaves everything unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DROP_LOCATION) {
            try {
                // Failures reading the place from the intent fall to the outer catch and show a
                // toast.
                Place place = Autocomplete.getPlaceFromIntent(data);

                // A place without coordinates clears the label and keeps the previous latitude and
                // longitude.
                if (place.getLatLng() != null) {
                    latitude = place.getLatLng().latitude;
                    longitude = place.getLatLng().longitude;
                    place.getAddress();
                    Geocoder gCoder = new Geocoder(this);
                    try {
                        List<Address> addressList = gCoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                        // This screen shows the sub-locality here, or the full first address line
                        // (as the other lookups do) when the place has none.
                        String subLocality = addressList.get(0).getSubLocality();
                        tvLocation.setText(subLocality != null ? subLocality : addressList.get(0).getAddressLine(0));
                        getNearbyGarage(brandName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvLocation.setText("");
                    }
                } else {
                    tvLocation.setText("");
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after each search and shows its garages; the ItemOffsetDecoration is added only once,
     * so item spacing stays the same over repeated searches.
     */
    private void setRecyclerViewData() {
        // A new layout manager and adapter are created on every call, so the list is rebound in
        // full from garageResultList each time.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.dp_2);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed as the item listener, so taps on a garage arrive in onItemSelect.
        SelectNearByGarageAdapter selectNearByGarageAdapter = new SelectNearByGarageAdapter(this, garageResultList, this);
        recyclerView.setAdapter(selectNearByGarageAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_select_brand:
                String modelName = parent.getSelectedItem().toString();
                // The placeholder entry must be skipped, since no vehicle has that model.
                if (!modelName.equalsIgnoreCase("Select Model")) {
                    for (ProfileVehicle profileVehicle : vehicleList) {
                        if (profileVehicle.getModel().equalsIgnoreCase(modelName)) {
                            brandName = profileVehicle.getBrand();
                            getNearbyGarage(brandName);
                            vehicle = profileVehicle;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending profile or garage request so their callbacks do not touch views
        // after the activity is gone.
        disposables.dispose();
    }

    @Override
    public void onItemSelect(GarageResult garageResult) {
        if (!tvLocation.getText().toString().equalsIgnoreCase("")) {
            startActivity(new Intent(this, BookServiceActivity.class).putExtra("booking_address", tvLocation.getText())
                    .putExtra("current_latitude", latitude).putExtra("current_longitude", longitude).putExtra("vehicle", vehicle)
                    .putExtra("garagedata", garageResult));
            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
        } else {
            Util.showToast(this, "Please select address");
        }
    }
}
