package com.teldevio.servicekar.model.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.util.ArrayList;

/**
 * Reply of "review/get_commnets/{id}": a garage's reviews (an ArrayList, so it can go into an
 * Intent as the "allReviewsList" extra).
 */
public class GarageReviewResponse extends MetaResult {

    /**
     * Declared as ArrayList rather than List so that it can be passed to putExtra as a
     * Serializable.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<GarageReviewData> data = null;

    public ArrayList<GarageReviewData> getData() {
        return data;
    }
}
