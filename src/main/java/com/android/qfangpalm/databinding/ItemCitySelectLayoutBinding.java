/*
 * Binds the item_city_select_layout layout: a LinearLayout root with city and group text views and
 * a plain View used as a line. inflate loads the layout and passes the root to bind. bind resolves
 * the three children in order and either builds the binding or throws, naming the first missing
 * one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemCitySelectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView groupName;

    /**
     * Held as a plain View, so any view class under view_line is accepted.
     */
    @NonNull
    public final View line;

    private ItemCitySelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
            @NonNull TextView groupName, @NonNull View line) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.groupName = groupName;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.item_city_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitySelectLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // Each null lookup exits this block early to the throw.
        missingId: {
            missingId = "tvCityName";
            TextView cityName = rootView.findViewById(R.id.tv_city_name);
            if (cityName == null) {
                break missingId;
            }

            missingId = "tvGroupName";
            TextView groupName = rootView.findViewById(R.id.tv_group_name);
            if (groupName == null) {
                break missingId;
            }

            // Reached only after both text views were found. If view_line is absent, the message
            // ends in viewLine.
            missingId = "viewLine";
            View line = rootView.findViewById(R.id.view_line);
            if (line == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other type raises ClassCastException.
            return new ItemCitySelectLayoutBinding((LinearLayout) rootView, cityName, groupName,
                    line);
        }
        // missingId names the first view that was not found, since only a break leads here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
