package com.teldevio.servicekar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of every backend reply: {"status": boolean, "message": text}; response classes extend
 * it and add their "data".
 */
public class MetaResult implements Serializable {

    /**
     * Shared by every reply stored through LoginResult; changing it makes stored logins
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so a reply without "status" reads as false and is treated as a failure.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
