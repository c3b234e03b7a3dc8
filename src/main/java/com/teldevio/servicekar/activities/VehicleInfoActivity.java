/*
 * Collects a vehicle's type, brand, model, fuel, year and registration, then either passes them on
 * to city selection or uploads them at once. onCreate loads the type and fuel lists, and picking a
 * type asks the server for that type's brands. Picking a brand asks for its models, and each pick
 * is stored in the string fields that the Next button reads. When the screen is opened in add mode
 * it also loads the user's saved vehicles, so that a new vehicle can reuse the first one's city.
 * Only then is the vehicle sent straight to the server instead of going on to SelectCityActivity.
 */
package com.teldevio.servicekar.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.BrandAdapter;
import com.teldevio.servicekar.adapter.ModelAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.model.vehicleInfo.ModelResponse;
import com.teldevio.servicekar.model.vehicleInfo.ModelResult;
import com.teldevio.servicekar.model.vehicleInfo.MyVehicleResponse;
import com.teldevio.servicekar.model.vehicleInfo.VehicleBrand;
import com.teldevio.servicekar.model.vehicleInfo.VehicleResponse;
import com.teldevio.servicekar.model.vehicleType.FuelType;
import com.teldevio.servicekar.model.vehicleType.VehicleType;
import com.teldevio.servicekar.model.vehicleType.VehicleTypeResponse;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.Util;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One object serves as the listener for both spinners, both autocomplete dropdowns and both
 * adapter selection callbacks, so every selection lands in the same fields.
 */
