/*
 * Gives typed access to the views of the layout_property_detail_evaluate layout: a GridView, an
 * ImageButton, a DetailChartLineView and a TextView under a LinearLayout root. inflate builds the
 * tree and bind resolves the four children by id before the constructor stores them.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;

public final class LayoutPropertyDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView quickFindGrid;

  @NonNull
  public final ImageButton warnTips;

  @NonNull
  public final DetailChartLineView chartLine;

  @NonNull
  public final TextView title;

  private LayoutPropertyDetailEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull GridView quickFindGrid, @NonNull ImageButton warnTips,
      @NonNull DetailChartLineView chartLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.quickFindGrid = quickFindGrid;
    this.warnTips = warnTips;
    this.chartLine = chartLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropertyDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params during inflation, so the root's
    // layout attributes from the XML take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_property_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropertyDetailEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
      missingId = "gvQuickFind";
      GridView quickFindGrid = rootView.findViewById(R.id.gv_quick_find);
      if (quickFindGrid == null) {
        break missingView;
      }

      missingId = "ivWarnTips";
      ImageButton warnTips = rootView.findViewById(R.id.iv_warn_tips);
      if (warnTips == null) {
        break missingView;
      }

      missingId = "linchart";
      // The view with id linchart must be a DetailChartLineView; it is cast like the other
      // lookups.
      DetailChartLineView chartLine = rootView.findViewById(R.id.linchart);
      if (chartLine == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingView;
      }

      return new LayoutPropertyDetailEvaluateBinding((LinearLayout) rootView, quickFindGrid,
          warnTips, chartLine, title);
    }
    // If gv_quick_find and iv_warn_tips resolve but linchart does not, the message ends in
    // "linchart" and tv_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
