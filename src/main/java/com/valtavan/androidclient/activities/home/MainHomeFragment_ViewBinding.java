/*
 * Binds the home fragment's views by resource id when constructed and releases them in unbind. The
 * constructor assigns each required view to a fragment field and sends clicks on the city label
 * and the search bar to buttonClicks through debouncing listeners. It also reads the search hint
 * text from resources. The two clicked views are kept in fields so that unbind can remove their
 * listeners. unbind may run only once, because a second call throws.
 */
package com.valtavan.androidclient.activities.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds MainHomeFragment's views, its search hint and its clicks (search box and city, both to
 * buttonClicks) by resource id, as ButterKnife.bind looks them up; every view lookup is required.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the already-unbound flag.
   */
  private MainHomeFragment target;

  private View viewSearch;

  private View viewCity;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.qfQfangframelayout = Utils.findRequiredViewAsType(source, R.id.qf_qfangframelayout, "field 'qfQfangframelayout'", ValtavanFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.realDropDownMenu = Utils.findRequiredViewAsType(source, R.id.real_dropDownMenu, "field 'realDropDownMenu'", DropDownMenu.class);
    target.realRecyclHeader = Utils.findRequiredViewAsType(source, R.id.real_recyclerView_header, "field 'realRecyclHeader'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search_hide, "field 'tvHomeSearch'", TextView.class);
    // Looked up once as a plain View, so the same instance serves as the tvCityTop field and as
    // the click source kept in viewCity. A missing id throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_city_top_hide, "field 'tvCityTop' and method 'buttonClicks'");
    target.tvCityTop = Utils.castView(view, R.id.tv_city_top_hide, "field 'tvCityTop'", TextView.class);
    viewCity = view;
    // The debouncing listener ignores a repeat click until the main thread has moved on, so a
    // double tap reaches buttonClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // Only the listener is wired here; the search bar has no field on the fragment, and viewSearch
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.llayout_home_search_top_hide, "method 'buttonClicks'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });

    // Read through the source view's context, so the text follows that context's current locale
    // and configuration.
    target.searchHintText = source.getContext().getResources().getString(R.string.home_search_hint_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // target is nulled on the next line, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.qfQfangframelayout = null;
    target.recyclerView = null;
    target.realDropDownMenu = null;
    target.realRecyclHeader = null;
    target.swipeRefreshLayout = null;
    target.tvHomeSearch = null;
    target.tvCityTop = null;
    target.rootLayout = null;

    // Removing the listeners matters because each anonymous listener holds the fragment as its
    // captured target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
  }
}
