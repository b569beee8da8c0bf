/*
 * Binds the view's list and button fields to the inflated layout and sends both button clicks to
 * submitClick through debouncing listeners. unbind undoes this once: it nulls the fields, detaches
 * both click listeners, and throws if it is called again.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class MultipleThreeListCacheView_ViewBinding implements Unbinder {
  private MultipleThreeListCacheView target;

  private View clearSelectView;

  private View filterCommitView;

  @UiThread
  public MultipleThreeListCacheView_ViewBinding(MultipleThreeListCacheView target) {
    // The view itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public MultipleThreeListCacheView_ViewBinding(final MultipleThreeListCacheView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that failure.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field \'lvLeft\'", ListView.class);
    target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field \'lvMiddle\'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field \'lvRight\'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_select, "field \'btnClearSelect\' and method \'submitClick\'");
    target.btnClearSelect = Utils.castView(view, R.id.btn_clear_select, "field \'btnClearSelect\'", Button.class);
    // Kept so unbind can detach the click listener.
    clearSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_commit, "field \'btnFilterCommit\' and method \'submitClick\'");
    target.btnFilterCommit = Utils.castView(view, R.id.btn_filter_commit, "field \'btnFilterCommit\'", Button.class);
    filterCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleThreeListCacheView target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeft = null;
    target.lvMiddle = null;
    target.lvRight = null;
    target.btnClearSelect = null;
    target.btnFilterCommit = null;

    clearSelectView.setOnClickListener(null);
    clearSelectView = null;
    filterCommitView.setOnClickListener(null);
    filterCommitView = null;
  }
}
