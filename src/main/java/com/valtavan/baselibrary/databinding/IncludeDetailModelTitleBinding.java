/*
 * Gives typed access to a title row: a RelativeLayout root holding another RelativeLayout and two
 * TextViews, inflated from include_detail_model_title or bound to an existing view. Both inflate
 * overloads end in bind, which looks each child up by id and either returns a holder of all of
 * them or throws a NullPointerException naming the first absent id.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class IncludeDetailModelTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlDetailSubTitle;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvSubTitle;

    /**
     * Private, so bind is the only place an instance is built, and it runs only after every child
     * has been found.
     */
    private IncludeDetailModelTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlDetailSubTitle, @NonNull TextView tvAll, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.rlDetailSubTitle = rlDetailSubTitle;
        this.tvAll = tvAll;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDetailModelTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params; attaching is done by addView when
     * attachToParent is true, so a null parent with attachToParent true throws a
     * NullPointerException there.
     */
    @NonNull
    public static IncludeDetailModelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_detail_model_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDetailModelTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // A failed lookup sets missingId and breaks out of this block, skipping the return; with
        // tv_all and tv_subTitle both absent, the message names only tvAll.
        missingId: {
            id = R.id.rl_detail_sub_title;
            RelativeLayout rlDetailSubTitle = rootView.findViewById(id);
            if (rlDetailSubTitle == null) {
                missingId = "rlDetailSubTitle";
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                missingId = "tvAll";
                break missingId;
            }

            id = R.id.tv_subTitle;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                missingId = "tvSubTitle";
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when all three
            // children were found.
            return new IncludeDetailModelTitleBinding((RelativeLayout) rootView, rlDetailSubTitle,
                    tvAll, tvSubTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
