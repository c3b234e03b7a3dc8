/*
 * Wraps the otp_verify_activity layout, a ScrollView root, with typed fields for its verify
 * button, images, texts, a PinEntryView from the pinentry library and the included toolbar.
 * inflate creates the tree, and bind resolves the children by id. A missing required view throws
 * with that view's resource name. A missing optional view is stored as null instead. The toolbar
 * is kept as its own TitleToolbarBinding, created from the included view, rather than as a plain
 * View.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import me.philio.pinentry.PinEntryView;

public final class OtpVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnVerify;

  /**
   * This field is null whenever the bound tree has no imageView5, so callers must check it before
   * use.
   */
  @Nullable
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final PinEntryView otpValue1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * This field is null when the bound tree has no textView5.
   */
  @Nullable
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * This field is null when the bound tree has no textView_number.
   */
  @Nullable
  public final TextView textViewNumber;

  /**
   * Holds a nested binding object for the included toolbar, not a View. The toolbar's own views
   * are reached through this binding.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  private OtpVerifyActivityBinding(@NonNull ScrollView rootView, @NonNull Button btnVerify,
      @Nullable ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearLayout4, @NonNull PinEntryView otpValue1,
      @NonNull TextView textView3, @NonNull TextView textView4, @Nullable TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @Nullable TextView textViewNumber,
      @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout4 = linearLayout4;
    this.otpValue1 = otpValue1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textViewNumber = textViewNumber;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the ScrollView root reaches bind. When attachToParent is
    // true, parent must be non-null so that addView can be called.
    View root = inflater.inflate(R.layout.otp_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerifyActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; imageView5, textView5 and
    // textView_number are optional.
    int id;
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imageView5;
      // There is no null check here, so an absent imageView5 becomes a null field instead of
      // ending the bind.
      ImageView imageView5 = rootView.findViewById(id);

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.otp_value1;
      PinEntryView otpValue1 = rootView.findViewById(id);
      if (otpValue1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      // Like imageView5, this lookup is allowed to return null.
      TextView textView5 = rootView.findViewById(id);

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView_number;
      // This lookup is optional as well. The value of id is overwritten by the next step, so it
      // never reaches the error message.
      TextView textViewNumber = rootView.findViewById(id);

      id = R.id.toolbar_actionbar;
      // Only the include's root is checked here. Its children are resolved by
      // TitleToolbarBinding.bind, and anything that call throws leaves this method directly
      // without passing through the message built below.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // Every required view was found at this point. The three optional views may be null. The
      // cast requires the root to be a ScrollView.
      return new OtpVerifyActivityBinding((ScrollView) rootView, btnVerify, imageView5, imageView6,
          linearLayout4, otpValue1, textView3, textView4, textView5, textView6, textView7,
          textViewNumber, binding_toolbarActionbar);
    }
    // id holds the last required id that was looked up, so the message names the view whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
