/*
 * Binds the grid and title views of an AbroadHotView from a source view by id. It clears them
 * again on unbind.
 */
package com.valtavan.androidclient.activities.abroad.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class AbroadHotView_ViewBinding implements Unbinder {
  private AbroadHotView target;

  @UiThread
  public AbroadHotView_ViewBinding(AbroadHotView target) {
    // Uses the target itself as the source, so its own view tree is searched.
    this(target, target);
  }

  @UiThread
  public AbroadHotView_ViewBinding(AbroadHotView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or has the wrong type, so binding fails
    // early instead of leaving a null field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_abroad_gridview, "field 'gridView'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHotView target = this.target;
    // A second unbind call throws because the first call already set target to null. Unbind must
    // therefore run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvTitle = null;
  }
}
