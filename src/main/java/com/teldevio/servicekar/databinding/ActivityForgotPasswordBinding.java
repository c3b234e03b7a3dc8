/*
 * Connects the forgot-password layout to typed fields. inflate expands
 * R.layout.activity_forgot_password and hands the root to bind. bind finds each required child by
 * id and passes them to the private constructor. A caller therefore gets either a binding with
 * every field set or a NullPointerException naming the first absent view. The included toolbar is
 * wrapped in its own TitleToolbarBinding rather than kept as a plain view.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.teldevio.servicekar.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ScrollView because bind casts the root to
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button forgotSubmitButton;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextInputLayout textinput;

  /**
   * Holds the TitleToolbarBinding that bind builds from the included toolbar view, not the view
   * itself.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final View view4;

  private ActivityForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button forgotSubmitButton, @NonNull ImageView imageView8,
      @NonNull TextInputLayout textinput, @NonNull TitleToolbarBinding toolbarActionbar,
      @NonNull View view4) {
    this.rootView = rootView;
    this.forgotSubmitButton = forgotSubmitButton;
    this.imageView8 = imageView8;
    this.textinput = textinput;
    this.toolbarActionbar = toolbarActionbar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout parameters and the
    // explicit addView below does the attaching. With attachToParent true and a null parent, that
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.forgot_submit_button;
      Button forgotSubmitButton = rootView.findViewById(id);
      if (forgotSubmitButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textinput;
      TextInputLayout textinput = rootView.findViewById(id);
      if (textinput == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing toolbar is reported as toolbar_actionbar
      // before TitleToolbarBinding.bind is reached.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new ActivityForgotPasswordBinding((ScrollView) rootView, forgotSubmitButton,
          imageView8, textinput, binding_toolbarActionbar, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
