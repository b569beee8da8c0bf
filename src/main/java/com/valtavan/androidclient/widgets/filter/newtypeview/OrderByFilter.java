/*
 * Sort-order panel. It inflates a single list, binds it with ButterKnife and fills it with
 * FilterBean options, showing each option's desc. A tapped option is reported to the done
 * listener, and that row is then marked checked. setCheckByvalue checks the rows whose value
 * equals a given string, and setListData swaps in new options.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
 * 排序
 */
public class OrderByFilter extends LinearLayout {

    @BindView(R.id.single_listview)
    SingleListView singleListview;

    private Context context;
    /**
     * Shared by init, setCheckByvalue and setListData. setCheckByvalue uses its indices as list
     * rows, so it must hold the same items the list shows.
     */
    private List<FilterBean> orderByData;

    private final OnFilterDoneListenerImpl onFilterDoneListener;

    public OrderByFilter(Context context, List<FilterBean> orderByData, OnFilterDoneListenerImpl onFilterDoneListenerImpl) {
        super(context);
        this.context = context;
        this.orderByData = orderByData;
        this.onFilterDoneListener = onFilterDoneListenerImpl;
        init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.filter_single_listview, this, true);
        // Must follow the inflate, since binding looks up single_listview among this view's
        // children. Before this call, singleListview is null.
        ButterKnife.bind(this);

        singleListview.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_eaeaea)));
        singleListview.setDividerHeight(1);

        // The adapter starts with null data; the options are supplied by the setList call at the
        // end of init.
        OrderBySimpleTextAdapter adapter = new OrderBySimpleTextAdapter<FilterBean>(null, context) {
            @Override
            public String provideText(FilterBean item) {
                return item.getDesc();
            }
        };
        singleListview.adapter(adapter);
        singleListview.onItemClick(new OnFilterItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(SparseBooleanArray checkedItemPositions, FilterBean item, int position) {

                // The listener is told first, then the tapped row is checked.
                onFilterDoneListener.onFilterOrderby(item);
                singleListview.setItemChecked(position, true);
            }
        });

        // Uses 0 as the second argument, whereas setListData passes -1.
        singleListview.setList(orderByData, 0);
    }

    public void setCheckByvalue(String value) {
        // An empty value or a null or empty list does nothing. Null entries are skipped, and an
        // entry with a null value never matches. Every matching index is checked, not just the
        // first.
        if (!TextUtils.isEmpty(value) && orderByData != null && !orderByData.isEmpty()) {
            for (int i = 0; i < orderByData.size(); i++) {
                FilterBean filterBean = orderByData.get(i);
                if (filterBean != null) {
                    if (value.equals(filterBean.getValue())) {
                        singleListview.setItemChecked(i, true);
                    }
                }
            }
        }
    }

    public void setListData(List<FilterBean> data) {
        // Also replaces the list that setCheckByvalue searches, so later lookups use the new rows.
        orderByData = data;
        singleListview.setList(orderByData, -1);
    }
}
