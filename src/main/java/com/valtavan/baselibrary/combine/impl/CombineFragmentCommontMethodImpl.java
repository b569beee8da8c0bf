/*
 * Implemented by BaseCombineFragment, where selectArea forwards to showRegionFilter and
 * onTitleViewClick closes an open filter.
 */
package com.valtavan.baselibrary.combine.impl;

/** What the combined list screen asks of its current list fragment. */
public interface CombineFragmentCommontMethodImpl {

    /** Search the list for keyword. */
    void searchKeyword(String keyword);

    /** Runs a search for keyword. */
    void startSearch(String keyword);

    /** Open the region part of the filter. */
    void selectArea();

    /**
     * Called by BaseCombineFragment's selectArea; its implementation there is empty.
     */
    void showRegionFilter();

    /** The title bar was tapped (e.g. close an open filter). */
    void onTitleViewClick();
}
