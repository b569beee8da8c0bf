/*
 * Builds a single horizontal row of metro line cards and adds it as a header of a ListView.
 * renderView inflates the header layout, hides its background view and hands the data to fillGrid.
 * fillGrid sizes a GridView so that every line gets its own column and sets an adapter over the
 * list. Tapping a card opens QFMetroListActivity for that line's internal id.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.metro.QFMetroListActivity;
import com.valtavan.androidclient.activities.metro.adapter.MetroHeaderBannerAdapter;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderViewInterface;
import com.valtavan.baselibrary.model.metro.MetroLineBean;

import java.util.List;

public class HeaderListBannerView extends HeaderViewInterface<List<MetroLineBean>> {

    private GridView gridView;
    private Activity activity2;

    public HeaderListBannerView(Activity activity) {
        super(activity);
        activity2 = activity;

    }


    @Override
    protected void renderView(List<MetroLineBean> datas, ListView listView) {
        // A null or empty list adds no header at all, so the ListView is left unchanged.
        if (datas == null || datas.size() == 0) {
            return;
        }
        View view = inflater.inflate(R.layout.header_horzontal_list_banner, listView, false);
        view.findViewById(R.id.view_bg).setVisibility(View.GONE);
        gridView = (GridView) view.findViewById(R.id.horizontal_grid);
        fillGrid(datas);
        listView.addHeaderView(view);
    }


    private void fillGrid(final List<MetroLineBean> datas) {
        MetroHeaderBannerAdapter mAdapter = new MetroHeaderBannerAdapter(activity, datas);
        int size = datas.size();
        // The grid width covers every column: each item takes 120 plus 10 spacing, which is 130,
        // and 15 is added on top. For 3 lines the value passed to ConvertUtils.a is 405.
        int gridWidth = ConvertUtils.a(130 * size + 15);
        int itemWidth = ConvertUtils.a(120);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT
        );

        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth); // 设置列表项宽
        gridView.setHorizontalSpacing(ConvertUtils.a(10));
        // 设置列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);

        // One column per item, together with NO_STRETCH above, keeps all lines in a single row of
        // fixed-width columns instead of wrapping onto a second row.
        gridView.setNumColumns(size); // 设置列数量=列表集合数
        gridView.setAdapter(mAdapter); // 设置适配器

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter by position, and a null item is ignored.
                MetroLineBean item = (MetroLineBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    Intent intent = new Intent(activity2, QFMetroListActivity.class);
                    intent.putExtra("referer", "metro_station_index");
                    intent.putExtra("metro_station_line", item.getInternalId());
                    activity2.startActivity(intent);
                }
            }
        });
    }
}
