/*
 * Collects the three password fields, the change button, the image and the included toolbar of the
 * activity_change_password layout into a holder whose root is a ConstraintLayout. Callers either
 * inflate, which creates the tree and then binds it, or call bind on a tree they already have.
 * Either way every listed view must be present, or a NullPointerException names the first missing
 * id.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button logChangeBtn;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  /**
   * Wraps the included toolbar view, not the raw View, so its children are reached through this
   * nested binding.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPassword, @NonNull ImageView imageView, @NonNull Button logChangeBtn,
      @NonNull EditText newPassword, @NonNull EditText oldPassword,
      @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.imageView = imageView;
    this.logChangeBtn = logChangeBtn;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the root is attached at most once, by
    // the explicit addView when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields; the first null result breaks out with id still
    // set to it, and nothing after it is checked.
    missingId: {
      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.log_change_btn;
      Button logChangeBtn = rootView.findViewById(id);
      if (logChangeBtn == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built only once the toolbar view is known to be present,
      // because its bind is given that non-null view.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all six views were found.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, confirmPassword,
          imageView, logChangeBtn, newPassword, oldPassword, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved name, for example "Missing required view
    // with ID: " followed by the name of old_password when that field is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
