/*
 * Builds a price picker from filter_singlelist_input_bottom: a ListView of price ranges fed by a
 * MultipleTextAdapter, and min and max inputs with a submit button. Callers set the adapter and
 * listeners in a chain before setList. In multiple-choice mode a tap on the list reports all
 * checked positions to MultipItemClickListener; in any other mode it reports the tapped item to
 * OnFilterItemClickListener. Submitting a custom range clears the list's checks and reports both
 * strings to OnCusItemClickListener.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * 价格筛选：上面是价格档位列表，下面是自定义的最低价/最高价输入
 */
public class FilterPirceListView<DATA> extends LinearLayout implements AdapterView.OnItemClickListener {

    private ListView listview;
    private EditText edtMin;
    private EditText edtMax;
    private TextView tvCustomerPrice;
    private Button btnSubmit;

    private MultipleTextAdapter<DATA> mAdapter;
    private MultipItemClickListener multipItemClickListener;
    private OnFilterItemClickListener<DATA> onItemClickListener;
    private OnCusItemClickListener onCusItemClickListener;

    public FilterPirceListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.filter_singlelist_input_bottom, this);
        listview = (ListView) findViewById(R.id.listview);
        edtMin = (EditText) findViewById(R.id.edt_min);
        edtMax = (EditText) findViewById(R.id.edt_max);
        tvCustomerPrice = (TextView) findViewById(R.id.tv_customer_price);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        listview.setOnItemClickListener(this);
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCustomPrice();
            }
        });
    }

    public FilterPirceListView<DATA> adapter(MultipleTextAdapter<DATA> adapter) {
        mAdapter = adapter;
        // Must come before setList: without an adapter, setList adds nothing and onItemClick
        // returns early.
        listview.setAdapter(adapter);
        return this;
    }

    public FilterPirceListView<DATA> onMultipleItemClick(MultipItemClickListener listener) {
        multipItemClickListener = listener;
        return this;
    }

    public FilterPirceListView<DATA> onItemClick(OnFilterItemClickListener<DATA> listener) {
        onItemClickListener = listener;
        return this;
    }

    /**
     * @param priceDanwei 自定义价格的单位，显示在输入框旁
     */
    public FilterPirceListView<DATA> setOnCusItemClickListener(String priceDanwei, OnCusItemClickListener listener) {
        onCusItemClickListener = listener;
        if (!TextUtils.isEmpty(priceDanwei)) {
            tvCustomerPrice.setText("自定义价格（" + priceDanwei + "）");
        } else {
            tvCustomerPrice.setText("自定义价格");
        }
        return this;
    }

    public void setChoiceMode(int choiceMode) {
        listview.setChoiceMode(choiceMode);
    }

    public void setList(List<DATA> list, int checkPosition) {
        if (mAdapter != null && list != null) {
            mAdapter.addAll(list);
        }
        // -1 leaves the checks as they are; for example, setList(prices, 2) checks the third
        // range.
        if (checkPosition != -1) {
            listview.setItemChecked(checkPosition, true);
        }
    }

    public void setItemChecked(int position, boolean value) {
        listview.setItemChecked(position, value);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAdapter == null) {
            return;
        }
        // In multiple mode the whole checked set is reported and the single-item listener is never
        // called.
        if (listview.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            // Refreshes the rows so their look follows the check state the ListView has just
            // changed.
            mAdapter.notifyDataSetChanged();
            if (multipItemClickListener != null) {
                multipItemClickListener.onMultipleClick(listview.getCheckedItemPositions());
            }
            return;
        }
        mAdapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            // In single-choice mode this marks just the tapped position; with CHOICE_MODE_NONE the
            // ListView returns null here.
            SparseBooleanArray array = listview.getCheckedItemPositions();
            onItemClickListener.onItemClick(array, mAdapter.getItem(position), position);
        }
    }

    /**
     * 提交自定义价格：至少填一个，两个都填时最低价不能大于最高价
     */
    private void submitCustomPrice() {
        String min = edtMin.getText().toString().trim();
        String max = edtMax.getText().toString().trim();
        // Whitespace-only input counts as empty after trim.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            Toast.makeText(getContext(), "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Numbers are parsed only when both fields are filled, so a single value is passed on
        // without being checked.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            try {
                // Values in the wrong order are swapped, not refused: min 500 and max 200 are
                // reported as (200, 500).
                if (Double.parseDouble(min) > Double.parseDouble(max)) {
                    String tmp = min;
                    min = max;
                    max = tmp;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Unchecks all ranges so that only the custom range counts as chosen.
        listview.clearChoices();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (onCusItemClickListener != null) {
            // An empty field arrives as "", so the listener may get one side empty.
            onCusItemClickListener.onCusItemClick(min, max);
        }
    }

    public interface OnCusItemClickListener {
        void onCusItemClick(String minPrice, String maxPrice);
    }
}
