/*
 * Filters a list of buildings or rooms, passed in the arguments, as the user types, and hands the
 * pick to the screens that opened it. The title argument picks the mode: "栋座" means buildings and
 * anything else means rooms. A tapped building goes straight into static holders and the picker
 * stack is popped. A tapped room is first checked with the server through request 12; only an
 * allowed room is stored in OwnerEntrustFragment.room before popping, otherwise a dialog says the
 * room is already being entrusted.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.BuildingNumAdapter;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.RoomAdapter;
import com.valtavan.androidclient.activities.queryprice.view.fragment.EvaluateMyHouseFragment;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 楼栋/房号搜索
 */
public class BuildingOrRoomSearchFragment extends BaseFragment {

    private ListView resultList;//结果
    private EditText searchEdit;//输入框
    private TextView cancelText;//取消按钮
    private TextView emptyView;//结果空
    private String buildingId;//楼栋ID

    private ArrayList<EntrustBuilding> buildings;//楼栋
    private ArrayList<EntrustRoom> rooms;//房间
    /**
     * Room awaiting the server check; it is copied into OwnerEntrustFragment.room only if request
     * 12 answers true.
     */
    private EntrustRoom selectedRoom;
    private String title;//标题
    /**
     * Id sent with request 12.
     */
    private String selectedRoomId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_building_num, null);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            // Only one list is read, chosen by title; the other stays null.
            if ("栋座".equals(title)) {
                buildings = (ArrayList<EntrustBuilding>) bundle.getSerializable("entrustBuildings");
            } else {
                rooms = (ArrayList<EntrustRoom>) bundle.getSerializable("entrustRooms");
            }
        }

        emptyView = (TextView) activity.findViewById(R.id.tv_no_result);
        resultList = (ListView) activity.findViewById(R.id.lv_search_result);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type of the tapped row, not the title, decides whether this is a building or
                // a room pick.
                if (parent.getItemAtPosition(position) instanceof EntrustBuilding) {

                    // The chosen building goes into each static holder, so the valuation, entrust
                    // or house info screen picks it up when it resumes.
                    EvaluateMyHouseFragment.selectedBuilding = OwnerEntrustFragment.building = PerfectHouseInfoFragment.buildingInfo = (EntrustBuilding) parent.getItemAtPosition(position);
                    // Pops all entries but one once there are three or more: with 4 entries 3 pops
                    // leave the bottom one, while with 2 entries both are popped.
                    int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                    count = count >= 3 ? count - 1 : count;
                    for (int i = 0; i < count; i++) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    // Closes the keyboard that initView opened, since this screen is leaving.
                    hideKeyboard(searchEdit);
                } else {
                    // A room is not stored yet; loadPage(12) first asks the server whether it may
                    // be entrusted.
                    selectedRoom = (EntrustRoom) parent.getItemAtPosition(position);
                    selectedRoomId = selectedRoom.getRoomId();
                    loadPage(12);
                }
            }
        });

        searchEdit = (EditText) activity.findViewById(R.id.et_search_building);

        // The hint and the first list follow BuildingOrRoomSelectFragment.title, while the lists
        // were read, and filtering runs, by this fragment's own title argument.
        if ("栋座".equals(BuildingOrRoomSelectFragment.title)) {
            searchEdit.setHint("输入楼栋号可以过滤");
            // With a null or empty list no adapter is set until the user types.
            if (buildings != null && !buildings.isEmpty()) {
                BuildingNumAdapter buildingNumAdapter = new BuildingNumAdapter(context, buildings);
                resultList.setAdapter(buildingNumAdapter);
            }
        } else if ("房号".equals(BuildingOrRoomSelectFragment.title)) {
            searchEdit.setHint("输入门牌号可以过滤");
            if (rooms != null && !rooms.isEmpty()) {
                RoomAdapter roomAdapter = new RoomAdapter(context, rooms);
                resultList.setAdapter(roomAdapter);
            }
        }

        // Focus goes to the search box and the keyboard opens at once, so the user can start
        // filtering without a tap.
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchEdit, 0);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change rebuilds the list from scratch: Pattern.quote makes the typed text
                // literal and find() keeps any building whose name contains it anywhere, so "3"
                // keeps both "3栋" and "13栋"; empty text keeps every building.
                if ("栋座".equals(title)) {
                    Pattern p = Pattern.compile(Pattern.quote(editable.toString()));
                    ArrayList<EntrustBuilding> buildingNums = new ArrayList<>();
                    if (buildings != null && !buildings.isEmpty()) {
                        for (int i = 0; i < buildings.size(); i++) {
                            EntrustBuilding item = buildings.get(i);
                            Matcher m = p.matcher(item.getBuildName());
                            if (m.find()) {
                                buildingNums.add(item);
                            }
                        }
                    }

                    // The list is never null here; an empty result swaps the list for the
                    // no-result view.
                    if (buildingNums == null || buildingNums.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        resultList.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is set on every change, even when nothing matched.
                    BuildingNumAdapter buildingNumAdapter = new BuildingNumAdapter(context, buildingNums);
                    resultList.setAdapter(buildingNumAdapter);
                } else {
                    // Same literal substring match, applied to each room number, so "01" keeps
                    // "101" and "201".
                    Pattern p = Pattern.compile(Pattern.quote(editable.toString()));
                    ArrayList<EntrustRoom> roomArrayList = new ArrayList<>();
                    if (rooms != null && !rooms.isEmpty()) {
                        for (int i = 0; i < rooms.size(); i++) {
                            EntrustRoom item = rooms.get(i);
                            Matcher m = p.matcher(item.getRoomNumber());
                            if (m.find()) {
                                roomArrayList.add(item);
                            }
                        }
                    }

                    if (roomArrayList == null || roomArrayList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        resultList.setVisibility(View.VISIBLE);
                    }

                    RoomAdapter roomAdapter = new RoomAdapter(context, roomArrayList);
                    resultList.setAdapter(roomAdapter);
                }
            }
        });

        cancelText = (TextView) activity.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves through the activity's back handling without storing anything.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public Object fetchData(int requestCode) throws HttpException {
        EntrustAction action = new EntrustAction();
        // Only request 12 is fetched; other codes return null. The data source is taken from
        // OwnerEntrustFragment.city when set, otherwise from CacheManager.
        switch (requestCode) {
            case 12:
                // Asks the server whether the selected room is free to entrust in the entrust's
                // city. The result is read as a Boolean.
                return action.isEntrustAllowed(selectedRoomId, OwnerEntrustFragment.city != null ? OwnerEntrustFragment.city.getDataSource() : CacheManager.getDataSource());
        }

        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 12:
                // The result is unboxed directly, so request 12 must deliver a non-null Boolean.
                boolean isAllow = (Boolean) result;
                if (isAllow) {
                    OwnerEntrustFragment.room = selectedRoom;
                    // Same pop rule as for a building pick, run only after the server allows the
                    // room.
                    int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                    count = count >= 3 ? count - 1 : count;
                    for (int i = 0; i < count; i++) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    hideKeyboard(searchEdit);
                } else {
                    hideKeyboard(searchEdit);
                    // The dialog only informs; the search screen stays open so another room can be
                    // picked.
                    CustomerDialog alertDialog = new CustomerDialog.Builder(context)
                            .setTitle("该房号正在委托中,无需重复提交")
                            .setMessage("如有疑问请在工作日\n9:00~12:00 或 14:00~18:00\n联系客服:4000-123-456转2")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                            .create();
                    alertDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRequestStart() {
        // Unlike EditEntrustFragment, no load dialog is shown while the room check runs.
        super.onRequestStart();

    }

}
