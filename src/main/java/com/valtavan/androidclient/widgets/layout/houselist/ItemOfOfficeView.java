/*
 * Fills one list row for a collected office listing: cover image, title with deleted styling, a
 * type/area/size line, total and per-area prices, an image label and feature labels. initView
 * binds the fields through ButterKnife, and initData must come after it. setPriceAndTips parses
 * the price and the acreage as numbers, so unparsable values throw into initData's catch, which
 * shows a toast and leaves the later views unfilled.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class ItemOfOfficeView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_rent_free)
    TextView tvRentFree;
    @BindView(R.id.labels)
    LinearLayout labels;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfOfficeView(Context context) {
        super(context);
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
    public void initData(BaseCollectModel model) {
        try {

            GlideImageManager.loadImageWithSize(mContext.getApplicationContext(), model.getIndexPicture(), iv_newhouse_image, "480x360");
            setTitle(mContext, tvTitle, tvRoomstatus, model.isDelete(), model.getTitle());

            tvAddress.setVisibility(View.VISIBLE);
            // Each part goes through TextHelper.formatWithSuffix with its own suffix, and the
            // parts are joined with no extra separator; the first part is the fixed literal "写字楼".
            String houseType = TextHelper.formatWithSuffix("写字楼", "  ");
            String roomParentArea = TextHelper.formatWithSuffix(model.getRoomParentArea(), "  ");
            String roomArea = TextHelper.formatWithSuffix(model.getRoomArea(), "  ");
            String roomAcreage = TextHelper.formatWithSuffix(model.getRoomAcreage(), "㎡");
            String address = houseType + roomParentArea + roomArea + roomAcreage;
            tvAddress.setText(address);

            setPriceAndTips(model);

            // The feature labels here come from getLabels, whereas the new-house row uses
            // getFeatures.
            FeaturesUtils.addFeatureViews(mContext, labels, model.getLabels());
        } catch (Exception e) {
            NToast.shortToast(mContext, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sets the two price views and the image label. Both branches divide price by acreage, and
     * Double.valueOf throws on null or non-numeric text. For example, price "12000" and acreage
     * "100" give 120.0.
     */
    private void setPriceAndTips(BaseCollectModel model) {
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice2.setVisibility(View.VISIBLE);
        // Writing the literal first makes a null biz type fall through to the sale branch instead
        // of throwing.
        if ("RENT".equals(model.getBizTypeStr())) {
            Double officePrice = Double.valueOf(model.getPrice()) / Double.valueOf(model.getRoomAcreage());
            tvPrice2.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, model.getPrice()), "", "元/月"));
            // For rent, tvPrice gets the per-area value as its Double text (e.g. "120.0") and
            // tvPrice2 gets the monthly total.
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "RENT", officePrice + ""));
        } else {
            // For sale the roles swap: tvPrice gets the total price and tvPrice2 gets the per-area
            // price with "元/㎡".
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "SALE", model.getPrice()));
            Double officePrice = Double.valueOf(model.getPrice()) / Double.valueOf(model.getRoomAcreage());
            tvPrice2.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.toFixedString(0, officePrice.doubleValue()), "", "元/㎡"));
        }

        // An empty or null image label hides the view, so an earlier label does not stay visible.
        if (!TextUtils.isEmpty(model.getImgLabel())) {
            tvRentFree.setText(model.getImgLabel());
            tvRentFree.setVisibility(View.VISIBLE);
        } else {
            tvRentFree.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given every view it touches. Deleted items get grey struck-through text, and the
     * optional marker view is shown only for them.
     */
    private static void setTitle(Context context, TextView tvTitle, View tvRoomStatus, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            // Clearing all flags removes any strike-through left from an earlier deleted item, and
            // the next line brings back the anti-aliasing that this also cleared.
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);
        }

        if (tvRoomStatus != null) {
            tvRoomStatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
