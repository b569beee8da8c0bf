/*
 * Binds the grid, title, container and button of a NewHouseHomeHotView by id. Clicks on the button
 * are routed to the view's onBtnclick through a debouncing listener. The button is also kept in a
 * field of this class so that unbind can detach the listener after nulling the target's fields.
 * Unbind works once; a second call throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.FixedGridView;

public class NewHouseHomeHotView_ViewBinding implements Unbinder {
  private NewHouseHomeHotView target;

  /**
   * This is held for unbind, because target's own button field is nulled before the listener is
   * removed.
   */
  private View btnGroupbuyGoView;

  @UiThread
  public NewHouseHomeHotView_ViewBinding(NewHouseHomeHotView target) {
    this(target, target);
  }

  @UiThread
  public NewHouseHomeHotView_ViewBinding(final NewHouseHomeHotView target, View source) {
    this.target = target;

    View view;
    target.fixedGridView = Utils.findRequiredViewAsType(source, R.id.gv_sec_home_choice, "field 'fixedGridView'", FixedGridView.class);
    target.tvSecHomeChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
    target.llSecHomeChoice = Utils.findRequiredViewAsType(source, R.id.ll_sec_home_choice, "field 'llSecHomeChoice'", LinearLayout.class);
    // The button is found as a plain View so that one reference can be cast for the field and can
    // also receive the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_groupbuy_go, "field 'btnGroupbuyGo' and method 'onBtnclick'");
    target.btnGroupbuyGo = Utils.castView(view, R.id.btn_groupbuy_go, "field 'btnGroupbuyGo'", Button.class);
    btnGroupbuyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view through lets onBtnclick receive the same View argument as a
        // normal click listener would.
        target.onBtnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeHotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedGridView = null;
    target.tvSecHomeChoiceTitle = null;
    target.llSecHomeChoice = null;
    target.btnGroupbuyGo = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to target.
    btnGroupbuyGoView.setOnClickListener(null);
    btnGroupbuyGoView = null;
  }
}
