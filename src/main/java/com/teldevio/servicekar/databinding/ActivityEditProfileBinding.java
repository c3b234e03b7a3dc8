/*
 * Holds the update button, mobile and name inputs with their layouts, a round profile image, two
 * spaces, three guidelines and the included toolbar of the activity_edit_profile layout, with a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up each of the
 * twelve views in a fixed order and stops at the first one absent, so the holder exists only when
 * every view was found. The private constructor just stores the references, so creating a holder
 * always goes through bind.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText edMobile;

  @NonNull
  public final TextInputEditText edName;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must declare that view
   * class under iv_profile or the typed lookup fails.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlName;

  /**
   * Nested binding for the included toolbar, made from the view under toolbar_actionbar; this
   * field keeps no plain View for it.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull TextInputEditText edMobile, @NonNull TextInputEditText edName,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CircleImageView ivProfile, @NonNull Space space,
      @NonNull Space spaceTop, @NonNull TextInputLayout tlMobile, @NonNull TextInputLayout tlName,
      @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edMobile = edMobile;
    this.edName = edName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivProfile = ivProfile;
    this.space = space;
    this.spaceTop = spaceTop;
    this.tlMobile = tlMobile;
    this.tlName = tlName;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding by hand keeps the parent's layout params
    // while attaching only when the caller asks; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The check order sets what is reported: if both ed_mobile and space_top are absent, the
    // message names ed_mobile, the earlier one.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      // findViewById returns null for a missing id; a view that has the id but another class would
      // instead fail the implicit cast here with ClassCastException.
      TextInputEditText edMobile = rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_name;
      TextInputEditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tl_mobile;
      TextInputLayout tlMobile = rootView.findViewById(id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = rootView.findViewById(id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Only the nested toolbar binding is passed on; any exception thrown by
      // TitleToolbarBinding.bind is not caught here and leaves this method.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // The root is cast after all twelve lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnUpdate, edMobile,
          edName, guidelineBottom, guidelineEnd, guidelineStart, ivProfile, space, spaceTop, tlMobile,
          tlName, binding_toolbarActionbar);
    }
    // Reached only by a break; id then holds the first missing id, which getResourceName turns
    // into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
