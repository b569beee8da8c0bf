/*
 * Binds the five views of SecHomeSchoolView to its fields by id, with no click handlers.
 * InnerUnbinder finds them in its constructor and fails with the quoted field name if an id is
 * missing or has the wrong type. unbind nulls those fields once, and a second call throws.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.FixedGridView;

public class SecHomeSchoolView$$ViewBinder<T extends SecHomeSchoolView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecHomeSchoolView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // divideLine is a plain View, so it is found without a type check.
      target.divideLine = finder.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
      target.tvSecHomeChoiceTitle = finder.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
      target.fixedGridView = finder.findRequiredViewAsType(source, R.id.gv_sec_home_choice, "field 'fixedGridView'", FixedGridView.class);
      target.btnGroupbuyGo = finder.findRequiredViewAsType(source, R.id.btn_groupbuy_go, "field 'btnGroupbuyGo'", Button.class);
      target.llSecHomeChoice = finder.findRequiredViewAsType(source, R.id.ll_sec_home_choice, "field 'llSecHomeChoice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared at the end of unbind, so this check turns a repeated call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.divideLine = null;
      target.tvSecHomeChoiceTitle = null;
      target.fixedGridView = null;
      target.btnGroupbuyGo = null;
      target.llSecHomeChoice = null;

      this.target = null;
    }
  }
}
