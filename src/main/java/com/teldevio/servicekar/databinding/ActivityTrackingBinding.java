/*
 * Inflates and binds the tracking screen's layout, giving typed, non-null access to its buttons,
 * cards, status icons and texts, guidelines and nested toolbar. Callers use one of two paths: an
 * inflate overload, which builds the views from R.layout.activity_tracking and passes the root to
 * bind, or bind on a view they already inflated from that layout. bind looks up each required ID
 * in a fixed order and reaches the private constructor only when every lookup succeeded, so an
 * instance never holds a null reference. The outermost view is a SwipeRefreshLayout, reachable
 * both through getRoot and the swipeRefreshLayout field.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class ActivityTrackingBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind stores this same object in swipeRefreshLayout too,
   * so both names reach one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnJob;

  @NonNull
  public final CardView cardVie3;

  @NonNull
  public final CardView cardVieww1;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ImageView ivConfirmed;

  @NonNull
  public final ImageView ivGarageCall;

  @NonNull
  public final ImageView ivOngoing;

  @NonNull
  public final ImageView ivReady;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * left, right and top are ConstraintLayout Guideline helpers: they draw nothing and only mark
   * positions that other views constrain to, yet bind still requires each one.
   */
  @NonNull
  public final Guideline left;

  @NonNull
  public final LinearLayout llDirectionImg;

  @NonNull
  public final TextView resultGarageDistance;

  @NonNull
  public final Guideline right;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a nested binding rather than a view: bind finds the toolbar_actionbar view and wraps it
   * with TitleToolbarBinding.bind, and the toolbar's children are reached through this object.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView tvBookingId;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvConfirmed;

  @NonNull
  public final TextView tvGarageAddress;

  @NonNull
  public final TextView tvGarageName;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final View viewConfirmed;

  @NonNull
  public final View viewOngoing;

  @NonNull
  public final View viewReady;

  /**
   * Private, so instances come only from bind after every argument passed its null check; the
   * parameter order must match the argument list in bind's return exactly, because many parameters
   * share a type (eleven TextViews, three Guidelines) and a swapped pair would still compile.
   */
  private ActivityTrackingBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnInvoice,
      @NonNull Button btnJob, @NonNull CardView cardVie3, @NonNull CardView cardVieww1,
      @NonNull ConstraintLayout clStatus, @NonNull ImageView ivConfirmed,
      @NonNull ImageView ivGarageCall, @NonNull ImageView ivOngoing, @NonNull ImageView ivReady,
      @NonNull ImageView ivSuccess, @NonNull Guideline left, @NonNull LinearLayout llDirectionImg,
      @NonNull TextView resultGarageDistance, @NonNull Guideline right,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleToolbarBinding toolbarActionbar,
      @NonNull Guideline top, @NonNull TextView tvBookingId, @NonNull TextView tvBookingTime,
      @NonNull TextView tvCarName, @NonNull TextView tvConfirmed, @NonNull TextView tvGarageAddress,
      @NonNull TextView tvGarageName, @NonNull TextView tvKm, @NonNull TextView tvOngoing,
      @NonNull TextView tvPlateNo, @NonNull TextView tvReady, @NonNull TextView tvServiceType,
      @NonNull TextView tvSuccess, @NonNull View viewConfirmed, @NonNull View viewOngoing,
      @NonNull View viewReady) {
    this.rootView = rootView;
    this.btnInvoice = btnInvoice;
    this.btnJob = btnJob;
    this.cardVie3 = cardVie3;
    this.cardVieww1 = cardVieww1;
    this.clStatus = clStatus;
    this.ivConfirmed = ivConfirmed;
    this.ivGarageCall = ivGarageCall;
    this.ivOngoing = ivOngoing;
    this.ivReady = ivReady;
    this.ivSuccess = ivSuccess;
    this.left = left;
    this.llDirectionImg = llDirectionImg;
    this.resultGarageDistance = resultGarageDistance;
    this.right = right;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarActionbar = toolbarActionbar;
    this.top = top;
    this.tvBookingId = tvBookingId;
    this.tvBookingTime = tvBookingTime;
    this.tvCarName = tvCarName;
    this.tvConfirmed = tvConfirmed;
    this.tvGarageAddress = tvGarageAddress;
    this.tvGarageName = tvGarageName;
    this.tvKm = tvKm;
    this.tvOngoing = tvOngoing;
    this.tvPlateNo = tvPlateNo;
    this.tvReady = tvReady;
    this.tvServiceType = tvServiceType;
    this.tvSuccess = tvSuccess;
    this.viewConfirmed = viewConfirmed;
    this.viewOngoing = viewOngoing;
    this.viewReady = viewReady;
  }

  /**
   * Typed as SwipeRefreshLayout instead of View, so callers can use the refresh API on the root
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
   * against any container and the view is left unattached.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters from its XML
   * attributes; attaching happens afterwards only when attachToParent is true, so parent must be
   * non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is the
    // view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to SwipeRefreshLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before calling findViewById, so when a break leaves this
    // labelled block, id holds the first missing ID in lookup order; for example, if btn_invoice
    // is found but btn_job is not, the exception names btn_job and no later ID is checked.
    missingId: {
      id = R.id.btn_invoice;
      // findViewById searches rootView and all its descendants, so nesting depth in the XML does
      // not matter; assigning the result to a typed local casts it, so a view of another class
      // under this ID throws ClassCastException rather than the missing-view error.
      Button btnInvoice = rootView.findViewById(id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.btn_job;
      Button btnJob = rootView.findViewById(id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.card_vie3;
      CardView cardVie3 = rootView.findViewById(id);
      if (cardVie3 == null) {
        break missingId;
      }

      id = R.id.card_vieww1;
      CardView cardVieww1 = rootView.findViewById(id);
      if (cardVieww1 == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = rootView.findViewById(id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.iv_confirmed;
      ImageView ivConfirmed = rootView.findViewById(id);
      if (ivConfirmed == null) {
        break missingId;
      }

      id = R.id.iv_garage_call;
      ImageView ivGarageCall = rootView.findViewById(id);
      if (ivGarageCall == null) {
        break missingId;
      }

      id = R.id.iv_ongoing;
      ImageView ivOngoing = rootView.findViewById(id);
      if (ivOngoing == null) {
        break missingId;
      }

      id = R.id.iv_ready;
      ImageView ivReady = rootView.findViewById(id);
      if (ivReady == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_direction_img;
      LinearLayout llDirectionImg = rootView.findViewById(id);
      if (llDirectionImg == null) {
        break missingId;
      }

      id = R.id.result_garage_distance;
      TextView resultGarageDistance = rootView.findViewById(id);
      if (resultGarageDistance == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it has no ID and no null check; it sits
      // between lookups, so a wrong root type fails here before the IDs that follow are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_actionbar;
      // Kept as a plain View because the field stores a TitleToolbarBinding, not the view; only
      // presence is checked here before TitleToolbarBinding.bind receives it.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      id = R.id.top;
      Guideline top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_booking_id;
      TextView tvBookingId = rootView.findViewById(id);
      if (tvBookingId == null) {
        break missingId;
      }

      id = R.id.tv_booking_time;
      TextView tvBookingTime = rootView.findViewById(id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      TextView tvConfirmed = rootView.findViewById(id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_garage_address;
      TextView tvGarageAddress = rootView.findViewById(id);
      if (tvGarageAddress == null) {
        break missingId;
      }

      id = R.id.tv_garage_name;
      TextView tvGarageName = rootView.findViewById(id);
      if (tvGarageName == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = rootView.findViewById(id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_ongoing;
      TextView tvOngoing = rootView.findViewById(id);
      if (tvOngoing == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      TextView tvPlateNo = rootView.findViewById(id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      TextView tvReady = rootView.findViewById(id);
      if (tvReady == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.view_confirmed;
      View viewConfirmed = rootView.findViewById(id);
      if (viewConfirmed == null) {
        break missingId;
      }

      id = R.id.view_ongoing;
      View viewOngoing = rootView.findViewById(id);
      if (viewOngoing == null) {
        break missingId;
      }

      id = R.id.view_ready;
      View viewReady = rootView.findViewById(id);
      if (viewReady == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; swipeRefreshLayout and the cast root are
      // the same object passed twice.
      return new ActivityTrackingBinding((SwipeRefreshLayout) rootView, btnInvoice, btnJob,
          cardVie3, cardVieww1, clStatus, ivConfirmed, ivGarageCall, ivOngoing, ivReady, ivSuccess,
          left, llDirectionImg, resultGarageDistance, right, swipeRefreshLayout,
          binding_toolbarActionbar, top, tvBookingId, tvBookingTime, tvCarName, tvConfirmed,
          tvGarageAddress, tvGarageName, tvKm, tvOngoing, tvPlateNo, tvReady, tvServiceType,
          tvSuccess, viewConfirmed, viewOngoing, viewReady);
    }
    // Converts the integer left in id into its resource name, in package:type/entry form such as
    // com.teldevio.servicekar:id/btn_job, so the message matches the ID written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a view this binding requires, for example when an ID in the XML
    // no longer matches one looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
