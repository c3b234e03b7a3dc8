/*
 * Binds the send button, name input and its layout, three guidelines, a text view and the included
 * toolbar of the activity_earn layout into one holder with a ConstraintLayout root. inflate
 * creates the view tree and delegates to bind. bind either returns a holder in which every field
 * is non-null or throws a NullPointerException naming the first absent id. The fields are public
 * and final, so callers read views directly and cannot swap them.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldevio.servicekar.R;

public final class ActivityEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText edName;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout tlName;

  /**
   * Nested binding for the included toolbar; the view under toolbar_actionbar is turned into it
   * during bind.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final TextView tvText;

  private ActivityEarnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText edName, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputLayout tlName, @NonNull TitleToolbarBinding toolbarActionbar,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edName = edName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.tlName = tlName;
    this.toolbarActionbar = toolbarActionbar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root of the bound tree, the same view that inflate attached when that was asked
    // for.
    return rootView;
  }

  @NonNull
  public static ActivityEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens through addView,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if btn_send through guideline_top are present but tl_name is absent, id ends as
    // R.id.tl_name, the later lookups are skipped and the error names tl_name.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ed_name;
      TextInputEditText edName = rootView.findViewById(id);
      if (edName == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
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
      // The toolbar binding is built before tv_text is checked, so when tv_text is absent this
      // nested binding is made and then dropped with the error.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root only after all lookups means a root of another type surfaces as
      // ClassCastException, not as a missing-id error.
      return new ActivityEarnBinding((ConstraintLayout) rootView, btnSend, edName, guidelineEnd,
          guidelineStart, guidelineTop, tlName, binding_toolbarActionbar, tvText);
    }
    // Resolves the failing int id to its full resource name; an id these resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
