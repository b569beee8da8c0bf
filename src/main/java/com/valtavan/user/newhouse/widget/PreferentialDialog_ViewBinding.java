/*
 * Connects PreferentialDialog's five @BindView fields to views in the dialog, and routes clicks on
 * iv_close to submitOnclick. unbind reverses both steps. The one-argument constructor searches the
 * dialog window's decor view, so it needs the content view to be set first.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;

public class PreferentialDialog_ViewBinding implements Unbinder {
  private PreferentialDialog target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewIvClose;

  @UiThread
  public PreferentialDialog_ViewBinding(PreferentialDialog target) {
    // getWindow().getDecorView() is the search root, which is why PreferentialDialog calls
    // ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialDialog_ViewBinding(final PreferentialDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the ivClose field and the click wiring, so a missing iv_close fails
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'submitOnclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, before it reaches
    // submitOnclick.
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

  /**
   * Calling unbind twice throws IllegalStateException. After the first call the fields are null
   * and the close icon no longer responds.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreferentialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivClose = null;
    target.tvPreferentialTitle = null;
    target.tvContent = null;
    target.llCommit = null;

    // The listener is removed as well as the field, so the close view keeps no callback into the
    // dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
