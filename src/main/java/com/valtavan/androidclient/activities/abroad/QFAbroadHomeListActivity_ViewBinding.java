/*
 * Butter Knife binding for the home list activity: on top of the base activity's bindings, it
 * looks up the required R.id.listview view and forwards its item clicks to onItemClick.
 */
package com.valtavan.androidclient.activities.abroad;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class QFAbroadHomeListActivity_ViewBinding extends BaseHomeListActivity_ViewBinding {
  private QFAbroadHomeListActivity target;

  private View listView;

  @UiThread
  public QFAbroadHomeListActivity_ViewBinding(final QFAbroadHomeListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview, "method 'onItemClick'");
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position,
          long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; the click listener is removed before super.unbind so the list stops
    // calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    super.unbind();
  }
}
