/*
 * Lists garages in garage_search_list_item rows, showing each garage's name, first contact mobile
 * and address. The list is held by reference and its size is the row count. filterList swaps in
 * another list and redraws every row.
 */
package com.teldevio.servicekar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.garageList.GarageResult;

import java.util.List;

public class GarageSearchListAdapter extends RecyclerView.Adapter<GarageSearchListAdapter.MyProduct> {

    private List<GarageResult> garageLists;


    public GarageSearchListAdapter(List<GarageResult> garageResult) {
        this.garageLists = garageResult;
    }

    @NonNull
    @Override
    public MyProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.garage_search_list_item, parent, false);
        return new MyProduct(itemView);
    }

    public void filterList(List<GarageResult> filteredList) {
        // notifyDataSetChanged is used because the new list can differ from the old one at any
        // position. A null list makes getItemCount throw.
        garageLists = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyProduct holder, int position) {

        GarageResult garageData = garageLists.get(position);
        // A null entry leaves the recycled row's previous text in place.
        if (garageData != null) {
            holder.Name.setText(garageData.getServiceCenterName());
            holder.phone.setText(garageData.getFirstContactMobile());
            holder.address.setText(garageData.getAddress());

        }

    }

    @Override
    public int getItemCount() {
        return garageLists.size();
    }

    /**
     * Looks up the row's views once for each inflated row; binding sets only the three text views.
     */
    class MyProduct extends RecyclerView.ViewHolder {

        TextView Name, phone, address;
        ImageView garage_thumbnail;
        LinearLayout ll_animate;

        MyProduct(@NonNull View itemView) {
            super(itemView);
            garage_thumbnail = itemView.findViewById(R.id.garage_thumbnail);
            Name = itemView.findViewById(R.id.garage_name);
            phone = itemView.findViewById(R.id.garage_phoneNo);
            address = itemView.findViewById(R.id.garage_address);
        }
    }

}
