/*
 * Connects RentCompanySearchActivity's annotated view fields and its cancel click to views in a
 * layout. The one-argument constructor searches the activity's window decor view. Every lookup is
 * required, so a missing id fails during binding with a message that names the field or method.
 * The cancel view gets a DebouncingOnClickListener that forwards clicks to submitOncllick. unbind
 * nulls the target's fields and removes that listener. A second unbind throws, because the first
 * one clears the target reference.
 */
package com.valtavan.androidclient.activities.renthouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class RentCompanySearchActivity_ViewBinding implements Unbinder {
  private RentCompanySearchActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View cancelView;

  @UiThread
  public RentCompanySearchActivity_ViewBinding(RentCompanySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentCompanySearchActivity_ViewBinding(final RentCompanySearchActivity target, View source) {
    this.target = target;

    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_search_empty, "field 'groupEmpty'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'editText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_cancel, "method 'submitOncllick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitOncllick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCompanySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEmpty = null;
    target.recyclerView = null;
    target.editText = null;
    target.progressBar = null;

    // Removes the listener so the cleared view no longer calls back into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
