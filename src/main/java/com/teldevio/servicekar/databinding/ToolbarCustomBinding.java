/*
 * Wraps the toolbar_custom layout, whose root is a ConstraintLayout holding three views typed as
 * ImageView: backimg, imageView10 and textView9. inflate builds the tree, attaches it to parent
 * only on request, and calls bind. bind resolves the three IDs in that order and returns a binding
 * holding them, or throws naming the first absent one.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

@SuppressWarnings("all")
public final class ToolbarCustomBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns that type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backimg;

  @NonNull
  public final ImageView imageView10;

  /**
   * Declared as ImageView, so the layout's view with ID textView9 must be an ImageView or subclass
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final ImageView textView9;

  private ToolbarCustomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backimg,
      @NonNull ImageView imageView10, @NonNull ImageView textView9) {
    this.rootView = rootView;
    this.backimg = backimg;
    this.imageView10 = imageView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.backimg;
      ImageView backimg = rootView.findViewById(id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      // findViewById's result is cast to ImageView on assignment, so a view of another type under
      // this ID throws ClassCastException here rather than reaching the missing-ID path.
      id = R.id.textView9;
      ImageView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ToolbarCustomBinding((ConstraintLayout) rootView, backimg, imageView10, textView9);
    }
    // Reports only the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
