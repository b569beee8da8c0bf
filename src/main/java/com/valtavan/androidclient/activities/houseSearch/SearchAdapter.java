/*
 * Fills search list rows from a list of SearchDetail. Each row gets a type label from the detail's
 * type, the keyword name with the current search term highlighted, a garden's alias, and either an
 * address or a listing count depending on fromSchool. The row layout is fixed by fromSchool at
 * construction, and setKeyword and setEnabled change how later rows are drawn and clicked.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.SearchKeyWordHighLightUtil;

import java.util.List;

/**
 * 搜索页列表（搜索结果、搜索历史、热搜、附近小区）：类型标签、高亮的名称、小区别名、房源套数；
 * 从学校入口进来时每行再显示地址。setEnabled(false) 时行不可点（地铁历史）。
 */
public class SearchAdapter extends BaseAdapter {

    private final Context context;
    private final List<SearchDetail> details;
    private final boolean fromSchool;
    private String keyword;
    /**
     * One flag covers the whole list: isEnabled returns it for every position, so false makes no
     * row tappable.
     */
    private boolean enabled = true;

    public SearchAdapter(Context context, List<SearchDetail> details, boolean fromSchool, int bizType) {
        this.context = context;
        this.details = details;
        this.fromSchool = fromSchool;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled(int position) {
        return enabled;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // fromSchool is final, so a recycled view always has the layout this adapter inflates.
            convertView = LayoutInflater.from(context).inflate(fromSchool ? R.layout.item_search_school : R.layout.item_search_normal, parent, false);
        }
        SearchDetail item = details.get(position);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvOtherName = (TextView) convertView.findViewById(R.id.tv_other_name);

        String typeName = getTypeName(item.getType());
        tvType.setText(typeName);
        // Types with no label give an empty name, and the tag is then hidden.
        tvType.setVisibility(TextUtils.isEmpty(typeName) ? View.GONE : View.VISIBLE);

        // The part of the name that matches the term given to setKeyword is shown in the yellow
        // colour.
        tvTitle.setText(TextUtils.isEmpty(item.getKeyword()) ? "" :
                SearchKeyWordHighLightUtil.highlightKeyword(context, item.getKeyword(), keyword, R.color.yellow_FFB200));

        // Only garden results show an alias, wrapped in full-width brackets.
        if (SearchTypeEnum.GARDEN.name().equals(item.getType()) && !TextUtils.isEmpty(item.getAlias())) {
            tvOtherName.setText("（" + item.getAlias() + "）");
        } else {
            // Cleared explicitly because rows are recycled and would otherwise keep an earlier
            // row's alias.
            tvOtherName.setText("");
        }

        if (fromSchool) {
            TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_second_school_name);
            tvAddress.setText(TextHelper.valueOrDefault(item.getAddress(), ""));
            tvAddress.setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
        } else {
            // 房源套数，学校不显示
            TextView tvCount = (TextView) convertView.findViewById(R.id.tv_total_count);
            String roomTotal = item.getRoomTotal();
            // The count is hidden when it is empty or "0", or for a school result; "12" for a
            // garden is shown with the 套 suffix.
            boolean showCount = !TextUtils.isEmpty(roomTotal) && !"0".equals(roomTotal)
                    && !SearchTypeEnum.SCHOOL.name().equals(item.getType());
            tvCount.setText(showCount ? TextHelper.formatWithSuffix(roomTotal, "套") : "");
            tvCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Compares against enum names, so a null or unknown type yields "" rather than throwing.
     */
    private String getTypeName(String type) {
        if (SearchTypeEnum.AREA.name().equals(type)) {
            return "区域";
        } else if (SearchTypeEnum.BUSINESS.name().equals(type)) {
            return "商圈";
        } else if (SearchTypeEnum.ELEMENTARY.name().equals(type)) {
            return "小学";
        } else if (SearchTypeEnum.JUNIOR.name().equals(type)) {
            return "初中";
        } else if (SearchTypeEnum.GARDEN.name().equals(type)) {
            return "小区";
        } else if (SearchTypeEnum.COMMUNITY.name().equals(type)) {
            return "社区";
        } else if (SearchTypeEnum.SCHOOL.name().equals(type)) {
            return "学校";
        } else if (SearchTypeEnum.SUBWAYSTATION.name().equals(type)) {
            return "地铁";
        }
        return "";
    }
}
