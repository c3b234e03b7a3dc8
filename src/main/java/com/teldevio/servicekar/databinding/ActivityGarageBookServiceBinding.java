/*
 * Binds the garage booking layout to final fields for the activity to read: a ScrollView root
 * holding thirty required children. inflate expands R.layout.activity_garage_book_service and
 * defers to bind. bind checks each id in a fixed order and either passes every found view to the
 * private constructor or throws a NullPointerException naming the first id it could not find. No
 * nested binding is built here; every field is a plain widget, including the four constraint
 * guidelines.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class ActivityGarageBookServiceBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; its ScrollView type matches the cast
   * that bind applies before construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final Button buttonBookservice;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardVieww1;

  @NonNull
  public final CheckBox checkPayment;

  @NonNull
  public final EditText etKm;

  /**
   * The four Guideline fields are looked up and required like the visible widgets, so removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPickDrop;

  @NonNull
  public final TextView providesPickdrop;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RatingBar ratingGarage;

  @NonNull
  public final TextView resultGarageAddress;

  @NonNull
  public final TextView resultGarageDistance;

  @NonNull
  public final TextView resultGarageName;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final Spinner spinnerSelectType;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRealReview;

  /**
   * Takes the views in the same order bind finds them. Many parameters share a type (ten
   * TextViews, three Buttons, four Guidelines, four LinearLayouts), so swapping two arguments of
   * one type still compiles but binds the wrong view to a field. Any edit here must keep positions
   * aligned with the call at the end of bind.
   */
  private ActivityGarageBookServiceBinding(@NonNull ScrollView rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull Button buttonBookservice, @NonNull CardView cardView2,
      @NonNull CardView cardVieww1, @NonNull CheckBox checkPayment, @NonNull EditText etKm,
      @NonNull Guideline guideline22, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull ImageView ivDistance, @NonNull LinearLayout l1, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llPickDrop,
      @NonNull TextView providesPickdrop, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull RadioGroup radiogroup,
      @NonNull RatingBar ratingGarage, @NonNull TextView resultGarageAddress,
      @NonNull TextView resultGarageDistance, @NonNull TextView resultGarageName,
      @NonNull RelativeLayout rlDistance, @NonNull Spinner spinnerSelectType,
      @NonNull TextView tvBrand, @NonNull TextView tvPlateNo, @NonNull TextView tvRating,
      @NonNull TextView tvRealReview) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.buttonBookservice = buttonBookservice;
    this.cardView2 = cardView2;
    this.cardVieww1 = cardVieww1;
    this.checkPayment = checkPayment;
    this.etKm = etKm;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.ivDistance = ivDistance;
    this.l1 = l1;
    this.llDistance = llDistance;
    this.llPayment = llPayment;
    this.llPickDrop = llPickDrop;
    this.providesPickdrop = providesPickdrop;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.radiogroup = radiogroup;
    this.ratingGarage = ratingGarage;
    this.resultGarageAddress = resultGarageAddress;
    this.resultGarageDistance = resultGarageDistance;
    this.resultGarageName = resultGarageName;
    this.rlDistance = rlDistance;
    this.spinnerSelectType = spinnerSelectType;
    this.tvBrand = tvBrand;
    this.tvPlateNo = tvPlateNo;
    this.tvRating = tvRating;
    this.tvRealReview = tvRealReview;
  }

  /**
   * Returns the same root that bind received, already narrowed to ScrollView so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater gives the root no layout parameters from a container and
   * attaches nothing; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityGarageBookServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageBookServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still letting parent supply
    // its layout parameters. Attaching is left to addView, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_garage_book_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, so inflating and calling bind directly on an existing view
    // fail the same way when the layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static ActivityGarageBookServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from btnDate to tvRealReview and stop at the first miss. When several views
      // are absent, this order decides which id the error names. findViewById also casts to the
      // declared type, so a view with the right id but the wrong class throws ClassCastException
      // instead.
      id = R.id.btnDate;
      Button btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnTime;
      Button btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.button_bookservice;
      Button buttonBookservice = rootView.findViewById(id);
      if (buttonBookservice == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_vieww1;
      CardView cardVieww1 = rootView.findViewById(id);
      if (cardVieww1 == null) {
        break missingId;
      }

      id = R.id.check_payment;
      CheckBox checkPayment = rootView.findViewById(id);
      if (checkPayment == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = rootView.findViewById(id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = rootView.findViewById(id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = rootView.findViewById(id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = rootView.findViewById(id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = rootView.findViewById(id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = rootView.findViewById(id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = rootView.findViewById(id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_pick_drop;
      LinearLayout llPickDrop = rootView.findViewById(id);
      if (llPickDrop == null) {
        break missingId;
      }

      id = R.id.provides_pickdrop;
      TextView providesPickdrop = rootView.findViewById(id);
      if (providesPickdrop == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
        break missingId;
      }

      // Example: if radio_no and radio_yes exist but radiogroup does not, id holds R.id.radiogroup
      // at the break and the constructor is skipped. The message then ends with that id's resource
      // name, and rating_garage and everything after it are never checked.
      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rating_garage;
      RatingBar ratingGarage = rootView.findViewById(id);
      if (ratingGarage == null) {
        break missingId;
      }

      id = R.id.result_garage_address;
      TextView resultGarageAddress = rootView.findViewById(id);
      if (resultGarageAddress == null) {
        break missingId;
      }

      id = R.id.result_garage_distance;
      TextView resultGarageDistance = rootView.findViewById(id);
      if (resultGarageDistance == null) {
        break missingId;
      }

      id = R.id.result_garage_name;
      TextView resultGarageName = rootView.findViewById(id);
      if (resultGarageName == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = rootView.findViewById(id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.spinner_select_type;
      Spinner spinnerSelectType = rootView.findViewById(id);
      if (spinnerSelectType == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_real_review;
      TextView tvRealReview = rootView.findViewById(id);
      if (tvRealReview == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The root cast is the last check: a
      // layout whose root is not a ScrollView passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityGarageBookServiceBinding((ScrollView) rootView, btnDate, btnTime,
          buttonBookservice, cardView2, cardVieww1, checkPayment, etKm, guideline22, guideline23,
          guideline24, guideline25, ivDistance, l1, llDistance, llPayment, llPickDrop,
          providesPickdrop, radioNo, radioYes, radiogroup, ratingGarage, resultGarageAddress,
          resultGarageDistance, resultGarageName, rlDistance, spinnerSelectType, tvBrand, tvPlateNo,
          tvRating, tvRealReview);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    // getResourceName turns it into its package:type/name form so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
