/*
 * Gson reads the envelope from MetaResult and the brands from "data".
 */
package com.teldevio.servicekar.model.vehicleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "vehicle/Brandbyvehicletype": the brands of a vehicle type.
 */
public class VehicleResponse extends MetaResult {

    /**
     * Null, not empty, when "data" is missing; check first.
     */
    @SerializedName("data")
    @Expose
    private List<VehicleBrand> data = null;

    public List<VehicleBrand> getData() {
        return data;
    }
}
