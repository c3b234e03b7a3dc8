package com.teldevio.servicekar.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.Booking.BookingResult;
import com.teldevio.servicekar.model.garageList.GarageResult;

/**
 * One order with its garage, for tracking: "order" (a booking) and "partner" (a garage).
 */
public class OrderData {

    /**
     * The same BookingResult type as the booking lists, so the same fields apply.
     */
    @SerializedName("order")
    @Expose
    private BookingResult order;
    /**
     * The garage as listed by "vehicle/fetchGarage".
     */
    @SerializedName("partner")
    @Expose
    private GarageResult partner;

    public BookingResult getOrder() {
        return order;
    }

    public GarageResult getPartner() {
        return partner;
    }
}
