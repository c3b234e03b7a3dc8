/*
 * Ties the help form layout to typed fields: a LinearLayout root with four text inputs, a send
 * button and an included toolbar. inflate expands R.layout.activity_help and calls bind. bind
 * looks up each child by id in order, wraps the toolbar in a TitleToolbarBinding, and either
 * builds the binding or throws a NullPointerException naming the first child not found.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContactNo;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMessage;

  /**
   * Holds the TitleToolbarBinding that bind creates from the included toolbar view, not the view
   * itself.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etContactNo, @NonNull EditText etEmailId, @NonNull EditText etFullName,
      @NonNull EditText etMessage, @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContactNo = etContactNo;
    this.etEmailId = etEmailId;
    this.etFullName = etFullName;
    this.etMessage = etMessage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while parent still provides layout parameters. The
    // addView below attaches instead, and throws a NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etContactNo;
      EditText etContactNo = rootView.findViewById(id);
      if (etContactNo == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      // The toolbar is looked up last. A layout missing only this view therefore passes the checks
      // for the button and all four EditText fields before failing here under toolbar_actionbar.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityHelpBinding((LinearLayout) rootView, btnSend, etContactNo, etEmailId,
          etFullName, etMessage, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
