/*
 * Binds LookRecordView's three fields to views found by id in a source view. Binding fails if any
 * id is missing or has the wrong type, and unbind clears the fields again.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class LookRecordView_ViewBinding implements Unbinder {
  private LookRecordView target;

  @UiThread
  public LookRecordView_ViewBinding(LookRecordView target) {
    // Uses the view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public LookRecordView_ViewBinding(LookRecordView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", MyListView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookRecordView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.lvListview = null;
    target.btnMore = null;
  }
}
