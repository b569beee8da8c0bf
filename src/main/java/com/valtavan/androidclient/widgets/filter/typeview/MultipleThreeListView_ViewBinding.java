/*
 * Links MultipleThreeListView's fields to views in its layout by id and sends clicks on the clear
 * and commit buttons to its submitClick method through ButterKnife. Binding happens once in the
 * constructor, and unbind undoes it and can succeed only once.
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

public class MultipleThreeListView_ViewBinding implements Unbinder {
  private MultipleThreeListView target;

  private View view2131361946;

  private View view2131361957;

  @UiThread
  public MultipleThreeListView_ViewBinding(MultipleThreeListView target) {
    this(target, target);
  }

  @UiThread
  public MultipleThreeListView_ViewBinding(final MultipleThreeListView target, View source) {
    this.target = target;

    View view;
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_select, "field 'btnClearSelect' and method 'submitClick'");
    target.btnClearSelect = Utils.castView(view, R.id.btn_clear_select, "field 'btnClearSelect'", Button.class);
    // The button is kept so that unbind can remove its listener.
    view2131361946 = view;
    // DebouncingOnClickListener ignores repeat clicks that fire in quick succession, then passes
    // the clicked view on to submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_commit, "field 'btnFilterCommit' and method 'submitClick'");
    target.btnFilterCommit = Utils.castView(view, R.id.btn_filter_commit, "field 'btnFilterCommit'", Button.class);
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; the first call nulls every bound field and detaches both click
    // listeners so the buttons no longer reach the target.
    MultipleThreeListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
    target.btnClearSelect = null;
    target.btnFilterCommit = null;

    view2131361946.setOnClickListener(null);
    view2131361946 = null;
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
  }
}
