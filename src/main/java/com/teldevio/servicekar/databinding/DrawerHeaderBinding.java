/*
 * Exposes the drawer header's close icon, circular user image, rating bar and name text as typed
 * fields over a LinearLayout root. inflate creates the header tree and delegates to bind. bind
 * finds each of the four children by ID and either returns the wrapper or throws naming the first
 * ID it could not find.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a LinearLayout; a header whose root is another layout type
   * cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCloseDrawer;

  /**
   * The lookup result is assigned to CircleImageView, so the view carrying iv_user must be that
   * type or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RatingBar ratingUser;

  @NonNull
  public final TextView tvHeaderName;

  /**
   * Private so that instances exist only after bind has checked every child.
   */
  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCloseDrawer,
      @NonNull CircleImageView ivUser, @NonNull RatingBar ratingUser,
      @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.icCloseDrawer = icCloseDrawer;
    this.ivUser = ivUser;
    this.ratingUser = ratingUser;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below attaches instead
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; id is updated before each one so the
    // failure point is always known.
    missingId: {
      id = R.id.ic_close_drawer;
      ImageView icCloseDrawer = rootView.findViewById(id);
      if (icCloseDrawer == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rating_user;
      RatingBar ratingUser = rootView.findViewById(id);
      if (ratingUser == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = rootView.findViewById(id);
      if (tvHeaderName == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, icCloseDrawer, ivUser, ratingUser,
          tvHeaderName);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
