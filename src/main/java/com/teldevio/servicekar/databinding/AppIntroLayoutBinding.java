/*
 * Inflates and binds the app intro layout, exposing a mobile-number EditText, a LinearLayout under
 * Mobile_button, three buttons and the TextView tvOr, all required. inflate builds the views from
 * R.layout.app_intro_layout and bind collects them, failing with a NullPointerException that names
 * the first ID it cannot find.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class AppIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after the XML ID Mobile_button: the underscore is dropped and the next letter
   * capitalised, which keeps the leading capital, just as bt_fb_login becomes btFbLogin.
   */
  @NonNull
  public final LinearLayout MobileButton;

  @NonNull
  public final Button btFbLogin;

  @NonNull
  public final Button btGoogleLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final TextView tvOr;

  /**
   * Only bind calls this; btFbLogin, btGoogleLogin and btnLogin are all Buttons, so their order
   * here must match bind's call or they would be silently swapped.
   */
  private AppIntroLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout MobileButton, @NonNull Button btFbLogin,
      @NonNull Button btGoogleLogin, @NonNull Button btnLogin, @NonNull EditText editMobile,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.MobileButton = MobileButton;
    this.btFbLogin = btFbLogin;
    this.btGoogleLogin = btGoogleLogin;
    this.btnLogin = btnLogin;
    this.editMobile = editMobile;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException;
   * inflation itself never attaches.
   */
  @NonNull
  public static AppIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_intro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIntroLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID of each lookup is stored before the search, so breaking out leaves id at the first
    // absent one; with Mobile_button present but bt_fb_login absent, the error names bt_fb_login.
    missingId: {
      id = R.id.Mobile_button;
      LinearLayout MobileButton = rootView.findViewById(id);
      if (MobileButton == null) {
        break missingId;
      }

      id = R.id.bt_fb_login;
      Button btFbLogin = rootView.findViewById(id);
      if (btFbLogin == null) {
        break missingId;
      }

      id = R.id.bt_google_login;
      Button btGoogleLogin = rootView.findViewById(id);
      if (btGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails after
      // every lookup passed.
      return new AppIntroLayoutBinding((ConstraintLayout) rootView, MobileButton, btFbLogin,
          btGoogleLogin, btnLogin, editMobile, tvOr);
    }
    // Turns the integer ID into its resource name so the message names the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
