/*
 * Renders search suggestions in a list, choosing one of three row layouts per item and
 * highlighting the typed keyword inside each title. The constructor maps item types 1, 2 and 3 to
 * the normal, school and metro layouts. convert then reads each item's type and passes its
 * SearchDetail content to the matching bind method. The caller sets keyword before refreshing so
 * rows highlight the current query, and the highlight color can be replaced for later binds. The
 * bind methods write each text view they touch, so recycled rows do not keep text from an earlier
 * item.
 */
package com.valtavan.androidclient.activities.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.pojo.search.SearchMultipleItem;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.SearchKeyWordHighLightUtil;
import com.valtavan.user.map.R;

import java.util.List;

/**
 *adapter for search result list
 */
public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {

    /**
     * Query text highlighted in each title; it is null until setKeyword is called.
     */
    private String keyword;

    private final int defaultHighlightColor = R.color.yellow_FFB200;

    /**
     * A color resource id handed to the highlight helper; setHighlightColor replaces it for rows
     * bound afterwards.
     */
    private int highlightColor = R.color.yellow_FFB200;

    public SearchAdapter(@Nullable List<SearchMultipleItem> data) {
        super(data);
        // These type numbers must match what SearchMultipleItem.getItemType returns and the cases
        // in convert.
        addItemType(1, com.android.qfangpalm.R.layout.item_search_normal);
        addItemType(2, com.android.qfangpalm.R.layout.item_search_school);
        addItemType(3, com.android.qfangpalm.R.layout.item_search_metro);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    /**
     * Fills a general suggestion row with a type tag, a highlighted title, a garden alias and a
     * listing count; a null item leaves the recycled row untouched.
     */
    private void bindNormalItem(BaseViewHolder helper, SearchDetail item) {
        if (item == null) {
            return;
        }
        TextView tvType = helper.getView(com.android.qfangpalm.R.id.tv_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView viewCount = helper.getView(com.android.qfangpalm.R.id.tv_total_count);
        TextView otherName = helper.getView(com.android.qfangpalm.R.id.tv_other_name);
        // Made visible first, so a row that was hidden for an unknown type shows its tag again
        // when it is reused for a known type.
        tvType.setVisibility(View.VISIBLE);
        tvType.setBackgroundResource(com.android.qfangpalm.R.drawable.shape_f7f7f7_2dp);
        if (SearchTypeEnum.AREA.name().equals(item.getType())) {
            tvType.setText("区域");
        } else if (SearchTypeEnum.BUSINESS.name().equals(item.getType())) {
            tvType.setText("商圈");
        } else if (SearchTypeEnum.ELEMENTARY.name().equals(item.getType())) {
            tvType.setText("小学");
        } else if (SearchTypeEnum.JUNIOR.name().equals(item.getType())) {
            tvType.setText("初中");
        } else if (SearchTypeEnum.GARDEN.name().equals(item.getType())) {
            tvType.setText("小区");
        } else if (SearchTypeEnum.COMMUNITY.name().equals(item.getType())) {
            tvType.setText("社区");
        } else if (SearchTypeEnum.SCHOOL.name().equals(item.getType())) {
            tvType.setText("学校");
        } else if (SearchTypeEnum.SUBWAYSTATION.name().equals(item.getType())) {
            tvType.setText("地铁");
        } else {
            // Unknown types hide the tag and also drop its background and text.
            tvType.setVisibility(View.GONE);
            tvType.setBackground(null);
            tvType.setText("");
        }


        // An empty keyword blanks the title instead of calling the highlighter.
        if (!TextUtils.isEmpty(item.getKeyword())) {
            CharSequence highlightKey = SearchKeyWordHighLightUtil.highlightKeyword(mContext,
                    item.getKeyword(), keyword, highlightColor);
            tvTitle.setText(highlightKey);
        } else {
            tvTitle.setText("");
        }

        // Only GARDEN items show their alias, wrapped in full-width parentheses.
        if (SearchTypeEnum.GARDEN.name().equals(item.getType()) && !TextUtils.isEmpty(item.getAlias
                ())) {
            otherName.setText("（" + item.getAlias() + "）");
        } else {
            otherName.setText("");
        }

        // The count shows only for a non-empty total that is not "0", on an item that is not
        // SCHOOL. For example, a total of "12" is formatted with the 套 suffix and shown, while "0"
        // or a SCHOOL item hides the view.
        if (!TextUtils.isEmpty(item.getRoomTotal()) && !"0".equals(item.getRoomTotal()) && !SearchTypeEnum.SCHOOL.name().equals(item.getType())) {
            viewCount.setText(TextHelper.formatWithSuffix(String.valueOf(item.getRoomTotal()), "套"));
            viewCount.setVisibility(View.VISIBLE);
        } else {
            viewCount.setText("0套");
            viewCount.setVisibility(View.GONE);
        }

    }

    /**
     * School rows tag only the ELEMENTARY, JUNIOR and SUBWAYSTATION types, and they add the
     * address as a second line when one exists.
     */
    private void bindSchoolItem(BaseViewHolder helper, SearchDetail item) {
        if (item == null) {
            return;
        }
        TextView tvType = helper.getView(com.android.qfangpalm.R.id.tv_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvOrtherName = helper.getView(com.android.qfangpalm.R.id.tv_other_name);
        TextView tvSecondName = helper.getView(com.android.qfangpalm.R.id.tv_second_school_name);
        tvType.setBackgroundResource(com.android.qfangpalm.R.drawable.shape_f7f7f7_2dp);
        if (SearchTypeEnum.ELEMENTARY.name().equals(item.getType())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("小学");
        } else if (SearchTypeEnum.JUNIOR.name().equals(item.getType())) {
            tvType.setText("初中");
            tvType.setVisibility(View.VISIBLE);
        } else if (SearchTypeEnum.SUBWAYSTATION.name().equals(item.getType())) {
            tvType.setText("地铁");
        } else {
            tvType.setVisibility(View.GONE);
            tvType.setBackground(null);
            tvType.setText("");
        }


        CharSequence highlightKey = SearchKeyWordHighLightUtil.highlightKeyword(mContext,
                item.getKeyword(), keyword, highlightColor);
        tvTitle.setText(TextUtils.isEmpty(item.getKeyword())?"":highlightKey);

        // Same alias rule as normal rows: an alias appears only when the type is GARDEN.
        if (SearchTypeEnum.GARDEN.name().equals(item.getType()) && !TextUtils.isEmpty(item.getAlias
                ())) {
            tvOrtherName.setText("（" + item.getAlias() + "）");
        } else {
            tvOrtherName.setText("");
        }

        // The address line collapses when empty, so the row shrinks to just the title.
        if (!TextUtils.isEmpty(item.getAddress())) {
            tvSecondName.setText(item.getAddress());
            tvSecondName.setVisibility(View.VISIBLE);
        } else {
            tvSecondName.setText("");
            tvSecondName.setVisibility(View.GONE);
        }
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultipleItem item) {
        if (item == null) {
            return;
        }
        // Content is cast to SearchDetail, so every item's content must be one; item types other
        // than 1, 2 and 3 match no case and bind nothing.
        switch (item.getItemType()) {
            case 1:
                bindNormalItem(helper, (SearchDetail) item.getContent());
                break;
            case 2:
                bindSchoolItem(helper, (SearchDetail) item.getContent());
                break;
            case 3:
                bindMetroItem(helper, (SearchDetail) item.getContent());
                break;
        }
    }

    /**
     * Metro rows show the highlighted station title and a line built from the nearby garden count
     * and the number of listings on sale.
     */
    private void bindMetroItem(BaseViewHolder helper, SearchDetail item) {
        if (item == null) {
            return;
        }
        //设置item
        TextView title = helper.getView(R.id.tv_title);//地铁线路名称
        TextView tvHouseCount = helper.getView(com.android.qfangpalm.R.id.tv_house_count);//周边小区信息
        //搜索关键字高亮
        CharSequence highlightKey = SearchKeyWordHighLightUtil.highlightKeyword(mContext,
                item.getKeyword(), keyword, highlightColor);
        title.setText(TextUtils.isEmpty(item.getKeyword())?"":highlightKey);
        //周边小区个数及在售房源数量
        tvHouseCount.setText("周边小区" + item.getGardenCount() + "个，在售房源" + item.getSaleRoomCount() + "套");
    }
}
