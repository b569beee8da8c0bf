/*
 * Connects PropertyModifyDialog's three TextView fields to views found in a source view, and sends
 * each view's clicks to btnSubmit through a debouncing listener. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class PropertyModifyDialog_ViewBinding implements Unbinder {
  private PropertyModifyDialog target;

  private View modifyPropertyView;
  private View deletePropertyView;
  private View cancelView;

  @UiThread
  public PropertyModifyDialog_ViewBinding(PropertyModifyDialog target) {
    // Uses the dialog's decor view as the source, so content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyModifyDialog_ViewBinding(final PropertyModifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted description appears in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_modify_property, "field 'tvModifyProperty' and method 'btnSubmit'");
    target.tvModifyProperty = Utils.findRequiredViewAsType(view, R.id.tv_modify_property, "field 'tvModifyProperty'", TextView.class);
    modifyPropertyView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a double
    // tap calls btnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_property, "field 'tvDeleteProperty' and method 'btnSubmit'");
    target.tvDeleteProperty = Utils.findRequiredViewAsType(view, R.id.tv_delete_property, "field 'tvDeleteProperty'", TextView.class);
    deletePropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'btnSubmit'");
    target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    PropertyModifyDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyProperty = null;
    target.tvDeleteProperty = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from referencing the dialog through btnSubmit after
    // unbinding.
    modifyPropertyView.setOnClickListener(null);
    modifyPropertyView = null;
    deletePropertyView.setOnClickListener(null);
    deletePropertyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
