/*
 * Wraps the row_images layout, whose root must be a LinearLayout holding a CircleImageView with ID
 * iv_city. Either inflate builds the view tree and hands it to bind, or a caller passes an
 * existing tree to bind directly. bind looks the image view up once and keeps it in a final field,
 * so later access needs no further searching.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class RowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCity;

  private RowImagesBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCity) {
    this.rootView = rootView;
    this.ivCity = ivCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout's own root, not parent, which is what
    // bind needs; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.row_images, parent, false);
    // Attaching happens here instead, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_city;
      CircleImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      return new RowImagesBinding((LinearLayout) rootView, ivCity);
    }
    // Only reached through the break, with id still naming the absent view; getResourceName turns
    // it into a readable name such as <package>:id/iv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
