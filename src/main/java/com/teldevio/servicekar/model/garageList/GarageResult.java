/*
 * Holds one garage from the nearby-garage response, filled by Gson through the JSON keys on each
 * field. The class implements Parcelable so a garage can travel in an Intent or Bundle:
 * writeToParcel writes eleven string fields and the Parcel constructor reads them back in exactly
 * the same order. The two list fields and the rest of the getters and setters are plain accessors
 * used by the screens that show garages.
 */
package com.teldevio.servicekar.model.garageList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GarageResult implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("service_center_name")
    @Expose
    private String serviceCenterName;
    @SerializedName("first_contact_name")
    @Expose
    private String firstContactName;
    @SerializedName("first_contact_email")
    @Expose
    private String firstContactEmail;
    @SerializedName("first_contact_mobile")
    @Expose
    private String firstContactMobile;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pick_drop")
    @Expose
    private String pickDrop;
    /**
     * This is the garage's own position as the server sends it, not the searching user's location.
     */
    @SerializedName("current_latitude")
    @Expose
    private String currentLatitude;
    @SerializedName("current_longitude")
    @Expose
    private String currentLongitude;
    /**
     * Kept as a string exactly as the server formats it; nothing here parses or computes it.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * JSON key partner_holiday_days is mapped onto openDays; the name is kept as the code has it.
     */
    @SerializedName("partner_holiday_days")
    @Expose
    private ArrayList<String> openDays;
    @SerializedName("partner_holiday")
    @Expose
    private ArrayList<Holiday> partner_holiday;


    /**
     * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering a
     * field in one of the two methods without the other shifts every later value into the wrong
     * field.
     */
    public GarageResult(Parcel in) {
        id = in.readString();
        serviceCenterName = in.readString();
        firstContactName = in.readString();
        firstContactEmail = in.readString();
        firstContactMobile = in.readString();
        address = in.readString();
        pickDrop = in.readString();
        currentLatitude = in.readString();
        currentLongitude = in.readString();
        distance = in.readString();
        rating = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceCenterName() {
        return serviceCenterName;
    }

    public void setServiceCenterName(String serviceCenterName) {
        this.serviceCenterName = serviceCenterName;
    }

    public String getFirstContactName() {
        return firstContactName;
    }

    public void setFirstContactName(String firstContactName) {
        this.firstContactName = firstContactName;
    }

    public String getFirstContactEmail() {
        return firstContactEmail;
    }

    public void setFirstContactEmail(String firstContactEmail) {
        this.firstContactEmail = firstContactEmail;
    }

    public String getFirstContactMobile() {
        return firstContactMobile;
    }

    public void setFirstContactMobile(String firstContactMobile) {
        this.firstContactMobile = firstContactMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPickDrop() {
        return pickDrop;
    }

    public void setPickDrop(String pickDrop) {
        this.pickDrop = pickDrop;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is the contract with the Parcel constructor: id first, then the contact, address
     * and location fields, and rating last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serviceCenterName);
        dest.writeString(firstContactName);
        dest.writeString(firstContactEmail);
        dest.writeString(firstContactMobile);
        dest.writeString(address);
        dest.writeString(pickDrop);
        dest.writeString(currentLatitude);
        dest.writeString(currentLongitude);
        dest.writeString(distance);
        dest.writeString(rating);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild GarageResult objects from a
     * Parcel.
     */
    public static final Creator<GarageResult> CREATOR = new Creator<GarageResult>() {
        @Override
        public GarageResult createFromParcel(Parcel in) {
            return new GarageResult(in);
        }

        @Override
        public GarageResult[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new GarageResult[size];
        }
    };

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }

    public ArrayList<Holiday> getPartner_holiday() {
        return partner_holiday;
    }

    public ArrayList<String> getOpenDays() {
        return openDays;
    }

    public void setOpenDays(ArrayList<String> openDays) {
        this.openDays = openDays;
    }

    public void setPartner_holiday(ArrayList<Holiday> partner_holiday) {
        this.partner_holiday = partner_holiday;
    }
}
