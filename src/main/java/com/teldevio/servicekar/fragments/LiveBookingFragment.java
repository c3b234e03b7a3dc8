/*
 * Shows the user's live bookings in a fragment: the order list is fetched, bookings with status
 * "5" or "6" are filtered out, and the rest are shown in a RecyclerView, or an empty view if none
 * remain. A custom broadcast triggers a refetch. Adapter callbacks open tracking for a booking or
 * download its job card or invoice. Downloads need both storage permissions, and the chosen
 * booking is held in a field across the permission prompt. DownloadManager saves the file under
 * Downloads. The completion broadcast is caught by a receiver registered in onStart, which opens
 * the file in a viewer, turning file URIs into FileProvider content URIs.
 */
package com.teldevio.servicekar.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class LiveBookingFragment extends Fragment implements BookingHistoryAdapter.OnItemSelect, BookingHistoryAdapter.InvoiceDownload {
    private RecyclerView rv_booking;
    private LinearLayout ll_empty;
    /**
     * A new receiver is built in each onResume and unregistered in onPause, so at most one of them
     * is registered at a time.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Created once per view in onViewCreated and then cleared and refilled in place on each fetch.
     * The adapter is given this same list object.
     */
    private List<BookingResult> bookingResultsList;
    /**
     * This is the base URL that the job-card and invoice file names are appended to: the backend's
     * files, set in onCreate from the base_url setting.
     */
    private String BASE_URL_IMAGE;
    /**
     * The booking whose file was asked for. It is kept so onRequestPermissionsResult can continue
     * with it after the permission dialog returns.
     */
    private BookingResult bookingResult;
    /**
     * Cleared with clear in onDestroyView rather than disposed, so it can still accept
     * subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_live_booking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_booking = view.findViewById(R.id.rv_booking);
        ll_empty = view.findViewById(R.id.ll_empty);
        bookingResultsList = new ArrayList<>();
        // The list is fetched each time the view is created; the refresh receiver triggers later
        // fetches.
        getBookingHistoryList();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so this is set before any download
        // can be asked for. Plain concatenation adds no slash: base_url must end in "/" for a name
        // like inv.pdf to become base_url + "files/inv.pdf".
        BASE_URL_IMAGE = getString(R.string.base_url) + "files/";



    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the list is not refreshed while the fragment
        // is paused.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    private void registerReceivers() {
        // Listens for the action "com.teldevio.servicekar". An intent without the isLocation extra
        // counts as false and refreshes the list; only isLocation=true is ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isLocation = intent.getBooleanExtra("isLocation", false);
                if (!isLocation) {
                    getBookingHistoryList();
                }

            }
        };
        //registering our receiver
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.teldevio.servicekar"));
    }

    /**
     * Called from onViewCreated and from the refresh receiver. Each call shows the progress and
     * makes a new request.
     */
    public void getBookingHistoryList() {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(getContext());
        ApiInterface apiInterface;
        apiInterface = ApiClient.getRetrofitClientForAuth(getContext()).create(ApiInterface.class);
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are changed.
        apiInterface.getorder()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onNext(BookingResponse bookingResponse) {
                        progressDialog.hideProgress();
                        // When the status is false, the list and both views are left as they were.
                        if (bookingResponse.getStatus()) {
                            // keep only bookings whose status is neither 5 nor 6
                            bookingResultsList.clear();
                            if (!bookingResponse.getData().isEmpty()) {
                                // Example: statuses "1", "5", "6", "2" keep only the bookings with
                                // "1" and "2", in their original order.
                                for (BookingResult bookingResult : bookingResponse.getData()) {
                                    if (!bookingResult.getStatus().equalsIgnoreCase("5") &&
                                            !bookingResult.getStatus().equalsIgnoreCase("6")) {
                                        bookingResultsList.add(bookingResult);
                                    }

                                }

                            }
                            // Only one of the empty view and the list is visible at a time, chosen
                            // by whether anything survived the filter.
                            if (bookingResultsList.isEmpty()) {
                                ll_empty.setVisibility(View.VISIBLE);
                                rv_booking.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                                rv_booking.setVisibility(View.VISIBLE);
                                // A new layout manager and adapter are built on every successful
                                // fetch, over the same list object.
                                setRecyclerViewData();
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays as it was.
                        progressDialog.hideProgress();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // onNext already hid the progress on success; this hides it again when the
                        // stream completes.
                        progressDialog.hideProgress();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            // Listens for the system's download-complete broadcast only between onStart and
            // onStop. Downloads that finish while the fragment is stopped are not opened.
            getContext().registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


    }

    private final BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // The id defaults to 0 if the extra is missing; it picks the download row that is
                // queried.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        if (getContext() != null) {
            getContext().unregisterReceiver(attachmentDownloadCompleteReceive);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(attachmentDownloadCompleteReceive);
    }

    private void setRecyclerViewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_booking.setLayoutManager(linearLayoutManager);
        // This fragment is passed as both the item-select and the invoice-download callback; the
        // last argument is null.
        BookingHistoryAdapter bookingHistoryAdapter = new BookingHistoryAdapter(getActivity(), bookingResultsList, this, this,null);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        rv_booking.setHasFixedSize(true);
        rv_booking.setAdapter(bookingHistoryAdapter);

    }

    @Override
    public void onItemSelect(BookingResult bookingResult) {
        // Opens tracking for the tapped booking, passing its id as "orderId".
        startActivity(new Intent(getContext(), TrackingActivity.class).putExtra("orderId", bookingResult.getId()));
    }

    @Override
    public void onInvoiceDownload(BookingResult bookingResult) {
        // Saved first, because if permission must be asked for, the result callback has no booking
        // argument and reads this field.
        this.bookingResult = bookingResult;
        // Both storage permissions must already be granted. Otherwise both are requested together
        // under code 101, and the flow continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted
            // Do the task now
            proceedAfterPermission(bookingResult);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result codes are read by position, which assumes both permissions were requested. A
        // value of 0 is PERMISSION_GRANTED. Empty arrays mean the request was cancelled: nothing to do.
        if (grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Uses the booking saved in onInvoiceDownload before the prompt.
            proceedAfterPermission(bookingResult);
            // Permission is granted
            // Do the task now

        } else {

            Toast.makeText(getContext(), "Please give all Permission", Toast.LENGTH_SHORT).show();
            // A denial asks again while the system would still show the prompt; after "don't ask
            // again" it answers at once, and asking again from here would never end.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        101);
            }
        }
    }

    /**
     * The image type picks the file: "job" uses work_image and "invoice" uses invoice, while a
     * null or other type does nothing. Example: type "invoice" with invoice "inv12.pdf" downloads
     * BASE_URL_IMAGE + "inv12.pdf" and saves it as Downloads/inv12.pdf.
     */
    private void proceedAfterPermission(BookingResult bookingResult) {
        String downloadPath = "";
        if (bookingResult.getImageType() != null) {
            switch (bookingResult.getImageType()) {
                case "job":
                    String work_image = bookingResult.getWork_image();
                    if (work_image != null && !work_image.equalsIgnoreCase("")) {
                        downloadPath = BASE_URL_IMAGE + work_image;
                        // The server's file name also serves as the destination name under
                        // Downloads.
                        downloadFile(getActivity(), downloadPath, work_image);
                    } else {

                        Toast.makeText(getContext(), "No Job Card Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "invoice":
                    String invoice = bookingResult.getInvoice();
                    if (invoice != null && !invoice.equalsIgnoreCase("")) {
                        downloadPath = BASE_URL_IMAGE + invoice;
                        downloadFile(getActivity(), downloadPath, invoice);
                    } else {
                        Toast.makeText(getContext(), "No Invoice upload by partner", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the order id and customer id as text/plain parts. If the reply holds an invoice URL,
     * it is downloaded and saved under that URL's path in Downloads: a URL whose path is
     * /docs/inv.pdf is saved as Downloads/docs/inv.pdf. If the URL is malformed, the location
     * stays "" and the download is still queued.
     */
    private void getInvoiceApi(BookingResult bookingResult) {
        final ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(getContext());
        RequestBody order_id = RequestBody.create(MediaType.parse("text/plain"), bookingResult.getId());
        RequestBody customer_id = RequestBody.create(MediaType.parse("text/plain"), bookingResult.getCustomerId());
        ApiInterface apiInterface;
        apiInterface = ApiClient.getRetrofitClientForAuth(getContext()).create(ApiInterface.class);
        apiInterface.getInvoice(order_id, customer_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookingInvoiceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BookingInvoiceResponse bookingResponse) {
                        // The progress is not hidden in onNext; only onError or onComplete hides
                        // it.
                        if (bookingResponse.getStatus()) {
                            String strDownloadLocation = "";
                            Toast.makeText(getContext(), bookingResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            if (bookingResponse.getData() != null) {
                                if (!bookingResponse.getData().getInvoice().isEmpty()) {
                                    String invoice = bookingResponse.getData().getInvoice();
                                    URL invoiceUrl = null;
                                    try {
                                        invoiceUrl = new URL(invoice);
                                        strDownloadLocation = invoiceUrl.getPath();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }

                                    if (!invoice.isEmpty()) {
                                        downloadFile(getActivity(), invoice, strDownloadLocation);

                                    }
                                }

                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.hideProgress();
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void downloadFile(Context context, String downloadURL, String strDownloadLocation) {
        try {
            // A null or empty URL does nothing, and no receiver is registered.
            if (downloadURL != null && !downloadURL.isEmpty()) {
                Uri downloadUri = Uri.parse(downloadURL);
                // This registration goes to LocalBroadcastManager, which does not carry the system
                // broadcast. It is in addition to the registration made in onStart, and is undone in
                // onDestroyView.
                LocalBroadcastManager.getInstance(context).registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The MIME type comes from the URL's extension and is null when the extension is
                // not known.
                request.setMimeType(getMimeType(downloadUri.toString()));
                // The download notification shows while the file downloads and stays after it
                // finishes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // Saves under the public Downloads directory at the given relative path.
                // DownloadManager throws IllegalStateException when that external directory cannot
                // be found or created, which the catch below turns into a toast.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, strDownloadLocation);

                DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                if (manager != null) {
                    // The returned id is not kept; completion is matched later through the id
                    // carried in the broadcast.
                    manager.enqueue(request);
                }
            }
        } catch (IllegalStateException e) {
            Toast.makeText(getContext(), "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }

    }

    private String getMimeType(String url) {
        String mimeType = null;
        // For ".../inv12.pdf" the extension is "pdf", which maps to "application/pdf". A URL with
        // no extension gives an empty string, which maps to no type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    private void openDownloadedAttachment(final Context context, long downloadId) {
        // Looks up the finished download's row by its id to read its status, local file and type.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        if (downloadManager != null) {
            Cursor cursor = downloadManager.query(query);
            // If there is no row, nothing is opened; the cursor is closed in either case.
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                // Only successful downloads with a local URI are opened; failed ones are passed
                // over.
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
            // Grants the viewing app temporary read access to the content URI.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Enable to open", Toast.LENGTH_LONG).show();
            }
        }
    }
}
