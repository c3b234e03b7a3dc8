/*
 * Stand-in for Place of Google's Places SDK (com.google.android.libraries.places), a Google service
 * that cannot be had here. Written for this app (SelectNearByGarageActivity); only the members it
 * calls: the fields ID, NAME, LAT_LNG and getId(), getName(), getAddress(), getLatLng().
 * LatLng is the served play-services-maps class.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    /** The place data an autocomplete request asks for. */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;

    /**
     * Unlike the SDK's Place, which has no public constructor, this stub has one.
     */
    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The first address line of the place, or null when the lookup gave none. */
    public String getAddress() {
        return address;
    }

    /** Coordinates of the place, or null when they are not known. */
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng
                + "}";
    }
}
