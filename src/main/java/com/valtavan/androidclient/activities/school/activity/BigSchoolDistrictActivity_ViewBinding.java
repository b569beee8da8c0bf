/*
 * Finds the big school district activity's views in the given root and stores them in the
 * activity's fields. It also sends clicks on the title and the back button to submitClick, which
 * tells them apart by view id. Every lookup is required, so a layout missing one of these ids
 * makes construction throw. unbind nulls the fields and detaches both listeners, and it may be
 * called only once.
 */
package com.valtavan.androidclient.activities.school.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.BigschoolTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class BigSchoolDistrictActivity_ViewBinding implements Unbinder {
  private BigSchoolDistrictActivity target;

  private View viewTypeTitle;

  private View viewBack;

  @UiThread
  public BigSchoolDistrictActivity_ViewBinding(BigSchoolDistrictActivity target) {
    // Using the decor view as root means setContentView must already have run; onCreate calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigSchoolDistrictActivity_ViewBinding(final BigSchoolDistrictActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type_title, "field 'tv_type_title' and method 'submitClick'");
    target.tv_type_title = Utils.castView(view, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    viewTypeTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
    target.llayout_big_school_container = Utils.findRequiredViewAsType(source, R.id.llayout_big_school_container, "field 'llayout_big_school_container'", LinearLayout.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.bigschool_type_View, "field 'typeView'", BigschoolTypeView.class);
    // The back button is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'submitClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigSchoolDistrictActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_title = null;
    target.llayout_big_school_container = null;
    target.valtavanFrameLayout = null;
    target.typeView = null;

    // Listeners are removed through the kept view references so the views stop calling back into
    // the activity.
    viewTypeTitle.setOnClickListener(null);
    viewTypeTitle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
