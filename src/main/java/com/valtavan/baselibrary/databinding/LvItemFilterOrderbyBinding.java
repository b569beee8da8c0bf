/*
 * Binds the lv_item_filter_orderby layout: a RelativeLayout root holding an ImageView and a
 * FilterCheckedTextView. inflate produces the view tree and bind resolves the two children by ID,
 * in the order ivImage then tvItemFilter. The result is an immutable holder, or a
 * NullPointerException naming the first child that could not be found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

/**
 * @ClassName LvItemFilterOrderbyBinding
 */
public final class LvItemFilterOrderbyBinding implements ViewBinding {
    /**
     * getRoot returns this field. It comes from casting the bound view, so the layout's top
     * element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final FilterCheckedTextView tvItemFilter;

    private LvItemFilterOrderbyBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
            @NonNull FilterCheckedTextView tvItemFilter) {
        this.root = root;
        this.ivImage = ivImage;
        this.tvItemFilter = tvItemFilter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LvItemFilterOrderbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemFilterOrderbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent contribute layout params without
        // adding the view yet.
        View root = inflater.inflate(R.layout.lv_item_filter_orderby, parent, false);
        // Attachment happens only on request. A null parent combined with a true flag throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemFilterOrderbyBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            // The image is checked first, so if both children are absent, the exception names
            // ivImage.
            if (ivImage == null) {
                missingId = "ivImage";
                break missingId;
            }

            id = R.id.tv_item_filter;
            FilterCheckedTextView tvItemFilter = rootView.findViewById(id);
            if (tvItemFilter == null) {
                missingId = "tvItemFilter";
                break missingId;
            }

            // Both lookups have succeeded by now. The root cast runs last, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view message.
            return new LvItemFilterOrderbyBinding((RelativeLayout) rootView, ivImage, tvItemFilter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
