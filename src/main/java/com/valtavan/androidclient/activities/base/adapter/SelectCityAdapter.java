/*
 * Renders an alphabetically grouped city list in which each row may show a group header taken from
 * the city's first name, a divider line, and the city name. A click on the name is forwarded to an
 * OnCityClickListener. Header and divider are worked out by comparing each row with its neighbours
 * in the adapter's data, so the list must already be sorted by first name for groups to stay
 * together. Binding also writes the header text back into each QFCity through setGroupName.
 */
package com.valtavan.androidclient.activities.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class SelectCityAdapter extends QuickAdapter<QFCity> {

    private OnCityClickListener listener;

    public SelectCityAdapter(Context context, int layoutResId, OnCityClickListener listener) {
        super(context, layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, QFCity item) {
        if (item == null) {
            return;
        }

        TextView tvCityGroup = helper.getView(R.id.tv_group_name);
        TextView tvCityName = helper.getView(R.id.tv_city_name);
        View viewLine = helper.getView(com.valtavan.user.map.R.id.view_line);

        // The first row always shows its header; a later row shows one only when the previous
        // row's first name is empty or different.
        if (helper.getPosition() == 0) {

            tvCityGroup.setText(item.getFirstName());
            tvCityGroup.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);

            // The group name is set to the first name where a header shows and to an empty string
            // where it is hidden.
            item.setGroupName(item.getFirstName());

        } else {
            QFCity preItem = data.get(helper.getPosition() - 1);

            if (!TextUtils.isEmpty(preItem.getFirstName()) && preItem.getFirstName()
                    .equals(item.getFirstName())) {
                tvCityGroup.setVisibility(View.GONE);
                tvCityGroup.setText("");

                item.setGroupName("");
                viewLine.setVisibility(View.GONE);
            } else {
                tvCityGroup.setText(item.getFirstName());
                tvCityGroup.setVisibility(View.VISIBLE);
                // The divider visibility set in these branches is overridden by the check that
                // follows the name binding.
                viewLine.setVisibility(View.VISIBLE);
                item.setGroupName(item.getFirstName());
            }
        }

        tvCityName.setText(item.getName());
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // reports the city it currently shows.
        tvCityName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCityClick(item);
                }
            }
        });

        // Final divider rule: the divider is hidden on the last row and shown only when the next
        // row starts a new group. For rows A1, A2 and B1, only A2 shows a divider.
        if (helper.getPosition() == data.size() -1) {
            viewLine.setVisibility(View.GONE);
        } else {
            QFCity nextItem = data.get(helper.getPosition() + 1);
            // item.getFirstName() is compared null-safely here, so a null first name on a
            // non-last row is handled.
            if (nextItem != null && !TextUtils.equals(item.getFirstName(), nextItem.getFirstName())) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
        }

    }

    public interface OnCityClickListener {
        void onCityClick(QFCity item);
    }

}
