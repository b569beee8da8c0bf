/*
 * Fills one row of a new-home listing from either a saved-collection model or a new-home detail
 * bean. It writes into the child views that the companion binding class assigns to the annotated
 * fields. Both setData overloads run inside a try block and only print a caught exception, so a
 * failure midway leaves the row partly filled. The detail-bean path also reads showAd, so
 * setShowAd must be called before setData to take effect. Tags go through setFeatureText, which
 * puts a non-empty property type first, and the area line comes from getAddressAndType.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.adapter.HouseStatusUtils;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class NewHouseItemView extends BaseHouseListItemView {

    @BindView(R.id.ll_labels)
    LinearLayout labelsLinearLayout;

    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;

    @BindView(R.id.tv_area_and_style)
    TextView tvAreaAndStyle;

    @BindView(R.id.tv_newhouse_tag)
    TextView tvNewhouseTag;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_group_buy_right)
    TextView tvGroupBuyRight;

    @BindView(R.id.tv_ad)
    View tvAd;

    @BindView(R.id.iv_vr)
    LottieAnimationView ivVr;


    @BindView(R.id.tv_has_vrcall)
    TextView tvHasVRCall;

    public NewHouseItemView(Context context) {
        super(context);
    }

    public NewHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(BaseCollectModel model) {
        // tvAd, tvGroupBuyRight and tvHasVRCall are not set on this path, so they keep whatever
        // state the layout or an earlier bind left them in.
        try {
            setImage(model.getIndexPicture());
            // The VR icon shows only when a VR picture URL is present.
            ivVr.setVisibility(TextUtils.isEmpty(model.getVrPictureUrl()) ? View.GONE : View.VISIBLE);
            String status = model.getSaleStatus();

            HouseStatusUtils.bindStatus(mContext, tvNewhouseTag, status);
            setTitle(model.isDelete(), model.getTitle());
            tvAreaAndStyle.setText(getAddressAndType(model.getFormatHouseArea(), model.getAreaRegion()));
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, model.getPrice()));
            setFeatureText(model.getPropertyType(), model.getFeatures());
            setRemarkData(model.getRemark());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public void setData(NewHouseDetailBean model) {
        try {
            setImage(model.getHomePictureUrl());
            ivVr.setVisibility(TextUtils.isEmpty(model.getVrPictureUrl()) ? View.GONE : View.VISIBLE);

            // The VR-call label needs both the app-wide check on the application context and the
            // listing's own VR flag; if either is false, the label is hidden.
            tvHasVRCall.setVisibility(ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext()) && model.isVrTakeLook() ? View.VISIBLE : View.GONE);
            // A null garden throws at the name lookup below, after the status tag is bound, and
            // the catch then skips the title, area, price, ad, group-buy and tag steps.
            BaseHouseInfoBean GardenItemModel = model.getGarden();


            HouseStatusUtils.bindStatus(mContext, tvNewhouseTag, model.getSaleStatus());
            setTitle(false, GardenItemModel.getName());
            // The region is joined with two spaces and passed as the address half of
            // getAddressAndType.
            tvAreaAndStyle.setText(getAddressAndType(TextHelper.formatRegionWithSeparator(GardenItemModel.getRegion(), "  "), model.getAreaRegion()));
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, model.getAvgPrice()));
            // The ad marker shows when the caller set showAd or the listing carries a spread type.
            if (showAd || !TextUtils.isEmpty(model.getSpreadType())) {
                tvAd.setVisibility(VISIBLE);
            } else {
                tvAd.setVisibility(GONE);
            }
            if (model.getGroupBuyList() == null || model.getGroupBuyList().size() == 0) {
                //隐藏团购
                tvGroupBuyRight.setVisibility(GONE);
            } else {
                // Only the first group-buy entry is shown, by its favorable title; a null title
                // becomes empty text but the view is still made visible.
                GroupBuy groupBuy = model.getGroupBuyList().get(0);
                String groupBuyStr = groupBuy.getFavorableTitle();
                String text = TextHelper.nullToEmpty(groupBuyStr);
                tvGroupBuyRight.setText(text);

                tvGroupBuyRight.setVisibility(View.VISIBLE);
            }

            ArrayList<String> features = model.getFeatures();
            setFeatureText(model.getPropertyType(), features);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only by setData(NewHouseDetailBean) and false until setShowAd changes it.
     */
    private boolean showAd;

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    /**
     * @param propertyText 物业类型，不为空时放在标签首位
     */
    private void setFeatureText(String propertyText, List<String> features) {
        // With a property type, a fresh list is built so the caller's list is not changed, and the
        // type becomes the first tag; a null feature list then yields only that tag. Without one,
        // the features pass through unchanged, possibly null, and the last flag is false instead
        // of true.
        if (!TextUtils.isEmpty(propertyText)) {
            ArrayList<String> newFeatures = new ArrayList<>();
            newFeatures.add(propertyText);
            if (features != null) {
                newFeatures.addAll(features);
            }
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, newFeatures, 4, true);
        } else {
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, features, 4, false);
        }
    }

    @NonNull
    private String getAddressAndType(String address, String area) {
        // A null address is treated as empty.
        StringBuilder builder = new StringBuilder(TextHelper.nullToEmpty(address));

        // Trace: address "福田 车公庙" and area "80-120㎡" give "福田 车公庙  | 建面:80-120㎡", with two spaces
        // before the bar because one space is added here and another leads the separator. An empty
        // address returns "" even when area is set; an empty area leaves the address with one
        // trailing space.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(builder.toString()) && !TextUtils.isEmpty(area)) {
            builder.append(" | ");
            builder.append("建面:");
            builder.append(area);
        }
        return builder.toString();
    }

    @Override
    protected int getLayoutResId() {
        // Layout resource for this row type, supplied to the base class through this override.
        return R.layout.layout_of_newhouse_item_view;
    }
}
