/*
 * Fills the four bound fields of a DetailHistoryView from a source hierarchy and clears them on
 * unbind. The one-argument constructor uses the view itself as the source.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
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
    // The cast requires the layout's mListView to be a MyListView, or binding fails.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    // bottomDivider is only checked for presence.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHistoryView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards these fields are null, so addTransactionData would hit an exception and report it
    // instead of filling the section.
    target.rgType = null;
    target.transactionTitle = null;
    target.mListView = null;
    target.bottomDivider = null;
  }
}
