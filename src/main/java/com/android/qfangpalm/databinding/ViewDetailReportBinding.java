/*
 * Binds the view_detail_report layout, a ConstraintLayout root with one ImageView and two
 * TextViews. The three views are resolved once in bind, which both inflate methods call after
 * inflating with attach disabled, and are then exposed as final public fields. getRoot returns the
 * same root that was passed to bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ViewDetailReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDetailReport;

  @NonNull
  public final TextView tvReportDesc;

  private ViewDetailReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDetailReport,
      @NonNull TextView tvReportDesc) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDetailReport = tvDetailReport;
    this.tvReportDesc = tvReportDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root even when a parent is given; the
    // parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailReportBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "imageView6";
      ImageView imageView = rootView.findViewById(R.id.imageView6);
      if (imageView == null) {
        break missingId;
      }

      missingId = "tvDetailReport";
      TextView tvDetailReport = rootView.findViewById(R.id.tv_detail_report);
      if (tvDetailReport == null) {
        break missingId;
      }

      missingId = "tvReportDesc";
      TextView tvReportDesc = rootView.findViewById(R.id.tv_report_desc);
      if (tvReportDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ViewDetailReportBinding((ConstraintLayout) rootView, imageView, tvDetailReport,
          tvReportDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
