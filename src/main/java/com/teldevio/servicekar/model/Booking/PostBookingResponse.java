package com.teldevio.servicekar.model.Booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "order/booking": the booking just made (its "order_id" is the booking id shown).
 */
public class PostBookingResponse extends MetaResult {

    @SerializedName("data")
    @Expose
    private BookingResult data;

    public BookingResult getData() {
        return data;
    }
}
