/*
 * Holds typed references to the views of the account_fragmnet_layout layout. inflate expands the
 * layout and passes its root to bind, which looks up each required view by id and hands them all
 * to the private constructor. The constructor stores them in final fields for the owner to read
 * directly, and getRoot returns the inflated RelativeLayout.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class AccountFragmnetLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBooking;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LinearLayout llRefer;

    @NonNull
    public final LinearLayout llSignOut;

    @NonNull
    public final LinearLayout llVehicle;

    @NonNull
    public final TextView myCarText;

    @NonNull
    public final TextView myProfile;

    @NonNull
    public final TextView orderHistory;

    @NonNull
    public final TextView referEarn;

    @NonNull
    public final TextView signOut;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so instances come only from bind, which has checked every view for null before
     * calling it.
     */
    private AccountFragmnetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBooking,
            @NonNull LinearLayout llProfile, @NonNull LinearLayout llRefer, @NonNull LinearLayout llSignOut,
            @NonNull LinearLayout llVehicle, @NonNull TextView myCarText, @NonNull TextView myProfile,
            @NonNull TextView orderHistory, @NonNull TextView referEarn, @NonNull TextView signOut,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.llBooking = llBooking;
        this.llProfile = llProfile;
        this.llRefer = llRefer;
        this.llSignOut = llSignOut;
        this.llVehicle = llVehicle;
        this.myCarText = myCarText;
        this.myProfile = myProfile;
        this.orderHistory = orderHistory;
        this.referEarn = referEarn;
        this.signOut = signOut;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params are created from the layout_ attributes on the
     * root element.
     */
    @NonNull
    public static AccountFragmnetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountFragmnetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, because inflating with
        // attachToParent true would return the parent rather than the layout root, and bind needs
        // the root. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.account_fragmnet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all eleven ids are found under rootView; otherwise it throws
     * NullPointerException naming the first missing one. rootView must itself be a RelativeLayout,
     * or the cast below throws ClassCastException.
     */
    @NonNull
    public static AccountFragmnetLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the earliest
            // one here is reported.
            id = R.id.ll_booking;
            LinearLayout llBooking = rootView.findViewById(id);
            if (llBooking == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = rootView.findViewById(id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.ll_refer;
            LinearLayout llRefer = rootView.findViewById(id);
            if (llRefer == null) {
                break missingId;
            }

            id = R.id.ll_sign_out;
            LinearLayout llSignOut = rootView.findViewById(id);
            if (llSignOut == null) {
                break missingId;
            }

            id = R.id.ll_vehicle;
            LinearLayout llVehicle = rootView.findViewById(id);
            if (llVehicle == null) {
                break missingId;
            }

            id = R.id.my_car_text;
            TextView myCarText = rootView.findViewById(id);
            if (myCarText == null) {
                break missingId;
            }

            id = R.id.my_profile;
            TextView myProfile = rootView.findViewById(id);
            if (myProfile == null) {
                break missingId;
            }

            id = R.id.order_history;
            TextView orderHistory = rootView.findViewById(id);
            if (orderHistory == null) {
                break missingId;
            }

            id = R.id.refer_earn;
            TextView referEarn = rootView.findViewById(id);
            if (referEarn == null) {
                break missingId;
            }

            id = R.id.sign_out;
            TextView signOut = rootView.findViewById(id);
            if (signOut == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new AccountFragmnetLayoutBinding((RelativeLayout) rootView, llBooking, llProfile,
                    llRefer, llSignOut, llVehicle, myCarText, myProfile, orderHistory, referEarn,
                    signOut, tvVersion);
        }
        // getResourceName returns the full name; for example, with tv_version missing, the message
        // ends in the package name followed by :id/tv_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
