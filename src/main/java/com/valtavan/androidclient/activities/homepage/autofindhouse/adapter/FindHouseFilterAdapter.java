/*
 * Backs the filter lists of the self-service house search. Subclasses give each row's text through
 * getDesc, and the adapter colors, marks and shades the rows from three flags and one selected
 * index. setSelectIndex redraws at once, but setHideIconFlag and setShowChildFlag take effect only
 * on the next redraw, so set them before setSelectIndex or call notifyDataSetChanged after them.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.util.List;

/**
 * A list of the self-service search's filter choices (areas, prices, layouts): each row shows
 * getDesc(position); the selected row is marked. A list of parent areas shows an arrow on each row
 * (setHideIconFlag hides them once a sub-area list is open), and with setShowChildFlag the
 * selected row is the one whose sub-areas are shown.
 */
public abstract class FindHouseFilterAdapter extends BaseAdapter {
    private final Context context;
    private final List<?> data;
    private final boolean showIcon;
    private boolean hideIconFlag;
    private boolean showChildFlag;
    /**
     * -1 means no row is selected, so every row draws as unselected.
     */
    private int selectIndex = -1;

    public FindHouseFilterAdapter(Context context, List<?> data, boolean showIcon) {
        this.context = context;
        this.data = data;
        this.showIcon = showIcon;
    }

    /** The text of the row at position. */
    public abstract String getDesc(int position);

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setHideIconFlag(boolean hideIconFlag) {
        this.hideIconFlag = hideIconFlag;
    }

    public void setShowChildFlag(boolean showChildFlag) {
        this.showChildFlag = showChildFlag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public Serializable getItem(int position) {
        // Items must be Serializable, or the cast fails.
        return (Serializable) data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the text, color, arrow and background are all set below on every
        // call and a reused row keeps no stale state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_house_filter, parent, false);
        }
        boolean selected = position == selectIndex;
        TextView descView = (TextView) convertView.findViewById(R.id.tv_filter_desc);
        descView.setText(getDesc(position));
        descView.setTextColor(context.getResources().getColor(selected ? R.color.orange_ff9933 : R.color.black_33333));
        convertView.findViewById(R.id.iv_filter_arrow).setVisibility(showIcon && !hideIconFlag ? View.VISIBLE : View.GONE);
        // With showChildFlag, unselected rows go grey and the selected row stays white:
        // selectIndex 2 makes row 2 white and the rest grey. Without it, every row is white.
        convertView.setBackgroundColor(showChildFlag && !selected
                ? context.getResources().getColor(R.color.grey_f5f5f5) : 0xffffffff);
        return convertView;
    }
}
