/*
 * Lists notifications, each row showing a service center name, a title and a message. The list is
 * passed in at construction and can be replaced later through notifyList, which redraws every row.
 */
package com.teldevio.servicekar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.notification.NotificationResult;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<NotificationResult> notificationResultList;
    public NotificationAdapter(List<NotificationResult> notificationResultList) {
        this.notificationResultList = notificationResultList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_notification_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A null entry still takes a row but is bound with no text, so a reused holder keeps
        // whatever text it showed before.
        NotificationResult notification = notificationResultList.get(position);
        if (notification != null) {
            holder.tvCenterName.setText(notification.getCenterName());
            holder.title.setText(notification.getTitle());
            holder.message.setText(notification.getMessage());
        }
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCenterName;
        private TextView title;
        private TextView message;

        MyViewHolder(View itemView) {
            super(itemView);
            tvCenterName = itemView.findViewById(R.id.garage_name);
            title = itemView.findViewById(R.id.tv_title);
            message=   itemView.findViewById(R.id.tv_message);
        }
    }

    /**
     * Stores a reference to the given list, not a copy, so later changes the caller makes appear
     * on the next rebind; the list must not be null, since getItemCount calls size() on it.
     */
    public void notifyList(List<NotificationResult> notificationArrayList) {
        this.notificationResultList = notificationArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notificationResultList.size();
    }
}
