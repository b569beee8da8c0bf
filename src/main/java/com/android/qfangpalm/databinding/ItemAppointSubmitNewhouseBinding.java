/*
 * Binds the item_appoint_submit_newhouse layout: a ConstraintLayout root with one image view and
 * five text views, kept as final public fields for callers to fill. inflate loads the layout and
 * hands the root to bind. bind looks up the six children in order and either builds the binding or
 * throws a NullPointerException naming the first absent child.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemAppointSubmitNewhouseBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type is fixed by the ConstraintLayout cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView newhouseImage;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView gardenName;

    @NonNull
    public final TextView houseStyle;

    @NonNull
    public final TextView newhouseTag;

    @NonNull
    public final TextView price;

    /**
     * Reachable only from bind, so each argument has already been checked for null.
     */
    private ItemAppointSubmitNewhouseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView newhouseImage, @NonNull TextView address,
            @NonNull TextView gardenName, @NonNull TextView houseStyle,
            @NonNull TextView newhouseTag, @NonNull TextView price) {
        this.rootView = rootView;
        this.newhouseImage = newhouseImage;
        this.address = address;
        this.gardenName = gardenName;
        this.houseStyle = houseStyle;
        this.newhouseTag = newhouseTag;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppointSubmitNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointSubmitNewhouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root rather than the parent;
        // attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.item_appoint_submit_newhouse, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointSubmitNewhouseBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw.
        missingId: {
            // Updated before every lookup. If, say, tv_newhouse_tag is absent, the message ends in
            // tvNewhouseTag and tv_price is never searched.
            missingId = "ivNewhouseImage";
            ImageView newhouseImage = rootView.findViewById(R.id.iv_newhouse_image);
            if (newhouseImage == null) {
                break missingId;
            }

            missingId = "tvAddress";
            TextView address = rootView.findViewById(R.id.tv_address);
            if (address == null) {
                break missingId;
            }

            missingId = "tvGardenName";
            TextView gardenName = rootView.findViewById(R.id.tv_garden_name);
            if (gardenName == null) {
                break missingId;
            }

            missingId = "tvHouseStyle";
            TextView houseStyle = rootView.findViewById(R.id.tv_house_style);
            if (houseStyle == null) {
                break missingId;
            }

            missingId = "tvNewhouseTag";
            TextView newhouseTag = rootView.findViewById(R.id.tv_newhouse_tag);
            if (newhouseTag == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // though all children were found.
            return new ItemAppointSubmitNewhouseBinding((ConstraintLayout) rootView, newhouseImage,
                    address, gardenName, houseStyle, newhouseTag, price);
        }
        // Only a break reaches here, so missingId names the failing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
