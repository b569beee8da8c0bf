/*
 * Looks up the contact screen's text view, list and close icon by id and assigns them to the
 * activity's fields; a view that is missing or of the wrong type makes the lookup throw. unbind
 * clears these fields and may run only once.
 */
package com.valtavan.user.broker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.broker.R;

public class BrokerDialogActivity_ViewBinding implements Unbinder {
  private BrokerDialogActivity target;

  @UiThread
  public BrokerDialogActivity_ViewBinding(BrokerDialogActivity target) {
    // The decor view is the lookup root, so setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerDialogActivity_ViewBinding(BrokerDialogActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lv_contact_agent = Utils.findRequiredViewAsType(source, R.id.lv_contact_agent, "field 'lv_contact_agent'", ListView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerDialogActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_content = null;
    target.lv_contact_agent = null;
    target.iv_close = null;
  }
}
