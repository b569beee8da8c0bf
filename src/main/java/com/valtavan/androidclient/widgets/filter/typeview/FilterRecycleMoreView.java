/*
 * Builds a "more" filter panel: a vertical container with an optional switch row and one titled
 * four-column grid per filter category, and keeps the user's picks between openings. Callers chain
 * setGidMap, the optional setters and setOnFilterDoneListener, then build(). While the panel is
 * open, selections live in each grid's adapter. Confirm copies them into sparseBooleanArrayMap,
 * clear empties that cache, and opening or switching tabs pushes copies back into the adapters.
 * Sections are tied to categories by comparing title text with FilterMoreEnum.getDesc(), and
 * shutDown turns cached positions into FilterBean lists for the listener and analytics.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @desc 通过包含 RecycleView 实现 更多筛选
 */
public class FilterRecycleMoreView extends LinearLayout implements DromMenuStatusListener {
    /**
     * Bound in init, so it exists before build(); it holds the switch row, if shown, as first
     * child, then one section per non-empty category.
     */
    @BindView(R.id.ll_filtermore_container)
    LinearLayout linearLayoutContainer;

    private static final String TAG = "FilterMoreView_New";
    /**
     * When null, shutDown does nothing, so neither the callback nor analytics runs, although the
     * cache is still saved or cleared.
     */
    private OnFilterDoneListenerImpl mOnFilterDoneListener;
    // 最后保存的筛选结果
    private Map<FilterMoreEnum, List<FilterBean>> selectedMapCache = new HashMap<>();
    // 筛选数据源
    private HashMap<FilterMoreEnum, List<FilterBean>> sourceHashMap;
    //map缓存
    private Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayMap = new HashMap<>();
    /**
     * Passed back unchanged to onFilterMoreDone; it stays -1 when the view is created through the
     * AttributeSet constructor.
     */
    private int posTitle = -1; // 多个tab 对应的 position.
    /**
     * Saved by init and used for inflation, analytics and hiding the soft keyboard.
     */
    private Context context;
    @BindView(R.id.btn_clear)
    Button btn_clear;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    // 是否显示 只看深圳
    private boolean justSenzhenVisible = false;
    //use cache  switch
    private boolean switchJustshenzhenCache = false;
    // 开关当前状态
    private boolean switchJustshenzhen = false;
    /**
     * Null until build() adds the switch row, which is why setSwitchJustshenzhen and
     * useSelectCache check it first.
     */
    private SwitchButton switchView;
    /**
     * When empty, makeSwtichView keeps whatever text the row layout already has.
     */
    private String onlyLookCicyTitle;//默认只看深圳 需要修改这个title

    /**
     * Passes null attributes; init inflates and binds right away, so the container can be filled
     * by build() afterwards.
     */
    public FilterRecycleMoreView(Context context, int posTitle) {
        super(context, null);
        this.posTitle = posTitle;
        init(context);
    }

    /**
     * Sent as the event name to AnalyticsUtil.logFilters, once for each category that has
     * selections.
     */
    private String eventType = "事件统计";  // 统计事件类型

