/*
 * Binds three views of NewHouseHomeGuideView by id and forwards taps on the more button to its
 * onBtnclick through a debouncing listener. unbind reverses this, clearing the fields and the
 * listener, and may be called only once.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class NewHouseHomeGuideView_ViewBinding implements Unbinder {
  private NewHouseHomeGuideView target;

  private View view7f0900b1;

  @UiThread
  public NewHouseHomeGuideView_ViewBinding(NewHouseHomeGuideView target) {
    // The view is its own lookup root, so its layout must already be inflated into it when binding
    // runs.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeGuideView_ViewBinding(final NewHouseHomeGuideView target, View source) {
    this.target = target;

    View view;
    target.tvSecHomeChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", MyListView.class);
    // Looked up as a plain view first so the same reference can be cast into the field and also
    // keep the listener for unbind.
    view = Utils.findRequiredView(source, R.id.btn_guide_more, "field 'btnGuideMore' and method 'onBtnclick'");
    target.btnGuideMore = Utils.castView(view, R.id.btn_guide_more, "field 'btnGuideMore'", Button.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeGuideView target = this.target;
    // Guards against a second unbind, which would otherwise write nulls into an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecHomeChoiceTitle = null;
    target.lvListview = null;
    target.btnGuideMore = null;

    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
