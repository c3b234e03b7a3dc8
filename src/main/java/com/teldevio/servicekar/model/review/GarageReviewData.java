package com.teldevio.servicekar.model.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One review of a garage: the reviewer's name and the review text; serializable because the list
 * is passed as the "allReviewsList" extra.
 */
public class GarageReviewData implements Serializable {

    /**
     * Keep at 1: each Serializable class carries its own id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The reviewer's name, not the garage's.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("review")
    @Expose
    private String review;

    public String getName() {
        return name;
    }

    public String getReview() {
        return review;
    }
}
