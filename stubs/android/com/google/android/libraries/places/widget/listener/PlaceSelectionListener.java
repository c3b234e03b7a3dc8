/*
 * Stand-in for PlaceSelectionListener of Google's Places SDK, a Google service that cannot be had
 * here. Written for this app (SelectNearByGarageActivity); Status is the served
 * play-services-basement class.
 */
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

    void onError(Status status);
}
