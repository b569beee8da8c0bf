/*
 * Repeats the two AbsListView.OnScrollListener method signatures as a separate interface, for
 * scroll-state and visible-range updates.
 */
package in.srain.cube.views.ptr.loadmore;

import android.widget.AbsListView;

public interface OnPriceListViewScrollListener {


    public void onScrollStateChanged(AbsListView view, int scrollState);

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);


}
