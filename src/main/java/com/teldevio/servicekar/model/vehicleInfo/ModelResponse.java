/*
 * Gson reads the envelope from MetaResult and the model list from "data".
 */
package com.teldevio.servicekar.model.vehicleInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.List;

/**
 * Reply of "vehicle/model": the models of a brand.
 */
public class ModelResponse extends MetaResult {

    /**
     * Null, not empty, when "data" is missing; check first.
     */
    @SerializedName("data")
    @Expose
    private List<ModelResult> data = null;

    public List<ModelResult> getData() {
        return data;
    }
}
