/*
 * Wraps the my_car_list_item layout, a ConstraintLayout root, with typed fields for two buttons, a
 * card, four guidelines, a vehicle image and five text views. inflate creates the tree, and bind
 * resolves all fourteen children by id. bind stops at the first one that is absent and throws with
 * its resource name. Otherwise it passes every view to the private constructor, which keeps them
 * as final public fields. The four guidelines draw nothing but are required like the other views,
 * so taking one out of the layout makes every bind of this layout throw.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class MyCarListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CardView cv;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvModelFuel;

  /**
   * tv_reg and tv_reg_no are separate ids, each with its own field, and both are required.
   */
  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvRegNo;

  @NonNull
  public final TextView tvSelected;

  private MyCarListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull CardView cv, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivVehicle, @NonNull TextView tvFuelType,
      @NonNull TextView tvModelFuel, @NonNull TextView tvReg, @NonNull TextView tvRegNo,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.cv = cv;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivVehicle = ivVehicle;
    this.tvFuelType = tvFuelType;
    this.tvModelFuel = tvModelFuel;
    this.tvReg = tvReg;
    this.tvRegNo = tvRegNo;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root, which is what bind needs. A
    // non-null parent still contributes layout params. attachToParent set to true is honoured by
    // addView afterwards, so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.my_car_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must contain all fourteen ids and be a ConstraintLayout. The cast at
   * construction otherwise throws ClassCastException.
   */
  @NonNull
  public static MyCarListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The checks run in the order of the field declarations, and the first null ends the block. A
    // layout missing both btn_edit and tv_selected therefore reports btn_edit.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      id = R.id.iv_vehicle;
      ImageView ivVehicle = rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = rootView.findViewById(id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_model_fuel;
      TextView tvModelFuel = rootView.findViewById(id);
      if (tvModelFuel == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = rootView.findViewById(id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_reg_no;
      TextView tvRegNo = rootView.findViewById(id);
      if (tvRegNo == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // This line is reached only after every lookup has returned non-null, which matches the
      // @NonNull contract on each field.
      return new MyCarListItemBinding((ConstraintLayout) rootView, btnDelete, btnEdit, cv,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivVehicle, tvFuelType,
          tvModelFuel, tvReg, tvRegNo, tvSelected);
    }
    // Converts the id from the failed lookup into its resource name. Because an exception is
    // thrown, a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
