/*
 * Connects the four @BindView fields of NewhouseDetailHousePicView to views found by id under a
 * source view, and clears them again. The one-argument constructor uses the view itself as the
 * search root.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.newhouse.R;

public class NewhouseDetailHousePicView_ViewBinding implements Unbinder {
  private NewhouseDetailHousePicView target;

  @UiThread
  public NewhouseDetailHousePicView_ViewBinding(NewhouseDetailHousePicView target) {
    this(target, target);
  }

  @UiThread
  public NewhouseDetailHousePicView_ViewBinding(NewhouseDetailHousePicView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four ids.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tabLayout_livingRoom = Utils.findRequiredViewAsType(source, R.id.tabLayout_livingRoom, "field 'tabLayout_livingRoom'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseDetailHousePicView target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these fields are null, so any later use of the outer view's bound fields
    // throws NullPointerException.
    target.tvSubTitle = null;
    target.tv_all = null;
    target.tabLayout_livingRoom = null;
    target.mRecyclerView = null;
  }
}
