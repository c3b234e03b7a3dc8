/*
 * Gson fills the three string fields by key. None has a setter, and a key missing from the JSON
 * leaves its field null.
 */
package com.teldevio.servicekar.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification: the garage it is from, a title and a message.
 */
public class NotificationResult {

    /**
     * Read from "center_name", the same key BookingResult uses.
     */
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCenterName() {
        return centerName;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
