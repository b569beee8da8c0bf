/*
 * Fills one list row for a collected school: cover image, school name with deleted styling, garden
 * name, region, counts of matched gardens and rooms for sale, and a price span. initView binds the
 * fields through ButterKnife and must run before initData. Exceptions in initData are only
 * printed, with no toast, so a failure leaves the later views unfilled.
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
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class ItemOfSchoolView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_housetype)
    TextView tvHouseType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school_garden_count)
    TextView tvSchoolGardenCount;
    @BindView(R.id.tv_school_list_price)
    TextView tvPrice;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfSchoolView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lv_school_list;
    }

    @Override
    public void initData(BaseCollectModel item) {
        try {
            // The image loader gets the application context, as in the office rows.
            GlideImageManager.loadImageWithSize(mContext.getApplicationContext(), item.getIndexPicture(), iv_newhouse_image, "480x360");
            // The title is the school's full name. Passing null as the marker view makes setTitle
            // skip its visibility step, because this layout has no deleted marker.
            setTitle(mContext, tvTitle, null, item.isDelete(), item.getSchoolFullName());

            tvHouseType.setText(TextHelper.nullToEmpty(item.getGardenName()));
            String roomParentArea = TextHelper.nullToEmpty(item.getRoomParentArea());
            String roomArea = TextHelper.nullToEmpty(item.getRoomArea());
            // Parent area and area are joined with one space after each goes through nullToEmpty.
            String address = roomParentArea + " " + roomArea;
            tvAddress.setText(TextHelper.nullToEmpty(address));

            // Each count becomes a string through String.valueOf, so zero becomes "0" and not
            // blank. Each count is passed with two fixed literals to formatWithAffixes, and the
            // two results are joined by one space.
            String gardenCountText = TextHelper.formatWithAffixes(String.valueOf(item.getGardenCount()), "个", "对口小区");
            String saleRoomCountText = TextHelper.formatWithAffixes(String.valueOf(item.getSaleRoomCount()), "套", "在售房源");
            String count = gardenCountText + " " + saleRoomCountText;
            tvSchoolGardenCount.setText(TextHelper.nullToEmpty(count));

            // The price span is built with the fixed type pair "SCHOOL" and "SALE".
            CharSequence tips = TextHelper.buildPriceSpan16(mContext, "SCHOOL", "SALE", item.getPrice());
            tvPrice.setText(tips);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, and uses only its arguments. Deleted items get grey struck-through text; otherwise
     * the paint flags are reset and anti-aliasing is restored.
     */
    private static void setTitle(Context context, TextView tvTitle, View tvRoomStatus, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);
        }

        // The null check is what lets initData pass no marker view.
        if (tvRoomStatus != null) {
            tvRoomStatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
