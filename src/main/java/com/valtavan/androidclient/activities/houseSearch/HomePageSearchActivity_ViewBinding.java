/*
 * Binds seven view fields of the home search screen from an inflated view tree and clears them on
 * unbind. Each lookup is optional, so a layout that lacks one of these ids leaves that field null,
 * and the screen's code must cope with that. The binding keeps its target only until unbind, and a
 * second unbind throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.houseSearch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class HomePageSearchActivity_ViewBinding implements Unbinder {
  private HomePageSearchActivity target;

  @UiThread
  public HomePageSearchActivity_ViewBinding(HomePageSearchActivity target, View source) {
    this.target = target;

    target.qf_frame = Utils.findOptionalViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.tv_cancel = Utils.findOptionalViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_house_type = Utils.findOptionalViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    target.et_search_keyword = Utils.findOptionalViewAsType(source, R.id.et_search_keyword, "field 'et_search_keyword'", EditText.class);
    target.lv_search_result = Utils.findOptionalViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", ListView.class);
    target.iv_speech_search = Utils.findOptionalViewAsType(source, R.id.iv_speech_search, "field 'iv_speech_search'", ImageView.class);
    target.tv_search_title = Utils.findOptionalViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind on this
    // binding stops at the null check above instead of touching the screen again.
    this.target = null;

    target.qf_frame = null;
    target.tv_cancel = null;
    target.tv_house_type = null;
    target.et_search_keyword = null;
    target.lv_search_result = null;
    target.iv_speech_search = null;
    target.tv_search_title = null;
  }
}
