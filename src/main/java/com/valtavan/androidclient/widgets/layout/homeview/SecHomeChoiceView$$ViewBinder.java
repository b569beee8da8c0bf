/*
 * Looks up the four views that SecHomeChoiceView marks with @BindView, assigns them to its fields,
 * and clears them again on unbind. bind creates an InnerUnbinder whose constructor does every
 * lookup in the given source. unbind nulls the fields and then its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.FixedGridView;

public class SecHomeChoiceView$$ViewBinder<T extends SecHomeChoiceView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecHomeChoiceView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from source or the view is not of the
      // given class; the quoted string is the description used in that failure.
      target.fixedGridView = finder.findRequiredViewAsType(source, R.id.gv_sec_home_choice, "field 'fixedGridView'", FixedGridView.class);
      target.tvSecHomeChoiceTitle = finder.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
      target.llSecHomeChoice = finder.findRequiredViewAsType(source, R.id.ll_sec_home_choice, "field 'llSecHomeChoice'", LinearLayout.class);
      target.viewBottomDivideline = finder.findRequiredView(source, R.id.view_bottom_divideline, "field 'viewBottomDivideline'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fixedGridView = null;
      target.tvSecHomeChoiceTitle = null;
      target.llSecHomeChoice = null;
      target.viewBottomDivideline = null;

      this.target = null;
    }
  }
}
