/*
 * Fills one second-hand house row from four sources: a saved-collection model, a thematic list
 * entry, a list item bean, or a detail bean. Each path uses the VR cover instead of the index
 * picture when one exists, and shows the VR animation view only in that case. It then sets the
 * title, the area/layout line and the price span, and passes labels and unit price through
 * setLabelsAndUnitPrice. The two getFormatAreaAndStyle overloads share one buffer and clear it at
 * their start. Only the detail path sets the transport time, and only the thematic path sets the
 * price-drop text and hides the remark.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.androidclient.pojo.house.SecondhandListItemBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * 房源列表 条目  二手房
 */
public class SecondItemView extends BaseHouseListItemView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    // 单价
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_area_and_style)
    TextView tvAreaAndStyle;

    @BindView(R.id.ll_labels)
    LinearLayout llLabels;

    @BindView(R.id.iv_vr)
    LottieAnimationView ivVr;
    @BindView(R.id.tv_transportation_time)
    TextView tvTransportationTime;
    @BindView(R.id.tv_down_price)
    TextView tv_down_price;

    /**
     * Reused by both getFormatAreaAndStyle overloads; each clears it first and returns a copy with
     * toString.
     */
    private StringBuffer sb = new StringBuffer();
    protected boolean itemSelector = true;

    public SecondItemView(Context context) {
        super(context);
    }

    /**
     * 区域和户型
     */
    private String getFormatAreaAndStyle(GardenOfListItemBean bean, String layoutAndArea) {
        // Clears text left over from the previous call on the shared buffer.
        sb.setLength(0);
        if (bean != null) {
            Region region = bean.getRegion();
            sb.append(getRegions(region));
        }
        // With no region text, the result is just the layout/area text; otherwise it is
        // "region/layout", e.g. "R" and "L" give "R/L".
        if (TextUtils.isEmpty(sb)) {
            sb.append(layoutAndArea);
        } else {
            sb.append("/").append(layoutAndArea);
        }
        return sb.toString();
    }

    /**
     * Unlike the garden overload, bean itself must be non-null; only its garden may be missing.
     */
    private String getFormatAreaAndStyle(SecondhandDetailBean bean) {
        sb.setLength(0);
        if (bean.getGarden() != null) {
            sb.append(getRegions(bean.getGarden().getRegion()));
        }
        if (TextUtils.isEmpty(sb)) {
            sb.append(bean.getLayoutAndArea());
        } else {
            sb.append("/").append(bean.getLayoutAndArea());
        }
        return sb.toString();
    }

    /**
     * Any exception while formatting the region yields null instead of stopping the row.
     */
    private String getRegions(Region region) {
        try {
            return TextHelper.formatRegionPath(region);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 这里处理房源标签逻辑，二手房标签需要载入新上的标签。其他 其他房型 只有房源标签，内有逻辑判断
     */
    private void setLabelsAndUnitPrice(String type, boolean isNewTag, String labelDesc, String unitPrice) {
        // A new listing gets "新上" in front of its labels. For example, labels "A" become "新上|A",
        // and empty labels become "新上" alone.
        if (isNewTag) {
            StringBuilder strText = new StringBuilder();
            strText.append("新上");
            if (!TextUtils.isEmpty(labelDesc)) {
                strText.append("|");
                strText.append(labelDesc);
            }
            labelDesc = strText.toString();
        }

        // Labels are shown for every type; only "SALE" shows the unit price with the "元/平" suffix,
        // and other types hide it.
        if ("SALE".equals(type)) {
            // 房源标签
            FeatureSchoolist.showTags(mContext, llLabels, labelDesc);

            // 单价
            tvUnitPrice.setVisibility(View.VISIBLE);
            tvUnitPrice.setText(TextHelper.formatWithSuffix(unitPrice, "元/平"));
        } else {
            // 房源标签
            FeatureSchoolist.showTags(mContext, llLabels, labelDesc);
            tvUnitPrice.setVisibility(View.GONE);
        }
    }

    private void setTransportation(SecondhandDetailBean bean, String houseType) {
        // Transport time is hidden for "SALE" and, for other types, shown only when the duration
        // is non-empty.
        if ("SALE".equals(houseType)) {
            tvTransportationTime.setVisibility(View.GONE);
        } else {
            String transportationTime = bean.getDuration();
            if (!TextUtils.isEmpty(transportationTime)) {
                tvTransportationTime.setVisibility(View.VISIBLE);
                tvTransportationTime.setText(transportationTime);
            } else {
                tvTransportationTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(BaseCollectModel baseCollectModel) {
        // A non-empty VR cover URL wins over the index picture, and the same test decides whether
        // the VR view is shown.
        String image = TextUtils.isEmpty(baseCollectModel.getVrCoverUrl()) ? baseCollectModel.getIndexPicture() :
                baseCollectModel.getVrCoverUrl();
        setImage(image);
        ivVr.setVisibility(TextUtils.isEmpty(baseCollectModel.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
        setTitle(baseCollectModel.isDelete(), baseCollectModel.getTitle());

        // Each part gets a "/" suffix through formatWithSuffix; acreage falls back to "暂无数据" and
        // carries the "㎡" unit. The parts are then concatenated in order: parent area, area,
        // style, acreage.
        String roomParentArea = TextHelper.formatWithSuffix(baseCollectModel.getRoomParentArea(), "/");
        String roomArea = TextHelper.formatWithSuffix(baseCollectModel.getRoomArea(), "/");
        String houseStyle = TextHelper.formatWithSuffix(baseCollectModel.getHouseStyle(), "/");
        String acreate = FormatUtil.formatValue(baseCollectModel.getRoomAcreage(), "暂无数据", "㎡");
        String areaAndStyle = roomParentArea + roomArea + houseStyle + acreate;
        tvAreaAndStyle.setText(areaAndStyle);
        // The price span uses the model's own room type, which is also passed below, so it decides
        // whether the unit price appears.
        tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, baseCollectModel.getRoomType(), baseCollectModel.getPrice()));

        // 收藏列表不显示新上标签
        setLabelsAndUnitPrice(baseCollectModel.getRoomType(), false, baseCollectModel.getLabelDesc(), TextHelper.formatUnitPrice(baseCollectModel
                .getPrice(), baseCollectModel.getRoomAcreage()));
        // Unit price is derived from the price and acreage above; the remark is set last.
        setRemarkData(baseCollectModel.getRemark());
    }

    /**
     * clItemRoot comes from the base class; this replaces the whole row's background.
     */
    public void setRootBackgroundResource(@DrawableRes int resId) {
        clItemRoot.setBackgroundResource(resId);
    }

    public void setTheDetaiData(ThematicDetailListBean thematicDetailBean) {
        String image = TextUtils.isEmpty(thematicDetailBean.getVrCoverUrl()) ? thematicDetailBean.getIndexPictureUrl() : thematicDetailBean.getVrCoverUrl();
        setImage(image);
        ivVr.setVisibility(TextUtils.isEmpty(thematicDetailBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
        setTitle(false, thematicDetailBean.getTitle());
        tvAreaAndStyle.setText(getFormatAreaAndStyle(thematicDetailBean.getGarden(), thematicDetailBean.getLayoutAndArea()));
        tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, "SALE", thematicDetailBean.getPrice()));

        setLabelsAndUnitPrice("SALE", thematicDetailBean.isNewListing(), thematicDetailBean.getLabelDesc(), thematicDetailBean.getUnitPrice());

        // A negative change is shown as a drop. For example, -50000 divided by -10000 is 5, giving
        // "降价5万"; the quotient has a decimal part if the getter returns a floating type.
        if (thematicDetailBean.getChangePrice() < 0) {
            StringBuilder downprice = new StringBuilder();
            downprice.append("降价").append(thematicDetailBean.getChangePrice() / -10000).append("万");
            tv_down_price.setText(downprice);
            tv_down_price.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared and hidden so a reused row does not show an earlier drop.
            tv_down_price.setText("");
            tv_down_price.setVisibility(View.GONE);
        }
        // Thematic rows never show the remark.
        tvRemarkCollect.setVisibility(View.GONE);
    }

    public SecondItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This path does not touch the transport time or price-drop views, so they keep whatever state
     * an earlier call left.
     */
    public void setData(SecondhandListItemBean secondhandListItemBean, String houseType) {
        String image = TextUtils.isEmpty(secondhandListItemBean.getVrCoverUrl()) ? secondhandListItemBean.getIndexPictureUrl() :
                secondhandListItemBean.getVrCoverUrl();
        setImage(image);
        ivVr.setVisibility(TextUtils.isEmpty(secondhandListItemBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
        setTitle(false, secondhandListItemBean.getTitle());
        tvAreaAndStyle.setText(getFormatAreaAndStyle(secondhandListItemBean.getGarden(), secondhandListItemBean.getLayoutAndArea()));
        tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, houseType, secondhandListItemBean.getPrice()));

        setLabelsAndUnitPrice(houseType, secondhandListItemBean.isNewListing(), secondhandListItemBean.getLabelDesc(),
                secondhandListItemBean.getUnitPrice());
    }

    /**
     * The only path that calls setTransportation, so transport time is set only from detail beans.
     */
    public void setData(SecondhandDetailBean bean, String houseType) {
        String image = TextUtils.isEmpty(bean.getVrCoverUrl()) ? bean.getIndexPictureUrl() : bean.getVrCoverUrl();
        setImage(image);
        ivVr.setVisibility(TextUtils.isEmpty(bean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
        setTitle(false, bean.getTitle());
        tvAreaAndStyle.setText(getFormatAreaAndStyle(bean));
        tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, houseType, bean.getPrice()));

        setLabelsAndUnitPrice(houseType, bean.isNewListing(), bean.getLabelDesc(), bean.getUnitPrice());
        setTransportation(bean, houseType);
    }

    @Override
    protected int getLayoutResId() {
        // The layout must hold every id bound by SecondItemView_ViewBinding, including the Lottie
        // view for iv_vr.
        return R.layout.layout_of_second_item_view;
    }
}
