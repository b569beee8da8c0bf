/*
 * Fills one new-house list row from three inputs: the library NewHouseDetailBean, the app's own
 * NewHouseDetailBean and a collected BaseCollectModel. The two detail overloads run the same
 * steps: image, VR badge, VR-call badge, sale status tag, garden name, the region-and-area line
 * from formatAreaAndStyle, average price, ad marker, first group-buy title and tags. They differ
 * only in how the property type is shown. The showAd flag is read only inside those two overloads,
 * so setShowAd has to come before setData to affect a row. Every setData catches and prints
 * exceptions, so a failure leaves earlier steps applied and skips later ones.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.androidclient.activities.newHouse.adapter.HouseStatusUtils;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;

import java.util.ArrayList;
import java.util.List;

public class NewHouseItemView extends BaseHouseListItemView {

    @BindView(R2.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R2.id.tv_area_and_style)
    TextView tvAreaAndStyle;
    @BindView(R2.id.tv_newhouse_tag)
    TextView tvNewhouseTag;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_group_buy_right)
    TextView tvGroupBuyRight;
    @BindView(R2.id.tv_ad)
    View tvAd;
    @BindView(R2.id.ll_labels)
    LinearLayout labelsLinearLayout;
    @BindView(R2.id.iv_vr)
    LottieAnimationView ivVr;
    @BindView(R2.id.tv_has_vrcall)
    TextView tvHasVRCall;
    @BindView(R2.id.tv_newhouse_propertytype)
    TextView tvPropertyType;
    /**
     * When true, the ad marker shows even if the bean has no spread type; setData never resets it.
     */
    private boolean showAd = false;

    public NewHouseItemView(@NonNull Context context) {
        super(context);
    }

    public NewHouseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHouseItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(NewHouseDetailBean newHouseBean) {
        try {
            setImage(newHouseBean.getHomePictureUrl());
            ivVr.setVisibility(TextUtils.isEmpty(newHouseBean.getVrPictureUrl()) ? View.GONE : View.VISIBLE);
            // The VR-call badge needs both the ShieldUtil switch for the application context and
            // the bean's VR flag.
            tvHasVRCall.setVisibility(ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext()) && newHouseBean.isVrTakeLook() ? View.VISIBLE : View.GONE);
            BaseHouseInfoBean garden = newHouseBean.getGarden();
            HouseStatusUtils.bindStatus(mContext, tvNewhouseTag, newHouseBean.getSaleStatus());
            // A null garden throws here, and the catch then skips the area line, price, ad marker,
            // group buy, property type and tags.
            setTitle(false, garden.getName());
            tvAreaAndStyle.setText(formatAreaAndStyle(TextHelper.formatRegionWithSeparator(garden.getRegion(), "  "), newHouseBean.getAreaRegion()));
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, newHouseBean.getAvgPrice()));
            // Visibility is set in both branches so a reused row does not keep the previous item's
            // ad marker.
            if (showAd || !TextUtils.isEmpty(newHouseBean.getSpreadType())) {
                tvAd.setVisibility(View.VISIBLE);
            } else {
                tvAd.setVisibility(View.GONE);
            }
            // A null or empty list hides the view; otherwise only the first entry's title is
            // shown.
            if (newHouseBean.getGroupBuyList() == null || newHouseBean.getGroupBuyList().size() == 0) {
                tvGroupBuyRight.setVisibility(View.GONE);
            } else {
                GroupBuy groupBuy = newHouseBean.getGroupBuyList().get(0);
                String right = groupBuy.getFavorableTitle();
                tvGroupBuyRight.setText(TextHelper.formatPlain(right));
                tvGroupBuyRight.setVisibility(View.VISIBLE);
            }
            // In this overload the property type keeps its own view, and the features go to
            // showTags with 3 and false.
            setPropertyType(newHouseBean.getPropertyType());
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, newHouseBean.getFeatures(), 3, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app's own new-house bean: the property type leads the up to four labels instead of
     * taking its own view.
     */
    public void setData(com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean model) {
        try {
            setImage(model.getHomePictureUrl());
            ivVr.setVisibility(TextUtils.isEmpty(model.getVrPictureUrl()) ? View.GONE : View.VISIBLE);
            tvHasVRCall.setVisibility(ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext()) && model.isVrTakeLook() ? View.VISIBLE : View.GONE);
            BaseHouseInfoBean garden = model.getGarden();
            HouseStatusUtils.bindStatus(mContext, tvNewhouseTag, model.getSaleStatus());
            setTitle(false, garden.getName());
            tvAreaAndStyle.setText(formatAreaAndStyle(TextHelper.formatRegionWithSeparator(garden.getRegion(), "  "), model.getAreaRegion()));
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, model.getAvgPrice()));
            if (showAd || !TextUtils.isEmpty(model.getSpreadType())) {
                tvAd.setVisibility(View.VISIBLE);
            } else {
                tvAd.setVisibility(View.GONE);
            }
            if (model.getGroupBuyList() == null || model.getGroupBuyList().size() == 0) {
                tvGroupBuyRight.setVisibility(View.GONE);
            } else {
                GroupBuy groupBuy = model.getGroupBuyList().get(0);
                tvGroupBuyRight.setText(TextHelper.nullToEmpty(groupBuy.getFavorableTitle()));
                tvGroupBuyRight.setVisibility(View.VISIBLE);
            }
            // tvPropertyType is not touched here; setLabels moves the type into the tag row
            // instead.
            setLabels(model.getPropertyType(), model.getFeatures());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty hides the view; visibility is set in both branches so reused rows are reset.
     */
    private void setPropertyType(String propertyType) {
        if (!TextUtils.isEmpty(propertyType)) {
            tvPropertyType.setVisibility(View.VISIBLE);
            tvPropertyType.setText(propertyType);
        } else {
            tvPropertyType.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only later calls to the two detail-bean setData overloads; the BaseCollectModel
     * overload never reads it or changes tvAd.
     */
    public void setShowAd(boolean show) {
        this.showAd = show;
    }


    /**
     * Never returns null. A non-empty first part gets a trailing space, and the area is added only
     * after a non-empty first part. So ("R", "90") gives "R  | 建面:90", ("R", "") gives "R ", and
     * ("", "90") gives "", dropping the area.
     */
    @NonNull
    private String formatAreaAndStyle(String style, String area) {
        StringBuilder areaAndStyle = new StringBuilder(TextHelper.nullToEmpty(style));
        if (!TextUtils.isEmpty(areaAndStyle.toString())) {
            areaAndStyle.append(" ");
        }
        if (!TextUtils.isEmpty(areaAndStyle.toString()) && !TextUtils.isEmpty(area)) {
            areaAndStyle.append(" | ");
            areaAndStyle.append("建面:");
            areaAndStyle.append(area);
        }
        return areaAndStyle.toString();
    }


    /**
     * The title takes the deleted flag and the area line starts from the model's formatted house
     * area. This overload does not set tvAd, tvHasVRCall or tvGroupBuyRight.
     */
    @Override
    public void setData(BaseCollectModel model) {
        try {
            setImage(model.getIndexPicture());
            ivVr.setVisibility(TextUtils.isEmpty(model.getVrPictureUrl()) ? View.GONE : View.VISIBLE);
            HouseStatusUtils.bindStatus(mContext, tvNewhouseTag, model.getSaleStatus());
            setTitle(model.isDelete(), model.getTitle());
            tvAreaAndStyle.setText(formatAreaAndStyle(model.getFormatHouseArea(), model.getAreaRegion()));
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, model.getPrice()));
            setPropertyType(model.getPropertyType());
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, model.getFeatures(), 3, false);
            // Only this overload sets the remark.
            setRemarkData(model.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_newhouse_item_view;
    }

    /**
     * With a type, a new list holds the type followed by the features, skipping a null feature
     * list, and goes to showTags with 4 and true; type "T" with features [a, b] gives [T, a, b].
     * Without a type, the feature list goes as is, possibly null, with 4 and false.
     */
    private void setLabels(String type, List<String> labelArray) {
        if (!TextUtils.isEmpty(type)) {
            List<String> list = new ArrayList<>();
            list.add(type);
            if (labelArray != null) {
                list.addAll(labelArray);
            }
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, list, 4, true);
        } else {
            FeatureSchoolist.showTags(mContext, labelsLinearLayout, labelArray, 4, false);
        }
    }
}
