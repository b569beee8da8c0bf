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

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds QFCitySelActivity's views by resource id, as ButterKnife.bind looks them up; every view
 * lookup is required. unbind clears the fields.
 */
public class QFCitySelActivity_ViewBinding implements Unbinder {
  private QFCitySelActivity target;

  @UiThread
  public QFCitySelActivity_ViewBinding(QFCitySelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFCitySelActivity_ViewBinding(QFCitySelActivity target, View source) {
    this.target = target;

    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llayout_search = Utils.findRequiredViewAsType(source, R.id.llayout_search, "field 'llayout_search'", RelativeLayout.class);
    target.lv_cities = Utils.findRequiredViewAsType(source, R.id.lv_cities, "field 'lv_cities'", ListView.class);
    target.qfFrame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qfFrame'", ValtavanFrameLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.tvSearchWord = Utils.findRequiredViewAsType(source, R.id.tv_search_word, "field 'tvSearchWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFCitySelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSearch = null;
    target.ivClose = null;
    target.llayout_search = null;
    target.lv_cities = null;
    target.qfFrame = null;
    target.sideBar = null;
    target.tvSearchWord = null;
  }
}
