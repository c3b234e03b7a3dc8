/*
 * Only Gson sets these fields, from their JSON keys, and the getters read them. ProfileVehicle
 * extends this class without adding fields, so a change here reaches both. Every value is a
 * string, and any key missing from the reply leaves its field null.
 */
package com.teldevio.servicekar.model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's saved vehicle, as listed in the login reply, "my vehicles" and a booking; serializable
 * because it is stored in Preferences and passed as the "vehicle" extra.
 */
public class Vehicle implements Serializable {

    /**
     * Kept at 1 so a Vehicle saved earlier still deserializes after compatible changes;
     * ProfileVehicle declares its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are strings as sent by the backend.
     */
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("fuel_type")
    @Expose
    private String fuelType;
    @SerializedName("vehicle_no_plate")
    @Expose
    private String vehicleNoPlate;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * A single string, not a list, despite the plural key.
     */
    @SerializedName("vehicle_images")
    @Expose
    private String vehicleImages;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getVehicleNoPlate() {
        return vehicleNoPlate;
    }

    public String getCity() {
        return city;
    }

    public String getVehicleImages() {
        return vehicleImages;
    }
}
