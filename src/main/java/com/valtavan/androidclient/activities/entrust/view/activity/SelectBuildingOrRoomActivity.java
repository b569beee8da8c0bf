/*
 * Lets the user pick a building of a garden or a room from a list, filter that list by typed text,
 * and pass the choice back or on to the next screen. The "title" extra picks the mode. In building
 * mode the presenter loads buildings for gardenId and answers through onGetBuildings, onNoData or
 * onLoadError. In room mode the rooms come from the "roomNumList" extra. A tapped building is
 * returned as a result, sent to the floor picker (whose answer is posted as an EvaluateEvent), or
 * forwarded to the room picker, depending on "operateAfterBuilding". A tapped room is first
 * checked by the presenter, and only a positive onCheckRoomResult returns it.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.impl.OnShowBuildingOrRoomListener;
import com.valtavan.androidclient.activities.entrust.presenter.GetBuildingOrRoomPresenter;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.BuildingNumAdapter;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.RoomAdapter;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.baselibrary.event.EvaluateEvent;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择楼栋号或者房号页面
 */
public class SelectBuildingOrRoomActivity extends MyBaseActivity implements View.OnClickListener, OnShowBuildingOrRoomListener {


    /**
     * 搜索框
     */
    @BindView(R.id.et_search_building)
    EditText etSearchBuilding;
    /**
     * 屏幕标题
     */
    private String title;

    /**
     * 楼栋号
     */
    @BindView(R.id.lv_building_number)
    ListView lvBuildingNumber;

    /**
     * 上一界面传过来的小区的ID
     */
    private String gardenId;
    /**
     * Switches between the loading, empty and error overlays; tapping the error or empty overlay
     * reruns loadBuildingOrRoomData.
     */
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout qfFrame;
    /**
     * 标题栏
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    /**
     * 上一界面传过来的楼栋ID
     */
    private String buildingId;

    /**
     * Adapters for the unfiltered lists; each keystroke in the search box installs a fresh adapter
     * instead of reusing these.
     */
    private BuildingNumAdapter buildingAdapter;
    private RoomAdapter roomAdapter;
    /**
     * Full building list from the presenter, kept unfiltered so every search runs over all
     * buildings; only a non-null result replaces it.
     */
    private List<EntrustBuilding> buildings = new ArrayList<>();
    private GetBuildingOrRoomPresenter presenter;
    /**
     * 要委托的房间Id
     */
    private String selectedRoomId;
    /**
     * Room tapped and waiting for the presenter's check; onCheckRoomResult returns this instance
     * when entrusting is allowed.
     */
    private EntrustRoom selectedRoom;
    /**
     * Request code for FloorActivity; onActivityResult acts only on results carrying this code.
     */
    private static final int FLOOR_REQUEST_CODE = 1;
    /** The building picked before the floor step. */
    private EntrustBuilding selectedBuilding;


    /**
     * 缓存中的城市名
     */
    private String cityName;

