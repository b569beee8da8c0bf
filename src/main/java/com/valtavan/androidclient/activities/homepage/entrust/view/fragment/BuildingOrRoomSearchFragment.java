/*
 * Searchable picker for either a building or a room. The full list comes in the arguments, with
 * the title key deciding which list is read. Every keystroke filters it by a literal substring
 * match on the building name or room number. A tap stores the chosen item in static fields of
 * OwnerEntrustFragment and PerfectHouseInfoFragment, which carry the choice to those screens, then
 * unwinds the back stack to its first entry.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.BuildingNumAdapter;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.RoomAdapter;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuildingOrRoomSearchFragment extends BaseFragment {
    private ListView lv_search_result;
    private EditText et_search_building;
    /**
     * Title from the arguments; it picks which list is read and which filter branch runs.
     */
    private String title;
    /**
     * Full unfiltered lists from the arguments; only one is set and the other stays null.
     */
    private ArrayList<EntrustBuilding> entrustBuildings;
    private ArrayList<EntrustRoom> entrustRooms;
    private TextView tv_cancel;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_building_num, null);
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initViewsInFragment(Activity baseActivity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            // Only the building title reads the building list; any other title, including null,
            // reads the room list.
            if ("栋座".equals(title)) {
                entrustBuildings = (ArrayList<EntrustBuilding>) bundle.getSerializable("entrustBuildings");
            } else {
                entrustRooms = (ArrayList<EntrustRoom>) bundle.getSerializable("entrustRooms");
            }
        }
        lv_search_result = (ListView) baseActivity.findViewById(R.id.lv_search_result);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item type, not the title, decides which static fields get the choice.
                if (parent.getItemAtPosition(position) instanceof EntrustBuilding) {
                    EntrustBuilding entrustBuilding = (EntrustBuilding) parent.getItemAtPosition(position);
                    OwnerEntrustFragment.entrustBuilding = entrustBuilding;
                    PerfectHouseInfoFragment.entrustBuilding = entrustBuilding;
                } else {
                    EntrustRoom entrustRoom = (EntrustRoom) parent.getItemAtPosition(position);
                    PerfectHouseInfoFragment.entrustRoom = entrustRoom;
                }
                // Pops count - 1 entries to return to the bottom entry, e.g. 4 entries give 3
                // pops.
                int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < count - 1; i++) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        et_search_building = (EditText) baseActivity.findViewById(R.id.et_search_building);
        // The starting hint and adapter follow the static BuildingOrRoomSelectFragment.title,
        // while filtering follows the title argument. An empty or missing list leaves the view
        // without an adapter until the first keystroke.
        if ("栋座".equals(BuildingOrRoomSelectFragment.title)) {
            et_search_building.setHint("输入楼栋号可以过滤");
            if (entrustBuildings != null && !entrustBuildings.isEmpty()) {
                BuildingNumAdapter buildingNumAdapter = new BuildingNumAdapter(mContext, entrustBuildings);
                lv_search_result.setAdapter(buildingNumAdapter);
            }
        } else if ("室号".equals(BuildingOrRoomSelectFragment.title)) {
            et_search_building.setHint("输入门牌号可以过滤");
            if (entrustRooms != null && !entrustRooms.isEmpty()) {
                RoomAdapter roomAdapter = new RoomAdapter(mContext, entrustRooms);
                lv_search_result.setAdapter(roomAdapter);
            }
        }
        // Focus the search field and open the keyboard at once.
        et_search_building.setFocusableInTouchMode(true);
        et_search_building.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) et_search_building.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_search_building, 0);
        et_search_building.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the filtered list from the full list and swaps in a new
                // adapter, so deleting characters widens the result again.
                if ("栋座".equals(title)) {
                    String keyWord = s.toString();
                    // Pattern.quote makes the keyword literal, so characters such as '.' or '('
                    // match only themselves, and find() then acts as a contains check. For
                    // example, keyword 1 keeps A12 and 1B but drops B3, and an empty keyword
                    // matches every item.
                    Pattern p = Pattern.compile(Pattern.quote(keyWord));
                    ArrayList<EntrustBuilding> newEntrustBuildings = new ArrayList<EntrustBuilding>();
                    if (entrustBuildings != null && !entrustBuildings.isEmpty()) {
                        for (int i = 0; i < entrustBuildings.size(); i++) {
                            EntrustBuilding entrustBuilding = entrustBuildings.get(i);
                            Matcher matcher = p.matcher(entrustBuilding.getBuildName());
                            if (matcher.find()) {
                                newEntrustBuildings.add(entrustBuilding);
                            }
                        }
                    }
                    // A null or empty source list still gives an adapter, over an empty list.
                    BuildingNumAdapter buildingNumAdapter = new BuildingNumAdapter(mContext, newEntrustBuildings);
                    lv_search_result.setAdapter(buildingNumAdapter);
                } else {
                    String keyWord = s.toString();
                    Pattern p = Pattern.compile(Pattern.quote(keyWord));
                    ArrayList<EntrustRoom> newEntrustRooms = new ArrayList<EntrustRoom>();
                    if (entrustRooms != null && !entrustRooms.isEmpty()) {
                        for (int i = 0; i < entrustRooms.size(); i++) {
                            EntrustRoom entrustRoom = entrustRooms.get(i);
                            // Room numbers are matched the same literal way as building names.
                            Matcher matcher = p.matcher(entrustRoom.getRoomNumber());
                            if (matcher.find()) {
                                newEntrustRooms.add(entrustRoom);
                            }
                        }
                    }
                    RoomAdapter roomAdapter = new RoomAdapter(mContext, newEntrustRooms);
                    lv_search_result.setAdapter(roomAdapter);
                }
            }
        });
        // Cancel leaves through the normal back path without storing any choice.
        tv_cancel = (TextView) baseActivity.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
