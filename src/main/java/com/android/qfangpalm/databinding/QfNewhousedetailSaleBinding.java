/*
 * Binds the qf_newhousedetail_sale layout, a LinearLayout root, to twelve typed references: four
 * RelativeLayout blocks and eight TextViews, including day, hour, minute and second fields. The
 * inflate overloads create the tree, adding it to a parent only on request, and hand it to bind.
 * bind resolves all twelve children by id before constructing anything, so a binding never exists
 * with some references missing. The first absent child ends the search with a NullPointerException
 * that names it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfNewhousedetailSaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final RelativeLayout getTejiaLayout;

    @NonNull public final RelativeLayout getYouhuiLayout;

    @NonNull public final RelativeLayout tejiaLayout;

    @NonNull public final RelativeLayout youhuiLayout;

    @NonNull public final TextView dayView;

    @NonNull public final TextView disCountView;

    @NonNull public final TextView hourView;

    @NonNull public final TextView minuteView;

    @NonNull public final TextView secondView;

    @NonNull public final TextView tejiaStatusView;

    @NonNull public final TextView titleView;

    @NonNull public final TextView youhuiStatusView;

    /**
     * Private, so the only way to obtain an instance is bind, which has already checked all twelve
     * references.
     */
    private QfNewhousedetailSaleBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout getTejiaLayout, @NonNull RelativeLayout getYouhuiLayout,
            @NonNull RelativeLayout tejiaLayout, @NonNull RelativeLayout youhuiLayout,
            @NonNull TextView dayView, @NonNull TextView disCountView, @NonNull TextView hourView,
            @NonNull TextView minuteView, @NonNull TextView secondView,
            @NonNull TextView tejiaStatusView, @NonNull TextView titleView,
            @NonNull TextView youhuiStatusView) {
        this.rootView = rootView;
        this.getTejiaLayout = getTejiaLayout;
        this.getYouhuiLayout = getYouhuiLayout;
        this.tejiaLayout = tejiaLayout;
        this.youhuiLayout = youhuiLayout;
        this.dayView = dayView;
        this.disCountView = disCountView;
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.tejiaStatusView = tejiaStatusView;
        this.titleView = titleView;
        this.youhuiStatusView = youhuiStatusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QfNewhousedetailSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent and no attachment, so the caller places getRoot into a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QfNewhousedetailSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent, when given, set only the root's layout
        // parameters. The addView below does the attaching, and it requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.qf_newhousedetail_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QfNewhousedetailSaleBinding bind(@NonNull View rootView) {
        String missingId;
        // A labeled block stands in for twelve separate throws. Each step records the view's name,
        // looks it up and breaks out on null, leaving missingId pointing at the missing view.
        missingId: {
            // The lookups follow alphabetical order of the layout ids, from rlayout_get_tejia to
            // tv_youhui_status, so when several views are missing, only the first in that order
            // appears in the error.
            missingId = "rlayoutGetTejia";
            RelativeLayout getTejiaLayout = rootView.findViewById(R.id.rlayout_get_tejia);
            if (getTejiaLayout == null) {
                break missingId;
            }

            missingId = "rlayoutGetYouhui";
            RelativeLayout getYouhuiLayout = rootView.findViewById(R.id.rlayout_get_youhui);
            if (getYouhuiLayout == null) {
                break missingId;
            }

            missingId = "rlayoutTejia";
            RelativeLayout tejiaLayout = rootView.findViewById(R.id.rlayout_tejia);
            if (tejiaLayout == null) {
                break missingId;
            }

            missingId = "rlayoutYouhui";
            RelativeLayout youhuiLayout = rootView.findViewById(R.id.rlayout_youhui);
            if (youhuiLayout == null) {
                break missingId;
            }

            missingId = "tvDay";
            TextView dayView = rootView.findViewById(R.id.tv_day);
            if (dayView == null) {
                break missingId;
            }

            missingId = "tvDisCount";
            // The id keeps its upper-case C, tv_disCount, and the reported name is "tvDisCount".
            TextView disCountView = rootView.findViewById(R.id.tv_disCount);
            if (disCountView == null) {
                break missingId;
            }

            missingId = "tvHour";
            TextView hourView = rootView.findViewById(R.id.tv_hour);
            if (hourView == null) {
                break missingId;
            }

            missingId = "tvMinute";
            TextView minuteView = rootView.findViewById(R.id.tv_minute);
            if (minuteView == null) {
                break missingId;
            }

            missingId = "tvSecond";
            TextView secondView = rootView.findViewById(R.id.tv_second);
            if (secondView == null) {
                break missingId;
            }

            missingId = "tvTejiaStatus";
            TextView tejiaStatusView = rootView.findViewById(R.id.tv_tejia_status);
            if (tejiaStatusView == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView titleView = rootView.findViewById(R.id.tv_title);
            if (titleView == null) {
                break missingId;
            }

            missingId = "tvYouhuiStatus";
            TextView youhuiStatusView = rootView.findViewById(R.id.tv_youhui_status);
            if (youhuiStatusView == null) {
                break missingId;
            }

            // All twelve lookups have succeeded by this point; the cast then throws
            // ClassCastException if the root is not a LinearLayout.
            return new QfNewhousedetailSaleBinding((LinearLayout) rootView, getTejiaLayout,
                    getYouhuiLayout, tejiaLayout, youhuiLayout, dayView, disCountView, hourView,
                    minuteView, secondView, tejiaStatusView, titleView, youhuiStatusView);
        }
        // Example: a layout lacking tv_minute passes the first seven checks and fails on the
        // eighth with "Missing required view with ID: tvMinute". tv_second and the three views
        // after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