    public FilterRecycleMoreView setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }


    /**
     * @desc 设置只看 深圳 字段.
     */
    public FilterRecycleMoreView setJustSenzhenVisible(boolean justSenzhenVisible) {
        // Must be set before build(), which decides whether to add the switch row; it also gates
        // the switch handling in saveSelectCache, clearCache and useSelectCache.
        this.justSenzhenVisible = justSenzhenVisible;
        return this;
    }



    /**
     * @desc 设置滑动开关状态
     */
    public void setSwitchJustshenzhen(boolean switchStaus) {
        // Only the cached value changes here; the live switchJustshenzhen is written by the
        // switch's own change listener. Before build() there is no switchView, and the value is
        // applied later by useSelectCache.
        this.switchJustshenzhenCache = switchStaus;
        if (switchView != null) {
            switchView.setChecked(switchJustshenzhenCache);
        }
    }

    /**
     * 设置 item 已经被选中的视图.
     * 需要依赖 setGidMap
     */
    public void setItemCheckedByValue(FilterMoreEnum enumVaule, String filterValue, boolean checked) {
        // Does nothing until setGidMap has supplied non-empty data, because values are resolved to
        // list positions. A value such as "3,7" is split and each piece is marked separately. Only
        // the cache changes; adapters see it on the next open or tab switch.
        if (sourceHashMap != null && !sourceHashMap.isEmpty()) {
            if (TextUtils.isEmpty(filterValue)) {
                return;
            }
            if (filterValue.contains(",")) {
                String[] gidArray = filterValue.split(",");
                for (int i = 0; i < gidArray.length; i++) {
                    setItemChecked(enumVaule, gidArray[i], checked);
                }
            } else {
                setItemChecked(enumVaule, filterValue, checked);
            }
        }
    }

    /**
     * 单个 item  选中处理.
     */
    private void setItemChecked(FilterMoreEnum enumVaule, String filterValue, boolean checked) {
        // Marks the index of every bean in the matching category whose getValue() equals
        // filterValue, so duplicate values are all marked.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {
            FilterMoreEnum key = entry.getKey();
            if (enumVaule == key) {
                List<FilterBean> filterBeanList = entry.getValue();
                if (filterBeanList != null && !filterBeanList.isEmpty()) {
                    // Reuses the category's existing position map, so earlier marks in that
                    // category are kept.
                    HashMap<Integer, Boolean> sparseBooleanArray = sparseBooleanArrayMap.get(enumVaule);
                    if (sparseBooleanArray == null) {
                        sparseBooleanArray = new HashMap<Integer, Boolean>();
                    }
                    for (int i = 0; i < filterBeanList.size(); i++) {
                        FilterBean filterBean = filterBeanList.get(i);
                        if (filterBean != null) {
                            // Calling equals on filterValue, which is non-empty here, tolerates
                            // beans whose value is null.
                            if (filterValue.equals(filterBean.getValue())) {
                                sparseBooleanArray.put(i, checked);
                            }
                        }
                    }
                    // Stored even when nothing matched; an empty map is skipped later by
                    // getCheckCount and useSelectCache.
                    sparseBooleanArrayMap.put(enumVaule, sparseBooleanArray);
                }
            }
        }
    }

    /**
     * 设置 筛选数据源.
     */
    public FilterRecycleMoreView setGidMap(HashMap<FilterMoreEnum, List<FilterBean>> sourceHashMap) {
        // The cached positions are indexes into these lists, and the adapters display the same
        // list objects, so their order has to stay fixed after build().
        this.sourceHashMap = sourceHashMap;
        return this;
    }


    public FilterRecycleMoreView setJustSenzhenTextTitle(String onlyLookCicyTitle) {
        this.onlyLookCicyTitle = onlyLookCicyTitle;
        return this;
    }

    /**
     * @desc 构建视图数据
     */
    public FilterRecycleMoreView build() {
        // Added before the category sections, so it becomes child 0; loops over the container skip
        // it because they act only where a RecyclerView is found.
        if (justSenzhenVisible) {
            linearLayoutContainer.addView(makeSwtichView());
        }
        // Section order follows the HashMap's iteration order, not the order the caller built the
        // map in.
        if (sourceHashMap != null && !sourceHashMap.isEmpty()) {

            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {
                FilterMoreEnum key = entry.getKey();
                List<FilterBean> value = entry.getValue();
                // Categories with a null or empty list return null and get no section.
                View childView = createChildView(key, value);
                if (childView != null) {
                    linearLayoutContainer.addView(childView);
                    linearLayoutContainer.invalidate();
                }
            }
        }
        return this;
    }

    /**
     * 复制 map，每个列表新建一份.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copy(Map<FilterMoreEnum, List<FilterBean>> map) {
        HashMap<FilterMoreEnum, List<FilterBean>> result = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
            result.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return result;
    }

    /**
     * @desc 构造单个view 数据.
     */
    private View createChildView(FilterMoreEnum title, List<FilterBean> saleTagBeanList) {
        if (saleTagBeanList == null || saleTagBeanList.size() == 0) {
            return null;
        }

        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so full-width and wrap-content params are set explicitly on
        // the next line.
        View mView = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid_recycleview, null);
        mView.setLayoutParams(params);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_title);
        // This text is the key that saveSelecList and useSelectCache later match against
        // getDesc(), so each category needs a distinct desc.
        tv_title.setText(title.getDesc());
        // 初始化配置 recycleview
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.filter_recycleview);
        int spanCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // item 之间间距
        int spacing = ConvertUtils.a(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Disabling nested scrolling lets the grid scroll with the surrounding panel instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);

        MultipleTextRecycleviewAdapter<FilterBean> adapter = new MultipleTextRecycleviewAdapter<FilterBean>() {
            @Override
            public String provideText(FilterBean item) {
                return item.getDesc();
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap only toggles the adapter's state; the cache changes only when the user
                // confirms.
                if (adapter.isItemChecked(position)) {
                    adapter.setItemChecked(position, false);
                } else {
                    adapter.setItemChecked(position, true);
                }
                baseQuickAdapter.notifyDataSetChanged();

            }
        });
        // The source list is handed over as is, so adapter positions equal indexes into
        // sourceHashMap lists, which parseSparseToHashMap relies on.
        adapter.setNewData(saleTagBeanList);


        return mView;
    }


    /**
     * @desc 清空 recycleview 选中状态
     */
    private void clearDataAndView() {
        // Resets only the adapters and views; sparseBooleanArrayMap is left alone, so
        // useSelectCache can refill the grids afterwards.
        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View horizontalScrollContent = linearLayoutContainer.getChildAt(i);
                if (horizontalScrollContent == null) {
                    // A null child ends the whole loop, not just this iteration.
                    return;
                }

                View recycleviewView = horizontalScrollContent.findViewById(R.id.filter_recycleview);
                if (recycleviewView instanceof RecyclerView) {
                    MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recycleviewView).getAdapter();
                    adapter.clearSelected();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * @desc 解析 recycleview 的筛选结果,保存位map,
     */
    private void saveSelecList() {
        // For each section, reads the adapter's position map and stores it in the cache under the
        // category whose desc equals the section title.
        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View horizontalScrollContent = linearLayoutContainer.getChildAt(i);
                TextView titleView = (TextView) horizontalScrollContent.findViewById(R.id.tv_title);
                View recycleviewView = horizontalScrollContent.findViewById(R.id.filter_recycleview);
                if (recycleviewView != null && recycleviewView instanceof RecyclerView) {
                    MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recycleviewView).getAdapter();
                    // 获取每个适配器 中的已经选中的数据 ，解析转成 map

                    HashMap<Integer, Boolean> selectedDataList = adapter.getSelectPosHashMap();
                   //把每组选中的项保存到缓存map中
                    putSparseArrayMap(sparseBooleanArrayMap, titleView, selectedDataList);
                }
            }
        }

    }


    /**
     * 解析 数据, 将 sparseBooleanArrayMap 转换位 sourceHashMap 一样的格式的格式
     *
     * @param originMap          结果写入的map
     * @param sparseBooleanArray 选中位置缓存
     */
    private Map<FilterMoreEnum, List<FilterBean>> parseSparseToHashMap(Map<FilterMoreEnum, List<FilterBean>> originMap, Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArray) {
        // Returns null when there is no source data or the cache is empty, so the listener can
        // receive null. Otherwise only positions marked true become beans; for example, list
        // [a,b,c,d] with cache {0:true,2:false,3:true} yields a and d.
        if (sourceHashMap != null && !sourceHashMap.isEmpty()) {

            if (sparseBooleanArray != null && !sparseBooleanArray.isEmpty()) {
                for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {
                    FilterMoreEnum originKey = entry.getKey();
                    List<FilterBean> data = entry.getValue();

                    if (data == null || data.isEmpty()) {
                        continue;
                    }

                    for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> sparseEntry : sparseBooleanArray.entrySet()) {
                        if (originKey == sparseEntry.getKey()) {
                            List<FilterBean> list = new ArrayList<>();
                            HashMap<Integer, Boolean> sparseInfo = sparseEntry.getValue();
                            Set<Map.Entry<Integer, Boolean>> sets = sparseInfo.entrySet();
                            for (Map.Entry<Integer, Boolean> checkedEntry : sets) {
                                Boolean isChecked = checkedEntry.getValue();
                                Integer pos = checkedEntry.getKey();
                                if (isChecked) {
                                    FilterBean bean = data.get(pos);
                                    if (bean != null) {
                                        list.add(bean);
                                    }
                                }
                                // The key is added only once at least one position is true, so a
                                // category with only false entries is absent.
                                if (!list.isEmpty()) {
                                    originMap.put(originKey, list);
                                }
                            }
                        }

                    }
                }
            } else {
                return null;
            }
            return originMap;
        } else {
            return null;
        }

    }

    /**
     * Handles both buttons; a tap within 1500 ms of the previous one is dropped before any state
     * changes.
     */
    @OnClick({R.id.btn_clear, R.id.bt_confirm})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:

                if (DoubleClickUtils.isFastClickWithin(1500)) {
                    return;
                }

                //1. 清空 Map 集合中 数据
                clearCache();
                //2. 界面显示删除
                clearDataAndView();

                //3. 执行 回调和统计
                shutDown();

                break;
            case R.id.bt_confirm:
                if (DoubleClickUtils.isFastClickWithin(1500)) {
                    return;
                }

                // 先 保存 再执行回调
                saveSelectCache();

                //回调
                shutDown();

                break;
            default:
                break;
        }
    }

    /**
     * 保存 选中缓存
     */
    private void saveSelectCache() {
        // The switch's live value becomes the cached one only when the switch row is shown.
        saveSelecList();

        if (justSenzhenVisible) {
            switchJustshenzhenCache = switchJustshenzhen;
        }
        Logger.d(" 保存缓存 saveSelectCache  switchJustshenzhenCache = " + switchJustshenzhenCache + sparseBooleanArrayMap.toString());
    }

    /**
     * 清空 选中缓存.
     */
    private void clearCache() {
        // Clearing this map removes every category's positions, so getCheckCount reports 0.
        sparseBooleanArrayMap.clear();

        if (justSenzhenVisible) {
            switchJustshenzhenCache = false;
        }
    }

    /**
     * 执行 回调并提交统计
     */
    private void shutDown() {
        if (null != mOnFilterDoneListener) {
            // The count is taken from the cache before parsing. It counts true entries, not beans
            // found.
            int count = getCheckCount(); // 选中数量
            Logger.d("shutDown sparseBooleanArrayMap :   " + sparseBooleanArrayMap.toString());
            // Emptied first so categories from an earlier confirm cannot linger; the parse writes
            // into this same map.
            selectedMapCache.clear();
            Map<FilterMoreEnum, List<FilterBean>> selectedMap = parseSparseToHashMap(selectedMapCache, sparseBooleanArrayMap);

            // 执行回调
            mOnFilterDoneListener.onFilterMoreDone(posTitle, selectedMap, count);

            // Uses selectedMapCache rather than selectedMap; when the parse returned null it stays
            // empty and nothing is logged.
            eventTypeCommit(selectedMapCache);
        }
    }

    /**
     * @desc 将多条件 map 提交统计.
     */
    private void eventTypeCommit(Map<FilterMoreEnum, List<FilterBean>> selectedMap) {
        // Logs one event per category with descs joined by commas; for example, beans A and B give
        // "A,B".
        if (selectedMap != null && selectedMap.size() != 0) {
            // 遍历一下
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> filterMoreEnumListEntry : selectedMap.entrySet()) {
                builder.setLength(0); // 每次使用，重置
                for (int i = 0; i < filterMoreEnumListEntry.getValue().size(); i++) {
                    FilterBean filterBean = filterMoreEnumListEntry.getValue().get(i);
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(filterBean.getDesc());
                }
                AnalyticsUtil.logFilters(context, eventType, builder.toString());
            }
        }

    }

    /**
     * 切换 tab 时 刷新 UI
     */
    @Override
    public void dropMenuSwithTab() {
        // Resetting the grids and then reapplying the cache discards taps that were never
        // confirmed.
        clearDataAndView();
        //使用缓存
        useSelectCache(sparseBooleanArrayMap);
        InputMethodUtils.hideSoftInput(context);
    }

    @Override
    public void dropMenuContainerOpen() {

        // Same reset as a tab switch, so every opening shows only the confirmed state.
        clearDataAndView();

        useSelectCache(sparseBooleanArrayMap);

        Logger.d("dropMenuContainerOpen:  视图打开使用缓存 switchJustshenzhenCache = " + switchJustshenzhenCache + " sparseBooleanArrayMap =" + sparseBooleanArrayMap.toString());

    }


    /**
     * desc 用本地sparseBoolean 缓存 进行 更新 布尔值
     */
    private void useSelectCache(Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArray) {
        // For each cached category with a non-empty map, finds the section whose title equals the
        // category desc and gives its adapter the positions.
        if (sparseBooleanArray != null && sparseBooleanArray.size() != 0) {
            Logger.d("useSelectCache sparseBooleanArrayMap:   " + sparseBooleanArray.toString());
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> filterMoreEnumSparseBooleanArrayEntry : sparseBooleanArray.entrySet()) {
                String key = filterMoreEnumSparseBooleanArrayEntry.getKey().getDesc();
                HashMap<Integer, Boolean> checkedPositions = filterMoreEnumSparseBooleanArrayEntry.getValue();
                if (checkedPositions == null || checkedPositions.size() == 0) {
                    Logger.i("sparseBooleanArray 集合是为空.");
                    continue;
                }
                //遍历 容器视图， 进行 恢复 选中该布尔 视图
                int childCount = linearLayoutContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View horizontalScrollContent = linearLayoutContainer.getChildAt(i);
                    if (horizontalScrollContent != null) {
                        TextView tv_title = (TextView) horizontalScrollContent.findViewById(R.id.tv_title);
                        if (tv_title != null && !TextUtils.isEmpty(tv_title.getText().toString()) && tv_title.getText().toString().equals(key)) {
                            View recycleviewView = horizontalScrollContent.findViewById(R.id.filter_recycleview);
                            if (recycleviewView instanceof RecyclerView) {
                                MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recycleviewView).getAdapter();
                                // The adapter receives a copy of the cached map, so later taps
                                // only reach the cache on confirm.
                                adapter.setSelectPosHashMap(new HashMap<>(checkedPositions));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Runs even when the cache is empty, so the switch always returns to its confirmed state.
        if (justSenzhenVisible && switchView != null) {
            switchView.setChecked(switchJustshenzhenCache);
            Logger.d(" 使用缓缓数据 useSelectCache  switchJustshenzhenCache = " + switchJustshenzhenCache + sparseBooleanArray.toString());
        }
    }

    @Override
    public void dropMenuContainerClose() {
        // Closing only hides the keyboard; the grids keep their state until the next open resets
        // them.
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * 初始化 只看 深圳 view.
     * 需要 加载 switch view , 显示当前选中. 收集当前的shitview 状态.
     */

    private View makeSwtichView() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(50));
        View mView = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_just_shenzhen, null);
        mView.setLayoutParams(params);

        switchView = (SwitchButton) mView.findViewById(R.id.switch_button);
        TextView tvTtile = (TextView) mView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(onlyLookCicyTitle)) {
            tvTtile.setText(onlyLookCicyTitle);
        }
        switchView = (SwitchButton) mView.findViewById(R.id.switch_button);
        // Writes only the live state; saveSelectCache copies it to the cache on confirm.
        switchView.setOnCheckedChangeListener((view, isChecked) -> {
            switchJustshenzhen = isChecked;
            Logger.d(" 只看深圳:   开关  = " + switchJustshenzhen);
        });

        return mView;
    }

    /**
     * 返回 当前 已经被 选中 item 数量.
     */
    public int getCheckCount() {
        // Counts true entries across all cached categories; for example, {A:{0:true,1:false},
        // B:{2:true}} gives 2.
        int totalNum = 0;
        if (sparseBooleanArrayMap != null && !sparseBooleanArrayMap.isEmpty()) {
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> booleanEntry : sparseBooleanArrayMap.entrySet()) {
                HashMap<Integer, Boolean> booleanSparseArray = booleanEntry.getValue();
                if (booleanSparseArray != null && booleanSparseArray.size() != 0) {
                    // 拿到集合，遍历
                    Set<Map.Entry<Integer, Boolean>> entries = booleanSparseArray.entrySet();
                    for (Map.Entry<Integer, Boolean> mapEntry : entries) {
                        if (mapEntry.getValue()) {
                            totalNum++;
                        }
                    }

                }
            }
        }
        Logger.d("getCheckCount:  共  " + totalNum + " 个");
        return totalNum;
    }

    /**
     * 返回 缓存的 开关状态.
     */
    public boolean isSwitchJustshenzhen() {
        // Returns the confirmed value, not the switch's live position.
        return switchJustshenzhenCache;
    }

    /**
     * 接口回调
     */
    public FilterRecycleMoreView setOnFilterDoneListener(OnFilterDoneListenerImpl listener) {
        // Chainable, like the other setters that build() depends on.
        this.mOnFilterDoneListener = listener;
        return this;
    }


    /**
     * 抽取 map 赋值缓存过程
     */
    private void putSparseArrayMap(Map<FilterMoreEnum, HashMap<Integer, Boolean>> result, TextView tv_title, HashMap<Integer, Boolean> sparseArray) {
        // Matches by title text against each key's desc and stores the adapter's map under every
        // matching key; empty or null maps are not stored.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : sourceHashMap.entrySet()) {
            FilterMoreEnum key = entry.getKey();
            String itemTitle = key.getDesc();
            if (!TextUtils.isEmpty(itemTitle) && tv_title != null && itemTitle.equals(tv_title.getText().toString())) {
                if (sparseArray != null && sparseArray.size() != 0) {
                    result.put(key, sparseArray);
                }
            }
        }
    }


    /**
     * Layout-inflation constructor; posTitle keeps its default of -1.
     */
    public FilterRecycleMoreView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the panel layout into this view, then binds the annotated fields and click handler,
     * which build() and the click path depend on.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.newhouse_filter_more_recycleview, this);
        ButterKnife.bind(this);
    }

}
