/*
 * Binds the selector TextView tv_house_type onto HomeSearchActivity after the base bindings run.
 * By default it looks the view up in the window's decor view, and a missing view fails at bind
 * time. unbind clears the field before the base bindings and throws IllegalStateException if it is
 * called a second time.
 */
package com.valtavan.androidclient.activities.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class HomeSearchActivity_ViewBinding extends SearchActivity_ViewBinding {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_house_type = null;

    super.unbind();
  }
}
