/*
 * Inflates and binds the vehicle-info layout, whose RelativeLayout root holds brand and model
 * AutoCompleteTextViews, registration and year EditTexts, two spinners, a CircleImageView, a next
 * button and a nested toolbar binding. inflate builds the views from
 * R.layout.activity_vehicle_info and hands the root to bind, which checks each required ID in
 * turn. bind builds the binding only if all are present and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNextOn;

  @NonNull
  public final AutoCompleteTextView completeTextBrand;

  @NonNull
  public final AutoCompleteTextView completeTextModel;

  @NonNull
  public final EditText etRegistration;

  @NonNull
  public final EditText etYear;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library, an ImageView subclass; the
   * view under imageView4 in the XML must be that class or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView4;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  @NonNull
  public final Spinner spinnerSelectFuelType;

  @NonNull
  public final Spinner spinnerSelectType;

  /**
   * Nested binding of the same TitleToolbarBinding type the tracking screen uses, built from the
   * toolbar_actionbar view.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  /**
   * Parameter order must match the argument list in bind, since pairs such as the two
   * AutoCompleteTextViews, two EditTexts and two Spinners share types and a swap would still
   * compile.
   */
  private ActivityVehicleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNextOn, @NonNull AutoCompleteTextView completeTextBrand,
      @NonNull AutoCompleteTextView completeTextModel, @NonNull EditText etRegistration,
      @NonNull EditText etYear, @NonNull CircleImageView imageView4, @NonNull LinearLayout l1,
      @NonNull LinearLayout l2, @NonNull LinearLayout l3, @NonNull LinearLayout l4,
      @NonNull Spinner spinnerSelectFuelType, @NonNull Spinner spinnerSelectType,
      @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.buttonNextOn = buttonNextOn;
    this.completeTextBrand = completeTextBrand;
    this.completeTextModel = completeTextModel;
    this.etRegistration = etRegistration;
    this.etYear = etYear;
    this.imageView4 = imageView4;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.spinnerSelectFuelType = spinnerSelectFuelType;
    this.spinnerSelectType = spinnerSelectType;
    this.toolbarActionbar = toolbarActionbar;
  }

  /**
   * Typed as RelativeLayout, so bind's final cast fixes the root type this binding accepts.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent makes addView throw a NullPointerException; a non-null
   * parent also lets the root's XML layout attributes be resolved.
   */
  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only in the final return, after all lookups, so a wrong
   * root type whose IDs are all present throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; if
    // button_next_on and complete_text_brand are found but complete_text_model is not, the message
    // names complete_text_model.
    missingId: {
      id = R.id.button_next_on;
      Button buttonNextOn = rootView.findViewById(id);
      if (buttonNextOn == null) {
        break missingId;
      }

      id = R.id.complete_text_brand;
      AutoCompleteTextView completeTextBrand = rootView.findViewById(id);
      if (completeTextBrand == null) {
        break missingId;
      }

      id = R.id.complete_text_model;
      AutoCompleteTextView completeTextModel = rootView.findViewById(id);
      if (completeTextModel == null) {
        break missingId;
      }

      id = R.id.et_registration;
      EditText etRegistration = rootView.findViewById(id);
      if (etRegistration == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = rootView.findViewById(id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.imageView4;
      CircleImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = rootView.findViewById(id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      LinearLayout l4 = rootView.findViewById(id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.spinner_select_fuel_type;
      Spinner spinnerSelectFuelType = rootView.findViewById(id);
      if (spinnerSelectFuelType == null) {
        break missingId;
      }

      id = R.id.spinner_select_type;
      Spinner spinnerSelectType = rootView.findViewById(id);
      if (spinnerSelectType == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Only presence of the toolbar view is checked here; its children are handled by
      // TitleToolbarBinding.bind.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      return new ActivityVehicleInfoBinding((RelativeLayout) rootView, buttonNextOn,
          completeTextBrand, completeTextModel, etRegistration, etYear, imageView4, l1, l2, l3, l4,
          spinnerSelectFuelType, spinnerSelectType, binding_toolbarActionbar);
    }
    // Resource name instead of the integer, so the error shows the ID as written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
