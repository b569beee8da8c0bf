/*
 * Binds the four view fields of SearchCityActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each id in the given root and casts the view to the field's type.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class SearchCityActivity_ViewBinding implements Unbinder{
  private SearchCityActivity target;

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.etSearchWord = Utils.findRequiredViewAsType(source, R.id.et_search_word, "field 'etSearchWord'", EditText.class);
    target.rvCitySearch = Utils.findRequiredViewAsType(source, R.id.rv_city_search, "field 'rvCitySearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valtavanFrameLayout = null;
    target.tvCancel = null;
    target.etSearchWord = null;
    target.rvCitySearch = null;
  }
}
