/*
 * Binds the merge_filter_multiple_three_list layout. Its LinearLayout root holds two Buttons, one
 * for clearing and one for committing, and three ListViews named left, mid and right. The inflate
 * overloads hand the inflated tree to bind. bind checks the five children in the order they appear
 * as fields, and the first one that cannot be found stops the process with a NullPointerException
 * naming it. The holder is created only when all five resolve, so every public field is non-null
 * for its whole lifetime.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName MergeFilterMultipleThreeListBinding
 */
public final class MergeFilterMultipleThreeListBinding implements ViewBinding {
    /**
     * bind fills this by casting the bound view to LinearLayout, so a layout with another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnClearSelect;

    @NonNull
    public final Button btnFilterCommit;

    @NonNull
    public final ListView lvLeft;

    @NonNull
    public final ListView lvMid;

    @NonNull
    public final ListView lvRight;

    private MergeFilterMultipleThreeListBinding(@NonNull LinearLayout root,
            @NonNull Button btnClearSelect, @NonNull Button btnFilterCommit,
            @NonNull ListView lvLeft, @NonNull ListView lvMid, @NonNull ListView lvRight) {
        this.root = root;
        this.btnClearSelect = btnClearSelect;
        this.btnFilterCommit = btnFilterCommit;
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
    public static MergeFilterMultipleThreeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MergeFilterMultipleThreeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. The view stays detached until the
        // check below.
        View root = inflater.inflate(R.layout.merge_filter_multiple_three_list, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MergeFilterMultipleThreeListBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            // Buttons are checked before lists, so a tree missing both btnFilterCommit and lvRight
            // reports btnFilterCommit.
            id = R.id.btn_clear_select;
            Button btnClearSelect = rootView.findViewById(id);
            if (btnClearSelect == null) {
                missingId = "btnClearSelect";
                break missingId;
            }

            id = R.id.btn_filter_commit;
            Button btnFilterCommit = rootView.findViewById(id);
            if (btnFilterCommit == null) {
                missingId = "btnFilterCommit";
                break missingId;
            }

            // The three list lookups follow the same pattern. Each failure records the binding
            // name, and the shared throw below uses it.
            id = R.id.lv_left;
            ListView lvLeft = rootView.findViewById(id);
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

            // Only reached once every lookup has returned a view. The root cast happens last,
            // after all the ID checks.
            return new MergeFilterMultipleThreeListBinding((LinearLayout) rootView, btnClearSelect,
                    btnFilterCommit, lvLeft, lvMid, lvRight);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
