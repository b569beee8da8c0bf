/*
 * Links MultipulListView's list and button fields to views in its layout by id and sends clicks on
 * the submit and clear buttons to btnOnclick through ButterKnife; unbind reverses this and can
 * succeed only once.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class MultipulListView_ViewBinding implements Unbinder {
  private MultipulListView target;

  private View view2131361945;

  private View view2131361985;

  @UiThread
  public MultipulListView_ViewBinding(MultipulListView target) {
    // Looks up child views under the target view itself.
    this(target, target);
  }

  @UiThread
  public MultipulListView_ViewBinding(final MultipulListView target, View source) {
    this.target = target;

    View view;
    // Binding stops with an exception if an id is missing or its view has the wrong type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnOnclick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Kept so that unbind can detach this listener.
    view2131361945 = view;
    // Repeat clicks that fire in quick succession are dropped before btnOnclick, which tells the
    // two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'btnOnclick'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; the first call clears the bound fields and both click listeners.
    MultipulListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.btnSubmit = null;
    target.btnClear = null;

    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131361985.setOnClickListener(null);
    view2131361985 = null;
  }
}
