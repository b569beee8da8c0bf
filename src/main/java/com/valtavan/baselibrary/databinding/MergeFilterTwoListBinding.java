/*
 * Binds the merge_filter_two_list layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout to parent and binds parent
 * itself, so getRoot returns the caller's container. bind finds lvLeft and lvMid by searching from
 * whatever view it is given.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName MergeFilterTwoListBinding
 */
public final class MergeFilterTwoListBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever container was passed in, with no cast and no
     * fixed layout class.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ListView lvLeft;

    @NonNull
    public final ListView lvMid;

    private MergeFilterTwoListBinding(@NonNull View root, @NonNull ListView lvLeft,
            @NonNull ListView lvMid) {
        this.root = root;
        this.lvLeft = lvLeft;
        this.lvMid = lvMid;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MergeFilterTwoListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required, because the layout is added into it and it becomes the root of the
        // binding.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        inflater.inflate(R.layout.merge_filter_two_list, parent);
        // Binding the parent rather than the return value means the list lookups search the whole
        // parent, including any views it held before.
        return bind(parent);
    }

    @NonNull
    public static MergeFilterTwoListBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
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

            // rootView is stored uncast, so any view type is accepted as long as both lists are
            // found beneath or at it.
            return new MergeFilterTwoListBinding(rootView, lvLeft, lvMid);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
