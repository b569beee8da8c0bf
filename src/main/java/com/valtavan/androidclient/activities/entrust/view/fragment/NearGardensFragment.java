/*
 * Lets the user pick a garden, starting with those near the device. initView sets dataSource,
 * shows a loading view and calls loadPage with REQ_NEAR_GARDEN. The code given to loadPage is
 * matched in fetchData to pick the call and in onSuccess to handle its result. An empty or
 * unsuccessful nearby result falls back to search history for dataSource, and if that is empty
 * too, a REQ_HOT_SEARCH request fills the list. A tapped item is written to static fields of
 * OwnerEntrustFragment and EvaluateMyHouseFragment before going back, and the search title opens
 * SearchGardenFragment with the same dataSource.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.NearGardensAdapter;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.valtavan.androidclient.widgets.layout.CommonSearchTextView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;

import java.util.ArrayList;

public class NearGardensFragment extends SearchGardenBaseFragment implements View.OnClickListener {
    /**
     * Request codes passed to loadPage() and matched in fetchData and onSuccess; the two must
     * stay distinct.
     */
    private static final int REQ_NEAR_GARDEN = 10;
    private static final int REQ_HOT_SEARCH = 11;

    private CommonToolBar common_toolbar;
    private TextView tv_search_tip;
    private CommonSearchTextView commonlayout_search_title;
    private ValtavanFrameLayout qf_frame;
    private ListView lv_near_garderns;

    /**
     * Source value used for both requests, the history query and the search screen. It is set once
     * in initView, from OwnerEntrustFragment.city when that is not null and otherwise from
     * CacheManager.
     */
    private String dataSource;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The views are later looked up through the activity in
        // initView, so this view must be in the activity's hierarchy by then.
        return inflater.inflate(R.layout.fragment_entrust_near_garden, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Activity baseActivity) {

        // Must be set before loadPage below, because fetchData reads it for both requests.
        dataSource = OwnerEntrustFragment.city != null ? OwnerEntrustFragment.city.getDataSource() : CacheManager.getDataSource();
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
        qf_frame = (ValtavanFrameLayout) baseActivity.findViewById(R.id.qf_frame);
        lv_near_garderns = (ListView) baseActivity.findViewById(R.id.lv_near_garderns);
        lv_near_garderns.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EntrustGarden garden = (EntrustGarden) parent.getItemAtPosition(position);
                // Null items are ignored, so tapping such a row neither changes the selection nor
                // leaves the screen.
                if (garden != null) {
                    // The choice is passed back through static fields rather than a result. Both
                    // are written before going back, so the screen returned to can read them.
                    OwnerEntrustFragment.garden = garden;
                    EvaluateMyHouseFragment.selectedGarden = garden;
                    getActivity().onBackPressed();
                }
            }
        });
        // Stays visible until onSuccess or onFailure calls cancelAll.
        qf_frame.showLoadingView();
        loadPage(REQ_NEAR_GARDEN);
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
    }

    @Override
    public Object fetchData(int reqType) throws HttpException {
        EntrustAction action = new EntrustAction();
        // Stays null for any request code not listed, and that null is returned as the data.
        ReturnResult<ArrayList<EntrustGarden>> result = null;

        switch (reqType) {
            case REQ_NEAR_GARDEN:
                // Coordinates are sent as text from String.valueOf, so a latitude of 22.5 goes out
                // as "22.5".
                String lat = String.valueOf(((MyBaseActivity) getActivity()).getXPTAPP().getLocData().latitude);
                String lng = String.valueOf(((MyBaseActivity) getActivity()).getXPTAPP().getLocData().longitude);
                result = action.getNearGardens(this.dataSource, (MyBaseActivity) getActivity(), lat, lng);
                break;
            case REQ_HOT_SEARCH:
                result = action.gethotSearch(this.dataSource, (MyBaseActivity) getActivity(), "GARDEN_HOUSE_LIST", "GARDEN_HOUSE_LIST");
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int reqType, Object result) {
        super.onSuccess(reqType, result);
        // Dismisses the loading view for either request. The chained hot-search request then runs
        // without it being shown again.
        qf_frame.cancelAll();
        switch (reqType) {
            case REQ_NEAR_GARDEN:
                // 附近小区
                ReturnResult<ArrayList<EntrustGarden>> gardenResult = (ReturnResult<ArrayList<EntrustGarden>>) result;
                if ((gardenResult != null) && gardenResult.isSucceed()) {
                    ArrayList<EntrustGarden> gardenList = gardenResult.getResult();
                    // Only a non-empty list counts as a nearby result. Null or empty falls through
                    // to history.
                    if (gardenList != null && gardenList.size() > 0) {
                        tv_search_tip.setVisibility(View.VISIBLE);
                        tv_search_tip.setText("您附近的小区");

                        NearGardensAdapter adapter = new NearGardensAdapter(context, gardenList);
                        lv_near_garderns.setAdapter(adapter);
                    } else {
                        tv_search_tip.setVisibility(View.VISIBLE);
                        tv_search_tip.setText("您搜索过的小区");
                        // History is read for the current dataSource, with 5 passed to the
                        // base-class query. A null or empty answer chains the hot-search request.
                        ArrayList<EntrustGarden> gardenList5 = queryHistoryGardens(5, dataSource);
                        if (gardenList5 != null && !gardenList5.isEmpty()) {
                            NearGardensAdapter adapter = new NearGardensAdapter(context, gardenList5);
                            lv_near_garderns.setAdapter(adapter);
                        } else {
                            tv_search_tip.setVisibility(View.VISIBLE);
                            tv_search_tip.setText("热搜楼盘");
                            // The tip already reads as hot search before the data arrives. The
                            // REQ_HOT_SEARCH branch below either fills the list or hides the tip.
                            loadPage(REQ_HOT_SEARCH);
                        }

                    }
                } else {
                    // A null or unsuccessful result takes the same history-then-hot-search
                    // fallback as an empty list.
                    tv_search_tip.setVisibility(View.VISIBLE);
                    tv_search_tip.setText("您搜索过的小区");
                    ArrayList<EntrustGarden> gardenList5 = queryHistoryGardens(5, dataSource);
                    if (gardenList5 != null && !gardenList5.isEmpty()) {
                        NearGardensAdapter adapter = new NearGardensAdapter(context, gardenList5);
                        lv_near_garderns.setAdapter(adapter);
                    }else{
                        tv_search_tip.setVisibility(View.VISIBLE);
                        tv_search_tip.setText("热搜楼盘");
                        loadPage(REQ_HOT_SEARCH);
                    }
                }
                break;
            case REQ_HOT_SEARCH:
                // 热搜楼盘
                ReturnResult<ArrayList<EntrustGarden>> hotResult = (ReturnResult<ArrayList<EntrustGarden>>) result;
                if ((hotResult != null) && hotResult.isSucceed()) {
                    ArrayList<EntrustGarden> gardenList = hotResult.getResult();
                    if (gardenList != null && gardenList.size() > 0) {
                        NearGardensAdapter adapter = new NearGardensAdapter(context, gardenList);
                        lv_near_garderns.setAdapter(adapter);
                    } else {
                        // With no hot-search gardens, no adapter is set, so hiding the tip leaves
                        // only an empty list on screen.
                        tv_search_tip.setVisibility(View.GONE);
                    }
                } else {
                    tv_search_tip.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onFailure(int reqType, int errCode, Object errMsg) {
        super.onFailure(reqType, errCode, errMsg);
        // A failed request only removes the loading view. Unlike an unsuccessful result, it does
        // not fall back to history or hot search.
        qf_frame.cancelAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonlayout_search_title:
                Bundle bundle = new Bundle();
                // The search screen gets the same dataSource under the key "dataSource", so it
                // queries the same source as this list.
                bundle.putString("dataSource", dataSource);
                ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(SearchGardenFragment.class.getName(), bundle);
                break;
        }
    }
}
