/*
 * Connects DetailHistoryView's widget fields to views found under a source view, and clears those
 * fields again on unbind. The one-argument constructor uses the target itself as the source. Each
 * lookup throws if the view is missing or has the wrong type, and the message names the field.
 */
package com.valtavan.baselibrary.widget.history;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class DetailHistoryView_ViewBinding implements Unbinder {
  private DetailHistoryView target;

  @UiThread
  public DetailHistoryView_ViewBinding(DetailHistoryView target) {
    this(target, target);
  }

  @UiThread
  public DetailHistoryView_ViewBinding(DetailHistoryView target, View source) {
    this.target = target;

    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.transactionTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'transactionTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHistoryView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.transactionTitle = null;
    target.mListView = null;
    target.bottomDivider = null;
  }
}
