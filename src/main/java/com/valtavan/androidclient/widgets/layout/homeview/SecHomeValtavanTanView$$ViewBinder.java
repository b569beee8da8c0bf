/*
 * Looks up the title, image and button of SecHomeValtavanTanView in one pass when InnerUnbinder is
 * constructed through bind, and keeps references to the two clickable views. unbind clears the
 * target's fields, detaches both click listeners and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;

/**
 * Binds three SecHomeValtavanTanView fields and routes clicks on the image and the button to
 * btnOnclick.
 */
public class SecHomeValtavanTanView$$ViewBinder<T extends SecHomeValtavanTanView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecHomeValtavanTanView> implements Unbinder {
    protected T target;

    /**
     * Holds the image view so unbind can detach its listener after the target's fields are
     * cleared.
     */
    private View view2131755957;

    /**
     * Holds the button view for the same reason.
     */
    private View view2131756190;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      View view;
      // One lookup feeds the field, the saved reference and the listener, so all three refer to
      // the same view instance.
      view = finder.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'btnOnclick'");
      target.ivGuide = finder.castView(view, R.id.iv_guide, "field 'ivGuide'");
      view2131755957 = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
      // quick double tap does not open the page twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_sec_home_tan, "field 'btnSecHomeTan' and method 'btnOnclick'");
      target.btnSecHomeTan = finder.castView(view, R.id.btn_sec_home_tan, "field 'btnSecHomeTan'");
      view2131756190 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivGuide = null;
      target.btnSecHomeTan = null;

      // Removing the listeners stops the views from holding the anonymous listeners, which
      // reference the target.
      view2131755957.setOnClickListener(null);
      view2131755957 = null;
      view2131756190.setOnClickListener(null);
      view2131756190 = null;

      this.target = null;
    }
  }
}
