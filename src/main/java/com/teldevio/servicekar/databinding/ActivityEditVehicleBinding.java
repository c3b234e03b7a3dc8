/*
 * Binds the edit button, registration and year inputs, a round image, four linear layouts, four
 * spinners, two guidelines and the included toolbar of the activity_edit_vehicle layout into one
 * holder whose root is a RelativeLayout. inflate builds the tree and hands it to bind. bind looks
 * up all fifteen views in order and throws a NullPointerException naming the first id it cannot
 * find. A holder therefore exists only when every field is non-null. The fields are public and
 * final, so callers read and configure views directly, but cannot replace them.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final EditText etRegistration;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A CircleImageView from the hdodenhof library, so the layout must declare that class under
   * imageView4 or the typed lookup fails.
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

  /**
   * The four spinners are separate fields; this holder keeps no link between them, so how a choice
   * in one affects another is decided by the caller.
   */
  @NonNull
  public final Spinner spinnerSelectBrand;

  @NonNull
  public final Spinner spinnerSelectFuelType;

  @NonNull
  public final Spinner spinnerSelectModel;

  @NonNull
  public final Spinner spinnerSelectType;

  /**
   * Nested binding made from the included toolbar view, so toolbar children are reached through it
   * rather than through this holder.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  private ActivityEditVehicleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull EditText etRegistration, @NonNull EditText etYear, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CircleImageView imageView4,
      @NonNull LinearLayout l1, @NonNull LinearLayout l2, @NonNull LinearLayout l3,
      @NonNull LinearLayout l4, @NonNull Spinner spinnerSelectBrand,
      @NonNull Spinner spinnerSelectFuelType, @NonNull Spinner spinnerSelectModel,
      @NonNull Spinner spinnerSelectType, @NonNull TitleToolbarBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.etRegistration = etRegistration;
    this.etYear = etYear;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView4 = imageView4;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.spinnerSelectBrand = spinnerSelectBrand;
    this.spinnerSelectFuelType = spinnerSelectFuelType;
    this.spinnerSelectModel = spinnerSelectModel;
    this.spinnerSelectType = spinnerSelectType;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, cast to RelativeLayout there; it is the view to pass to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityEditVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attaching off, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching happens through the addView below,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_edit_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to it; for example, if l3 and
    // spinner_select_type are both absent, only l3 is reported, because l3 is checked first.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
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

      id = R.id.imageView4;
      CircleImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // The four linear layouts l1 to l4 are checked one after another; any of them being absent
      // ends the binding before the spinners are looked up.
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

      // Each spinner is checked on its own; a view under one of these ids that is not a Spinner
      // fails the implicit cast with ClassCastException instead of the missing-id error.
      id = R.id.spinner_select_brand;
      Spinner spinnerSelectBrand = rootView.findViewById(id);
      if (spinnerSelectBrand == null) {
        break missingId;
      }

      id = R.id.spinner_select_fuel_type;
      Spinner spinnerSelectFuelType = rootView.findViewById(id);
      if (spinnerSelectFuelType == null) {
        break missingId;
      }

      id = R.id.spinner_select_model;
      Spinner spinnerSelectModel = rootView.findViewById(id);
      if (spinnerSelectModel == null) {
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
      // The toolbar is checked last, so its nested binding is built only after all fourteen other
      // views were found.
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      // The root cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all children were found.
      return new ActivityEditVehicleBinding((RelativeLayout) rootView, btnEdit, etRegistration,
          etYear, guidelineEnd, guidelineStart, imageView4, l1, l2, l3, l4, spinnerSelectBrand,
          spinnerSelectFuelType, spinnerSelectModel, spinnerSelectType, binding_toolbarActionbar);
    }
    // Turns the int id into its full resource name for the message; an id these resources do not
    // know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
