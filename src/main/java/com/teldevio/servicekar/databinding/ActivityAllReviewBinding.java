/*
 * Binds the activity_all_review layout. inflate expands it, and bind checks for the rv_review_list
 * RecyclerView and the included toolbar, wrapping the toolbar in a TitleToolbarBinding. The
 * private constructor keeps both along with the ConstraintLayout root that getRoot returns.
 */
package com.teldevio.servicekar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldevio.servicekar.R;

public final class ActivityAllReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvReviewList;

    @NonNull
    public final TitleToolbarBinding toolbarActionbar;

    private ActivityAllReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvReviewList, @NonNull TitleToolbarBinding toolbarActionbar) {
        this.rootView = rootView;
        this.rvReviewList = rvReviewList;
        this.toolbarActionbar = toolbarActionbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the layout root as the view handed
        // to bind; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes only two lookups: if rv_review_list is missing the error names it, and otherwise a
     * missing toolbar_actionbar is reported. A root that is not a ConstraintLayout throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static ActivityAllReviewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            id = R.id.rv_review_list;
            RecyclerView rvReviewList = rootView.findViewById(id);
            if (rvReviewList == null) {
                break missingId;
            }

            id = R.id.toolbar_actionbar;
            View toolbarActionbar = rootView.findViewById(id);
            if (toolbarActionbar == null) {
                break missingId;
            }
            // The nested binding is created before the outer one, so an exception from it aborts
            // this bind as well.
            TitleToolbarBinding binding_toolbarActionbar = TitleToolbarBinding.bind(toolbarActionbar);

            return new ActivityAllReviewBinding((ConstraintLayout) rootView, rvReviewList,
                    binding_toolbarActionbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
