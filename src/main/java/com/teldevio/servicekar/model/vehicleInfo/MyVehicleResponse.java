/*
 * Gson reads the envelope from MetaResult and the vehicles from "data".
 */
package com.teldevio.servicekar.model.vehicleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.Login.Vehicle;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "user/get_vehicle": the user's saved vehicles.
 */
public class MyVehicleResponse extends MetaResult {

    /**
     * Uses the same Vehicle class as the login reply; null when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Vehicle> data = null;

    public List<Vehicle> getData() {
        return data;
    }
}
