/*
 * Connects SignUpActivity's fields to views inside a root view and routes clicks on the sign-up
 * button and the login text to the activity's onViewClicked; unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.teldevio.servicekar.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevio.servicekar.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View signUpButtonView;

  private View textViewLoginView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'nameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'emailEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.signup_phone, "field 'phoneEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'passwordEdit'", EditText.class);
    target.confirmpassEdit = Utils.findRequiredViewAsType(source, R.id.signup_confirm_pass, "field 'confirmpassEdit'", EditText.class);
    target.et_referral_code = Utils.findRequiredViewAsType(source, R.id.et_referral_code, "field 'et_referral_code'", EditText.class);
    View view;
    // The description string is used in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.signup_Button, "field 'signUpButton' and method 'onViewClicked'");
    target.signUpButton = Utils.castView(view, R.id.signup_Button, "field 'signUpButton'", Button.class);
    signUpButtonView = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the view passed in; the debouncing listener drops further clicks until its posted reset
    // runs, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_loginbtn, "field 'textViewLogin' and method 'onViewClicked'");
    target.textViewLogin = Utils.castView(view, R.id.signup_loginbtn, "field 'textViewLogin'", TextView.class);
    textViewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.emailEdit = null;
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.confirmpassEdit = null;
    target.et_referral_code = null;
    target.signUpButton = null;
    target.textViewLogin = null;

    // Clearing the listener stops the view keeping a reference to the activity through the
    // anonymous class.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    textViewLoginView.setOnClickListener(null);
    textViewLoginView = null;
  }
}
