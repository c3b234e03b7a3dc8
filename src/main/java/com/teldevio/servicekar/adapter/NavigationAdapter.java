/*
 * Builds the navigation menu rows from two parallel sources: a label from mData and an icon
 * resource from images at the same index. A tap on the label or anywhere on the row passes that
 * label and its position to the listener given at construction.
 */
package com.teldevio.servicekar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.myViewHolder> {

   Context context;
   List<String> mData;
   /**
    * Drawable resource ids indexed like mData; it needs at least as many entries as mData, or
    * binding throws ArrayIndexOutOfBoundsException.
    */
   int[] images;
   public RecyclerViewClickListener itemListener;


    public NavigationAdapter(Context context, List<String> mData, int[] images, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.mData = mData;
        this.images = images;
        this.itemListener=itemListener;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.navigationrecyclerview_adapter, parent, false);
        return new myViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, final int position) {
        holder.nav.setText(mData.get(position));
        holder.imageView.setImageResource(images[position]);
        // Both the label and the whole row report the click, because a TextView with its own
        // listener consumes taps that would otherwise reach the row; position is the one captured
        // at bind time.
        holder.nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(mData.get(position), position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(mData.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        TextView nav;
        ImageView imageView;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            nav=itemView.findViewById(R.id.nav);
            imageView=itemView.findViewById(R.id.imageView3);
        }
    }

    // Create an interface for the item clicks
    public interface RecyclerViewClickListener {
        /**
         * Receives the label and the index of the tapped row.
         */
        void recyclerViewListClicked(String item, int position);
    }
}
