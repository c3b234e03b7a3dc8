package com.teldevio.servicekar.model.vehicleType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "vehicle/Vehiclfueltype": the vehicle types and fuel types.
 */
public class VehicleTypeResponse extends MetaResult {

    /**
     * One object that holds both lists.
     */
    @SerializedName("data")
    @Expose
    private VehicleTypeData data;

    public VehicleTypeData getData() {
        return data;
    }
}
