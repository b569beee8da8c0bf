/*
 * Renders the header block of a new-house detail page: name, alias, average price, opening date,
 * address, pre-sale numbers and a sale-status icon. It then appends itself to a parent layout. The
 * constructor looks up the views through initView. bindData fills them from a NewHouseDetailBean
 * and stores the coordinates, garden name and pre-sale list that onClick reads later. Tapping the
 * address opens a map activity when both coordinates are present. Tapping the pre-sale number
 * opens a dialog with the full list, but that listener is attached only when there is more than
 * one number.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.map.activity.QFHouseLocationAndMatching;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.SpannableTextUtils;
import com.valtavan.androidclient.widgets.dialog.PreSaleDialog;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

/**
 * 头部信息UI 
 */

public class NewhouseHeadInfoView extends BaseView implements View.OnClickListener {
    private TextView preSaleNumberView;
    private TextView houseNameView;
    private ImageView saleStatusIcon;
    private TextView aliasView;
    private TextView avgPriceView;
    private TextView openTimeView;
    private TextView addressView;
    /**
     * Stored by bindData and passed whole to PreSaleDialog when the number is tapped.
     */
    List<String> preSaleNumbers;
    private View preSaleContainer;
    /**
     * Copied from the garden in bindData. They stay unset when the garden is null, and in that
     * case the address listener is never attached either.
     */
    private String latitude;
    private String longitude;
    private String gardenName;
    private GardenDetailBean garden;

    public NewhouseHeadInfoView(Context context) {
        super(context);
        ButterKnife.bind(this);
        // Called here so the view fields are assigned before bindData uses them.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_newhouse_detail_head;
    }

    @Override
    protected void initView() {
        preSaleNumberView = (TextView) findViewById(R.id.tv_pre_sale_number);
        preSaleContainer = findViewById(R.id.ll_pre_sale_number);
        houseNameView = (TextView) findViewById(R.id.tv_house_name);
        saleStatusIcon = (ImageView) findViewById(R.id.iv_sale_status);
        aliasView = (TextView) findViewById(R.id.tv_newhousedetail_alias);
        //均价
        avgPriceView = (TextView) findViewById(R.id.tv_avg_price);
        openTimeView = (TextView) findViewById(R.id.tv_opentime);
        addressView = (TextView) findViewById(R.id.tv_address);
    }


