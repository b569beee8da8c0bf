/*
 * Bottom-anchored, single-choice list of sort options for a new-house list. The constructor can
 * prepend a default option to the caller's list. onCreate inflates the list, binds
 * OrderQuickAdapter over that list and checks row 0. Tapping a row dismisses the dialog and passes
 * the option's value to the registered listener. selectByDesc, selectByValue and setData use
 * listView, which exists only after onCreate, so they must be called once the dialog has been
 * created. Each row's text chooses its arrow icon, and its selected state mirrors the list's
 * checked positions.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.base.SystemUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

/**
 * 新房列表的排序
 */
public class OrderDialog<T> extends Dialog {
    /**
     * 默认排序
     */
    public static final String DEFAULT_ORDER = "默认排序";
    private ListView listView;
    /**
     * Used to inflate the layout and load drawables after construction.
     */
    private Context context;

    public OrderDialog(Context context, List<FilterBean> filters) {
        this(context, filters, true);
    }

    private void addDefaultOption(List<FilterBean> filters) {
        // Prepends only to a non-empty list whose first entry is not already the default, so a
        // repeated call on the same list adds no duplicate. A null or empty list is left
        // unchanged. The caller's list itself is modified.
        if (filters != null && filters.size() != 0 && !DEFAULT_ORDER.equals(filters.get(0).getDesc())) {
            FilterBean defaultOption = new FilterBean();
            defaultOption.setDesc(DEFAULT_ORDER);
            defaultOption.setValue(DEFAULT_ORDER);
            filters.add(0, defaultOption);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root layout params are not applied;
        // initWindow sizes the window instead.
        setContentView(((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog_orderby_list, null));
        initList();
        initWindow();
    }

    public void setOnclickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public OrderDialog(Context context, List<FilterBean> filters, boolean addDefaultOption) {
        super(context, R.style.CustomerDialog);
        this.context = context;
        if (addDefaultOption) {
            addDefaultOption(filters);
        }
        // This same list backs the adapter, and selectByDesc and selectByValue use its indices as
        // row positions.
        this.filters = filters;
    }

    private OnBtnClickListener listener;
    private OrderQuickAdapter adapter;
    private List<FilterBean> filters;

    private void initList() {
        setCanceledOnTouchOutside(true);

        listView = (ListView) findViewById(R.id.lv_listview);
        // In single-choice mode, setItemChecked unchecks the previous row, so at most one row is
        // highlighted.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter = new OrderQuickAdapter(context, R.layout.item_newhouse_dialog_orderby, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterBean dialogBean = (FilterBean) parent.getAdapter().getItem(position);
                // The dialog is closed before the listener runs, so the listener sees it already
                // dismissed.
                if (OrderDialog.this.isShowing()) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onItemSelected(dialogBean.getValue());
                }
            }
        });
        // The first row, the default option when one was added, starts checked.
        listView.setItemChecked(0, true);
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        View decorView = window.getDecorView();
        // The decor padding is removed and the width matches the parent, so the list spans the
        // screen edge to edge at the bottom.
        decorView.setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(params);
    }

    private void updateArrow(TextView tvContent, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Descending phrases (high to low, large to small, far to near) get a down arrow,
        // ascending ones get an up arrow, and any other text gets no icon. For example, text
        // containing 高到低 shows the down selector. setBounds is needed because setCompoundDrawables
        // uses the bounds as given.
        if (text.contains("高到低") || text.contains("大到小") || text.contains("远到近")) {
            Drawable up = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_down);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, up, null);
        } else if (text.contains("低到高") || text.contains("小到大") || text.contains("近到远")) {
            Drawable up = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_up);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, up, null);
        } else {
            tvContent.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Matches on display text, checking every matching index in turn; in single-choice mode the
     * last match stays checked. Text with no match changes nothing.
     */
    public void selectByDesc(String desc) {
        if (TextUtils.isEmpty(desc))
            return;
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                FilterBean filter = filters.get(i);
                if (desc.equals(filter.getDesc())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    private void updateSelected(BaseAdapterHelper helper, TextView tvOption) {
        ListView listView = (ListView) helper.getParentView();
        // Checked positions come from the list view's choice state rather than from the adapter,
        // so a row bound after setItemChecked shows the current choice.
        SparseBooleanArray checkedPositions = listView.getCheckedItemPositions();
        if (checkedPositions != null) {
            if (checkedPositions.get(helper.getPosition())) {
                tvOption.setSelected(true);
            } else {
                tvOption.setSelected(false);
            }

        } else {
            tvOption.setSelected(false);
        }
    }

    public void selectByValue(String value) {
        if (TextUtils.isEmpty(value))
            return;
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                FilterBean filter = filters.get(i);
                if (value.equals(filter.getValue())) {
                    listView.setItemChecked(i, true);
                }
            }
        }
    }

    /**
     * Prepends the default option, replaces the adapter's contents and rechecks row 0. data must
     * be non-null, because the logging loop calls size on it.
     */
    public void setData(List<FilterBean> data) {
        addDefaultOption(data);
        for (int i = 0; i < data.size(); i++) {
            FilterBean filterBean = data.get(i);
            Logger.d("bean  " + filterBean.getDesc());
        }
        adapter.clear();
        adapter.addAll(data);
        listView.setItemChecked(0, true);
    }

    class OrderQuickAdapter extends QuickAdapter<FilterBean> {
        /**
         * -1 means nothing pending; convert marks the parent selected once, when it binds that
         * position, and then resets the field to -1.
         */
        private int selectedPosition = -1;

        public OrderQuickAdapter(Context context, int layoutResId, List<FilterBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, FilterBean item) {

            RelativeLayout orderYy = helper.getView(R.id.rl_dialog_orderby);
            TextView tvContent = helper.getView(R.id.tv_text);
            // The operate_bg background is applied only on Lollipop or later; on older systems the
            // layout's own background stays.
            if (SystemUtil.isLollipopOrLater()) {
                orderYy.setBackgroundResource(R.drawable.operate_bg);
            }
            String text = item.getDesc();
            tvContent.setText(text);
            updateArrow(tvContent, text);
            updateSelected(helper, tvContent);
            if (selectedPosition == helper.getPosition()) {
                helper.getParentView().setSelected(true);
                selectedPosition = -1;
            }
        }

        public void setSelectedPosition(int position) {
            // Non-negative positions up to data.size() are accepted, and notifyDataSetChanged
            // rebinds the rows so convert can apply the selection.
            if (position >= 0 && position <= data.size()) {
                this.selectedPosition = position;
                notifyDataSetChanged();
            }
        }

    }

    public interface OnBtnClickListener {
        void onItemSelected(String value);
    }

}
