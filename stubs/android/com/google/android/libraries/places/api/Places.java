/*
 * Stand-in for Places of Google's Places SDK (com.google.android.libraries.places), a Google service
 * that cannot be had here. Written for this app (SelectNearByGarageActivity); only the members it
 * calls: isInitialized() and initialize(Context, String). The stand-in looks places up with the
 * platform Geocoder, so the key is only kept.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static Context appContext;
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        Context app = context.getApplicationContext();
        Places.appContext = app != null ? app : context;
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}
