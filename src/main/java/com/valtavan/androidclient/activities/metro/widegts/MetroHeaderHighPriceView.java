/*
 * Adds a three-column grid of high-price metro stations as a ListView header, using the same
 * layout as the business and busy-station headers. renderView needs at least two items and finds
 * the grid, title and "go next" views. fillGrid then sets the title, wires the link to
 * StartActivityUtils.openMetroList with "m3" and null, and sets an adapter. Tapping a station
 * opens its detail through StartActivityUtils.openMetroDetail.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.metro.adapter.HeaderMetroHighPriceAdapter;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.androidclient.pojo.metro.MetroHighPriceStation;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.FixedGridView;

import java.util.List;

public class MetroHeaderHighPriceView extends HeaderViewInterface<List<MetroHighPriceStation>> {
    FixedGridView gridView;
    TextView titleView;
    TextView goNextView;
    private Activity activity5;

    public MetroHeaderHighPriceView(Activity activity) {
        super(activity);
        activity5 = activity;
    }

    @Override
    protected void renderView(List<MetroHighPriceStation> datas, ListView listView) {
        // With fewer than two stations, nothing is inflated or added.
        if (datas == null || datas.size() < 2) {
            return;
        }
        View view = inflater.inflate(R.layout.header_metro_business_layout, listView, false);
        gridView = (FixedGridView) view.findViewById(R.id.gv_channel);
        titleView = (TextView) view.findViewById(R.id.tv_title_name);
        goNextView = (TextView) view.findViewById(R.id.tv_go_next);
        // The views must be found before fillGrid runs, because it uses all three.
        fillGrid(datas);
        listView.addHeaderView(view);
    }

    private void fillGrid(final List<MetroHighPriceStation> datas) {
        titleView.setText(R.string.metro_high_price_station);
        goNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtils.openMetroList(activity5, "m3", null);
            }
        });

        // Only the columns and scroll bars are set here. Background, padding and spacing keep
        // whatever the inflated layout defines.
        gridView.setNumColumns(3);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);

        HeaderMetroHighPriceAdapter mAdapter = new HeaderMetroHighPriceAdapter(activity, datas);
        gridView.setAdapter(mAdapter); // 设置适配器
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MetroHighPriceStation item = (MetroHighPriceStation) parent.getAdapter().getItem(position);
                if (item != null) {
                    // This click uses the inherited activity field rather than activity5, and
                    // passes the station's internal id.
                    StartActivityUtils.openMetroDetail(activity, item.getInternalId(), "metro_station_index");
                }
            }
        });
    }
}
