/*
 * Lets the user choose a city for a vehicle whose details arrive as intent extras, then uploads
 * all of them as text parts. onCreate reads the extras. init wires up the views and builds a
 * three-column city grid from the parallel Helper.name and Helper.image arrays. The adapter
 * reports a tap through onSelect, which stores the name in cityName. Submit is refused while
 * cityName is empty. Otherwise postVehicleData sends the request, and on a true status it saves
 * the update flag, starts HomeFragment with FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
 */
package com.teldevio.servicekar.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.adapter.VehicleImageAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.apis.ConstantValue;
import com.teldevio.servicekar.fragments.HomeFragment;
import com.teldevio.servicekar.model.ImageModel;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.utils.Helper;
import com.teldevio.servicekar.utils.ItemOffsetDecoration;
import com.teldevio.servicekar.utils.Preferences;
import com.teldevio.servicekar.utils.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implementing VehicleImageAdapter.SelectItem lets the grid adapter pass taps back to onSelect.
 */
public class SelectCityActivity extends AppCompatActivity implements VehicleImageAdapter.SelectItem {

    private ArrayList<ImageModel> cityImages;
    private RecyclerView recyclerViewVehicleImage;
    /**
     * Starts as "", so the submit check rejects the form until a city is tapped.
     */
    private String cityName = "";
    private String model;
    private String vehicleBrand;
    private String fuelType;
    private String vehicleType;
    private String registration;
    private String year;
    private CircleImageView iv_kar_image;
    private String modelImage;
    /**
     * The same prefix plus modelImage is used to show the picture and as the model image value in
     * the upload, so the request carries the full path and not just the file name.
     */
    private static final String imageUrl = "https://vehicle-images.example/public/image_gallary/vehicle/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        changeStatusBarColor(SelectCityActivity.this);
        // Without extras a toast is shown and every vehicle field stays null, but init still runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = bundle.getString("modelName");
            vehicleBrand = bundle.getString("brand");
            fuelType = bundle.getString("fuelType");
            vehicleType = bundle.getString("vehicleType");
            registration = bundle.getString("registration");
            year = bundle.getString("year");
            modelImage = bundle.getString("modelImage");
        } else {
            Toast.makeText(getApplicationContext(), "Null Values", Toast.LENGTH_LONG).show();
        }
        init();

        // This comes after init because iv_kar_image is only assigned there.
        Glide.with(SelectCityActivity.this).load(imageUrl +modelImage).into(iv_kar_image);
    }


    public void init() {

        TextView tv_toolbar = findViewById(R.id.textView18);
        tv_toolbar.setText("Select Your City");
        Button button_submit = findViewById(R.id.button_submit_data);
        recyclerViewVehicleImage = findViewById(R.id.recyclerViewVehicleImage);
        iv_kar_image = findViewById(R.id.iv_kar_image);
        TextView tv_fuel_type = findViewById(R.id.tv_fuel_type);
        tv_fuel_type.setText(fuelType);

        button_submit.setOnClickListener(view -> {
            // An empty cityName means nothing has been selected yet.
            if (cityName.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Select Your City", Toast.LENGTH_LONG).show();
            } else {
                postVehicleData();
            }
        });
        cityImages = new ArrayList<>();


        getImageDataSet();

    }

    private void getImageDataSet() {
        // The loop is bounded by Helper.name, so Helper.image needs at least as many entries.
        // Index i pairs each name with its drawable, and the same index is later used in onSelect.
        for (int i = 0; i < Helper.name.length; i++) {
            ImageModel cityImage = new ImageModel();
            cityImage.setDrawable(Helper.image[i]);
            cityImage.setName(Helper.name[i]);
            cityImages.add(cityImage);
        }
        setVehicleImageData();
    }

    private void setVehicleImageData() {
        // The grid has three columns, spaced by the dp_3 dimension through ItemOffsetDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        VehicleImageAdapter cityAdapter = new VehicleImageAdapter(cityImages, this);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.dp_3);
        recyclerViewVehicleImage.setLayoutManager(layoutManager);
        recyclerViewVehicleImage.addItemDecoration(itemOffsetDecoration);
        recyclerViewVehicleImage.setHasFixedSize(true);
        recyclerViewVehicleImage.setAdapter(cityAdapter);
    }


    public void postVehicleData() {

        // Every value is wrapped as a text/plain part. The call below passes them by position in a
        // different order than they are built here, so that order has to follow the
        // uploadVehicleInfo signature.
        RequestBody reqVehicleBrandChoose = RequestBody.create(MediaType.parse("text/plain"), vehicleBrand);
        RequestBody reqFuelType = RequestBody.create(MediaType.parse("text/plain"), fuelType);
        RequestBody reqVehicleType = RequestBody.create(MediaType.parse("text/plain"), vehicleType);
        RequestBody reqVehicleModel = RequestBody.create(MediaType.parse("text/plain"), model);
        RequestBody reqCity = RequestBody.create(MediaType.parse("text/plain"), cityName);
        RequestBody reqRegestration = RequestBody.create(MediaType.parse("text/plain"), registration);
        RequestBody reqYear = RequestBody.create(MediaType.parse("text/plain"), year);
        RequestBody reqModelImage = RequestBody.create(MediaType.parse("text/plain"), imageUrl+modelImage);

        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(SelectCityActivity.this);

        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);
        apiInterface.uploadVehicleInfo(reqVehicleType, reqVehicleBrandChoose, reqVehicleModel, reqCity, reqModelImage, reqFuelType, reqRegestration, reqYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MetaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MetaResult metaResult) {
                        progressDialog.hideProgress();
                        if (metaResult.getStatus()) {
                            // On success the next screen is started, the ISUPDATE preference is
                            // set to true, the slide transition is applied, and this activity
                            // finishes.
                            Intent i = new Intent(SelectCityActivity.this, HomeFragment.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            Preferences.saveisUpdateInfo(SelectCityActivity.this, ConstantValue.ISUPDATE, true);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), metaResult.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                        // A failed request shows the throwable's own message in a short toast.
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    // Remember the name of the city picked in the grid
    @Override
    public void onSelect(int position) {
        // position indexes cityImages in the same order the adapter received it, so the stored
        // name matches the tapped cell.
        cityName = cityImages.get(position).getName();
    }


    /**
     * The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
     * setStatusBarColor only takes effect when the window draws the system bar backgrounds itself.
     */
    public void changeStatusBarColor(Activity activity) {


        Window window = activity.getWindow();


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.statusbar_color));

    }
}
