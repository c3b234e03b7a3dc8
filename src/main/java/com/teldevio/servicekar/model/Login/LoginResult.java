/*
 * Gson parses the flat reply into the inherited status and message and the user fields here. The
 * whole object is then written to Preferences with Java serialization, so every field type must
 * stay serializable. Strings, Gson's ArrayList for the vehicles list and Vehicle itself all are.
 */
package com.teldevio.servicekar.model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of OTP and social login (flat: status, message and the user's fields); serializable
 * because it is stored in Preferences under "loginresponse".
 */
public class LoginResult extends MetaResult implements Serializable {

    /**
     * Fixed at 1 so a saved login still reads back after compatible changes; changing it makes
     * earlier saved objects unreadable.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * Null when the reply has no "vehicles"; OtpVerifyActivity.openNext treats null and empty
     * alike as no vehicle.
     */
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles = null;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }
}
