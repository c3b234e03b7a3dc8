/*
 * Wraps the success_dialog layout: a LinearLayout root with a Button and two TextViews. inflate
 * creates the tree, attaches it to parent only when asked, and passes it to bind. bind looks up
 * buttonOk, order_status_text and tv_booking_id in that order. It returns a binding once all three
 * are found, and throws on the first one missing.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

@SuppressWarnings("all")
public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow the layout IDs in camel case: buttonOk keeps its ID, while
   * order_status_text becomes orderStatusText.
   */
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView tvBookingId;

  private SuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull TextView orderStatusText, @NonNull TextView tvBookingId) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.orderStatusText = orderStatusText;
    this.tvBookingId = tvBookingId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; adding to parent is a separate step
    // below.
    View root = inflater.inflate(R.layout.success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.buttonOk;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      // Reached only when buttonOk was found; a missing order_status_text makes the error name it
      // even if tv_booking_id is also missing.
      id = R.id.order_status_text;
      TextView orderStatusText = rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_booking_id;
      TextView tvBookingId = rootView.findViewById(id);
      if (tvBookingId == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new SuccessDialogBinding((LinearLayout) rootView, buttonOk, orderStatusText,
          tvBookingId);
    }
    // id is the last ID assigned before the break, so the message always names the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
