/*
 * Binds the item_bedroom layout, a RelativeLayout root holding one CommonFormLayout, so callers
 * reach the form widget without searching for it. inflate loads the layout and calls bind, which
 * looks up the single child and throws if it is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class ItemBedroomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child held; bind resolves it once from the commonform_bedroom id.
     */
    @NonNull
    public final CommonFormLayout commonformBedroom;

    private ItemBedroomBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonFormLayout commonformBedroom) {
        this.rootView = rootView;
        this.commonformBedroom = commonformBedroom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBedroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBedroomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; attaching, if requested, is done
        // afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bedroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBedroomBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "commonformBedroom";
            // With one lookup, the block has one exit: if commonform_bedroom is missing, the
            // exception message ends in commonformBedroom.
            CommonFormLayout commonformBedroom = rootView.findViewById(R.id.commonform_bedroom);
            if (commonformBedroom == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type fails this cast.
            return new ItemBedroomBinding((RelativeLayout) rootView, commonformBedroom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
