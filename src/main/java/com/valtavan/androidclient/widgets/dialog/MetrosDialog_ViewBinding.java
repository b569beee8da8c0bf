/*
 * Attaches a MetrosDialog to its views. Both wheels and the confirm and cancel texts are looked up
 * in the given root and stored in the dialog's fields. The two texts forward clicks to
 * buttonClicks through debouncing listeners. unbind clears the fields and listeners and throws if
 * called a second time.
 */
package com.valtavan.androidclient.widgets.dialog;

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

  private View confirmView;

  private View cancelView;

  @UiThread
  public MetrosDialog_ViewBinding(MetrosDialog target) {
    // Using the window's decor view means the dialog's content view must be set before this runs,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MetrosDialog_ViewBinding(final MetrosDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates the view and checks its type, throwing with the field
    // description when either fails.
    target.wwMetroName = Utils.findRequiredViewAsType(source, R.id.wwMetroName, "field 'wwMetroName'", WheelPicker.class);
    target.wwMetroStation = Utils.findRequiredViewAsType(source, R.id.wwMetroStation, "field 'wwMetroStation'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'btn_confirm' and method 'buttonClicks'");
    target.btn_confirm = Utils.castView(view, R.id.tv_confirm, "field 'btn_confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops clicks that follow one another too closely, so a quick double
    // tap on confirm does not report the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'btn_cancel' and method 'buttonClicks'");
    target.btn_cancel = Utils.castView(view, R.id.tv_cancel, "field 'btn_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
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

    // The stored view references let unbind detach the listeners after the dialog's fields have
    // been nulled.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
