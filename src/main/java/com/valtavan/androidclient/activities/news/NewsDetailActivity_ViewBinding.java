/*
 * Looks up each of NewsDetailActivity's views by id under source and stores it in the matching
 * field. A missing view, or one of the wrong type, fails with the quoted field name. The return
 * and share views also get a debouncing click listener that calls buttonClicks with the tapped
 * view. unbind nulls every field and removes both listeners, and it may run only once per binding.
 */
package com.valtavan.androidclient.activities.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Binds NewsDetailActivity's views and its click handler buttonClicks by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;
  /**
   * Kept so that unbind can remove the listener set on the return view; viewIvShare does the same
   * for share.
   */
  private View viewIvReturn;
  private View viewIvShare;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_guide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tv_guide'", TextView.class);
    target.tv_news_from = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tv_news_from'", TextView.class);
    target.webview_news_detail = Utils.findRequiredViewAsType(source, R.id.webview_news_detail, "field 'webview_news_detail'", WebView.class);
    target.commonlayout_recommend = Utils.findRequiredViewAsType(source, R.id.commonlayout_recommend, "field 'commonlayout_recommend'", CommonFormLayout.class);
    target.lv_recommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lv_recommend'", MyListView.class);
    target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.llayout_labelDesc = Utils.findRequiredViewAsType(source, R.id.llayout_labelDesc, "field 'llayout_labelDesc'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlayout_title = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayout_title'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", QFScrollView.class);
    // findRequiredView fails with the quoted description if the id is absent, and castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'iv_return' and method 'buttonClicks'");
    target.iv_return = Utils.castView(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener ignores a tap that follows another too closely, so a quick double
    // tap runs buttonClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share buttonClicks, so it must tell them apart by the view passed in.
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'buttonClicks'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_return = null;
    target.iv_share = null;
    target.iv_top = null;
    target.tv_top_title = null;
    target.tv_guide = null;
    target.tv_news_from = null;
    target.webview_news_detail = null;
    target.commonlayout_recommend = null;
    target.lv_recommend = null;
    target.qf_frame = null;
    target.llayout_labelDesc = null;
    target.tv_title = null;
    target.rlayout_title = null;
    target.scrollview = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
