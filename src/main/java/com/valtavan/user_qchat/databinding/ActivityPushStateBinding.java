/*
 * Connects the push-state screen's layout, activity_push_state, to typed fields: inflate builds
 * the tree and bind fetches the toolbar, an included notification-tip layout wrapped in its own
 * binding, a frame layout, an inner LinearLayout, a list and a refresh view. The binding is
 * constructed only after all lookups pass; the first missing ID ends bind with a
 * NullPointerException naming that field.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user_qchat.R;

public final class ActivityPushStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LayoutOpenNotificationTipBinding includeOpenTip;

  @NonNull
  public final ValtavanFrameLayout qfFramelayout;

  /**
   * Found by the ID rootView; the field takes a 2 suffix because rootView already names the layout
   * root. findViewById also checks the view it is called on, so if the root carries that ID, both
   * fields hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView2;

  @NonNull
  public final RecyclerView rvHouseState;

  @NonNull
  public final SwipeRefreshView swipeLayout;

  private ActivityPushStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar,
      @NonNull LayoutOpenNotificationTipBinding includeOpenTip,
      @NonNull ValtavanFrameLayout qfFramelayout, @NonNull LinearLayout rootView2,
      @NonNull RecyclerView rvHouseState, @NonNull SwipeRefreshView swipeLayout) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.includeOpenTip = includeOpenTip;
    this.qfFramelayout = qfFramelayout;
    this.rootView2 = rootView2;
    this.rvHouseState = rvHouseState;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself even when a parent is
    // given. addView then attaches it on request, and throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_push_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushStateBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "includeOpenTip";
      View includeOpenTip = rootView.findViewById(R.id.include_open_tip);
      if (includeOpenTip == null) {
        break missingId;
      }
      // Any view missing inside the included tip layout fails in this nested bind, with that
      // layout's field name, before the remaining IDs here are looked up.
      LayoutOpenNotificationTipBinding binding_includeOpenTip = LayoutOpenNotificationTipBinding.bind(includeOpenTip);

      missingId = "qfFramelayout";
      ValtavanFrameLayout qfFramelayout = rootView.findViewById(R.id.qf_framelayout);
      if (qfFramelayout == null) {
        break missingId;
      }

      // The message uses "rootView" here, matching the resource ID rather than the rootView2
      // field.
      missingId = "rootView";
      LinearLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "rvHouseState";
      RecyclerView rvHouseState = rootView.findViewById(R.id.rv_house_state);
      if (rvHouseState == null) {
        break missingId;
      }

      missingId = "swipeLayout";
      SwipeRefreshView swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ActivityPushStateBinding((LinearLayout) rootView, commonToolbar,
          binding_includeOpenTip, qfFramelayout, rootView2, rvHouseState, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
