/*
 * Shows the user's saved vehicles as cards with model, fuel type, number plate and an image loaded
 * by Glide. Each card's edit button opens the edit screen with that vehicle. Its delete button
 * sends a delete request carrying the vehicle id and user id. The request runs on an I/O thread
 * and its result is handled on the main thread, where a successful reply removes the vehicle from
 * vehicleList and redraws the list. A progress dialog covers the request until it completes or
 * fails.
 */
package com.teldevio.servicekar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.EditMyVehicle;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.MetaResult;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.MyProduct> {

    private Context context;
    private List<Vehicle> vehicleList;

    public MyCarAdapter(Context context, List<Vehicle> vehicleList) {
        this.context = context;
        this.vehicleList = vehicleList;
    }

    @Override
    public MyCarAdapter.MyProduct onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.my_car_list_item, parent, false);

        return new MyCarAdapter.MyProduct(view);
    }

    @Override
    public void onBindViewHolder(MyCarAdapter.MyProduct holder, int position) {

        // The delete button is hidden whenever only one vehicle is listed, so the last vehicle
        // cannot be deleted from here; this runs on every bind because holders are reused.
        if (vehicleList.size() == 1) {
            holder.btn_delete.setVisibility(View.GONE);
        } else {
            holder.btn_delete.setVisibility(View.VISIBLE);
        }
        final Vehicle vehicle = vehicleList.get(position);
        if (vehicle != null) {
            // The first vehicle is marked as selected; a recycled holder gets the marker hidden.
            if (position == 0) {
                holder.tv_selected.setVisibility(View.VISIBLE);
            } else {
                holder.tv_selected.setVisibility(View.GONE);
            }

            holder.tv_model_fuel.setText(vehicle.getModel());

            holder.fuel.setText(vehicle.getFuelType());
            holder.regNo.setText(vehicle.getVehicleNoPlate());

            // Images are cached on disk in their decoded, resized form, and the app logo shows
            // both while loading and when loading fails.
            Glide.with(context).load(vehicle.getVehicleImages())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.app_logo)
                            .error(R.drawable.app_logo))
                    .into(holder.iv_vehicle);
            // The listeners capture this vehicle object rather than the position, so a later
            // removal cannot make them act on a different vehicle.
            holder.btn_delete.setOnClickListener(view -> postDeleteVehicle(vehicle));

            holder.btn_edit.setOnClickListener(view -> editVehicle(vehicle));
        }
    }


    private void editVehicle(Vehicle vehicle) {
        Intent intent = new Intent(context, EditMyVehicle.class);
        // putExtra takes the Vehicle itself, so Vehicle must be Parcelable or Serializable for
        // this to compile; the edit screen reads it back under the key "vehicle".
        intent.putExtra("vehicle", vehicle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    /**
     * Both ids are sent as text/plain request bodies. Nothing is removed locally until the server
     * answers with a true status.
     */
    private void postDeleteVehicle(Vehicle vehicle) {
        ProgressDialog pg = ProgressDialog.getInstance();
        pg.showProgress(context);
        RequestBody vehicle_id = RequestBody.create(MediaType.parse("text/plain"), vehicle.getVehicleId());
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), vehicle.getUserId());

        ApiClient.getRetrofitClientForAuth(context).create(ApiInterface.class).deleteVehicle(vehicle_id,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MetaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MetaResult metaResult) {
                        // A false status leaves the list untouched and shows no message; the
                        // dialog is still hidden by onComplete.
                        if (metaResult.getStatus()) {
                            Toast.makeText(context, metaResult.getMessage(), Toast.LENGTH_SHORT).show();
                            // remove(Object) drops the first element equal to this vehicle, and
                            // notifyDataSetChanged rebinds every row, which re-applies the
                            // delete-button rule and moves the selected marker to the new first
                            // item.
                            vehicleList.remove(vehicle);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden in both onError and onComplete because an
                        // Observable ends with exactly one of them.
                        pg.hideProgress();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        pg.hideProgress();
                    }
                });

    }


    /**
     * Holds one card's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    class MyProduct extends RecyclerView.ViewHolder {

        Button btn_delete, btn_edit;
        ImageView iv_vehicle;
        TextView tv_model_fuel,fuel,regNo;
        TextView tv_selected;

        MyProduct(View itemView) {
            super(itemView);
            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            iv_vehicle = itemView.findViewById(R.id.iv_vehicle);
            tv_model_fuel = itemView.findViewById(R.id.tv_model_fuel);
            fuel = itemView.findViewById(R.id.tv_fuel_type);
            regNo = itemView.findViewById(R.id.tv_reg_no);
            tv_selected = itemView.findViewById(R.id.tv_selected);
        }
    }

}
