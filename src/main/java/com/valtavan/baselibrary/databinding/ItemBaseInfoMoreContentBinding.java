/*
 * Gives typed access to a LinearLayout root holding an ImageView, an inner LinearLayout and two
 * TextViews, inflated from item_base_info_more_content or bound to an existing view. Both inflate
 * overloads end in bind, which looks up the four children in order and returns a holder of all of
 * them, or throws a NullPointerException naming the first absent id.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemBaseInfoMoreContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only source of instances and every argument has been found first.
     */
    private ItemBaseInfoMoreContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowImage, @NonNull LinearLayout topLayout,
            @NonNull TextView contentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.topLayout = topLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseInfoMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives layout params only; addView runs when attachToParent is true and throws a
     * NullPointerException on a null parent.
     */
    @NonNull
    public static ItemBaseInfoMoreContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_base_info_more_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBaseInfoMoreContentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // A failed lookup breaks out before the return; if tv_content is absent, the message names
        // tvContent and tv_title is never searched.
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                missingId = "ivArrow";
                break missingId;
            }

            // An absent llayout_top is reported as llayoutTop, following the id rather than the
            // field name topLayout.
            id = R.id.llayout_top;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                missingId = "llayoutTop";
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                missingId = "tvContent";
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemBaseInfoMoreContentBinding((LinearLayout) rootView, arrowImage, topLayout,
                    contentText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
