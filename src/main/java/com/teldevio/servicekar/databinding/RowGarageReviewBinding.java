/*
 * Wraps the row_garage_review layout, a ConstraintLayout root, with typed fields for a card and
 * two text views. inflate creates the tree and hands its root to bind. bind checks item_card,
 * tv_name and tv_review in that order, throws naming the first one absent, and otherwise builds an
 * object holding the root and the three views.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class RowGarageReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private RowGarageReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView itemCard,
      @NonNull TextView tvName, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGarageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGarageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null so that addView can be called.
    View root = inflater.inflate(R.layout.row_garage_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout that contains all three ids.
   */
  @NonNull
  public static RowGarageReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.item_card;
      CardView itemCard = rootView.findViewById(id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new RowGarageReviewBinding((ConstraintLayout) rootView, itemCard, tvName, tvReview);
    }
    // Only the first missing id is reported. For example, if item_card and tv_review are both
    // absent, the message names item_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
