/*
 * Connects each view field of MyEntrustListActivity to its view in the layout and clears the
 * fields again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each of the nine lookups throws if the id is missing
 * or the view has another type. unbind nulls the same fields and works only once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class MyEntrustListActivity_ViewBinding implements Unbinder {
  private MyEntrustListActivity target;

  @UiThread
  public MyEntrustListActivity_ViewBinding(MyEntrustListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntrustListActivity_ViewBinding(MyEntrustListActivity target, View source) {
    this.target = target;

    target.btnEntrustSale = Utils.findRequiredViewAsType(source, R.id.btn_entrust_sale, "field 'btnEntrustSale'", Button.class);
    target.btnEntrustRent = Utils.findRequiredViewAsType(source, R.id.btn_entrust_rent, "field 'btnEntrustRent'", Button.class);
    // The toolbar, phone text and swipe layout ids come from the com.valtavan.user.map R class,
    // and the others come from com.android.qfangpalm.R.
    target.commonToolbar = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.recyclerview_entrust = Utils.findRequiredViewAsType(source, R.id.recyclerview_entrust, "field 'recyclerview_entrust'", RecyclerView.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.layout_entrust = Utils.findRequiredViewAsType(source, R.id.layout_entrust, "field 'layout_entrust'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntrustListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.btnEntrustSale = null;
    target.btnEntrustRent = null;
    target.commonToolbar = null;
    target.valtavanFrameLayout = null;
    target.recyclerview_entrust = null;
    target.layout_tip = null;
    target.tv_phone = null;
    target.layout_entrust = null;
    target.swipeLayout = null;
  }
}
