package com.teldevio.servicekar.model.Booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "order/get_invoice": the booking whose "invoice" holds the invoice's download URL.
 */
public class BookingInvoiceResponse extends MetaResult {

    /**
     * A single booking, not a list; its getInvoice holds the download URL.
     */
    @SerializedName("data")
    @Expose
    private BookingResult data;

    public BookingResult getData() {
        return data;
    }
}