    /**
     * The toolbar text is set per mode in loadBuildingOrRoomData.
     */
    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Unfiltered room list, replaced from the intent in room mode; it may become null when the
     * extra is absent, which the filter guards against.
     */
    private List<EntrustRoom> rooms = new ArrayList<>();
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_building);
        // Views must be bound after setContentView and before initView, because initView uses the
        // bound fields immediately.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The listener is attached before loadBuildingOrRoomData runs further down, so the first
        // load's callbacks reach this activity.
        presenter = new GetBuildingOrRoomPresenter(this);
        presenter.setListener(this);
        cityName = getCacheCity();
        Intent intent = getIntent();
        // Only the two titles checked below do anything; any other value leaves the list empty and
        // makes the search box a no-op.
        title = intent.getStringExtra("title");
        gardenId = intent.getStringExtra("gardenId");
        buildingId = intent.getStringExtra("buildingId");
        from = intent.getStringExtra("from");

        commonToolbar.setOnBackClickListener(() -> finish());
        // Both the error and the empty overlay retry the same load.
        qfFrame.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                super.onErrorViewClick();
                Logger.d("valtavanFrameLayout   onNetError.......");
                loadBuildingOrRoomData();
            }

            @Override
            public void onEmptyViewClick() {
                super.onEmptyViewClick();
                Logger.d("valtavanFrameLayout   onEmpty.....................");
                loadBuildingOrRoomData();
            }
        });

        lvBuildingNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //当手指触摸listView时，让输入法强制隐藏
                InputMethodUtils.hideSoftInput(self);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // receives item clicks after the keyboard is hidden.
                return false;
            }
        });

        lvBuildingNumber.setOnItemClickListener((parent, view, position, id) -> {
            // Null items are ignored, so a tap on such a row does nothing.
            if (parent.getItemAtPosition(position) == null) {
                return;
            }
            if (parent.getItemAtPosition(position) instanceof EntrustBuilding) {
                EntrustBuilding itemAtPosition = (EntrustBuilding) parent.getItemAtPosition(position);
                // The step after the building comes from the caller; without it the building is
                // simply returned.
                EvaluateTypeEnum next = (EvaluateTypeEnum) getIntent().getSerializableExtra("operateAfterBuilding");
                if (itemAtPosition != null && next != null) {
                    // Callers that name the step after the building (evaluate, release) wait for an
                    // EvaluateEvent: the floor picker's answer is posted from here, the room picker posts its own.
                    selectedBuilding = itemAtPosition;
                    // COMMON goes to the floor picker and waits for its result here; any other
                    // value goes to the room picker, and this screen closes at once.
                    boolean floorStep = next == EvaluateTypeEnum.COMMON;
                    Intent nextIntent = new Intent(self, floorStep ? FloorActivity.class : SelectRoomNumberActivity.class);
                    nextIntent.putExtra("buildingId", itemAtPosition.getBuildId());
                    nextIntent.putExtra("building", itemAtPosition);
                    nextIntent.putExtra("buildingType", getIntent().getSerializableExtra("buildingType"));
                    nextIntent.putExtra("operateAfterBuilding", next);
                    // The same source string is forwarded under two keys, "dataSource" and
                    // "temp_data_source".
                    nextIntent.putExtra("dataSource", getIntent().getStringExtra("temp_data_source"));
                    nextIntent.putExtra("temp_data_source", getIntent().getStringExtra("temp_data_source"));
                    if (floorStep) {
                        // This activity stays open and keeps selectedBuilding so onActivityResult
                        // can pair it with the chosen floor.
                        startActivityForResult(nextIntent, FLOOR_REQUEST_CODE);
                    } else {
                        startActivity(nextIntent);
                        finish();
                    }
                } else if (itemAtPosition != null) {
                    // No follow-up step: the building goes back to the caller under
                    // "entrustBuilding".
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("entrustBuilding", itemAtPosition);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            } else if (parent.getItemAtPosition(position) instanceof EntrustRoom) {
                selectedRoom = (EntrustRoom) parent.getItemAtPosition(position);
                if (selectedRoom != null) {
                    selectedRoomId = selectedRoom.getRoomId();
                    // The room is not returned yet; the answer arrives in onCheckRoomResult.
                    presenter.checkRoom(selectedRoomId);
                }
            }
        });
        // The first load starts before the text watcher is attached.
        loadBuildingOrRoomData();
        etSearchBuilding.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("栋座".equals(title)) {
                    // Pattern.quote makes the typed text literal, so "." or "(" match themselves,
                    // and find() matches anywhere in the name. Typing "3" keeps both "3" and "13";
                    // an empty box matches every building and restores the full list.
                    Pattern pattern = Pattern.compile(Pattern.quote(s.toString()));
                    List<EntrustBuilding> newBuildings = new ArrayList<>();
                    if (buildings != null && !buildings.isEmpty()) {
                        for (int i = 0; i < buildings.size(); i++) {
                            EntrustBuilding entrustBuilding = buildings.get(i);
                            Matcher matcher = pattern.matcher(entrustBuilding.getBuildName());
                            boolean isSearchFound = matcher.find();
                            if (isSearchFound) {
                                newBuildings.add(entrustBuilding);
                            }
                        }

                    }
                    // The filtered list gets a new adapter; buildings and buildingAdapter keep the
                    // full list for the next search.
                    BuildingNumAdapter breAdapter = new BuildingNumAdapter(self, new ArrayList<>(newBuildings));
                    lvBuildingNumber.setAdapter(breAdapter);
                } else if ("房号".equals(title)) {
                    Pattern pattern = Pattern.compile(Pattern.quote(s.toString()));
                    List<EntrustRoom> newRooms = new ArrayList<>();
                    if (rooms != null && !rooms.isEmpty()) {
                        for (int i = 0; i < rooms.size(); i++) {
                            EntrustRoom room = rooms.get(i);
                            // Rooms are matched by room number in the same literal, substring way
                            // as buildings.
                            Matcher matcher = pattern.matcher(room.getRoomNumber());
                            boolean isSearchFound = matcher.find();
                            if (isSearchFound) {
                                newRooms.add(room);
                            }
                        }
                    }
                    // This local adapter shadows the roomAdapter field, which keeps the unfiltered
                    // list.
                    RoomAdapter roomAdapter = new RoomAdapter(self, new ArrayList<>(newRooms));
                    lvBuildingNumber.setAdapter(roomAdapter);
                }
            }
        });
    }

    private void loadBuildingOrRoomData() {
        if ("栋座".equals(title)) {
            commonToolbar.setTitleText("栋座");
            etSearchBuilding.setHint("输入楼栋号可以过滤");
            // The loading overlay stays until onGetBuildings, onNoData or onLoadError replaces it.
            qfFrame.showLoadingView();
            presenter.loadBuildings(gardenId);
        } else if ("房号".equals(title)) {
            // Room mode needs no request, so any overlay is cleared at once.
            qfFrame.cancelAll();
            commonToolbar.setTitleText("房号");
            etSearchBuilding.setHint("输入门牌号可以过滤");
            // The unchecked cast trusts the caller to send a list of EntrustRoom; the result also
            // becomes the list the search filters.
            rooms = (List<EntrustRoom>) getIntent().getSerializableExtra("roomNumList");
            if (rooms != null && !rooms.isEmpty()) {
                roomAdapter = new RoomAdapter(self, new ArrayList<>(rooms));
                lvBuildingNumber.setAdapter(roomAdapter);
            } else {
                // Tapping this empty view reruns this method, which reads the same extra again.
                qfFrame.showEmptyView("无房号数据");
            }
        }
    }

    /**
     * 获取缓存中的，城市名
     *
     * @return
     */
    private String getCacheCity() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the default city.
        if (!TextUtils.isEmpty(CacheManager.getCityName())) {
            return CacheManager.getCityName();
        } else {
            return CacheManager.getDefaultCity();
        }
    }

    @Override
    public void onGetBuildings(List<EntrustBuilding> buildings) {
        // Hides the loading overlay; a null list then leaves both the stored buildings and the
        // list view unchanged.
        qfFrame.cancelAll();
        if (buildings != null) {
            this.buildings = buildings;
            if (!buildings.isEmpty()) {
                buildingAdapter = new BuildingNumAdapter(self, new ArrayList<>(buildings));
                lvBuildingNumber.setAdapter(buildingAdapter);
            } else {
                qfFrame.showEmptyView();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty floor result leaves this screen open for another pick.
        if (requestCode == FLOOR_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Pairs the building stored at click time with the floor from the "entrustFloor"
            // extra, then closes this screen.
            EventBus.getDefault().post(new EvaluateEvent(selectedBuilding, (EntrustFloor) data.getSerializableExtra("entrustFloor")));
            finish();
        }
    }

    /**
     * 房号委托检测结果
     */
    @Override
    public void onCheckRoomResult(boolean canEntrust) {
        // Allowed rooms go back under "entrustRoom"; otherwise a dialog explains that the room is
        // already being entrusted, and the screen stays open for another choice.
        if (canEntrust) {
            Intent intent = new Intent();
            intent.putExtra("entrustRoom", selectedRoom);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new CustomerDialog.Builder(self)
                    .setTitle("该房号正在委托中,无需重复提交")
                    .setMessage("如有疑问请在工作日\n9:00~12:00 或 14:00~18:00\n联系客服:4000-000-000转2")
                    .setPositiveButton("好的", (dialog, which) -> dialog.dismiss())
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .create().show();
        }
    }

    @Override
    public void onNoData() {
        // Both this and onLoadError show overlays whose taps retry the load through the listener
        // set in initView.
        qfFrame.showEmptyView();
    }

    @Override
    public void onLoadError() {
        qfFrame.showErrorView();
    }
}
