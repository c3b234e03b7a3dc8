/*
 * Shows bookings read-only in the same row layout as the booking history list: center, order id,
 * vehicle, date, time and status label, with no click handlers. The list is held by reference and
 * its size is the row count. filterList swaps in another list and redraws every row.
 */
package com.teldevio.servicekar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.model.Booking.BookingResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookingPreviousAdapter extends RecyclerView.Adapter<BookingPreviousAdapter.MyProduct> {

    /**
     * filterList replaces this reference rather than changing the list's contents.
     */
    private List<BookingResult> bookingResultList;

    private Context context;

    public BookingPreviousAdapter(Context context, List<BookingResult> bookingResultList) {
        this.bookingResultList = bookingResultList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_history_item_list, parent, false);
        return new MyProduct(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProduct holder, int position) {

        BookingResult result = bookingResultList.get(position);
        // A null entry leaves the recycled row's previous text in place.
        if (result != null) {

            holder.tvCenterName.setText(result.getCenter_name());
            holder.tv_orderId.setText(result.getOrderId());
            // A booking without a vehicle clears both fields, so a recycled row does not show a
            // previous booking's vehicle.
            if (result.getVehicle() != null) {
                holder.tvCarName.setText(result.getVehicle().getBrand());
                holder.tvVehicleNo.setText(result.getVehicle().getVehicleNoPlate());
            } else {
                holder.tvCarName.setText("");
                holder.tvVehicleNo.setText("");
            }
            // A missing order date or a failed parse leaves date null; the order date is shown as sent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                date = result.getOrderDate() != null ? sdf.parse(result.getOrderDate()) : null;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                // This is the same reformat as the history list. For example, a parsed 14:30 gives
                // "02:30 PM" after the comma and the dd-MM-yyyy date before it.
                String newBookingDate = new SimpleDateFormat("dd-MM-yyyy,hh:mm a").format(date);
                String[] dateAndTime = newBookingDate.split(",");
                holder.tvDate.setText(dateAndTime[0]);
                holder.tvTime.setText(dateAndTime[1]);
            } else {
                holder.tvDate.setText(result.getOrderDate());
                holder.tvTime.setText("");
            }

            String status = "";
            // Codes 0 to 6 map to the same labels as the history list, and any other code leaves
            // the label empty. A null status throws, because a switch on a String calls hashCode.
            switch (result.getStatus()) {
                case "0":
                    status = "Pending";
                    break;
                case "1":
                    status = "Accept";
                    break;
                case "2":
                    status = "Cancelled By Partner";
                    break;
                case "3":
                    status = "Processing";
                    break;
                case "4":
                    status = "Vehicle Ready";
                    break;
                case "5":
                    status = "Delivered";
                    break;
                case "6":
                    status = "Cancel";
                    break;
            }
            holder.tvStatus.setText(status);
        }
    }



    /**
     * Replaces the whole list and redraws every row, because the new list may differ at any
     * position. A null list makes getItemCount throw.
     */
    public void filterList(List<BookingResult> filteredList) {
        bookingResultList = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return bookingResultList.size();
    }

    /**
     * Looks up the row's views once for each inflated row; binding sets only the text views.
     */
    class MyProduct extends RecyclerView.ViewHolder {


        TextView tvCenterName, tvCarName, tvVehicleNo, tvDate, tvTime, tvStatus, tv_orderId;
        Button btnInvoice, btn_cancel;

        ImageView iv_feedback;

        MyProduct(@NonNull View itemView) {
            super(itemView);

            tvCenterName = itemView.findViewById(R.id.tv_center_name);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvVehicleNo = itemView.findViewById(R.id.tv_plate_no);
            tv_orderId = itemView.findViewById(R.id.tv_orderId);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            btnInvoice = itemView.findViewById(R.id.btn_invoice);
            iv_feedback = itemView.findViewById(R.id.iv_feedback);
            btn_cancel = itemView.findViewById(R.id.btn_cancel);
        }
    }


}
