/*
 * Payload of the user profile response, holding the profile details under "profile" and the user's
 * vehicles under "vehicles".
 */
package com.teldevio.servicekar.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResult {

    @SerializedName("profile")
    @Expose
    private ProfileData profile;
    @SerializedName("vehicles")
    @Expose
    private List<ProfileVehicle> vehicles = null;

    public ProfileData getProfile() {
        return profile;
    }

    public void setProfile(ProfileData profile) {
        this.profile = profile;
    }

    public List<ProfileVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<ProfileVehicle> vehicles) {
        this.vehicles = vehicles;
    }

}
