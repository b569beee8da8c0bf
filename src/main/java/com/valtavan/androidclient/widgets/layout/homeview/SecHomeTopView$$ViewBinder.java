/*
 * Connects SecHomeTopView's fields and click handler to views found in source, and undoes that
 * link on request. The InnerUnbinder constructor assigns six target fields. Three of them, the
 * entrance TextViews, also get a debouncing listener that forwards to target.btnOnclick, and they
 * are kept in private fields so their listeners can be removed later. unbind nulls the six target
 * fields first, then clears the listeners and view references, then target itself, and can run
 * only once.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.infinitecycleviewpager.VerticalInfiniteCycleViewPager;

public class SecHomeTopView$$ViewBinder<T extends com.valtavan.androidclient.widgets.layout.homeview.SecHomeTopView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valtavan.androidclient.widgets.layout.homeview.SecHomeTopView> implements Unbinder {
    protected T target;

    private View listView;

    private View searchView;

    private View gardenView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tv_home_sec_list, "field 'tvHomeSecList' and method 'btnOnclick'");
      // castView throws if the found view is not a TextView, so changing this element's type in
      // the layout makes binding fail here rather than at a later use.
      target.tvHomeSecList = (TextView) finder.castView(view, R.id.tv_home_sec_list, "field 'tvHomeSecList'");
      listView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_home_sec_search, "field 'tvHomeSecSearch' and method 'btnOnclick'");
      target.tvHomeSecSearch = (TextView) finder.castView(view, R.id.tv_home_sec_search, "field 'tvHomeSecSearch'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_home_sec_garden, "field 'tvHomeSecGarden' and method 'btnOnclick'");
      target.tvHomeSecGarden = (TextView) finder.castView(view, R.id.tv_home_sec_garden, "field 'tvHomeSecGarden'");
      gardenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.btnOnclick(p0);
        }
      });
      // These three views are bound as fields only, with no click listener, so unbind has nothing
      // to remove from them.
      target.llQuickfind = finder.findRequiredViewAsType(source, R.id.ll_quickfind, "field 'llQuickfind'", LinearLayout.class);
      target.llNews = finder.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
      target.verticalInfiniteCycleViewPager = finder.findRequiredViewAsType(source, R.id.horizontal_infinitecycle_viewpager, "field 'verticalInfiniteCycleViewPager'", VerticalInfiniteCycleViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call throws IllegalStateException instead
      // of dereferencing the nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeSecList = null;
      target.tvHomeSecSearch = null;
      target.tvHomeSecGarden = null;
      target.llQuickfind = null;
      target.llNews = null;
      target.verticalInfiniteCycleViewPager = null;

      // Removing the listeners needs the saved views, because the target's TextView fields were
      // just set to null.
      listView.setOnClickListener(null);
      listView = null;
      searchView.setOnClickListener(null);
      searchView = null;
      gardenView.setOnClickListener(null);
      gardenView = null;

      this.target = null;
    }
  }
}
