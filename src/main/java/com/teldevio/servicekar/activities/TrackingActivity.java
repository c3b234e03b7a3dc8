/*
 * Shows one order's progress: reads an order id from the launching intent, fetches the order with
 * Retrofit and RxJava, and fills labels, progress steps and buttons from orderData. A swipe or a
 * broadcast without a true isLocation flag refetches while resumed. The job card and invoice
 * buttons record the wanted file on the order, check storage permissions, then queue it with
 * DownloadManager; a completion broadcast leads to the download being looked up by id and opened.
 * Receivers are paired with lifecycle callbacks, and pending fetches are disposed in onDestroy.
 */
package com.teldevio.servicekar.activities;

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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevio.servicekar.R;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.model.Booking.BookingInvoiceResponse;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.order.OrderData;
import com.teldevio.servicekar.model.order.OrderResponse;
import com.teldevio.servicekar.utils.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrackingActivity extends AppCompatActivity {

    /**
     * Server base URL plus "files/"; job card and invoice names from the order are appended to
     * form download URLs.
     */
    private String BASE_URL_IMAGE;

    /**
     * Replaced on every successful fetch; click listeners read it at click time, so they act on
     * the newest data.
     */
    private OrderData orderData;

    /**
     * A new instance is created in each onResume, and the one held here is unregistered in
     * onPause, so registration and removal stay paired.
     */
    private BroadcastReceiver broadcastReceiver;

    private TextView tv_car_name, tv_garage_name, tv_garage_address, tv_plate_no, tv_km, tv_service_type, tv_booking_id, tv_booking_time;
    private Button btn_invoice, btn_job;
    private ImageView iv_garage_call;
    private LinearLayout ll_direction_img;

    private String orderId;

    /**
     * Collects order-fetch subscriptions so onDestroy can cancel any still in flight before
     * callbacks touch the destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        BASE_URL_IMAGE = getString(R.string.base_url) + "files/";
        TextView toolbarHeader = findViewById(R.id.textView18);
        toolbarHeader.setText(getString(R.string.tracking_header));
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(view -> {
            super.onBackPressed();
        });

        // A missing or empty id skips the first fetch, and the views keep their layout defaults.
        orderId = getIntent().getStringExtra("orderId");
        // Views must be looked up before any fetch, because setDefaultValue writes to them when
        // the response arrives.
        init();
        if (orderId != null && !orderId.equalsIgnoreCase("")) {
            getOrderDetailApi(orderId);
        }

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner stops at once; the progress dialog opened by
                        // getOrderDetailApi shows the wait instead.
                        getOrderDetailApi(orderId);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

    }

    /**
     * Sends the id as a plain-text part on the authenticated client, runs the call on an IO thread
     * and delivers the result on the main thread so views can be updated. A response with status
     * false ends silently; status true without data shows a toast.
     */
    private void getOrderDetailApi(String orderId) {
        RequestBody reqOrderId = RequestBody.create(MediaType.parse("text/plain"), orderId);
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(TrackingActivity.this);
        ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class).getOrderByOrderId(reqOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // The dialog is hidden here and in onError, the two paths that end a
                        // request with a value or a failure.
                        progressDialog.hideProgress();
                        if (orderResponse.getStatus()) {
                            if (orderResponse.getData() != null) {
                                orderData = orderResponse.getData();
                                setDefaultValue();
                            } else {
                                Toast.makeText(TrackingActivity.this, "No Order Details", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.hideProgress();
                        Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and removing in onPause limits broadcast-driven refetches to while the
        // screen is in the foreground.
        registerReceivers();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerReceivers() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing flag counts as false and refetches; broadcasts with isLocation true
                // are ignored.
                boolean isLocation = intent.getBooleanExtra("isLocation", false);
                if (!isLocation) {
                    getOrderDetailApi(orderId);
                }
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter("com.teldevio.servicekar"));
    }

    /**
     * Caches the views setDefaultValue fills; the progress-step views are instead looked up by the
     * set*Visibility helpers on each call.
     */
    private void init() {
        tv_garage_name = findViewById(R.id.tv_garage_name);
        tv_garage_address = findViewById(R.id.tv_garage_address);
        iv_garage_call = findViewById(R.id.iv_garage_call);
        ll_direction_img = findViewById(R.id.ll_direction_img);
        tv_car_name = findViewById(R.id.tv_car_name);
        tv_plate_no = findViewById(R.id.tv_plate_no);
        tv_km = findViewById(R.id.tv_km);
        tv_service_type = findViewById(R.id.tv_service_type);
        tv_booking_id = findViewById(R.id.tv_booking_id);
        tv_booking_time = findViewById(R.id.tv_booking_time);
        btn_invoice = findViewById(R.id.btn_invoice);
        btn_job = findViewById(R.id.btn_job);

    }

    /**
     * Maps the status string onto the progress steps and buttons, then fills labels and rebinds
     * listeners. Steps add up: "1" and "2" mark the first two, "3" adds the third and shows the
     * job card button, "4" and "5" mark all four and also show the invoice button; "0", "6" and
     * any other value change nothing. Nothing is reset, so a step marked once stays marked after
     * later fetches. The status must be non-null, since switching on a null String throws
     * NullPointerException.
     */
    private void setDefaultValue() {
        if (orderData != null) {
            String status = orderData.getOrder().getStatus();
            switch (status) {
                case "0":
                    break;
                case "1":
                case "2":
                    setSuccessVisibility();
                    setConfirmedVisibility();
                    break;
                case "3":
                    setSuccessVisibility();
                    setConfirmedVisibility();
                    setOngoingVisibility();
                    btn_job.setVisibility(View.VISIBLE);
                    break;
                case "4":
                case "5":
                    setSuccessVisibility();
                    setConfirmedVisibility();
                    setOngoingVisibility();
                    setReadyVisibility();
                    btn_job.setVisibility(View.VISIBLE);
                    btn_invoice.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    break;
            }

            tv_garage_name.setText(orderData.getPartner().getServiceCenterName());
            tv_garage_address.setText(orderData.getOrder().getBookingAddress());
            // The tag holds the contact name, while the dial action uses the contact mobile number
            // read at click time.
            iv_garage_call.setTag(orderData.getPartner().getFirstContactName());

            tv_car_name.setText(orderData.getOrder().getVehicle_model());
            tv_plate_no.setText(orderData.getOrder().getVehicle_no_plate());
            tv_km.setText(orderData.getOrder().getKm());
            tv_service_type.setText(orderData.getOrder().getPaymentType());
            tv_booking_id.setText(orderData.getOrder().getOrderId());

            // If the text doesn't match yyyy-MM-dd HH:mm, the trace is printed, date stays null
            // and the booking time label keeps its previous text.
            Date date = null;
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                date = input.parse(orderData.getOrder().getOrderDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // The comma is only a split point: a 14:05 booking formats to a date part and
                // "02:05 PM", shown as date | time; the AM/PM marker follows the default locale.
                SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy,hh:mm a");
                String date1 = output.format(date);

                String[] split = date1.split(",");
                String date_time = split[0] + " | " + split[1];
                tv_booking_time.setText(date_time);
            }

            // Listeners are set again on every fetch, replacing the previous ones.
            ll_direction_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uri = "http://maps.google.com/maps?q=loc:" + orderData.getOrder().getCurrentLatitude() + "," + orderData.getOrder().getCurrentLongitude() + " (Label which you want)";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // setClassName targets one specific maps activity instead of letting the
                    // system choose a handler.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
            });

            iv_garage_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel: " + orderData.getPartner().getFirstContactMobile()));
                    startActivity(intent);
                }
            });

            btn_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen kind is stored on the order so proceedAfterPermission, which may
                    // run later from the permission callback, knows which file to fetch.
                    orderData.getOrder().setImageType("invoice");
                    getJobCardAndInvoice();

                }
            });

            btn_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderData.getOrder().setImageType("job");
                    getJobCardAndInvoice();
                }
            });
        }
    }

    /**
     * Both storage permissions must be granted; otherwise they are requested together under code
     * 101 and onRequestPermissionsResult resumes the download.
     */
    private void getJobCardAndInvoice() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both entries must exist and be granted; a cancelled request arrives with an empty array
        // and takes the else branch.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission();
        } else {
            Toast.makeText(TrackingActivity.this, "Please give all Permission", Toast.LENGTH_SHORT).show();
            // Asked again only while the system would still show the prompt ("don't ask again"
            // answers at once, and asking again from here would never end).
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Builds the URL from BASE_URL_IMAGE and the stored name and saves the file under that same
     * name in Downloads; an unset image type does nothing, and a missing or empty name shows a
     * toast.
     */
    private void proceedAfterPermission() {
        if (orderData.getOrder().getImageType() != null) {
            switch (orderData.getOrder().getImageType()) {
                case "job":
                    String work_image = orderData.getOrder().getWork_image();
                    if (work_image != null && !work_image.equalsIgnoreCase("")) {
                        String fileUrl = BASE_URL_IMAGE + work_image;
                        downloadFile(this, fileUrl, work_image);
                    } else {
                        Toast.makeText(TrackingActivity.this, "No Job Card Available", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "invoice":
                    String invoice = orderData.getOrder().getInvoice();
                    if (invoice != null && !invoice.equalsIgnoreCase("")) {
                        String fileUrl = BASE_URL_IMAGE + invoice;
                        downloadFile(this, fileUrl, invoice);
                    } else {
                        Toast.makeText(TrackingActivity.this, "No Invoice upload by partner", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Each step helper looks up its views on every call and swaps the icon to the check circle;
     * all but this first one also color a plain View belonging to that step.
     */
    private void setSuccessVisibility() {
        ImageView iv_success = findViewById(R.id.iv_success);
        iv_success.setImageResource(R.drawable.shape_check_circle);
    }

    private void setConfirmedVisibility() {
        View view_confirmed = findViewById(R.id.view_confirmed);
        ImageView iv_confirmed = findViewById(R.id.iv_confirmed);

        view_confirmed.setBackgroundColor(Color.parseColor("#1BA4E9"));
        iv_confirmed.setImageResource(R.drawable.shape_check_circle);
    }

    private void setOngoingVisibility() {
        View view_ongoing = findViewById(R.id.view_ongoing);
        ImageView iv_ongoing = findViewById(R.id.iv_ongoing);

        view_ongoing.setBackgroundColor(Color.parseColor("#1BA4E9"));
        iv_ongoing.setImageResource(R.drawable.shape_check_circle);
    }

    private void setReadyVisibility() {
        View view_ready = findViewById(R.id.view_ready);
        ImageView iv_ready = findViewById(R.id.iv_ready);

        view_ready.setBackgroundColor(Color.parseColor("#1BA4E9"));
        iv_ready.setImageResource(R.drawable.shape_check_circle);
    }

    private void setVisibility(View view) {
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Requests a booking's invoice by id and customer id, then downloads the returned URL using
     * its path as the file name. If the URL is malformed, the path stays empty,
     * isInsideDownloadsDir rejects it and nothing downloads. The dialog closes in onError or
     * onComplete, not in onNext.
     */
    private void getInvoiceApi(BookingResult result) {
        ProgressDialog progressDialog = ProgressDialog.getInstance();
        progressDialog.showProgress(this);
        final RequestBody reqOrderId = RequestBody.create(MediaType.parse("text/plain"), result.getId());
        final RequestBody reqCustId = RequestBody.create(MediaType.parse("text/plain"), result.getCustomerId());
        ApiInterface requestInterface = ApiClient.getRetrofitClientForAuth(this).create(ApiInterface.class);

        Observable<BookingInvoiceResponse> call = requestInterface.getInvoice(reqOrderId, reqCustId);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookingInvoiceResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BookingInvoiceResponse response) {
                        if (response.getStatus()) {
                            Toast.makeText(TrackingActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            // getInvoice() must be non-null whenever data is present, since
                            // isEmpty is called on it directly.
                            if (response.getData() != null && !response.getData().getInvoice().isEmpty()) {
                                String downloadUrl = response.getData().getInvoice();
                                String path = "";
                                try {
                                    // The path begins with a slash, but new File(base, child)
                                    // still resolves it under base, so /files/a.pdf is saved as
                                    // Downloads/files/a.pdf.
                                    URL url = new URL(downloadUrl);
                                    path = url.getPath();
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                if (!downloadUrl.isEmpty()) {
                                    downloadFile(TrackingActivity.this, downloadUrl, path);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressDialog.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.hideProgress();
                    }
                });
    }

    /**
     * Download File
     * Note: this method required to storage permission
     *
     * @param url
     * @param fileName with extension
     */
    @SuppressLint("MissingPermission")
    private void downloadFile(Context context, String url, String fileName) {
        // Queues only when the URL is non-empty and the name stays inside Downloads; otherwise it
        // returns without any notice.
        try {
            if (url != null && !url.isEmpty() && isInsideDownloadsDir(fileName)) {
                Uri uri = Uri.parse(url);
                LocalBroadcastManager.getInstance(context).registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The type comes from the URL's extension and may be null for unknown extensions.
                request.setMimeType(getMimeType(uri.toString()));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Throws IllegalStateException when the public Downloads directory can't be found
                // or created, which the catch reports as missing storage.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                // The returned id is not kept; the completion receiver opens whichever id the
                // broadcast carries.
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                if(downloadManager != null)
                downloadManager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(this, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both paths are resolved canonically, so .. segments and symlinks are followed, and only
     * targets strictly below Downloads pass: "a.pdf" passes, "../a.pdf" resolves beside Downloads
     * and fails, and a name resolving to Downloads itself fails because the separator is required.
     * Null, empty or unresolvable names return false.
     */
    private boolean isInsideDownloadsDir(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, fileName).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so completions are handled only while the activity is started; a
        // download that finishes later is not opened automatically.
        registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A missing id defaults to 0 and is looked up like any other.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * Opens the download only when its row reports success and has a local URI; failed, pending or
     * unknown ids are ignored.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        if(downloadManager != null) {
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                    openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
                }
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
    }

    /**
     * file URIs are rewritten as content URIs through FileProvider, which needs a provider
     * declared under the package name plus ".provider"; the flag grants the viewer read access. If
     * no installed app handles the MIME type, a toast is shown instead.
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme()) && attachmentUri.getPath() != null) {
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            }
            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Enable to open", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The extension is taken from the URL text, so "a.pdf" yields "pdf" and its registered type;
     * unknown extensions give null.
     */
    private String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must mirror onStart, because unregistering a receiver that isn't registered throws
        // IllegalArgumentException.
        unregisterReceiver(attachmentDownloadCompleteReceive);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the local registration made in downloadFile and cancels any order fetch still
        // pending.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attachmentDownloadCompleteReceive);
        disposables.dispose();
    }
}
