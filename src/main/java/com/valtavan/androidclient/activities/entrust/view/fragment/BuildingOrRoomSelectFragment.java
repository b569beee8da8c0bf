/*
 * Lets the user pick a building or a room number and hands the choice back to the screens that
 * opened this one. The "title" argument chooses the mode. Building mode loads the garden's
 * buildings through callback 10. Room mode only shows the list passed in as "roomNumList". A click
 * writes the choice into static fields of OwnerEntrustFragment and related fragments, pops this
 * screen and calls onResume on OwnerEntrustFragment directly so it re-reads those fields. A room
 * click first runs the callback 12 check, unless the intent's "fromActivity" extra names
 * PropertyListActivity or PropertyDetailActivity.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.BuildingNumAdapter;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.RoomAdapter;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyListActivity;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.layout.CommonSearchTextView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.ArrayList;

/**
 * 选择 栋座 和 房号 ，选中栋座之后直接返回；选中房号之后，需要先查询该房号是否可以委托
 * （从房源列表或详情进入时除外），再返回业主委托详情
 */
public class BuildingOrRoomSelectFragment extends BaseFragment implements View.OnClickListener {

    private CommonToolBar toolBar;
    private CommonSearchTextView searchView;
    private ListView listView;
    private ValtavanFrameLayout frameLayout;
    /**
     * Static, so it outlives this instance and is shared by all of them; onClick later reads it to
     * choose which list to pass to the search screen.
     */
    public static String title;
    private String gardenId;
    private String buildingId;
    /**
     * Set from the clicked room just before loadPage(12), because fetchData reads this field
     * rather than a parameter.
     */
    private String roomId;
    /**
     * Resolved once in initView and passed to both network queries in fetchData.
     */
    String dataSource;

