/*
 * Books a viewing of one listing. It reads the listing and its kind from the launching intent,
 * shows a summary card for it, and collects a name, an optional remark, a viewing slot and a
 * broker. Slot and broker come from dialogs that write into lookDate, lookTime and broker, and the
 * name field keeps appointName and its cache entry in step. Pressing the submit button first opens
 * a captcha dialog, and only a successful check calls submitBespeak, which sends the collected
 * fields as a GET request. On success it opens the confirmation screen for a result and closes
 * itself when that screen returns OK.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.activities.newHouse.adapter.HouseStatusUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through the router path below as well as by explicit intent; either way the extras
 * read in readIntentExtras drive the whole screen.
 */
@Route(path = "/appoint/commit")
public class AppointSubmitActivity extends MyBaseActivity {

    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;

    /**
     * Card used only for new-house listings; bindNewHouseDetail hides llHouseDetail and shows this
     * one instead.
     */
    @BindView(R.id.ll_new_house)
    View llNewhouseLayout;

    /**
     * Shared card for office, SYZL and second-hand listings; each bind method looks up its child
     * views inside it.
     */
    @BindView(R.id.llGardenDetail)
    LinearLayout llHouseDetail;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tv_remark)
    EditText etRemark;

    @BindView(R.id.cflTime)
    CommonFormLayout cflTime;
    @BindView(R.id.cflBroker)
    CommonFormLayout cflBroker;

    @BindView(R.id.btnBespeak)
    Button btnBespeak;

    /**
     * Listing passed as the "object" extra; its runtime type must match the branch bindHouseDetail
     * picks from roomType, or the cast there fails.
     */
    private BaseHouseInfoBean houseInfo;
    /**
     * Trimmed name from the name field, prefilled from the cache; submission is refused while it
     * is empty or holds special symbols or emoji.
     */
    private String appointName;
    /**
     * Raw "bizType" extra; bindPrice compares it case-insensitively, while readIntentExtras and
     * bindSecondhandDetail compare exactly against "SALE".
     */
    private String bizType;
    /**
     * Raw "room_type" extra, which selects both roomBizType and the summary card layout.
     */
    private String roomType;
    // 预约的房源类型，NEW\ SALE \ RENT
    private String roomBizType;
    /**
     * Chosen broker; null means no choice, shown as the default broker and sent as "autoBroker".
     */
    private BrokerBean broker;
    /**
     * Chosen viewing day and time slot; either may be null, and each is sent only when its value
     * is non-empty.
     */
    private BespeakTimeBean.BespeakTimeSectionBean lookDate;
    private BespeakTimeBean.BespeakTimeSectionBean lookTime;
    /**
     * When true the button offers a free car, and the flag is passed on to the confirmation
     * screen.
     */
    private boolean specialCar;
    /**
     * Simple class name of the launching screen, used to hide the broker row for SYZL listings
     * from the office detail screen and forwarded on success.
     */
    private String clazzName;

    /**
     * Request codes matched in onActivityResult: date and broker results carry the chosen values
     * as extras, and the finish code marks the return from the confirmation screen.
     */
    final int requestCodeDate = 1;
    final int requestCodeBroker = 2;
    final int requestCodeFinish = 3;

    /**
     * Slot text shown on the form and sent to the confirmation screen; it stays "随时" until a slot
     * is picked.
     */
    private String timeText = "随时";

    @Override
    protected String getToolbarTitle() {
        return "预约看房";
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }


    /**
     * 格式化预约时间的显示
     *
     * @return
     */
    private String formatTimeText() {
        // Builds "date [week] [label]": the week and the label are added only once a time slot
        // exists, and the label also needs a non-empty dateTime and label on that slot. For
        // dateTime "D", week "W" and label "L" the result is "D W L"; with no time slot it is just
        // "D", and with neither it is empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (lookDate != null) {
            stringBuilder.append(lookDate.getDateTime());
        }
        if (lookTime != null) {
            if (TextUtils.isEmpty(lookDate.getWeek())) {
            } else {
                stringBuilder.append(" " + lookDate.getWeek());
            }
            if (lookTime != null && !TextUtils.isEmpty(lookTime.getDateTime()) && !TextUtils.isEmpty(lookTime.getLabel())) {
                stringBuilder.append(" " + lookTime.getLabel());
            }
        }
        return stringBuilder.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the form untouched, so backing out of the
        // confirmation screen returns to a filled form.
        if (RESULT_OK == resultCode) {
            if (requestCodeDate == requestCode) {
                if (data != null) {
                    // A missing extra clears the stored value, so the returned intent replaces
                    // both slot parts together.
                    lookDate = data.hasExtra("look_date") ? (BespeakTimeBean.BespeakTimeSectionBean) data.getSerializableExtra("look_date") : null;
                    lookTime = data.hasExtra("look_time") ? (BespeakTimeBean.BespeakTimeSectionBean) data.getSerializableExtra("look_time") : null;
                    timeText = formatTimeText();
                    cflTime.setContentText(timeText);
                }

            } else if (requestCodeBroker == requestCode) {
                if (data != null) {
                    // A null broker extra falls back to the default-broker label, matching how
                    // submitBespeak sends "autoBroker".
                    broker = (BrokerBean) data.getSerializableExtra("look_broker");
                    if (broker == null) {
                        cflBroker.setContentText("默认经纪人");
                    } else {
                        cflBroker.setContentText(broker.getName());
                    }
                }
            } else if (requestCodeFinish == requestCode) {
                // The confirmation screen returned OK, so this form is closed too instead of being
                // shown again.
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_submit);
        // Views must be bound before readIntentExtras, which writes to the button, name and remark
        // fields; initListeners runs after the prefill so setting the cached name does not trigger
        // a cache write.
        ButterKnife.bind(this);

        readIntentExtras();
        initListeners();
    }


    @OnClick(value = {R.id.btnBespeak, R.id.cflTime, R.id.cflBroker})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.cflTime:
                // The dialog is seeded with the current slot, and its listener writes back both
                // parts, refreshes the row text and dismisses the dialog.
                final AppointTimesDialog appointTimesDialog = new AppointTimesDialog(this, lookDate, lookTime);
                appointTimesDialog.setAppointTimeListener(new AppointTimesDialog.OnAppointTimeListener() {
                    @Override
                    public void onTimeSelected(BespeakTimeBean.BespeakTimeSectionBean checkedDate, BespeakTimeBean.BespeakTimeSectionBean checkedTime) {
                        lookDate = checkedDate;
                        lookTime = checkedTime;
                        timeText = formatTimeText();
                        cflTime.setContentText(timeText);
                        appointTimesDialog.dismiss();
                    }
                });
                appointTimesDialog.show();
                break;
            case R.id.cflBroker:
                // Relies on houseInfo from the intent; the dialog gets the listing id, roomBizType
                // and the current broker.
                String houseId = houseInfo.getId();
                final AppointBrokersDialog dialog = new AppointBrokersDialog(this, houseId, roomBizType, broker);
                dialog.setAppointBrokerListener(new AppointBrokersDialog.OnAppointBrokerListener() {
                    @Override
                    public void onBrokerSelected(BrokerBean selectedBroker) {
                        broker = selectedBroker;
                        if (broker == null) {
                            cflBroker.setContentText("默认经纪人");
                        } else {
                            cflBroker.setContentText(broker.getName());
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btnBespeak:
                // 先通过验证码校验，再提交预约
                TCaptchaDialog captchaDialog = new TCaptchaDialog(activity, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        try {
                            Logger.d(jsonObject != null ? jsonObject.toString() : "json是空...");
                            // A null result is only logged, leaving the form as it was.
                            if (jsonObject == null) {
                                return;
                            }
                            int ret = jsonObject.getInt("ret");
                            // Only ret 0 continues to submission; any other code ends here without
                            // a request.
                            if (ret == 0) {
                                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);

                                String ticket = jsonObject.getString("ticket"); // 客户端验证票据
                                String captchaAppId = jsonObject.getString("appid");
                                String randStr = jsonObject.getString("randstr");

                                // The ticket and randstr are sent with the booking as the "ticket"
                                // and "randstr" parameters.
                                submitBespeak(ticket, randStr);

                            } else if (ret == -1001) {
                                String errMsg = jsonObject.getString("info");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
                captchaDialog.show();
                // The dialog-shown event is sent after show(), separately from the success event
                // sent on ret 0.
                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.QQVERIFYDIALOG);
                break;
        }

    }

    /**
     * 小区和写字楼明细
     * 名字，地址，价格，
     *
     * @param gardenDetail
     */
    private void bindGardenDetail(GardenDetailBean gardenDetail) {
        // Some ids come from the com.valtavan.user.map R class and others from this app's R. All are
        // looked up inside llHouseDetail.
        TextView tvPrice = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_price); //总价，租金
        TextView price2 = (TextView) llHouseDetail.findViewById(R.id.tv_price2); //平米价
        TextView tvRentfree = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_rent_free); //免租期

        TextView tvAddress = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_address);


        ImageView ivGarden = (ImageView) llHouseDetail.findViewById(R.id.iv_newhouse_image);
        LinearLayout llTags = (LinearLayout) llHouseDetail.findViewById(R.id.labels);

        TextView tvGardenName = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_title);

        // Image request uses the fixed size tag "480x360", as the other two cards do.
        GlideImageManager.loadImage(this
                , gardenDetail.getIndexPictureUrl(), ivGarden, "480x360");

        tvGardenName.getPaint().setFakeBoldText(true);

        // The name comes from the nested garden; without one the title keeps whatever text the
        // layout holds.
        BaseHouseInfoBean garden = gardenDetail.getGarden();
        if (garden != null) {
            tvGardenName.setText(TextHelper.nullToEmpty(garden.getName()));
        }

        bindAddress(tvAddress, gardenDetail);
        bindPrice(tvPrice, price2, tvRentfree, gardenDetail);

        // Labels from getLabelDesc are added as feature views into the tag row.
        FeaturesUtils.addFeatureViews(this, llTags, gardenDetail.getLabelDesc());
    }


    private void bindAddress(TextView tvBedroom, BaseHouseInfoBean house) {
        // Needs both a garden and its region, otherwise the line is left unchanged, area included;
        // the area is formatted with zero decimals and suffixed with ㎡.
        if (house.getGarden() != null && house.getGarden().getRegion() != null) {
            tvBedroom.setText("写字楼 " + TextHelper.formatRegionPath(house.getGarden().getRegion())
                    + "  " + TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, house.getArea()), "㎡"));
        }
    }


    private void bindPrice(TextView tvPrice, TextView price2, TextView tvRentfree, BaseHouseInfoBean houseDetail) {
        // price2 is shown in both branches; only the rent-free row toggles.
        price2.setVisibility(View.VISIBLE);
        // Derived from price and area; it is the main figure for rent but the secondary figure for
        // sale.
        String formatedPrice = TextHelper.formatUnitPrice(houseDetail.getPrice(), houseDetail.getArea());

        // Case-insensitive, so "rent" also takes the rent layout; every other value, null
        // included, takes the sale layout.
        if ("RENT".equalsIgnoreCase(bizType)) {
            tvPrice.setText(TextHelper.buildPriceSpan16(this
                    , "OFFICE"
                    , "RENT"
                    , formatedPrice));

            // For rent the secondary line shows the whole price with the rent unit string.
            price2.setText(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, houseDetail.getPrice()), getString(com.valtavan.user.map.R.string.unit_price_rent)));

            tvRentfree.setVisibility(View.VISIBLE);

        } else {
            tvPrice.setText(TextHelper.buildPriceSpan16(this
                    , "OFFICE"
                    , "SALE"
                    , BigDecialUtils.parseToFixedString(0, houseDetail.getPrice())));

            price2.setText(TextHelper.formatWithSuffix(formatedPrice, getString(com.valtavan.user.map.R.string.unit_price_per_square_meter)));
            tvRentfree.setVisibility(View.GONE);
        }
    }

    /**
     * 预约验证成功，提交预约单
     *
     * @param ticket
     * @param randStr
     */
    private void submitBespeak(String ticket, String randStr) {
        // The loading dialog is shown first, so the early return below and both callbacks each
        // dismiss it.
        LoadDialog.showLoading(activity, "正在提交...");
        String remark = etRemark.getText().toString();
        // The button only tests for emptiness, so the full name check happens here; a failed check
        // has already shown its own toast.
        if (!isValidName(appointName)) {
            LoadDialog.dismissLoading(activity);
            return;
        }
        String url = IUrlRes.getCommitAppointUrl();
        Map<String, String> params = new HashMap<>();
        params.put("roomBizType", roomBizType);
        // The phone comes from the stored user, not from the form.
        params.put("phone", getUserInfo().getPhone());
        params.put("nickName", appointName);
        if (!TextUtils.isEmpty(remark)) {
            params.put("explains", remark);
        }

        if (houseInfo != null) {
            params.put("roomId", houseInfo.getId());
            // apartment is sent as "false" whenever a listing id is sent.
            params.put("apartment", "false");

        }
        if (broker != null) {
            params.put("autoBrokerId", broker.getId());// 选择的经纪人
        } else {
            // With no chosen broker the literal "autoBroker" is sent in the same field.
            params.put("autoBrokerId", "autoBroker");
        }


        // Empty values are left out rather than sent blank, so a slot without a value is treated
        // like no slot.
        if (lookDate != null && !TextUtils.isEmpty(lookDate.getValue())) {
            params.put("lookDate", lookDate.getValue());// 预约日期
        }
        if (lookTime != null && !TextUtils.isEmpty(lookTime.getValue())) {
            params.put("lookTime", lookTime.getValue()); // 时间
        }

        params.put("ticket", ticket);
        params.put("randstr", randStr);

        // The full URL with parameters is built for the log line; the same map is also handed to
        // the builder below.
        String urlJoin = UrlUtils.appendParams(url, params);
        Logger.d("requestCommitBespeak:   " + urlJoin);

        GetBuilder getBuilder = OkHttpUtils.get().url(urlJoin);
        getBuilder.params(params).build().execute(new Callback<QFJSONResult<Object>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport or parse failure shows a toast built from the exception message and
                // the fixed fallback text.
                LoadDialog.dismissLoading(activity);
                NToast.showOrDefault(AppointSubmitActivity.this, e.getMessage(), "预约提交失败，请重新提交");
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(activity);

                // A response that parsed but reports failure shows the server's message and keeps
                // the form open.
                if (response.isSucceed()) {
                    AnalyticsUtil.sendAppointSuccessEvent(AppointSubmitActivity.this, roomType, bizType);
                    Intent intent = new Intent(AppointSubmitActivity.this, AppointSuccessActivity.class);
                    intent.putExtra("appoint_name", appointName);
                    intent.putExtra("className", clazzName);
                    if (houseInfo != null && houseInfo.getGarden() != null) {
                        intent.putExtra("appoint_house_name", houseInfo.getGarden().getName());
                    }
                    intent.putExtra("appoint_time", timeText);
                    intent.putExtra("special_car", specialCar);
                    intent.putExtra("room_type", roomBizType);
                    // Started for a result so that an OK return from the confirmation screen
                    // closes this form through onActivityResult.
                    startActivityForResult(intent, requestCodeFinish);
                } else {
                    NToast.shortToast(AppointSubmitActivity.this, response.getMessage());
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as text and parsed with a TypeToken, which keeps the
                // generic QFJSONResult<Object> type for Gson.
                String string = response.body().string();
                QFJSONResult<Object> result = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;
            }
        });
    }

    private boolean isValidName(String name) {
        // Empty or null names are rejected with a prompt; names reaching here are already trimmed,
        // whether typed or read from the cache.
        if (TextUtils.isEmpty(name)) {
            NToast.shortToast(this, "请填写您的称呼");
            return false;
        }

        // The class holds ASCII punctuation and full-width Chinese punctuation but not space,
        // hyphen, underscore or backslash, so "Tom-Lee" passes while "Tom.Lee" fails.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; //匹配特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(name);
        // 表情符号
        Pattern p2 = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m2 = p2.matcher(name);
        // find() rejects the name if any single character matches either pattern.
        if (m.find() || m2.find()) {
            Toast.makeText(this, "不能包含表情或特殊符号！", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    private void initListeners() {
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit trims the text, enables the button only for a non-empty name and
                // stores the name under the user id plus BESPEAK_NAME, the key readIntentExtras
                // reads.
                appointName = etName.getText().toString().trim();
                btnBespeak.setEnabled(!TextUtils.isEmpty(appointName));
                CacheManager.saveObject(appointName, userInfo.getId() + CacheManager.Keys.BESPEAK_NAME);
            }
        });

    }

    private void readIntentExtras() {

        clazzName = getIntent().getStringExtra("clazzName");
        houseInfo = (BaseHouseInfoBean) getIntent().getSerializableExtra("object");
        // Prefills the name last saved for this user id; null when nothing was saved yet.
        appointName = (String) CacheManager.readObject(userInfo.getId() + CacheManager.Keys.BESPEAK_NAME);
        bizType = getIntent().getStringExtra("bizType");
        specialCar = getIntent().getBooleanExtra("special_car", false); // 是否预约专车
        // Only the button text and the extra passed on success depend on special_car; the booking
        // request does not include it.
        btnBespeak.setText(specialCar ? "预约免费专车看房" : "预约看房");
        roomType = getIntent().getStringExtra("room_type");
        // Maps the two extras to the roomBizType sent with the booking: room_type "office" with
        // bizType "SALE" gives OFFICESALE and with any other bizType OFFICERENT; NEWHOUSE in any
        // case gives NEW; exactly "SYZL" is kept; anything else gives SALE only for an exact
        // "SALE" bizType, else RENT, null included.
        if ("OFFICE".equalsIgnoreCase(roomType)) {
            if ("SALE".equals(bizType)) {
                roomBizType = "OFFICESALE"; // 写字楼租售房源预约
            } else {
                roomBizType = "OFFICERENT";
            }
        } else if ("NEWHOUSE".equalsIgnoreCase(roomType)) {
            roomBizType = "NEW";
            etRemark.setHint("其他说明");
        } else if ("SYZL".equals(roomType)) {
            roomBizType = roomType;
        } else if ("SALE".equals(bizType)) {
            roomBizType = "SALE"; // sale RENT 租售房源预约
        } else {
            roomBizType = "RENT";
        }
        // Runs before the text watcher is attached, so this prefill does not write the cache; the
        // button state is therefore set by hand on the next line.
        etName.setText(TextHelper.nullToEmpty(appointName));
        btnBespeak.setEnabled(!TextUtils.isEmpty(appointName));
        // Runs after roomBizType is set, since bindHouseDetail tests it.
        bindHouseDetail();
    }

    private void bindHouseDetail() {
        // The broker row is hidden for SYZL only when launched from the office building detail
        // screen, and always for new-house listings.
        if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(clazzName)) {
            if ("SYZL".equals(roomBizType)) {
                cflBroker.setVisibility(View.GONE);
            }
        }
        if (houseInfo != null) {
            try {
                // 写字楼或SYZL房源
                if ("OFFICE".equalsIgnoreCase(roomType) || "SYZL".equalsIgnoreCase(roomType)) {
                    bindGardenDetail((GardenDetailBean) houseInfo);
                } else if ("NEWHOUSE".equalsIgnoreCase(roomType)) {
                    bindNewHouseDetail((NewHouseDetailBean) houseInfo);
                    cflBroker.setVisibility(View.GONE);
                } else {
                    bindSecondhandDetail((SecondhandDetailBean) houseInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                NToast.shortToast(this, e.toString());
            }
        }
    }

    private void bindSecondhandDetail(SecondhandDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        TextView tvHouseType = (TextView) llHouseDetail.findViewById(R.id.tv_housetype);
        TextView tvPrice = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_price);
        TextView tvPrice2 = (TextView) llHouseDetail.findViewById(R.id.tv_price2);
        LinearLayout llTags = (LinearLayout) llHouseDetail.findViewById(R.id.labels);
        ImageView ivHouse = (ImageView) llHouseDetail.findViewById(R.id.iv_newhouse_image);
        TextView tvTitle = (TextView) llHouseDetail.findViewById(com.valtavan.user.map.R.id.tv_title);

        //设置图片
        GlideImageManager.loadImage(this
                , detailBean.getIndexPictureUrl(), ivHouse, "480x360");

        tvTitle.setText(TextHelper.nullToEmpty(detailBean.getTitle()));

        BaseHouseInfoBean garden = detailBean.getGarden();

        // The type line joins the region path, the layout from getFangTing and the area with zero
        // decimals, separated by two spaces; it needs both a garden and its region.
        if (garden != null && garden.getRegion() != null) {
            tvHouseType
                    .setText(TextHelper.formatWithSuffix(TextHelper.formatRegionPath(garden.getRegion()), "  ")
                            + TextHelper.formatWithSuffix(detailBean.getFangTing(), "  ")
                            + TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, detailBean.getArea()), "㎡"));
        }
        // The main price formatting depends on bizType through buildPropsPriceSpan.
        tvPrice.setText(TextHelper.buildPropsPriceSpan(this, bizType, detailBean.getPrice()));

        // The unit price in 元/㎡ appears only for an exact "SALE"; every other bizType hides the
        // second price line.
        if ("SALE".equals(bizType)) {
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2.setText(TextHelper.formatWithSuffix(TextHelper.formatUnitPrice(detailBean.getPrice(), detailBean.getArea()), "元/㎡"));

        } else {
            tvPrice2.setVisibility(View.GONE);
        }

        FeaturesUtils.addFeatureViews(this, llTags, detailBean.getLabelDesc());
    }


    /**
     * 新房详情
     */
    protected void bindNewHouseDetail(NewHouseDetailBean houseDetail) {
        try {
            // Swaps the shared card for the dedicated new-house card, so the views below are
            // looked up in llNewhouseLayout.
            llHouseDetail.setVisibility(View.GONE);
            llNewhouseLayout.setVisibility(View.VISIBLE);
            ImageView houseImgView = (ImageView) llNewhouseLayout.findViewById(R.id.iv_newhouse_image);
            TextView houseTagView = (TextView) llNewhouseLayout.findViewById(com.valtavan.user.map.R.id.tv_newhouse_tag);
            TextView priceView = (TextView) llNewhouseLayout.findViewById(com.valtavan.user.map.R.id.tv_price);
            TextView gardenNameView = (TextView) llNewhouseLayout.findViewById(com.valtavan.user.map.R.id.tv_garden_name);
            TextView newhouseTypeView = (TextView) llNewhouseLayout.findViewById(R.id.tv_house_style);
            TextView addressView = (TextView) llNewhouseLayout.findViewById(com.valtavan.user.map.R.id.tv_address);

            GlideImageManager.loadImage(this
                    , houseDetail.getIndexPictureUrl(), houseImgView, "480x360");
            HouseStatusUtils.bindStatus(this
                    , houseTagView, houseDetail.getSaleStatus());//房源状态

            // An empty or null average price shows "售价待定" instead of a price span.
            if (!TextUtils.isEmpty(houseDetail.getAvgPrice())) {
                priceView.setText(TextHelper.buildNewHousePriceSpan(this, houseDetail.getAvgPrice()));
            } else {
                priceView.setText("售价待定");
            }

            newhouseTypeView.setText(houseDetail.getFormatNewHouseType());
            //设置小区信息
            BaseHouseInfoBean gardenDto = houseDetail.getGarden();
            if (gardenDto != null) {
                addressView.setText(TextHelper.nullToEmpty(gardenDto.getAddress()));
                gardenNameView.setText(TextHelper.nullToEmpty(gardenDto.getName()));
                gardenNameView.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.black_33333));
                // setFlags(0) clears every flag on the name's paint, not only bold or underline
                // styling.
                gardenNameView.getPaint().setFlags(0);
                gardenNameView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Errors here are only printed, so the card may be left partly filled.
            e.printStackTrace();
        }
    }
}
