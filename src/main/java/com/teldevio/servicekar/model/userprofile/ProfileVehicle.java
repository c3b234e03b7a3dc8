package com.teldevio.servicekar.model.userprofile;

import com.teldevio.servicekar.model.Login.Vehicle;

/**
 * A vehicle in the profile reply; the same JSON and members as Vehicle (serializable: passed as the
 * "vehicle" extra).
 */
public class ProfileVehicle extends Vehicle {

    /**
     * Needs its own id: each Serializable class has one, separate from Vehicle's.
     */
    private static final long serialVersionUID = 1L;
}
