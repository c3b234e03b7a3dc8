package com.teldevio.servicekar.model.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teldevio.servicekar.model.MetaResult;

/**
 * Reply of "user/home": the profile and the user's vehicles.
 */
public class ProfileResponse extends MetaResult {

    /**
     * One object, not a list.
     */
    @SerializedName("data")
    @Expose
    private ProfileResult data;

    public ProfileResult getData() {
        return data;
    }
}
