/*
 * Shows a row of selectable images, each with a caption from its ImageModel, and highlights the
 * one picked last. selectImagePosition is the only selection state and starts at -1, so nothing is
 * highlighted at first. Each tap stores the tapped position, tells the SelectItem listener, and
 * redraws every row, so the grey background moves from the old choice to the new one.
 */
package com.teldevio.servicekar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.ImageModel;

import java.util.ArrayList;

public class VehicleImageAdapter extends RecyclerView.Adapter<VehicleImageAdapter.Chips> {

    private ArrayList<ImageModel> imageList;
    /**
     * -1 means no item is selected; any valid index marks that row grey.
     */
    private int selectImagePosition = -1;
    private SelectItem selectItem;

    public VehicleImageAdapter(ArrayList<ImageModel> imageList, SelectItem selectItem) {
        this.imageList = imageList;
        this.selectItem = selectItem;
    }

    @NonNull
    @Override
    public Chips onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.selected_vehicle_img_item, parent, false);
        return new Chips(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Chips holder, int position) {
        ImageModel model = imageList.get(position);
        if (model != null) {
            holder.city_name.setText(model.getName());
            holder.city_img.setImageResource(model.getDrawable());
        }

        // Both branches set the background, so a recycled holder drops any highlight left from the
        // row it showed before.
        if (selectImagePosition == position) {
            holder.city_img.setBackgroundResource(R.color.grey);
        } else {
            holder.city_img.setBackgroundResource(android.R.color.transparent);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the previous index is overwritten here,
                // so the full redraw is what clears its highlight.
                selectImagePosition = position;
                selectItem.onSelect(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public interface SelectItem {
        void onSelect(int position);
    }

    static class Chips extends RecyclerView.ViewHolder {

        ImageView city_img;
        TextView city_name;

        Chips(View itemView) {
            super(itemView);
            city_img = itemView.findViewById(R.id.iv_city);
            city_name = itemView.findViewById(R.id.tv_city);
        }
    }

}
