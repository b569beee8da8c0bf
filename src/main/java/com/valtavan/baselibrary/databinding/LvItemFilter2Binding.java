/*
 * Wraps the lv_item_filter2 layout, whose root bind casts to FilterCheckedTextView, together with
 * the one child looked up by the tv_item_filter ID. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then delegate to bind. findViewById also checks the
 * view it is called on, so tvItemFilter can be the same object as root when the root itself
 * carries that ID.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

/**
 * @ClassName LvItemFilter2Binding
 */
public final class LvItemFilter2Binding implements ViewBinding {
    @NonNull
    private final FilterCheckedTextView root;

    @NonNull
    public final FilterCheckedTextView tvItemFilter;

    private LvItemFilter2Binding(@NonNull FilterCheckedTextView root,
            @NonNull FilterCheckedTextView tvItemFilter) {
        this.root = root;
        this.tvItemFilter = tvItemFilter;
    }

    @Override
    @NonNull
    public FilterCheckedTextView getRoot() {
        return root;
    }

    @NonNull
    public static LvItemFilter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvItemFilter2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent may be null here; when given, it only shapes the layout params of the
        // inflated root.
        View root = inflater.inflate(R.layout.lv_item_filter2, parent, false);
        // Adding after inflation keeps the same result as inflating attached, but a true flag with
        // a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvItemFilter2Binding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.tv_item_filter;
            FilterCheckedTextView tvItemFilter = rootView.findViewById(id);
            // A missing ID ends the block and reaches the throw below with the message naming
            // tvItemFilter.
            if (tvItemFilter == null) {
                missingId = "tvItemFilter";
                break missingId;
            }

            // A root that is not a FilterCheckedTextView makes this cast throw ClassCastException,
            // even after the child lookup has succeeded.
            return new LvItemFilter2Binding((FilterCheckedTextView) rootView, tvItemFilter);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
