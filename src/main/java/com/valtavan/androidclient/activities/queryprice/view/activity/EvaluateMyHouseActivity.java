/*
 * Builds a house-price evaluation form from a garden, a building with a floor or a room, and, in
 * COMMON mode, an orientation and a typed area. The garden comes from a search screen. The
 * building pick arrives as an EvaluateEvent on the event bus. Each pick writes shared fields, and
 * updateSubmitState enables the submit button only when the fields the current mode needs are set.
 * Submitting turns those fields into query parameters, a price URL and a record key, then opens
 * the result screen for a result. Toggling between COMMON and HOUSENUMBER mode swaps the visible
 * fields and clears building, floor, direction and area.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.SelectBuildingOrRoomActivity;
import com.valtavan.androidclient.widgets.dialog.DirectionDialog;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.EvaluateEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustFloor;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.androidclient.pojo.house.EvaluateResultDBBean;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查房价
 */
@Route(path = "/house/evaluate")
public class EvaluateMyHouseActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Request code for the garden search screen; onActivityResult reads the SearchDetail extra
     * only for this code.
     */
    private static final int gardenRequestCode = 10;
    /**
     * Request code for the result screen; an OK result from it toggles the evaluation mode.
     */
    private static final int evaluateResultRequestCode = 3;
    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar                   common_toolbar;
    @BindView(R.id.commonlayout_garden_name)
    CommonFormLayout                commonlayoutGardenName;
    @BindView(R.id.commonlayout_building)
    CommonFormLayout                commonlayoutBuilding;
    @BindView(R.id.commonlayout_orientation)
    CommonFormLayout                commonlayoutRoomDirection;
    @BindView(R.id.cs_area)
    View                            csArea;
    @BindView(R.id.ll_garden)
    GardenItemView                  llGardenDetail;
    @BindView(R.id.ll_garden_detail)
    View                            llGardenParent;
    /**
     * Selected garden, null until set from the "object" extra or from a search result; the
     * building and orientation clicks and the area field refuse to proceed while it is null.
     */
    private GardenDetailBean        garden;
    private EntrustBuilding         building;
    /**
     * floor is filled only in COMMON mode and room only in HOUSENUMBER mode, both from an
     * EvaluateEvent.
     */
    private EntrustFloor            floor;
    private EntrustRoom             room;
    private DirectionEntity         direction;
    @BindView(com.valtavan.user.map.R.id.iv_image)
    ImageView                       ivHouse;
    @BindView(R.id.et_area)
    EditText                        etArea;
    @BindView(R.id.tv_number_evaluate_tip)
    TextView                        tvNumberEvaluateTip;
    @BindView(R.id.tv_operate_house_number)
    TextView tvOperateHouseNumber;
    @BindView(R.id.btn_perfect)
    Button btn_perfect;
    /**
     * Starts in COMMON mode; the mode decides whether the event handler, the submit check and
     * startEvaluate read floor or room.
     */
    EvaluateTypeEnum                evaluateType = EvaluateTypeEnum.COMMON;
    String                          gardenName;
    String                          buildingName;
    /**
     * Area text sent to the server: taken from the edit text in COMMON mode, or from the room's
     * area in HOUSENUMBER mode.
     */
    String                          area;
    /**
     * 重置页面
     */
    private void resetSelection() {
        // room is not cleared here, so a previous room stays until the next EvaluateEvent replaces
        // it. Clearing etArea fires its TextWatcher, which calls updateSubmitState with building
        // already null, so the submit button ends up disabled.
        building = null;
        floor = null;
        direction = null;
        area = "";
        commonlayoutBuilding.setContentText("");
        etArea.setText("");
        commonlayoutRoomDirection.setContentText("");
    }

    /**
     * 跳转到估价结果页面
     */
    private void startEvaluate() {
        // When the NetworkUtils.h() check returns false, a toast is shown and no screen is
        // launched.
        if (!NetworkUtils.h()) {
            NToast.showToast(this, "网络异常");
            return;
        }
        Intent intent = new Intent(this, EvaluateResultActivity.class);
        String def = IUrlRes.getEvaluatePriceUrl();
        // Reads garden and building directly; the submit button is enabled only after
        // updateSubmitState has found building set.
        Map<String, String> datas = new HashMap<String, String>();
        datas.put("id", garden.getId());
        datas.put("building", building.getBuildName());
        datas.put("buildingPropertyType", building.getPropertyType());
        datas.put("area", area);
        datas.put("buildingId", building.getBuildId());
        //普通估价
        if (evaluateType == EvaluateTypeEnum.COMMON) {
            datas.put("totalFloor", String.valueOf(floor.getTotalFloor()));
            datas.put("floor", String.valueOf(floor.getFloorNum()));
            datas.put("direction", direction.getValue());
        } else {
            datas.put("totalFloor", String.valueOf(room.getTotalFloor()));
            datas.put("floor", String.valueOf(room.getFloor()));
            datas.put("direction", room.getEnDirection());
            datas.put("roomNoId", room.getRoomId());
            datas.put("roomNo", room.getRoomNumber());

            datas.put("bedRoom", String.valueOf(room.getBedRoom()));
            datas.put("livingRoom", String.valueOf(room.getLivingRoom()));
            intent.putExtra("evaluate_room", room);
        }
        // The same map yields both the request URL and the record key, so the key's content
        // follows the parameters put above.
        String url = UrlUtils.appendParams(def, datas);
        intent.putExtra("evaluate_type", evaluateType);
        intent.putExtra("evaluate_garden", garden);
        intent.putExtra("evaluate_building", building);
        intent.putExtra("evaluate_area", area);
        intent.putExtra("evaluate_url", url);
        intent.putExtra("evaluate_id", buildEvaluateKey(datas));
        // Launched for a result so that an OK return can reset the form in onActivityResult.
        startActivityForResult(intent, evaluateResultRequestCode);
    }

    @Override
    protected String getToolbarTitle() {
        return "查房价";
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Fetches the garden detail asynchronously. On success it replaces the garden field and shows
     * the detail card; on failure only a toast appears and garden keeps its previous value.
     */
    private void loadGardenDetail(String gardenId) {
        String url = IUrlRes.getGardenDetailUrl();
        Map<String, String> params = new HashMap<>();
        params.put("id", gardenId);
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<GardenDetailBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showMessageOrDefault(EvaluateMyHouseActivity.this, e.getMessage(), "小区信息获取失败，请重新选取");
            }

            @Override
            public void onResponse(QFJSONResult<GardenDetailBean> response, int id) {
                if (response.isSucceed()) {
                    garden = response.getResult();
                    showGardenDetail(garden);
                } else {
                    NToast.showToast(EvaluateMyHouseActivity.this, response.getMessage());
                }
            }

            @Override
            public QFJSONResult<GardenDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                // Parses the body with a TypeToken so that the generic result type survives
                // erasure during Gson parsing.
                String result = response.body().string();
                QFJSONResult<GardenDetailBean> model = GsonUtils.fromJson(result, new TypeToken<QFJSONResult<GardenDetailBean>>() {
                }.getType());
                return model;
            }
        });
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyStyle(this);
    }

    /**
     * 切换估价类型
     */
    public void toggleEvaluateType() {
        // HOUSENUMBER hides orientation and area because the room supplies both. Each toggle ends
        // by clearing the current selection.
        if (evaluateType == EvaluateTypeEnum.COMMON) {
            evaluateType = EvaluateTypeEnum.HOUSENUMBER;
            commonlayoutRoomDirection.setVisibility(View.GONE);
            csArea.setVisibility(View.GONE);
            tvNumberEvaluateTip.setVisibility(View.VISIBLE);
            commonlayoutBuilding.setTitleText("楼栋-房号");
            tvOperateHouseNumber.setText("使用房屋信息估房价");
        } else {
            evaluateType = EvaluateTypeEnum.COMMON;
            commonlayoutRoomDirection.setVisibility(View.VISIBLE);
            csArea.setVisibility(View.VISIBLE);
            tvNumberEvaluateTip.setVisibility(View.GONE);
            commonlayoutBuilding.setTitleText("楼栋-楼层");
            tvOperateHouseNumber.setText("使用房号评估，结果更加精准");
        }
        resetSelection();
    }

    /**
     * 重置提交条件的可用性
     */
    protected void updateSubmitState() {
        // COMMON needs building, floor, a non-empty area and a direction. HOUSENUMBER needs only
        // building and room, since the room carries floor, area and direction.
        if (evaluateType == EvaluateTypeEnum.COMMON) {
            if (building == null || floor == null || TextUtils.isEmpty(area) || direction == null) {
                btn_perfect.setEnabled(false);
            } else {
                btn_perfect.setEnabled(true);
            }
        } else {
            if (building == null || room == null) {
                btn_perfect.setEnabled(false);
            } else {
                btn_perfect.setEnabled(true);
            }
        }
    }

    /**
     * 显示所选楼栋信息
     */
    protected void refreshBuildingText() {
        // A new building clears direction and the area field. Clearing etArea re-enters the
        // TextWatcher, which resets area to the empty text before this method goes on.
        if (building != null) {
            direction = null;
            area = null;
            etArea.setText("");
            commonlayoutRoomDirection.setContentText("");
            buildingName = building.getBuildName();
            if(evaluateType == EvaluateTypeEnum.COMMON){
                // In COMMON mode the label changes only when a floor came with the event; for
                // example, building "A" with floor 5 shows "A-第5层".
                if(floor != null){
                    String floorNum = String.valueOf(floor.getFloorNum());                 //楼层
                    commonlayoutBuilding.setContentText(buildingName +"-"+String.format("第%s层", floorNum));
                }
            }
            else{
                // HOUSENUMBER shows building and room number and takes the area from the room,
                // because the area field is hidden in this mode.
                commonlayoutBuilding.setContentText(buildingName +"-"+room.getRoomNumber());
                area = String.valueOf(room.getRoomArea());
            }
        } else {
            commonlayoutBuilding.setContentText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;

        Logger.i("resulok:"+resultCode+"/"+ Activity.RESULT_OK);

        if (requestCode == evaluateResultRequestCode) {
            // Returning from a completed evaluation flips the mode and clears the selections.
            toggleEvaluateType();
            return;
        }

        if (requestCode == gardenRequestCode) {
            if (data == null) return;
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail != null) {
                //select garden in the search view
                gardenName = searchDetail.getKeyword();
                commonlayoutGardenName.setContentText(gardenName);
                // The name is shown at once from the search keyword; with no garden yet, only the
                // detail request is started.
                if (garden == null) {
                    loadGardenDetail(searchDetail.getId());
                } else {
                    // A different garden name clears earlier choices and seeds a placeholder
                    // garden with just id and name, so the pickers work before the detail request
                    // returns. Picking the same name, or holding a garden with an empty name,
                    // leaves the state unchanged.
                    if (!TextUtils.isEmpty(garden.getName()) && !garden.getName().equals(searchDetail.getKeyword())) {
                        resetSelection();
                        garden = new GardenDetailBean();
                        garden.setId(searchDetail.getId());
                        garden.setName(searchDetail.getKeyword());
                        llGardenParent.setVisibility(View.VISIBLE);
                        loadGardenDetail(searchDetail.getId());
                    }
                }
                updateSubmitState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        Bundle bundle = new Bundle();
        bundle.putString("from", EvaluateMyHouseActivity.class.getSimpleName());
        //住宅小区
        if (R.id.commonlayout_garden_name == id) {
                Intent intent = new Intent(this, OnlySearchGardenActivity.class);
                intent.putExtra("property", "APARTMENT");//OnlySearchGardenActivity 过滤小区类型
                // search_from and className both carry the evaluate source name to the search
                // screen.
                intent.putExtra("search_from", SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name());
                intent.putExtra("className",SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name());
            startActivityForResult(intent, gardenRequestCode);
        }
        //估价类型
        else if (R.id.tv_operate_house_number == id) {
            toggleEvaluateType();
        }
        //楼栋入口
        else if (R.id.commonlayout_building == id) {

            // The picker is started without a result and answers through onEvent. The current mode
            // is passed as operateAfterBuilding.
            if(garden != null){
                Intent intent = new Intent(this, SelectBuildingOrRoomActivity.class);
                intent.putExtra("title","栋座");
                intent.putExtra("gardenId", garden.getId());
                intent.putExtra("isSelectFloor",true);
                intent.putExtra("operateAfterBuilding",evaluateType);

                startActivity(intent);
            }
            else{
                NToast.showTipToast(this,"请选择小区");
            }
        }
        //朝向
        else if (R.id.commonlayout_orientation == id) {
            if (garden == null) {
                NToast.showTipToast(EvaluateMyHouseActivity.this, "请选择小区");
            } else {
                // The dialog opens with the current direction preselected. A null pick is stored
                // but leaves the label and submit state untouched.
                DirectionDialog dialog = new DirectionDialog(this, direction);
                dialog.setDirectionListener(new DirectionDialog.OnDirectionListener() {

                    @Override
                    public void onDirectioniItem(DirectionEntity d) {
                        direction = d;
                        if (direction != null) {
                            commonlayoutRoomDirection.setContentText(direction.getDesc());
                            updateSubmitState();
                        }
                    }
                });
                dialog.show();
            }
        }
        //开始估价
        else if (R.id.btn_perfect == id) {
            startEvaluate();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_my_house);
        ButterKnife.bind(this);

        // A garden passed in the "object" extra preselects the garden and shows its card without a
        // network request.
        if (getIntent().hasExtra("object")) {
            garden = (GardenDetailBean) getIntent().getSerializableExtra("object");
            gardenName = garden.getName();
            commonlayoutGardenName.setContentText(gardenName);
            showGardenDetail(garden);
        }

        common_toolbar.setTitleText(getToolbarTitle());
        // The records button; onResume shows it only while saved evaluations exist.
        common_toolbar.setRightText("估价记录");
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                EvaluateMyHouseActivity.this.onBackPressed();
            }
        });
        common_toolbar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent(EvaluateMyHouseActivity.this, EvaluateResultHistoryActivity.class);
                startActivity(intent);
            }
        });

        commonlayoutBuilding.setOnClickListener(this);
        commonlayoutRoomDirection.setOnClickListener(this);
        commonlayoutGardenName.setOnClickListener(this);
        tvOperateHouseNumber.setOnClickListener(this);
        btn_perfect.setOnClickListener(this);
        // Focus on the area field before a garden is chosen is dropped, and a tip is shown.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus && garden == null){
                    NToast.showTipToast(EvaluateMyHouseActivity.this,"请选择小区");
                    etArea.clearFocus();
                }
            }
        });
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the setText calls made in onTextChanged and
                // resetSelection, updates area and the submit state.
                area = etArea.getText().toString();
                updateSubmitState();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For example, "12.345" has 3 digits after the dot at
                // index 2, so it becomes "12.34"; setText re-enters this watcher with the shorter
                // text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etArea.setText(s);
                        etArea.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etArea.setText(s);
                    etArea.setSelection(2);
                }

                // A leading zero not followed by a dot collapses to "0". For example, "05" becomes
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etArea.setText(s.subSequence(0, 1));
                        etArea.setSelection(1);
                        return;
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent event) {
        if (event != null) {
            building = event.getBuilding();
            if (evaluateType == EvaluateTypeEnum.COMMON) {
                floor = event.getFloor();
            } else {
                room = event.getRoom();
            }
        }
        refreshBuildingText();
        updateSubmitState();
    }

    /** The building picker answers with an EvaluateEvent. */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so records saved while another screen was open are reflected
            // on return. A query failure is only logged and leaves the button as it was.
            List<EvaluateResultDBBean> list = getDatabaseHelper().getEvaluateResultDBBeanStringDao().queryBuilder().orderBy("evaluateTime", false).query();
            if (list != null && list.size() > 0) {
                common_toolbar.setRightTextVisible(true);
            }
            else{
                common_toolbar.setRightTextVisible(false);
            }
        } catch (Exception e) {
            Logger.e("估价记录按钮显示隐藏设置有误");
        }
    }

    /**
     * @param gardenDetail 小区详情对象
     */
    private void showGardenDetail(GardenDetailBean gardenDetail) {
        // A null detail hides the card. Errors while binding the card are reported instead of
        // thrown.
        if (gardenDetail == null) {
            llGardenParent.setVisibility(View.GONE);
            return;
        }
        try {

            llGardenParent.setVisibility(View.VISIBLE);
            llGardenDetail.setData(gardenDetail);
        } catch (Exception e) {
            ExceptionReportUtil.report(EvaluateMyHouseActivity.class, e);
        }
    }

    /**
     * 拼接参数值，生成估价记录的标识id
     */
    private String buildEvaluateKey(Map<String, String> datas) {
        String evaluateKey = null;
        try {
            // Concatenates the non-empty values in HashMap iteration order without separators,
            // then removes every dot. For example, area "89.5" contributes "895".
            if(datas != null && datas.size() > 0){
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<String> iterator = datas.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = datas.get(key);
                    if(!TextUtils.isEmpty(value)){
                        stringBuffer.append(value);
                    }
                }
                evaluateKey = stringBuffer.toString();
            }
        }
        catch (Exception e){
            ExceptionReportUtil.report(EvaluateMyHouseActivity.class, e);
        }
        Logger.e("evaluateKey:"+evaluateKey);
        if(evaluateKey.indexOf(".")>=0){
            evaluateKey = evaluateKey.replace(".","");
        }
        Logger.e("evaluateKey:"+evaluateKey);
        return evaluateKey;
    }
}
