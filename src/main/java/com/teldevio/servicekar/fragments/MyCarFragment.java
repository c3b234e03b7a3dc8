/*
 * Shows the user's vehicles in a list inside the shared BaseActivity shell, and fetches them again
 * from the server each time the screen resumes. onCreate attaches its layout to the inherited
 * frameLayout, marks the matching bottom-navigation item, wires the add button and fills the
 * inherited header views from the cached profile. onResume calls getMyVehicle. A successful
 * response replaces vehicleList and rebuilds the RecyclerView through setRecycleView. Every
 * network subscription goes into disposables, and onDestroy disposes them so no callback runs
 * against a destroyed screen.
 */
package com.teldevio.servicekar.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.BaseActivity;
import com.teldevio.servicekar.activities.VehicleInfoActivity;
import com.teldevio.servicekar.adapter.MyCarAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.model.vehicleInfo.MyVehicleResponse;
import com.teldevio.servicekar.utils.ItemOffsetDecoration;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCarFragment extends BaseActivity {

    /**
     * Replaced, not merged, by the data of each response whose status is true.
     */
    private List<Vehicle> vehicleList;
    private RecyclerView recyclerView;
    /**
     * Owned by this activity; disposed once in onDestroy, after which it cannot accept new
     * subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's container instead of calling setContentView, so the
        // inherited toolbar, navigation and header views stay in place.
        getLayoutInflater().inflate(R.layout.fragment_my_car, frameLayout);
        // Index 2 is the third menu item; checking it keeps the bottom bar showing this screen as
        // selected.
        mBottomNavigationView.getMenu().getItem(2).setChecked(true);
        setToolBarTitle(getString(R.string.menu_vehicle));

        recyclerView = findViewById(R.id.recycler_car);
        vehicleList = new ArrayList<>();

        findViewById(R.id.floating_action_button).setOnClickListener(view -> {
            // The boolean extra isAdd=true lets the opened screen tell an add request apart from
            // other uses.
            startActivity(new Intent(this, VehicleInfoActivity.class).putExtra("isAdd",true));
        });

        // Any exception here, such as a missing cached profile or a rating that is not a number,
        // is only logged, and the header views keep whatever they already showed.
        try {
            ProfileData profileData = UserSingleInstance.getInstance().getProfileResult().getProfile();

            // Null and empty ratings are skipped because Float.parseFloat would throw on them.
            if (profileData.getRating()!=null && ! profileData.getRating().equalsIgnoreCase(""))
                ratingBar.setRating(Float.parseFloat(profileData.getRating()));

            // The same drawable serves as the placeholder while loading and as the fallback on a
            // failed load.
            Glide.with(this)
                    .load(profileData.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_profie)
                            .error(R.drawable.user_profie)).into(userImage);

            userName.setText(profileData.getName());



        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means a vehicle added in VehicleInfoActivity
        // appears when the user returns.
        getMyVehicle();

    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void getMyVehicle(){
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);
        apiInterface.getMyVehicle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyVehicleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so onDestroy can cancel a request that is still in flight.
                disposables.add(d);
            }

            @Override
            public void onNext(MyVehicleResponse response) {
                // Hidden before the status check, so a false status also clears the dialog.
                progressDialog.hideProgress();
                // On a false status the previous list and adapter are left unchanged.
                if (response.getStatus()) {
                    vehicleList = response.getData();
                    setRecycleView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are silent apart from hiding the progress dialog.
                progressDialog.hideProgress();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Builds a new adapter over the current vehicleList on each call instead of updating the old
     * one.
     */
    private void setRecycleView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        MyCarAdapter adapter = new MyCarAdapter(MyCarFragment.this, vehicleList);
        // called on every resume, so add the spacing only once
        if (recyclerView.getItemDecorationCount() == 0) {
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getApplicationContext(), R.dimen.dp_6);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
