/*
 * Connects BespeakActivity.etRemark to the tv_remark view when ButterKnife.bind runs, and unbind
 * clears that reference; calling unbind a second time throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class BespeakActivity_ViewBinding implements Unbinder {
  private BespeakActivity target;

  @UiThread
  public BespeakActivity_ViewBinding(BespeakActivity target, View source) {
    this.target = target;

    target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BespeakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
  }
}
