/*
 * A sort-option picker that slides up from the bottom of the screen as a single-choice ListView
 * and passes the tapped entry's value to an OnBtnClickListener. The constructor can put a
 * default-sort entry at the front of the caller's list and keeps that same list as the adapter
 * data. onCreate inflates the layout, then initViews builds the list and adapter, and setparmas
 * sizes the window. OrderQuickAdapter binds each row through the dialog's setDrawable and
 * setCheckText. appendList, setListViewByvalue and setListViewSelect use listView and mAdapter, so
 * they work only after onCreate has run.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.base.SystemUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class OrderDialog<T> extends Dialog {

    /**
     * Used both as the description and the value of the inserted default entry, and as the marker
     * that stops it from being inserted twice.
     */
    public static final String DEFAULT_ORDERBY = "默认排序";
    private Context context;
    private List<FilterBean> orderByData;
    private ListView listView;
    private OrderQuickAdapter mAdapter;
    private OnBtnClickListener listener;

    public OrderDialog(Context context, List<FilterBean> beanList) {
        this(context, beanList, true);
    }

    /**
     * With isAddDefaultOrder true, the caller's own list gains the extra first entry, and
     * orderByData points at that same list object.
     */
    public OrderDialog(Context context, List<FilterBean> beanList, boolean isAddDefaultOrder) {
        super(context, R.style.CustomerDialog);
        this.context = context;
        if(isAddDefaultOrder){
            dealData(beanList);
        }
        orderByData = beanList;
    }


    /**
     * Inserts only when the list is non-null and non-empty and its first description is not
     * already DEFAULT_ORDERBY. For example, [price asc, price desc] becomes [default, price asc,
     * price desc], and a second call leaves it unchanged. A null or empty list gets nothing, and
     * the list must accept add.
     */
    private void dealData(List<FilterBean> list) {
        if (list != null && list.size() != 0 && !DEFAULT_ORDERBY.equals(list.get(0).getDesc())) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc(DEFAULT_ORDERBY);
            filterBean.setValue(DEFAULT_ORDERBY);
            list.add(0, filterBean);
        }
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(R.id.lv_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new OrderQuickAdapter(context, R.layout.item_newhouse_dialog_orderby, orderByData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter, so after appendList the new data is reported.
                FilterBean filterBean = (FilterBean) parent.getAdapter().getItem(position);
                // The dialog is closed before the listener is told, so the listener may show other
                // UI.
                if (OrderDialog.this.isShowing()) {
                    OrderDialog.this.dismiss();
                }
                if (listener != null) {
                    listener.onBtnClick(filterBean.getValue());
                }
            }
        });

        // 　默认选择第一个
        listView.setItemChecked(0, true);
    }

    /**
     * Marks the text selected only for the row at a checked position of the ListView. initViews
     * sets single-choice mode, so at most one row is checked. A null array means no row is
     * selected, and the cast assumes the row's parent is the ListView.
     */
    private void setCheckText(BaseAdapterHelper helper, TextView tvName) {
        SparseBooleanArray checkedItemPositions = ((ListView) helper.getParent()).getCheckedItemPositions();
        if (checkedItemPositions != null) {
            if (checkedItemPositions.get(helper.getPosition())) {
                tvName.setSelected(true);
            } else {
                tvName.setSelected(false);
            }
        } else {
            tvName.setSelected(false);
        }
    }

    /**
     * Descriptions containing a descending phrase (high to low, large to small, far to near) get
     * the down arrow, ascending phrases get the up arrow, and others get none. An empty
     * description leaves the row's existing compound drawables as they are.
     */
    private void setDrawable(TextView tvText, String desc) {
        if (!TextUtils.isEmpty(desc)) {
            if (desc.contains("高到低") || desc.contains("大到小") || desc.contains("远到近")) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_down);
                // setCompoundDrawables draws with the bounds as given, so bounds are set from the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvText.setCompoundDrawables(null, null, drawable, null);
            } else if (desc.contains("低到高") || desc.contains("小到大") || desc.contains("近到远")) {
                Drawable drawle_following = ContextCompat.getDrawable(context, com.android.qfangpalm.R.drawable.selector_tv_filter_arrow_up);
                drawle_following.setBounds(0, 0, drawle_following.getMinimumWidth(), drawle_following.getMinimumHeight());
                tvText.setCompoundDrawables(null, null, drawle_following, null);
            } else {
                tvText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Fills the width, wraps the height, anchors to the bottom and removes decor padding, so the
     * list spans edge to edge. setAttributes applies the edited params.
     */
    private void setparmas() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Adds the default entry regardless of the constructor flag, then replaces the adapter content
     * and re-checks row 0. The list must be non-null because size() is called, and the method
     * needs onCreate to have run.
     */
    public void appendList(List<FilterBean> list) {
        dealData(list);
        for (int i = 0; i < list.size(); i++) {
            Logger.d("bean  " + list.get(i).getDesc());
        }
        mAdapter.clear();
        mAdapter.addAll(list);
        listView.setItemChecked(0, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View RootView = LayoutInflater.from(context).inflate(R.layout.dialog_orderby_list, null);
        // setContentView must come before initViews, which looks up lv_listview in this content.
        setContentView(RootView);
        initViews();
        setparmas();
    }

    /**
     * Checks the row whose value equals the argument. In single-choice mode, if several rows
     * match, the last one stays checked. An empty value or null data changes nothing.
     */
    public void setListViewByvalue(String value) {
        if (!TextUtils.isEmpty(value) && orderByData != null) {
            for (int i = 0; i < orderByData.size(); i++) {
                if (value.equals(orderByData.get(i).getValue())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    /**
     * Same as setListViewByvalue, but matches on the description instead of the value.
     */
    public void setListViewSelect(String selectValue) {
        if (!TextUtils.isEmpty(selectValue) && orderByData != null) {
            for (int i = 0; i < orderByData.size(); i++) {
                if (selectValue.equals(orderByData.get(i).getDesc())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    public interface OnBtnClickListener {
        /**
         * Receives the FilterBean value of the tapped row, which is DEFAULT_ORDERBY for the
         * inserted default entry.
         */
        void onBtnClick(String orderby);
    }

    public void setOnclickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class so convert can reach the dialog's context, setDrawable and setCheckText.
     */
    class OrderQuickAdapter extends QuickAdapter<FilterBean> {

        public OrderQuickAdapter(Context context, int layoutResId, List<FilterBean> data) {
            super(context, layoutResId, data);
        }

        /**
         * -1 means no selection is pending. Any other value is applied once, when that row is next
         * bound.
         */
        private int defaultSelection = -1;

        /**
         * Ignores negative positions, stores the position and redraws so convert can apply it.
         */
        public void setSelectPosition(int position) {
            if (position < 0 || position > data.size()) {
                return;
            }
            defaultSelection = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseAdapterHelper helper, FilterBean item) {
            RelativeLayout view = helper.getView(R.id.rl_dialog_orderby);
            TextView tvText = helper.getView(R.id.tv_text);
            if (!SystemUtil.isLollipopOrLater()) {
                view.setBackgroundResource(R.drawable.operate_bg);
            }
            String desc = item.getDesc();
            tvText.setText(desc);
            setDrawable(tvText, desc);
            setCheckText(helper, tvText);

            // When the pending row is bound, the parent view is marked selected and the position
            // is reset to -1, so it takes effect only once.
            if (defaultSelection == helper.getPosition()) {
                helper.getParent().setSelected(true);
                defaultSelection = -1;
            }
        }
    }
}
