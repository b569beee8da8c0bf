/*
 * Builds a sort-order drop-down. init finds the panel views in the activity and wires the toggle
 * button, the backdrop and the back key, all of which close the panel through the same button
 * click. Opening calls the subclass's loadOrderList. setOrderListResult puts a blank QFOrderBy at
 * the head of a list and binds it to the list view. Tapping a row toggles the order stored in
 * qfSelChoise, closes the panel and runs onLoadedData. The activity must be set before init, and
 * init must run before showList or hideList, because orderBg is assigned only there.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderPanel {

    MyBaseActivity activity;
    /*数据源*/
    protected List dataSource = new ArrayList();
    QFSelChoise qfSelChoise;

    /**
     * Run after every row tap, once the new order has been stored and the panel closed.
     */
    ASYNResultHandler onLoadedData;

    public EnumsNetHelper getEnumsNetHelper() {
        return enumsNetHelper;
    }

    public void setEnumsNetHelper(EnumsNetHelper enumsNetHelper) {
        this.enumsNetHelper = enumsNetHelper;
    }

    EnumsNetHelper enumsNetHelper;

    BaseAdapter baseAdapter;

    public abstract void loadOrderList();

    public QFSelChoise getQfSelChoise() {
        return qfSelChoise;
    }

    public void setQfSelChoise(QFSelChoise qfSelChoise) {
        this.qfSelChoise = qfSelChoise;
    }

    public ASYNResultHandler getOnLoadedData() {
        return onLoadedData;
    }

    public void setOnLoadedData(ASYNResultHandler onLoadedData) {
        this.onLoadedData = onLoadedData;
    }

    public MyBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(MyBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list and inserts a blank QFOrderBy at index 0. For example, [a, b]
     * becomes [blank, a, b] and the adapter shows 3 rows. A new adapter is built and set on each
     * call.
     */
    public void setOrderListResult(List result) {
        dataSource = result;
        if (dataSource != null) {
            dataSource.add(0, new EnumsNetHelper.QFOrderBy());
        }
        baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataSource.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The click listener is attached only when a row view is first inflated. It reads
                // the row index from the view's tag, which is rewritten on every bind below, so a
                // recycled row still resolves to its current item.
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.qf_order_panel_item, parent, false);
                    convertView.setBackgroundResource(android.R.color.transparent);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EnumsNetHelper.QFOrderBy item = (EnumsNetHelper.QFOrderBy) dataSource.get((Integer) v.getTag());
                            // Orders are matched by description. Tapping the order that is already
                            // selected clears it by storing a fresh QFOrderBy; tapping any other
                            // row stores that row's order.
                            if (item.getDesc().equals(getQfSelChoise().getQfOrderBy().getDesc())) {
                                getQfSelChoise().setQfOrderBy(new EnumsNetHelper.QFOrderBy());
                            } else {
                                getQfSelChoise().setQfOrderBy(item);
                            }
                            // Redraws the rows so the highlight colour follows the new selection.
                            baseAdapter.notifyDataSetInvalidated();
                            /*隐藏*/
                            getOrderBtn().performClick();
                            getOnLoadedData().run();
                        }
                    });
                }
                TextView txt = (TextView) convertView.findViewById(R.id.txt);
                ImageView view = (ImageView) convertView.findViewById(com.yongchun.library.R.id.icon);
                EnumsNetHelper.QFOrderBy item = (EnumsNetHelper.QFOrderBy) dataSource.get(position);
                txt.setText(item.getDesc());
                // The row whose description equals the stored order is drawn in the highlight
                // colour and all other rows in white.
                if (item.getDesc().equals(getQfSelChoise().getQfOrderBy().getDesc())) {
                    txt.setTextColor(txt.getContext().getResources().getColor(R.color.qf_yellow));
                } else {
                    txt.setTextColor(txt.getContext().getResources().getColor(com.yongchun.library.R.color.white));
                }
                convertView.setTag(position);
                return convertView;
            }
        };
        getOrderListView().setAdapter(baseAdapter);
    }

    public View getOrderPanel() {
        return orderPanel;
    }

    public void setOrderPanel(View orderPanel) {
        this.orderPanel = orderPanel;
    }

    public View getOrderBtn() {
        return orderBtn;
    }

    public void setOrderBtn(View orderBtn) {
        this.orderBtn = orderBtn;
    }

    public ListView getOrderListView() {
        return orderListView;
    }

    public void setOrderListView(ListView orderListView) {
        this.orderListView = orderListView;
    }

    private View orderPanel,
            orderBtn;
    private ListView orderListView;
    private View orderBg;

    public void showList() {
        getOrderListView().setVisibility(View.VISIBLE);
        orderBg.setVisibility(View.VISIBLE);
    }

    public void hideList() {
        getOrderListView().setVisibility(View.GONE);
        orderBg.setVisibility(View.GONE);
    }

    /**
     * Requires the button's layout params to be MarginLayoutParams; they are reassigned so the new
     * margin takes effect.
     */
    public void setBottomMargin(int value) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getOrderBtn().getLayoutParams();
        layoutParams.bottomMargin = value;
        getOrderBtn().setLayoutParams(layoutParams);
    }

    /**
     * The list and backdrop start hidden with the button unselected. Tapping the backdrop,
     * pressing the back key and tapping a row all go through the button's click, so the selected
     * state and visibility stay in step.
     */
    public void init() {
        orderPanel = activity.findViewById(R.id.orderPanel);
        orderPanel.setVisibility(View.VISIBLE);
        orderBg = orderPanel.findViewById(R.id.orderBg);
        orderBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**模拟点击事件*/
                getOrderBtn().performClick();
            }
        });

        orderBg.setVisibility(View.GONE);
        setOrderBtn(orderPanel.findViewById(R.id.orderBtn));
        setOrderListView((ListView) orderPanel.findViewById(R.id.orderListView));
        getOrderListView().setVisibility(View.GONE);
        activity.backKeyClicks.add(new MyBaseActivity.BackKeyHandler() {
            @Override
            public boolean onHandle() {
                // The back key is consumed only while the panel is open; otherwise it is passed on
                // to the default handling.
                if (getOrderBtn().isSelected()) {
            /**模拟点击事件*/
                    getOrderBtn().performClick();
                    return true;
                } else {
                    return super.onHandle();
                }
            }
        });

        /*展开，关闭listView*/
        getOrderBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*修改按钮的状态*/
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    /*加载列表数据*/
                    loadOrderList();
                    showList();
                } else {
                    hideList();
                }
            }
        });
    }
}
