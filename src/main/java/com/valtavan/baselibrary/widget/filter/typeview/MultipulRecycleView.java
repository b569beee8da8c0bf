/*
 * Presents filter options as a three-column multi-choice grid, optionally with a min/max price
 * range. The result goes either as checked positions to a MultipItemClickListener or as a range to
 * an OnCusItemClickListener. Checked state lives in the MultipleTextRecycleviewAdapter given to
 * setAdapter, which must run before data, clicks or menu events; that adapter tracks a current
 * selection and a saved one. Submit saves what was chosen. When the drop-down menu opens or
 * switches tabs, the current checks are cleared and the saved selection restored. The price edits
 * and the grid exclude each other: typing a price clears grid checks, and tapping a grid item
 * blanks the price edits.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.androidclient.activities.calculator.CashierInputFilter;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

import java.util.List;

/**
 * 多选的 recycleview
 * 配合：MultipleTextRecycleviewAdapter 使用
 */
public class MultipulRecycleView<DATA> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, DromMenuStatusListener {
    public static final String unitSuffixOne = "元";
    public static final String unitSuffixTwo = "万";
    private MultipItemClickListener itemClickListener;
    /**
     * Receives a submitted price range. Without it, a valid range is neither saved nor reported.
     */
    private OnCusItemClickListener priceListener;
    private MultipleTextRecycleviewAdapter<DATA> adapter;
    private Context context;
    /**
     * Keys accepted in both price edits; setPriceEnabled applies them together with an input
     * filter built from maxValue.
     */
    private String allowedChars = "0123456789.";
    private int maxValue = 99999;
    /**
     * The last submitted price range, written back into the edits when the menu reopens or
     * switches tabs. It is emptied when grid choices are submitted or cleared.
     */
    private String savedMin;
    private String savedMax;
    /**
     * Decides which submit path runs and whether the price edits are refilled. It is set only
     * through setPriceEnabled.
     */
    private boolean priceRangeEnabled = false;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.btn_clear)
    Button btnClear;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.group)
    Group group;
    @BindView(R2.id.edt_min)
    EditText edtMin;
    @BindView(R2.id.edt_max)
    EditText edtMax;
    @BindView(R2.id.tv_titlename)
    TextView tvFilterName;
    @BindView(R2.id.tv_unit2)
    TextView tvTitleUnit;
    @BindView(R2.id.textView43)
    TextView tvUnit;
    @BindView(R2.id.scrollview)
    CustomerNestedScrollView nestedScrollView;

    public MultipulRecycleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Attached to both price edits. Any text change, including a setText call made while it is
     * attached, calls clearChecked on the adapter and redraws.
     */
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {// EditText变换之后，选中状态应该清空
            adapter.clearChecked();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns true when the input is rejected, after showing a toast. Checks run in order: empty
     * max, empty min, then numeric order. E.g. min "50" and max "20" fail with the wrong-price
     * toast, while equal values pass.
     */
    private boolean validatePriceRange(String min, String max) {
        if (TextUtils.isEmpty(max)) {
            Toast.makeText(context, "请输入最大价格", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(min)) {
            Toast.makeText(context, "请输入最小价格", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (Double.parseDouble(max) < Double.parseDouble(min)) {
            Toast.makeText(context, "输入的价格有误", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    @OnClick({R2.id.btn_submit, R2.id.btn_clear})
    void btnOnclick(View view) {
        int id = view.getId();
        if (id == R.id.btn_clear) {
            // Blanking the edits may fire the text watcher. clearSelection then also drops the
            // adapter's saved selection, so the next reopen has nothing to restore, and the
            // listener gets null as the cleared result.
            edtMin.setText("");
            edtMax.setText("");
            savedMax = "";
            savedMin = "";
            clearSelection();
            dispatchSelection((SparseBooleanArray) null);
        } else if (id == R.id.btn_submit) { //此时触发回调
            // A submit that DoubleClickUtils reports as a fast double click is dropped before
            // anything is saved or sent.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            submitSelection(adapter.getCheckedPositions());
        }
    }


    @Override
    public void dropMenuContainerClose() {
        InputMethodUtils.hideSoftInput(context);
        Logger.d("dropMenuContainerOpen:  视图关闭.");
    }

    /**
     * Calls clearSavedSelection and clearChecked on the adapter and then redraws. Does nothing
     * before an adapter is set.
     */
    public void clearSelection() {
        if (adapter != null) {
            adapter.clearSavedSelection();
            adapter.clearChecked();
            adapter.notifyDataSetChanged();
        }

    }


    public int getCheckItemCount() {
        return adapter.getCheckedItemCount();
    }

    @SuppressWarnings("unchecked")
    public DATA getFirstCheckItem() {
        // Scans entries in ascending position order and returns the item for the first position
        // whose value is true, or null when none is; e.g. {0=false, 2=true} returns item 2.
        SparseBooleanArray sparseBooleanArray = adapter.getCheckedPositions();
        Logger.d("checkedItemPositions:   " + sparseBooleanArray.toString());
        if (sparseBooleanArray != null) {
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (sparseBooleanArray.valueAt(i)) {
                    int index = sparseBooleanArray.keyAt(i);
                    return (DATA) adapter.getItem(index);
                }
            }
        }
        return null;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("onItemClick:   " + position + "]");


        /* 清除历史价格选择*/
        KeyboardUtils.a((Activity) context);
        // The watcher is detached while the edits are blanked. Otherwise setText would fire it and
        // clear every current check before this tap is applied. It is re-attached right after.
        edtMin.removeTextChangedListener(priceTextWatcher);
        edtMax.removeTextChangedListener(priceTextWatcher);
        edtMax.setText("");
        edtMin.setText("");
        edtMax.addTextChangedListener(priceTextWatcher);
        edtMin.addTextChangedListener(priceTextWatcher);
        /* 清除历史价格选择*/

        if (this.adapter.isItemChecked(position)) {
            this.adapter.setItemChecked(position, false);
        } else {
            this.adapter.setItemChecked(position, true);
        }
        Logger.d("onItemClick:  sparseArrays size =  " + ((MultipleTextRecycleviewAdapter<DATA>) adapter).getCheckedPositions().toString());
        adapter.notifyDataSetChanged();
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        inflate(context, R.layout.filter_multiple_recycleview1, this);
        ButterKnife.bind(this);
        // The price row stays hidden until setPriceEnabled(true) shows it.
        group.setVisibility(GONE);
        // Three columns, matching the span count of 3 given to the spacing decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(10.0F), false));
        recyclerview.setLayoutManager(layoutManager);
    }


    private void dispatchSelection(SparseBooleanArray checkedItemPositions) {
        if (itemClickListener != null) {
            itemClickListener.onMultipleClick(checkedItemPositions);
        }
    }

    public MultipulRecycleView<DATA> setUnit(String unit) {
        tvUnit.setText(unit);
        // The title's unit is passed through TextHelper.formatWithAffixes with bracket characters,
        // while tvUnit shows the unit as given.
        tvTitleUnit.setText(TextHelper.formatWithAffixes(unit, ")", "("));

        return this;
    }

    private void submitSelection(SparseBooleanArray checkedItemPositions) {
        if (priceRangeEnabled) {
            String max = edtMax.getText().toString().trim();
            String min = edtMin.getText().toString().trim();
            boolean tag_set_all_one_direction = false; //是否未分大小，设置所有的条件
            // Both edits empty means the grid choices are submitted. Text in either edit means a
            // price range is submitted instead.
            if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) { //未填写价格区间，即为选择单一条件，而非多条件
                tag_set_all_one_direction = true;
            }
            if (tag_set_all_one_direction) { //单一条件选择
                // Grid path: the saved range is emptied so a reopen shows blank edits, and the
                // adapter saves its current checks as the selection.
                savedMin = "";
                savedMax = "";
                adapter.saveSelection();
                dispatchSelection(checkedItemPositions);
                return;
            }
            // A rejected range leaves both saved states unchanged, and the toast from
            // validatePriceRange tells the user why.
            if (validatePriceRange(min, max)) { //错误输入判断
                return;
            }
            if (priceListener != null) {
                // Range path: the adapter's saved grid selection is dropped, so only the range is
                // restored on reopen.
                adapter.clearSavedSelection();
                savedMin = min;
                savedMax = max;
                priceListener.onPriceRangeSelected(min, max);
            }
        } else {
            /* 注意此处的保存选中逻辑 */
            adapter.saveSelection();
            // Without a price range, submit always saves the current checks and then reports them.
            dispatchSelection(checkedItemPositions);
        }


    }

    @Override
    public void dropMenuContainerOpen() { //视图重新打开时的相关操作
        Logger.d("dropMenuContainerOpen:  视图打开");

        // The edits are refilled before the checks are restored, because setText fires the text
        // watcher and would wipe any checks set before it.
        if (priceRangeEnabled) {// 价格区间的回显
            edtMin.setText(savedMin);
            edtMax.setText(savedMax);
        }

        // The current checks are cleared and the saved selection is restored, so taps that were
        // never submitted do not carry over.
        adapter.clearChecked();
        adapter.restoreSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dropMenuSwithTab() { //视图切换时的相关操作
        Logger.d("dropMenuContainerOpen:  视图切换");
        // Uses the same restore sequence as on open, so switching tabs also drops taps that were
        // never submitted.
        if (priceRangeEnabled) {// 价格区间的回显
            edtMin.setText(savedMin);
            edtMax.setText(savedMax);
        }
        adapter.clearChecked();
        adapter.restoreSelection();
        adapter.notifyDataSetChanged();
    }

    public MultipulRecycleView<DATA> setAdapter(MultipleTextRecycleviewAdapter<DATA> adapter) {
        this.adapter = adapter;
        recyclerview.setAdapter(adapter);
        // Registers this view as the adapter's item click listener, so grid taps reach
        // onItemClick.
        this.adapter.setOnItemClickListener(this);
        return this;
    }


    public MultipulRecycleView<DATA> setItemClickListener(MultipItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }


    /**
     * Replaces the adapter's data rather than appending. A checkedItem of -1 means check nothing.
     */
    public void setData(List<DATA> data, int checkedItem) {
        adapter.setNewData(data);


        if (checkedItem != -1) {
            adapter.setItemChecked(checkedItem, true);
        }
    }


    public void setItemChecked(int position, boolean checked) {
        adapter.setItemChecked(position, checked);
    }

    @SuppressWarnings("unchecked")
    public void selectMatching(String title, IntentTitle intentTitle

            , boolean isDefaultCity) {
        if (TextUtils.isEmpty(title)) {
            return;
        }

        // Only the first item the matcher accepts is used. An empty title returns before any
        // matching.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (intentTitle.isMatch(i, adapter.getItem(i))) {
                SparseBooleanArray sparseBooleanArray = adapter.getCheckedPositions();
                if (sparseBooleanArray != null) {
                    // Adds position i, with isDefaultCity as its checked value, to the array from
                    // getCheckedPositions, then saves the selection so the next open or tab switch
                    // restores it. If that array is null, nothing is marked.
                    sparseBooleanArray.append(i, isDefaultCity);
                    adapter.saveSelection();
                }
                return;
            }
        }

    }

    /**
     * 设置价格区间的默认值
     */
    public void setPriceRange(String savedMin, String savedMax) {
        // Both bounds are required. If either is empty, neither the edits nor the saved range
        // change.
        if (TextUtils.isEmpty(savedMin) || TextUtils.isEmpty(savedMax)) {
            return;
        }
        edtMin.setText(savedMin);
        edtMax.setText(savedMax);
        this.savedMin = savedMin;
        this.savedMax = savedMax;
    }

    /**
     * 设置某个选项前的 输入框与监听器
     */
    public MultipulRecycleView<DATA> setPriceListener(String title, OnCusItemClickListener priceListener) {
        this.priceListener = priceListener;
        return this;
    }

    /**
     * 设置选择项的标题
     */
    public MultipulRecycleView<DATA> setFilterName(String filterName) {
        tvFilterName.setText(TextHelper.formatPlain(filterName));
        return this;
    }

    public MultipulRecycleView<DATA> setPriceEnabled(boolean enable) {
        priceRangeEnabled = enable;
        group.setVisibility(enable ? VISIBLE : GONE);

        // Digits and '.' are the only keys accepted, and each CashierInputFilter is built with
        // maxValue 99999. The text watcher is attached to both edits here as well.
        edtMin.setKeyListener(DigitsKeyListener.getInstance(allowedChars));// 价格区间的设置
        edtMin.setFilters(new InputFilter[]{new CashierInputFilter(maxValue)});
        edtMin.addTextChangedListener(priceTextWatcher);
        edtMax.setKeyListener(DigitsKeyListener.getInstance(allowedChars));
        edtMax.setFilters(new InputFilter[]{new CashierInputFilter(maxValue)});
        edtMax.addTextChangedListener(priceTextWatcher);
        return this;
    }

    public void reset() {

    }

    public interface IntentTitle<DATA> {
        boolean isMatch(int pos, DATA item);
    }

    public interface OnCusItemClickListener {
        /**
         * 获得价格区间的信息，进而进行数据地筛选
         */
        void onPriceRangeSelected(String min, String max);
    }

}
