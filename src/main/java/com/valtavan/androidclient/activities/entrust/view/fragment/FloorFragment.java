/*
 * Shows the floors of one building and records the floor the user taps. initView reads buildingId
 * and dataSource from the arguments, and loadPage(1) leads to fetchData, which queries floors
 * through EntrustAction, and to onSuccess, which fills the list from the result. A tap writes the
 * chosen EntrustFloor into static fields of three fragments and stores a total floor number for
 * the evaluation page. It then refreshes OwnerEntrustFragment by calling its onResume and goes
 * back.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.impl.FragmentBackHandler;
import com.valtavan.baselibrary.fragment.impl.BackHandlerHelper;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.FloorAdapter;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.ArrayList;

/**
 * 楼层列表,参数 buildingId、dataSource
 * 选中后回写到 OwnerEntrustFragment.floor 等
 */
public class FloorFragment extends BaseFragment implements FragmentBackHandler {
    private CommonToolBar toolbar;
    private ListView floorList;
    /**
     * Set only in onSuccess after a successful query; the item click reads its first row.
     */
    FloorAdapter adapter;

    private String buildingId;
    /**
     * Starts as the cached data source; when arguments exist, their "dataSource" value replaces
     * it.
     */
    private String dataSource = CacheManager.getDataSource();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_floorselect, null);
    }

    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            buildingId = bundle.getString("buildingId");
            dataSource = bundle.getString("dataSource");
        }
        toolbar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        floorList = (ListView) activity.findViewById(R.id.lv_floor);
        floorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通过position获取选中的楼层

                EntrustFloor entrustFloor = (EntrustFloor) parent.getItemAtPosition(position);
                // A null item leaves every static field unchanged and the page open.
                if (entrustFloor != null) {
                    PerfectHouseInfoFragment.floorInfo = entrustFloor;
                    EvaluateMyHouseFragment.selectedFloor = entrustFloor;
                    OwnerEntrustFragment.floor = entrustFloor;
                    //保存列表第一项的楼层号
                    EvaluateMyHouseFragment.totalFloor = ((EntrustFloor) adapter.getItem(0)).getFloorNum();


                    //刷新 OwnerEntrustFragment
                    Fragment targetFragment = getActivity()
                            .getSupportFragmentManager().findFragmentByTag(
                                    OwnerEntrustFragment.class.getName());
                    if (targetFragment != null) {
                        Logger.d("FloorFragment    onItemClick:  fragment " + targetFragment.getTag());
                        // onResume is called directly so the owner form redraws with the new floor
                        // before this page is popped.
                        targetFragment.onResume();
                    }
                    getActivity().onBackPressed();
                }


            }
        });
        // Request 1 is the floor query handled in fetchData and onSuccess.
        loadPage(1);

    }

    /**
     * 查询楼层
     *
     * @return 请求结果
     * @throws HttpException
     */
    @Override
    public Object fetchData(int what) throws HttpException
    {
        EntrustAction action = new EntrustAction();
        switch (what) {
            case 1:
                // The activity is cast to MyBaseActivity, so this fragment must be hosted by one.
                return action.queryFloors(dataSource, (MyBaseActivity) getActivity(),
                        buildingId
                        );
        }
        // Any request code other than 1 yields null.
        return null;
    }

    @Override
    public void onSuccess(int what, Object obj) {
        super.onSuccess(what, obj);
        switch (what)
        {
            case 1:
                ReturnResult result = (ReturnResult) obj;
                // A null result skips both branches.
                if (result != null && result.isSucceed()) {
                    // The payload is cast to an ArrayList of EntrustFloor; a failed result only
                    // shows its message and leaves the list without an adapter.
                    adapter = new FloorAdapter(context, (ArrayList<EntrustFloor>) result
                            .getResult());
                    floorList.setAdapter(adapter);
                } else if (result != null) {
                    NToast.showToast(context, result.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int resultCode, Object obj) {
        // Adds nothing beyond BaseFragment's failure handling.
        super.onFailure(what, resultCode, obj);
    }

    @Override
    public boolean handleBackPressed() {
        Logger.d("FloorFragment    onBackPressed:   关闭");
        // Back presses are passed to BackHandlerHelper together with this fragment.
        return BackHandlerHelper.handleBackPress(this);
    }
}
