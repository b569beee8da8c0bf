/*
 * Binds the item_city_menu layout: a RelativeLayout root with two image views and one text view
 * held as final public fields. inflate loads the layout and calls bind, which looks up the three
 * children in order. bind either returns the binding or throws with the id of the first missing
 * child.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemCityMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView cityMenu;

    /**
     * An ImageView, even though its id is tv_sub_title; the sibling ItemCityMenuSubBinding holds
     * the same id as a TextView, so each class works only with its own layout.
     */
    @NonNull
    public final ImageView subTitle;

    private ItemCityMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuIcon,
            @NonNull TextView cityMenu, @NonNull ImageView subTitle) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.cityMenu = cityMenu;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root; attaching happens only through addView
        // below.
        View root = inflater.inflate(R.layout.item_city_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityMenuBinding bind(@NonNull View rootView) {
        String missingId;
        // A null from any lookup breaks to the throw; falling through to the return means all
        // three were found.
        missingId: {
            missingId = "ivMenu";
            ImageView menuIcon = rootView.findViewById(R.id.iv_menu);
            if (menuIcon == null) {
                break missingId;
            }

            missingId = "tvCityMenu";
            TextView cityMenu = rootView.findViewById(R.id.tv_city_menu);
            if (cityMenu == null) {
                break missingId;
            }

            missingId = "tvSubTitle";
            // The generic findViewById result is cast to ImageView on assignment, so a different
            // view class under tv_sub_title fails here with ClassCastException, not with the
            // missing-view exception.
            ImageView subTitle = rootView.findViewById(R.id.tv_sub_title);
            if (subTitle == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; another type fails this cast.
            return new ItemCityMenuBinding((RelativeLayout) rootView, menuIcon, cityMenu, subTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
