/*
 * Binds the views and resources a QFHistoryActivity needs from its layout, and detaches them
 * again. The constructor looks up each required view by id and writes it into the activity's
 * fields. It attaches debounced click handlers that both forward to the activity's
 * personInfoClick, then loads two arrow drawables and two confirmation strings. unbind reverses
 * the view work and may run only once per binding.
 */
package com.valtavan.androidclient.activities.collection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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

public class QFHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and uses the resulting null to detect a second call.
   */
  private QFHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewTypeTitle;

  private View viewBack;

  @UiThread
  public QFHistoryActivity_ViewBinding(QFHistoryActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFHistoryActivity_ViewBinding(final QFHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing the
    // view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle' and method 'personInfoClick'");
    target.tvTypeTitle = Utils.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    viewTypeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.collectTypeView = Utils.findRequiredViewAsType(source, R.id.collect_type_View, "field 'collectTypeView'", CollectTypeView.class);
    // The back icon gets no field, only the same personInfoClick handler as the title, which
    // receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'personInfoClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personInfoClick(clicked);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Drawables and strings are resolved once here; unbind leaves these fields set because they
    // hold no view references.
    target.arrowDown = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_down_of_collect);
    target.arrowUp = ContextCompat.getDrawable(context, R.mipmap.qf_icon_arrow_up_of_collect);
    target.textDeleteConfirm = res.getString(R.string.text_history_confirm_delete);
    target.textCollectConfirm = res.getString(R.string.text_history_confirm_add_collect);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.rvResult = null;
    target.swipeRefreshLayout = null;
    target.valtavanFrameLayout = null;
    target.collectTypeView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewTypeTitle.setOnClickListener(null);
    viewTypeTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
