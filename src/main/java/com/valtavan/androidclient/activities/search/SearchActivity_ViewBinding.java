/*
 * Binds the search activity's view fields to views found in a layout, in the form ButterKnife
 * uses. The constructor looks up each view by id and fails if one is missing or of the wrong type.
 * unbind clears those fields so the activity no longer holds the views. A binding may be made once
 * per instance and cleared only once.
 */
package com.valtavan.androidclient.activities.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Ids come from two different R classes; each view must have the stated type, and the quoted
    // description is what the error names when a lookup fails.
    target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ivSpeechSearch = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.iv_speech_search, "field 'ivSpeechSearch'", ImageView.class);
    target.et_search_word = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'et_search_word'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.rlayout_similar_keywords = Utils.findRequiredViewAsType(source, R.id.rlayout_similar_keywords, "field 'rlayout_similar_keywords'", RelativeLayout.class);
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    target.iconCleanHistory = Utils.findRequiredViewAsType(source, R.id.icon_clean_history, "field 'iconCleanHistory'", ImageView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    // viewLine is bound as a plain View, with no type check.
    target.viewLine = Utils.findRequiredView(source, com.valtavan.user.map.R.id.view_line, "field 'viewLine'");
    target.tvHistroyTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistroyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so this binding also drops its own reference to the activity.
    this.target = null;

    target.qf_frame = null;
    target.tv_cancel = null;
    target.ivSpeechSearch = null;
    target.et_search_word = null;
    target.rvSearchResult = null;
    target.rlayout_similar_keywords = null;
    target.tv_search_title = null;
    target.iconCleanHistory = null;
    target.rvSearchHistory = null;
    target.viewLine = null;
    target.tvHistroyTitle = null;
  }
}
