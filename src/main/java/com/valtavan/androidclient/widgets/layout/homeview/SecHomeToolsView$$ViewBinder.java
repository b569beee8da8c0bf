/*
 * Wires the four tool entries of SecHomeToolsView to its btnOnclick handler, and later detaches
 * them. bind creates an InnerUnbinder whose constructor looks up each view by id in source, keeps
 * a reference to it, and installs a debouncing listener that passes the clicked view to
 * target.btnOnclick. unbind must follow bind exactly once: it removes the four listeners, drops
 * the view references and clears target.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;

public class SecHomeToolsView$$ViewBinder<T extends com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder keeps the view references that unbind needs to take these listeners
    // off again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView> implements Unbinder {
    protected T target;

    private View caculatorView;

    private View taxView;

    private View smartFindhouseView;

    private View findhouseAgentView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws an exception naming the quoted member if the id is absent from
      // source, so the layout must contain all four ids.
      view = finder.findRequiredView(source, R.id.tv_sec_home_caculator, "method 'btnOnclick'");
      caculatorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sec_home_tax, "method 'btnOnclick'");
      taxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sec_home_smart_findhouse, "method 'btnOnclick'");
      smartFindhouseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sec_home_findhouse_agent, "method 'btnOnclick'");
      findhouseAgentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
    }

    @Override public void unbind() {
      // A null target marks a finished unbind, so a second call throws here instead of
      // dereferencing view fields that were already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      caculatorView.setOnClickListener(null);
      caculatorView = null;
      taxView.setOnClickListener(null);
      taxView = null;
      smartFindhouseView.setOnClickListener(null);
      smartFindhouseView = null;
      findhouseAgentView.setOnClickListener(null);
      findhouseAgentView = null;

      target = null;
    }
  }
}
