/*
 * Wires QFAbroadListActivity's list view so that item clicks reach its onItemClick, on top of the
 * base class's bindings. The constructor looks up the required view by id and installs the
 * listener. unbind removes the listener, drops the references and may run only once.
 */
package com.valtavan.androidclient.activities.abroad;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class QFAbroadListActivity_ViewBinding extends BaseHomeListActivity_ViewBinding {
  private QFAbroadListActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View listView;

  @UiThread
  public QFAbroadListActivity_ViewBinding(QFAbroadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFAbroadListActivity_ViewBinding(final QFAbroadListActivity target, View view) {
    super(target, view);

    this.target = target;

    View view2;
    view2 = Utils.findRequiredView(view, R.id.listview, "method 'onItemClick'");
    listView = view2;
    ((AdapterView<?>) view2).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as a bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    super.unbind();
  }
}
