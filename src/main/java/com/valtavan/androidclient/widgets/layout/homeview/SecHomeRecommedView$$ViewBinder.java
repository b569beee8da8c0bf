/*
 * Binds the list view of SecHomeRecommedView and sends taps on the more houses button to its
 * btnOnClick. InnerUnbinder does the lookups in its constructor and keeps the button view so
 * unbind can remove its listener. unbind nulls listView and throws if it is called a second time.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class SecHomeRecommedView$$ViewBinder<T extends SecHomeRecommedView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SecHomeRecommedView> implements Unbinder {
    protected T target;

    private View view2131756201;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.listView = finder.findRequiredViewAsType(source, R.id.lv_listview, "field 'listView'", MyListView.class);
      // The button has no field on the target. It is found only to attach the debounced click
      // listener, so the description names just the method.
      view = finder.findRequiredView(source, R.id.btn_more_house, "method 'btnOnClick'");
      view2131756201 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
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

      target.listView = null;

      view2131756201.setOnClickListener(null);
      view2131756201 = null;

      this.target = null;
    }
  }
}
