/*
 * Generated ButterKnife binding: the constructor looks up the fragment's list and error text views
 * by id from the inflated root, and unbind clears them again.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class NewhouseHomeLimitFragment_ViewBinding implements Unbinder {
  private NewhouseHomeLimitFragment target;

  @UiThread
  public NewhouseHomeLimitFragment_ViewBinding(NewhouseHomeLimitFragment target, View source) {
    this.target = target;

    // Looks up each view by id and casts it; the quoted field name appears in the error raised
    // when the view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseHomeLimitFragment target = this.target;
    // target is nulled below, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvErrorText = null;
  }
}
