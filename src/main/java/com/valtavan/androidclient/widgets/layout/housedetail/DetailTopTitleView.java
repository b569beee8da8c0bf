/*
 * Fills the top block of a house or office detail screen from a SecondHandHouseDetailEntity: the
 * title, a styled price with a sub-price line, feature labels, an optional rent type and a
 * recommendation text that folds to three lines. getView must run before dealWithData, because
 * every lookup goes through the view field it sets; otherwise the lookups throw and dealWithData
 * returns false. The simpleName and bizType passed to the constructor choose the price format. One
 * choice is "SALE" against any other value, the other is the house detail screen against the
 * office detail screen.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.PreciseCompute;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.GardenDetailDialog;
import com.valtavan.androidclient.utils.base.Utils;

import java.math.BigDecimal;
import com.valtavan.androidclient.utils.DisplayUtil;

public class DetailTopTitleView extends DetailViewInterface<SecondHandHouseDetailEntity> {
    private View view;
    /**
     * Always overwritten by the constructor; any value other than exactly "SALE" takes the rent
     * branches in setPrice and getSpanPrice.
     */
    private String bizType = "SALE";
    private Activity context;
    /**
     * Caller-supplied class simple name, used only to choose the price layout in setPrice.
     */
    private String simpleName;

    public DetailTopTitleView(Activity context, String simpleName, String bizType) {
        super(context);
        this.context = context;
        this.simpleName = simpleName;
        this.bizType = bizType;
    }

    @Override
    protected View getView(LinearLayout linearLayout) {
        view = mInflate.inflate(R.layout.cell_detail_toptitle_view, linearLayout, false);
        return view;
    }

    @Override
    protected boolean dealWithData(SecondHandHouseDetailEntity secondHandHouseDetailEntity) {
        boolean success = true;
        // Any exception from the steps below is caught here and becomes a false result, including
        // a NumberFormatException from a non-numeric price or area; steps that already ran stay on
        // screen.
        try {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setText(secondHandHouseDetailEntity.title);

            setPrice(secondHandHouseDetailEntity);

            LinearLayout featureLinearLayout = (LinearLayout) view.findViewById(R.id.ll_labelDesc);
            FeaturesUtils.setFeatures(context, featureLinearLayout, secondHandHouseDetailEntity.getLabelDesc());

            //推荐理由
            setRecommened(secondHandHouseDetailEntity.getIntroduceReason());
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }


        return success;
    }

    private void setPrice(SecondHandHouseDetailEntity detailEntity) {
        TextView tv_totalprice = (TextView) view.findViewById(R.id.tv_totalprice);
        TextView tv_sub_price = (TextView) view.findViewById(R.id.tv_sub_price);
        TextView tv_rentype = (TextView) view.findViewById(R.id.tv_rentype);
        // If simpleName matches neither activity, all three price views keep their layout content.
        if (QFHouseDetailActivity.class.getSimpleName().equals(simpleName)) {
            if ("SALE".equals(bizType)) {
                tv_totalprice.setText(getSpanPrice(detailEntity.price, "万"));
                tv_sub_price.setText(TextHelper.formatWithSuffixOrDefault(TextHelper.formatUnitPrice(detailEntity.price, detailEntity.getArea()), "", "元/㎡"));
            } else {
                tv_totalprice.setText(getSpanPrice(detailEntity.price, "元/月"));
                tv_sub_price.setText(detailEntity.payAndPawn);
                // Only the house rent branch touches the rent type view; the other three branches
                // leave it as laid out.
                setRentType(detailEntity, tv_rentype);
            }
        } else if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(simpleName)) {
            if ("SALE".equals(bizType)) {
                tv_totalprice.setText(getSpanPrice(detailEntity.price, "万"));
                setOfficeSubPrice(detailEntity, tv_sub_price, "元/㎡");
            } else {
                tv_totalprice.setText(getSpanPrice(detailEntity.price, "元/月"));
                setOfficeSubPrice(detailEntity, tv_sub_price, "元/㎡·月");
            }
        }
    }

    private void setOfficeSubPrice(SecondHandHouseDetailEntity detailEntity, TextView tv_sub_price, String unit) {
        // price must be numeric here: null throws a NullPointerException and empty text a
        // NumberFormatException, and either makes dealWithData return false.
        double price = Double.parseDouble(detailEntity.price);

        if (!TextUtils.isEmpty(detailEntity.getArea())) {
            String areaStr = detailEntity.getArea();
            double area = Double.parseDouble(areaStr);
            // The value from PreciseCompute.div and the area are both cut to whole numbers by
            // intValue, so a quotient of 80 with an area of 150.5 shows as "80元/㎡ x 150㎡".
            tv_sub_price.setText(BigDecimal.valueOf(PreciseCompute.div(price, area, 0)).intValue() + unit + " x " + BigDecimal.valueOf(area).intValue() + "㎡");
        } else {
            // With no area, the raw price string is shown with the unit appended.
            tv_sub_price.setText(detailEntity.price + unit);
        }
    }

    private void setRentType(SecondHandHouseDetailEntity detailEntity, TextView tv_rentype) {
        if (!TextUtils.isEmpty(detailEntity.rentType)) {
            tv_rentype.setVisibility(View.VISIBLE);
            tv_rentype.setText(detailEntity.rentType);
        } else {
            tv_rentype.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the headline price: the rounded integer as bold 19dp text followed by the unit at
     * 12dp, or a plain placeholder when price is empty or rounds to 0.
     */
    private Spannable getSpanPrice(String price, String unit) {
        Spannable content;
        if (!TextUtils.isEmpty(price)) {
            int bigDecimalPrice = BigDecialUtils.toRoundedInt(Double.parseDouble(price));
            if (bigDecimalPrice == 0) {
                content = new SpannableString("暂无数据");
            } else {
                String houseTotlalPrice;
                if ("SALE".equals(bizType)) {
                    // For sales the unit argument is replaced. Above 10000 the value is divided by
                    // 10000 with integer division, so 25800 becomes "2万"; 8500, or exactly 10000,
                    // is shown as is with no unit.
                    if (bigDecimalPrice > 10000) {
                        houseTotlalPrice = String.valueOf(bigDecimalPrice / 10000);
                        unit = "万";
                    } else {
                        houseTotlalPrice = String.valueOf(bigDecimalPrice);
                        unit = "";
                    }
                } else {
                    // Rent keeps the caller's unit, so 3200 with "元/月" becomes "3200元/月".
                    houseTotlalPrice = String.valueOf(bigDecimalPrice);
                }

                content = new SpannableString(houseTotlalPrice + unit);
                // These spans cover only the digits, from 0 to the number's length, so the unit
                // after them gets only the smaller size from the next span.
                content.setSpan(new StyleSpan(Typeface.BOLD), 0, houseTotlalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(context, 19.0F)), 0, houseTotlalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                content.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(context, 12.0F)), houseTotlalPrice.length(), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            content = new SpannableString("暂无数据");
        }

        return content;
    }

    /**
     * Shows the recommendation text. If it runs longer than three lines, it is clipped to three
     * and a button is shown that opens the whole text in a GardenDetailDialog.
     */
    private void setRecommened(String reommened) {
        final Button btnMore = (Button) view.findViewById(R.id.btnMore);
        final TextView tv_recommended = (TextView) view.findViewById(R.id.tvContent);
        if (TextUtils.isEmpty(reommened)) {
            tv_recommended.setVisibility(View.GONE);
        } else {
            tv_recommended.setText(reommened);
            // The line count is read in a posted Runnable because a TextView reports 0 lines until
            // it has been laid out, which may not have happened right after setText.
            tv_recommended.post(new Runnable() {
                @Override
                public void run() {
                    int txtPart = tv_recommended.getLineCount();
                    // Text of three lines or fewer leaves the view's visibility and the button as
                    // the layout defines them.
                    if (txtPart > 3) {
                        //大于3行后自动折叠
                        tv_recommended.setMaxLines(3);
                        tv_recommended.setVisibility(View.VISIBLE);
                        btnMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog gets the full reommened string captured by the
                                // listener, not the clipped three lines.
                                GardenDetailDialog mDialog = new GardenDetailDialog(mContext, "推荐理由", reommened);
                                mDialog.show();
                            }
                        });
                        btnMore.setVisibility(View.VISIBLE);
                        btnMore.setText("查看全部");
                    }
                }
            });
        }
    }

}
