/*
 * Holds references to the required views of the activity_booking_history layout, whose root must
 * be a ConstraintLayout. inflate creates the tree and passes it to bind. bind checks the ids in a
 * fixed order and throws on the first one that is absent, so a holder is never built with a
 * missing view. The included toolbar is kept as its own TitleToolbarBinding rather than as a plain
 * View, so callers reach its children through that nested holder.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldevio.servicekar.R;

public final class ActivityBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included toolbar, made by TitleToolbarBinding.bind from the view found
   * under toolbar_actionbar.
   */
  @NonNull
  public final TitleToolbarBinding toolbarActionbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTop;

  private ActivityBookingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline9, @NonNull TabLayout tabLayout,
      @NonNull TitleToolbarBinding toolbarActionbar, @NonNull ViewPager viewPager,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline9 = guideline9;
    this.tabLayout = tabLayout;
    this.toolbarActionbar = toolbarActionbar;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left unattached; the
    // caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; addView below does the attaching, so passing
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported: if both guideline10 and tab_layout are
    // absent, the message names only guideline10.
    missingId: {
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

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Fetched as a plain View because only the nested binding is kept; any exception that
      // TitleToolbarBinding.bind throws is not caught here and leaves this method as it is.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type gives a
      // ClassCastException, not the missing-id message.
      return new ActivityBookingHistoryBinding((ConstraintLayout) rootView, guideline10, guideline11,
          guideline12, guideline9, tabLayout, binding_toolbarActionbar, viewPager, viewTop);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
