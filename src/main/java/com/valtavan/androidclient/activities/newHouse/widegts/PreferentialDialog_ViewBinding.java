/*
 * Connects a PreferentialDialog's five views to its fields and sends taps on the close icon to
 * submitOnclick. Views are found under the dialog window's decor view. unbind() nulls the fields
 * and removes the click listener, and it may run only once.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class PreferentialDialog_ViewBinding implements Unbinder {
  private PreferentialDialog target;

  private View ivCloseView;

  @UiThread
  public PreferentialDialog_ViewBinding(PreferentialDialog target) {
    // Uses the decor view as root, so the dialog's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialDialog_ViewBinding(final PreferentialDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A single lookup serves both the field and the click method, and its error text names both,
    // so a missing iv_close points at either use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'submitOnclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The view is kept so unbind can detach the listener; the field on the target is nulled before
    // that.
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on close calls submitOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnclick(v);
      }
    });
    target.tvPreferentialTitle = Utils.findRequiredViewAsType(source, R.id.tv_preferential_title, "field 'tvPreferentialTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivClose = null;
    target.tvPreferentialTitle = null;
    target.tvContent = null;
    target.llCommit = null;

    // Removing the listener stops the view's listener from keeping a reference to the target after
    // unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
