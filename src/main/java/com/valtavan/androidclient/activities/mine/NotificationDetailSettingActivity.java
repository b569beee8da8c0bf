/*
 * Shows and edits the server-side push settings for one notification category, picked by the
 * integer intent extra "type": 1 is "SALE", 2 is "NEWHOUSE", 3 is "SERVICE" and 4 is "VALTAVAN".
 * onCreate binds the views and calls initViews, which sets the toolbar title, starts
 * loadPushStatus for that parentType string and gives every switch a listener that calls
 * savePushSetting. loadPushStatus fetches a list of PushStatus records and maps each one to a
 * switch by its parentType and type. A record with a null type drives the shared master switch
 * switchAllow and the visibility of that category's section. Each later toggle sends one save
 * request with a parentType string, an optional PushType name and isOff "1" for on or "0" for off.
 */
package com.valtavan.androidclient.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.PushStatus;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NotificationDetailSettingActivity extends MyBaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call. They
     * stay non-private because the binding class assigns them directly.
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(com.android.qfangpalm.R.id.tv_allow)
    TextView tvAllow;
    /**
     * One tip line is shared by all four categories, so its visibility follows whichever master
     * switch the current type wires up.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * One master switch is reused by every category; which parentType its listener saves depends
     * on the type extra read in initViews.
     */
    @BindView(com.android.qfangpalm.R.id.switch_allow)
    SwitchButton switchAllow;
    @BindView(com.android.qfangpalm.R.id.switch_garden_add_house)
    SwitchButton switchGardenAddHouse;
    @BindView(com.android.qfangpalm.R.id.switch_second_house_price)
    SwitchButton switchSecondHousePrice;

    /**
     * Holds the SALE sub-switches. It is shown when the SALE master switch is on.
     */
    @BindView(com.android.qfangpalm.R.id.llayout_second_house)
    LinearLayout llayoutSecondHouse;

    @BindView(com.android.qfangpalm.R.id.switch_new_house_sale_info)
    SwitchButton switchNewHouseSaleInfo;
    @BindView(com.android.qfangpalm.R.id.switch_new_house_state)
    SwitchButton switchNewHouseState;
    @BindView(com.android.qfangpalm.R.id.switch_new_house_price)
    SwitchButton switchNewHousePrice;
    @BindView(com.android.qfangpalm.R.id.llayout_new_house)
    LinearLayout llayoutNewHouse;

    @BindView(com.android.qfangpalm.R.id.switch_trade)
    SwitchButton switchTrade;
    @BindView(com.android.qfangpalm.R.id.switch_entrust)
    SwitchButton switchEntrust;
    @BindView(com.android.qfangpalm.R.id.switch_offline_see_house)
    SwitchButton switchOfflineSeeHouse;
    @BindView(com.android.qfangpalm.R.id.switch_entrust_state)
    SwitchButton switchEntrustState;
    @BindView(com.android.qfangpalm.R.id.switch_feedback)
    SwitchButton switchFeedback;
    @BindView(com.android.qfangpalm.R.id.switch_valtavan_push_state)
    SwitchButton switchValtavanPushState;
    @BindView(com.android.qfangpalm.R.id.llayout_service)
    LinearLayout llayoutService;
    @BindView(com.android.qfangpalm.R.id.llayout_valtavan)
    LinearLayout llayout_valtavan;
    /**
     * Values of the "type" intent extra; initViews compares against them to choose the title and
     * the parentType string.
     */
    private static final int TYPE_VALTAVAN = 4;
    private static final String TAG = "NotificationDetailSettingActivity";
    private static final int TYPE_SECOND_HOUSE = 1;
    private static final int TYPE_NEW_HOUSE = 2;
    private static final int TYPE_SERVICE = 3;


    /**
     * The layout must be set before ButterKnife.bind, which looks the views up in it, and
     * initViews needs the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_notification_detail_setting);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // The dialog is closed only by the loadPushStatus callbacks, on both success and error.
        LoadDialog.showLoading(context);

        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                NotificationDetailSettingActivity.this.finish();
            }
        });
        // A missing extra yields 0, which matches no branch, so no title is set, no status request
        // is made and switchAllow gets no listener.
        int type = getIntent().getIntExtra("type", 0);
        if (TYPE_SECOND_HOUSE == type) {
            commonToolbar.setTitleText("二手房动态");
            loadPushStatus("SALE");

            // Toggling the master switch saves with a null type, so savePushSetting omits the type
            // parameter and the setting covers the whole SALE category. The section and tip are
            // shown or hidden at once, without waiting for the server.
            switchAllow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    savePushSetting("SALE", null, isChecked ? "1" : "0");
                    llayoutSecondHouse.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    tv_tip.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });


        } else if (TYPE_NEW_HOUSE == type) {
            commonToolbar.setTitleText("楼盘动态");
            loadPushStatus("NEWHOUSE");
            switchAllow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    savePushSetting("NEWHOUSE", null, isChecked ? "1" : "0");
                    llayoutNewHouse.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    tv_tip.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                }
            });
        } else if (TYPE_SERVICE == type) {
            commonToolbar.setTitleText("服务通知");
            loadPushStatus("SERVICE");
            switchAllow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    savePushSetting("SERVICE", null, isChecked ? "1" : "0");
                    llayoutService.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    tv_tip.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                }
            });

        } else if (TYPE_VALTAVAN == type) {
            commonToolbar.setTitleText("星辰团队");
            loadPushStatus("VALTAVAN");
            switchAllow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    savePushSetting("VALTAVAN", null, isChecked ? "1" : "0");
                    llayout_valtavan.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    tv_tip.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                }
            });

        }

        // Sub-switch listeners are registered whatever the type is. Each one sends its fixed
        // parentType plus a PushType name; checking this switch sends parentType=SALE,
        // type=GARDEN_ADDROOM, isOff=1.
        switchGardenAddHouse.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SALE", PushType.GARDEN_ADDROOM.name(), isChecked ? "1" : "0");


            }
        });

        switchSecondHousePrice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SALE", PushType.SALE_PRICE.name(), isChecked ? "1" : "0");

            }
        });

        switchNewHouseSaleInfo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("NEWHOUSE", PushType.NEWHOUSE_PREFERENTIAL.name(), isChecked ? "1" : "0");

            }

        });

        switchNewHouseState.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("NEWHOUSE", PushType.NEWHOUSE_INFO.name(), isChecked ? "1" : "0");
            }
        });

        switchNewHousePrice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("NEWHOUSE", PushType.NEWHOUSE_PRICE.name(), isChecked ? "1" : "0");

            }
        });

        // The five SERVICE switches follow the same pattern. Note that switchOfflineSeeHouse maps
        // to COMMENT and switchEntrustState maps to ENTRUSTHOUSELOOK. Each pairing must match the
        // branch in loadPushStatus that sets the same switch.
        switchTrade.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                savePushSetting("SERVICE", PushType.TRANSACTION.name(), isChecked ? "1" : "0");

            }
        });

        switchEntrust.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SERVICE", PushType.ENTRUST.name(), isChecked ? "1" : "0");


            }
        });

        switchOfflineSeeHouse.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SERVICE", PushType.COMMENT.name(), isChecked ? "1" : "0");

            }
        });

        switchEntrustState.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SERVICE", PushType.ENTRUSTHOUSELOOK.name(), isChecked ? "1" : "0");


            }
        });

        switchFeedback.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("SERVICE", PushType.ADVICE.name(), isChecked ? "1" : "0");
            }
        });

        switchValtavanPushState.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                savePushSetting("VALTAVAN", PushType.TOPICPUSH.name(), isChecked ? "1" : "0");
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "推送设置页面";
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Sends a GET with the parentType query parameter to the query URL and applies the returned
     * records to the switches. Nothing is retried, and on error the switches keep whatever state
     * they already had.
     */
    void loadPushStatus(String parentType) {
        String url = IUrlRes.getPushSettingQueryUrl();
        OkHttpUtils.get().addParams("parentType", parentType).url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Logger.d("查询成功");
                // The body is read once as a string and parsed with a TypeToken, so that
                // getResult() in onResponse yields a List<PushStatus>.
                String string = response.body().string();
                QFJSONResult result = new Gson().fromJson(string, new TypeToken<QFJSONResult<List<PushStatus>>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismissLoading(context);

                Logger.e("查询失败" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                // Dismissed before any checks, so the dialog closes even when the result is
                // unsuccessful or empty.
                LoadDialog.dismissLoading(context);

                QFJSONResult<List<PushStatus>> result = (QFJSONResult<List<PushStatus>>) response;
                if (result != null && result.isSucceed()) {
                    List<PushStatus> pushStatusList = result.getResult();
                    // A missing or empty list leaves every switch unchanged.
                    if (pushStatusList == null || pushStatusList.isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < pushStatusList.size(); i++) {
                        PushStatus status = pushStatusList.get(i);
                        String parentType = status.getParentType();
                        // parentType is first turned into an index. Any value other than the four
                        // listed leaves -1, which no case below matches, so that record is
                        // skipped.
                        int index=-1;
                        switch (parentType) {
                            case "SALE":
                                index = 0;
                                break;
                            case "NEWHOUSE":
                                index = 1;
                                break;
                            case "SERVICE":
                                index = 2;
                                break;
                            case "VALTAVAN":
                                index = 3;
                                break;
                        }
                        // Within a category, a record with a non-null type sets the matching
                        // sub-switch. A record with a null type sets switchAllow and, when isOff
                        // is 1, shows the tip and the section. For example, {parentType
                        // "NEWHOUSE", type "NEWHOUSE_PRICE", isOff 1} gives index 1 and checks
                        // switchNewHousePrice, while {parentType "NEWHOUSE", type null, isOff 0}
                        // unchecks switchAllow and leaves visibility as it was.
                        switch (index) {
                            case 0:
                                if (PushType.SALE_PRICE.name().equals(status.getType())) {//房源降价
                                    // isOff of 1 means checked, the same mapping savePushSetting
                                    // uses when it sends "1" for a checked switch. Any other
                                    // number unchecks the switch.
                                    switchSecondHousePrice.setChecked(status.getIsOff() == 1);
                                } else if (PushType.GARDEN_ADDROOM.name().equals(status.getType())) {//小区上新房
                                    switchGardenAddHouse.setChecked(status.getIsOff() == 1);
                                } else if (null == status.getType()) {//二手房
                                    switchAllow.setChecked(status.getIsOff() == 1);
                                    // This only ever shows the section; a value of 0 does not hide
                                    // it here.
                                    if (status.getIsOff() == 1){
                                        tv_tip.setVisibility(View.VISIBLE);
                                        llayoutSecondHouse.setVisibility(View.VISIBLE);
                                    }

                                }

                                break;
                            case 1:
                                if (PushType.NEWHOUSE_PREFERENTIAL.name().equals(status.getType())) {//楼盘特惠
                                    switchNewHouseSaleInfo.setChecked(status.getIsOff() == 1);
                                } else if (PushType.NEWHOUSE_INFO.name().equals(status.getType())) {//楼盘动态
                                    switchNewHouseState.setChecked(status.getIsOff() == 1);
                                } else if (PushType.NEWHOUSE_PRICE.name().equals(status.getType())) {//楼盘降价
                                    switchNewHousePrice.setChecked(status.getIsOff() == 1);
                                } else if (null == status.getType()) {//楼盘
                                    switchAllow.setChecked(status.getIsOff() == 1);
                                    if (status.getIsOff() == 1){
                                        tv_tip.setVisibility(View.VISIBLE);
                                        llayoutNewHouse.setVisibility(View.VISIBLE);
                                    }

                                }

                                break;
                            case 2:
                                if (PushType.TRANSACTION.name().equals(status.getType())) {//成交信息
                                    switchTrade.setChecked(status.getIsOff() == 1);
                                } else if (PushType.ENTRUST.name().equals(status.getType())) {//委托状态
                                    switchEntrust.setChecked(status.getIsOff() == 1);
                                } else if (PushType.COMMENT.name().equals(status.getType())) {//线下带看点评
                                    switchOfflineSeeHouse.setChecked(status.getIsOff() == 1);
                                } else if (PushType.ENTRUSTHOUSELOOK.name().equals(status.getType())) {//房源委托状态
                                    switchEntrustState.setChecked(status.getIsOff() == 1);
                                } else if (PushType.ADVICE.name().equals(status.getType())) {//意见反馈
                                    switchFeedback.setChecked(status.getIsOff() == 1);
                                } else if (null == status.getType()) {//服务
                                    switchAllow.setChecked(status.getIsOff() == 1);
                                    if (status.getIsOff() == 1){
                                        tv_tip.setVisibility(View.VISIBLE);
                                        llayoutService.setVisibility(View.VISIBLE);
                                    }

                                }

                                break;
                            case 3:
                                // VALTAVAN has a single sub-switch, keyed by TOPICPUSH.
                                if (PushType.TOPICPUSH.name().equals(status.getType())) {
                                    switchValtavanPushState.setChecked(status.getIsOff() == 1);
                                } else if (null == status.getType()) {
                                    switchAllow.setChecked(status.getIsOff() == 1);
                                    if (status.getIsOff() == 1){
                                        tv_tip.setVisibility(View.VISIBLE);
                                        llayout_valtavan.setVisibility(View.VISIBLE);
                                    }

                                }
                                break;
                        }
                    }

                }

            }
        });
    }

    /**
     * Constant names are the values exchanged with the server: name() is sent as the type
     * parameter and compared with PushStatus.getType(). Renaming a constant changes what is sent
     * and what matches.
     */
    enum PushType {
        SALE_INFO,//房源动态
        GARDEN_ADDROOM,//小区上新房
        SALE_PRICE,//小区降价
        NEWHOUSE_PREFERENTIAL,//楼盘特惠
        NEWHOUSE_INFO,//楼盘动态
        NEWHOUSE_PRICE,//楼盘降价
        TRANSACTION,//成交信息
        ENTRUST,//委托状态
        COMMENT,//线下带看点评
        ENTRUSTHOUSELOOK,//房源委托状态
        ADVICE,//意见反馈
        OFFLINEENTRUST,//委托客户线下带看
        WITHLOOK,//订阅用户带看
        GARDEN_DEAL,//小区售出房源
        TOPICPUSH
    }

    /**
     * Sends parentType, an optional type and isOff as query parameters of a GET to the save URL. A
     * null or empty type is left out, so the request applies to the whole category. Outcomes are
     * only logged, so after a failed save the switch still shows the new state.
     */
    void savePushSetting(String parentType, String type, String isOff) {
        Map<String, String> params = new HashMap<>();
        params.put("parentType", parentType);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("isOff", isOff);
        String url = IUrlRes.getPushSettingSaveUrl();
        OkHttpUtils.get().params(params).url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String jsonString = response.body().string();
                // Parsed as a bare QFJSONResult because only isSucceed() is read from the save
                // response.
                QFJSONResult result = new Gson().fromJson(jsonString, new TypeToken<QFJSONResult>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e("保存失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult result = (QFJSONResult) response;
                if (result != null && result.isSucceed()) {
                    Logger.d("保存成功");
                } else {
                    Logger.d("保存失败");

                }

            }
        });
    }
}
