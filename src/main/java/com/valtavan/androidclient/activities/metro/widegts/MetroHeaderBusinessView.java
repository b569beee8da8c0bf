/*
 * Adds a two-column grid of business-area cards as a ListView header. renderView needs at least
 * two items; it inflates the shared business header layout, hides the "go next" link and calls
 * fillGrid. fillGrid trims the list to an even count, styles the grid and sets an adapter. Tapping
 * a card opens QFMetroListActivity with that area's internal id.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.metro.QFMetroListActivity;
import com.valtavan.androidclient.activities.metro.adapter.HeaderMetroBusinessAdapter;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.baselibrary.model.metro.MetroBusinessBean;
import com.valtavan.androidclient.widgets.FixedGridView;

import java.util.List;

public class MetroHeaderBusinessView extends HeaderViewInterface<List<MetroBusinessBean>> {
        FixedGridView gridView;
        TextView goNextView;
        private Activity activity3;

        public MetroHeaderBusinessView(Activity activity) {
        super(activity);
        activity3 = activity;

        }


@Override
protected void renderView(List<MetroBusinessBean> datas, ListView listView) {
        // A null list, or one with fewer than two items, adds no header.
        if (datas == null || datas.size() < 2) {
        return;
        }
        View view = inflater.inflate(R.layout.header_metro_business_layout, listView, false);
        gridView = (FixedGridView) view.findViewById(R.id.gv_channel);
        goNextView = (TextView) view.findViewById(R.id.tv_go_next);
        goNextView.setVisibility(View.GONE);
        fillGrid(datas);
        listView.addHeaderView(view);
        }


private void fillGrid(final List<MetroBusinessBean> datas) {
        int size = datas.size();
        // 两列显示，数量为奇数时去掉最后一项
        if (size > 2) {
        // A list of exactly 2 is left as it is. The removal changes the list the caller passed in,
        // so 5 items become 4 there too.
        if (size % 2 != 0) {
        datas.remove(size - 1);

        }
        }
        gridView.setPadding(ConvertUtils.a(0), ConvertUtils.a(-12), ConvertUtils.a(0), ConvertUtils.a(0));
        // With 1-pixel gaps between cells, the grey background set below fills those gaps.
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalSpacing(1);
        gridView.setBackgroundColor(activity3.getResources().getColor(R.color.grey_e5e5e5));

        gridView.setNumColumns(2);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);

        // The adapter gets the already trimmed list and the inherited activity field.
        HeaderMetroBusinessAdapter mAdapter = new HeaderMetroBusinessAdapter(activity, datas);

        gridView.setAdapter(mAdapter); // 设置适配器
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MetroBusinessBean item = (MetroBusinessBean) parent.getAdapter().getItem(position);
        if (item != null) {
        Intent intent = new Intent(activity3, QFMetroListActivity.class);
        intent.putExtra("referer", "metro_station_index");
        // The extra key is spelled "buseinessId" as shown, and the receiving screen must read that
        // exact key.
        intent.putExtra("buseinessId", item.getInternalId());
        activity3.startActivity(intent);
        }


        }
        });

        }
        }
