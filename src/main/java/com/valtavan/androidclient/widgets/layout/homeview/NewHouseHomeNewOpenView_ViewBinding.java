/*
 * Binds the recycler view, title and more button of NewHouseHomeNewOpenView under the view itself,
 * and routes more-button taps, debounced, to submitClick. unbind clears these fields and the
 * listener and may be called only once.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewHouseHomeNewOpenView_ViewBinding implements Unbinder {
  private NewHouseHomeNewOpenView target;

  private View view7f0900b7;

  @UiThread
  public NewHouseHomeNewOpenView_ViewBinding(NewHouseHomeNewOpenView target) {
    // Uses the view as its own root, so inflation must finish before this constructor runs.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeNewOpenView_ViewBinding(final NewHouseHomeNewOpenView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing or belongs to
    // another view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'submitClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
    view7f0900b7 = view;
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
    NewHouseHomeNewOpenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.btnMore = null;

    // Removing the listener drops its reference to the target so the view can be released.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
