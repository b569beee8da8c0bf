/*
 * Binds the qf_new_house_home_hot_new layout, a LinearLayout root with a divider view, a
 * RecyclerView and a title text, to typed fields. inflate builds the tree and optionally adds it
 * to a parent. bind then looks up the three children by id and builds the object only when every
 * one is found.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfNewHouseHomeHotNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view type under divide_line.
     */
    @NonNull public final View divideLine;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView titleName;

    private QfNewHouseHomeHotNewBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.divideLine = divideLine;
        this.recyclerView = recyclerView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QfNewHouseHomeHotNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QfNewHouseHomeHotNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent, if any, only sets layout parameters.
        // Attaching with attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.qf_new_house_home_hot_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QfNewHouseHomeHotNewBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step names its view before the lookup, and the first null lookup breaks out with
        // that name. With divide_line absent, the message is "Missing required view with ID:
        // divideLine" and neither later view is searched.
        missingId: {
            missingId = "divideLine";
            View divideLine = rootView.findViewById(R.id.divide_line);
            if (divideLine == null) {
                break missingId;
            }

            missingId = "recyclerview";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvTitleName";
            TextView titleName = rootView.findViewById(R.id.tv_title_name);
            if (titleName == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all three children exist and throws
            // ClassCastException for any other root type.
            return new QfNewHouseHomeHotNewBinding((LinearLayout) rootView, divideLine, recyclerView,
                    titleName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
