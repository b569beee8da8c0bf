/*
 * Binds the views of a NewsDetailActivity layout into the activity's fields and clears them again
 * later. bind returns an InnerUnbinder whose constructor looks up each required view by id and
 * casts it to its field's type. It also wires the return and share buttons to buttonClicks through
 * debounced listeners. The unbinder keeps the target and the two clickable views, so unbind can
 * null every field, detach both listeners and mark itself spent. A second call to unbind then
 * throws.
 */
package com.valtavan.androidclient.activities.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the share view so that unbind can remove its click listener.
     */
    private View view2131755265;

    /**
     * Holds the return view so that unbind can remove its click listener.
     */
    private View view2131755500;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is not in the layout; the description string names the
      // field and method in that error.
      view = finder.findRequiredView(source, R.id.iv_return, "field 'iv_return' and method 'buttonClicks'");
      target.iv_return = finder.castView(view, R.id.iv_return, "field 'iv_return'");
      view2131755500 = view;
      // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
      // double tap reaches buttonClicks once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buttonClicks(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'buttonClicks'");
      target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
      view2131755265 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buttonClicks(p0);
        }
      });
      // The remaining views need no listener, so each is found and cast in a single call.
      target.iv_top = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
      target.tv_top_title = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
      target.tv_guide = finder.findRequiredViewAsType(source, R.id.tv_guide, "field 'tv_guide'", TextView.class);
      target.webview_news_detail = finder.findRequiredViewAsType(source, R.id.webview_news_detail, "field 'webview_news_detail'", WebView.class);
      target.lv_recommend = finder.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lv_recommend'", MyListView.class);
      target.qf_frame = finder.findRequiredViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
      target.llayout_labelDesc = finder.findRequiredViewAsType(source, R.id.llayout_labelDesc, "field 'llayout_labelDesc'", LinearLayout.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.rlayout_title = finder.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayout_title'", RelativeLayout.class);
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", QFScrollView.class);
      target.commonlayout_recommend = finder.findRequiredViewAsType(source, R.id.commonlayout_recommend, "field 'commonlayout_recommend'", CommonFormLayout.class);
      target.tv_news_from = finder.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tv_news_from'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_return = null;
      target.iv_share = null;
      target.iv_top = null;
      target.tv_top_title = null;
      target.tv_guide = null;
      target.webview_news_detail = null;
      target.lv_recommend = null;
      target.qf_frame = null;
      target.llayout_labelDesc = null;
      target.tv_title = null;
      target.rlayout_title = null;
      target.scrollview = null;
      target.commonlayout_recommend = null;
      target.tv_news_from = null;

      // The anonymous listeners capture the target, so they are detached to stop the views from
      // holding on to the activity.
      view2131755500.setOnClickListener(null);
      view2131755500 = null;
      view2131755265.setOnClickListener(null);
      view2131755265 = null;

      this.target = null;
    }
  }
}