public class VehicleInfoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, BrandAdapter.OnBrandSelect, ModelAdapter.OnModelSelect, AdapterView.OnItemClickListener {
    /**
     * typelist and fuellist are the live lists behind the two spinner adapters, and changing them
     * needs a notifyDataSetChanged call to show. fuellistTemp keeps the full fuel list so it can
     * be restored after the two-wheeler case narrows fuellist.
     */
    private List<String> typelist, fuellist, fuellistTemp;
    /**
     * Each field starts as an empty string, which validateInput reads as not yet chosen for brand
     * and model.
     */
    private String brand = "", type = "", model = "", fuel = "", modelImage = "";
    private AutoCompleteTextView complete_text_brand, complete_text_model;
    private AwesomeValidation awesomeValidation;
    private ArrayAdapter<String> typeListAdapter, fuelListAdapter;
    private BrandAdapter brandAdapter;
    private ModelAdapter modelAdapter;
    private Spinner spinnerType, spinnerFuel;
    private EditText et_registration, et_year;
    /**
     * First vehicle from the user's saved list; it is only fetched in add mode and supplies the
     * city for the add request.
     */
    private Vehicle vehicle;
    /**
     * Read from the "isAdd" extra, defaulting to false, so the screen acts as the first-vehicle
     * step unless the caller asks otherwise.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        changeStatusBarColor(VehicleInfoActivity.this);
        // Must be read before init, because init sets the title, back arrow and button text from
        // it.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        init();
        // Runs after init, because its response fills the lists and adapters that init creates.
        getVehicleTypeAndFuel();
    }

    public void init() {
        ImageView ivBack = findViewById(R.id.iv_back);
        if (isAdd) {
            ((TextView) findViewById(R.id.textView18)).setText("Add Vehicle");
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.textView18)).setText("Vehicle Information");
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass back handling directly, so any back-press override in this
                // class is bypassed.
                VehicleInfoActivity.super.onBackPressed();
            }
        });
        typelist = new ArrayList<>();
        fuellistTemp = new ArrayList<>();
        fuellist = new ArrayList<>();

        // The placeholders sit at index 0 of each spinner, and validateInput compares the
        // selection against these exact strings, so the texts must stay in step.
        typelist.add(0, "Select Type");
        fuellist.add(0, "Select Fuel");
        complete_text_brand = findViewById(R.id.complete_text_brand);
        complete_text_model = findViewById(R.id.complete_text_model);
        brandAdapter = new BrandAdapter(this, R.layout.row_model, new ArrayList<>(), this);
        modelAdapter = new ModelAdapter(this, R.layout.row_model, new ArrayList<>(), this);
        // A threshold of 1 shows suggestions as soon as one character is typed.
        complete_text_brand.setThreshold(1);
        complete_text_brand.setAdapter(brandAdapter);
        complete_text_brand.setOnItemClickListener(this);
        complete_text_model.setThreshold(1);
        complete_text_model.setAdapter(modelAdapter);
        complete_text_model.setOnItemClickListener(this);
        spinnerType = findViewById(R.id.spinner_select_type);
        spinnerFuel = findViewById(R.id.spinner_select_fuel_type);
        //Setting Listeners
        spinnerType.setOnItemSelectedListener(this);
        spinnerFuel.setOnItemSelectedListener(this);
        //Setting Adapters
        typeListAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, typelist);
        typeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Stays disabled until the type and fuel response arrives and enables it, so no type can
        // be picked before the list exists.
        spinnerType.setEnabled(false);
        spinnerType.setAdapter(typeListAdapter);
        fuelListAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, fuellist);
        fuelListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFuel.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Enabled only once a model list has loaded, in getModelData.
        spinnerFuel.setEnabled(false);
        spinnerFuel.setAdapter(fuelListAdapter);
        et_registration = findViewById(R.id.et_registration);
        et_year = findViewById(R.id.et_year);
        Button btnNext = findViewById(R.id.button_next_on);
        if (isAdd) {
            btnNext.setText("ADD");
            // Loads the saved vehicles now so that, by the time the user taps ADD, the vehicle
            // field may already hold a city to reuse.
            getVehicleData();
        }
        btnNext.setOnClickListener(view -> {
            if (validateInput()) {
                // The button text is checked as well as isAdd, so the add request only runs while
                // the label still reads "ADD", and only once the first vehicle has given its city.
                // Until then the city is picked on the next screen, as for a first vehicle.
                if (isAdd && btnNext.getText().toString().equalsIgnoreCase("ADD") && vehicle != null) {
                    addVehicleData();
                } else {
                    // All choices go to the next screen as string extras, including modelImage,
                    // which is empty unless a model was picked from the dropdown list.
                    Intent intent = new Intent(VehicleInfoActivity.this, SelectCityActivity.class);
                    intent.putExtra("brand", brand);
                    intent.putExtra("vehicleType", type);
                    intent.putExtra("modelName", model);
                    intent.putExtra("fuelType", fuel);
                    intent.putExtra("registration", et_registration.getText().toString());
                    intent.putExtra("year", et_year.getText().toString());
                    intent.putExtra("modelImage", modelImage);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                }
            }
        });
    }

    /**
     * Checks run in screen order and stop at the first failure, showing one toast per tap. For
     * example, with a type chosen and the brand still empty, only "Please select brand" appears.
     */
    private boolean validateInput() {
        if (type.equalsIgnoreCase("Select Type")) {
            Util.showToast(this, "Please select type");
            return false;
        } else if (brand.equalsIgnoreCase("")) {
            Util.showToast(this, "Please select brand");
            return false;
        } else if (model.equalsIgnoreCase("")) {
            Util.showToast(this, "Please select model");
            return false;
        } else if (fuel.equalsIgnoreCase("Select Fuel")) {
            Util.showToast(this, "Please select fuel");
            return false;
        } else if (et_year.getText().toString().length() < 4) {
            Util.showToast(this, "Please enter year");
            return false;
        } else if (et_registration.getText().toString().length() < 10) {
            Util.showToast(this, "Please enter valid registration number");
            return false;
        } else if (et_registration.getText().toString().length() >= 10) {
            // Registration must start with two capital letters and end with four digits
            String regEx = "^[A-Z]{2}";
            // Because matches() must cover the whole four-character slice, this accepts only
            // exactly four digits. "MH12AB1234" passes with "MH" and "1234", while "mh12ab1234"
            // fails on the lowercase letters.
            String regEx1 = "^[0-9]{1,4}";
            String first2 = et_registration.getText().toString().substring(0, 2);
            String next4 = et_registration.getText().toString().substring(et_registration.getText().toString().length() - 4);
            Pattern p = Pattern.compile(regEx);
            Pattern p1 = Pattern.compile(regEx1);
            Matcher m = p.matcher(first2);
            Matcher m1 = p1.matcher(next4);
            if (!m.matches() || !m1.matches()) {
                Util.showToast(this, "Please enter valid registration number");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void getVehicleData() {
        Retrofit retrofit = ApiClient.getRetrofitClientForAuth(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // Runs the request on the IO scheduler and delivers the result on the main thread, where
        // the Toast and finish calls are allowed.
        apiInterface.getMyVehicle().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<MyVehicleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MyVehicleResponse myVehicleResponse) {
                // If the status is false, nothing happens and vehicle stays null, so the Next
                // button takes the SelectCityActivity path instead of adding.
                if (myVehicleResponse.getStatus()) {
                    if (!myVehicleResponse.getData().isEmpty()) {
                        vehicle = myVehicleResponse.getData().get(0);
                    } else {
                        // An empty list means there is no city to reuse, so the add screen closes
                        // instead of staying open without one.
                        Toast.makeText(VehicleInfoActivity.this, "Please add vehicle", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(VehicleInfoActivity.this, "Something wrong", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getVehicleTypeAndFuel() {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        Retrofit retrofit = ApiClient.getRetrofitClientForAuth(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<VehicleTypeResponse> call = apiInterface.getVehicleTypeFuel();
        call.enqueue(new Callback<VehicleTypeResponse>() {
            @Override
            public void onResponse(Call<VehicleTypeResponse> call, Response<VehicleTypeResponse> response) {
                VehicleTypeResponse vehicleTypeResponse = response.body();
                if (vehicleTypeResponse != null && vehicleTypeResponse.getStatus()) {
                    // Each list is cleared and its placeholder put back first, so a repeated
                    // response does not duplicate entries and the placeholder stays at index 0.
                    typelist.clear();
                    typelist.add(0, "Select Type");
                    for (VehicleType vehicleType : vehicleTypeResponse.getData().getVehicleType()) {
                        typelist.add(vehicleType.getVehicleTypeInfo());
                    }
                    fuellist.clear();
                    fuellist.add(0, "Select Fuel");
                    for (FuelType fuelType : vehicleTypeResponse.getData().getFuelType()) {
                        fuellist.add(fuelType.getFuelType());
                    }
                    // Copies the full fuel list, placeholder included, so the non-two-wheeler
                    // branch of onItemSelected can restore it.
                    fuellistTemp.addAll(fuellist);
                    typeListAdapter.notifyDataSetChanged();
                    spinnerType.setEnabled(true);
                }
                // Hidden on both good and bad responses, so the dialog does not stay up when the
                // status is false or the body is null.
                progressDialog.hideProgress();
            }

            @Override
            public void onFailure(Call<VehicleTypeResponse> call, Throwable t) {
                progressDialog.hideProgress();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener, so the view id decides which field the selected label
        // goes into.
        switch (parent.getId()) {
            case R.id.spinner_select_fuel_type:
                fuel = parent.getSelectedItem().toString();
                break;
            case R.id.spinner_select_type:
                type = parent.getSelectedItem().toString();
                // Selecting the placeholder stores it in type, which validateInput then rejects,
                // and returns before any brand request is sent.
                if (type.equalsIgnoreCase("Select Type")) {
                    return;
                }
                getVehicleBrand(type);
                // For a two-wheeler the fuel list shrinks to "Petrol" alone and fuel is set
                // directly. This way validation passes even if the fuel spinner never reports a
                // new selection.
                if (type.equalsIgnoreCase("2 wheeler")) {
                    fuellist.clear();
                    fuellist.add("Petrol");
                    fuel = "Petrol";
                    fuelListAdapter.notifyDataSetChanged();
                } else {
                    fuellist.clear();
                    fuellist.addAll(fuellistTemp);
                    fuelListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Posts {"vehicle_type": type} and hands the returned brands to brandAdapter for the brand
     * autocomplete.
     */
    public void getVehicleBrand(String vehcilType) {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vehicle_type", vehcilType);
        Retrofit retrofit = ApiClient.getRetrofitClientForAuth(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<VehicleResponse> call = apiInterface.getVehicleBrand(jsonObject);
        call.enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                VehicleResponse vehicleResponse = response.body();
                if (vehicleResponse != null && vehicleResponse.getStatus()) {
                    // Clears the model suggestions on a good response, so models from a previous
                    // type or brand are not offered under the new type.
                    modelAdapter.clear();
                    modelAdapter.notifyDataSetChanged();
                    brandAdapter.addListData(vehicleResponse.getData());
                }
                progressDialog.hideProgress();
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                progressDialog.hideProgress();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts {"brand_id": value}. The value comes from VehicleBrand.getId in onItemClick and from
     * the brand name in onBrandSelect.
     */
    public void getModelData(String brand_id) {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("brand_id", brand_id);
        Retrofit retrofit = ApiClient.getRetrofitClientForAuth(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.getVehicleModel(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ModelResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ModelResponse modelResponse) {
                // The dialog is not hidden here but in onComplete or onError, one of which ends
                // the stream after onNext.
                if (modelResponse.getStatus()) {
                    modelAdapter.addListData(modelResponse.getData());
                    spinnerFuel.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.hideProgress();
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                progressDialog.hideProgress();
            }
        });
    }

    /**
     * The translucent flag is cleared and the draw-background flag is set, because
     * setStatusBarColor has no visible effect without them.
     */
    public void changeStatusBarColor(Activity context) {
        Window window = context.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.statusbar_color));
    }

    /**
     * Every field goes as a plain-text multipart part. vehicle.getCity() needs vehicle to be
     * non-null, which the Next button's check ensures before calling this method.
     */
    public void addVehicleData() {
        RequestBody r_brand = RequestBody.create(MediaType.parse("text/plain"), brand);
        RequestBody r_fuel = RequestBody.create(MediaType.parse("text/plain"), fuel);
        RequestBody r_vehicle_type = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody r_modelName = RequestBody.create(MediaType.parse("text/plain"), model);
        RequestBody r_city = RequestBody.create(MediaType.parse("text/plain"), vehicle.getCity());
        RequestBody r_registration = RequestBody.create(MediaType.parse("text/plain"), et_registration.getText().toString().trim());
        RequestBody r_year = RequestBody.create(MediaType.parse("text/plain"), et_year.getText().toString().trim());
        // The image part is the gallery folder path with modelImage appended. When no model was
        // picked from the dropdown, modelImage is empty and only the folder path is sent.
        RequestBody r_image = RequestBody.create(MediaType.parse("text/plain"), "http://demo.example/servicekar/public/image_gallary/vehicle/" + modelImage);
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        Retrofit retrofit = ApiClient.getRetrofitClientForAuth(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.uploadVehicleInfo(r_vehicle_type, r_brand, r_modelName, r_city, r_image, r_fuel, r_registration, r_year).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MetaResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MetaResult metaResult) {
                // Hidden before the status check, so both the success path and the server-message
                // path close the dialog.
                progressDialog.hideProgress();
                if (metaResult.getStatus()) {
                    // FLAG_ACTIVITY_CLEAR_TOP clears activities above the target if it is already
                    // in the task, and finish removes this screen as well.
                    Intent intent = new Intent(VehicleInfoActivity.this, HomeFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                    finish();
                } else {
                    // On a false status the screen stays open with the server's message, so the
                    // user can correct the fields and tap ADD again.
                    Toast.makeText(getApplicationContext(), metaResult.getMessage(), Toast.LENGTH_LONG).show();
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

    @Override
    public void onBrandSelect(VehicleBrand vehicleBrand) {
        brand = vehicleBrand.getBrandName();
        getModelData(brand);
        complete_text_brand.setText(brand);
    }

    @Override
    public void onModelSelect(ModelResult modelResult) {
        model = modelResult.getName();
        complete_text_model.setText(model);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getAdapter() instanceof BrandAdapter) {
            VehicleBrand vehicleBrand = (VehicleBrand) adapterView.getItemAtPosition(i);
            brand = vehicleBrand.getBrandName();
            complete_text_brand.setText(brand);
            // Passes the brand's id to the model request, while the brand field keeps the display
            // name that the upload sends.
            getModelData(vehicleBrand.getId());
        } else if (adapterView.getAdapter() instanceof ModelAdapter) {
            ModelResult modelResult = (ModelResult) adapterView.getItemAtPosition(i);
            model = modelResult.getName();
            complete_text_model.setText(model);
            // modelImage is set only here, so its value comes from the model most recently clicked
            // in this dropdown.
            modelImage = modelResult.getImage();
        }
    }
}
