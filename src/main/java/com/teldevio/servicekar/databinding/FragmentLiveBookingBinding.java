/*
 * Collects the live-booking screen's views into typed fields: a search box, four guidelines, two
 * linear layouts, the booking RecyclerView and an empty-state text, all under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind resolves all nine children in sequence
 * and fails on the first one absent. The instance holds references only and does not change the
 * views.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class FragmentLiveBookingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, which is also the type the Guideline children need as
   * their parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Guidelines are ConstraintLayout helpers that place other views; they are bound like any other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBooking;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null views.
   */
  private FragmentLiveBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline9,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvBooking, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline9 = guideline9;
    this.linearLayout = linearLayout;
    this.llEmpty = llEmpty;
    this.rvBooking = rvBooking;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens in the branch below, so a
    // null parent combined with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.fragment_live_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which ID is reported: if guideline10 and guideline9 are both missing,
    // guideline10 is checked first, so the exception names it.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      // guideline9 is checked after guideline12, following the same sequence as the constructor
      // arguments.
      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_booking;
      RecyclerView rvBooking = rootView.findViewById(id);
      if (rvBooking == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Arguments must line up positionally with the constructor's parameter list, including the
      // four Guideline values.
      return new FragmentLiveBookingBinding((ConstraintLayout) rootView, editTextSearch, guideline10,
          guideline11, guideline12, guideline9, linearLayout, llEmpty, rvBooking, tvEmpty);
    }
    // Reached only through a break; the resource name of the failed ID goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
