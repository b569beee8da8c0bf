/*
 * Lets a logged-in user book a viewing of one listing. initData reads the listing, bizType and
 * room_type from the launching Intent and derives roomBizType; initViews wires the form; fillViews
 * restores the cached name and fills a summary card for office, new-house or other listings. The
 * time and broker rows start pickers for results, and onActivityResult stores what they return in
 * lookDate, lookTime and broker. submitBespeak checks the name, builds a GET request from those
 * fields and, on success, shows a dialog whose button closes the page. onCreate must bind views
 * and run initData before initViews and fillViews, because both read fields that initData sets.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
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

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;

/**
 * Fields and methods used here but not declared, such as userInfo, context and getLoginUser(),
 * come from the MyBaseActivity hierarchy.
 */
public class BespeakActivity extends MyBaseActivity {

    /**
     * Bound by ButterKnife in onCreate through BespeakActivity_ViewBinding. The remark is read
     * only at submit time, unlike the name, which is tracked on every edit.
     */
    @BindView(R.id.tv_remark)
    EditText etRemark;

    /**
     * Listing passed as the "object" extra. Its id goes to the broker picker and the request, and
     * the summary card is skipped when it is null.
     */
    private SecondHandHouseDetailEntity house;

    private LinearLayout gardenDetailLayout;
    private Button bespeakButton;
    private EditText nameEditText; //称呼
    private CommonFormLayout timeLayout; //预约时间
    /**
     * Null means no broker has been chosen. submitBespeak then sends the literal "autoBroker", and
     * the broker row shows the auto-assign text after an empty pick.
     */
    BrokerBean broker; //指定的预约经纪人
    private CommonFormLayout brokerLayout;

    /**
     * The two request codes must differ, because onActivityResult tells the picker results apart
     * by them.
     */
    final int timeRequestCode = 1;
    final int brokerRequestCode = 2;

