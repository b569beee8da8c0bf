/*
 * Generated binding code for SecHomeEntrustView. bind creates an InnerUnbinder, and its
 * constructor finds the two text views and the container in source, writes them into the target's
 * fields, and puts a debounced click listener on the container that calls target.btnOnclick.
 * unbind reverses this. It nulls the fields, removes the listener and drops the target, so each
 * binder can be unbound only once.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;

public class SecHomeEntrustView$$ViewBinder<T extends SecHomeEntrustView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecHomeEntrustView> implements Unbinder {
    protected T target;

    /**
     * Keeps the container after binding so unbind can remove its click listener once the target's
     * fields have been cleared.
     */
    private View view2131756131;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvHomeEntrustTitle = finder.findRequiredViewAsType(source, R.id.tv_home_entrust_title, "field 'tvHomeEntrustTitle'", TextView.class);
      target.tvHomeEntrustDesc = finder.findRequiredViewAsType(source, R.id.tv_home_entrust_desc, "field 'tvHomeEntrustDesc'", TextView.class);
      // One lookup serves both the conEntrust field and the click handler, so the container gets a
      // single listener.
      view = finder.findRequiredView(source, R.id.con_entrust, "field 'conEntrust' and method 'btnOnclick'");
      target.conEntrust = (ConstraintLayout) finder.castView(view, R.id.con_entrust, "field 'conEntrust'");
      view2131756131 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws instead
      // of touching a null view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeEntrustTitle = null;
      target.tvHomeEntrustDesc = null;
      target.conEntrust = null;

      // The listener holds the target, so it is removed before the reference is dropped.
      view2131756131.setOnClickListener(null);
      view2131756131 = null;

      this.target = null;
    }
  }
}
