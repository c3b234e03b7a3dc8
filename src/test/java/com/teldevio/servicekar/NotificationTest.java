/*
 * Opens NotificationActivity against the fake backend and reads the title, message and garage name
 * of each RecyclerView row. The first test places a booking through the HTTP API with the login
 * token, then changes that order's status on the server, which yields two notifications. The
 * second test has a customer with no notifications and expects a toast saying so.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.servicekar.activities.NotificationActivity;
import com.teldevio.servicekar.model.Login.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 6 (notifications): the user's notifications, newest first, through NotificationAdapter. */
public class NotificationTest extends AppTestCase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersNotificationsNewestFirst() throws Exception {
        addCustomer();
        LoginResult login = loginAs("9876543210");
        // A booking at Kothrud Car Clinic (garage 5, open every day), which the garage accepts.
        MultipartBody booking = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_id", "5")
                .addFormDataPart("customer_vehicle_id", login.getVehicles().get(0).getVehicleId())
                .addFormDataPart("km", "12000")
                .addFormDataPart("order_date", LocalDate.now().plusDays(1) + " 10:00").build();
        // The booking is posted with OkHttp straight to the base URL from the app's resources, so
        // it reaches the same server the app uses. Closing the response releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url(app().getString(R.string.base_url) + "order/booking")
                .header("Authorization", "Bearer " + login.getToken()).post(booking).build()).execute().close();
        // Setting status "1" on the booking the server created adds an acceptance notification,
        // which must sort above the one for placing it.
        server.setOrderStatus("BK1001", "1");

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        RecyclerView list = screen.findViewById(R.id.rv_notification);
        // Two rows are expected: one for placing the booking and one for its acceptance.
        waitFor(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals("Kothrud Car Clinic", text(newest, R.id.garage_name));
        assertEquals("Booking accepted", text(newest, R.id.tv_title));
        assertEquals("Your booking BK1001 has been accepted", text(newest, R.id.tv_message));
        assertEquals("Booking placed", text(list.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void saysSoWhenThereAreNone() throws Exception {
        addCustomer();
        loginAs("9876543210");

        Robolectric.buildActivity(NotificationActivity.class).setup();

        waitForToast("No notifications");
    }
}
