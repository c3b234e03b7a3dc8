/*
 * Gson maps "vehicle_type_info" to the single field, which is null when that key is missing.
 */
package com.teldevio.servicekar.model.vehicleType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle type, such as "2 wheeler".
 */
public class VehicleType {

    @SerializedName("vehicle_type_info")
    @Expose
    private String vehicleTypeInfo;

    public String getVehicleTypeInfo() {
        return vehicleTypeInfo;
    }
}
