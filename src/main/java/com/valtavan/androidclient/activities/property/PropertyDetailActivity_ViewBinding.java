/*
 * Links PropertyDetailActivity's toolbar, frame layout, container and three text buttons to a root
 * view. Clicks on the contact-agent, rent and sale buttons all go through debounced listeners to
 * btnSubmit(View). The binding keeps the three button views so unbind can remove their listeners
 * after it nulls the activity's fields. A second unbind throws.
 */
package com.valtavan.androidclient.activities.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

/**
 * Binds PropertyDetailActivity's views and its click handler btnSubmit by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class PropertyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value marks the binding as already cleared.
   */
  private PropertyDetailActivity target;
  private View viewTvContactAgent;
  private View viewTvRent;
  private View viewTvSale;

  @UiThread
  public PropertyDetailActivity_ViewBinding(PropertyDetailActivity target) {
    // The decor view is the lookup root, so the layout must be set on the window before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDetailActivity_ViewBinding(final PropertyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    // The container and the three buttons use ids from the com.android.qfangpalm R class. The
    // toolbar and frame layout use the imported R.
    target.linearLayout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_container, "field 'linearLayout'", LinearLayout.class);
    // Each button is found once, cast to TextView for the activity's field and kept uncast here
    // for unbind. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.tv_contact_agent, "field 'tvContactAgent' and method 'btnSubmit'");
    target.tvContactAgent = Utils.castView(view, com.android.qfangpalm.R.id.tv_contact_agent, "field 'tvContactAgent'", TextView.class);
    viewTvContactAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnSubmit gets the tapped view, which is the only thing that tells contact, rent and
        // sale apart.
        target.btnSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.tv_rent, "field 'tvRent' and method 'btnSubmit'");
    target.tvRent = Utils.castView(view, com.android.qfangpalm.R.id.tv_rent, "field 'tvRent'", TextView.class);
    viewTvRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.tv_sale, "field 'tvSale' and method 'btnSubmit'");
    target.tvSale = Utils.castView(view, com.android.qfangpalm.R.id.tv_sale, "field 'tvSale'", TextView.class);
    viewTvSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.valtavanFrameLayout = null;
    target.linearLayout = null;
    target.tvRent = null;
    target.tvSale = null;
    target.tvContactAgent = null;

    // The activity's fields are already null at this point, but the binding's own references still
    // reach the views, so their listeners can be removed.
    viewTvContactAgent.setOnClickListener(null);
    viewTvContactAgent = null;
    viewTvRent.setOnClickListener(null);
    viewTvRent = null;
    viewTvSale.setOnClickListener(null);
    viewTvSale = null;
  }
}
