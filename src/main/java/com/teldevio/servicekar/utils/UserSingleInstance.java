package com.teldevio.servicekar.utils;

import com.teldevio.servicekar.model.userprofile.ProfileResult;

/**
 * Holds the last loaded profile so that screens can show it without asking the backend again.
 */
public final class UserSingleInstance {

    private static final UserSingleInstance INSTANCE = new UserSingleInstance();

    /**
     * Null until a profile is set. Readers must handle null, and nothing here refreshes it.
     */
    private ProfileResult profileResult;

    private UserSingleInstance() {
    }

    public static UserSingleInstance getInstance() {
        return INSTANCE;
    }

    public ProfileResult getProfileResult() {
        return profileResult;
    }

    public void setProfileResult(ProfileResult profileResult) {
        this.profileResult = profileResult;
    }
}
