package com.teldevio.servicekar.model.garageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One holiday of a garage ("partner_holiday" entry): its date as "yyyy-MM-dd".
 */
public class Holiday {

    /**
     * A string; parse it as "yyyy-MM-dd" before comparing dates.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
