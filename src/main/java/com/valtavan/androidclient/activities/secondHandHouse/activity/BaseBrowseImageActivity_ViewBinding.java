/*
 * Binds the image-browsing screen's views into fields of BaseBrowseImageActivity and routes clicks
 * on the back and download icons to its onClickSubmit. The constructor looks each required view up
 * by id under a root view, either the window's decor view or a given source, and casts it to its
 * field type. Butter Knife's Utils throws if a required view is missing or has the wrong type.
 * unbind undoes the binding: it nulls every bound field and detaches both click listeners, and it
 * may be called once only.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the target activity until unbind so the bindings can be cleared later; a null target means
 * they are already cleared.
 */
public class BaseBrowseImageActivity_ViewBinding implements Unbinder {
  private BaseBrowseImageActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the download icon's click listener.
   */
  private View downloadView;

  @UiThread
  public BaseBrowseImageActivity_ViewBinding(BaseBrowseImageActivity target) {
    // Searches from the decor view, so views anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBrowseImageActivity_ViewBinding(final BaseBrowseImageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_browse, "field 'tabLayout'", TabLayout.class);
    // tv_title and iv_back are looked up with the map module's R ids, while the other views use
    // the app's R ids.
    target.tv_title = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);
    target.layoutTitle =
        Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.viewpager_image, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.iv_back, "field 'ivBack' and method 'onClickSubmit'");
    target.ivBack = Utils.castView(view, com.valtavan.user.map.R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks. Both icons call the same onClickSubmit,
    // so that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClickSubmit'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    target.tagLabel = Utils.findRequiredViewAsType(source, R.id.labels, "field 'tagLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBrowseImageActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tv_title = null;
    target.tvLayout = null;
    target.layoutTitle = null;
    target.viewPager = null;
    target.ivBack = null;
    target.ivDownload = null;
    target.tagLabel = null;

    // Detaching the listeners drops their anonymous classes, which hold a reference to the target
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
