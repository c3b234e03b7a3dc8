/*
 * Gson fills every annotated field straight from its JSON key, and there are getters only for
 * them, so nothing in the app changes them after parsing. Every value, including coordinates, km
 * and status, stays a string. The nested "vehicle" is parsed as a full Vehicle, and imageType is
 * the only value screens set.
 */
package com.teldevio.servicekar.model.Booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.Login.Vehicle;

/**
 * One booking (order): the booked vehicle, garage name, date, status code "0".."6", job card and
 * invoice file names; also the order of a tracking reply, an invoice reply and a new booking.
 */
public class BookingResult {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * "order_id" is kept apart from "id"; it is the booking id shown to the user after a new
     * booking.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("center_name")
    @Expose
    private String center_name;
    /**
     * Compare as text, e.g. "3".equals(getStatus()); the value is not parsed to a number here, and
     * it is null if the key is absent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("booking_address")
    @Expose
    private String bookingAddress;
    /**
     * Coordinates arrive as text; Double.parseDouble throws on null (NullPointerException) and on
     * "" (NumberFormatException), so check before parsing.
     */
    @SerializedName("current_latitude")
    @Expose
    private String currentLatitude;
    @SerializedName("current_longitude")
    @Expose
    private String currentLongitude;
    @SerializedName("vehicle_model")
    @Expose
    private String vehicle_model;
    @SerializedName("vehicle_no_plate")
    @Expose
    private String vehicle_no_plate;
    @SerializedName("km")
    @Expose
    private String km;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * One of the two file names a screen may download, the other being invoice; imageType says
     * which one is wanted.
     */
    @SerializedName("work_image")
    @Expose
    private String work_image;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    /**
     * Which file the screen is about to download, "job" or "invoice"; set by the screens, never
     * part of the JSON.
     */
    private transient String imageType;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCenter_name() {
        return center_name;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getBookingAddress() {
        return bookingAddress;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public String getVehicle_no_plate() {
        return vehicle_no_plate;
    }

    public String getKm() {
        return km;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getWork_image() {
        return work_image;
    }

    public String getInvoice() {
        return invoice;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public String getImageType() {
        return imageType;
    }

    /**
     * Changing it touches no parsed field, so one booking object can be used first for one
     * download and then the other.
     */
    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
}
