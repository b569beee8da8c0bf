/*
 * A vertical filter panel that shows options in a three-column grid with multi-select and,
 * optionally, a min/max price range typed into two fields. Grid taps toggle checks in the adapter,
 * while typing in either field clears every grid check, so a submission carries either grid
 * choices or a typed range. Submit sends the checked positions to the MultipItemClickListener, or
 * a valid typed range to the OnCusItemClickListener, and saves state through the adapter's cache.
 * When the drop menu opens or switches tabs, that cache and the cached range are put back.
 * adapter(...) must be called before any method that touches the adapter, including the text
 * watcher.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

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

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.calculator.CashierInputFilter;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

import java.util.List;

public class MultipulRecycleView<DATA> extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, DromMenuStatusListener {
    public static final String TEN_UNIT = "万";
    public static final String SMALL_UNIT = "元";
    private MultipItemClickListener multipItemClickListener;
    private Context context;
    private OnCusItemClickListener onCusItemClickListener;
    private MultipleTextRecycleviewAdapter<DATA> adapter;
    /**
     * Characters the digit key listener accepts in both price fields: the ten digits and a decimal
     * point.
     */
    private String edtRateFiltetStr = "0123456789.";
    /**
     * Cap handed to CashierInputFilter for both price fields.
     */
    private int maxInput = 99999;
    /**
     * Set by setEditPriceVisbile; decides whether submit and menu reopening deal with the price
     * fields at all.
     */
    private boolean showCustomPrice = false;
    /**
     * Last submitted range. It is written on a valid typed submit and emptied on clear or on a
     * submit with both fields empty. It is put back into the fields by dropMenuContainerOpen and
     * dropMenuSwithTab, and is null until first set.
     */
    private String minPriceCache;
    private String maxPriceCache;

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.edt_min)
    EditText edtMin;
    @BindView(R.id.edt_max)
    EditText edtMax;
    @BindView(R.id.tv_titlename)
    TextView tvFilterName;
    @BindView(R.id.tv_unit2)
    TextView tvTitleUnit;
    @BindView(R.id.textView43)
    TextView tvUnit;
    @BindView(R.id.scrollview)
    CustomerNestedScrollView nestedScrollView;

    public MultipulRecycleView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(com.yongchun.library.R.color.white));
        // The layout must be inflated into this view before ButterKnife.bind, which looks up the
        // bound views under this view.
        inflate(context, R.layout.filter_multiple_recycleview1, this);
        ButterKnife.bind(this);
        // Price fields stay hidden until setEditPriceVisbile(true).
        group.setVisibility(GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // The decoration's span count of 3 must match the layout manager's three columns for the
        // spacing to line up.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(10.0f), false));
        recyclerview.setLayoutManager(layoutManager);

    }

    /**
     * Registers this view as the adapter's click listener so taps reach onItemClick; call it
     * before setList or any other method that uses the adapter.
     */
    public MultipulRecycleView<DATA> adapter(MultipleTextRecycleviewAdapter<DATA> adapter) {
        this.adapter = adapter;
        recyclerview.setAdapter(adapter);
        this.adapter.setOnItemClickListener(this);
        return this;
    }

    public MultipulRecycleView<DATA> setEditPriceVisbile(boolean visbile) {

        showCustomPrice = visbile;
        group.setVisibility(visbile ? VISIBLE : GONE);

        // The key listener limits typed characters to edtRateFiltetStr, the filter applies
        // maxInput, and the watcher makes any edit drop the grid checks.
        edtMin.setKeyListener(DigitsKeyListener.getInstance(edtRateFiltetStr));
        edtMin.setFilters(new InputFilter[]{new CashierInputFilter(maxInput)});
        edtMin.addTextChangedListener(textWatcher);

        edtMax.setKeyListener(DigitsKeyListener.getInstance(edtRateFiltetStr));
        edtMax.setFilters(new InputFilter[]{new CashierInputFilter(maxInput)});
        edtMax.addTextChangedListener(textWatcher);

        return this;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing a custom range discards every grid check, so grid choices and a typed range
            // are not submitted together.
            adapter.clearSelected();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Only fills the fields when both values are non-empty; a half range such as ("100", "")
     * leaves both fields as they were. Setting the text fires the watcher, which clears the grid
     * checks.
     */
    public void setCustomPrice(String minNum, String maxNum) {
        if (!TextUtils.isEmpty(minNum) && !TextUtils.isEmpty(maxNum)) {
            edtMin.setText(minNum);
            edtMax.setText(maxNum);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("onItemClick:   " + position + "]");
        // Casts context to Activity, so this view must be built with an Activity context.
        KeyboardUtils.hideSoftInput((Activity) context);
        //清除缓存，不能把输入框清空的事情传递给外层
        edtMin.removeTextChangedListener(textWatcher);
        edtMax.removeTextChangedListener(textWatcher);
        edtMax.setText("");
        edtMin.setText("");
        edtMax.addTextChangedListener(textWatcher);
        edtMin.addTextChangedListener(textWatcher);

        //多选逻辑
        if (this.adapter.isItemChecked(position)) {//选中后再次点击未选中
            this.adapter.setItemChecked(position, false);
        } else {
            this.adapter.setItemChecked(position, true);
        }
        Logger.d("onItemClick:  sparseArrays size =  " + ((MultipleTextRecycleviewAdapter) adapter).getCheckedPositions().toString());
        // Refreshes through the adapter argument, which is the adapter that adapter(...)
        // registered this view on.
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.btn_submit, R.id.btn_clear})
    void btnOnclick(View v) {
        switch (v.getId()) {
            // Clear empties both fields and the cached range, drops the adapter's saved and
            // current checks, then calls the MultipItemClickListener with null instead of a
            // position array.
            case R.id.btn_clear:
                edtMin.setText("");
                edtMax.setText("");
                minPriceCache = "";
                maxPriceCache = "";
                clearCacheAndSelect();
                shutDown(null);
                break;
            case R.id.btn_submit:
                // Taps in quick succession are ignored here, on top of the debouncing click
                // listener set up by the binding class.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                SparseBooleanArray sparseBooleanArrays = adapter.getCheckedPositions();
                performItemClick(sparseBooleanArrays);
                break;
        }
    }

    /**
     * 执行itemclick事件
     *
     * @param sparseBooleanArrays
     */
    private void performItemClick(SparseBooleanArray sparseBooleanArrays) {
        // With the price fields shown there are three outcomes. If both fields are empty, the grid
        // checks are submitted as in the plain case. If the range is invalid, a toast is shown and
        // nothing is reported. If the range is valid, the grid's saved checks are cleared, the
        // range is cached and it is reported only through OnCusItemClickListener, not through
        // shutDown.
        if (showCustomPrice) {
            String minText = edtMin.getText().toString().trim();
            String maxText = edtMax.getText().toString().trim();

            if (TextUtils.isEmpty(minText) && TextUtils.isEmpty(maxText)) {
                minPriceCache = "";
                maxPriceCache = "";
                adapter.saveCache();
                shutDown(sparseBooleanArrays);
                return;
            }

            if (!verifyInputData(minText, maxText)) {
                // Without a custom-price listener a valid range is dropped without effect and the
                // cached range is left unchanged.
                if (onCusItemClickListener != null) {
                    adapter.clearSelectCache();
                    minPriceCache = minText;
                    maxPriceCache = maxText;
                    onCusItemClickListener.onCusItemClick(minText, maxText);
                }
            }
        } else {
            // saveCache commits the current checks so a later dropMenuContainerOpen can restore
            // them through useCache.
            adapter.saveCache();
            shutDown(sparseBooleanArrays);
        }
    }

    /**
     * 返回给下层集合对象
     *
     * @param sparseArray
     */
    private void shutDown(SparseBooleanArray sparseArray) {
        // The array is null when this is called from the clear button.
        if (multipItemClickListener != null) {
            multipItemClickListener.onMultipleClick(sparseArray);
        }
    }

    /**
     * 校验输入框数据的合法性
     *
     * @param minText
     * @param maxtext
     * @return 返回true 代表输入有误, false 代表正常
     */
    private boolean verifyInputData(String minText, String maxtext) {
        // Checks run in order (max missing, min missing, max below min), and only the first
        // failing one shows its toast. Example: min "50" and max "20" pass the first two checks,
        // then 20.0 < 50.0 marks the input wrong; equal values such as "30" and "30" pass.
        boolean wrongData = false;
        if (TextUtils.isEmpty(maxtext)) {
            wrongData = true;
            Toast.makeText(context, "请输入最大价格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(minText)) {
            wrongData = true;
            Toast.makeText(context, "请输入最小价格", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(maxtext) < Double.parseDouble(minText)) {
            wrongData = true;
            Toast.makeText(context, "输入的价格有误", Toast.LENGTH_SHORT).show();
        }
        return wrongData;
    }

    /**
     * intentFlag is a position to pre-check, or -1 for none; the check is not written to the
     * adapter's cache here.
     */
    public void setList(List<DATA> list, int intentFlag) {
        adapter.setNewData(list);
        if (intentFlag != -1) {
            adapter.setItemChecked(intentFlag, true);
        }
    }

    /**
     * 自定义价格提交回调
     */
    public interface OnCusItemClickListener {
        void onCusItemClick(String min, String max);
    }

    /**
     * Stores the listener that receives a valid typed range on submit.
     */
    public MultipulRecycleView<DATA> setOnCusItemClickListener(String maxUnit, OnCusItemClickListener onCusItemClickListener) {

        this.onCusItemClickListener = onCusItemClickListener;
        return this;
    }

    public MultipulRecycleView<DATA> setFitlterName(String filterName) {
        tvFilterName.setText(TextHelper.nullToEmpty(filterName));

        return this;
    }

    public MultipulRecycleView<DATA> setUnit(String unit) {
        tvUnit.setText(unit);
        // The title unit is the same text passed through TextHelper.formatWithAffixes with ")" and
        // "(" as affixes, while tvUnit shows it unchanged.
        tvTitleUnit.setText(TextHelper.formatWithAffixes(unit, ")", "("));
        return this;
    }

    /**
     * 标题匹配接口
     */
    public interface IntentTitle<DATA> {
        boolean dealTitle(int perent, DATA childBean);
    }

    /**
     * 设置与数据匹配的标题
     *
     * @param maxtitle
     */
    public void setTitleItemChecked(String maxtitle, IntentTitle intentTitle, boolean isChecked) {
        // maxtitle only gates the call: when it is empty nothing happens, otherwise the match is
        // left wholly to intentTitle.
        if (TextUtils.isEmpty(maxtitle)) {
            return;
        }
        int count = adapter.getItemCount();

        // Stops at the first position the matcher accepts, so at most one item changes. The state
        // is written straight into the adapter's checked array and saved to its cache; if that
        // array is null the loop still ends without marking anything.
        for (int i = 0; i < count; i++) {
            Object data = adapter.getItem(i);
            if (intentTitle.dealTitle(i, data)) {
                SparseBooleanArray sparseArrays = adapter.getCheckedPositions();
                if (sparseArrays != null) {
                    // SparseBooleanArray.append still stores the pair when the key is not above
                    // all existing keys, and replaces an existing entry for the same key.
                    sparseArrays.append(i, isChecked);
                    adapter.saveCache();
                }
                return;
            }
        }

    }

    public MultipulRecycleView<DATA> onItemClick(MultipItemClickListener multipItemClickListener) {
        this.multipItemClickListener = multipItemClickListener;
        return this;
    }

    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开");
        if (showCustomPrice) {
            edtMin.setText(minPriceCache);
            edtMax.setText(maxPriceCache);
        }
        adapter.clearSelected();
        adapter.useCache();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dropMenuContainerClose() {
        InputMethodUtils.hideSoftInput(context);
        Logger.d("dropMenuContainerOpen:  视图关闭.");
    }

    @Override
    public void dropMenuSwithTab() {
        Logger.d("dropMenuContainerOpen:  视图切换");
        if (showCustomPrice) {
            edtMin.setText(minPriceCache);
            edtMax.setText(maxPriceCache);
        }
        adapter.clearSelected();
        adapter.useCache();
        adapter.notifyDataSetChanged();
    }

    public void setItemChecked(int index, boolean isChecked) {
        adapter.setItemChecked(index, isChecked);
    }

    /**
     * Does nothing when no adapter is set; otherwise it drops both the saved and the current
     * checks and redraws.
     */
    public void clearCacheAndSelect() {
        if (adapter != null) {
            adapter.clearSelectCache();
            adapter.clearSelected();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取选中的条数
     * @return
     */
    public int getCheckItemCount() {
        return adapter.getCheckedItemCount();
    }

    /**
     * 获取选中集合中的第一个
     * @return
     */
    public DATA getFirstCheckItem() {
        // A SparseBooleanArray keeps its keys in ascending order and may hold false entries for
        // unchecked positions, so the first true value gives the lowest checked position. Example:
        // {2=false, 5=true, 7=true} returns the item at position 5, and null comes back when
        // nothing is checked.
        SparseBooleanArray sparseArrays = adapter.getCheckedPositions();
        Logger.d("checkedItemPositions:   " + sparseArrays.toString());
        if (sparseArrays == null) {
            return null;
        } else {
            int size = sparseArrays.size();
            for (int i = 0; i < size; i++) {
                boolean checked = sparseArrays.valueAt(i);
                if (checked) {
                    int key = sparseArrays.keyAt(i);
                    return (DATA) adapter.getItem(key);
                }
            }
        }

        return null;
    }

    public void setCutomPrice() {
    }
}
