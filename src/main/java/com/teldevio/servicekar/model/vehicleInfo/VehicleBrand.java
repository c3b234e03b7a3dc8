/*
 * Gson fills both fields by key; they have no setters.
 */
package com.teldevio.servicekar.model.vehicleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle brand: id and name.
 */
public class VehicleBrand {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key "brand_name" differs from the field name.
     */
    @SerializedName("brand_name")
    @Expose
    private String brandName;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }
}
