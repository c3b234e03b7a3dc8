/*
 * Lets the user edit a vehicle that arrives in the intent, using four linked spinners and two text
 * fields, and sends the edit as a multipart request. Loading runs in stages. onCreate fetches
 * types and fuels, picking a type fetches brands and reshapes the fuel list, and picking a brand
 * fetches models, with each response enabling the next spinner. onItemSelected is the one listener
 * for all four spinners and keeps their current text in shared fields. validateInput checks those
 * fields against the placeholder entries. The edit button runs validateInput and then
 * postEditVehicle, which closes the screen only when the server reports success.
 */
package com.teldevio.servicekar.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.model.vehicleInfo.ModelResponse;
import com.teldevio.servicekar.model.vehicleInfo.ModelResult;
import com.teldevio.servicekar.model.vehicleInfo.VehicleBrand;
import com.teldevio.servicekar.model.vehicleInfo.VehicleResponse;
import com.teldevio.servicekar.model.vehicleType.FuelType;
import com.teldevio.servicekar.model.vehicleType.VehicleType;
import com.teldevio.servicekar.model.vehicleType.VehicleTypeResponse;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMyVehicle extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private EditText et_registration, et_year;
    private Spinner spinnerType, spinnerBrand, spinnerModel, spinnerFuel;
    private Vehicle vehicle;
    /**
     * Each field holds the text currently shown by its spinner, written in onItemSelected. A
     * placeholder string means nothing real was chosen. modelSelectedId stays "-1" until a real
     * model is picked.
     */
    private String type, brand, fuel = "", model, modelSelectedId = "-1";
    private List<String> typeList;
    private List<String> fuelList;
    /**
     * Full fuel list from the first server response, placeholder included, kept so the fuel
     * spinner can be restored after a "2 wheeler" type cut it down to petrol.
     */
    private List<String> fuellistTemp;
    private List<String> brandList;
    private List<String> modelList;
    private ArrayAdapter<String> typeListAdapter;
    private ArrayAdapter<String> brandListAdapter;
    private ArrayAdapter<String> modelListAdapter;
    private ArrayAdapter<String> fuelListAdapter;
    private AwesomeValidation awesomeValidation;

    /**
     * Last brand and model responses. modelResultList lines up with modelList minus its leading
     * placeholder, which onItemSelected relies on to map a model name to its id.
     */
    private List<VehicleBrand> vehicleBrands;
    private List<ModelResult> modelResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vehicle);
        // The "vehicle" extra must be present before init runs, because init reads its image URL
        // and postEditVehicle reads its id, city and image.
        vehicle = (Vehicle) getIntent().getSerializableExtra("vehicle");
        init();
        // Runs after init because its callback fills the lists and notifies the adapters that init
        // creates.
        getVehicleTypeAndFuel();
    }

    private void init() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the superclass back handling directly, so the back icon and the system back
                // key close the screen the same way.
                EditMyVehicle.super.onBackPressed();
            }
        });
        TextView tv_title = findViewById(R.id.textView18);
        tv_title.setText("Edit Vehicle");

        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // Uppercase only, with single spaces except an optional dash after the state letters. For
        // example "MH 12 AB 1234" matches: "MH", space, "12", then " AB" fills the second optional
        // group, then " 1234". Lowercase "mh 12 ab 1234" fails.
        awesomeValidation.addValidation(EditMyVehicle.this, R.id.et_registration, "^[A-Z]{2}[ -][0-9]{1,2}(?: [A-Z])?(?: [A-Z]*)? [0-9]{4}$",
                R.string.invalid_registration);

        findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    postEditVehicle();
                }
            }
        });
        CircleImageView circleImageView = findViewById(R.id.imageView4);
        Glide.with(this).load(vehicle.getVehicleImages()).into(circleImageView);

        typeList = new ArrayList<>();
        fuellistTemp = new ArrayList<>();
        brandList = new ArrayList<>();
        modelList = new ArrayList<>();
        fuelList = new ArrayList<>();
        // Each list starts with a placeholder so the spinner shows a prompt before data arrives.
        // validateInput and onItemSelected compare against these exact strings, ignoring case, so
        // they must stay in sync.
        typeList.add(0, "Select Type");
        brandList.add(0, "Select Brand");
        modelList.add(0, "Select Model");
        fuelList.add(0, "Select Fuel");
        spinnerType = findViewById(R.id.spinner_select_type);
        spinnerBrand = findViewById(R.id.spinner_select_brand);
        spinnerModel = findViewById(R.id.spinner_select_model);
        spinnerFuel = findViewById(R.id.spinner_select_fuel_type);

        spinnerType.setOnItemSelectedListener(this);
        spinnerBrand.setOnItemSelectedListener(this);
        spinnerModel.setOnItemSelectedListener(this);
        spinnerFuel.setOnItemSelectedListener(this);

        typeListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeList);
        typeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Only the type spinner starts enabled. Brand, model and fuel are enabled later by the
        // brand and model responses, so the user has to choose in order.
        spinnerType.setEnabled(true);
        spinnerType.setAdapter(typeListAdapter);

        brandListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, brandList);
        brandListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBrand.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerBrand.setEnabled(false);
        spinnerBrand.setAdapter(brandListAdapter);

        modelListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, modelList);
        modelListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerModel.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerModel.setEnabled(false);
        spinnerModel.setAdapter(modelListAdapter);

        fuelListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, fuelList);
        fuelListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFuel.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerFuel.setEnabled(false);
        spinnerFuel.setAdapter(fuelListAdapter);

        et_registration = findViewById(R.id.et_registration);
        et_year = findViewById(R.id.et_year);
    }

    private boolean validateInput() {
        // Checks run in spinner order and stop at the first failure, so only one toast appears per
        // tap.
        if (type.equalsIgnoreCase("Select Type")) {
            Util.showToast(this, "Please select type");
            return false;
        } else if (brand.equalsIgnoreCase("Select Brand")) {
            Util.showToast(this, "Please select brand");
            return false;
        } else if (model.equalsIgnoreCase("Select Model")) {
            Util.showToast(this, "Please select model");
            return false;
        } else if (fuel.equalsIgnoreCase("Select Fuel")) {
            Util.showToast(this, "Please select fuel");
            return false;
        } else if (et_year.getText().toString().equalsIgnoreCase("") || et_year.getText().toString().length() < 4) {
            Util.showToast(this, "Please enter year");
            return false;
        }
        // The registration pattern is checked last, only once every spinner and the year are
        // filled in.
        return awesomeValidation.validate();
    }

    public void postEditVehicle() {
        // Each value goes as its own text/plain part. The registration number and year are
        // trimmed, and the spinner values are sent as displayed.
        RequestBody vehicleid = RequestBody.create(MediaType.parse("text/plain"), vehicle.getVehicleId());
        RequestBody brandRequest = RequestBody.create(MediaType.parse("text/plain"), brand);
        RequestBody fuelRequest = RequestBody.create(MediaType.parse("text/plain"), fuel);
        RequestBody typeRequest = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody modelRequest = RequestBody.create(MediaType.parse("text/plain"), model);
        // City and image are taken from the vehicle passed in, so this screen never changes them.
        RequestBody cityRequest = RequestBody.create(MediaType.parse("text/plain"), vehicle.getCity());
        RequestBody vehicleImage = RequestBody.create(MediaType.parse("text/plain"), vehicle.getVehicleImages());
        RequestBody regNoRequest = RequestBody.create(MediaType.parse("text/plain"), et_registration.getText().toString().trim());
        RequestBody yearRequest = RequestBody.create(MediaType.parse("text/plain"), et_year.getText().toString().trim());
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .postEditVehicle(vehicleid, typeRequest, brandRequest, modelRequest, fuelRequest, cityRequest, vehicleImage, regNoRequest, yearRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MetaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MetaResult result) {
                        progressDialog.hideProgress();
                        boolean status = result.getStatus();
                        // The server message is shown whether or not the edit succeeded. The
                        // screen stays open on a false status so the user can retry.
                        Toast.makeText(getApplicationContext(), result.getMessage(), Toast.LENGTH_LONG).show();

                        if (status) {
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error the dialog is hidden and the form keeps its
                        // values.
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getVehicleTypeAndFuel() {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .getVehicleTypeFuel().enqueue(new Callback<VehicleTypeResponse>() {
            @Override
            public void onResponse(Call<VehicleTypeResponse> call, Response<VehicleTypeResponse> response) {
                VehicleTypeResponse vehicleTypeResponse = response.body();
                if (vehicleTypeResponse != null && vehicleTypeResponse.getStatus()) {
                    // Lists are cleared and reseeded so the placeholder stays at index 0 ahead of
                    // the server entries.
                    typeList.clear();
                    typeList.add(0, "Select Type");
                    for (VehicleType vehicleType : vehicleTypeResponse.getData().getVehicleType()) {
                        typeList.add(vehicleType.getVehicleTypeInfo());
                    }
                    fuelList.clear();
                    fuelList.add(0, "Select Fuel");
                    for (FuelType fuelType : vehicleTypeResponse.getData().getFuelType()) {
                        fuelList.add(fuelType.getFuelType());
                    }
                    // Copies the whole fuel list, placeholder included. This method runs once from
                    // onCreate, so the copy is filled only once.
                    fuellistTemp.addAll(fuelList);

                    typeListAdapter.notifyDataSetChanged();
                    spinnerType.setEnabled(true);
                }
                // The dialog is hidden whether or not the body was null or the status false, but
                // those two cases show no message and leave the type list at its placeholder.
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
        // One listener serves all four spinners, so the view id picks the branch. Each branch
        // updates the matching shared field.
        switch (parent.getId()) {
            case R.id.spinner_select_brand:
                brand = parent.getSelectedItem().toString();
                if (!brand.equalsIgnoreCase("Select Brand")) {
                    // Choosing the placeholder again keeps the old brand text but fetches nothing.
                    getModelData(brand);
                }
                break;
            case R.id.spinner_select_type:
                type = parent.getSelectedItem().toString();
                // Returning on the placeholder skips both the brand fetch and the fuel rebuild, so
                // the previous fuel list remains.
                if (type.equalsIgnoreCase("Select Type"))
                    return;
                // Starts the brand request before rebuilding fuels. The brand response arrives
                // later on the main thread and resets the brand spinner.
                getVehicleBrand(type);
                // Changing the type rebuilds the fuel list. It becomes either the single "Petrol"
                // entry, set directly because the spinner may not raise a new selection, or a copy
                // of fuellistTemp.
                fuelList.clear();
                // two wheelers only offer petrol
                if (type.equalsIgnoreCase("2 wheeler")) {
                    fuelList.add("Petrol");
                    fuel = "Petrol";
                } else {
                    fuelList.addAll(fuellistTemp);
                }
                fuelListAdapter.notifyDataSetChanged();
                break;
            case R.id.spinner_select_model:
                model = parent.getSelectedItem().toString();
                // With modelList ["Select Model", "A", "B"], choosing "B" gives indexOf 2 and
                // reads modelResultList.get(1). If two models share a name, indexOf finds the
                // first, so that model's id is used.
                if (!model.equalsIgnoreCase("Select Model")) {
                    // modelList starts with a placeholder entry, so indices are shifted by one
                    modelSelectedId = modelResultList.get(modelList.indexOf(model) - 1).getId();
                }
                break;
            case R.id.spinner_select_fuel_type:
                // The fuel text is stored without a placeholder check. validateInput catches
                // "Select Fuel" later.
                fuel = parent.getSelectedItem().toString();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void getVehicleBrand(String type) {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object whose single "vehicle_type" property carries the type
        // text as shown in the spinner.
        jsonObject.addProperty("vehicle_type", type);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .getVehicleBrand(jsonObject).enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                VehicleResponse vehicleResponse = response.body();
                if (vehicleResponse != null && vehicleResponse.getStatus()) {
                    spinnerBrand.setEnabled(true);
                    brandList.clear();
                    // The response list is kept in vehicleBrands and its names are copied after
                    // the placeholder.
                    vehicleBrands = vehicleResponse.getData();
                    brandList.add(0, "Select Brand");
                    for (VehicleBrand vehicleBrand : vehicleBrands) {
                        brandList.add(vehicleBrand.getBrandName());
                    }
                    // Resetting to the placeholder makes the brand branch of onItemSelected skip
                    // the model fetch, so the user must pick a brand again for the new type.
                    spinnerBrand.setSelection(0);
                    brandListAdapter.notifyDataSetChanged();
                }
                // A null body or false status leaves the old brands and the spinner's enabled
                // state unchanged, without a message.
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
     * The parameter carries a brand name, sent under "brand_id". New models reset the model
     * spinner to its placeholder. A false status leaves the previous models and the enabled state
     * as they were.
     */
    public void getModelData(String brand) {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        JsonObject jsonObject = new JsonObject();
        // The JSON body carries the brand text under "brand_id".
        jsonObject.addProperty("brand_id", brand);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class)
                .getVehicleModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ModelResponse modelResponse) {
                        if (modelResponse.getStatus()) {
                            modelList.clear();
                            // A fresh list replaces the old model results so indices match the
                            // rebuilt modelList.
                            modelResultList = new ArrayList<>();
                            modelResultList.addAll(modelResponse.getData());
                            modelList.add(0, "Select Model");
                            for (ModelResult modelResult : modelResultList) {
                                modelList.add(modelResult.getName());
                            }
                            spinnerModel.setSelection(0);
                            modelListAdapter.notifyDataSetChanged();
                            spinnerModel.setEnabled(true);
                            // Fuel is enabled only after a successful model response, so it stays
                            // locked until a brand with models has been chosen.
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
                        // The dialog is hidden here and in onError, not in onNext, so it closes
                        // once the stream ends whatever the status was.
                        progressDialog.hideProgress();
                    }
                });
    }
}
