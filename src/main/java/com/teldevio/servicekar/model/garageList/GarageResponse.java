/*
 * Gson reads the envelope from MetaResult and the garage list from "data".
 */
package com.teldevio.servicekar.model.garageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "vehicle/fetchGarage": the garages near the given coordinates.
 */
public class GarageResponse extends MetaResult {

    /**
     * Null, not an empty list, when "data" is missing; check before use.
     */
    @SerializedName("data")
    @Expose
    private List<GarageResult> data = null;

    public List<GarageResult> getData() {
        return data;
    }
}
