/*
 * Shows a full-width list of sort options anchored to the bottom of the screen, and reports the
 * chosen option's value through OnBtnClickListener. Construction can prepend a default entry to
 * the caller's list. onCreate inflates the layout, builds OrderQuickAdapter over that same list,
 * marks row 0 checked, then sizes the window. The list's single-choice checked positions hold the
 * selection state: OrderQuickAdapter reads them to highlight rows, and setListViewSelect,
 * setListViewByvalue and appendList write them, so those three need onCreate to have run first.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.base.SystemUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

/**
 * Description :排序Dialog
 */
public class OrderDailog<T> extends Dialog {
    /**
     * Description and value of the entry that dealData prepends; it is also compared with the
     * first entry's description so the entry is never added twice.
     */
    public static final String DEFAULT_ORDERBY = "默认排序";
    private List<FilterBean> orderByData;
    private ListView  listView;
    private View layout;
    private OnBtnClickListener listener;
    private Context context;
    private OrderQuickAdapter mAdapter;

    public OrderDailog(Context context, List<FilterBean> orderByData) {
        this(context, orderByData, true);
    }

    /**
     * With isDealData false the list is used exactly as given, with no default entry; either way
     * the field holds the caller's list object itself.
     */
    public OrderDailog(Context mContext, List<FilterBean> orderByData, boolean isDealData) {
        super(mContext, R.style.CustomerDialog);
        this.context = mContext;
        if (isDealData) {
            dealData(orderByData);
        }
        this.orderByData = orderByData;
    }

    /**
     * Inserts the default entry at index 0 of the given list in place, unless the list is null,
     * empty, or already starts with it. Example: [Price high to low] becomes [DEFAULT_ORDERBY,
     * Price high to low], and a second call changes nothing.
     */
    private void dealData(List<FilterBean> orderByData) {
        if (orderByData != null && orderByData.size() != 0 && !DEFAULT_ORDERBY.equals(orderByData.get(0).getDesc())) {
            FilterBean bean = new FilterBean();
            bean.setDesc(DEFAULT_ORDERBY);
            bean.setValue(DEFAULT_ORDERBY);
            orderByData.add(0, bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局填充器得到布局对象
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_orderby_list, null);

//		设置主视图
        setContentView(layout);
        initViews();

        // Window attributes are applied after setContentView; zero decor padding, MATCH_PARENT
        // width and BOTTOM gravity make the dialog span the screen edge to edge along the bottom.
        setparmas();
    }


    private void setparmas() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim); // 添加动画
        dialogWindow.setAttributes(lp);
    }


    private void initViews() {
        setCanceledOnTouchOutside(true);
        listView = (ListView) findViewById(R.id.lv_listview);
        // Single-choice mode keeps at most one position true in getCheckedItemPositions, and
        // setCheckText turns that into the row's selected state.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new OrderQuickAdapter(context, R.layout.item_newhouse_dialog_orderby, orderByData);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterBean bean = (FilterBean) parent.getAdapter().getItem(position);
                // The dialog is dismissed before the callback runs, and the listener receives the
                // entry's value, not its description; for the prepended default entry that value
                // is DEFAULT_ORDERBY.
                if (OrderDailog.this.isShowing()) {
                    OrderDailog.this.dismiss();
                }

                if (listener != null)
                    listener.onBtnClick(bean.getValue());
            }
        });
        // Row 0, normally the default entry, starts checked whenever the views are built.
        listView.setItemChecked(0, true);
    }


    /**
     * Picks an arrow from the description's wording. High-to-low, large-to-small or far-to-near
     * phrases get the down arrow, their reverses get the up arrow, and anything else has its arrow
     * cleared. An empty description leaves the view's current drawables as they are.
     */
    private void setDrawable(TextView textView, String des) {
        if (!TextUtils.isEmpty(des)) {
            if (des.contains("高到低") || des.contains("大到小") || des.contains("远到近")) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_down);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // here from its minimum size; without them the arrow would have no size to draw
                // in.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else if (des.contains("低到高") || des.contains("小到大") || des.contains("近到远")) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Copies the ListView's checked state onto the TextView's selected flag so its selectors can
     * react; a null checked array counts as not selected.
     */
    private void setCheckText(BaseAdapterHelper helper, TextView item) {
        ListView parent = (ListView) helper.getParent();
        SparseBooleanArray array= parent.getCheckedItemPositions();
        if (array != null) {
            if (array.get(helper.getPosition())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        } else {
            item.setSelected(false);
        }
    }

    /**
     * Checks every row whose description equals str. In single-choice mode each check replaces the
     * previous one, so if several rows match, the last one stays checked; no match leaves the
     * current check unchanged.
     */
    public void setListViewSelect(String str) {
        if (!TextUtils.isEmpty(str) && orderByData != null) {
            for (int i = 0; i < orderByData.size(); i++) {
                if (str.equals(orderByData.get(i).getDesc())) {
                    listView.setItemChecked(i, true);
                }

            }

        }
    }

    /**
     * Works like setListViewSelect but compares against each entry's value.
     */
    public void setListViewByvalue(String str) {
        if (!TextUtils.isEmpty(str) && orderByData != null) {
            for (int i = 0; i < orderByData.size(); i++) {
                if (str.equals(orderByData.get(i).getValue())) {
                    listView.setItemChecked(i, true);
                }

            }

        }
    }

    public void setOnclickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {
        void onBtnClick(String data);
    }

    /**
     * Prepends the default entry to data when needed, replaces the adapter's contents with it and
     * re-checks row 0; data must not be null, because its size is read directly.
     */
    public void appendList(List<FilterBean> data) {
        dealData(data);
        for (int i = 0; i < data.size(); i++) {

            Logger.d("bean  " + data.get(i).getDesc());
        }
        mAdapter.clear();
        mAdapter.addAll(data);
        listView.setItemChecked(0, true);
    }

    class OrderQuickAdapter extends QuickAdapter<FilterBean> {
        /**
         * Position to flag on the next bind; -1 means none, and it is reset once used, so it
         * applies to a single bind.
         */
        private int defaultSelection=-1;
        public OrderQuickAdapter(Context context, int layoutResId, List<FilterBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, FilterBean item) {
            RelativeLayout itemLayout = (RelativeLayout) helper.getView(R.id.rl_dialog_orderby);
            TextView textView = (TextView) helper.getView(R.id.tv_text);
            if (!SystemUtil.isLollipopOrLater()) {
                itemLayout.setBackgroundResource(R.drawable.operate_bg);
            }
            String desc = item.getDesc();
            textView.setText(desc);
            // 给上下两个箭头附上相应颜色
            setDrawable(textView, desc);
            // Highlighting is read fresh from the list's checked positions on every bind, so
            // recycled rows are restyled too.
            setCheckText(helper, textView);
            // When the pending position is bound, the list view itself (helper.getParent()) is
            // marked selected and the pending value is cleared.
            if (defaultSelection==helper.getPosition()){
                helper.getParent().setSelected(true);
                defaultSelection=-1;
            }

        }
        /**
         * Stores the position and calls notifyDataSetChanged so that convert runs again and
         * applies it.
         */
        public void setSelectPosition(int selectPosition){
            if (selectPosition>=0&&selectPosition<=data.size()){
                this.defaultSelection=selectPosition;
                notifyDataSetChanged();
            }
        }
    }

}
