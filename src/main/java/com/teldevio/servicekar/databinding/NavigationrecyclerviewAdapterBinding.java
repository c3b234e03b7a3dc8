/*
 * Wraps the navigationrecyclerview_adapter layout, a RelativeLayout root, with an image and a text
 * view. Both inflate forms pass their root to bind. bind requires both ids, throws with the first
 * missing one's name, and otherwise stores the root and the two views in final fields.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class NavigationrecyclerviewAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView nav;

  private NavigationrecyclerviewAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView nav) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.nav = nav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationrecyclerviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationrecyclerviewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout's own root reaches bind. When
    // attachToParent is true, parent must be non-null so that addView can be called.
    View root = inflater.inflate(R.layout.navigationrecyclerview_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a RelativeLayout that contains imageView3 and nav.
   */
  @NonNull
  public static NavigationrecyclerviewAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.nav;
      TextView nav = rootView.findViewById(id);
      if (nav == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new NavigationrecyclerviewAdapterBinding((RelativeLayout) rootView, imageView3, nav);
    }
    // Reports imageView3 if it is missing, because it is checked first. Otherwise it reports nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
