/*
 * Binds the item_bill_list layout, a LinearLayout root with three text views, and keeps them as
 * final public fields. inflate loads the layout and calls bind. bind resolves the three text views
 * by id, in order, and throws a NullPointerException naming the first one it cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemBillListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names drop the tv_bill_ prefix of their ids: createTime comes from
     * tv_bill_create_time, houseName from tv_bill_house_name and billName from tv_bill_name.
     */
    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView houseName;

    @NonNull
    public final TextView billName;

    private ItemBillListBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
            @NonNull TextView houseName, @NonNull TextView billName) {
        this.rootView = rootView;
        this.createTime = createTime;
        this.houseName = houseName;
        this.billName = billName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root for bind; the
        // parent, when present, only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_bill_list, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillListBinding bind(@NonNull View rootView) {
        String missingId;
        // Any null lookup exits this block early and reaches the throw.
        missingId: {
            // Updated before each lookup, so a missing tv_bill_house_name gives the message ending
            // in tvBillHouseName, and tv_bill_name is never searched.
            missingId = "tvBillCreateTime";
            TextView createTime = rootView.findViewById(R.id.tv_bill_create_time);
            if (createTime == null) {
                break missingId;
            }

            missingId = "tvBillHouseName";
            TextView houseName = rootView.findViewById(R.id.tv_bill_house_name);
            if (houseName == null) {
                break missingId;
            }

            missingId = "tvBillName";
            TextView billName = rootView.findViewById(R.id.tv_bill_name);
            if (billName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemBillListBinding((LinearLayout) rootView, createTime, houseName, billName);
        }
        // Reached only by a break, with missingId naming the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
