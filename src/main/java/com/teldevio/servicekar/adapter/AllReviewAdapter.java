/*
 * Shows garage reviews in a RecyclerView, one row_garage_review row for each GarageReviewData,
 * with the reviewer's name and review text. The list given to the constructor is held by
 * reference, not copied, so its current size is the row count. A null entry leaves that row's
 * recycled text as it was.
 */
package com.teldevio.servicekar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.review.GarageReviewData;

import java.util.List;

public class AllReviewAdapter extends RecyclerView.Adapter<AllReviewAdapter.MyHolder> {

    private List<GarageReviewData> garageReviewsLists;

    public AllReviewAdapter(List<GarageReviewData> garageReviewsLists) {
        this.garageReviewsLists = garageReviewsLists;
    }

    @NonNull
    @Override
    public AllReviewAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_garage_review, parent, false);
        return new AllReviewAdapter.MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AllReviewAdapter.MyHolder holder, int position) {
        // The position comes from RecyclerView, so it lies within 0 to getItemCount()-1 as long as
        // the list does not change without a notification.
        GarageReviewData garageReviewdata = garageReviewsLists.get(position);
        if (garageReviewdata != null) {
            holder.Name.setText(garageReviewdata.getName());
            holder.review.setText(garageReviewdata.getReview());

        }

    }

    @Override
    public int getItemCount() {
        return garageReviewsLists.size();
    }

    /**
     * Looks up both text views once for each inflated row, so binding only sets text.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView Name, review;

        MyHolder(@NonNull View itemView) {
            super(itemView);

            Name = itemView.findViewById(R.id.tv_name);
            review = itemView.findViewById(R.id.tv_review);
        }
    }


}
