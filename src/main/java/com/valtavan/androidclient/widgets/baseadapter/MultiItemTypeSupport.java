/*
 * BaseQuickAdapter asks this per row for its layout and type; types must stay within 0 to
 * getViewTypeCount.
 */
package com.valtavan.androidclient.widgets.baseadapter;

/** Lets one list adapter show rows of several layouts: which layout and which view type a row uses. */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
