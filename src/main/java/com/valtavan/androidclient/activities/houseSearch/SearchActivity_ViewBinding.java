/*
 * Binds seven views from a source view tree into fields of a SearchActivity and later clears them.
 * The constructor looks each view up by resource id and casts it to the field's type. unbind nulls
 * the same fields and may run only once per binding.
 */
package com.valtavan.androidclient.activities.houseSearch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup is the optional form, so a layout without that id leaves the field null instead
    // of failing. Activity code must null-check any of these views.
    target.qf_frame = Utils.findOptionalViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.tv_cancel = Utils.findOptionalViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.img_speech = Utils.findOptionalViewAsType(source, R.id.img_speech, "field 'img_speech'", ImageView.class);
    target.et_search_word = Utils.findOptionalViewAsType(source, R.id.et_search_word, "field 'et_search_word'", EditText.class);
    target.lv_search_result = Utils.findOptionalViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", ListView.class);
    target.rlayout_similar_keywords = Utils.findOptionalViewAsType(source, R.id.rlayout_similar_keywords, "field 'rlayout_similar_keywords'", RelativeLayout.class);
    target.tv_search_title = Utils.findOptionalViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later call trips the guard above.
    this.target = null;

    target.qf_frame = null;
    target.tv_cancel = null;
    target.img_speech = null;
    target.et_search_word = null;
    target.lv_search_result = null;
    target.rlayout_similar_keywords = null;
    target.tv_search_title = null;
  }
}