    public void bindData(NewHouseDetailBean newHouseDetailBean, LinearLayout parent) {
        // Exceptions are printed and swallowed. If one occurs before the final addView, the header
        // is never attached.
        try {
            // With a null bean nothing is filled in, but the view is still added, showing the
            // layout's defaults.
            if (newHouseDetailBean != null) {


                garden = newHouseDetailBean.getGarden();
                if (garden != null) {
                    gardenName = garden.getName();
                    houseNameView.setText(TextHelper.formatWithSuffixOrDefault(gardenName, "暂无", ""));
                    String alias = garden.getAlias();
                    // Made visible first, then hidden when the alias is empty, so the final
                    // visibility always follows the current data.
                    aliasView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(alias)) {
                        aliasView.setText(SpannableTextUtils.buildDefaultSpannable(mContext, "别名: ", alias));
                    } else {
                        aliasView.setVisibility(View.GONE);
                    }
                    String address = garden.getAddress();
                    latitude = garden.getLatitude();
                    longitude = garden.getLongitude();
                    addressView.setText(TextHelper.formatOrDefault(address, "暂无数据", "", ""));
                    // The address becomes clickable only when a garden exists.
                    addressView.setOnClickListener(this);
                }
                //均价
                Spannable avgPrice = SpannableTextUtils.buildColorIntSpannable(BigDecialUtils.parseToFixedString(0, newHouseDetailBean.getAvgPrice()), "待定", "元/㎡", 12, ContextCompat.getColor(mContext, R.color.orange_fa9300));
                // If the built price text is exactly "待定", the view's colour is switched to dark
                // grey.
                if (!TextUtils.isEmpty(avgPrice) && "待定".equals(avgPrice.toString())) {
                    avgPriceView.setTextColor(ContextCompat.getColor(mContext, R.color.black_33333));
                }
                avgPriceView.setText(avgPrice);
                // 开盘时间
                openTimeView.setText(TextHelper.formatOrDefault(DateUtil.formatDate(newHouseDetailBean.getOpenDate(), DateUtil.DateStyle.YYYY_MM_DD), "待定", "", ""));
                preSaleNumbers = newHouseDetailBean.getPreSaleNos();
                // Three cases apply. No numbers hides the whole container. One number shows as
                // plain dark-grey text and is not clickable. Several numbers show the first one
                // with a "查看更多" link that opens the full list, so ["A1","A2"] shows "A1   查看更多".
                if (preSaleNumbers != null && preSaleNumbers.size() > 0) {
                    if (preSaleNumbers.size() > 1) {
                        setSpannabText(preSaleNumbers.get(0));
                        preSaleNumberView.setOnClickListener(this);
                    } else {
                        preSaleNumberView.setText(preSaleNumbers.get(0));
                        preSaleNumberView.setTextColor(ContextCompat.getColor(mContext, R.color.black_33333));
                    }
                } else {
                    preSaleContainer.setVisibility(View.GONE);
                }
                //状态信息
                setHouseStatus(newHouseDetailBean.getSaleStatus());
            }
            // Added whether or not the bean was null.
            parent.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置“查看更多”文本显示
     */
    private void setSpannabText(String preSaleNumber) {
        try {
            // The text is the number, three spaces, then the four-character "查看更多".
            StringBuffer htmlString = new StringBuffer(preSaleNumber + "   查看更多");
            SpannableString spannableString = new SpannableString(htmlString.toString());
            // The colour span covers only the number. For "A123" the total length is 11, so the
            // colour covers 0 to 4.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_33333)), 0, htmlString.toString().length() - "   查看更多".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The underline starts three characters past the number, skipping the spaces. For
            // "A123" it covers 7 to 11, only "查看更多".
            spannableString.setSpan(new UnderlineSpan(), htmlString.toString().length() - "   查看更多".length() + 3, htmlString.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            preSaleNumberView.setText(spannableString);
        } catch (Exception e) {
            NToast.showException(mContext, e);
        }
    }


    /**
     * 设置房源状态
     */
    private void setHouseStatus(String status) {
        // An empty status or "在售" shows the on-sale icon. "待售" shows the not-yet-on-sale icon, and
        // any other value shows the off-sale icon.
        if (!TextUtils.isEmpty(status) && !"在售".equals(status)) {
            if ("待售".equals(status)) {
                saleStatusIcon.setImageResource(R.mipmap.qf_icon_new_house_sale_not);
            } else  {
                saleStatusIcon.setImageResource(R.mipmap.qf_icon_new_house_sale_off);
            }
        }
        else {
            saleStatusIcon.setImageResource(R.mipmap.qf_icon_new_house_sale_on);
        }
    }

    @Override
    public void onClick(View v) {
        // Only these two views get this listener, and each only under its condition in bindData.
        switch (v.getId()) {
            case R.id.tv_pre_sale_number:
                new PreSaleDialog(mContext, preSaleNumbers).show();
                break;
            case R.id.tv_address:
                // Both coordinates are required. If either is empty, a toast appears and no map is
                // opened.
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    NToast.shortToast(mContext, "经纬度为空，不能打开地图！");
                    return;
                }
                Intent intent = new Intent(mContext, QFHouseLocationAndMatching.class);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The coordinates and garden name travel to the map activity in one bean under the
                // "route" extra.
                QFLouPanRouteBean location = new QFLouPanRouteBean();
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setLoupanName(gardenName);
                intent.putExtra("route", location);
                mContext.startActivity(intent);
                break;
        }


    }
}
