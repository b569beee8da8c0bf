/*
 * Binds the activity_my_entrust layout to typed fields so callers can reach its nine child views
 * without lookups of their own. Both inflate methods end in bind. A caller that already holds an
 * inflated root can call bind directly. bind looks each child up by id in a fixed order and throws
 * at the first one absent. Otherwise it builds the binding through the private constructor, so any
 * instance holds a non-null reference for every field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Every field is final and the constructor is private, so bind is the only way to obtain an
 * instance.
 */
public final class ActivityMyEntrustBinding implements ViewBinding {
  /**
   * The inflated top view itself, returned by getRoot; bind casts it to RelativeLayout, so a root
   * of another type throws ClassCastException once all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEntrustRent;

  @NonNull
  public final Button btnEntrustSale;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout layoutEntrust;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final ValtavanFrameLayout qfFrame;

  @NonNull
  public final RecyclerView recyclerviewEntrust;

  @NonNull
  public final SwipeRefreshView swipeLayout;

  @NonNull
  public final TextView tvPhone;

  private ActivityMyEntrustBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEntrustRent, @NonNull Button btnEntrustSale,
      @NonNull CommonToolBar commonToolbar, @NonNull LinearLayout layoutEntrust,
      @NonNull LinearLayout layoutTip, @NonNull ValtavanFrameLayout qfFrame,
      @NonNull RecyclerView recyclerviewEntrust, @NonNull SwipeRefreshView swipeLayout,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnEntrustRent = btnEntrustRent;
    this.btnEntrustSale = btnEntrustSale;
    this.commonToolbar = commonToolbar;
    this.layoutEntrust = layoutEntrust;
    this.layoutTip = layoutTip;
    this.qfFrame = qfFrame;
    this.recyclerviewEntrust = recyclerviewEntrust;
    this.swipeLayout = swipeLayout;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_my_entrust, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEntrustBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_entrust_rent;
      Button btnEntrustRent = rootView.findViewById(id);
      if (btnEntrustRent == null) {
        missingId = "btnEntrustRent";
        break missingId;
      }

      id = R.id.btn_entrust_sale;
      Button btnEntrustSale = rootView.findViewById(id);
      if (btnEntrustSale == null) {
        missingId = "btnEntrustSale";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.layout_entrust;
      LinearLayout layoutEntrust = rootView.findViewById(id);
      if (layoutEntrust == null) {
        missingId = "layoutEntrust";
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        missingId = "layoutTip";
        break missingId;
      }

      id = R.id.qf_frame;
      ValtavanFrameLayout qfFrame = rootView.findViewById(id);
      if (qfFrame == null) {
        missingId = "qfFrame";
        break missingId;
      }

      id = R.id.recyclerview_entrust;
      RecyclerView recyclerviewEntrust = rootView.findViewById(id);
      if (recyclerviewEntrust == null) {
        missingId = "recyclerviewEntrust";
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshView swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        missingId = "swipeLayout";
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        missingId = "tvPhone";
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the two Button and two
      // LinearLayout arguments share a type, so swapping either pair still compiles but binds the
      // wrong view.
      return new ActivityMyEntrustBinding((RelativeLayout) rootView, btnEntrustRent,
          btnEntrustSale, commonToolbar, layoutEntrust, layoutTip, qfFrame, recyclerviewEntrust,
          swipeLayout, tvPhone);
    }
    // Reached only through a break, so missingId is always set; for example, a layout without
    // tv_phone passes the other eight lookups and then fails with a message ending in tvPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
