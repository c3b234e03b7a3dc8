/*
 * Gson fills these fields, and only getters read them. Every value, numbers included, arrives as a
 * string, so screens must parse rating, coordinates and amounts themselves. A key missing from the
 * reply leaves its field null, and parsing then throws.
 */
package com.teldevio.servicekar.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's profile: name, mobile number, image, rating, saved location (coordinates and place
 * name), referral code and amounts, and the cancellation fee per vehicle type.
 */
public class ProfileData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Text, not a number; parse before showing stars or comparing.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Coordinates as text; Double.parseDouble throws on null or "", so check first.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Place name stored alongside the coordinates above; nothing here keeps the two in step.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("referral_id")
    @Expose
    private String referralId;
    /**
     * amount and final_amount are separate keys, read as given; nothing here derives one from the
     * other.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("final_amount")
    @Expose
    private String final_amount;
    /**
     * One fee per vehicle type, each from its own key and getter; the caller picks the getter that
     * matches the vehicle's type.
     */
    @SerializedName("two_amount")
    @Expose
    private String two_amount;
    @SerializedName("three_amount")
    @Expose
    private String three_amount;
    @SerializedName("four_amount")
    @Expose
    private String four_amount;

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    public String getReferralId() {
        return referralId;
    }

    public String getAmount() {
        return amount;
    }

    public String getFinal_amount() {
        return final_amount;
    }

    public String getTwo_amount() {
        return two_amount;
    }

    public String getThree_amount() {
        return three_amount;
    }

    public String getFour_amount() {
        return four_amount;
    }
}
