/*
 * Reuses the whole paging and request flow of CollectionSecAndRentFragment, fixing the type to
 * NEWHOUSE and swapping only the adapter for CollectionNewsAdatper.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity.fragment;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.mycollect.activity.adapter.CollectionNewsAdatper;

/**
 * 收藏---新房: the collected new-house estates, asked for as the other tabs are.
 */
public class CollectionNewsFragment extends CollectionSecAndRentFragment {

    /**
     * The no-arg constructor lets the system recreate the fragment; the type then comes back from
     * the saved arguments.
     */
    public CollectionNewsFragment() {
    }

    public CollectionNewsFragment(MyBaseActivity activity) {
        super(activity, TypeEnum.NEWHOUSE);
    }

    @Override
    protected void getAdapter() {
        mAdapter = new CollectionNewsAdatper(getActivity());
    }
}
