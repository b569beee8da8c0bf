/*
 * Binds the mytab_title_top layout: a LinearLayout root with an ImageView, a nested LinearLayout
 * and a TextView, all used for a tab title. Both inflate overloads feed the inflated view to bind.
 * bind looks up imgTabTitle, myTabTitleView and tvTabTitle in that order. It returns an immutable
 * holder, or throws a NullPointerException naming the first one it could not find.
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

/**
 * @ClassName MytabTitleTopBinding
 */
public final class MytabTitleTopBinding implements ViewBinding {
    /**
     * getRoot returns this field. It comes from casting the bound view, so the top element must be
     * a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgTabTitle;

    /**
     * findViewById also matches the view it is called on. If the root carries the myTabTitleView
     * ID, this field is the same object as root.
     */
    @NonNull
    public final LinearLayout myTabTitleView;

    @NonNull
    public final TextView tvTabTitle;

    private MytabTitleTopBinding(@NonNull LinearLayout root, @NonNull ImageView imgTabTitle,
            @NonNull LinearLayout myTabTitleView, @NonNull TextView tvTabTitle) {
        this.root = root;
        this.imgTabTitle = imgTabTitle;
        this.myTabTitleView = myTabTitleView;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MytabTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MytabTitleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and the parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.mytab_title_top, parent, false);
        // Attachment is optional. A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MytabTitleTopBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.imgTabTitle;
            ImageView imgTabTitle = rootView.findViewById(id);
            // The image is checked first. If the image and the title text are both absent, the
            // message names imgTabTitle.
            if (imgTabTitle == null) {
                missingId = "imgTabTitle";
                break missingId;
            }

            id = R.id.myTabTitleView;
            LinearLayout myTabTitleView = rootView.findViewById(id);
            if (myTabTitleView == null) {
                missingId = "myTabTitleView";
                break missingId;
            }

            id = R.id.tvTabTitle;
            TextView tvTabTitle = rootView.findViewById(id);
            if (tvTabTitle == null) {
                missingId = "tvTabTitle";
                break missingId;
            }

            // All three lookups have succeeded, so every public field of the holder is non-null.
            return new MytabTitleTopBinding((LinearLayout) rootView, imgTabTitle, myTabTitleView,
                    tvTabTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
