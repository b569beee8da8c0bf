/*
 * Binds the item_city_menu_sub layout: a RelativeLayout root with an image view and two text
 * views. The lookup ids match those of ItemCityMenuBinding, but here tv_sub_title is held as a
 * TextView. inflate loads the layout and hands it to bind, which finds the children in order and
 * throws naming the first absent one.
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

public final class ItemCityMenuSubBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView cityMenu;

    /**
     * Held as a TextView, so the view under tv_sub_title in this layout must be a TextView or a
     * subclass, or bind fails on assignment.
     */
    @NonNull
    public final TextView subTitle;

    private ItemCityMenuSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuIcon,
            @NonNull TextView cityMenu, @NonNull TextView subTitle) {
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
    public static ItemCityMenuSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityMenuSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view; with attachToParent true,
        // parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.item_city_menu_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityMenuSubBinding bind(@NonNull View rootView) {
        String missingId;
        // A failed lookup breaks straight to the throw below.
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
            // If iv_menu and tv_city_menu resolve but this lookup returns null, the message ends
            // in tvSubTitle.
            TextView subTitle = rootView.findViewById(R.id.tv_sub_title);
            if (subTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ItemCityMenuSubBinding((RelativeLayout) rootView, menuIcon, cityMenu,
                    subTitle);
        }
        // missingId holds the failed view's name, since only a break reaches here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
