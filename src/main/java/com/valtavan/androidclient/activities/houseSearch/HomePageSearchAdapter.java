/*
 * Shows a list of house-type beans as simple rows, each row displaying the bean's description
 * text. getCount treats a null list as empty. getView inflates a new row on every call and sets
 * its text from the bean at that position. A null bean leaves the row's default text.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import java.util.List;

public class HomePageSearchAdapter extends BaseAdapter {

    private Context context;
    private List<BaseHouseTypeBean> houseTypes;

    public HomePageSearchAdapter(Context context, List<BaseHouseTypeBean> houseTypes) {
        this.context = context;
        this.houseTypes = houseTypes;
    }

    @Override
    public int getCount() {
        return houseTypes != null ? houseTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return houseTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_homeserch_type, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_house_type);
        BaseHouseTypeBean baseHouseTypeBean = houseTypes.get(position);
        if (baseHouseTypeBean != null) {
            textView.setText(baseHouseTypeBean.getDesc());
        }
        return convertView;
    }
}
