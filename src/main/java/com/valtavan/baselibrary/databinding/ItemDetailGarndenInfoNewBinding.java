/*
 * Gives typed access to a ConstraintLayout holding two TextViews, inflated from
 * item_detail_garnden_info_new or bound to an existing view. Both inflate overloads end in bind,
 * which finds the two children by id in order and returns them with the root, or throws a
 * NullPointerException naming the first absent one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemDetailGarndenInfoNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView detailInfoText;
    @NonNull
    public final TextView detailInfoContentText;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private ItemDetailGarndenInfoNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView detailInfoText, @NonNull TextView detailInfoContentText) {
        this.rootView = rootView;
        this.detailInfoText = detailInfoText;
        this.detailInfoContentText = detailInfoContentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailGarndenInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout params come from the parent; addView attaches only when attachToParent is true and
     * throws a NullPointerException if the parent is null.
     */
    @NonNull
    public static ItemDetailGarndenInfoNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_garnden_info_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailGarndenInfoNewBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // With both ids absent, the break after the first lookup means the message names only
        // tvDetailInfo.
        missingId: {
            id = R.id.tv_detail_info;
            TextView detailInfoText = rootView.findViewById(id);
            if (detailInfoText == null) {
                missingId = "tvDetailInfo";
                break missingId;
            }

            id = R.id.tv_detail_info_content;
            TextView detailInfoContentText = rootView.findViewById(id);
            if (detailInfoContentText == null) {
                missingId = "tvDetailInfoContent";
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ItemDetailGarndenInfoNewBinding((ConstraintLayout) rootView, detailInfoText,
                    detailInfoContentText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
