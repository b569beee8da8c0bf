/*
 * Generated ButterKnife binder for WikiSearchActivity. The constructor looks up the empty-state
 * group, result list, search field and progress bar and stores them in the activity's fields. It
 * also attaches debounced click listeners to the cancel and all-categories views, and both call
 * submitOncllick. Those two views are kept in fields so that unbind can remove their listeners as
 * well as clearing the activity's fields.
 */
package com.valtavan.androidclient.activities.wiki;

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

public class WikiSearchActivity_ViewBinding implements Unbinder {
  private WikiSearchActivity target;

  /**
   * Held only so that unbind can remove the listener set on it.
   */
  private View cancelView;

  private View wikiAllView;

  @UiThread
  public WikiSearchActivity_ViewBinding(WikiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WikiSearchActivity_ViewBinding(WikiSearchActivity target, View source) {
    this.target = target;

    View view;
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_search_empty, "field 'groupEmpty'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'editText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The description names the bound method and is used in the exception thrown if tv_cancel is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'submitOncllick'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so a double tap does not run submitOncllick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitOncllick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wiki_all, "method 'submitOncllick'");
    wikiAllView = view;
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
    WikiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEmpty = null;
    target.recyclerView = null;
    target.editText = null;
    target.progressBar = null;

    // The listeners are cleared before the references are dropped, so the views no longer hold a
    // callback into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    wikiAllView.setOnClickListener(null);
    wikiAllView = null;
  }
}
