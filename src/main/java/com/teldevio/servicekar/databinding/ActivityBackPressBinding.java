/*
 * Binds the activity_back_press layout, a LinearLayout root containing a bottom navigation bar, a
 * FrameLayout container, two images and a title text. inflate expands the layout and passes its
 * root to bind, which requires all five ids and passes the views to the private constructor;
 * getRoot then returns the LinearLayout.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldevio.servicekar.R;

public final class ActivityBackPressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgTaskBar;

    @NonNull
    public final TextView tvCustomeToolText;

    /**
     * Private, and reached only from bind after all five views were found.
     */
    private ActivityBackPressBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout container,
            @NonNull ImageView imgBack, @NonNull ImageView imgTaskBar,
            @NonNull TextView tvCustomeToolText) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.imgBack = imgBack;
        this.imgTaskBar = imgTaskBar;
        this.tvCustomeToolText = tvCustomeToolText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root's layout_ attributes produce no
     * layout params here.
     */
    @NonNull
    public static ActivityBackPressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackPressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds afterwards, so bind gets the layout root rather than the
        // parent. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_back_press, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id, and ClassCastException if rootView
     * is not a LinearLayout.
     */
    @NonNull
    public static ActivityBackPressBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = rootView.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // These ids are camelCase in the layout, so R.id.imgBack, not img_back, must match the
            // android:id there.
            id = R.id.imgBack;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgTaskBar;
            ImageView imgTaskBar = rootView.findViewById(id);
            if (imgTaskBar == null) {
                break missingId;
            }

            id = R.id.tvCustomeToolText;
            TextView tvCustomeToolText = rootView.findViewById(id);
            if (tvCustomeToolText == null) {
                break missingId;
            }

            return new ActivityBackPressBinding((LinearLayout) rootView, bottomNavigation, container,
                    imgBack, imgTaskBar, tvCustomeToolText);
        }
        // id still holds the failed lookup, so if only tvCustomeToolText is missing, the message
        // reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
