/*
 * Holds typed references to the views of the activity_history1 layout. The types include app
 * widgets, such as CollectTypeView, SwipeRefreshView and ValtavanFrameLayout, and
 * SwipeMenuRecyclerView from the com.tubb.smrv library. The inflate overloads create the tree and
 * hand it to bind. bind looks up each id in order, casts it and either builds the immutable
 * binding or throws naming the first missing view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class ActivityHistory1Binding implements ViewBinding {
  /**
   * bind casts the top view to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectTypeView collectTypeView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  /**
   * Typed as the library's SwipeMenuRecyclerView, so the layout must declare that class, or a
   * subclass, under rv_result, or the cast in bind fails.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvResult;

  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Reached only from bind, after each argument was checked for null, in the same order as the
   * lookups.
   */
  private ActivityHistory1Binding(@NonNull LinearLayout rootView,
      @NonNull CollectTypeView collectTypeView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivBack, @NonNull ValtavanFrameLayout qfangframelayout,
      @NonNull SwipeMenuRecyclerView rvResult, @NonNull SwipeRefreshView swiperefreshlayout,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.collectTypeView = collectTypeView;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.qfangframelayout = qfangframelayout;
    this.rvResult = rvResult;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only through the addView below. A true flag there
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistory1Binding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A null lookup breaks to the throw after this block, carrying the name assigned just before
    // it.
    missingId: {
      missingId = "collectTypeView";
      // The id is collect_type_View with a capital V. Resource names are case-sensitive, so the
      // layout must use that exact spelling.
      CollectTypeView collectTypeView = (CollectTypeView) rootView.findViewById(R.id.collect_type_View);
      if (collectTypeView == null) {
        break missingId;
      }

      missingId = "flTop";
      FrameLayout flTop = (FrameLayout) rootView.findViewById(R.id.fl_top);
      if (flTop == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      // The cast requires a ValtavanFrameLayout, or a subclass, under this id; another type throws
      // ClassCastException instead of the missing-view exception.
      ValtavanFrameLayout qfangframelayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingId;
      }

      missingId = "rvResult";
      SwipeMenuRecyclerView rvResult = (SwipeMenuRecyclerView) rootView.findViewById(R.id.rv_result);
      if (rvResult == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = (SwipeRefreshView) rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      missingId = "tvTypeTitle";
      TextView tvTypeTitle = (TextView) rootView.findViewById(R.id.tv_type_title);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup succeeded, so a wrong root type surfaces
      // here as ClassCastException.
      return new ActivityHistory1Binding((LinearLayout) rootView, collectTypeView, flTop, ivBack,
          qfangframelayout, rvResult, swiperefreshlayout, tvTypeTitle);
    }
    // For example, if fl_top is absent while collect_type_View exists, the message ends in
    // "flTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
