/*
 * Binds the views of SecHomeRecentMarketView to its fields by resource id and sends taps on its
 * three clickable rows to the view's btnOnclick. bind only creates an InnerUnbinder. Its
 * constructor does every lookup and keeps the three row views so their listeners can be removed
 * later. unbind undoes the binding: it nulls every bound field, removes the row listeners and
 * drops the target, so it can run only once for each binding.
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

public class SecHomeRecentMarketView$$ViewBinder<T extends SecHomeRecentMarketView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three row views. The row views are kept so that unbind can reach the
   * same instances and clear their listeners.
   */
  protected static class InnerUnbinder<T extends SecHomeRecentMarketView> implements Unbinder {
    protected T target;

    private View view2131756192;

    private View view2131756195;

    private View view2131756198;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
      // from source or has another type, so the layout must hold every id bound here.
      target.tvSecHomeRecentDealDate = finder.findRequiredViewAsType(source, R.id.tv_sec_home_recent_deal_date, "field 'tvSecHomeRecentDealDate'", TextView.class);
      target.tvSecHomeRecentDeal = finder.findRequiredViewAsType(source, R.id.tv_sec_home_recent_deal, "field 'tvSecHomeRecentDeal'", TextView.class);
      // The row is first found as a plain View so it can fill the field through castView and also
      // take the listener. The description names both uses for the error message.
      view = finder.findRequiredView(source, R.id.ll_sec_home_recent_deal, "field 'llSecHomeRecentDeal' and method 'btnOnclick'");
      target.llSecHomeRecentDeal = (LinearLayout) finder.castView(view, R.id.ll_sec_home_recent_deal, "field 'llSecHomeRecentDeal'");
      view2131756192 = view;
      // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
      // main thread, so a fast double tap starts one screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
      target.tvRecentDealDatePrice = finder.findRequiredViewAsType(source, R.id.tv_sec_home_recent_deal_date_price, "field 'tvRecentDealDatePrice'", TextView.class);
      target.tvRecentDealPrice = finder.findRequiredViewAsType(source, R.id.tv_sec_home_recent_deal_price, "field 'tvRecentDealPrice'", TextView.class);
      // This row uses the same steps as the deal row: field, stored view, then a debounced
      // listener. btnOnclick tells the rows apart by view id.
      view = finder.findRequiredView(source, R.id.ll_sec_home_recent_deal_price, "field 'llSecHomeRecentDealPrice' and method 'btnOnclick'");
      target.llSecHomeRecentDealPrice = (LinearLayout) finder.castView(view, R.id.ll_sec_home_recent_deal_price, "field 'llSecHomeRecentDealPrice'");
      view2131756195 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
      target.tvSecHomeQueryPriceValue = finder.findRequiredViewAsType(source, R.id.tv_sec_home_query_price, "field 'tvSecHomeQueryPriceValue'", TextView.class);
      target.tvSecHomeQueryPriceDesc = finder.findRequiredViewAsType(source, R.id.tv_sec_home_query_price_desc, "field 'tvSecHomeQueryPriceDesc'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_sec_home_query_price, "field 'llSecHomeQueryPrice' and method 'btnOnclick'");
      target.llSecHomeQueryPrice = (LinearLayout) finder.castView(view, R.id.ll_sec_home_query_price, "field 'llSecHomeQueryPrice'");
      view2131756198 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnOnclick(p0);
        }
      });
      target.llRecentMarket = finder.findRequiredViewAsType(source, R.id.ll_recent_market, "field 'llRecentMarket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSecHomeRecentDealDate = null;
      target.tvSecHomeRecentDeal = null;
      target.llSecHomeRecentDeal = null;
      target.tvRecentDealDatePrice = null;
      target.tvRecentDealPrice = null;
      target.llSecHomeRecentDealPrice = null;
      target.tvSecHomeQueryPriceValue = null;
      target.tvSecHomeQueryPriceDesc = null;
      target.llSecHomeQueryPrice = null;
      target.llRecentMarket = null;

      // Each listener is removed before its reference is dropped, so the row no longer holds an
      // object that points back at target.
      view2131756192.setOnClickListener(null);
      view2131756192 = null;
      view2131756195.setOnClickListener(null);
      view2131756195 = null;
      view2131756198.setOnClickListener(null);
      view2131756198 = null;

      this.target = null;
    }
  }
}
