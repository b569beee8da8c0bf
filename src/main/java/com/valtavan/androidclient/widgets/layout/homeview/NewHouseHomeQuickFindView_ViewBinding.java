/*
 * Looks up the five views of NewHouseHomeQuickFindView under the view itself and stores them in
 * its fields. No click listeners are attached here, because that view handles taps through the
 * grid's item listener. unbind clears the fields and fails if called a second time.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.FixedGridView;

public class NewHouseHomeQuickFindView_ViewBinding implements Unbinder {
  private NewHouseHomeQuickFindView target;

  @UiThread
  public NewHouseHomeQuickFindView_ViewBinding(NewHouseHomeQuickFindView target) {
    // The view is its own root, so its layout must be inflated before binding.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeQuickFindView_ViewBinding(NewHouseHomeQuickFindView target, View source) {
    this.target = target;

    target.fixedGridView = Utils.findRequiredViewAsType(source, R.id.gv_sec_home_choice, "field 'fixedGridView'", FixedGridView.class);
    target.tvSecHomeChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
    target.llSecHomeChoice = Utils.findRequiredViewAsType(source, R.id.ll_sec_home_choice, "field 'llSecHomeChoice'", LinearLayout.class);
    // divideLine is kept as a plain View, so no cast is needed.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.btnGroupbuyGo = Utils.findRequiredViewAsType(source, R.id.btn_groupbuy_go, "field 'btnGroupbuyGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeQuickFindView target = this.target;
    // Clearing target first makes any later unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedGridView = null;
    target.tvSecHomeChoiceTitle = null;
    target.llSecHomeChoice = null;
    target.divideLine = null;
    target.btnGroupbuyGo = null;
  }
}
