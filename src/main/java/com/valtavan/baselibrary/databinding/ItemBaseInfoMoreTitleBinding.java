/*
 * Gives typed access to a layout, item_base_info_more_title, whose root is a single TextView,
 * either freshly inflated or bound to an existing view. Both inflate overloads end in bind, which
 * returns the holder or throws a NullPointerException naming tvTitle.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemBaseInfoMoreTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleText;

    private ItemBaseInfoMoreTitleBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseInfoMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches via addView only when attachToParent is true; a null parent with true throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemBaseInfoMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_base_info_more_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBaseInfoMoreTitleBinding bind(@NonNull View rootView) {
        // Looks up the required child view; a missing one is reported by name.
        int id;
        String missingId;
        missingId: {
            // A TextView has no children, so this lookup succeeds only when the root itself
            // carries the tv_title id, making titleText and the root the same object.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Throws ClassCastException if the root is not a TextView, which can happen when a
            // container holding tv_title is passed in.
            return new ItemBaseInfoMoreTitleBinding((TextView) rootView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
