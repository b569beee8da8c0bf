/*
 * Binds the search page's four views and finds tv_cancel, giving it a DebouncingOnClickListener
 * that calls submitOncllick. The cancel view is kept so that unbind can remove its listener, and
 * unbind also clears the bound fields. A second unbind call throws.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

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

public class NewhouseInfoSearchActivity_ViewBinding implements Unbinder {
  private NewhouseInfoSearchActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  private View cancelView;

  @UiThread
  public NewhouseInfoSearchActivity_ViewBinding(NewhouseInfoSearchActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewhouseInfoSearchActivity_ViewBinding(final NewhouseInfoSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_search_empty, "field 'groupEmpty'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'editText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // Missing tv_cancel throws, naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'submitOncllick'");
    cancelView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap calls submitOncllick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOncllick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseInfoSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEmpty = null;
    target.recyclerView = null;
    target.editText = null;
    target.progressBar = null;

    // Removing the listener drops the anonymous class's hold on target, and then the view
    // reference is cleared too.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
