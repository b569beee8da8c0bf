/*
 * Binds SimilarOfficeListView's title and list fields to views in a layout, and sets them back to
 * null on unbind.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.udesk.R;

/**
 * Binds the title from the cn.udesk R class and the list from the com.valtavan.user.map R class.
 */
public class SimilarOfficeListView_ViewBinding implements Unbinder {
  private SimilarOfficeListView target;

  @UiThread
  public SimilarOfficeListView_ViewBinding(SimilarOfficeListView target) {
    this(target, target);
  }

  @UiThread
  public SimilarOfficeListView_ViewBinding(SimilarOfficeListView target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarOfficeListView target = this.target;
    // The target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