    //bizType区分租售，roomType区分房源类型
    private String bizType, roomType;
    /**
     * Mirrors the name field on every edit and is cached per user, so it is restored on the next
     * visit. submitBespeak checks this field, not the EditText.
     */
    private String name;
    /**
     * Date and time returned by BespeakTimeActivity. Either may be null, and a null or empty value
     * leaves its parameter out of the request.
     */
    private BespeakTimeBean.BespeakTimeSectionBean lookDate;
    private BespeakTimeBean.BespeakTimeSectionBean lookTime;
    private String remark;
    /**
     * Combined listing key sent both to the broker picker and to the booking request; it is
     * derived once in initData.
     */
    private String roomBizType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bespeak);
        // Must run before anything reads etRemark.
        ButterKnife.bind(this);
        // Runs first because the click listeners and fillViews read house, roomType and
        // roomBizType.
        initData();
        initViews();
        fillViews();
    }

    private void initData() {
        house = (SecondHandHouseDetailEntity) getIntent().getSerializableExtra("object");
        // The cache key is the user id followed by BESPEAK_NAME, so each account keeps its own
        // remembered name. A null result leaves the field empty in fillViews.
        name = (String) CacheManager.getCache(userInfo.getId() + CacheManager.Keys.BESPEAK_NAME);
        bizType = getIntent().getStringExtra("bizType");
        roomType = getIntent().getStringExtra("room_type");
        // roomType is compared ignoring case, but bizType must match exactly, so any other
        // bizType, including null, counts as rent. For example, "office" with "SALE" gives
        // OFFICESALE, "newhouse" gives NEW whatever bizType is, and a null roomType with "RENT"
        // gives RENT.
        if ("OFFICE".equalsIgnoreCase(roomType)) {
            if ("SALE".equals(bizType)) {
                roomBizType = "OFFICESALE";
            } else {
                roomBizType = "OFFICERENT";
            }
        } else if ("NEWHOUSE".equalsIgnoreCase(roomType)) {
            roomBizType = "NEW";
        } else {
            if ("SALE".equals(bizType)) {
                roomBizType = "SALE";
            } else {
                roomBizType = "RENT";
            }
        }
    }

    private void initViews() {
        CommonToolBar toolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // Closes without setting a result.
                finish();
            }
        });
        gardenDetailLayout = (LinearLayout) findViewById(R.id.llGardenDetail);
        bespeakButton = (Button) findViewById(R.id.btnBespeak);
        nameEditText = (EditText) findViewById(R.id.etName);

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires when fillViews sets the cached name, so a restored name enables the
                // button straight away and is written back to the cache.
                name = nameEditText.getText().toString();
                bespeakButton.setEnabled(!TextUtils.isEmpty(name));
                //缓存名字，方便下次自动填充
                CacheManager.putCache(name, userInfo.getId() + CacheManager.Keys.BESPEAK_NAME);
            }
        });


        timeLayout = (CommonFormLayout) findViewById(R.id.cflTime);
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BespeakActivity.this, BespeakTimeActivity.class);
                // The chosen date and time come back in onActivityResult under timeRequestCode.
                startActivityForResult(intent, timeRequestCode);
            }
        });


        brokerLayout = (CommonFormLayout) findViewById(R.id.cflBroker);
        brokerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BespeakActivity.this, SelectBrokerForReservationActivity.class);
                intent.putExtra("id", house.getId());
                intent.putExtra("room_type", roomBizType);
                // Passes the current broker so the picker can start from the previous choice.
                intent.putExtra("object", broker);
                startActivityForResult(intent, brokerRequestCode);
            }
        });
        bespeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that arrives too soon after the previous one, so a quick double tap
                // sends only one request.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                submitBespeak();
                // The analytics event is sent on every accepted tap, even when submitBespeak
                // rejects the name.
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.APPOINT);
            }
        });
    }

    private void fillViews() {
        if (!TextUtils.isEmpty(name)) {
            // Triggers the TextWatcher, which updates name and the button state.
            nameEditText.setText(name);
        }
        bindHouseDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection and its label unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (timeRequestCode == requestCode) {
            if (data == null) {
                return;
            }
            // Each extra is optional, and a missing one clears the earlier value. Picking only a
            // date therefore drops a previously chosen time.
            lookDate = data.hasExtra("look_date") ? (BespeakTimeBean.BespeakTimeSectionBean) data.getSerializableExtra("look_date") : null;

            lookTime = data.hasExtra("look_time") ? (BespeakTimeBean.BespeakTimeSectionBean) data.getSerializableExtra("look_time") : null;

            // The label is the date text, then the week text when a time was also returned, then
            // the time label if the time has both a value text and a label. For a date D with week
            // W and a time labelled L this gives "D W L"; a date alone gives "D".
            StringBuilder sb = new StringBuilder();
            if (lookDate != null) {
                sb.append(lookDate.getDateTime());
            }
            if (lookTime != null) {
                if (!TextUtils.isEmpty(lookDate.getWeek())) {
                    sb.append(" ");
                    sb.append(lookDate.getWeek());
                }
                if (lookTime != null && !TextUtils.isEmpty(lookTime.getDateTime())
                        && !TextUtils.isEmpty(lookTime.getLabel())) {
                    sb.append(" ");
                    sb.append(lookTime.getLabel());
                }
            }
            timeLayout.setContentText(sb.toString());
        } else if (brokerRequestCode == requestCode) {
            if (data == null) {
                return;
            }
            // A missing extra yields null, which resets the row to the auto-assign text.
            broker = (BrokerBean) data.getSerializableExtra("look_broker");
            if (broker == null) {
                brokerLayout.setContentText("自动分配经纪人");
            } else {
                brokerLayout.setContentText(broker.getName());
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "预约看房";
    }


    /**
     * 按房源类型（写字楼、新房、其他）显示房源信息
     */
    private void bindHouseDetail() {
        // Dispatch follows the same roomType split as initData. An exception while filling the
        // card is shown in an error toast and does not close the page.
        if (house != null) {
            try {
                if (roomType.equalsIgnoreCase("OFFICE")) {
                    bindOfficeDetail(house);
                } else if (roomType.equalsIgnoreCase("NEWHOUSE")) {
                    bindNewHouseDetail(house);
                } else {
                    bindSaleDetail(house);
                }
            } catch (Exception e) {
                e.printStackTrace();
                NToast.showError(this, e.toString());
            }
        }
    }

    //bind办公房源信息
    private void bindOfficeDetail(SecondHandHouseDetailEntity officeFangDetail) {
        TextView price = (TextView) gardenDetailLayout.findViewById(R.id.tv_price);
        TextView price2 = (TextView) gardenDetailLayout.findViewById(R.id.tv_price2);
        TextView rentFree = (TextView) gardenDetailLayout.findViewById(R.id.tv_rent_free);
        TextView address = (TextView) gardenDetailLayout.findViewById(R.id.tv_address);
        LinearLayout labelsLayout = (LinearLayout) gardenDetailLayout.findViewById(R.id.labels);
        ImageView head_pic = (ImageView) gardenDetailLayout.findViewById(R.id.iv_newhouse_image);
        TextView title = (TextView) gardenDetailLayout.findViewById(R.id.tv_title);
        GlideImageManager.loadImage(BespeakActivity.this, officeFangDetail.getIndexPictureUrl(), head_pic, "480x360");

        TextPaint paint = title.getPaint();
        // Fake bold draws the title heavier without needing a bold font.
        paint.setFakeBoldText(true);
        title.setText(officeFangDetail.getTitle());
        setGardenAndArea(address, officeFangDetail);
        setPriceTexts(price, price2, rentFree, officeFangDetail);

        //处理标签
        FeaturesUtils.showLabels(this, labelsLayout, officeFangDetail.getLabelDesc());
    }

    /**
     * Writes an office prefix, the formatted region path and the area rounded to zero decimals
     * with a square-metre suffix. If the listing has no garden or region, the address view keeps
     * its layout text.
     */
    private void setGardenAndArea(TextView address, SecondHandHouseDetailEntity fang) {
        if (fang.getGarden() != null && fang.getGarden().region != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("写字楼").append(" ");
            sb.append(TextHelper.formatRegionPath(fang.getGarden().region)).append("  ");
            sb.append(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, fang.getArea()), "㎡"));
            address.setText(sb.toString());
        }
    }

    /**
     * For rent, the main line shows the unit price, the second line shows the total with the rent
     * unit, and the rent-free tag is shown. Otherwise, the main line shows the total, the second
     * line shows the per-square-metre price, and the tag is hidden. bizType is matched ignoring
     * case here.
     */
    private void setPriceTexts(TextView price, TextView price2, TextView rentFree, SecondHandHouseDetailEntity officeFangDetail) {
        price2.setVisibility(View.VISIBLE);
        String unitPrice = TextHelper.formatUnitPrice(officeFangDetail.getPrice(), officeFangDetail.getArea());
        if ("RENT".equalsIgnoreCase(bizType)) {
            price.setText(TextHelper.buildPriceSpan16(this, "office", "RENT", unitPrice));
            price2.setText(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, officeFangDetail.getPrice()), getString(R.string.unit_price_rent)));
            rentFree.setVisibility(View.VISIBLE);
        } else {
            price.setText(TextHelper.buildPriceSpan16(this, "office", "SALE", BigDecialUtils.parseToFixedString(0, officeFangDetail.getPrice())));
            price2.setText(TextHelper.formatWithSuffix(unitPrice, getString(R.string.unit_price_per_square_meter)));
            rentFree.setVisibility(View.GONE);
        }
    }

    // 显示房源信息
    private void bindSaleDetail(SecondHandHouseDetailEntity fangDetail) {
        TextView houseType = (TextView) gardenDetailLayout.findViewById(R.id.tv_housetype);
        TextView price = (TextView) gardenDetailLayout.findViewById(R.id.tv_price);
        TextView price2 = (TextView) gardenDetailLayout.findViewById(R.id.tv_price2);
        TextView address = (TextView) gardenDetailLayout.findViewById(R.id.tv_address);
        LinearLayout labelsLayout = (LinearLayout) gardenDetailLayout.findViewById(R.id.labels);

        ImageView head_pic = (ImageView) gardenDetailLayout.findViewById(R.id.iv_newhouse_image);
        TextView title = (TextView) gardenDetailLayout.findViewById(R.id.tv_title);
        GlideImageManager.loadImage(BespeakActivity.this, fangDetail.getIndexPictureUrl(), head_pic, "180x135");
        title.setText(TextHelper.valueOrDefault(fangDetail.getTitle(), ""));

        // Region, layout text and area are each passed through formatWithSuffix and then joined.
        // Nothing is written when the garden or region is missing.
        if (fangDetail.getGarden() != null && fangDetail.getGarden().region != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(TextHelper.formatWithSuffix(TextHelper.formatRegionPath(fangDetail.getGarden().region), "  "));
            sb.append(TextHelper.formatWithSuffix(fangDetail.getFangTing(), "  "));
            sb.append(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, fangDetail.getArea()), "㎡"));
            houseType.setText(sb.toString());
        }

        price.setText(TextHelper.buildPropsPriceSpan(this, bizType, fangDetail.getPrice()));
        // Only an exact "SALE" shows the unit-price line; every other bizType hides it.
        if ("SALE".equals(bizType)) {
            price2.setVisibility(View.VISIBLE);
            price2.setText(TextHelper.formatWithSuffix(TextHelper.formatUnitPrice(fangDetail.getPrice(), fangDetail.getArea()), "元/㎡"));
        } else {
            price2.setVisibility(View.GONE);
        }
        FeaturesUtils.showLabels(this, labelsLayout, fangDetail.getLabelDesc());
    }

    /**
     * Takes the average price, formatted type text, garden address and garden name, and features
     * instead of the title and labels. Its own try catches errors and only prints them, so
     * bindHouseDetail's toast is not reached from here.
     */
    protected void bindNewHouseDetail(SecondHandHouseDetailEntity gardenDetail) {
        try {
            TextView houseType = (TextView) gardenDetailLayout.findViewById(R.id.tv_housetype);
            TextView price = (TextView) gardenDetailLayout.findViewById(R.id.tv_price);
            TextView address = (TextView) gardenDetailLayout.findViewById(R.id.tv_address);
            LinearLayout labelsLayout = (LinearLayout) gardenDetailLayout.findViewById(R.id.labels);
            ImageView head_pic = (ImageView) gardenDetailLayout.findViewById(R.id.iv_newhouse_image);
            TextView title = (TextView) gardenDetailLayout.findViewById(R.id.tv_title);
            GlideImageManager.loadImage(BespeakActivity.this, gardenDetail.getIndexPictureUrl(), head_pic, "480x360");


            // An empty or zero average price shows the price-pending text instead.
            if (!TextHelper.isEmptyOrZero(gardenDetail.getAvgPrice())) {
                price.setText(TextHelper.buildNewHousePriceSpan(this, gardenDetail.getAvgPrice()));
            } else {
                price.setText("售价待定");
            }

            houseType.setText(gardenDetail.getFormatNewHouseType());
            if (gardenDetail.getGarden() != null) {
                address.setText(TextHelper.valueOrDefault(gardenDetail.getGarden().address, ""));
                title.setText(TextHelper.valueOrDefault(gardenDetail.getGarden().getName(), ""));
                title.setTextColor(getResources().getColor(R.color.black_33333));
                // Setting the flags to 0 clears every paint flag, including the strike-through the
                // existing comment refers to.
                title.getPaint().setFlags(0);  //还原取消中划线的效果
                title.setVisibility(View.VISIBLE);
            }
            FeaturesUtils.showFeatures(this, labelsLayout, gardenDetail.getFeatures());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交预约
     */
    private void submitBespeak() {
        remark = etRemark.getText().toString();
        // Checks the tracked name field directly, even though the button is normally disabled
        // while the name is empty.
        if (TextUtils.isEmpty(name)) {
            NToast.showToast(this, "请填写您的称呼");
            return;
        }
        // The first pattern matches any single listed ASCII or full-width punctuation character,
        // and the second matches the ranges named in the comment below. A match with either blocks
        // submission with a toast, and no request is sent.
        String regxe = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regxe);
        Matcher m = p.matcher(name);

        //手机表情符 文字输入检测
        String patter = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern_table = Pattern.compile(patter, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher_table = pattern_table.matcher(name);

        if (m.find() || matcher_table.find()) {
            Toast.makeText(this, "不能包含表情或特殊符号！", Toast.LENGTH_LONG).show();
        } else {
            String url = IUrlRes.getBespeakUrl();
            Map<String, String> params = new HashMap<>();
            params.put("roomBizType", roomBizType);
            // The phone number comes from the logged-in user and is not typed in this form.
            params.put("phone", getLoginUser().getPhone());
            params.put("nickName", name);
            if(!TextUtils.isEmpty(remark)){
                params.put("explains", remark);
            }
            params.put("roomId", house.getId());
            // Without a chosen broker, the literal "autoBroker" is sent in place of a broker id.
            if (broker != null)
                params.put("autoBrokerId", broker.getId());
            else
                params.put("autoBrokerId", "autoBroker");
            if(lookDate != null && !TextUtils.isEmpty(lookDate.getValue())){
                params.put("lookDate", lookDate.getValue());
            }
            if(lookTime != null && !TextUtils.isEmpty(lookTime.getValue())){
                params.put("lookTime", lookTime.getValue());
            }
            // The parameters go out as a query string on a GET. parseNetworkResponse turns the
            // body into a ReturnResult, and onResponse passes it to handleResult.
            OkHttpUtils.get().url(url).params(params).build().execute(new Callback<ReturnResult<Object>>() {
                @Override
                public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                    String string = response.body().string();
                    ReturnResult<Object> result = GsonUtils.fromJson(string, new TypeToken<ReturnResult<Object>>() {
                    }.getType());
                    return result;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Shows the exception message, or the resubmit prompt when that message is not
                    // usable.
                    NToast.showWithFallback(BespeakActivity.this, e.getMessage(), "预约提交失败，请重新提交");
                }

                @Override
                public void onResponse(ReturnResult<Object> response, int id) {
                    handleResult(response, id);
                }


                public void handleResult(ReturnResult<Object> result, int id) {
                    // Only a successful result closes the page, and only through the dialog's
                    // button. A failure shows the server message and keeps the form filled so the
                    // user can retry.
                    if (result.isSucceed()) {
                        //弹出提交成功的对话框

                        CustomerDialog dialog = new CustomerDialog.Builder(BespeakActivity.this)
                                .setMessage("恭喜您，预约成功！经纪人将尽快和您联系。")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setPositiveTextColor(ContextCompat.getColor(BespeakActivity.this, R.color.yellow_ffc601))
                                .create();

                        dialog.setCanceledOnTouchOutside(false); //点击其他地方不能取消
                        dialog.show();
                    } else {
                        NToast.showMessage(BespeakActivity.this, result.getMessage());
                    }
                }
            });
        }
    }
}
