/*
 * Connects the dialog's two wheel pickers and two text buttons to its fields and routes clicks on
 * both buttons to buttonClicks. The one-argument constructor looks the views up under the dialog
 * window's decor view, so it must run after the content view is set. unbind nulls the fields and
 * detaches both click listeners. Calling it a second time throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.qfangpalm.R;

public class MetrosDialog_ViewBinding implements Unbinder {
  private MetrosDialog target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public MetrosDialog_ViewBinding(MetrosDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetrosDialog_ViewBinding(final MetrosDialog target, View source) {
    this.target = target;

    View view;
    target.wwMetroName = Utils.findRequiredViewAsType(source, R.id.wwMetroName, "field 'wwMetroName'", WheelPicker.class);
    target.wwMetroStation = Utils.findRequiredViewAsType(source, R.id.wwMetroStation, "field 'wwMetroStation'", WheelPicker.class);
    // The button ids come from a different R class than the wheel ids, and the dialog's layout
    // must contain views with all four ids or the lookup throws.
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_confirm, "field 'btn_confirm' and method 'buttonClicks'");
    target.btn_confirm = Utils.castView(view, com.valtavan.user.map.R.id.tv_confirm, "field 'btn_confirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches buttonClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_cancel, "field 'btn_cancel' and method 'buttonClicks'");
    target.btn_cancel = Utils.castView(view, com.valtavan.user.map.R.id.tv_cancel, "field 'btn_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MetrosDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wwMetroName = null;
    target.wwMetroStation = null;
    target.btn_confirm = null;
    target.btn_cancel = null;

    // Detaching the listeners drops the inner classes' hold on the dialog.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
