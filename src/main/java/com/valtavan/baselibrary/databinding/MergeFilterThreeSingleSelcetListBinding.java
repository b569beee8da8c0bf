/*
 * Binds the merge_filter_three_single_selcet_list layout: a LinearLayout root with three ListViews
 * for left, middle and right columns. Both inflate overloads pass the inflated tree to bind. bind
 * resolves lvLeft, lvMid and lvRight in that order. It builds the holder only when all three
 * exist, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName MergeFilterThreeSingleSelcetListBinding
 */
public final class MergeFilterThreeSingleSelcetListBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the bound view cast to LinearLayout, so the layout must
     * have a LinearLayout at the top.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListView lvLeft;

    @NonNull
    public final ListView lvMid;

    @NonNull
    public final ListView lvRight;

    private MergeFilterThreeSingleSelcetListBinding(@NonNull LinearLayout root,
            @NonNull ListView lvLeft, @NonNull ListView lvMid, @NonNull ListView lvRight) {
        this.root = root;
        this.lvLeft = lvLeft;
        this.lvMid = lvMid;
        this.lvRight = lvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MergeFilterThreeSingleSelcetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MergeFilterThreeSingleSelcetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only decides the layout params; the view is not added to it
        // here.
        View root = inflater.inflate(R.layout.merge_filter_three_single_selcet_list, parent, false);
        // A true flag adds the view to parent afterwards, so it requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MergeFilterThreeSingleSelcetListBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.lv_left;
            ListView lvLeft = rootView.findViewById(id);
            // Left is checked before mid and right. If only lvLeft is present, the message names
            // lvMid.
            if (lvLeft == null) {
                missingId = "lvLeft";
                break missingId;
            }

            id = R.id.lv_mid;
            ListView lvMid = rootView.findViewById(id);
            if (lvMid == null) {
                missingId = "lvMid";
                break missingId;
            }

            id = R.id.lv_right;
            ListView lvRight = rootView.findViewById(id);
            if (lvRight == null) {
                missingId = "lvRight";
                break missingId;
            }

            // All three lists were found, so the fields set here are non-null. A non-LinearLayout
            // root fails this cast with ClassCastException.
            return new MergeFilterThreeSingleSelcetListBinding((LinearLayout) rootView, lvLeft,
                    lvMid, lvRight);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
