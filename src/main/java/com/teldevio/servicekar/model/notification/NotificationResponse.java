/*
 * Gson reads the envelope from MetaResult and the notification list from "data".
 */
package com.teldevio.servicekar.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "user/get_notification": the user's notifications.
 */
public class NotificationResponse extends MetaResult {

    /**
     * Null, not an empty list, when "data" is missing; check before use.
     */
    @SerializedName("data")
    @Expose
    private List<NotificationResult> data = null;

    public List<NotificationResult> getData() {
        return data;
    }
}
