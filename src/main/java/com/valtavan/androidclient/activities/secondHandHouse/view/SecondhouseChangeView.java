/*
 * Shows a listing's recent activity on the house detail page: the last viewing date, counts of
 * viewings, watches and clicks, and three colour-coded price comparisons. initView looks up the
 * widgets and attaches the last-viewing click handler. showHouseChange then stores the listing and
 * business type in fields, fills the widgets and adds this view to the container. The click
 * handler reads those fields when tapped, so it opens whichever listing was shown last. Any
 * exception while filling is reported, and the view is then not added.
 */
package com.valtavan.androidclient.activities.secondHandHouse.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.activities.appoint.AppointRecordOfHouseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.RoomDynamicBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

public class SecondhouseChangeView extends BaseView {

    /**
     * Set by showHouseChange and read at click time; "SALE" selects sale wording and anything else
     * selects rental wording.
     */
    String bizType;

    private TextView lastLookTimeView;
    private TextView lookCountView;
    private TextView attentionCountView;
    private TextView browseCountView;
    private TextView priceFloatView;
    private TextView compareToGardenView;
    private TextView compareToSameStyleView;
    /**
     * Group that is hidden when the listing has no last viewing date.
     */
    private View dynamicGroupView;

    SecondhandDetailBean houseDetail;

    public SecondhouseChangeView(Context context) {
        super(context);
    }

    private void initClickListeners() {
        lastLookTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AppointRecordOfHouseActivity.class);
                intent.putExtra("bizType", bizType);
                // The whole listing bean is passed as an extra, which compiles only because the
                // bean type is Serializable or Parcelable.
                intent.putExtra("object", houseDetail);
                // NEW_TASK lets startActivity succeed even when mContext is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_subTitle)).setText("房源动态");

        lastLookTimeView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_last_look_time);
        priceFloatView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_price_float);
        compareToGardenView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_compare_to_garden);
        compareToSameStyleView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_compare_to_same_style);
        lookCountView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_look_count);
        attentionCountView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_attention_acount);
        browseCountView = (TextView) findViewById(com.android.qfangpalm.R.id.tv_browse_count);
        dynamicGroupView = findViewById(com.android.qfangpalm.R.id.group2);

        // The listener is attached before any data exists, and it reads the fields only when
        // clicked.
        initClickListeners();
    }


    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.qf_layout_second_house_change;
    }

    public void showHouseChange(SecondhandDetailBean houseDetail,String bizType,LinearLayout container){
        try {
            this.bizType = bizType;
            this.houseDetail = houseDetail;
            // A null houseDetail or a null dynamic throws here or a few lines below, and the catch
            // then reports it and skips adding the view.
            RoomDynamicBean dynamic = houseDetail.getRoomDynamic();
            // With no date, the whole group is hidden and the text is left unset.
            if (TextUtils.isEmpty(houseDetail.getLastLeadDate())) {
                dynamicGroupView.setVisibility(View.GONE);
            } else {
                lastLookTimeView.setText("最近带看" + houseDetail.getLastLeadDate());
            }
            lookCountView.setText(String.valueOf(dynamic.getLookCount()));
            attentionCountView.setText(String.valueOf(dynamic.getWatchCount()));
            browseCountView.setText(String.valueOf(dynamic.getClickCount()));

            // Only the size is shown: 5 and -5 both give "5%". Direction comes from the word and
            // colour chosen below.
            String avgPercentStr = (dynamic.getPricePercentage() > 0 ? dynamic.getPricePercentage() : Math.abs(dynamic.getPricePercentage())) + "%";
            String compareToAvgStr = ("SALE".equals(bizType)?"本房源总价":"本房源租金")+"比同小区同户型房源";
            // Example: -3 gives 低3% in green; 7 gives 高7% in red. Zero takes the else branch, but
            // that line is hidden below.
            if (dynamic.getPricePercentage() > 0) {
                compareToAvgStr += "<font color='#FF5860'>高" + avgPercentStr + "</font>";
            } else {
                compareToAvgStr += "<font color='#09c062'>低" + avgPercentStr + "</font>";
            }
            this.compareToSameStyleView.setText(Html.fromHtml(compareToAvgStr));
            this.compareToSameStyleView.setVisibility(dynamic.getPricePercentage() == 0 ? View.GONE : View.VISIBLE);

            // Same pattern for unit price against the garden average, using UnPricePercentage.
            String marketPercentStr = (dynamic.getUnPricePercentage() > 0 ? dynamic.getUnPricePercentage() : Math.abs(dynamic.getUnPricePercentage())) + "%";
            String compareToMarketStr = ("SALE".equals(bizType)?"本房源单价":"本房源租金")+"比同小区均价";
            if (dynamic.getUnPricePercentage() > 0) {
                compareToMarketStr += "<font color='#FF5860'>高" + marketPercentStr + "</font>";
            } else {
                compareToMarketStr += "<font color='#09c062'>低" + marketPercentStr + "</font>";
            }
            this.compareToGardenView.setText(Html.fromHtml(compareToMarketStr));
            this.compareToGardenView.setVisibility(dynamic.getUnPricePercentage() == 0 ? View.GONE : View.VISIBLE);

            double diffPertencage = dynamic.getPriceRate();
            // The sign becomes an arrow: 2.5 gives " ↑2.5%" and -1.2 gives " ↓1.2%". Zero would
            // get the up arrow, but that view is hidden below.
            String diffPertencageStr = diffPertencage >= 0 ? " ↑" + diffPertencage + "%"
                    : " ↓" + Math.abs(diffPertencage) + "%";
            String priceFloat;
            // A rise is red and a fall is green, matching the two comparisons above.
            if (diffPertencage > 0) { //涨
                priceFloat = "本小区均价环比上月 <font color='#FF5860'>" + diffPertencageStr + "</font>";
            } else { //跌
                priceFloat = "本小区均价环比上月 <font color='#09c062'>" + diffPertencageStr + "</font>";
            }
            this.priceFloatView.setText(Html.fromHtml(priceFloat));
            this.priceFloatView.setVisibility(dynamic.getPriceRate() == 0 ? View.GONE : View.VISIBLE);

            // Reached only when every step above succeeded.
            container.addView(this);
        } catch (Exception e){
            // The failure is reported and not rethrown, so the page carries on without this
            // section.
            ExceptionReportUtil.report(SecondhouseChangeView.class,e);
        }
    }

}
