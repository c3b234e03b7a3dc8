/*
 * Wraps the garage_result_list_item layout in an object whose final public fields point at its
 * card, texts, rating bar, image and four guidelines. Both inflate forms build the view tree and
 * pass its root to bind. bind looks up every required child by id and throws on the first one that
 * is absent. If all are found, it hands them to the private constructor. The object keeps the
 * references it found at bind time, so callers read and update the views through the fields
 * instead of searching the tree again.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class GarageResultListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView pickDrop;

  @NonNull
  public final RatingBar ratingGarage;

  @NonNull
  public final TextView resultGarageAddress;

  @NonNull
  public final TextView resultGarageDistance;

  @NonNull
  public final ImageView resultGarageImage;

  @NonNull
  public final TextView resultGarageMobile;

  @NonNull
  public final TextView resultGarageName;

  private GarageResultListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull CardView itemCard, @NonNull TextView pickDrop,
      @NonNull RatingBar ratingGarage, @NonNull TextView resultGarageAddress,
      @NonNull TextView resultGarageDistance, @NonNull ImageView resultGarageImage,
      @NonNull TextView resultGarageMobile, @NonNull TextView resultGarageName) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.itemCard = itemCard;
    this.pickDrop = pickDrop;
    this.ratingGarage = ratingGarage;
    this.resultGarageAddress = resultGarageAddress;
    this.resultGarageDistance = resultGarageDistance;
    this.resultGarageImage = resultGarageImage;
    this.resultGarageMobile = resultGarageMobile;
    this.resultGarageName = resultGarageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarageResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarageResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind needs. A given parent is still used to build the root's layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.garage_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all twelve required ids. The view itself must be a
   * ConstraintLayout, or the cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static GarageResultListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups run in field order, and the first null ends the block. So if both item_card and
    // pick_drop are absent, only item_card is reported.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.item_card;
      CardView itemCard = rootView.findViewById(id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.pick_drop;
      TextView pickDrop = rootView.findViewById(id);
      if (pickDrop == null) {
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

      id = R.id.result_garage_image;
      ImageView resultGarageImage = rootView.findViewById(id);
      if (resultGarageImage == null) {
        break missingId;
      }

      // The layout id here is result_garage__mobile, with two underscores. Any rename in the
      // layout has to be matched in this line.
      id = R.id.result_garage__mobile;
      TextView resultGarageMobile = rootView.findViewById(id);
      if (resultGarageMobile == null) {
        break missingId;
      }

      id = R.id.result_garage_name;
      TextView resultGarageName = rootView.findViewById(id);
      if (resultGarageName == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view, so every argument meets its
      // @NonNull contract.
      return new GarageResultListItemBinding((ConstraintLayout) rootView, guideline5, guideline6,
          guideline7, guideline8, itemCard, pickDrop, ratingGarage, resultGarageAddress,
          resultGarageDistance, resultGarageImage, resultGarageMobile, resultGarageName);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message.
    // Because an exception is thrown, a binding with some views missing is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
