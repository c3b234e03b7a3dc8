/*
 * Wraps the garage_search_list_item layout, whose root is a LinearLayout, with final fields for
 * three texts, a thumbnail and two more labels. Inflation goes through bind. bind resolves
 * garage_address, garage_name, garage_phoneNo, garage_thumbnail, tv_address and tv_phone in that
 * order and throws as soon as one is missing. Otherwise it builds the object holding the root and
 * those six views.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class GarageSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView garageAddress;

  @NonNull
  public final TextView garageName;

  @NonNull
  public final TextView garagePhoneNo;

  @NonNull
  public final ImageView garageThumbnail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  private GarageSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView garageAddress, @NonNull TextView garageName,
      @NonNull TextView garagePhoneNo, @NonNull ImageView garageThumbnail,
      @NonNull TextView tvAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.garageAddress = garageAddress;
    this.garageName = garageName;
    this.garagePhoneNo = garagePhoneNo;
    this.garageThumbnail = garageThumbnail;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarageSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarageSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root and not the parent, while the
    // parent, if given, still supplies layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.garage_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarageSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.garage_address;
      TextView garageAddress = rootView.findViewById(id);
      if (garageAddress == null) {
        break missingId;
      }

      id = R.id.garage_name;
      TextView garageName = rootView.findViewById(id);
      if (garageName == null) {
        break missingId;
      }

      id = R.id.garage_phoneNo;
      TextView garagePhoneNo = rootView.findViewById(id);
      if (garagePhoneNo == null) {
        break missingId;
      }

      id = R.id.garage_thumbnail;
      ImageView garageThumbnail = rootView.findViewById(id);
      if (garageThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new GarageSearchListItemBinding((LinearLayout) rootView, garageAddress, garageName,
          garagePhoneNo, garageThumbnail, tvAddress, tvPhone);
    }
    // Only the first missing id in the order above is named. For example, if garage_name and
    // tv_phone are both absent, the message names garage_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
