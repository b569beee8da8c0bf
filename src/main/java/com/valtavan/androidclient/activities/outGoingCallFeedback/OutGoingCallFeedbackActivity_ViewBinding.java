/*
 * Looks up the feedback activity's views in the given root view and stores them in the activity's
 * fields. It also sends clicks on the commit button and on the country-number row to the
 * activity's onBtnclick. Every lookup is required, so a layout without one of these ids makes
 * construction throw. unbind clears those fields and detaches both click listeners, and it may run
 * only once, because a second call throws.
 */
package com.valtavan.androidclient.activities.outGoingCallFeedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OutGoingCallFeedbackActivity_ViewBinding implements Unbinder {
  private OutGoingCallFeedbackActivity target;

  private View viewBtnCommit;

  private View viewCountryNumber;

  @UiThread
  public OutGoingCallFeedbackActivity_ViewBinding(OutGoingCallFeedbackActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutGoingCallFeedbackActivity_ViewBinding(final OutGoingCallFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.flowContent = Utils.findRequiredViewAsType(source, R.id.flow_content, "field 'flowContent'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onBtnclick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // A debounced listener is used, so rapid repeated taps are collapsed before they reach
    // onBtnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnclick(v);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.llPhone = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    // The country-number row shares onBtnclick with the commit button, so the handler has to tell
    // the two apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_country_number, "field 'countryNumberView' and method 'onBtnclick'");
    target.countryNumberView = view;
    viewCountryNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutGoingCallFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowContent = null;
    target.btnCommit = null;
    target.etNumber = null;
    target.commonToolBar = null;
    target.llPhone = null;
    target.countryNumberView = null;

    // Listeners are removed through the kept view references rather than the activity fields
    // nulled above, so the views stop holding callbacks into the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewCountryNumber.setOnClickListener(null);
    viewCountryNumber = null;
  }
}
