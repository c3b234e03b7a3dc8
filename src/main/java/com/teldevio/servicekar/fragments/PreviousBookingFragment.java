/*
 * Lists past bookings and lets the user open tracking for a booking, download its invoice or send
 * a rating with a review. onCreateView fetches all orders and keeps only those with status 5 or 6.
 * When none remain it shows an empty placeholder instead of the list. The adapter calls back into
 * this fragment through three interfaces. An invoice request returns a file URL, which
 * downloadFile hands to the system DownloadManager. While the fragment is started,
 * attachmentDownloadCompleteReceive is registered on the context. It looks up each finished
 * download and opens the file in a viewer app. All network subscriptions share one
 * CompositeDisposable, which onDestroyView clears.
 */
package com.teldevio.servicekar.fragments;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.R;
import com.teldevio.servicekar.activities.TrackingActivity;
import com.teldevio.servicekar.adapter.BookingHistoryAdapter;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Booking.BookingInvoiceResponse;
import com.teldevio.servicekar.model.Booking.BookingResponse;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The fragment itself is the adapter's item-tap, invoice and feedback listener, so all three
 * actions come back to the methods below.
 */
public class PreviousBookingFragment extends Fragment implements BookingHistoryAdapter.OnItemSelect,
        BookingHistoryAdapter.InvoiceDownload ,BookingHistoryAdapter.OnFeedbackSend{
    private RecyclerView rv_booking;
    /**
     * Holds only the filtered bookings. The adapter gets this same list object, which is cleared
     * and refilled on each successful response.
     */
    private List<BookingResult> bookingResultsList;
    private LinearLayout ll_empty;
    /**
     * clear, not dispose, is used on it, so it stays usable when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_booking, container, false);
        rv_booking = view.findViewById(R.id.rv_booking);
        ll_empty = view.findViewById(R.id.ll_empty);
        bookingResultsList = new ArrayList<>();
        // The fetch starts here, so it runs each time the view is created, not on every resume.
        getBookingHistoryList();
        return view;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onStart() {
        super.onStart();
        // The system's completion broadcast reaches the receiver only while it is registered here,
        // between onStart and onStop. getContext is null when the fragment is detached, hence the
        // check.
        if (getContext() !=null)
            getContext().registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the receiver does not stay registered on the context while the
        // fragment is stopped.
        if (getContext() !=null)
            getContext().unregisterReceiver(attachmentDownloadCompleteReceive);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still in flight so their callbacks do not touch views that no longer
        // exist.
        disposables.clear();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(attachmentDownloadCompleteReceive);
    }

    public void getBookingHistoryList() {
        // The authenticated client is used because the order history belongs to the signed-in
        // user.
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(getContext()).create(ApiInterface.class);
        apiInterface.getorder().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BookingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BookingResponse response) {
                // A false status leaves the list and the views as they were.
                if (response.getStatus()) {
                    // Cleared first so that a repeated response does not add the same bookings
                    // twice.
                    bookingResultsList.clear();
                    if (!response.getData().isEmpty()) {
                        for (BookingResult model : response.getData()){
                            // Only statuses "5" and "6" are kept. For example, orders with
                            // statuses 2, 5 and 6 leave two entries.
                            if (model.getStatus().equalsIgnoreCase("5") || model.getStatus().equalsIgnoreCase("6"))
                                bookingResultsList.add(model);
                        }
                    }

                    // The empty placeholder and the list are toggled together, so exactly one of
                    // them is visible.
                    if (bookingResultsList.isEmpty()) {
                        ll_empty.setVisibility(View.VISIBLE);
                        rv_booking.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        rv_booking.setVisibility(View.VISIBLE);
                        setRecyclerViewData();
                    }
                }
            }

            // On failure the screen keeps whatever it last showed, with the error's message.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void setRecyclerViewData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rv_booking.setLayoutManager(mLayoutManager);
        // The fragment is passed for each of the three callback parameters.
        BookingHistoryAdapter adapter = new BookingHistoryAdapter(getActivity(), bookingResultsList,
                this, this,this);
        rv_booking.setHasFixedSize(true);
        rv_booking.setAdapter(adapter);

    }

    @Override
    public void onItemSelect(BookingResult model) {
        // Only the booking id is passed on, under the key orderId.
        Intent intent = new Intent(getContext(), TrackingActivity.class);
        intent.putExtra("orderId", model.getId());
        startActivity(intent);
    }

    @Override
    public void onInvoiceDownload(BookingResult model) {
        getInvoiceApi(model);
    }

    private void getInvoiceApi(BookingResult model) {
        // The dialog is hidden in onError or onComplete, not in onNext, so it stays up until the
        // stream ends.
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(getContext());

        // Both ids are sent as plain-text request bodies, one per parameter of getInvoice.
        RequestBody orderId = RequestBody.create(MediaType.parse("text/plain"), model.getId());
        RequestBody customerId = RequestBody.create(MediaType.parse("text/plain"), model.getCustomerId());
        ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(getContext()).create(ApiInterface.class);
        apiInterface.getInvoice(orderId, customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BookingInvoiceResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull BookingInvoiceResponse response) {
                // On a false status nothing is shown, and onComplete still hides the dialog.
                if (response.getStatus()) {
                    Toast.makeText(getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.getData() != null) {
                        // An empty invoice link means there is no file, so nothing is downloaded.
                        if (!response.getData().getInvoice().isEmpty()) {
                            String fileLink = response.getData().getInvoice();
                            String filename = "";
                            try {
                                // The URL's path becomes the name under Downloads. For example, a
                                // link whose path is /files/inv.pdf saves as /files/inv.pdf. If
                                // parsing fails, filename stays empty and the download is still
                                // requested.
                                URL url = new URL(fileLink);
                                filename = url.getPath();
                            } catch (MalformedURLException exception) {
                                exception.printStackTrace();
                            }
                            if (!fileLink.isEmpty())
                                downloadFile(getActivity(), fileLink, filename);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                progressDialog.hideProgress();
            }

            @Override
            public void onComplete() {
                progressDialog.hideProgress();
            }
        });
    }

    // download the file into the public Downloads folder using DownloadManager
    private void downloadFile(Context context, String downloadURL, String strDownloadLocation) {

        try {

            // A null or empty URL skips everything, including the registration below.
            if (downloadURL != null && !downloadURL.isEmpty()) {
                Uri downloadUri = Uri.parse(downloadURL);
                // This also registers the same receiver with LocalBroadcastManager, undone in
                // onDestroyView.
                LocalBroadcastManager.getInstance(context).registerReceiver(
                        attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The MIME type comes from the URL's extension through getMimeType, so it may be
                // null.
                request.setMimeType(getMimeType(downloadUri.toString()));
                // Shows a system notification while the download runs and when it finishes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // DownloadManager throws IllegalStateException here when the external Downloads
                // directory cannot be found or created. The catch below turns that into a toast.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, strDownloadLocation);
                final DownloadManager downloadManager = (DownloadManager) getActivity()
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                // The id returned by enqueue is not kept. The receiver opens whatever download id
                // arrives in the broadcast.
                if (downloadManager != null) downloadManager.enqueue(request);
            }
        } catch (IllegalStateException exception) {

            Toast.makeText(getContext(), "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * For a URL ending in invoice.pdf the extension is pdf, which the map turns into
     * application/pdf. With no extension the lookup returns null.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Registered on the context in onStart, and also with LocalBroadcastManager in downloadFile.
     */
    private final BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // Defaults to 0 when the broadcast carries no download id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * Opens the download only when its row reports STATUS_SUCCESSFUL and has a local URI. Pending
     * or failed downloads are ignored.
     */
    private void openDownloadedAttachment(final Context context, final long attachmentId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(attachmentId);
        if (downloadManager != null) {
            // The cursor is closed whether or not a row was found.
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                    openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
                }
            }
            cursor.close();
        }
    }

    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme()) && attachmentUri.getPath() != null) {
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

            }
            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // Grants the receiving viewer read access to the content URI for this one intent.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app can show this MIME type.
                Toast.makeText(context, "Enable to open", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFeedbackSend(BookingResult bookingResult) {
        // A fresh bottom sheet is built on each tap, bound to the booking passed by the adapter.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(R.layout.dialog_feedback_send);

        bottomSheetDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        TextView tv_center_name = bottomSheetDialog.findViewById(R.id.tv_center_name);
        // The center name is prefixed with fixed English text.
        tv_center_name.setText("Rating for "+bookingResult.getCenter_name());
        RatingBar ratingBar = bottomSheetDialog.findViewById(R.id.rating);
        EditText editText = bottomSheetDialog.findViewById(R.id.etMessage);

        bottomSheetDialog.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read only when Send is tapped. A value of 0 means no stars were chosen.
                double ratingValue =  ratingBar.getRating();
                String reviewMsg =  editText.getText().toString();

                // If validation fails, the sheet stays open with the user's input so they can
                // correct it.
                if (checkValue(ratingValue,reviewMsg)){
                    ProgressDialog progressDialog = ProgressDialog.getInstance();
                    progressDialog.showProgress(getContext());

                    RequestBody order_id = RequestBody.create(MediaType.parse("text/plain"), bookingResult.getId());
                    // String.valueOf on a double gives 4.0 for four stars and 3.5 for three and a
                    // half.
                    RequestBody rating = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ratingValue));
                    RequestBody review = RequestBody.create(MediaType.parse("text/plain"), reviewMsg);
                    ApiInterface apiInterface = ApiClient.getRetrofitClientForAuth(getContext()).create(ApiInterface.class);
                    apiInterface.postRatingComment(order_id,rating,review).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Observer<JsonObject>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onNext(@NonNull JsonObject jsonObject) {
                                    progressDialog.hideProgress();

                                    // The sheet closes only when the server reports status true.
                                    // The server's message is shown either way.
                                    if (jsonObject.get("status").getAsBoolean()){
                                        bottomSheetDialog.dismiss();
                                    }
                                    Toast.makeText(getContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                        progressDialog.hideProgress();
                                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }


            }

            // Checks the rating first, then the review, and shows a toast for the first problem
            // only. Whitespace-only text passes, because only the empty string is rejected.
            private boolean checkValue(double ratingValue, String reviewMsg) {

                if (ratingValue == 0){
                    Toast.makeText(getContext(), "Please give rating", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (reviewMsg.equalsIgnoreCase("")){
                    Toast.makeText(getContext(), "Please give review", Toast.LENGTH_SHORT).show();
                    return false;
                }

                return true;
            }
        });
        // Shown only after every listener and view is set up.
        bottomSheetDialog.show();
    }
}
