/*
 * ButterKnife binder for PropertyModifyDialog. It finds the modify, delete and cancel text views,
 * stores them in the dialog's fields and gives each a debouncing click listener that calls
 * btnSubmit with the clicked view. The three views are also kept here so unbind can detach their
 * listeners after nulling the dialog's fields.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class PropertyModifyDialog_ViewBinding implements Unbinder {
  private PropertyModifyDialog target;

  private View viewModifyProperty;
  private View viewDeleteProperty;
  private View viewCancel;

  @UiThread
  public PropertyModifyDialog_ViewBinding(PropertyModifyDialog target) {
    // The dialog's decor view is the search root, so the content view must already be set; the
    // dialog binds only after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyModifyDialog_ViewBinding(final PropertyModifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView then requires a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_modify_property, "field 'tvModifyProperty' and method 'btnSubmit'");
    target.tvModifyProperty = Utils.castView(view, R.id.tv_modify_property, "field 'tvModifyProperty'", TextView.class);
    viewModifyProperty = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current click, so fast taps do not run btnSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_property, "field 'tvDeleteProperty' and method 'btnSubmit'");
    target.tvDeleteProperty = Utils.castView(view, R.id.tv_delete_property, "field 'tvDeleteProperty'", TextView.class);
    viewDeleteProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'btnSubmit'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyModifyDialog target = this.target;
    // Calling unbind a second time throws here rather than touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyProperty = null;
    target.tvDeleteProperty = null;
    target.tvCancel = null;

    viewModifyProperty.setOnClickListener(null);
    viewModifyProperty = null;
    viewDeleteProperty.setOnClickListener(null);
    viewDeleteProperty = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
