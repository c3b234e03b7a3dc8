/*
 * Binds the my-car screen: a floating action button, a RecyclerView of cars and a title text
 * inside a ConstraintLayout root. inflate creates the tree and bind looks up the three children in
 * order, throwing on the first absent one. On success the instance holds direct references to
 * those views.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldevio.servicekar.R;

public final class FragmentMyCarBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView recyclerCar;

  @NonNull
  public final TextView tvMyCar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentMyCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull RecyclerView recyclerCar,
      @NonNull TextView tvMyCar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.recyclerCar = recyclerCar;
    this.tvMyCar = tvMyCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by the inflater, and that branch needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view, e.g.
    // R.id.recycler_car if the button exists but the list does not.
    missingId: {
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.recycler_car;
      RecyclerView recyclerCar = rootView.findViewById(id);
      if (recyclerCar == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case name tv_my_Car, while the field is tvMyCar.
      id = R.id.tv_my_Car;
      TextView tvMyCar = rootView.findViewById(id);
      if (tvMyCar == null) {
        break missingId;
      }

      return new FragmentMyCarBinding((ConstraintLayout) rootView, floatingActionButton,
          recyclerCar, tvMyCar);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
