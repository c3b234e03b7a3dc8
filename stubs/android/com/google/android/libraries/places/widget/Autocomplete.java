/*
 * Stand-in for Autocomplete of Google's Places SDK, a Google service that cannot be had here.
 * Written for this app (SelectNearByGarageActivity); only the members it calls:
 * IntentBuilder(AutocompleteActivityMode, List<Place.Field>).build(Context), which opens the
 * stand-in AutocompleteActivity, and getPlaceFromIntent(Intent), which reads the place that
 * activity hands back.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    // Extras of the request (to AutocompleteActivity) and of its result.
    static final String EXTRA_MODE = "places.autocomplete.mode";
    static final String EXTRA_FIELDS = "places.autocomplete.fields";
    static final String EXTRA_PLACE_ID = "places.place.id";
    static final String EXTRA_PLACE_NAME = "places.place.name";
    static final String EXTRA_PLACE_ADDRESS = "places.place.address";
    static final String EXTRA_PLACE_LAT = "places.place.lat";
    static final String EXTRA_PLACE_LNG = "places.place.lng";

    private Autocomplete() {
    }

    /** Builds the intent that opens the place search screen. */
    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            if (mode == null || fields == null) {
                throw new NullPointerException("mode and fields must not be null");
            }
            this.mode = mode;
            this.fields = new ArrayList<>(fields);
        }

        public Intent build(Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first");
            }
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
            return intent;
        }
    }

    /**
     * The place in the result intent of AutocompleteActivity. Coordinates are null when the
     * intent carries none.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("intent must not be null");
        }
        LatLng latLng = null;
        if (intent.hasExtra(EXTRA_PLACE_LAT) && intent.hasExtra(EXTRA_PLACE_LNG)) {
            latLng = new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LAT, 0),
                    intent.getDoubleExtra(EXTRA_PLACE_LNG, 0));
        }
        // The SDK fills only the place fields the request asked for. This stub fills whatever the
        // result carries, whichever fields were passed to IntentBuilder.
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID),
                intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS), latLng);
    }
}
