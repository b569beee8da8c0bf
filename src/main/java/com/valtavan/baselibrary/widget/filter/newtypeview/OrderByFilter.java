/*
 * Drop-down panel for choosing a sort order from a list of filter beans. The constructor stores
 * the list and the listener, then initView inflates the single-list layout, binds the list view,
 * installs an adapter that shows each bean's desc text, and loads the list with position 0.
 * Picking a row reports the bean through onFilterOrderby and marks that row checked.
 * setCheckByvalue and setListData let callers restore a choice or swap the data afterwards.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.adapter.OrderBySimpleTextAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

import java.util.List;

public class OrderByFilter extends LinearLayout {
    @BindView(R.id.single_listview)
    SingleListView singleListview;

    private Context context;


    private List<FilterBean> filterList;
    private final OnFilterDoneListenerImpl listener;


    /**
     * initView runs last because it reads the filterList and the listener assigned just above.
     */
    public OrderByFilter(Context context, List<FilterBean> filterList, OnFilterDoneListenerImpl listener) {
        super(context);
        this.context = context;
        this.filterList = filterList;
        this.listener = listener;
        initView();
    }

    /**
     * Checks every row whose value equals the given value. A null or empty value, or a null or
     * empty list, changes nothing.
     */
    public void setCheckByvalue(String value) {
        if (!TextUtils.isEmpty(value) && filterList != null && !filterList.isEmpty()) {
            for (int i = 0; i < filterList.size(); i++) {
                FilterBean filter = filterList.get(i);
                if (filter != null && value.equals(filter.getValue())) {
                    singleListview.setItemChecked(i, true);
                }

            }
        }
    }

    public void setListData(List<FilterBean> dataList) {
        // filterList is replaced first so that later setCheckByvalue calls search the new data.
        this.filterList = dataList;
        singleListview.setList(dataList, -1);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.filter_single_listview, this, true);
        ButterKnife.bind(this);

        singleListview.setDivider(new ColorDrawable(getResources().getColor(R.color.grey_eaeaea)));
        singleListview.setDividerHeight(1);
        // The adapter starts with no items; the setList call at the end of initView supplies them.
        OrderBySimpleTextAdapter adapter = new OrderBySimpleTextAdapter<FilterBean>(null, context) {
            @Override
            public String getItemText(FilterBean data) {
                return data.getDesc();
            }
        };

        singleListview.setFilterAdapter(adapter);
        singleListview.setOnFilterItemClickListener(new OnFilterItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(SparseBooleanArray checkMap, FilterBean data, int pos) {
                // listener is used without a null check, so the constructor must receive a
                // non-null listener before any row can be clicked.
                listener.onFilterOrderby(data);
                singleListview.setItemChecked(pos, true);
            }
        });
        singleListview.setList(filterList, 0);

    }


}
