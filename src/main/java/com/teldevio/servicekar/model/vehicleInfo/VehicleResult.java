/*
 * Payload of the vehicle options response: the lists of vehicle types, brands and fuel types,
 * which Gson fills from their JSON keys.
 */
package com.teldevio.servicekar.model.vehicleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleResult {

    /**
     * Each list starts as null and stays null when its key is missing from the JSON, so callers
     * must check for null before iterating.
     */
    @SerializedName("vehicle_type")
    @Expose
    private List<String> vehicleType = null;
    @SerializedName("vehicle_brand")
    @Expose
    private List<VehicleBrand> vehicleBrand = null;
    /**
     * The JSON key uses mixed case, "vehicle_fuelType", and must match the server's key exactly
     * for Gson to fill this field.
     */
    @SerializedName("vehicle_fuelType")
    @Expose
    private List<String> vehicleFuelType = null;

    public List<String> getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(List<String> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<VehicleBrand> getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(List<VehicleBrand> vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public List<String> getVehicleFuelType() {
        return vehicleFuelType;
    }

    public void setVehicleFuelType(List<String> vehicleFuelType) {
        this.vehicleFuelType = vehicleFuelType;
    }
}
