/*
 * Binds HistoryFragment's annotated fields to views found in the inflated layout, routes clicks on
 * the back icon and the type title to personInfoClick, and releases both of these in unbind.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.content.Context;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View ivBackView;
  private View tvTypeTitleView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws, using the quoted field and method
    // names in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'personInfoClick'");
    target.ivBack = view;
    ivBackView = view;
    // The debouncing listener drops extra taps until the pending one is handled, so a double tap
    // on back or the title runs personInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle' and method 'personInfoClick'");
    // castView checks that the found view really is a TextView before the field is assigned.
    target.tvTypeTitle = Utils.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    tvTypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    target.ivNotLogin = Utils.findRequiredViewAsType(source, R.id.iv_not_login, "field 'ivNotLogin'", ImageView.class);
    target.tvNotLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_not_login_title, "field 'tvNotLoginTitle'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.notLogin = Utils.findRequiredView(source, R.id.not_login, "field 'notLogin'");
    target.collectTypeView = Utils.findRequiredViewAsType(source, R.id.collect_type_View, "field 'collectTypeView'", CollectTypeView.class);
    Context context = source.getContext();
    // The drawables are loaded directly from the context and are not cleared in unbind.
    target.arrowDown = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_down_of_collect);
    target.arrowUp = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_up_of_collect);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTypeTitle = null;
    target.ivNotLogin = null;
    target.tvNotLoginTitle = null;
    target.btnLogin = null;
    target.rvResult = null;
    target.swipeRefreshLayout = null;
    target.valtavanFrameLayout = null;
    target.notLogin = null;
    target.collectTypeView = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTypeTitleView.setOnClickListener(null);
    tvTypeTitleView = null;
  }
}
