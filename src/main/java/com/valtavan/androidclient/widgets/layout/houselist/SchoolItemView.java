/*
 * Fills one school row of a house list from one of three sources: a saved-collection model, a
 * SchoolListItem, or a SchoolListItem shown in an adapter row. Each setData path first sets the
 * picture and title through the base class. It then fills the full-name line, the area line and
 * the nearby-garden / for-sale count line, and finally the price and labels. The mShowPrice flag
 * decides whether labels and price appear, but only in the two SchoolListItem paths; the
 * collection path always fills both. Any exception during binding is caught, so a row can be left
 * partly filled rather than crashing the list.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

/**
 * 房源列表 条目  学校
 *
 */
public class SchoolItemView extends BaseHouseListItemView {

    /**
     * Views filled in by SchoolItemView_ViewBinding from the layout; the binding's unbind resets
     * them to null.
     */
    @BindView(R.id.tv_whole_name)
    TextView tvWholeName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_garden_and_house_count)
    TextView tvGardenAndHouseCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    // 房源特色 LL
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;

    /**
     * Read by the two SchoolListItem setData methods when they run, so it must be set before those
     * calls.
     */
    private boolean mShowPrice = true;

    public SchoolItemView(Context context) {
        super(context);
    }

    /**
     * 区域和商圈中间斜线，及两者都有的隐藏逻辑
     */
    private void setBusinesAndCount(TextView textView, String strOne, String strTwo, String symbol) {
        // Joins two parts with the given symbol, falls back to whichever part is non-empty, and
        // hides the view when both are empty. For example, "A", "B", "/" gives "A/B"; "A", "", "/"
        // gives "A"; and "", "" hides the view.
        if (!TextUtils.isEmpty(strOne) && !TextUtils.isEmpty(strTwo)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextHelper.nullToEmpty(strOne + symbol + strTwo));
        } else if (!TextUtils.isEmpty(strOne)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextHelper.nullToEmpty(strOne));
        } else if (!TextUtils.isEmpty(strTwo)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextHelper.nullToEmpty(strTwo));
        } else {
            // The text is cleared before hiding so a reused row does not keep the previous entry's
            // text.
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(BaseCollectModel baseCollectModel) {
        // Any failure in this path is only printed, unlike the SchoolListItem paths, which report
        // it through ExceptionReportUtil.
        try {
            setImage(baseCollectModel.getIndexPicture());
            setTitle(baseCollectModel.isDelete(), baseCollectModel.getRoomName());

            // Shows the garden name, falling back to the room name when the garden name is empty.
            tvWholeName.setText(!TextUtils.isEmpty(baseCollectModel.getGardenName()) ? baseCollectModel.getGardenName() : baseCollectModel
                    .getRoomName());
            // Parent area and area are joined as "parent/area"; if only one is present, it is
            // shown alone.
            setBusinesAndCount(tvArea, baseCollectModel.getRoomParentArea(), baseCollectModel.getRoomArea(), "/");

            // Each count is turned into a string with String.valueOf, then wrapped by
            // formatWithAffixes; the two results are joined with " | ", or one is shown alone if
            // the other is empty.
            String gardenCount = TextHelper.formatWithAffixes(String.valueOf(baseCollectModel.getGardenCount()), "个附近小区", "");
            String saleRoomCount = TextHelper.formatWithAffixes(String.valueOf(baseCollectModel.getSaleRoomCount()), "套在售房源", "");
            setBusinesAndCount(tvGardenAndHouseCount, gardenCount, saleRoomCount, " | ");

            // The price span is built with fixed "SCHOOL" and "SALE" types; labels are shown
            // without checking mShowPrice.
            tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "SCHOOL", "SALE", baseCollectModel.getPrice()));
            FeatureSchoolist.showTags(mContext, llLabels, baseCollectModel.getLabels());
            setRemarkData(baseCollectModel.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; it takes effect on the next SchoolListItem setData call and does not
     * refresh what is already shown.
     */
    public void setShowPrice(boolean isShow) {
        mShowPrice = isShow;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that the binding class requires, or binding fails.
        return R.layout.layout_of_school_item_view;
    }

    public SchoolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title prefers the alias and falls back to the name, while the full-name line always
     * shows the name.
     */
    public void setData(SchoolListItem schoolListItem) {
        try {
            setImage(schoolListItem.getPicture());
            setTitle(false, !TextUtils.isEmpty(schoolListItem.getAlias()) ? schoolListItem.getAlias() : schoolListItem.getName());
            tvWholeName.setText(schoolListItem.getName());
            setBusinesAndCount(tvArea, schoolListItem.getParentAreaName(), schoolListItem.getAreaName(), "/");

            String gardenCount = TextHelper.formatWithAffixes(String.valueOf(schoolListItem.getGardenCount()), "个附近小区", "");
            String saleRoomCount = TextHelper.formatWithAffixes(String.valueOf(schoolListItem.getSaleRoomCount()), "套在售房源", "");
            setBusinesAndCount(tvGardenAndHouseCount, gardenCount, saleRoomCount, " | ");
            // Labels and price are shown or hidden together; the else branch sets both GONE so a
            // reused row does not keep them visible.
            if (mShowPrice) {

                // 房源标签
                llLabels.setVisibility(View.VISIBLE);
                FeatureSchoolist.showTags(mContext, llLabels, schoolListItem.getLabelDescList());

                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "SCHOOL", "SALE", schoolListItem.getLowestPrice()));
            } else {
                llLabels.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The error is reported rather than rethrown, so the steps after the failing one are
            // skipped.
            ExceptionReportUtil.report(SchoolItemView.class, e);
        }
    }

    /**
     * Same filling as the single-argument SchoolListItem path, plus the divider is hidden on the
     * last row. For example, with count 5, the row at position 4 hides its divider and positions 0
     * to 3 show it.
     */
    public void setData(SchoolListItem schoolListItem, BaseAdapterHelper helper, int count) {
        try {
            setImage(schoolListItem.getPicture());
            setTitle(false, !TextUtils.isEmpty(schoolListItem.getAlias()) ? schoolListItem.getAlias() : schoolListItem.getName());
            tvWholeName.setText(schoolListItem.getName());
            setBusinesAndCount(tvArea, schoolListItem.getParentAreaName(), schoolListItem.getAreaName(), "/");

            String gardenCount = TextHelper.formatWithAffixes(String.valueOf(schoolListItem.getGardenCount()), "个附近小区", "");
            String saleRoomCount = TextHelper.formatWithAffixes(String.valueOf(schoolListItem.getSaleRoomCount()), "套在售房源", "");
            setBusinesAndCount(tvGardenAndHouseCount, gardenCount, saleRoomCount, " | ");
            if (mShowPrice) {

                // 房源标签
                llLabels.setVisibility(View.VISIBLE);
                FeatureSchoolist.showTags(mContext, llLabels, schoolListItem.getLabelDescList());

                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "SCHOOL", "SALE", schoolListItem.getLowestPrice()));
            } else {
                llLabels.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
            }
            // 最后一项不显示分割线
            helper.setVisible(R.id.view_dividerline, helper.getPosition() != count - 1);
        } catch (Exception e) {
            ExceptionReportUtil.report(SchoolItemView.class, e);
        }
    }
}
