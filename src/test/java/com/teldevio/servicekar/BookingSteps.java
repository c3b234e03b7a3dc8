package com.teldevio.servicekar;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldevio.servicekar.activities.SelectNearByGarageActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps the booking and review tests share. */
final class BookingSteps {

    static final List<String> ALL_DAYS = Arrays.asList("M", "T", "W", "TH", "F", "SA", "S");

    private BookingSteps() {
    }

    /** The names of the garages the garage list screen shows. */
    static List<String> garageNames(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_garagelist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.result_garage_name)).getText().toString());
        }
        return names;
    }

    /**
     * For the logged-in customer whose profile location is set: the garage list screen, where the
     * first garage is tapped; returns the intent it starts the booking screen with.
     */
    static Intent bookingIntentForFirstGarage(String address) {
        GeocoderShadow.answer(address, null, 0, 0);
        SelectNearByGarageActivity garages = Robolectric.buildActivity(SelectNearByGarageActivity.class).setup().get();
        AppTestCase.waitFor(() -> !garageNames(garages).isEmpty());
        ((RecyclerView) garages.findViewById(R.id.recycler_garagelist)).getChildAt(0).performClick();
        return AppTestCase.waitForStarted(garages);
    }

    /**
     * Through the server's HTTP API: the customer books the garage for tomorrow, the garage
     * delivers, and the customer rates it with the comment.
     */
    static void rateADeliveredBooking(String mobile, String garageId, String vehicleId, int rating, String comment)
            throws IOException {
        String token = new Gson().fromJson(AppTestCase.server.loginJson(mobile), JsonObject.class).get("token").getAsString();
        JsonObject booking = new JsonObject();
        booking.addProperty("partner_id", garageId);
        booking.addProperty("customer_vehicle_id", vehicleId);
        booking.addProperty("km", "5000");
        booking.addProperty("order_date", LocalDate.now().plusDays(1) + " 10:00");
        JsonObject booked = call("order/booking", token, booking);
        assertTrue(booked.toString(), booked.get("status").getAsBoolean());
        String orderId = booked.getAsJsonObject("data").get("id").getAsString();
        AppTestCase.server.setOrderStatus(orderId, "5");
        JsonObject review = new JsonObject();
        review.addProperty("order_id", orderId);
        review.addProperty("partner_rating", String.valueOf(rating));
        review.addProperty("partner_comment", comment);
        JsonObject rated = call("review/customer", token, review);
        assertTrue(rated.toString(), rated.get("status").getAsBoolean());
    }

    /** The server's JSON answer to an authorised request (a GET when body is null). */
    static JsonObject call(String path, String token, JsonObject body) throws IOException {
        URL url = new URL(AppTestCase.app().getString(R.string.base_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } finally {
            connection.disconnect();
        }
    }
}
