/*
 * Binds the qf_new_house_home_hot layout, a LinearLayout root with a title text, a RecyclerView
 * and a button, to typed fields. Both inflate overloads funnel into bind, which resolves the three
 * children by id in order and constructs the binding only when all exist.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfNewHouseHomeHotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final Button moreButton;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView titleName;

    private QfNewHouseHomeHotBinding(@NonNull LinearLayout rootView, @NonNull Button moreButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QfNewHouseHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QfNewHouseHomeHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the addView below controls attachment; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.qf_new_house_home_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QfNewHouseHomeHotBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The reported name is "btnMore" while the id searched is btn_more.
            // QfNearAreaPriceBinding gives the same message for its btnMore id, so the message
            // alone does not tell which layout failed.
            missingId = "btnMore";
            Button moreButton = rootView.findViewById(R.id.btn_more);
            if (moreButton == null) {
                break missingId;
            }

            missingId = "recyclerview";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when the button and the list were both found; if tv_title_name is
            // missing, the error reads "Missing required view with ID: tvTitleName".
            missingId = "tvTitleName";
            TextView titleName = rootView.findViewById(R.id.tv_title_name);
            if (titleName == null) {
                break missingId;
            }

            // Casting after the lookups means a missing child is reported first; a root that is
            // not a LinearLayout throws ClassCastException.
            return new QfNewHouseHomeHotBinding((LinearLayout) rootView, moreButton, recyclerView,
                    titleName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
