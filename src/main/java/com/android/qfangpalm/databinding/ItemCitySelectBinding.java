/*
 * Binds the item_city_select layout, a LinearLayout root with one text view for the city name.
 * inflate loads the layout and calls bind; bind finds the text view and throws naming tvCityName
 * if it is absent.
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

public final class ItemCitySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child kept; resolved once in bind from tv_city_name.
     */
    @NonNull
    public final TextView cityName;

    private ItemCitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root; the parent only supplies layout
        // parameters unless addView attaches the root below.
        View root = inflater.inflate(R.layout.item_city_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCitySelectBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // Only one lookup, so a failure always reports tvCityName.
            missingId = "tvCityName";
            TextView cityName = rootView.findViewById(R.id.tv_city_name);
            if (cityName == null) {
                break missingId;
            }

            // Another root type than LinearLayout fails this cast.
            return new ItemCitySelectBinding((LinearLayout) rootView, cityName);
        }
        // Reached only by the single break above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
