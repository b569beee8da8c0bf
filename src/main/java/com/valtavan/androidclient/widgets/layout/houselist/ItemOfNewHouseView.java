/*
 * Fills one list row for a collected new-house listing: cover image, sale-status tag, title with
 * deleted styling, opening date, an area/type/decoration line, price and feature labels. initView
 * binds the @BindView fields through ButterKnife, and initData reads those fields, so initView
 * must run first. All of initData's steps share one try block, so if one step throws, the steps
 * after it are skipped and the exception is only printed.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class ItemOfNewHouseView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Declared as plain View because only its visibility changes; setTitle shows it only for
     * deleted items.
     */
    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;
    @BindView(R.id.tv_newhouse_opendate)
    TextView tvOpendate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_newhouse_tag)
    TextView tvNewhouseTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.labels)
    LinearLayout labels;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfNewHouseView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // ButterKnife.bind(this) finds ItemOfNewHouseView_ViewBinding and fills every field above
        // from this view's inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_house_lv;
    }

    @Override
    public void initData(BaseCollectModel model) {
        try {
            // mContext comes from BaseItemView; the cover image is requested with a fixed size
            // string.
            GlideImageManager.loadImageWithSize(mContext, model.getIndexPicture(), iv_newhouse_image, "480x360");
            // The status tag is set before the title, but each step only touches its own views, so
            // the order affects nothing except which steps are skipped if an earlier one throws.
            setNewHouseStatus(model.getSaleStatus());
            setTitle(mContext, tvTitle, tvRoomstatus, model.isDelete(), model.getTitle());
            String openDateStr = model.getOpenDateStr();
            tvOpendate.setText(TextHelper.formatOrDefault(openDateStr, "开盘时间:待定", "", "开盘时间:"));
            String address = getAddressAndType(model);
            tvAddress.setText(address);

            // The price always gets text here: a price span, or the literal "售价待定" when the price
            // is missing.
            setNewCollectPrice(model);
            FeaturesUtils.addFeatureViews(mContext, labels, model.getFeatures());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNewCollectPrice(BaseCollectModel newHouse) {
        // The view is forced VISIBLE on every call. TextUtils.isEmpty counts both null and "" as
        // missing, so either one gets the fallback text.
        tvPrice.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(newHouse.getPrice())) {
            tvPrice.setText(TextHelper.buildNewHousePriceSpan(mContext, newHouse.getPrice()));
        } else {
            tvPrice.setText("售价待定");
        }
    }

    /**
     * Maps the sale status to the tag text and background colour. A null or empty status returns
     * before the switch, which matters because a switch on a null String throws
     * NullPointerException.
     */
    private void setNewHouseStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            tvNewhouseTag.setVisibility(View.GONE);
            return;
        }
        // Set VISIBLE before the switch so a known status shows even if an earlier call hid the
        // tag; the default branch hides it again.
        tvNewhouseTag.setVisibility(View.VISIBLE);
        switch (status) {
            case "待售":
                tvNewhouseTag.setText("待售");
                tvNewhouseTag.setBackgroundColor(mContext.getResources().getColor(R.color.green_4dab6c));
                break;
            case "在售":
                tvNewhouseTag.setText("在售");
                tvNewhouseTag.setBackgroundColor(mContext.getResources().getColor(R.color.red_e65832));
                break;
            case "售罄":
                tvNewhouseTag.setText("售罄");
                tvNewhouseTag.setBackgroundColor(mContext.getResources().getColor(R.color.grey_999999));
                break;
            default:
                tvNewhouseTag.setVisibility(View.GONE);//其他类型隐藏
        }
    }

    /**
     * Static and given every view, so it uses no instance state. Deleted items get grey
     * struck-through text and non-deleted items get dark plain text.
     */
    private static void setTitle(Context context, TextView tvTitle, View tvRoomStatus, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            // setFlags(0) removes any strike-through left by an earlier deleted-item call, but it
            // also clears anti-aliasing, so the next line turns that back on.
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);
        }

        // Callers may pass null when their layout has no deleted marker.
        if (tvRoomStatus != null) {
            tvRoomStatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Joins area, property type and decoration with single spaces. Type and decoration go through
     * nullToEmpty first, and both separators are always added, e.g. "120", "住宅", "精装" gives "120
     * 住宅 精装".
     */
    @NonNull
    private String getAddressAndType(BaseCollectModel newHouse) {
        String propertyType = TextHelper.nullToEmpty(newHouse.getPropertyType());
        String decoration = TextHelper.nullToEmpty(newHouse.getDecoration());
        return newHouse.getFormatHouseArea() + " " + propertyType + " " + decoration;
    }

}
