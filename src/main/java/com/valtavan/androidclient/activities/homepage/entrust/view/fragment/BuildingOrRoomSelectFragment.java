/*
 * Lets the user pick a building of a garden or a room of a floor, depending on the "title"
 * argument. initViewsInFragment reads the arguments, wires the list and the search box, and then
 * calls request with REQ_GETBUILDING or REQ_GETROOM. doInBackground makes the matching
 * EntrustAction call, and onSuccess puts the matching adapter on the one shared ListView. A tap
 * stores the chosen item in static fields of OwnerEntrustFragment or PerfectHouseInfoFragment and
 * goes back, so those screens read the choice from static state. Tapping the search box opens
 * BuildingOrRoomSearchFragment with the list already loaded.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.BuildingNumAdapter;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.RoomAdapter;
import com.valtavan.androidclient.widgets.layout.CommonSearchTextView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class BuildingOrRoomSelectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes passed to request and switched on in doInBackground and onSuccess. They must
     * stay different from each other.
     */
    private static final int REQ_GETBUILDING = 10;
    private static final int REQ_GETROOM = 11;
    /**
     * This field is static, so the mode of the last opened selector is shared by every instance.
     * onClick reads it again when it builds the search arguments.
     */
    public static String title;

    private CommonToolBar common_toolbar;
    /**
     * 楼号或者室号
     */
    private ListView lv_building_number;
    /**
     * 输入楼号或者室号
     */
    private CommonSearchTextView common_search_building;

    /**
     * These hold the last loaded lists. They stay null until onSuccess sets them, so opening
     * search before the load ends passes null.
     */
    private ArrayList<EntrustBuilding> entrustBuildings;
    private ArrayList<EntrustRoom> entrustRooms;

    /**
     * Static, and replaced on each successful load. Only the adapter set last is attached to the
     * list.
     */
    public static BuildingNumAdapter buildingNumAdapter;
    public static RoomAdapter roomAdapter;

    private String gardenId;
    private String floorId;
    private String buildingId;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_building_number, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Without arguments, title keeps whatever value an earlier instance left in the static
        // field, and gardenId and floorId stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            gardenId = bundle.getString("gardenId");
            floorId = bundle.getString("floorId");
        }

        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        common_search_building = (CommonSearchTextView) baseActivity.findViewById(R.id.common_search_building);
        common_search_building.setOnClickListener(this);

        lv_building_number = (ListView) baseActivity.findViewById(R.id.lv_building_number);
        lv_building_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same ListView shows either type, so the item's class decides where it is
                // stored. A building goes to both OwnerEntrustFragment and
                // PerfectHouseInfoFragment; a room goes only to PerfectHouseInfoFragment.
                if (parent.getItemAtPosition(position) instanceof EntrustBuilding) {
                    EntrustBuilding entrustBuilding = (EntrustBuilding) parent.getItemAtPosition(position);
                    OwnerEntrustFragment.entrustBuilding = entrustBuilding;
                    PerfectHouseInfoFragment.entrustBuilding = entrustBuilding;
                } else if (parent.getItemAtPosition(position) instanceof EntrustRoom) {
                    EntrustRoom entrustRoom = (EntrustRoom) parent.getItemAtPosition(position);
                    PerfectHouseInfoFragment.entrustRoom = entrustRoom;
                }

                // Goes back even when the item is neither type, returning to the screen that reads
                // the static choice.
                getActivity().onBackPressed();
            }
        });

        // Only these two titles start a load. Any other title leaves the list empty and sends no
        // request.
        if ("栋座".equals(title)) {
            common_toolbar.setTitleText("栋座");
            common_search_building.setSearchText("输入楼栋号可以过滤");
            request(REQ_GETBUILDING);
        } else if ("室号".equals(title)) {
            common_toolbar.setTitleText("室号");
            common_search_building.setSearchText("输入门牌号可以过滤");
            request(REQ_GETROOM);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        ReturnResult returnResult = null;

        EntrustAction action = new EntrustAction();

        // Buildings are looked up by gardenId and rooms by floorId, both with
        // OwnerEntrustFragment.qfCity. Any other code returns null.
        switch (requestCode) {
            case REQ_GETBUILDING:
                returnResult = action.getBuilding(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), gardenId);
                break;

            case REQ_GETROOM:
                returnResult = action.getRoom(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), floorId);
                break;
        }

        return returnResult;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        switch (requestCode) {
            case REQ_GETBUILDING:
                // For buildings, a successful result with a null or empty list shows the server
                // message. A failed result shows nothing.
                ReturnResult<ArrayList<EntrustBuilding>> buildingResult = (ReturnResult<ArrayList<EntrustBuilding>>) result;
                if (buildingResult != null && buildingResult.isSucceed()) {
                    entrustBuildings = buildingResult.getResult();
                    if (entrustBuildings != null && !entrustBuildings.isEmpty()) {
                        buildingNumAdapter = new BuildingNumAdapter(mContext, entrustBuildings);
                        lv_building_number.setAdapter(buildingNumAdapter);
                    } else {
                        NToast.shortToast(mContext, buildingResult.getMessage());
                    }
                }
                break;

            case REQ_GETROOM:
                // For rooms it is the other way round: a failed result shows the server message,
                // and a successful one is shown even if its list is null or empty.
                ReturnResult<ArrayList<EntrustRoom>> roomResult = (ReturnResult<ArrayList<EntrustRoom>>) result;
                if (roomResult != null) {
                    if (roomResult.isSucceed()) {
                        entrustRooms = roomResult.getResult();
                        roomAdapter = new RoomAdapter(mContext, entrustRooms);
                        lv_building_number.setAdapter(roomAdapter);
                    } else {
                        NToast.shortToast(mContext, roomResult.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.common_search_building == vId) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // Any title other than 栋座 passes the room list, even if rooms were never loaded.
            if ("栋座".equals(title)) {
                bundle.putSerializable("entrustBuildings", entrustBuildings);
            } else {
                bundle.putSerializable("entrustRooms", entrustRooms);
            }
            ((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(BuildingOrRoomSearchFragment.class.getName(), bundle);
        }
    }
}
