/*
 * Connects BillDetailActivity to its layout through ButterKnife. The inner unbinder's constructor
 * finds the required pdfView and back button and sends the button's clicks to target.btnOnClick.
 * unbind() clears the field and the listener so the activity keeps no view references. It may run
 * once per bind, and a second call throws.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;

public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button so unbind() can remove the listener it was given.
     */
    private View view2131755246;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.pdfView = finder.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
      view2131755246 = finder.findRequiredView(source, R.id.tv_backBtn, "method 'btnOnClick'");
      // DebouncingOnClickListener calls doClick with the clicked view, which is then passed on to
      // btnOnClick.
      view2131755246.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pdfView = null;

      view2131755246.setOnClickListener(null);
      view2131755246 = null;

      this.target = null;
    }
  }
}
