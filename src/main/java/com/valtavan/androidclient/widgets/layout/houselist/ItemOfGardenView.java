/*
 * Renders one garden, meaning a residential community, from a BaseCollectModel into a list row.
 * The image and the title (from the garden name) are always set. Completion year, current price,
 * nearest school, price change and address are set only when the item carries a GardenDetailBean.
 * Without that bean, those views keep their layout defaults or the values from an earlier item.
 * ButterKnife binding in initView must precede initData. Exceptions only print a stack trace.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

/**
 * 小区列表item
 *
 */

public class ItemOfGardenView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;//下架
    @BindView(R.id.tv_building_age)
    TextView tvBuildingAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_garden_list_school)
    TextView tvGardenListSchool;
    @BindView(R.id.tv_price_percent)
    TextView tvPricePercent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfGardenView(Context context) {
        super(context);
    }

    @Override
    public void initData(BaseCollectModel item) {
        try {
            GlideImageManager.loadImageWithSize(mContext, item.getIndexPicture(), iv_newhouse_image, "480x360");
            // The title comes from getGardenName rather than getTitle.
            setTitle(mContext, tvTitle, tvRoomstatus, item.isDelete(), item.getGardenName());
            GardenDetailBean tempGarden = item.getGarden();
            if (tempGarden != null) {
                // Keeps only the year of the completion date. When no year is available,
                // formatOrDefault shows "建造年代:--".
                String age = DateUtil.formatDate(tempGarden.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
                tvBuildingAge.setText(TextHelper.formatOrDefault(age, "建造年代:--", "年", "建造年代:"));
                // The price goes through BigDecialUtils.toFixedString with 0 and is then styled as
                // a "GARDEN" price span.
                tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "", BigDecialUtils.toFixedString(0, tempGarden.getCurrentPrice())));
                tvPrice.setVisibility(View.VISIBLE);

                if (item.getGarden() != null) {
                    // Falls back to the no-school text from string resources when the first school
                    // name is missing.
                    tvGardenListSchool.setText(TextHelper.valueOrDefault(item.getGarden()
                            .getFirstSchoolName(), mContext
                            .getString(R.string.garden_list_no_school_data)));
                }
                // GardenPercentUtils renders the price rise or fall into the percent view.
                GardenPercentUtils.setPercentChange(mContext, tvPricePercent, tempGarden.getPriceUpDown());
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(TextHelper.nullToEmpty(item.getGardenAddress()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_house_list_gardenlist_qf;
    }

    /**
     * Same rules as the other item views' setTitle. A removed item gets grey text, a
     * strike-through and a visible status view. The paint flags are reset otherwise because rows
     * reuse their TextViews.
     */
    private static void setTitle(Context context, TextView tvTitle, View tvRoomstatus, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//    设置删除中间横线
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            tvTitle.getPaint().setFlags(0);//    设置不删除中间横线
            tvTitle.getPaint().setAntiAlias(true);//    抗锯齿
        }
        if (tvRoomstatus != null) {
            tvRoomstatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
