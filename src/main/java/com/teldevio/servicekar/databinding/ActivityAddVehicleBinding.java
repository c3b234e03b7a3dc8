/*
 * Typed view references for the activity_add_vehicle layout, created by inflate, which expands the
 * layout with no parent and passes the root to bind. bind requires fourteen views by id, among
 * them four Guidelines and a Space that only shape the layout, plus the toolbar_actionbar include,
 * which it wraps in its own TitleToolbarBinding. The private constructor stores them in final
 * fields, and getRoot returns the ConstraintLayout root.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teldevio.servicekar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddVehicleBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its static type fixes getRoot's return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final TextInputEditText edVehicleBrand;

    @NonNull
    public final TextInputEditText edVehicleFuel;

    @NonNull
    public final EditText etRegistration;

    @NonNull
    public final EditText etYear;

    @NonNull
    public final Guideline guidelineBottomM;

    @NonNull
    public final Guideline guidelineEndM;

    @NonNull
    public final Guideline guidelineStartM;

    @NonNull
    public final Guideline guidelineTopM;

    @NonNull
    public final CircleImageView ivVehicle;

    @NonNull
    public final Space space;

    @NonNull
    public final TextInputLayout tlVehicleBrand;

    @NonNull
    public final TextInputLayout tlVehicleFuel;

    /**
     * Holds the nested binding built from the included view, so callers reach the toolbar's own
     * views through it instead of calling findViewById.
     */
    @NonNull
    public final TitleToolbarBinding toolbarActionbar;

    /**
     * Only bind calls this, after every argument has been checked for null.
     */
    private ActivityAddVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
            @NonNull TextInputEditText edVehicleBrand, @NonNull TextInputEditText edVehicleFuel,
            @NonNull EditText etRegistration, @NonNull EditText etYear,
            @NonNull Guideline guidelineBottomM, @NonNull Guideline guidelineEndM,
            @NonNull Guideline guidelineStartM, @NonNull Guideline guidelineTopM,
            @NonNull CircleImageView ivVehicle, @NonNull Space space,
            @NonNull TextInputLayout tlVehicleBrand, @NonNull TextInputLayout tlVehicleFuel,
            @NonNull TitleToolbarBinding toolbarActionbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.edVehicleBrand = edVehicleBrand;
        this.edVehicleFuel = edVehicleFuel;
        this.etRegistration = etRegistration;
        this.etYear = etYear;
        this.guidelineBottomM = guidelineBottomM;
        this.guidelineEndM = guidelineEndM;
        this.guidelineStartM = guidelineStartM;
        this.guidelineTopM = guidelineTopM;
        this.ivVehicle = ivVehicle;
        this.space = space;
        this.tlVehicleBrand = tlVehicleBrand;
        this.tlVehicleFuel = tlVehicleFuel;
        this.toolbarActionbar = toolbarActionbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates without a parent and without attaching.
     */
    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so bind always receives the layout's own
        // root. With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any of the fourteen ids is absent, including the Guidelines
     * and Space, so removing one from the layout file breaks binding. A root that is not a
     * ConstraintLayout fails the cast below with ClassCastException.
     */
    @NonNull
    public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // Lookups follow this fixed order, so the first missing view in it is the one
            // reported.
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.ed_vehicle_brand;
            TextInputEditText edVehicleBrand = rootView.findViewById(id);
            if (edVehicleBrand == null) {
                break missingId;
            }

            id = R.id.ed_vehicle_fuel;
            TextInputEditText edVehicleFuel = rootView.findViewById(id);
            if (edVehicleFuel == null) {
                break missingId;
            }

            id = R.id.et_registration;
            EditText etRegistration = rootView.findViewById(id);
            if (etRegistration == null) {
                break missingId;
            }

            id = R.id.et_year;
            EditText etYear = rootView.findViewById(id);
            if (etYear == null) {
                break missingId;
            }

            id = R.id.guideline_bottom_m;
            Guideline guidelineBottomM = rootView.findViewById(id);
            if (guidelineBottomM == null) {
                break missingId;
            }

            id = R.id.guideline_end_m;
            Guideline guidelineEndM = rootView.findViewById(id);
            if (guidelineEndM == null) {
                break missingId;
            }

            id = R.id.guideline_start_m;
            Guideline guidelineStartM = rootView.findViewById(id);
            if (guidelineStartM == null) {
                break missingId;
            }

            id = R.id.guideline_top_m;
            Guideline guidelineTopM = rootView.findViewById(id);
            if (guidelineTopM == null) {
                break missingId;
            }

            id = R.id.iv_vehicle;
            CircleImageView ivVehicle = rootView.findViewById(id);
            if (ivVehicle == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tl_vehicle_brand;
            TextInputLayout tlVehicleBrand = rootView.findViewById(id);
            if (tlVehicleBrand == null) {
                break missingId;
            }

            id = R.id.tl_vehicle_fuel;
            TextInputLayout tlVehicleFuel = rootView.findViewById(id);
            if (tlVehicleFuel == null) {
                break missingId;
            }

            id = R.id.toolbar_actionbar;
            // Found as a plain View because its concrete type is left to TitleToolbarBinding; the
            // null check here only proves the include exists.
            View toolbarActionbar = rootView.findViewById(id);
            if (toolbarActionbar == null) {
                break missingId;
            }
            // The nested binding is built before this one, so if TitleToolbarBinding.bind throws,
            // no ActivityAddVehicleBinding is created.
            TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

            return new ActivityAddVehicleBinding((ConstraintLayout) rootView, btnAdd, edVehicleBrand,
                    edVehicleFuel, etRegistration, etYear, guidelineBottomM, guidelineEndM,
                    guidelineStartM, guidelineTopM, ivVehicle, space, tlVehicleBrand, tlVehicleFuel,
                    binding_toolbarActionbar);
        }
        // Reached only through a break; id still holds the lookup that failed, for example et_year
        // when every view before it was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
