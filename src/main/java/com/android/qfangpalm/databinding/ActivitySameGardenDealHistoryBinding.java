/*
 * Binds the activity_same_garden_deal_history layout with no child fields. bind only checks the
 * root and wraps it, cast to ConstraintLayout, and inflate builds the layout before delegating to
 * bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ActivitySameGardenDealHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivitySameGardenDealHistoryBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySameGardenDealHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySameGardenDealHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_same_garden_deal_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySameGardenDealHistoryBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check, so a null root fails here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivitySameGardenDealHistoryBinding((ConstraintLayout) rootView);
    }
}
