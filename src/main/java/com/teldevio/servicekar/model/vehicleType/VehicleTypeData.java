/*
 * Gson parses two independent lists from one object.
 */
package com.teldevio.servicekar.model.vehicleType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vehicle types and fuel types offered at vehicle entry.
 */
public class VehicleTypeData {

    /**
     * Either list may be null on its own when its key is missing.
     */
    @SerializedName("vehicle_type")
    @Expose
    private List<VehicleType> vehicleType = null;
    /**
     * Here "fuel_type" holds the list, while inside each FuelType the same key holds one string.
     */
    @SerializedName("fuel_type")
    @Expose
    private List<FuelType> fuelType = null;

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }

    public List<FuelType> getFuelType() {
        return fuelType;
    }
}
