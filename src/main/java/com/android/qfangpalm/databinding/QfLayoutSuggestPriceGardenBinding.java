/*
 * Wraps the qf_layout_suggest_price_garden layout, whose root is a LinearLayout, and exposes its
 * garden info row, tab bar, view pager and six text views as typed fields. The inflate overloads
 * produce the view tree, optionally adding it to a parent, and both end in bind, which resolves
 * every child by id before building the object. A missing child or a root that is not a
 * LinearLayout makes bind throw, so a returned binding always holds all nine references.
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
import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public final class QfLayoutSuggestPriceGardenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final LinearLayout gardenInfoLayout;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final TextView gardenNameView;

    @NonNull public final TextView priceTipView;

    @NonNull public final TextView sitePriceView;

    @NonNull public final TextView suggestPriceView;

    @NonNull public final TextView titlePriceView;

    @NonNull public final TextView titleSuggestPriceView;

    @NonNull public final ViewPager viewPager;

    private QfLayoutSuggestPriceGardenBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gardenInfoLayout, @NonNull TabLayout tabLayout,
            @NonNull TextView gardenNameView, @NonNull TextView priceTipView,
            @NonNull TextView sitePriceView, @NonNull TextView suggestPriceView,
            @NonNull TextView titlePriceView, @NonNull TextView titleSuggestPriceView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.gardenInfoLayout = gardenInfoLayout;
        this.tabLayout = tabLayout;
        this.gardenNameView = gardenNameView;
        this.priceTipView = priceTipView;
        this.sitePriceView = sitePriceView;
        this.suggestPriceView = suggestPriceView;
        this.titlePriceView = titlePriceView;
        this.titleSuggestPriceView = titleSuggestPriceView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QfLayoutSuggestPriceGardenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate: no parent supplies layout parameters and nothing is
        // attached, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QfLayoutSuggestPriceGardenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent, when given, only shapes the
        // root's layout parameters. Attaching is done below by addView under the caller's control.
        View root = inflater.inflate(R.layout.qf_layout_suggest_price_garden, parent, false);
        // attachToParent may be true only with a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QfLayoutSuggestPriceGardenBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step records the name for the error message first and then looks the view up, so a
        // break leaves missingId naming exactly the view that was absent.
        missingId: {
            missingId = "llGardenInfo";
            LinearLayout gardenInfoLayout = rootView.findViewById(R.id.ll_garden_info);
            if (gardenInfoLayout == null) {
                break missingId;
            }

            missingId = "tablayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tablayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "tvGardenName";
            TextView gardenNameView = rootView.findViewById(R.id.tv_garden_name);
            if (gardenNameView == null) {
                break missingId;
            }

            missingId = "tvPriceTip";
            TextView priceTipView = rootView.findViewById(R.id.tv_price_tip);
            if (priceTipView == null) {
                break missingId;
            }

            // The reported name follows the layout id tv_valtavan_price, not the field name
            // sitePriceView, so error messages must be matched against layout ids.
            missingId = "tvValtavanPrice";
            TextView sitePriceView = rootView.findViewById(R.id.tv_valtavan_price);
            if (sitePriceView == null) {
                break missingId;
            }

            missingId = "tvSuggestPrice";
            TextView suggestPriceView = rootView.findViewById(R.id.tv_suggest_price);
            if (suggestPriceView == null) {
                break missingId;
            }

            missingId = "tvTitlePrice";
            TextView titlePriceView = rootView.findViewById(R.id.tv_title_price);
            if (titlePriceView == null) {
                break missingId;
            }

            missingId = "tvTitleSuggestPrice";
            TextView titleSuggestPriceView = rootView.findViewById(R.id.tv_title_suggest_price);
            if (titleSuggestPriceView == null) {
                break missingId;
            }

            missingId = "viewpager";
            ViewPager viewPager = rootView.findViewById(R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed, so a missing child is reported
            // before a root of the wrong type would surface as a ClassCastException.
            return new QfLayoutSuggestPriceGardenBinding((LinearLayout) rootView, gardenInfoLayout,
                    tabLayout, gardenNameView, priceTipView, sitePriceView, suggestPriceView,
                    titlePriceView, titleSuggestPriceView, viewPager);
        }
        // Example: a layout without tv_price_tip yields "Missing required view with ID:
        // tvPriceTip", and the five views after it are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
