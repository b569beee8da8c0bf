/*
 * Assigns the activity's @BindView fields by looking up their ids in a view tree, and clears them
 * in unbind. The one-argument constructor searches the window decor view, so it needs
 * setContentView to have run first. Each lookup throws, naming the field, when an id is missing or
 * the view has the wrong type. unbind nulls every field and throws if called a second time.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.wiki.R;

public class QFCitySelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks bindings as already cleared.
   */
  private QFCitySelectActivity target;

  @UiThread
  public QFCitySelectActivity_ViewBinding(QFCitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFCitySelectActivity_ViewBinding(QFCitySelectActivity target, View source) {
    this.target = target;

    // The ids come from three R classes and must all exist in the layout set by onCreate.
    target.llayout_search = Utils.findRequiredViewAsType(source, R.id.llayout_search, "field 'llayout_search'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.tvSearchWord = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_search_word, "field 'tvSearchWord'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.lv_cities = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.lv_cities, "field 'lv_cities'", ListView.class);
    target.qfFrame = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.qf_frame, "field 'qfFrame'", ValtavanFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFCitySelectActivity target = this.target;
    // The second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayout_search = null;
    target.ivClose = null;
    target.iconSearch = null;
    target.tvSearchWord = null;
    target.sideBar = null;
    target.lv_cities = null;
    target.qfFrame = null;
  }
}
