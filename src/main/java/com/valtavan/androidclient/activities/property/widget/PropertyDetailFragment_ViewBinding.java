/*
 * Fills PropertyDetailFragment's recyclerView and tvErrorText fields with views looked up by id in
 * the given root view. unbind sets both fields to null and drops the fragment reference.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class PropertyDetailFragment_ViewBinding implements Unbinder {
  private PropertyDetailFragment target;

  @UiThread
  public PropertyDetailFragment_ViewBinding(PropertyDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvErrorText = null;
  }
}
