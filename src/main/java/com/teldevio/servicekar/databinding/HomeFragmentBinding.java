/*
 * Wraps the home_fragment layout, a ConstraintLayout root, with typed fields for two buttons, a
 * circular vehicle image, a center guideline and four text views. inflate creates the tree and
 * bind resolves it. bind checks each required id in turn, throws naming the first one that is
 * absent, and otherwise stores all the found views in final public fields. Those fields stay tied
 * to the tree that was bound, so a new tree needs a new bind call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookYourService;

  @NonNull
  public final ImageView circleVehicleImg;

  /**
   * A Guideline draws nothing, but bind still requires it. Removing guideline_center from the
   * layout makes binding throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Button scheduleWash;

  @NonNull
  public final TextView textFuelType;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textVehicleName;

  @NonNull
  public final TextView tvPlateNo;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookYourService, @NonNull ImageView circleVehicleImg,
      @NonNull Guideline guidelineCenter, @NonNull Button scheduleWash,
      @NonNull TextView textFuelType, @NonNull TextView textLocation,
      @NonNull TextView textVehicleName, @NonNull TextView tvPlateNo) {
    this.rootView = rootView;
    this.bookYourService = bookYourService;
    this.circleVehicleImg = circleVehicleImg;
    this.guidelineCenter = guidelineCenter;
    this.scheduleWash = scheduleWash;
    this.textFuelType = textFuelType;
    this.textLocation = textLocation;
    this.textVehicleName = textVehicleName;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to anything and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the layout root itself. The
    // parent is used only for layout params and, when attachToParent is true, for addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout holding all eight ids. A view of another type
   * fails with ClassCastException at the cast below.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The ids are checked in the order the fields are declared. If both book_your_service and
    // tv_plate_no are missing, the message reports book_your_service.
    missingId: {
      id = R.id.book_your_service;
      Button bookYourService = rootView.findViewById(id);
      if (bookYourService == null) {
        break missingId;
      }

      id = R.id.circle_vehicle_img;
      ImageView circleVehicleImg = rootView.findViewById(id);
      if (circleVehicleImg == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.schedule_wash;
      Button scheduleWash = rootView.findViewById(id);
      if (scheduleWash == null) {
        break missingId;
      }

      id = R.id.text_fuel_type;
      TextView textFuelType = rootView.findViewById(id);
      if (textFuelType == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_vehicle_name;
      TextView textVehicleName = rootView.findViewById(id);
      if (textVehicleName == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // All eight lookups succeeded, so no constructor argument is null.
      return new HomeFragmentBinding((ConstraintLayout) rootView, bookYourService, circleVehicleImg,
          guidelineCenter, scheduleWash, textFuelType, textLocation, textVehicleName, tvPlateNo);
    }
    // Looks up the resource name of the id that failed last, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
