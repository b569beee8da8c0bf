/*
 * Holds typed references to the six id-bearing views of the garden header row, obtained either by
 * inflating that layout or by binding an existing root. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order and builds the holder only when all of them are found.
 */
package com.valtavan.user.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.map.R;

/**
 * A view binding class for the layout: map_rv_item_garden_header.xml.
 *
 * Provides direct access to the views referenced in the layout via their id,
 * without needing to call findViewById itself.
 */
public final class MapRvItemGardenHeaderBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind's cast requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDatePrice;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final TextView tvGardenTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private MapRvItemGardenHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView5, @NonNull ImageView ivArrow, @NonNull TextView tvClose,
            @NonNull TextView tvDatePrice, @NonNull TextView tvDynamic,
            @NonNull TextView tvGardenTitle) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.ivArrow = ivArrow;
        this.tvClose = tvClose;
        this.tvDatePrice = tvDatePrice;
        this.tvDynamic = tvDynamic;
        this.tvGardenTitle = tvGardenTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapRvItemGardenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapRvItemGardenHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, which keeps attachment a
        // separate step; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.map_rv_item_garden_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapRvItemGardenHeaderBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The labeled block acts as an early exit: the first id not found records its field name
        // and breaks out to the throw, so only the first missing view is reported.
        missingView: {
            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                missingId = "imageView5";
                break missingView;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                missingId = "ivArrow";
                break missingView;
            }

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                missingId = "tvClose";
                break missingView;
            }

            id = R.id.tv_date_price;
            TextView tvDatePrice = rootView.findViewById(id);
            if (tvDatePrice == null) {
                missingId = "tvDatePrice";
                break missingView;
            }

            id = R.id.tv_dynamic;
            TextView tvDynamic = rootView.findViewById(id);
            if (tvDynamic == null) {
                missingId = "tvDynamic";
                break missingView;
            }

            id = R.id.tv_garden_title;
            TextView tvGardenTitle = rootView.findViewById(id);
            if (tvGardenTitle == null) {
                missingId = "tvGardenTitle";
                break missingView;
            }

            // Reaching this line means every lookup succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new MapRvItemGardenHeaderBinding((ConstraintLayout) rootView, imageView5, ivArrow,
                    tvClose, tvDatePrice, tvDynamic, tvGardenTitle);
        }
        // For example, a layout lacking tv_close yields "Missing required view with ID: tvClose",
        // which uses the field name rather than the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
