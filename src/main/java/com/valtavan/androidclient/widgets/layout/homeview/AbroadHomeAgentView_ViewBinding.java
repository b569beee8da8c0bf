/*
 * Fills three view fields of AbroadHomeAgentView from the given source and empties them again on
 * unbind. The one-argument constructor looks the views up inside the target itself.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

/**
 * Binds AbroadHomeAgentView's views by resource id, as ButterKnife.bind looks them up; every view
 * lookup is required. unbind clears the fields.
 */
public class AbroadHomeAgentView_ViewBinding implements Unbinder {
  private AbroadHomeAgentView target;

  @UiThread
  public AbroadHomeAgentView_ViewBinding(AbroadHomeAgentView target) {
    // Uses the target as its own view source.
    this(target, target);
  }

  @UiThread
  public AbroadHomeAgentView_ViewBinding(AbroadHomeAgentView target, View source) {
    this.target = target;

    // A missing view fails here with an error naming the field.
    target.divideLine = Utils.findRequiredView(source, R.id.divie_line_bottom, "field 'divideLine'");
    target.tvSecHomeChoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sec_home_choice_title, "field 'tvSecHomeChoiceTitle'", TextView.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHomeAgentView target = this.target;
    // A second unbind throws. target is cleared first so this check catches the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the target holds.
    target.divideLine = null;
    target.tvSecHomeChoiceTitle = null;
    target.lvListview = null;
  }
}
