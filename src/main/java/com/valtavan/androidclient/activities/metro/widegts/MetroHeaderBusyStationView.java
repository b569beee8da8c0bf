/*
 * Adds a three-column grid of busy metro stations as a ListView header. renderView needs at least
 * two items; it inflates the same layout as the business header, finds its title and "go next"
 * views and calls fillGrid. fillGrid sets the title text and wires the link to
 * StartActivityUtils.openMetroList with null and "1". It then styles the grid and sets an adapter.
 * Tapping a station opens its detail through StartActivityUtils.openMetroDetail.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.metro.adapter.HeaderMetroBusyStationAdapter;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.androidclient.pojo.metro.MetrBusyStation;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.FixedGridView;

import java.util.List;

public class MetroHeaderBusyStationView extends HeaderViewInterface<List<MetrBusyStation>> {
    FixedGridView gridView;
    TextView titleView;
    TextView goNextView;

    private Activity activity4;

    public MetroHeaderBusyStationView(Activity activity) {
        super(activity);
        activity4 = activity;
    }

    @Override
    protected void renderView(List<MetrBusyStation> datas, ListView listView) {
        // Null or single-item data adds no header.
        if (datas == null || datas.size() < 2) {
            return;
        }
        View view = inflater.inflate(R.layout.header_metro_business_layout, listView, false);
        gridView = (FixedGridView) view.findViewById(R.id.gv_channel);
        titleView = (TextView) view.findViewById(R.id.tv_title_name);
        goNextView = (TextView) view.findViewById(R.id.tv_go_next);
        // fillGrid uses titleView, goNextView and gridView directly, so the lookups above must run
        // before it.
        fillGrid(datas);
        listView.addHeaderView(view);
    }

    private void fillGrid(final List<MetrBusyStation> datas) {
        titleView.setText(R.string.metro_busy_station);
        goNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               StartActivityUtils.openMetroList(activity4, null,"1");
            }
        });
        // The white color comes from another library's R class, not from the app's own.
        gridView.setBackgroundColor(activity4.getResources().getColor(com.yongchun.library.R.color.white));
        // Unlike the business grid, the items are not trimmed and get no vertical spacing. The
        // padding and spacing values pass through ConvertUtils.a.
        gridView.setPadding(ConvertUtils.a(15), ConvertUtils.a(0), ConvertUtils.a(15), ConvertUtils.a(20));
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(ConvertUtils.a(10));
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);

        HeaderMetroBusyStationAdapter mAdapter = new HeaderMetroBusyStationAdapter(activity, datas);
        gridView.setAdapter(mAdapter); // 设置适配器
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MetrBusyStation item = (MetrBusyStation) parent.getAdapter().getItem(position);
                if (item != null) {
                    // The station's getMetroStationId value is passed together with the referer
                    // "metro_station_index".
                    StartActivityUtils.openMetroDetail(activity4, item.getMetroStationId(), "metro_station_index");
                }
            }
        });
    }
}
