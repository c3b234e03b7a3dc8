/*
 * Binds the feedback dialog layout to typed fields for its send button, message box, close icon,
 * rating bar and center-name text, with a ScrollView as the root. Callers either inflate, which
 * builds the tree and forwards it to bind, or call bind on a tree they already have. bind resolves
 * the five children in a fixed order and throws on the first one that is absent.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class DialogFeedbackSendBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so binding a tree with a different root type fails
   * before construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView tvCenterName;

  private DialogFeedbackSendBinding(@NonNull ScrollView rootView, @NonNull Button btnSend,
      @NonNull EditText etMessage, @NonNull ImageView ivClose, @NonNull RatingBar rating,
      @NonNull TextView tvCenterName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.ivClose = ivClose;
    this.rating = rating;
    this.tvCenterName = tvCenterName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by addView
    // below; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSendBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both iv_close and rating are missing,
    // the break happens at iv_close and that name is the one thrown.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      return new DialogFeedbackSendBinding((ScrollView) rootView, btnSend, etMessage, ivClose,
          rating, tvCenterName);
    }
    // Runs only after a break, turning the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
