/*
 * Built by the setters and turned into JSON by Gson when it is sent as the request body. The
 * mobile number is the only field with a getter, so it can be read back after it is set.
 */
package com.teldevio.servicekar.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of "user/registration": the new account's details.
 */
public class SignupPost {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * An unset referral stays null, and the Gson from GsonConverterFactory.create() leaves null
     * fields out, so no "referral_id" key is sent; an empty string is sent as "".
     */
    @SerializedName("referral_id")
    @Expose
    private String referralId;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReferralId(String referralId) {
        this.referralId = referralId;
    }
}
