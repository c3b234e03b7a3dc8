/*
 * Lists a user's bookings with order, vehicle, date and status, and lets each row's controls act
 * on a booking according to its status code. onBindViewHolder fills a row and sets four click
 * handlers. The row, invoice and feedback clicks pass the BookingResult to host callbacks. Cancel
 * opens a confirmation dialog, then showAlertPopup for accepted bookings, then
 * postCancelTheBooking. That request runs off the main thread and, when the server reports
 * success, removes the row from the shared list.
 */
package com.teldevio.servicekar.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.userprofile.ProfileData;
import com.teldevio.servicekar.utils.ProgressDialog;
import com.teldevio.servicekar.utils.UserSingleInstance;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryAdapter.MyProduct> {

    /**
     * The three callbacks and the Context come from the host; context builds the dialogs, toasts,
     * progress dialog and API client.
     */
    private OnItemSelect onItemSelect;
    /**
     * Held by reference, not copied, so a successful cancel also removes the item from the
     * caller's list.
     */
    private List<BookingResult> bookingResultList;
    private InvoiceDownload invoiceDownload;
    private OnFeedbackSend onFeedbackSend;
    private Context context;

    public BookingHistoryAdapter(Context context, List<BookingResult> bookingResultList, OnItemSelect onItemSelect, InvoiceDownload invoiceDownload, OnFeedbackSend onFeedbackSend) {
        this.bookingResultList = bookingResultList;
        this.onItemSelect = onItemSelect;
        this.invoiceDownload = invoiceDownload;
        this.onFeedbackSend = onFeedbackSend;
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
        // A null entry leaves the recycled row's old text and listeners in place.
        if (result != null) {

            holder.tvCenterName.setText(result.getCenter_name());
            holder.tv_orderId.setText(result.getOrderId());
            // A booking without a vehicle clears both fields, so a recycled row does not keep
            // another booking's vehicle.
            if (result.getVehicle() != null) {
                holder.tvCarName.setText(result.getVehicle().getBrand());
                holder.tvVehicleNo.setText(result.getVehicle().getVehicleNoPlate());
            } else {
                holder.tvCarName.setText("");
                holder.tvVehicleNo.setText("");
            }
            // The input hour is the 24-hour "HH" field, as the backend sends it ("2024-01-05 14:30").
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = null;
            try {
                // If the order date is missing or cannot be parsed, date stays null and the order
                // date is shown as sent, with no time.
                date = result.getOrderDate() != null ? sdf.parse(result.getOrderDate()) : null;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                // The comma in this pattern is only a split point. For example, a parsed 14:30
                // formats as the date, a comma, then "02:30 PM". Splitting gives the dd-MM-yyyy
                // part for tvDate and "02:30 PM" for tvTime.
                String newBookingDate = new SimpleDateFormat("dd-MM-yyyy,hh:mm a").format(date);
                String[] dateAndTime = newBookingDate.split(",");
                holder.tvDate.setText(dateAndTime[0]);
                holder.tvTime.setText(dateAndTime[1]);
            } else {
                holder.tvDate.setText(result.getOrderDate());
                holder.tvTime.setText("");
            }

            String status = "";
            // The controls are hidden first, so a recycled holder shows only those of this
            // booking's status. A null status throws.
            holder.btn_cancel.setVisibility(View.GONE);
            holder.btnInvoice.setVisibility(View.GONE);
            holder.iv_feedback.setVisibility(View.GONE);
            // Codes 0 and 1 show cancel. Codes 3 and 4 show the invoice button, as job card or
            // invoice. Code 5 shows invoice and feedback. Codes 2 and 6 show no control. Any other
            // code leaves the label empty and all three controls hidden.
            switch (result.getStatus()) {
                case "0":
                    status = "Pending";
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    status = "Accept";
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    status = "Cancelled By Partner";
                    break;
                case "3":
                    status = "Processing";
                    holder.btnInvoice.setVisibility(View.VISIBLE);
                    holder.btnInvoice.setText("View Job Card");
                    // The type is stored on the booking itself, so the invoice callback sees "job"
                    // or "invoice" on the BookingResult it is handed.
                    result.setImageType("job");
                    break;
                case "4":
                    status = "Vehicle Ready";
                    holder.btnInvoice.setVisibility(View.VISIBLE);
                    holder.btnInvoice.setText("View Invoice");
                    result.setImageType("invoice");
                    break;
                case "5":
                    // Status 5 sets no image type, so the result passed on keeps whatever type it
                    // already had.
                    status = "Delivered";
                    holder.btnInvoice.setVisibility(View.VISIBLE);
                    holder.btnInvoice.setText("View Invoice");
                    holder.iv_feedback.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    status = "Cancel";
                    break;
            }
            holder.tvStatus.setText(status);

            // Listeners are set again on each bind. They replace those of the booking this
            // recycled holder showed before and capture this bind's result and position.
            holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage("Are you sure to cancel the booking?")
                            .setCancelable(false)
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The server gets result.getId(), not the orderId shown in the
                                    // row.
                                    String orderId = result.getId();
                                    // An accepted booking first shows a fee warning; a pending
                                    // one is cancelled at once. No other status shows the button.
                                    if (result.getStatus().equalsIgnoreCase("1")) {
                                        showAlertPopup(result, position);
                                    } else if (result.getStatus().equalsIgnoreCase("0")) {
                                        postCancelTheBooking(orderId, position);
                                    }

                                    dialog.dismiss();
                                }
                            });
                    alertDialogBuilder.create().show();
                }
            });

            holder.btnInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the booking with the image type set during this bind.
                    invoiceDownload.onInvoiceDownload(result);
                }
            });

            holder.iv_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onFeedbackSend.onFeedbackSend(result);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelect.onItemSelect(result);
                }
            });
        }
    }

    /**
     * A second confirmation for an accepted booking. It reads the cancellation fee for the
     * booking's vehicle type from the logged-in profile and cancels only on Yes. A null profile
     * result in UserSingleInstance throws before any dialog is shown.
     */
    public void showAlertPopup(BookingResult result, int position) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ProfileData profileData = UserSingleInstance.getInstance().getProfileResult().getProfile();
        String amount = "0";
        // A booking without a vehicle has no type, so it shows "0" as an unmatched type does.
        String type = result.getVehicle() != null ? result.getVehicle().getType() : "";
        // Type matching ignores case, so "4 Wheeler" and "4 wheeler" pick the same fee. The amount
        // string goes into the message as sent, so a four_amount of "100" reads "Rs. 100".
        if (type.equalsIgnoreCase("2 wheeler")) {
            amount = profileData.getTwo_amount();
        } else if (type.equalsIgnoreCase("3 wheeler")) {
            amount = profileData.getThree_amount();
        } else if (type.equalsIgnoreCase("4 wheeler")) {
            amount = profileData.getFour_amount();
        }
        alertDialogBuilder.setMessage("Your booking has been accepted by the service center. A cancellation fee of Rs. " + amount + " will be charged in your next booking if cancelled. If you wish to cancel press Yes")
                .setCancelable(false)
                .setNegativeButton("No", (dialog, id) -> dialog.cancel())
                .setPositiveButton("Yes", (dialog, id) -> {
                    postCancelTheBooking(result.getId(), position);
                });
        alertDialogBuilder.create().show();
    }

    /**
     * Sends the cancel request for a booking id and, on a successful reply, removes the row at
     * position. The progress dialog shown here is hidden in onError or onComplete, whichever ends
     * the stream.
     */
    private void postCancelTheBooking(String orderId, int position) {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(context);
        // The id is sent as a plain-text request body.
        RequestBody bodyId = RequestBody.create(MediaType.parse("text/plain"), orderId);
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(context).create(ApiInterface.class);
        // The call runs on the io scheduler and its results arrive on the main thread, where the
        // toast and the adapter updates have to run.
        apiInterface.postCancelBooking(bodyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The reply must carry "message" and "status". The message is shown
                        // whether or not the cancel succeeded.
                        Toast.makeText(context, jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        boolean status = jsonObject.get("status").getAsBoolean();
                        if (status) {
                            // The removal uses the position captured when the row was bound.
                            bookingResultList.remove(position);
                            notifyItemRemoved(position);
                            // Rebinding the rows from position onward refreshes their listeners,
                            // whose captured positions each drop by one. For example, after
                            // removing row 2 of 5, the rows now at 2 and 3 rebind, so a later
                            // cancel uses their new index.
                            notifyItemRangeChanged(position, bookingResultList.size());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                        progressDialog.hideProgress();
                    }
                });
    }

    @Override
    public int getItemCount() {

        // Both branches return the list size; an empty list gives 0.
        if (bookingResultList.isEmpty()) {
            return 0;
        } else {
            return bookingResultList.size();
        }
    }

    /**
     * Looks up the row's views once for each inflated row; binds only change their text,
     * visibility and listeners.
     */
    static class MyProduct extends RecyclerView.ViewHolder {


        TextView tvCenterName, tvCarName, tvVehicleNo, tvDate, tvTime, tvStatus, tv_orderId;
        Button btnJobSheet, btnInvoice, btn_cancel;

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

    /**
     * Host callback for a tap on the whole row.
     */
    public interface OnItemSelect {
        void onItemSelect(BookingResult result);
    }

    /**
     * Host callback for the job card or invoice button; the BookingResult carries the image type
     * set during bind.
     */
    public interface InvoiceDownload {
        void onInvoiceDownload(BookingResult result);
    }

    /**
     * Host callback for the feedback icon, which is shown only for delivered bookings.
     */
    public interface OnFeedbackSend {
        void onFeedbackSend(BookingResult result);
    }
}