    private ArrayList<EntrustBuilding> buildings;
    private ArrayList<EntrustRoom> rooms;
    /**
     * Public static adapters are replaced each time a building or room list is bound, so they
     * always point at the latest list shown by any instance.
     */
    public static BuildingNumAdapter buildingNumAdapter;
    public static RoomAdapter roomAdapter;
    /**
     * Kept between the click and the asynchronous callback 12, so returnToOwnerEntrust can publish
     * the room only once the check passes.
     */
    private EntrustRoom selectedRoom;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_building_number, null);
    }

    @Override
    public void initView(Activity activity) {
        // Must run before loadPage(10), since fetchData sends this value with the building query.
        dataSource = resolveDataSource();
        final Bundle arguments = getArguments();
        // With no arguments the ids stay null and the static title keeps whatever value an earlier
        // instance left in it.
        if (arguments != null) {
            title = arguments.getString("title");
            gardenId = arguments.getString("gardenId");
            buildingId = arguments.getString("buildingId");

        }
        toolBar = (CommonToolBar) activity.findViewById(R.id.common_toolbar);
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {

                getActivity().onBackPressed();
            }
        });
        frameLayout = (ValtavanFrameLayout) activity.findViewById(R.id.qf_frame);
        searchView = (CommonSearchTextView) activity.findViewById(R.id.common_search_building);
        searchView.setOnClickListener(this);
        listView = (ListView) activity.findViewById(R.id.lv_building_number);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The same ListView holds either buildings or rooms depending on the adapter
                // bound, so the item's runtime type selects the branch.
                if (adapterView.getItemAtPosition(position) instanceof EntrustBuilding) {
                    // A newly chosen building makes any previously chosen room and floor stale, so
                    // both are cleared before the building is stored.
                    OwnerEntrustFragment.room = null;
                    OwnerEntrustFragment.floor = null;
                    EntrustBuilding building = (EntrustBuilding) adapterView.getItemAtPosition(position);
                    OwnerEntrustFragment.building = building;
                    PerfectHouseInfoFragment.buildingInfo = building;
                    EvaluateMyHouseFragment.selectedBuilding = building;
                    // Pops this screen first, then finds OwnerEntrustFragment by its class-name
                    // tag and calls onResume by hand so it picks up the new static values.
                    getActivity().onBackPressed();
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(OwnerEntrustFragment.class
                            .getName
                                    ());
                    if (fragment != null) {
                        Logger.d("     fragment " + fragment.getTag());
                        fragment.onResume();
                    }
                } else if (adapterView.getItemAtPosition(position) instanceof EntrustRoom) {
                    selectedRoom = (EntrustRoom) adapterView.getItemAtPosition(position);
                    roomId = selectedRoom.getRoomId();
                    // The hosting activity's intent tells where the flow began; screens opened
                    // from a property list or detail skip the check.
                    String fromActivity = getActivity().getIntent().getStringExtra("fromActivity");
                    Logger.d("BuildingOrRoomSelectFragment    onItemClick:   fromActivity " + fromActivity);
                    if (PropertyListActivity.class.getName().equals(fromActivity) || PropertyDetailActivity.class.getName()
                            .equals(fromActivity)) {
                        returnToOwnerEntrust();
                    } else {
                        // Runs isEntrustAllowed for roomId; the answer comes back in onSuccess
                        // case 12, which either returns or shows a dialog.
                        loadPage(12);
                    }

                }
            }
        });

        // Only these two title values configure the screen; any other title leaves the toolbar and
        // list unset and makes no request.
        if ("栋座".equals(title)) {
            toolBar.setTitleText("栋座");
            searchView.setSearchHintText("输入楼栋号可以过滤");
            frameLayout.showLoadingView();
            loadPage(10);
        } else if ("房号".equals(title)) {
            toolBar.setTitleText("房号");
            searchView.setSearchHintText("输入门牌号可以过滤");
            // Room mode makes no request: the caller must already have put the list in the
            // arguments under "roomNumList".
            rooms = (ArrayList<EntrustRoom>) arguments.getSerializable("roomNumList");
            if (rooms != null && !rooms.isEmpty()) {
                roomAdapter = new RoomAdapter(context, rooms);
                listView.setAdapter(roomAdapter);
            } else {
                frameLayout.showEmptyView("无房号数据");
            }
        }
    }

    private String resolveDataSource() {
        // Priority order: the data source of OwnerEntrustFragment's city, then the cached value,
        // then the cached default. An empty string counts as missing at each step.
        if (null != OwnerEntrustFragment.city && !TextUtils.isEmpty(OwnerEntrustFragment.city.getDataSource())) {
            return OwnerEntrustFragment.city.getDataSource();
        } else if (!TextUtils.isEmpty(CacheManager.getDataSource())) {
            return CacheManager.getDataSource();
        } else {
            return CacheManager.getDefaultDataSource();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Object fetchData(int callbackId) throws HttpException {
        EntrustAction action = new EntrustAction();
        // Callback 10 queries the garden's buildings. Callbacks 11 and 12 share one branch that
        // asks whether roomId may be entrusted. Any other id yields null.
        switch (callbackId) {
            case 10:
                return action.queryBuildings(dataSource, gardenId);
            case 11:
            case 12:
                return action.isEntrustAllowed(roomId, dataSource);
        }
        return null;
    }

    @Override
    public void onSuccess(int callbackId, Object result) {
        super.onSuccess(callbackId, result);
        // Clears the loading overlay before any result is bound or an empty view is shown.
        frameLayout.cancelAll();
        switch (callbackId) {
            case 10:
                ReturnResult<ArrayList<EntrustBuilding>> buildingResult = (ReturnResult<ArrayList<EntrustBuilding>>)
                        result;
                // A null result leaves the screen blank. A failed flag and an empty list both show
                // the same empty view.
                if (buildingResult != null) {
                    if (buildingResult.isSucceed()) {
                        buildings = buildingResult.getResult();
                        if (buildings != null && !buildings.isEmpty()) {
                            buildingNumAdapter = new BuildingNumAdapter(context, buildings);
                            listView.setAdapter(buildingNumAdapter);
                        } else {
                            frameLayout.showEmptyView("无栋座数据");
                        }
                    } else {
                        frameLayout.showEmptyView("无栋座数据");
                    }
                }
                break;
            case 11:
                ReturnResult<ArrayList<EntrustRoom>> roomResult = (ReturnResult<ArrayList<EntrustRoom>>) result;
                if (roomResult != null && roomResult.isSucceed()) {
                    rooms = roomResult.getResult();
                    roomAdapter = new RoomAdapter(context, rooms);
                    listView.setAdapter(roomAdapter);
                }
                break;
            case 12://房号是否可以委托
                // True publishes the selected room and goes back. False keeps the user here and
                // shows a dialog saying the room is already being entrusted, and nothing is
                // stored.
                boolean isEntrustAllowed = (Boolean) result;
                if (isEntrustAllowed) {
                    returnToOwnerEntrust();
                } else {
                    CustomerDialog.Builder builder = new CustomerDialog.Builder(context);
                    builder.setTitle("该房号正在委托中,无需重复提交")
                            .setMessage("如有疑问请在工作日\n9:00~12:00 或 14:00~18:00\n联系客服:400-000-0000转2")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                            .create().show();
                }
                break;
        }
    }

    private void returnToOwnerEntrust() {
        // Stored before popping the screen so that the onResume call below already sees the new
        // room.
        OwnerEntrustFragment.room = selectedRoom;
        // The check result arrives asynchronously, so the fragment may already be detached;
        // without an activity nothing is popped or refreshed, though the room is still stored.
        if (getActivity() != null) {
            getActivity().onBackPressed();
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(OwnerEntrustFragment.class
                    .getName
                            ());
            if (fragment != null) {
                Logger.d("     fragment " + fragment.getTag());
                fragment.onResume();
            }
        }
    }

    @Override
    public void onFailure(int callbackId, int status, Object result) {
        super.onFailure(callbackId, status, result);
        // Every failed callback, whether loading buildings or checking a room, replaces the screen
        // with the same error view.
        frameLayout.showErrorView();
    }

    @Override
    public void onClick(View view) {
        if (R.id.common_search_building == view.getId()) {//搜索页面
            // Passes the current list to the search screen. In building mode this is null until
            // callback 10 has succeeded.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            if ("栋座".equals(title)) {
                bundle.putSerializable("entrustBuildings", buildings);
            } else {
                bundle.putSerializable("entrustRooms", rooms);
            }
            ((IndependentBaseActivity) getActivity()).showFragment(BuildingOrRoomSearchFragment.class.getName(), bundle);
        }
    }
}
