/*
 * Stand-in for the place search screen of Google's Places SDK, a Google service that cannot be had
 * here. Written for this app: opened by Autocomplete.IntentBuilder. It shows a field for a place
 * name and a search button; the name is looked up with the platform Geocoder and the first match
 * (name, first address line, latitude, longitude) is returned with RESULT_OK, read back by
 * Autocomplete.getPlaceFromIntent. When nothing is found a toast says so and the screen stays.
 * The view is built in code.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    private EditText queryField;
    private Button searchButton;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search a place");
        geocoder = new Geocoder(this, Locale.getDefault());

        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        queryField = new EditText(this);
        queryField.setHint("Place name");
        queryField.setSingleLine(true);
        queryField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        root.addView(queryField, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(v -> search());
        root.addView(searchButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /**
     * Unlike the Places SDK screen, which lists predictions while the user types, this searches
     * only on the button or the keyboard's search action, through the platform Geocoder, and keeps
     * just the first match.
     */
    private void search() {
        final String name = queryField.getText().toString().trim();
        if (name.isEmpty()) {
            queryField.setError("Enter a place name");
            return;
        }
        if (!Geocoder.isPresent()) {
            Toast.makeText(this, "Place search is not available", Toast.LENGTH_LONG).show();
            return;
        }
        searchButton.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 33) {
            // The listener may be called on any thread.
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    runOnUiThread(() -> deliver(name, addresses, null));
                }

                @Override
                public void onError(String errorMessage) {
                    runOnUiThread(() -> deliver(name, null, errorMessage));
                }
            });
        } else {
            // The blocking lookup goes to the network: keep it off the main thread.
            new Thread(() -> {
                List<Address> addresses = null;
                String error = null;
                try {
                    addresses = lookUpBlocking(name);
                } catch (IOException | IllegalArgumentException e) {
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final List<Address> found = addresses;
                final String failure = error;
                runOnUiThread(() -> deliver(name, found, failure));
            }, "place-lookup").start();
        }
    }

    @SuppressWarnings("deprecation")
    private List<Address> lookUpBlocking(String name) throws IOException {
        return geocoder.getFromLocationName(name, 1);
    }

    private void deliver(String query, List<Address> addresses, String error) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        searchButton.setEnabled(true);
        // Where the Places SDK screen finishes with AutocompleteActivity.RESULT_ERROR and a
        // status, a failed or empty lookup here only shows a toast and the screen stays open.
        if (error != null) {
            Toast.makeText(this, "Place search failed: " + error, Toast.LENGTH_LONG).show();
            return;
        }
        Address address = addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        if (address == null || !address.hasLatitude() || !address.hasLongitude()) {
            Toast.makeText(this, "No place found for \"" + query + "\"", Toast.LENGTH_LONG).show();
            return;
        }
        String placeName = address.getFeatureName() != null ? address.getFeatureName() : query;
        String addressLine = address.getMaxAddressLineIndex() >= 0
                ? address.getAddressLine(0) : null;
        double lat = address.getLatitude();
        double lng = address.getLongitude();

        Intent result = new Intent();
        // The id is made from the coordinates, not a Places place id: 1.5 and -2.25 give
        // geo:1.500000,-2.250000. Every field is sent whatever field list the request named.
        result.putExtra(Autocomplete.EXTRA_PLACE_ID,
                String.format(Locale.US, "geo:%.6f,%.6f", lat, lng));
        result.putExtra(Autocomplete.EXTRA_PLACE_NAME, placeName);
        if (addressLine != null) {
            result.putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, addressLine);
        }
        result.putExtra(Autocomplete.EXTRA_PLACE_LAT, lat);
        result.putExtra(Autocomplete.EXTRA_PLACE_LNG, lng);
        setResult(RESULT_OK, result);
        finish();
    }
}
