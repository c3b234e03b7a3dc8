/*
 * Stand-in for AutocompleteSupportFragment of Google's Places SDK, a Google service that cannot be
 * had here. Written for this app: declared in a layout with <fragment android:name=...>, it is
 * given its place fields and a listener (setPlaceFields, setOnPlaceSelectedListener). The app
 * searches through the full-screen Autocomplete intent, so this fragment's view is empty.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private List<Place.Field> placeFields = Collections.emptyList();
    private PlaceSelectionListener listener;

    public AutocompleteSupportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A fragment declared in a layout must give a view; this one shows nothing.
        return new FrameLayout(inflater.getContext());
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields == null
                ? Collections.<Place.Field>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(placeFields));
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        // The listener is only kept: unlike the SDK's fragment, this stub never calls
        // onPlaceSelected or onError.
        this.listener = listener;
    }
}
