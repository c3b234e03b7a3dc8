package com.teldevio.servicekar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.teldevio.servicekar.activities.BookingHistoryActivity;
import com.teldevio.servicekar.apis.ApiClient;
import com.teldevio.servicekar.apis.ApiInterface;
import com.teldevio.servicekar.fragments.PreviousBookingFragment;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.Booking.PostBookingResponse;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Base of the booking-history tests: the customer logged in, and bookings made through order/booking. */
abstract class BookingTestCase extends AppTestCase {

    /** Half past noon: the hour a 12-hour reading would turn into half past midnight. */
    static final String DATE = "2027-03-10 12:30";

    /** Logs the usual customer in and returns the id of their car. */
    static String customerCar() throws Exception {
        addCustomer();
        return loginAs("9876543210").getVehicles().get(0).getVehicleId();
    }

    /**
     * Books a service for the vehicle at garage 3 (Powai Motor Works, open every day) the way
     * BookServiceActivity does; returns the order's id.
     */
    static String book(String vehicleId) {
        PostBookingResponse reply = ApiClient.getRetrofitClientForAuth(app()).create(ApiInterface.class)
                .postServiceBooking(text("12000"), text(""), text("Asha Rao"), text("9876543210"), text("3"),
                        text(vehicleId), text(""), text(""), text("Hiranandani, Powai"), text("19.12"), text("72.91"),
                        text("0"), text(DATE), text("General Service"), text("0"), text("0"), text("0"), text("0"),
                        text("0"), text("0"))
                .blockingFirst();
        assertTrue(reply.getMessage(), reply.getStatus());
        return reply.getData().getId();
    }

    /** Books and moves the booking to the status, as the garage would. */
    static String book(String vehicleId, String status) {
        String id = book(vehicleId);
        server.setOrderStatus(id, status);
        return id;
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The view of the activity's fragment of that class, once its list or empty view shows. */
    static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null && (((RecyclerView) view[0].findViewById(R.id.rv_booking)).getAdapter() != null
                    || view[0].findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        });
        return view[0];
    }

    /** Switches the booking history to its previous tab and returns that tab's view. */
    static View previousTab(BookingHistoryActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        return tab(activity, PreviousBookingFragment.class);
    }

    /** The row at the position of the booking list inside the view. */
    static View row(View screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_booking);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_booking);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    /** The system's answer to the screen's last request for the storage permissions. */
    static void answerStoragePermissions(Activity activity, boolean granted) {
        String[] both = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) {
            shadowOf(app()).grantPermissions(both);
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", both)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                shadowOf(activity).getLastRequestedPermission().requestCode, Activity.RESULT_OK, answer);
    }

    /** The downloads the app handed to DownloadManager, oldest first. */
    static List<ShadowDownloadManager.ShadowRequest> downloads() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        List<ShadowDownloadManager.ShadowRequest> list = new ArrayList<>();
        for (int id = 0; id < manager.getRequestCount(); id++) {
            list.add(shadowOf(manager.getRequest(id)));
        }
        return list;
    }

    static String inDownloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).getPath();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A delivered booking of the usual car, as the order list gives it. */
    static final String DELIVERED = "{'status':'5','order_date':'" + DATE
            + "','vehicle':{'brand':'Maruti Suzuki','vehicle_no_plate':'MH12AB1234'}}";

    /** One row of the adapter over the list, bound in turn to each booking (JSON), as a reused row is. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View rebound(RecyclerView.Adapter adapter, List<BookingResult> list, String... bookings) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app()), 0);
        for (String booking : bookings) {
            list.add(0, new Gson().fromJson(booking, BookingResult.class));
            adapter.bindViewHolder(holder, 0);
        }
        return holder.itemView;
    }
}
