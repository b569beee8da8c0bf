/*
 * Sort-order dropdown panel: it inflates a single list, shows each FilterBean by its description,
 * and on a tap reports the item to the filter-done listener as the chosen order before marking
 * that row checked. The list is filled at construction and can be replaced later through
 * setListData.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import android.util.SparseBooleanArray;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.filter.adapter.OrderBySimpleTextAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

import java.util.List;

/**
 *
 * 排序自定义 view
 */
public class OrderByFilter extends LinearLayout {

    @BindView(R.id.single_listview)
    SingleListView singleListview;
    private Context context;
    private List<FilterBean> orderByData;
    private final OnFilterDoneListenerImpl onFilterDoneListener;


    public OrderByFilter(Context context, List<FilterBean> orderByData, OnFilterDoneListenerImpl onFilterDoneListener) {
        super(context);
        this.context = context;
        this.orderByData = orderByData;
        this.onFilterDoneListener = onFilterDoneListener;
        init();
    }


    private void init() {
        // Inflation must come before ButterKnife.bind so that single_listview exists;
        // singleListview stays null until the bind.
        LayoutInflater.from(getContext()).inflate(R.layout.filter_single_listview, this, true);
        ButterKnife.bind(this);
        singleListview.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_eaeaea)));
        singleListview.setDividerHeight(1);

        // The adapter starts with no data; the rows arrive through setList at the end of init.
        OrderBySimpleTextAdapter orderByAdapter = new OrderBySimpleTextAdapter<FilterBean>(null, context) {
            @Override
            public String provideText(FilterBean item) {
                return item.getDesc();
            }
        };
        singleListview.adapter(orderByAdapter);
        singleListview.onItemClick(new OnFilterItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(SparseBooleanArray clickPositions, FilterBean item, int pos) {
                // The listener is told first, then the tapped row is checked so the chosen order
                // is shown as selected in the list.
                onFilterDoneListener.onFilterOrderby(item);
                singleListview.setItemChecked(pos, true);
            }
        });

        // The initial fill passes 0 as setList's second argument, while setListData passes -1.
        singleListview.setList(orderByData, 0);
    }

    public void setListData(List<FilterBean> orderByData){
        this.orderByData = orderByData;
        singleListview.setList(this.orderByData,-1);
    }

}
