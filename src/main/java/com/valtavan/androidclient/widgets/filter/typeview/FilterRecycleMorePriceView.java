/*
 * Builds a filter panel of stacked sections, one per FilterMoreEnum key of the source map. Each
 * section has a title, a pair of min/max inputs limited to three characters, and a three-column
 * multi-select grid of FilterBean options. While the panel is open, selection lives in each
 * section's adapter. On confirm, saveSelecList copies every adapter's position-to-checked map into
 * sparseBooleanArrayMap, and shutDown turns those positions back into FilterBean lists for the
 * listener and analytics. Opening the panel or switching tabs wipes adapter state and replays
 * sparseBooleanArrayMap, so clicks that were not confirmed are dropped. Sections are matched to
 * enum keys by comparing the title text with getDesc, and setGidMap must be called before build,
 * since build adds nothing without a source map.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.androidclient.widgets.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选项更多（含自定义价格） 使用 butterknife 和 Recycleview
 */
public class FilterRecycleMorePriceView extends LinearLayout implements DromMenuStatusListener {

    private static final String TAG = "FilterMoreView_New";
    @BindView(R.id.ll_filtermore_container)
    LinearLayout linearLayoutContainer;
    @BindView(R.id.btn_clear)
    Button btn_clear;
    private Context context;
    /**
     * Receives the confirmed result; when null, shutDown does nothing, although confirm still
     * saves the selection cache.
     */
    private OnFilterDoneListenerImpl mOnFilterDoneListener;
    // 数据源
    private HashMap<FilterMoreEnum, List<FilterBean>> sourceHashMap;
    // 显示在列几列上
    private int spanCount = 3;
    // 用户选择结果缓存
    private Map<FilterMoreEnum, List<FilterBean>> selectedMapCache = new HashMap<>();

