/*
 * Connects the profile layout, a ConstraintLayout root, to eleven typed fields: three LinearLayout
 * rows, a CircleImageView, six TextViews and an included toolbar. inflate expands
 * R.layout.activity_my_profile and passes the root to bind. bind resolves every child in a fixed
 * order, wraps the toolbar in a TitleToolbarBinding and hands the results to the private
 * constructor. If any id cannot be found, it throws a NullPointerException naming the first one.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Holds the TitleToolbarBinding that bind creates from the included toolbar view, not the view
   * itself.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final TextView tvEditMyProfile;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileNo;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Parameters follow the order of the lookups in bind. Six of them are TextViews and three are
   * LinearLayouts, so swapping two of the same type compiles but binds the wrong view; keep this
   * list aligned with the call at the end of bind.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEditProfile, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llSignOut, @NonNull CircleImageView profileImage,
      @NonNull TitleToolbarBinding toolbarActionbar, @NonNull TextView tvEditMyProfile,
      @NonNull TextView tvLocation, @NonNull TextView tvNotification,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileNo,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.llEditProfile = llEditProfile;
    this.llNotification = llNotification;
    this.llSignOut = llSignOut;
    this.profileImage = profileImage;
    this.toolbarActionbar = toolbarActionbar;
    this.tvEditMyProfile = tvEditMyProfile;
    this.tvLocation = tvLocation;
    this.tvNotification = tvNotification;
    this.tvProfileName = tvProfileName;
    this.tvProfileNo = tvProfileNo;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without the inflater attaching the root.
    // The explicit addView attaches it, and throws a NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_edit_profile;
      LinearLayout llEditProfile = rootView.findViewById(id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_sign_out;
      LinearLayout llSignOut = rootView.findViewById(id);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // findViewById casts to the declared CircleImageView type. A view with this id but another
      // class therefore throws ClassCastException here rather than taking the missing-view path.
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Wrapping happens right after the toolbar's null check, in the middle of the lookups. If
      // TitleToolbarBinding.bind throws, the six TextViews below are never looked up.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      id = R.id.tv_edit_my_profile;
      TextView tvEditMyProfile = rootView.findViewById(id);
      if (tvEditMyProfile == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_no;
      TextView tvProfileNo = rootView.findViewById(id);
      if (tvProfileNo == null) {
        break missingId;
      }

      // Last lookup. Example: if only tv_sign_out is absent, the other ten children are found, id
      // holds R.id.tv_sign_out at the break, and the message names it.
      id = R.id.tv_sign_out;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, llEditProfile, llNotification,
          llSignOut, profileImage, binding_toolbarActionbar, tvEditMyProfile, tvLocation,
          tvNotification, tvProfileName, tvProfileNo, tvSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
