/*
 * Wraps the selected_vehicle_img_item layout, a LinearLayout root holding a CircleImageView
 * iv_city and a TextView tv_city. inflate creates the tree without attaching it to parent, adds it
 * only on request, then calls bind. bind resolves both views and stores them in final fields, or
 * throws NullPointerException naming the missing ID.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class SelectedVehicleImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCity;

  @NonNull
  public final TextView tvCity;

  private SelectedVehicleImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivCity, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedVehicleImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedVehicleImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.selected_vehicle_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedVehicleImgItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // iv_city is checked before tv_city. If iv_city is found but tv_city is not, the found image
      // view is simply dropped and the message names tv_city.
      id = R.id.iv_city;
      CircleImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new SelectedVehicleImgItemBinding((LinearLayout) rootView, ivCity, tvCity);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
