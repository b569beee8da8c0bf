/*
 * Gives typed access to a ConstraintLayout holding an ImageView and a TextView, inflated from
 * include_udesk_service or bound to an existing view. Both inflate overloads end in bind, which
 * finds the two children by id and returns them with the root, or throws a NullPointerException
 * naming the first one absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class IncludeUdeskServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView udeskImage;
    /**
     * Looked up under the iv_udesk_undread_msg id but typed as TextView, so the view with that id
     * must be a TextView or bind throws ClassCastException.
     */
    @NonNull
    public final TextView udeskUnreadMsgText;

    private IncludeUdeskServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView udeskImage, @NonNull TextView udeskUnreadMsgText) {
        this.rootView = rootView;
        this.udeskImage = udeskImage;
        this.udeskUnreadMsgText = udeskUnreadMsgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUdeskServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only through addView when attachToParent is true, so a null parent with true throws
     * a NullPointerException.
     */
    @NonNull
    public static IncludeUdeskServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_udesk_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUdeskServiceBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // If both children are absent, the break after the first lookup means the message names
        // only ivUdesk.
        missingId: {
            id = R.id.iv_udesk;
            ImageView udeskImage = rootView.findViewById(id);
            if (udeskImage == null) {
                missingId = "ivUdesk";
                break missingId;
            }

            id = R.id.iv_udesk_undread_msg;
            TextView udeskUnreadMsgText = rootView.findViewById(id);
            if (udeskUnreadMsgText == null) {
                missingId = "ivUdeskUndreadMsg";
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new IncludeUdeskServiceBinding((ConstraintLayout) rootView, udeskImage,
                    udeskUnreadMsgText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
