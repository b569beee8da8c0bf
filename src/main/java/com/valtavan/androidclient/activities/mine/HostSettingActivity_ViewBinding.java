/*
 * Fills HostSettingActivity's back image, right-hand text button and list with views looked up by
 * id. On unbind it nulls them, so the activity holds no view after teardown. No click listeners
 * are set here.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * Binds HostSettingActivity's views by resource id, as ButterKnife.bind looks them up; every view
 * lookup is required. unbind clears the fields.
 */
public class HostSettingActivity_ViewBinding implements Unbinder {
  private HostSettingActivity target;

  @UiThread
  public HostSettingActivity_ViewBinding(HostSettingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostSettingActivity_ViewBinding(HostSettingActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_listview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostSettingActivity target = this.target;
    // Unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rightBtn = null;
    target.mRecyclerView = null;
  }
}
