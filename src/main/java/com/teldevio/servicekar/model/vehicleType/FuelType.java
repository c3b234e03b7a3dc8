/*
 * Gson maps the "fuel_type" key to the one field, which is null when the key is absent.
 */
package com.teldevio.servicekar.model.vehicleType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fuel type, such as "Petrol".
 */
public class FuelType {

    @SerializedName("fuel_type")
    @Expose
    private String fuelType;

    public String getFuelType() {
        return fuelType;
    }
}
