/*
 * Builds the title block of an overseas listing detail page: title, price in RMB and in the
 * listing's foreign currency, return rate, feature tags and a collapsible recommendation reason.
 * getView inflates and stores rootView, which dealWithData then fills from the room bean. Any
 * exception while binding is sent to ExceptionReportUtil and returns false. The reason text is
 * measured after layout, and only text longer than three lines is clipped and given a button that
 * opens the full text in a dialog.
 */
package com.valtavan.androidclient.activities.abroad.detailview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.androidclient.pojo.abroad.RoomBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.GardenDetailDialog;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailViewInterface;

/**
 * des: 海外房源-标题模块布局
 */
public class AbroadDetailTopTitleView extends DetailViewInterface<AbroadDetailResult> {

    private View rootView;
    private Activity activity;

    public AbroadDetailTopTitleView(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    protected View getView(LinearLayout parent) {
        rootView = mInflate.inflate(R.layout.cell_detail_abroad_toptitle_view, parent, false);
        return rootView;
    }

    private void bindTitle(RoomBean data) {
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText(data.getTitle());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected boolean dealWithData(AbroadDetailResult resultData) {
        if (resultData == null) {
            return false;
        }
        try {
            RoomBean room = resultData.getRoom();
            bindTitle(room);
            // The foreign currency name from the result is appended after 万 in the secondary
            // price.
            bindPrice(room, resultData.getWaiBiName());
            bindReturnRate(room);

            LinearLayout ll_labelDesc = (LinearLayout) rootView.findViewById(R.id.ll_labelDesc);
            // FeaturesUtils renders the room's feature tags into the label container.
            FeaturesUtils.addFeatureLabels(activity, ll_labelDesc, room.getTags());

            bindRecommendReason(room.getRecommandReason());

            return true;
        } catch (Exception e) {
            ExceptionReportUtil.report(AbroadDetailTopTitleView.class, e);
            return false;
        }
    }

    private void bindPrice(RoomBean data, String waibi) {
        TextView tv_totalprice = (TextView) rootView.findViewById(R.id.tv_totalprice);
        TextView tv_sub_price = (TextView) rootView.findViewById(R.id.tv_sub_price);
        // The RMB price goes through formatPrice, while the foreign-currency price is passed to
        // toFixedString with 0 decimal places and then sized by TextHelper.
        tv_totalprice.setText(formatPrice(String.valueOf(data.getPriceRenMinBi()), "万"));
        tv_sub_price.setText(TextHelper.buildSizedPriceSpan(activity, BigDecialUtils.toFixedString(0, data.getPrice()), 
                "万" + waibi));
    }

    private void bindReturnRate(RoomBean data) {
        TextView tv_rentype = (TextView) rootView.findViewById(R.id.tv_rentype);
        double returnRate = data.getReturnRate();
        // A return rate of exactly 0 leaves the view with its layout-defined visibility. Any other
        // value, such as 5.5, is passed to toFixedString with 2 decimals and followed by "%回报率".
        if (returnRate != 0) {
            tv_rentype.setVisibility(View.VISIBLE);
            tv_rentype.setText(TextHelper.buildSizedPriceSpan(activity, BigDecialUtils.toFixedString(2, returnRate), "%回报率"));
        }
    }

    private Spannable formatPrice(String price, String unit) {
        Spannable span = null;
        // Empty text, or the exact string "0", shows "暂无数据" (no data) instead of a price.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            span = new SpannableString("暂无数据");
        } else {
            if (TextUtils.isEmpty(price)) {
                span = new SpannableString("暂无数据");
            } else {
                // For "350" and "万", characters 0 to 3 are bold and sized from
                // ConvertUtils.a(16f), and the trailing "万" is sized from ConvertUtils.a(12f).
                span = new SpannableString(price + unit);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int priceWidth = ConvertUtils.a(16f);
                span.setSpan(new AbsoluteSizeSpan(priceWidth), 0, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                int uintWidth = ConvertUtils.a(12f);
                span.setSpan(new AbsoluteSizeSpan(uintWidth), price.length(), span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return span;
    }

    /**
     * 绑定推荐理由
     */
    private void bindRecommendReason(final String reason) {
        final Button btnMore = (Button) rootView.findViewById(R.id.btnMore);
        final TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
        if (TextUtils.isEmpty(reason)) {
            // With no reason, the text view is hidden and the button's state is left untouched.
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(reason);

            // The line count is only known after the TextView has been laid out, so the check is
            // posted to run after layout.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = tvContent.getLineCount();
                    // Longer text is cut to three lines, the bottom divider is shown, and the
                    // button opens a GardenDetailDialog with the full reason.
                    if (lineCount > 3) {
                        tvContent.setMaxLines(3);
                        View dividerView = rootView.findViewById(R.id.divie_line_bottom);
                        dividerView.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.VISIBLE);
                        btnMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new GardenDetailDialog(mContext, "推荐理由", reason).show();
                            }
                        });
                        btnMore.setVisibility(View.VISIBLE);
                        btnMore.setText("查看全部");
                    } else {
                        // Text of three lines or fewer needs no button and stays in full.
                        btnMore.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
