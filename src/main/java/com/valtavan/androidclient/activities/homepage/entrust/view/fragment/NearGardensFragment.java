/*
 * Lets the user pick a garden (小区) for the owner-entrust flow and hands the choice back to the
 * previous screen. Setup wires the toolbar back button, opens a search fragment from the search
 * header, and starts the nearby-garden load. Each request code goes through request(),
 * doInBackground and then onSuccess. Results fall back from nearby gardens, to saved search
 * history, to a hot-search request. The city and the chosen garden live in static fields of
 * OwnerEntrustFragment.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.NearGardensAdapter;
import com.valtavan.androidclient.widgets.layout.CommonSearchTextView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * 委托--附近小区/热搜小区
 */
public class NearGardensFragment extends SearchGardenBaseFragment implements View.OnClickListener {
    /**
     * These request codes are passed to request() and come back to doInBackground and onSuccess,
     * which use them to choose which call to make and how to handle the result.
     */
    private static final int REQ_NEAR_GARDEN = 10;
    private static final int REQ_HOT_SEARCH = 11;
    private ListView lv_near_garderns;
    private TextView tv_search_tip;
    private CommonSearchTextView commonlayout_search_title;
    private CommonToolBar common_toolbar;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params from the container are not
        // applied to its root.
        return inflater.inflate(R.layout.fragment_entrust_near_garden, null);
    }


    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Views are looked up through the activity rather than the fragment's own view, so they
        // must already be in the activity's view hierarchy when this runs.
        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        tv_search_tip = (TextView) baseActivity.findViewById(R.id.tv_search_tip);

        commonlayout_search_title = (CommonSearchTextView) baseActivity.findViewById(R.id.commonlayout_search_title);
        commonlayout_search_title.setOnClickListener(this);

        lv_near_garderns = (ListView) baseActivity.findViewById(R.id.lv_near_garderns);
        lv_near_garderns.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is ignored. Otherwise the garden is written into
                // OwnerEntrustFragment's static field and the back press returns to the previous
                // screen.
                EntrustGarden entrustGarden = (EntrustGarden) parent.getItemAtPosition(position);
                if (entrustGarden != null) {
                    OwnerEntrustFragment.entrustGarden = entrustGarden;
                    getActivity().onBackPressed();
                }
            }
        });

        // This starts the first load; its result is handled in onSuccess under REQ_NEAR_GARDEN.
        request(REQ_NEAR_GARDEN);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // An unrecognised request code falls through the switch, so null is returned.
        ReturnResult<ArrayList<EntrustGarden>> returnResult = null;
        EntrustAction entrustAction = new EntrustAction();
        switch (requestCode) {
            case REQ_NEAR_GARDEN:
                // The coordinates come from the application's location data and are sent as their
                // decimal String.valueOf form.
                String lat = String.valueOf(((MyBaseActivity) getActivity()).getXPTAPP().getLocData().latitude);
                String lng = String.valueOf(((MyBaseActivity) getActivity()).getXPTAPP().getLocData().longitude);
                returnResult = entrustAction.getNearGardens(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), lat, lng);
                break;
            case REQ_HOT_SEARCH:
                // Hot search is asked for with "GARDEN" as both type arguments.
                returnResult = entrustAction.gethotSearch(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), "GARDEN", "GARDEN");
                break;
        }
        return returnResult;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case REQ_NEAR_GARDEN:
                ReturnResult<ArrayList<EntrustGarden>> returnResult = (ReturnResult<ArrayList<EntrustGarden>>) result;
                // The fallback runs in this order: nearby gardens, then history, then hot search.
                // For example, if the nearby call succeeds but returns an empty list, the tip
                // becomes "您搜索过的小区" and getEntrustHistory(5) is read. If that is also null or
                // empty, the tip becomes "热搜楼盘" and a second request is made with REQ_HOT_SEARCH.
                if (returnResult != null && returnResult.isSucceed()) {
                    ArrayList<EntrustGarden> entrustGardens = returnResult.getResult();
                    if (entrustGardens != null && entrustGardens.size() > 0) {
                        tv_search_tip.setText("您附近的小区");
                        NearGardensAdapter nearGardensAdapter = new NearGardensAdapter(mContext, entrustGardens);
                        lv_near_garderns.setAdapter(nearGardensAdapter);
                    } else {
                        tv_search_tip.setText("您搜索过的小区");
                        ArrayList<EntrustGarden> searchHistories = getEntrustHistory(5);
                        if (searchHistories != null && !searchHistories.isEmpty()) {
                            NearGardensAdapter adapter = new NearGardensAdapter(mContext, searchHistories);
                            lv_near_garderns.setAdapter(adapter);
                        } else {
                            tv_search_tip.setText("热搜楼盘");
                            request(REQ_HOT_SEARCH);
                        }
                    }
                } else {
                    // A null or unsuccessful nearby response takes the same
                    // history-then-hot-search fallback as an empty list.
                    tv_search_tip.setText("您搜索过的小区");
                    ArrayList<EntrustGarden> searchHistories = getEntrustHistory(5);
                    if (searchHistories != null && !searchHistories.isEmpty()) {
                        NearGardensAdapter adapter = new NearGardensAdapter(mContext, searchHistories);
                        lv_near_garderns.setAdapter(adapter);
                    } else {
                        tv_search_tip.setText("热搜楼盘");
                        request(REQ_HOT_SEARCH);
                    }
                }
                break;
            case REQ_HOT_SEARCH:
                ReturnResult<ArrayList<EntrustGarden>> hotSearchResult = (ReturnResult<ArrayList<EntrustGarden>>) result;
                // If hot search fails or returns nothing, no adapter is set, but the tip still
                // reads "热搜楼盘".
                if (hotSearchResult != null && hotSearchResult.isSucceed()) {
                    ArrayList<EntrustGarden> entrustGardens = hotSearchResult.getResult();
                    if (entrustGardens != null && entrustGardens.size() > 0) {
                        NearGardensAdapter adapter = new NearGardensAdapter(mContext, entrustGardens);
                        lv_near_garderns.setAdapter(adapter);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // This only delegates to the base class; no fallback chain is started here.
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tapping the search header pushes SearchGardenFragment onto the back stack by class name,
        // with no arguments.
        if (viewId == R.id.commonlayout_search_title) {
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(SearchGardenFragment.class.getName(), null);
        }
    }
}
