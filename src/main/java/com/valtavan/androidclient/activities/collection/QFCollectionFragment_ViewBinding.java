/*
 * Binds QFCollectionFragment's fields to views found under a root view, attaches click handling
 * and loads two drawables and two strings it uses. The constructor looks up each view, assigns it
 * to a fragment field and wires debounced click listeners on the back icon and the type title.
 * Both listeners call the same personInfoClick method. unbind reverses this exactly once: it nulls
 * the fragment's view fields and detaches the two listeners.
 */
package com.valtavan.androidclient.activities.collection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

public class QFCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it marks the binding as cleared.
   */
  private QFCollectionFragment target;

  /**
   * Kept apart from target.ivBack so unbind can still detach the listener after the fragment field
   * is nulled.
   */
  private View ivBackView;

  private View tvTypeTitleView;

  @UiThread
  public QFCollectionFragment_ViewBinding(final QFCollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the quoted text names the field
    // in that error.
    target.flTop = Utils.findRequiredView(source, R.id.fl_top, "field 'flTop'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'personInfoClick'");
    target.ivBack = view;
    ivBackView = view;
    // The debouncing listener drops repeat taps arriving before the previous click has been
    // handled, so personInfoClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle' and method 'personInfoClick'");
    // castView checks the view is a TextView, while ivBack above stays an untyped View.
    target.tvTypeTitle = Utils.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    tvTypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    target.ivNotLogin = Utils.findRequiredViewAsType(source, R.id.iv_not_login, "field 'ivNotLogin'", ImageView.class);
    target.tvNotLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_not_login_title, "field 'tvNotLoginTitle'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    // This id comes from a different R class than the other lookups.
    target.notLogin = Utils.findRequiredView(source, com.android.qfangpalm.R.id.not_login, "field 'notLogin'");
    target.collectTypeView = Utils.findRequiredViewAsType(source, R.id.collect_type_View, "field 'collectTypeView'", CollectTypeView.class);

    // Drawables and strings are resolved through the root view's context, so they follow its
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.arrowDown = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_down_of_collect);
    target.arrowUp = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_up_of_collect);
    target.textConfirmDeleteAll = res.getString(R.string.text_confirm_delete_all_collect);
    target.textDeleteAll = res.getString(R.string.text_delete_all_collect);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFCollectionFragment target = this.target;
    // A second unbind fails here, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTop = null;
    target.ivBack = null;
    target.tvTypeTitle = null;
    target.ivNotLogin = null;
    target.tvNotLoginTitle = null;
    target.btnLogin = null;
    target.rvResult = null;
    target.swipeRefreshLayout = null;
    target.valtavanFrameLayout = null;
    target.notLogin = null;
    target.collectTypeView = null;

    // The listeners are removed through the kept references, since the fragment's own fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTypeTitleView.setOnClickListener(null);
    tvTypeTitleView = null;
  }
}
