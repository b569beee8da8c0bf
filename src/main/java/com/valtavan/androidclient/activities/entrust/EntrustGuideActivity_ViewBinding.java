/*
 * Wires EntrustGuideActivity's scroll view, title bar and two tappable views from a root view, and
 * routes both taps to submitClick, which tells them apart by the View it receives. The
 * one-argument constructor searches the window's decor view, so it works only after
 * setContentView. After unbind the target's bound fields are null and its listeners are removed.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.user.map.R;

/**
 * Binds EntrustGuideActivity's views and its click handler submitClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class EntrustGuideActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private EntrustGuideActivity target;
  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewIvBack;
  private View viewTvContact;

  @UiThread
  public EntrustGuideActivity_ViewBinding(EntrustGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustGuideActivity_ViewBinding(final EntrustGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout without these ids fails at bind time rather than later.
    target.qfScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'qfScrollView'", QFScrollView.class);
    target.rlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'submitClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'submitClick'");
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustGuideActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qfScrollView = null;
    target.rlTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
  }
}
