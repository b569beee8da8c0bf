/*
 * Butter Knife view binder for the metro home activity. It finds tv_common_search and listview in
 * the source view and routes search clicks to onTitleSearchClick and row clicks to onItemClick. It
 * keeps both views so unbind can remove those listeners.
 */
package com.valtavan.androidclient.activities.metro;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.abroad.BaseHomeListActivity_ViewBinding;

public class QFMetroHomeListActivity_ViewBinding extends BaseHomeListActivity_ViewBinding {
  private QFMetroHomeListActivity target;

  private View searchView;

  private View listView;

  @UiThread
  public QFMetroHomeListActivity_ViewBinding(QFMetroHomeListActivity target) {
    // Without a source view, the activity window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFMetroHomeListActivity_ViewBinding(final QFMetroHomeListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_common_search, "method 'onTitleSearchClick'");
    searchView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so the
    // search screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleSearchClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.listview, "method 'onItemClick'");
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  public void unbind() {
    QFMetroHomeListActivity target = this.target;
    // Binding can be undone only once; target is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    searchView.setOnClickListener(null);
    searchView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    super.unbind();
  }
}
