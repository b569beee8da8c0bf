/*
 * Renders one house listing card. initView binds the annotated fields, and initData needs it to
 * have run first because it then fills those views with the image, the title, an area, style and
 * size line, and the price and labels. A room type of SALE shows a total price, a per-square-metre
 * unit price and sale labels. Any other type, including null, is treated as rent: the second price
 * is hidden and rent labels are used. A deleted listing gets a grey, struck-through title and its
 * status view is shown.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

/**
 * desc 列表页的view
 */

public class ItemOfSecondView extends BaseItemView {

    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;

    @BindView(R.id.tv_housetype)
    TextView tvHouseType;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_price2)
    TextView tvPrice2;

    @BindView(R.id.labels)
    LinearLayout labels;


    public ItemOfSecondView(Context context) {
        super(context);
    }

    public ItemOfSecondView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_all_house_list_qf;
    }

    @Override
    public void initData(BaseCollectModel data) {
        GlideImageManager.loadImage(mContext, data.getIndexPicture(), iv_newhouse_image, "480x360");
        setTitle(mContext, tvTitle, tvRoomstatus, data.isDelete(), data.getTitle());
        // Each part gets its separator appended before the parts are concatenated, and a
        // placeholder text is passed for the acreage together with the ㎡ unit.
        String parentArea = TextHelper.formatWithSuffix(data.getRoomParentArea()," ");
        String area = TextHelper.formatWithSuffix(data.getRoomArea(), " ");
        String houseStyle = TextHelper.formatWithSuffix(data.getHouseStyle(),"  ");
        tvHouseType.setText(parentArea + area + houseStyle + FormatUtil.formatWithDefault(data.getRoomAcreage(), "暂无数据", "㎡"));
        tvPrice.setVisibility(View.VISIBLE);
        // The constant comes first, so a null room type falls to the rent branch without throwing,
        // and "sale" in any case counts as SALE.
        if ("SALE".equalsIgnoreCase(data.getRoomType())) {
            tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, "SALE", data.getPrice()));
            tvPrice2.setVisibility(View.VISIBLE);
            // The unit price is derived from the total price and the acreage, then suffixed with
            // 元/㎡.
            tvPrice2.setText(TextHelper.formatWithSuffix(TextHelper.formatUnitPrice(data.getPrice(), data.getRoomAcreage()), "元/㎡"));
            FeaturesUtils.setSaleLabels(mContext, labels, data.getLabelDesc());
        } else {
            // Hidden here so that only the sale branch ever shows a unit price.
            tvPrice2.setVisibility(View.GONE);
            tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, "RENT", data.getPrice()));
            FeaturesUtils.setRentLabels(mContext, labels, data.getLabelDesc());
        }
    }

    /**
     * 设置二手房标题样式
     */
    private static void setTitle(Context context, TextView tvTitle, View view, boolean isDeleted, String secondTitle) {
        // A null title is shown as empty text.
        tvTitle.setText(TextHelper.nullToEmpty(secondTitle));
        if (isDeleted) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            // setFlags replaces every paint flag, so anti-aliasing has to be included next to the
            // strike-through.
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            // Clearing all flags removes a strike-through left from an earlier deleted bind, and
            // anti-aliasing is then turned back on.
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);
        }
        // The status view is optional and is visible only for deleted listings.
        if (view != null)
            view.setVisibility(isDeleted ? View.VISIBLE : View.GONE);
    }


}
