/*
 * Builds each row of the type popup in code as a single centred TextView and colours it from the
 * bean's selected flag. The adapter never changes that flag. Whoever changes a selection must call
 * notifyDataSetChanged for the colours to update.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import java.util.List;

/**
 * The house types of the home search's type popup (second-hand, rent, new houses ...): one row per
 * type showing its name; the selected type is shown highlighted.
 */
public class HomeSearchTypeAdapter extends BaseAdapter {

    /**
     * Opaque ARGB colours for unselected and selected rows.
     */
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF6600;

    private final Context context;
    private final List<BaseHouseTypeBean> houseTypes;

    public HomeSearchTypeAdapter(Context context, List<BaseHouseTypeBean> houseTypes) {
        this.context = context;
        this.houseTypes = houseTypes;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so the list does not ask getItem for any position.
        return houseTypes == null ? 0 : houseTypes.size();
    }

    @Override
    public BaseHouseTypeBean getItem(int position) {
        return houseTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is a TextView.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // Sizes are given in dp and converted with the screen density. At density 3.0, the
            // 20dp padding becomes 60px and the 44dp height becomes 132px.
            float density = context.getResources().getDisplayMetrics().density;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setPadding((int) (20 * density), 0, (int) (20 * density), 0);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        BaseHouseTypeBean houseType = getItem(position);
        textView.setText(houseType.getDesc());
        textView.setTextColor(houseType.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        return textView;
    }
}
