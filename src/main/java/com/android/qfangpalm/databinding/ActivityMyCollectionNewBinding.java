/*
 * Inflates or takes the collection list screen's view tree, finds its type selector, top bar
 * parts, list, refresh view and frame by resource ID, and keeps them in final fields. The
 * not-login area is an included layout, so instead of a raw view it is wrapped in
 * LayoutNotLoginTipBinding and exposed as that nested binding. Both inflate overloads end in bind,
 * which checks the nine IDs in a fixed order and throws at the first missing one. getRoot returns
 * the outer LinearLayout.
 */
package com.android.qfangpalm.databinding;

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

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class ActivityMyCollectionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectTypeView collectTypeView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the included not-login area, created in bind from the view found under
   * R.id.not_login.
   */
  @NonNull
  public final LayoutNotLoginTipBinding notLogin;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  @NonNull
  public final SwipeMenuRecyclerView rvResult;

  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Declared as plain View, so callers get no narrower type for it.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityMyCollectionNewBinding(@NonNull LinearLayout rootView,
      @NonNull CollectTypeView collectTypeView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivBack, @NonNull LayoutNotLoginTipBinding notLogin,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull SwipeMenuRecyclerView rvResult,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TextView tvTypeTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.collectTypeView = collectTypeView;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.notLogin = notLogin;
    this.qfangframelayout = qfangframelayout;
    this.rvResult = rvResult;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvTypeTitle = tvTypeTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, if
    // requested, follows separately.
    View root = inflater.inflate(R.layout.activity_my_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, and the first null ends them, so one run reports at most one
      // missing view.
      id = R.id.collect_type_View;
      CollectTypeView collectTypeView = rootView.findViewById(id);
      if (collectTypeView == null) {
        missingId = "collectTypeView";
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        missingId = "flTop";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.not_login;
      // Found as a plain View because its children are resolved by the nested binding, not here.
      View notLogin = rootView.findViewById(id);
      if (notLogin == null) {
        missingId = "notLogin";
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // directly, skipping the remaining lookups.
      LayoutNotLoginTipBinding binding_notLogin = LayoutNotLoginTipBinding.bind(notLogin);

      id = R.id.qfangframelayout;
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(id);
      if (qfangframelayout == null) {
        missingId = "qfangframelayout";
        break missingId;
      }

      id = R.id.rv_result;
      SwipeMenuRecyclerView rvResult = rootView.findViewById(id);
      if (rvResult == null) {
        missingId = "rvResult";
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        missingId = "swiperefreshlayout";
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        missingId = "tvTypeTitle";
        break missingId;
      }

      id = R.id.view_top;
      // Only presence is checked; any view class with this ID is accepted.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        missingId = "viewTop";
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityMyCollectionNewBinding((LinearLayout) rootView, collectTypeView, flTop,
          ivBack, binding_notLogin, qfangframelayout, rvResult, swiperefreshlayout, tvTypeTitle,
          viewTop);
    }
    // missingId is set on every path that reaches here, e.g. "Missing required view with ID:
    // rvResult" when the list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
