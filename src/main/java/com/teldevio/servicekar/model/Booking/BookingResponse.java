/*
 * Gson fills status and message from MetaResult and the bookings from "data".
 */
package com.teldevio.servicekar.model.Booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "order": the user's bookings.
 */
public class BookingResponse extends MetaResult {

    /**
     * Stays null when the reply has no "data"; check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<BookingResult> data = null;

    public List<BookingResult> getData() {
        return data;
    }
}
