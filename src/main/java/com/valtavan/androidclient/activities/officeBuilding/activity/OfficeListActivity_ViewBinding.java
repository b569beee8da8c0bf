/*
 * Links OfficeListActivity's view fields and click handling to a root view. The constructor looks
 * up each required view by id and stores it in the activity. Four controls (back, map, search
 * title and return-to-top) send their clicks through debounced listeners to the activity's single
 * onClick(View). The binding also keeps its own references to those four views, so unbind can
 * still remove their listeners after it has nulled the activity's fields. Binding needs the
 * activity's layout to be in place already. unbind works once only.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.HeaderRecyclerView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

/**
 * Binds OfficeListActivity's views and its click handler onClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class OfficeListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private OfficeListActivity target;
  /**
   * This field and the three below hold the clickable views apart from the activity's fields, so
   * unbind can still reach them after the activity's references are cleared.
   */
  private View viewBackBtn;
  private View viewMapBtn;
  private View viewLoupanSearch;
  private View viewTvReturnTop;

  @UiThread
  public OfficeListActivity_ViewBinding(OfficeListActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeListActivity_ViewBinding(final OfficeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // class. The quoted string only names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_listview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.searchHintText, "field 'tvSearchTitle'", TextView.class);
    target.iv_speech_search = Utils.findRequiredViewAsType(source, R.id.iv_speech_search, "field 'iv_speech_search'", ImageView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout_office, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.mSimpleTitle = Utils.findRequiredViewAsType(source, R.id.tv_houselist_title, "field 'mSimpleTitle'", TextView.class);
    target.ivQchatEnter = Utils.findRequiredViewAsType(source, R.id.iv_qchat_enter, "field 'ivQchatEnter'", ImageView.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
    // This id comes from the com.android.qfangpalm R class rather than the imported R, but the
    // view must still sit under the same root.
    target.headerRecyclerView = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.header_recycleview, "field 'headerRecyclerView'", HeaderRecyclerView.class);
    // This one is bound as a plain View, so there is no type to check.
    target.layoutOfficeRentFreeTips = Utils.findRequiredView(source, R.id.layout_office_rent_free, "field 'layoutOfficeRentFreeTips'");
    // The local view is reused for each clickable control in the same order: find it, store it in
    // the activity, keep it in a binding field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = view;
    viewBackBtn = view;
    // DebouncingOnClickListener ignores a click until the re-enable posted after the previous
    // debounced click has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls call the same onClick, so the activity must tell them apart by the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapBtn, "field 'mapBtn' and method 'onClick'");
    target.mapBtn = view;
    viewMapBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loupan_search, "field 'mSearchTitle' and method 'onClick'");
    target.mSearchTitle = view;
    viewLoupanSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_top, "field 'tv_return_top' and method 'onClick'");
    // Only this control is cast to TextView for the activity field. castView throws if the view
    // found is another type.
    target.tv_return_top = Utils.castView(view, R.id.tv_return_top, "field 'tv_return_top'", TextView.class);
    viewTvReturnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mDropDownMenu = null;
    target.tvSearchTitle = null;
    target.backBtn = null;
    target.iv_speech_search = null;
    target.tv_return_top = null;
    target.mapBtn = null;
    target.mSearchTitle = null;
    target.valtavanFrameLayout = null;
    target.mSimpleTitle = null;
    target.ivQchatEnter = null;
    target.ivNewMessage = null;
    target.headerRecyclerView = null;
    target.layoutOfficeRentFreeTips = null;

    // The anonymous listeners capture the activity, so they are taken off the views themselves.
    // Views that outlive the activity therefore no longer reach it.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewMapBtn.setOnClickListener(null);
    viewMapBtn = null;
    viewLoupanSearch.setOnClickListener(null);
    viewLoupanSearch = null;
    viewTvReturnTop.setOnClickListener(null);
    viewTvReturnTop = null;
  }
}
