/*
 * Attaches the four child views of a NewhouseDetailHousePicView to its fields and later detaches
 * them. The constructors look each view up by id under a root view and assign it. unbind() clears
 * the fields once and refuses a second call.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public class NewhouseDetailHousePicView_ViewBinding implements Unbinder {
  private NewhouseDetailHousePicView target;

  @UiThread
  public NewhouseDetailHousePicView_ViewBinding(NewhouseDetailHousePicView target) {
    // The target itself is the root view, so every id is looked up among its own children.
    this(target, target);
  }

  @UiThread
  public NewhouseDetailHousePicView_ViewBinding(NewhouseDetailHousePicView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested class, so a layout change fails here and not later with a null field.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tabLayout_livingRoom = Utils.findRequiredViewAsType(source, R.id.tabLayout_livingRoom, "field 'tabLayout_livingRoom'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseDetailHousePicView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the target object lives on.
    target.tvSubTitle = null;
    target.tv_all = null;
    target.tabLayout_livingRoom = null;
    target.mRecyclerView = null;
  }
}
