/*
 * Gathers the views of the activity_base_actvity layout, whose root must be a DrawerLayout, into
 * one holder with a final field per view. inflate builds the view tree and hands it to bind, which
 * finds each required child by id and either returns a filled holder or throws a
 * NullPointerException naming the first id it could not find. The holder keeps no state beyond
 * these references, which the private constructor sets once.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.teldevio.servicekar.R;

public final class ActivityBaseActvityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayouts;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NavigationView shitstuff;

  private ActivityBaseActvityBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull DrawerLayout drawerLayouts,
      @NonNull RecyclerView list, @NonNull NavigationView shitstuff) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawerLayouts = drawerLayouts;
    this.list = list;
    this.shitstuff = shitstuff;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that a given parent supplies only layout params; the
    // attaching is done by hand below, so passing true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_base_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseActvityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This field is not looked up: it is the root itself, cast, so a root that is not a
      // DrawerLayout throws ClassCastException here, but only after bottom_navigation was found.
      DrawerLayout drawerLayouts = (DrawerLayout) rootView;

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shitstuff;
      NavigationView shitstuff = rootView.findViewById(id);
      if (shitstuff == null) {
        break missingId;
      }

      return new ActivityBaseActvityBinding((DrawerLayout) rootView, bottomNavigation,
          drawerLayouts, list, shitstuff);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