    //当前点击item位置  即属于筛选的第几个item
    private int posTitle = -1;
    // 统计事件类型
    private String eventType = "事件统计";
    /**
     * Only logs the text after each edit; nothing in this class reads the typed min/max values
     * into the result, which is built from grid selections alone.
     */
    private TextWatcher minTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger.d("minTextWatcher afterTextChanged:   s = [" + s + "]");
        }
    };

    /**
     * 存储是否选择  以及当前选项在列表中的position
     * <p>
     * <p>
     * 用于数据缓存  当数据发生改变的时候 将所有数据 重新组装更新到当前集合
     */
    private Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayMap = new
            HashMap<>();
    /**
     * Mirrors minTextWatcher for the max input; the same two watcher instances are added to the
     * inputs of every section.
     */
    private TextWatcher maxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger.d("maxTextWatcher afterTextChanged:   s = [" + s + "]");
        }
    };

    /**
     * Inflation constructor; posTitle stays -1 here, so the listener receives -1 as the position
     * unless the posTitle constructor is used.
     */
    public FilterRecycleMorePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 清除数据的缓存
     */
    private void clearCache() {
        // Drops only the confirmed selection state; adapters keep their checks until
        // clearDataAndView runs, which is why the clear button calls both.
        sparseBooleanArrayMap.clear();
    }

    // 清除视图上的选择装态  和 数据装态
    private void clearDataAndView() {
        if (linearLayoutContainer == null) return;

        // Unchecks every section's grid but leaves sparseBooleanArrayMap as is, so callers that
        // want the saved selection back follow this with useSelectCache.
        int childCount = linearLayoutContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayoutContainer.getChildAt(i);
            // A null child ends the whole loop, not just this iteration.
            if (childAt == null) return;

            View cusView = childAt.findViewById(R.id.filter_recycleview);
            if (cusView instanceof RecyclerView) {
                RecyclerView cusRecycleview = (RecyclerView) cusView;
                // The cast assumes each section's grid carries the adapter created in
                // createChildView.
                MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter)
                        cusRecycleview.getAdapter();
                adapter.clearSelected();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 复制HashMap  （属性值需要深拷贝    value 深拷贝）
     *
     * @param header 数据源
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copy(Map<FilterMoreEnum, List<FilterBean>> header) {
        // Each list becomes a new ArrayList holding the same FilterBean references, so adding or
        // removing items in the copy leaves the source lists untouched while the bean objects stay
        // shared.
        HashMap<FilterMoreEnum, List<FilterBean>> copy = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : header.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }


    /**
     * 创建子视图
     *
     * @return View or null
     * if MapHeader has no members
     */
    private View createChildView(FilterMoreEnum filterMoreEnum, final List<FilterBean> header) {
        // An empty or null option list yields no section, and build skips the null.
        if (header == null || header.size() == 0) return null;

        LayoutParams paramsLinear = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        View childView = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid_recycleview,
                null);
        childView.setLayoutParams(paramsLinear);
        // Every section shows the custom price block, whatever its enum key.
        childView.findViewById(R.id.layout_custom_price).setVisibility(View.VISIBLE);
        TextView tv_title = (TextView) childView.findViewById(R.id.tv_title);
        // This title text is the key later used to match the section back to its enum in
        // putSparseArrayMap and useSelectCache, so each getDesc needs to be distinct and
        // non-empty.
        tv_title.setText(filterMoreEnum.getDesc());
        final EditText edt_min = (EditText) childView.findViewById(R.id.edt_min);
        final EditText edt_max = (EditText) childView.findViewById(R.id.edt_max);
        TextView tv_custom_price = (TextView) childView.findViewById(R.id.tv_customer_price);
        tv_custom_price.setText("默认单位");
        edt_min.addTextChangedListener(minTextWatcher);
        edt_max.addTextChangedListener(maxTextWatcher);
        // Both inputs accept at most three characters; typing 1234 leaves 123.
        setEditTextFilterLength(edt_min, edt_max, 3);
        RecyclerView filter_recycleview = (RecyclerView) childView.findViewById(R.id.filter_recycleview);
        // spanCount feeds both the layout manager and the spacing decoration, keeping columns and
        // gaps in step.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        int gap = ConvertUtils.a(10.0F);
        filter_recycleview.addItemDecoration(new GridSpacingItemDecoration(spanCount, gap, false));
        filter_recycleview.setLayoutManager(gridLayoutManager);
        filter_recycleview.setHasFixedSize(true);
        filter_recycleview.setNestedScrollingEnabled(false);
        final MultipleTextRecycleviewAdapter multipleTextRecycleviewAdapter = new
                MultipleTextRecycleviewAdapter<FilterBean>() {
                    @Override
                    public String provideText(FilterBean itemBean) {
                        return itemBean.getDesc();
                    }
                };

        filter_recycleview.setAdapter(multipleTextRecycleviewAdapter);

        multipleTextRecycleviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // 检验是否被选择
                if (multipleTextRecycleviewAdapter.isItemChecked(position)) {
                    multipleTextRecycleviewAdapter.setItemChecked(position, false);
                } else {
                    multipleTextRecycleviewAdapter.setItemChecked(position, true);
                }
                baseQuickAdapter.notifyDataSetChanged();

                // Picking a preset option empties both custom price inputs, so a preset and a
                // typed range are not left filled together.
                edt_min.setText("");
                edt_max.setText("");
            }
        });
        // Adapter positions index into this same list, which is why parseSparseToHashMap can look
        // beans up by position in sourceHashMap.
        multipleTextRecycleviewAdapter.setNewData(header);
        return childView;
    }


    /**
     * 自定义事件统计
     */
    private void eventTypeCommit(Map<FilterMoreEnum, List<FilterBean>> headerSelected) {
        // Sends one analytics event per filter type, tagged with eventType, whose label joins that
        // type's descriptions with commas; beans with descs A and B give the label A,B.
        if (headerSelected == null || headerSelected.size() == 0) return;

        StringBuilder sb = new StringBuilder();// 临时存储拼接

        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : headerSelected.entrySet()) {

            // Without this reset, each type's label would also carry the text of the types before
            // it.
            sb.setLength(0); // 每次使用都 clear 一次
            List<FilterBean> beanList = entry.getValue();

            for (int i = 0; i < beanList.size(); i++) {
                FilterBean filterBean = beanList.get(i);
                if (i > 0) sb.append(",");
                sb.append(filterBean.getDesc());
            }
            AnalyticsUtil.logFilters(context, eventType, sb.toString());
        }
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // Inflates the panel layout into this view before binding, so the container and buttons
        // exist for ButterKnife and for build.
        inflate(context, R.layout.newhouse_filter_more_recycleview, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置 edt 输入框过滤
     */
    private void setEditTextFilterLength(EditText edt_min, EditText edt_max, int length) {
        // 限制输入长度
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        // Both inputs share one filter array.
        edt_min.setFilters(filters);
        edt_max.setFilters(filters);
    }

    /**
     * @param selectedMap               结果集合
     * @param sparseBooleanArrayHashMap 用户点击项集合
     * @return 返回能代表用户选择的 HeaderSelectedMap
     */
    private Map<FilterMoreEnum, List<FilterBean>> parseSparseToHashMap(Map<FilterMoreEnum, List<FilterBean>> selectedMap,
                                                                       Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayHashMap) {

        // Returns null rather than the passed map when there is no source or no saved selection,
        // so callers must handle a null result.
        if (sourceHashMap == null || sourceHashMap.isEmpty()) {
            return null;
        }

        if (sparseBooleanArrayHashMap == null || sparseBooleanArrayHashMap.isEmpty()) {
            return null;
        }

        // 遍历 数据源
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {

            FilterMoreEnum filterMoreEnumKey = entry.getKey();
            List<FilterBean> currFilterBeanList = entry.getValue();

            if (currFilterBeanList == null) continue;
            if (currFilterBeanList.isEmpty()) continue;

            // 遍历 附带选择标签的 Map集合
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayEntry :
                    sparseBooleanArrayHashMap.entrySet()) {

                FilterMoreEnum filterMoreEnumValue = sparseBooleanArrayEntry.getKey();

                // 相同类型
                if (filterMoreEnumKey == filterMoreEnumValue) {

                    List<FilterBean> selectedBeanList = new ArrayList<>();

                    // 遍历位置
                    HashMap<Integer, Boolean> mapSparseBoolean = sparseBooleanArrayEntry.getValue();
                    for (Map.Entry<Integer, Boolean> posSparseBooleanEntry : mapSparseBoolean.entrySet()) {

                        Boolean isChecked = posSparseBooleanEntry.getValue();
                        Integer integer = posSparseBooleanEntry.getKey();

                        // Only true entries count, and position keys index straight into the
                        // source list: source [a,b,c] with {0:true,1:false,2:true} gives [a,c], in
                        // the position map's iteration order.
                        if (isChecked) {
                            FilterBean filterBean = currFilterBeanList.get(integer);
                            if (filterBean != null)
                                selectedBeanList.add(filterBean);
                        }

                        // The put runs after every position but stores the same list object, so
                        // the final entry holds all checked beans; a type with none checked gets
                        // no entry.
                        if (!selectedBeanList.isEmpty()) selectedMap.put(filterMoreEnumKey, selectedBeanList);
                    }
                }
            }
        }
        // selectedMap is filled in place, so the returned map is the same object the caller passed
        // in.
        return selectedMap;

    }

    /**
     * 更新 sparseBooleanArrayMap   的值
     */
    private void putSparseArrayMap(Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayMap, TextView
            title_textview, HashMap<Integer, Boolean> sparseBooleanArray) {
        // Finds the enum whose getDesc equals the section title and stores that section's position
        // map under it; a null or empty map leaves any earlier entry for that type in place.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {

            FilterMoreEnum filterMoreEnum = entry.getKey();
            String title = filterMoreEnum.getDesc();

            if (TextUtils.isEmpty(title)) continue;
            if (title_textview == null) continue;

            if (title.equals(title_textview.getText().toString())) {
                if (sparseBooleanArray == null) continue;
                if (sparseBooleanArray.size() == 0) continue;

                sparseBooleanArrayMap.put(filterMoreEnum, sparseBooleanArray);
            }
        }
    }

    /**
     * 保存选中状态集合    方便后期筛选恢复
     */
    private void saveSelecList() {
        if (linearLayoutContainer == null) return;
        int childCount = linearLayoutContainer.getChildCount();
        // Walks every section and records its adapter's position-to-checked map; confirm calls
        // this before shutDown so the listener sees the current clicks.
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayoutContainer.getChildAt(i);
            TextView title = (TextView) childAt.findViewById(R.id.tv_title);
            View cusView = childAt.findViewById(R.id.filter_recycleview);
            // Children without a grid are skipped.
            if (cusView == null) continue;
            if (!(cusView instanceof RecyclerView)) continue;

            RecyclerView cusRecycleview = (RecyclerView) cusView;
            MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter)
                    cusRecycleview.getAdapter();
            HashMap<Integer, Boolean> hashMap = adapter.getSelectPosHashMap();

            putSparseArrayMap(sparseBooleanArrayMap, title, hashMap);

        }
    }

    /**
     * 保存用户选择缓存
     * 为筛选面板显示时赋值
     */
    private void saveSelectCache() {

        // Only position maps are saved here; the FilterBean lists are rebuilt from them in
        // shutDown.
        saveSelecList();
    }

    // 按值标记对应类型下的选中项
    private void setItemChecked(FilterMoreEnum filterMoreEnumKey, String filterMoreEnumKeyValue) {
        // Marks, in sparseBooleanArrayMap only, each option of the given type whose getValue
        // equals the value; existing marks for the type are kept and extended, and the adapters
        // show them after the next useSelectCache.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {

            FilterMoreEnum item = entry.getKey();

            if (filterMoreEnumKey == item) {
                List<FilterBean> items = entry.getValue();
                if (items == null || items.isEmpty()) continue;
                HashMap<Integer, Boolean> sparseBooleanArray = sparseBooleanArrayMap.get(filterMoreEnumKey);
                if (sparseBooleanArray == null) sparseBooleanArray = new HashMap<>();
                for (int i = 0; i < items.size(); i++) {
                    FilterBean filterBean = items.get(i);
                    if (filterBean == null) continue;

                    // A value that matches several options marks each of them.
                    if (filterMoreEnumKeyValue.equals(filterBean.getValue())) {
                        sparseBooleanArray.put(i, true);
                    }
                }
                sparseBooleanArrayMap.put(filterMoreEnumKey, sparseBooleanArray);
            }
        }
    }

    private void setItemCheckedByTitle(FilterMoreEnum filterMoreEnumKey, String filterMoreEnumKeyValue) {
        if (sourceHashMap == null || sourceHashMap.size() == 0) return;

        if (TextUtils.isEmpty(filterMoreEnumKeyValue)) return;

        // A comma list such as 1,3 marks each piece through setItemChecked; a value without a
        // comma is matched whole.
        if (filterMoreEnumKeyValue.contains(",")) {
            String[] split = filterMoreEnumKeyValue.split(",");
            for (int i = 0; i < split.length; i++) {
                setItemChecked(filterMoreEnumKey, split[i]);
            }
        } else {
            setItemChecked(filterMoreEnumKey, filterMoreEnumKeyValue);
        }

    }

    /**
     * 关闭筛选面板
     */

    private void shutDown() {
        if (mOnFilterDoneListener != null) {
            // The count is taken from the saved positions before parsing, counting true entries
            // across all types.
            int checkedCount = getCheckedCount();
            Logger.d("shutDown sparseBooleanArrayMap :   " + sparseBooleanArrayMap.toString());
            // selectedMapCache is emptied and then filled in place, so it holds only this confirm's
            // picks.
            selectedMapCache.clear();
            Map<FilterMoreEnum, List<FilterBean>> selectedMap = parseSparseToHashMap(selectedMapCache,
                    sparseBooleanArrayMap);
            // selectedMap is null when nothing was saved, for example after the clear button, and
            // the count is then 0.
            mOnFilterDoneListener.onFilterMoreDone(posTitle, selectedMap, checkedCount);
            // Analytics reads the cache, which is empty when parsing returned null.
            eventTypeCommit(selectedMapCache);
        }
    }

    /**
     * 遍历每次使用用户的选择 刷新视图
     *
     * @param sparseBooleanArrayMap 用户选择集合
     */
    private void useSelectCache(Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayMap) {
        if (sparseBooleanArrayMap == null || sparseBooleanArrayMap.size() == 0) return;

        Logger.d("useSelectCache sparseBooleanArrayMap:   " + sparseBooleanArrayMap.toString());

        // For each saved type, finds the section whose title equals the type's getDesc and hands
        // its position map to that section's adapter.
        for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> entry : sparseBooleanArrayMap.entrySet()) {

            FilterMoreEnum keyEnum = entry.getKey();
            String keyDesc = keyEnum.getDesc();
            HashMap<Integer, Boolean> sparseBooleanArray = entry.getValue();

            // Types saved with no positions are skipped, so their sections stay cleared.
            if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
                Logger.i("sparseBooleanArray 集合是为空.");
                continue;
            }

            int childCount = linearLayoutContainer.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View childAt = linearLayoutContainer.getChildAt(i);
                TextView title = (TextView) childAt.findViewById(R.id.tv_title);
                if (title == null) continue;
                if (TextUtils.isEmpty(title.getText().toString())) continue;
                if (!title.getText().toString().equals(keyDesc)) continue;

                View cusView = childAt.findViewById(R.id.filter_recycleview);
                if (cusView instanceof RecyclerView) {
                    RecyclerView cusRecycleview = (RecyclerView) cusView;
                    MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter)
                            cusRecycleview.getAdapter();
                    adapter.setSelectPosHashMap(sparseBooleanArray);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 构建方法链
     *
     * @return 当前方法链类    FilterRecycleMorePriceView
     */
    public FilterRecycleMorePriceView build() {
        // 遍历 数据源  创建子视图 添加  到容器中
        if (sourceHashMap == null || sourceHashMap.size() == 0) return this;
        // Sections follow the HashMap's iteration order, not the order in which the caller filled
        // it, and each call appends sections, so a second build adds a second set.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {
            View view = createChildView(entry.getKey(), entry.getValue());
            if (view != null) {
                linearLayoutContainer.addView(view);
                linearLayoutContainer.invalidate();
            }
        }
        return this;
    }

    @Override
    public void dropMenuContainerClose() {
        // Closing only hides the keyboard; adapter checks stay until the next open replays the
        // cache.
        InputMethodUtils.hideSoftInput(context);
    }

    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开" + sparseBooleanArrayMap.toString());
        // Adapters are wiped before the cache is replayed, so checks made without confirming are
        // lost when the panel reopens.
        clearDataAndView();
        Logger.d("dropMenuContainerOpen:  视图打开" + sparseBooleanArrayMap.toString());

        useSelectCache(sparseBooleanArrayMap);
    }

    @Override
    public void dropMenuSwithTab() {
        Logger.d("dropMenuContainerOpen:  视图切换" + sparseBooleanArrayMap.toString());
        clearDataAndView();
        Logger.d("dropMenuSwithTab:  视图切换  " + sparseBooleanArrayMap.toString());
        useSelectCache(sparseBooleanArrayMap);
        // A tab switch replays the cache like an open and also hides the keyboard.
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * 获取选择项个数
     *
     * @return 选择项个数
     */
    public int getCheckedCount() {
        int count = 0;
        if (sparseBooleanArrayMap != null && sparseBooleanArrayMap.size() != 0) {
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> entry : sparseBooleanArrayMap.entrySet()) {
                HashMap<Integer, Boolean> sparseBooleanArray = entry.getValue();
                if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) continue;
                for (Map.Entry<Integer, Boolean> booleanEntry : sparseBooleanArray.entrySet()) {
                    // Only true values count: {A:{0:true,1:false}, B:{3:true}} gives 2.
                    if (booleanEntry.getValue()) count++;
                }
            }
        }
        Logger.d("getCheckedCount:  共  " + count + " 个");

        return count;
    }

    /**
     * 设置事件统计 类型
     *
     * @param eventType 统计事件类型
     * @return 当前方法链类 FilterRecycleMorePriceView
     */
    public FilterRecycleMorePriceView setEventType(String eventType) {
        // Affects only the label passed to AnalyticsUtil on later confirms.
        this.eventType = eventType;
        return this;
    }

    /**
     * 设置数据源
     *
     * @param carMap Map 集合 以 key  做 UI 层次分层  每层 结构是  类型  + Values
     * @return 当前方法链类    FilterRecycleMorePriceView
     */
    public FilterRecycleMorePriceView setGidMap(HashMap<FilterMoreEnum, List<FilterBean>> carMap) {
        // The map is kept by reference; build reads it to create sections, and later lookups index
        // into its lists by position, so its lists should keep their order after build.
        this.sourceHashMap = carMap;
        return this;
    }

    /**
     * 设置 筛选完成 接口实现
     */
    public FilterRecycleMorePriceView setOnFilterDoneListener(OnFilterDoneListenerImpl listener) {
        this.mOnFilterDoneListener = listener;

        return this;
    }

    @OnClick({R.id.bt_confirm, R.id.btn_clear})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:

                // Saving must come before shutDown, which reads sparseBooleanArrayMap.
                saveSelectCache();


                shutDown();
                break;
            case R.id.btn_clear:

                // Clearing the cache and the views before shutDown makes the listener receive a
                // null map and a count of 0, and analytics is skipped.
                clearCache();
                clearDataAndView();
                shutDown();
                break;
        }
    }

    /**
     * 设置当前位置
     *
     * @param posTitle 外层Tab宫格 item 位置
     */
    public FilterRecycleMorePriceView(Context context, int posTitle) {
        super(context, null);
        // posTitle is passed unchanged as the first argument of onFilterMoreDone.
        this.posTitle = posTitle;
        init(context);
    }
}
