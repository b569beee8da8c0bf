/*
 * Connects a BrokerDetailActivity's views to its fields by resource id, sends clicks on its two
 * contact text views to the activity, and undoes all of this on unbind. The two-argument
 * constructor finds each required view under the given root and stores it on the target; a view
 * that is missing or of the wrong type makes the lookup throw. tv_qchat and tv_phone get
 * debouncing listeners that call target.onClick. unbind may run only once: it nulls the target's
 * fields, detaches both listeners, and throws on a second call.
 */
package com.valtavan.user.broker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.broker.R;

public class BrokerDetailActivity_ViewBinding implements Unbinder {
  private BrokerDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on tv_qchat.
   */
  private View tvQchatView;

  /**
   * tv_phone is looked up for its click only and is never stored on the target, so this is
   * unbind's only way to reach it and clear its listener.
   */
  private View tvPhoneView;

  @UiThread
  public BrokerDetailActivity_ViewBinding(BrokerDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerDetailActivity_ViewBinding(final BrokerDetailActivity target, View source) {
    this.target = target;

    target.activity_agent_detail = Utils.findRequiredView(source, R.id.activity_agent_detail, "field 'activity_agent_detail'");
    target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_qframe, "field 'qf_frame'", ValtavanFrameLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both users
    // of the view.
    view = Utils.findRequiredView(source, R.id.tv_qchat, "field 'tv_qchat' and method 'onClick'");
    target.tv_qchat = Utils.castView(view, R.id.tv_qchat, "field 'tv_qchat'", TextView.class);
    tvQchatView = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is passed on, so the
    // single onClick can tell tv_qchat from tv_phone by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollview = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.llayout_phone_qchat = Utils.findRequiredView(source, R.id.llayout_phone_qchat, "field 'llayout_phone_qchat'");
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.lllayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'lllayoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerDetailActivity target = this.target;
    // Makes unbind single-use: target is cleared just below, so a second call fails here instead
    // of touching fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.activity_agent_detail = null;
    target.qf_frame = null;
    target.tv_qchat = null;
    target.scrollview = null;
    target.llayout_phone_qchat = null;
    target.common_toolbar = null;
    target.lllayoutContainer = null;

    // Both listeners are removed so the views stop holding callbacks that reference the activity.
    tvQchatView.setOnClickListener(null);
    tvQchatView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
