/*
 * Binds the qf_near_area_price layout, a LinearLayout root holding a title, a MyListView and a
 * button, to typed fields. inflate creates the tree, adding it to a parent only when asked. bind
 * finds the three children by id and throws a NullPointerException that names the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class QfNearAreaPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final Button moreButton;

    @NonNull public final MyListView listView;

    @NonNull public final TextView title;

    private QfNearAreaPriceBinding(@NonNull LinearLayout rootView, @NonNull Button moreButton,
            @NonNull MyListView listView, @NonNull TextView title) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.listView = listView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QfNearAreaPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QfNearAreaPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.qf_near_area_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QfNearAreaPriceBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is assigned before every lookup so the break below carries the name of the
        // view that failed.
        missingId: {
            missingId = "btnMore";
            Button moreButton = rootView.findViewById(R.id.btnMore);
            if (moreButton == null) {
                break missingId;
            }

            missingId = "listview";
            MyListView listView = rootView.findViewById(R.id.listview);
            if (listView == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three children are found; a root of
            // another type would throw ClassCastException here.
            return new QfNearAreaPriceBinding((LinearLayout) rootView, moreButton, listView, title);
        }
        // Example: with no title view, the message is "Missing required view with ID: title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
