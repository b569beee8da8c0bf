/*
 * Shows one property's summary card: garden picture, city and garden title, region, room layout
 * with area, and valuation price. initView binds the annotated fields, and bindDetail writes into
 * them, so bindDetail must run after binding. bindDetail fills the views from a PropertyDetailBean
 * and then appends this view to the caller's layout.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;

public class PropertyInfoView extends BaseView {
    @BindView(R.id.iv_newhouse_image)
    ImageView ivNewhouseImage;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_house_info)
    TextView tvHouseInfo;
    @BindView(R.id.tv_house_style)
    TextView tvHouseStyle;
    @BindView(com.valtavan.user.map.R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;

    @BindView(R.id.llayout_house_item)
    LinearLayout llayoutHouseItem;
    @BindView(R.id.layout_item_root)
    LinearLayout layoutItemRoot;

    public PropertyInfoView(Context context) {
        super(context);
    }

    public PropertyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_property_detail_info;
    }

    @Override
    protected void initView() {
        // Fills every @BindView field in this class through PropertyInfoView_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * A null bean returns before addView, so nothing is shown. The layout must not already hold
     * this view, because Android throws IllegalStateException when a view that already has a
     * parent is added again.
     */
    public void bindDetail(LinearLayout layout, PropertyDetailBean bean) {
        if (bean == null) return;
        BaseHouseInfoBean baseHouseInfoBean = bean.getGarden();

        // Without a garden, the image, title and region keep their previous content, but the room
        // layout, area and price below are still filled.
        if (baseHouseInfoBean != null) {
            GlideImageManager.loadImage(mContext, bean.getGarden().getIndexPictureUrl(),
                    ivNewhouseImage);

            String cityName = TextHelper.formatWithAffixes(bean.getCityName(), "]", "[");
            String gardenName = TextHelper.formatPlain(baseHouseInfoBean.getName());

            tvTitle.setText(cityName + gardenName);
            tvHouseInfo.setText(TextHelper.formatRegionSlash(baseHouseInfoBean.getRegion()));
        }

        // The bedroom and living-room counts are turned into strings before TextHelper combines
        // them.
        String houseStyle = TextHelper.formatOrDefaultValue(String.valueOf(bean.getBedRoom()),
                String.valueOf(bean.getLivingRoom()));
        // getArea() is shown only when it parses as a number; a null or non-numeric area
        // leaves the area text blank.
        String houseArea = "";
        if (bean.getArea() != null) {
            try {
                houseArea = TextHelper.formatWithAffixes(
                        BigDecialUtils.formatDecimal(Double.parseDouble(bean.getArea())), "㎡", "  ");
            } catch (NumberFormatException e) {
                houseArea = "";
            }
        }
        tvHouseStyle.setText(houseStyle + houseArea);

        double price = bean.getValutionPrice();
        // Only an exact 0.0 counts as no valuation: the tips label is hidden and tvPrice keeps
        // whatever text it had. Any other value, negative ones included, is formatted and shown
        // with the 万 suffix.
        if (price != 0) {
            tvPriceTips.setVisibility(VISIBLE);
            tvPrice.setText(TextHelper.formatWithSuffix(BigDecialUtils.formatDecimal(price), "万"));
        } else {
            tvPriceTips.setVisibility(GONE);
        }
        layout.addView(this);
    }
}
