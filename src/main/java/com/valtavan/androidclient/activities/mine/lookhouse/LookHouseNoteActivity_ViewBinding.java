/*
 * Connects LookHouseNoteActivity's annotated fields to views found by id in the source view, and
 * routes clicks on the save and back views to submitClick. Every lookup is required, so a missing
 * id fails in the constructor instead of leaving a field null. unbind reverses this once: it nulls
 * the fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class LookHouseNoteActivity_ViewBinding implements Unbinder {
  private LookHouseNoteActivity target;

  private View tvRightView;
  private View backView;

  @UiThread
  public LookHouseNoteActivity_ViewBinding(final LookHouseNoteActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'editText'", EditText.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qframe, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    // tv_right is both a field and a click target, so it is found once, cast for the field, and
    // kept in tvRightView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'submitClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeat clicks before calling submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'submitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHouseNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.editText = null;
    target.valtavanFrameLayout = null;
    target.tvRight = null;
    target.tvTopTitle = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
