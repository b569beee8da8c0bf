/*
 * Binds SearchCacheView's views and its delete-icon click, and undoes both on unbind.
 * ButterKnife.bind(view) uses the one-argument constructor, where the view is both the target
 * whose fields are set and the source searched for ids. If a required id is missing from the
 * layout, the lookup throws.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class SearchCacheView_ViewBinding implements Unbinder {
  private SearchCacheView target;

  /**
   * The view is kept so that unbind can detach its click listener.
   */
  private View delClickView;

  @UiThread
  public SearchCacheView_ViewBinding(SearchCacheView target) {
    this(target, target);
  }

  @UiThread
  public SearchCacheView_ViewBinding(final SearchCacheView target, View source) {
    this.target = target;

    View view;
    target.tvSearchLatest = Utils.findRequiredViewAsType(source, R.id.tv_search_latest, "field 'tvSearchLatest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_search_cache, "field 'ivDelSearchCache' and method 'submitOnCLick'");
    target.ivDelSearchCache = Utils.castView(view, R.id.iv_del_search_cache, "field 'ivDelSearchCache'", ImageView.class);
    delClickView = view;
    // Icon clicks reach submitOnCLick through ButterKnife's debouncing listener, not directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnCLick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llSecarhCache = Utils.findRequiredViewAsType(source, R.id.ll_secarh_cache, "field 'llSecarhCache'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCacheView target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchLatest = null;
    target.ivDelSearchCache = null;
    target.recyclerview = null;
    target.llSecarhCache = null;

    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
