/*
 * Stand-in for AutocompleteActivityMode of Google's Places SDK, a Google service that cannot be had
 * here. Written for this app; only the mode it uses: FULLSCREEN.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
