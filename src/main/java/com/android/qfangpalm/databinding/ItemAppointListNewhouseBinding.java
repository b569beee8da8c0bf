/*
 * Holds direct references to the ten child views of the item_appoint_list_newhouse layout, whose
 * root is a LinearLayout, so callers read them as fields instead of repeating lookups. Both
 * inflate overloads load the layout and pass the inflated root to bind. bind resolves each child
 * by resource id in a fixed order and stops at the first one that is absent. Instances come only
 * from bind, and every reference is final, so a binding never changes after it is created.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemAppointListNewhouseBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as ViewBinding requires; its type matches the cast
     * applied in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView appointImage;

    @NonNull
    public final TextView actualAppointDate;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView appointDate;

    @NonNull
    public final TextView gardenName;

    @NonNull
    public final TextView goDetail;

    @NonNull
    public final TextView houseStyle;

    @NonNull
    public final TextView price;

    /**
     * Private so that every instance has passed the null checks in bind; the references are stored
     * as given, with no further checks.
     */
    private ItemAppointListNewhouseBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
            @NonNull ImageView imageView8, @NonNull ImageView appointImage,
            @NonNull TextView actualAppointDate, @NonNull TextView address,
            @NonNull TextView appointDate, @NonNull TextView gardenName, @NonNull TextView goDetail,
            @NonNull TextView houseStyle, @NonNull TextView price) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.imageView8 = imageView8;
        this.appointImage = appointImage;
        this.actualAppointDate = actualAppointDate;
        this.address = address;
        this.appointDate = appointDate;
        this.gardenName = gardenName;
        this.goDetail = goDetail;
        this.houseStyle = houseStyle;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppointListNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the inflated root is not attached and gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointListNewhouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root itself, which bind
        // needs to cast. Attaching, when requested, is done separately by addView.
        View root = inflater.inflate(R.layout.item_appoint_list_newhouse, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointListNewhouseBinding bind(@NonNull View rootView) {
        String missingId;
        // Any failed lookup breaks out of this labeled block to the throw below; reaching the
        // return inside it means every view was found.
        missingId: {
            // missingId is set before each lookup, so at a break it names the view that failed.
            // For example, if divider_line and imageView8 resolve but iv_appoint_image does not,
            // the message ends in ivAppointImage and no later id is searched.
            missingId = "dividerLine";
            View dividerLine = rootView.findViewById(R.id.divider_line);
            if (dividerLine == null) {
                break missingId;
            }

            missingId = "imageView8";
            ImageView imageView8 = rootView.findViewById(R.id.imageView8);
            if (imageView8 == null) {
                break missingId;
            }

            missingId = "ivAppointImage";
            ImageView appointImage = rootView.findViewById(R.id.iv_appoint_image);
            if (appointImage == null) {
                break missingId;
            }

            // The reported name is the camel-cased id, not the field name, so a failure here reads
            // tvActalAppointDate while the field is actualAppointDate.
            missingId = "tvActalAppointDate";
            TextView actualAppointDate = rootView.findViewById(R.id.tv_actal_appoint_date);
            if (actualAppointDate == null) {
                break missingId;
            }

            missingId = "tvAddress";
            TextView address = rootView.findViewById(R.id.tv_address);
            if (address == null) {
                break missingId;
            }

            missingId = "tvAppointDate";
            TextView appointDate = rootView.findViewById(R.id.tv_appoint_date);
            if (appointDate == null) {
                break missingId;
            }

            missingId = "tvGardenName";
            TextView gardenName = rootView.findViewById(R.id.tv_garden_name);
            if (gardenName == null) {
                break missingId;
            }

            missingId = "tvGoDetail";
            TextView goDetail = rootView.findViewById(R.id.tv_go_detail);
            if (goDetail == null) {
                break missingId;
            }

            missingId = "tvHouseStyle";
            TextView houseStyle = rootView.findViewById(R.id.tv_house_style);
            if (houseStyle == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                break missingId;
            }

            // Assumes the root is a LinearLayout; any other root type passed to bind raises
            // ClassCastException here, after all ten lookups succeeded.
            return new ItemAppointListNewhouseBinding((LinearLayout) rootView, dividerLine,
                    imageView8, appointImage, actualAppointDate, address, appointDate, gardenName,
                    goDetail, houseStyle, price);
        }
        // Reached only through a break, so missingId always holds the first absent view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
