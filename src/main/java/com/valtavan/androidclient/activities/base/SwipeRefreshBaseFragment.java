package com.valtavan.androidclient.activities.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.qfangmobile.viewex.SwipeRefreshLayoutLoad;

/**
 * A list under pull-to-refresh: the subclass makes the adapter (getAdapter, into mAdapter) and
 * asks for the data (request); a pull asks again, and an error or empty answer shows as the list's
 * header text.
 */
public abstract class SwipeRefreshBaseFragment extends BaseFragment {

    protected Context context;
    protected SwipeRefreshLayoutLoad swipRefresh;
    protected ListView listView;
    protected QuickAdapter mAdapter;
    protected int pageCount = 0;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_swiperefresh_loadmore, container, false);
        context = getActivity();
        swipRefresh = (SwipeRefreshLayoutLoad) rootView.findViewById(R.id.swipe_layout);
        listView = (ListView) rootView.findViewById(R.id.listview);
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        });
        getAdapter();
        listView.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        request();
    }

    /**
     * Makes mAdapter (and the list's click handling) before the list is shown.
     */
    protected abstract void getAdapter();

    public abstract void request();

    protected void showErrorText(int msgId) {
        showErrorText(getString(msgId));
    }

    protected void showErrorText(String errorMsg) {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        swipRefresh.showHeader(true, errorMsg);
    }
}
