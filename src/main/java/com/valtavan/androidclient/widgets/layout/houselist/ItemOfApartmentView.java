/*
 * Renders one apartment from a BaseCollectModel into a list row: a title styled by the removed
 * flag, an image, a region-area-size line, feature labels and a monthly price. initView binds the
 * fields with ButterKnife, so it must run before initData. A null item returns at once. Any other
 * failure shows the exception text as a short toast and prints its stack trace, leaving later
 * views unchanged.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.apartment.ApartmentTextUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

/**
 * 优品公寓item
 *
 */
public class ItemOfApartmentView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;//下架
    @BindView(R.id.tv_region_area)
    TextView tvRegionArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_label)
    LinearLayout labels;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfApartmentView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(BaseCollectModel item) {
        try {
            if (null == item) return;
            setTitle(mContext, tvTitle, tvRoomstatus, item.isDelete(), item.getTitle());

            GlideImageManager.loadImageWithSize(mContext, item.getIndexPicture(), iv_newhouse_image, "480x360");
            String regeion = TextHelper.formatWithSuffix(item.getRoomParentArea(), "  ");
            String area = TextHelper.formatWithSuffix(item.getRoomArea(), "  ");
            String room = ApartmentTextUtil.formatAreaText(item.getRoomAcreage(), item.getTotalArea());
            // Joins the parent region, the region (each formatted by TextHelper.formatWithSuffix
            // with two spaces) and the size text from ApartmentTextUtil, in that order.
            tvRegionArea.setText(regeion + area + room);
            // Label views are built by FeaturesUtils from the item's label description and placed
            // in the labels container.
            FeaturesUtils.addFeatureViews(mContext, labels, item.getLabelDesc());
            tvPrice.setVisibility(View.VISIBLE);
            // The room price goes through FormatUtil.format with "暂无数据" and the "元/月" unit among
            // its arguments. The price view is made visible first.
            tvPrice.setText(FormatUtil.format(item.getRoomPrice(), "暂无数据", null, null, "元/月", null));
        } catch (Exception e) {
            NToast.shortToast(mContext, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Same styling rules as the other item views' setTitle. Each class keeps its own private copy,
     * so a change here does not reach the others.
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

    @Override
    protected int getLayoutId() {
        return R.layout.item_collect_apartment_list;
    }
}
