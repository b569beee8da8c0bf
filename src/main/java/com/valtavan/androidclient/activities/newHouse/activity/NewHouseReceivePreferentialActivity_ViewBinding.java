/*
 * Looks up the four views that the activity declares with @BindView and assigns them to its
 * fields. It fails at once if a required id is missing or has the wrong type. unbind sets the
 * fields back to null and may run only once.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class NewHouseReceivePreferentialActivity_ViewBinding implements Unbinder {
  private NewHouseReceivePreferentialActivity target;

  @UiThread
  public NewHouseReceivePreferentialActivity_ViewBinding(NewHouseReceivePreferentialActivity target) {
    // The window's decor view is used as the search root, so this constructor only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseReceivePreferentialActivity_ViewBinding(NewHouseReceivePreferentialActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and names the field in its message.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseReceivePreferentialActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnConfirm = null;
  }
}
