/*
 * Gives typed access to a section built around a line chart, with several layouts, a set of
 * TextViews and a divider view, inflated from include_price_trends or bound to an existing
 * LinearLayout root. Both inflate overloads funnel into bind, which resolves thirteen children by
 * id in a fixed order, stops at the first one absent and throws a NullPointerException with its
 * name. A returned instance therefore holds every child, exposed through final public fields that
 * callers read and configure directly; the holder itself keeps no other state.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.valtavan.baselibrary.R;

public final class IncludePriceTrendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a LineChart even though the field is named barChart; bind finds it under the barchart
     * id.
     */
    @NonNull
    public final LineChart barChart;
    @NonNull
    public final LinearLayout combinedBarchartLayout;
    @NonNull
    public final TextView gardenName1;
    @NonNull
    public final TextView gardenName2;
    @NonNull
    public final TextView gardenName3;
    @NonNull
    public final TextView lineChartText;
    @NonNull
    public final LinearLayout xAxisLabelLayout;
    @NonNull
    public final TextView numText;
    @NonNull
    public final RelativeLayout topTitleLayout;
    @NonNull
    public final TextView allHouseText;
    @NonNull
    public final TextView chartUnitText;
    @NonNull
    public final TextView historyText;
    /**
     * Typed as plain View, so a view of any class carrying the view_divideline_top id satisfies
     * bind.
     */
    @NonNull
    public final View dividerTopView;

    /**
     * Private, so bind is the only way to build an instance and each argument has already been
     * checked non-null.
     */
    private IncludePriceTrendsBinding(@NonNull LinearLayout rootView, @NonNull LineChart barChart,
            @NonNull LinearLayout combinedBarchartLayout, @NonNull TextView gardenName1,
            @NonNull TextView gardenName2, @NonNull TextView gardenName3,
            @NonNull TextView lineChartText, @NonNull LinearLayout xAxisLabelLayout,
            @NonNull TextView numText, @NonNull RelativeLayout topTitleLayout,
            @NonNull TextView allHouseText, @NonNull TextView chartUnitText,
            @NonNull TextView historyText, @NonNull View dividerTopView) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.combinedBarchartLayout = combinedBarchartLayout;
        this.gardenName1 = gardenName1;
        this.gardenName2 = gardenName2;
        this.gardenName3 = gardenName3;
        this.lineChartText = lineChartText;
        this.xAxisLabelLayout = xAxisLabelLayout;
        this.numText = numText;
        this.topTitleLayout = topTitleLayout;
        this.allHouseText = allHouseText;
        this.chartUnitText = chartUnitText;
        this.historyText = historyText;
        this.dividerTopView = dividerTopView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePriceTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only to build layout params and is told not to attach; the view
     * is added by addView only when attachToParent is true, so passing a null parent with true
     * throws a NullPointerException.
     */
    @NonNull
    public static IncludePriceTrendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_price_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePriceTrendsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // Each failed lookup sets missingId and breaks out, so the return is skipped and the throw
        // below runs; with garden_name2 and num_tv both absent, the message reads Missing required
        // view with ID: gardenName2 and later ids are never searched.
        missingId: {
            id = R.id.barchart;
            // findViewById is generic, so if the view with this id is not a LineChart the
            // assignment throws ClassCastException instead of the view being reported as missing.
            LineChart barChart = rootView.findViewById(id);
            if (barChart == null) {
                missingId = "barchart";
                break missingId;
            }

            // Reported names follow the resource id in camel case, so an absent
            // combined_barchart_ll is reported as combinedBarchartLl, not as the field name
            // combinedBarchartLayout.
            id = R.id.combined_barchart_ll;
            LinearLayout combinedBarchartLayout = rootView.findViewById(id);
            if (combinedBarchartLayout == null) {
                missingId = "combinedBarchartLl";
                break missingId;
            }

            id = R.id.garden_name1;
            TextView gardenName1 = rootView.findViewById(id);
            if (gardenName1 == null) {
                missingId = "gardenName1";
                break missingId;
            }

            id = R.id.garden_name2;
            TextView gardenName2 = rootView.findViewById(id);
            if (gardenName2 == null) {
                missingId = "gardenName2";
                break missingId;
            }

            id = R.id.garden_name3;
            TextView gardenName3 = rootView.findViewById(id);
            if (gardenName3 == null) {
                missingId = "gardenName3";
                break missingId;
            }

            id = R.id.linechart_tv;
            TextView lineChartText = rootView.findViewById(id);
            if (lineChartText == null) {
                missingId = "linechartTv";
                break missingId;
            }

            id = R.id.ll_xAxisLabel;
            LinearLayout xAxisLabelLayout = rootView.findViewById(id);
            if (xAxisLabelLayout == null) {
                missingId = "llXAxisLabel";
                break missingId;
            }

            id = R.id.num_tv;
            TextView numText = rootView.findViewById(id);
            if (numText == null) {
                missingId = "numTv";
                break missingId;
            }

            id = R.id.rl_top_title;
            RelativeLayout topTitleLayout = rootView.findViewById(id);
            if (topTitleLayout == null) {
                missingId = "rlTopTitle";
                break missingId;
            }

            id = R.id.tv_allhouse;
            TextView allHouseText = rootView.findViewById(id);
            if (allHouseText == null) {
                missingId = "tvAllhouse";
                break missingId;
            }

            id = R.id.tv_chart_unit;
            TextView chartUnitText = rootView.findViewById(id);
            if (chartUnitText == null) {
                missingId = "tvChartUnit";
                break missingId;
            }

            id = R.id.tv_history;
            TextView historyText = rootView.findViewById(id);
            if (historyText == null) {
                missingId = "tvHistory";
                break missingId;
            }

            id = R.id.view_divideline_top;
            View dividerTopView = rootView.findViewById(id);
            if (dividerTopView == null) {
                missingId = "viewDividelineTop";
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout, after all
            // thirteen lookups have succeeded.
            return new IncludePriceTrendsBinding((LinearLayout) rootView, barChart,
                    combinedBarchartLayout, gardenName1, gardenName2, gardenName3, lineChartText,
                    xAxisLabelLayout, numText, topTitleLayout, allHouseText, chartUnitText,
                    historyText, dividerTopView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
