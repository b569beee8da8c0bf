/*
 * Builds a filter panel with one titled four-column grid of toggleable options for each
 * FilterMoreEnum group that has entries, plus a switch row at the top when caching is on. The grid
 * adapters hold the live checked positions. Confirm copies them into selectCache, keyed by enum
 * and matched through the title text (the enum's getDesc), and copies the switch state into
 * justShenzhenCache. confirmSelection then maps the cached positions back to FilterBeans and sends
 * them with a checked count to the listener and to analytics. Callers chain the setters and then
 * call build(); menu open and close reapply only confirmed state.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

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

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.widget.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多筛选条件视图
 * <p>
 * FilterMoreEnum 作为更多菜单的分组，每一个分组是一个网格 RecyclerView。
 * <p>
 * 名词解释
 * sparseBooleanArrayMap    每一个 FilterMoreEnum 对应一个 位置 -> 是否选中 的 Map，对应该分组里的一组 FilterBean。
 */
public class FilterRecycleMoreView extends LinearLayout implements DromMenuStatusListener {

    private static final String TAG = "FilterMoreView_New";

    private Context context;

    @BindView(R.id.ll_filtermore_container)
    LinearLayout linearLayoutContainer;

    @BindView(R.id.btn_clear)
    Button btn_clear;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

//  Key   分类，有数据的分组才会显示
    private HashMap<FilterMoreEnum, List<FilterBean>> filterData;

    /**
     * 所选的条件
     */
    private Map<FilterMoreEnum, List<FilterBean>> selectedItems = new HashMap<>();

    /**
     * 选中条目的缓存
     */
    private Map<FilterMoreEnum, HashMap<Integer, Boolean>> selectCache = new HashMap<>();

    /**
     * Receives filterType, the selected map (which can be null) and the count; while it is null,
     * confirmSelection does nothing, analytics included.
     */
    private OnFilterDoneListenerImpl listener;

    /**
     * Text for the switch row, applied only when non-empty and only if set before build().
     */
    private String title;

    /**
     * Null until build() runs with useCache on, which is why the restore path and
     * setSwitchJustshenzhen check for null.
     */
    private SwitchButton switchButton;

    /**
     * Stays -1 unless the two-argument constructor is used, and is passed unchanged to
     * onFilterMoreDone.
     */
    private int filterType = -1;

    /**
     * 是否启用缓存（同时显示只看深圳开关）
     */
    private boolean useCache = false;

    /**
     * 只看深圳  开关当前状态和缓存状态
     */
    private boolean justShenzhenChecked = false;
    /**
     * Confirmed switch state, as opposed to justShenzhenChecked, which follows every toggle;
     * saveSelectCache copies one into the other only when useCache is on, and the menu open/close
     * path pushes it back to the switch.
     */
    private boolean justShenzhenCache = false;

    /**
     * Event name used for every analytics call in reportSelected.
     */
    private String eventName = "事件统计";

    /**
     * Layout-inflation constructor; filterType keeps its -1 default.
     */
    public FilterRecycleMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        // Attaching the layout to this view must come before ButterKnife.bind, so that the
        // container and both buttons exist when they are looked up.
        LinearLayout.inflate(context, R.layout.newhouse_filter_more_recycleview, this);
        ButterKnife.bind(this);
    }

    /**
     * 上报
     */
    private void reportSelected(Map<FilterMoreEnum, List<FilterBean>> selectedItems) {
        // Sends one analytics event per group, whose value is that group's descriptions joined by
        // commas in list order; for example, beans described "A" and "B" send "A,B". A null or
        // empty map sends nothing.
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : selectedItems.entrySet()) {
            // Resets the builder for each group so that one group's text never carries into the
            // next event.
            sb.setLength(0);
            for (int i = 0; i < item.getValue().size(); i++) {

                FilterBean filterBean = item.getValue().get(i);
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(filterBean.getDesc());
            }
            AnalyticsUtil.sendFilterEventList(context, eventName, sb.toString());
        }
    }

    /**
     * Pairs each cached group with a grid row by comparing the row's tv_title text with the enum's
     * getDesc, and gives that row's adapter the cached position map. Groups whose cached map is
     * empty are skipped, which leaves their grid as resetAdapters left it.
     */
    private void restoreSelectCache(Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseBooleanArrayMap) {
        if (sparseBooleanArrayMap == null || sparseBooleanArrayMap.size() == 0) {
        } else {
            Logger.d("useSelectCache sparseBooleanArrayMap:   " + sparseBooleanArrayMap.toString());
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> item : sparseBooleanArrayMap.entrySet()) {
                String key = item.getKey().getDesc();
                HashMap<Integer, Boolean> sparseBooleanArray = item.getValue();

                if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
                    Logger.i("sparseBooleanArray 集合是为空.");
                    continue;
                }
                int childCount = linearLayoutContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = linearLayoutContainer.getChildAt(i);
                    if (childAt != null) {
                        TextView tv_title = childAt.findViewById(R.id.tv_title);
                        if (tv_title != null) {
                            if (!TextUtils.isEmpty(tv_title.getText().toString())) {
                                if (tv_title.getText().toString().equals(key)) {
                                    View recyclerView = childAt.findViewById(R.id.filter_recycleview);
                                    // The switch row also has a tv_title but no RecyclerView, so
                                    // this check keeps it out even if its title matches a group.
                                    if (recyclerView instanceof RecyclerView) {
                                        MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recyclerView).getAdapter();
                                        adapter.setSelectPosHashMap(sparseBooleanArray);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs even when no group is cached, so the switch always returns to its confirmed value.
        if (useCache && switchButton != null) {
            switchButton.setChecked(justShenzhenCache);
            Logger.d(" 使用缓缓数据 useSelectCache  switchJustshenzhenCache = " + justShenzhenCache + sparseBooleanArrayMap.toString());
        }
    }

    /**
     * Wipes the confirmed positions, and the confirmed switch state only when useCache is on; the
     * grids keep their checks, so callers pair this with resetAdapters.
     */
    private void clearSelectCache() {
        selectCache.clear();
        if (useCache) {
            justShenzhenCache = false;
        }
    }

    /**
     * Clears the checked state in every grid row and redraws it; rows without a RecyclerView, such
     * as the switch row, are skipped, and the loop ends at the first null child.
     */
    private void resetAdapters() {
        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = linearLayoutContainer.getChildAt(i);
                if (child == null) {
                    return;
                }
                View recyclerView = child.findViewById(R.id.filter_recycleview);
                if (recyclerView instanceof RecyclerView) {
                    MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recyclerView).getAdapter();
                    adapter.clearChecked();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private View createJustShenzhenView() {

        // The row is inflated without a parent, so these params set its full width and fixed
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(50f));
        View view = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_just_shenzhen, null);
        view.setLayoutParams(params);

        switchButton = view.findViewById(R.id.switch_button);

        TextView tv_title = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        switchButton = view.findViewById(R.id.switch_button);
        // Records only the live state; nothing reaches justShenzhenCache until confirm.
        switchButton.setOnCheckedChangeListener((view1, isChecked) -> {
            justShenzhenChecked = isChecked;
            Logger.d(" 只看深圳:   开关  = " + justShenzhenChecked);
        });

        return view;
    }


    /**
     * 同步自己模块的缓存，有必要就更新到总体的 Map
     */
    private void collectSelectCache() {
        // Reads each grid's position map and stores it in selectCache through putTabCache. A grid
        // whose map is empty writes nothing, so any earlier entry for that group stays in place.
        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = linearLayoutContainer.getChildAt(i);
                TextView tv_title = child.findViewById(R.id.tv_title);
                View recyclerView = child.findViewById(R.id.filter_recycleview);
                if (recyclerView != null && recyclerView instanceof RecyclerView) {
                    MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) recyclerView).getAdapter();
                    HashMap<Integer, Boolean> selection = adapter.getSelectPosHashMap();
                    putTabCache(selectCache, tv_title, selection);
                }
            }
        }
    }

    /**
     * 保存选中缓存，确认选择时调用
     */
    private void saveSelectCache() {
        // Collecting has to happen before confirmSelection so that the callback and the count see
        // the picks just made.
        collectSelectCache();
        if (useCache) {
            justShenzhenCache = justShenzhenChecked;
        }
        Logger.d(" 保存缓存 saveSelectCache  switchJustshenzhenCache = " + justShenzhenCache + selectCache.toString());
    }


    /**
     * 根据选中缓存确定选择的条件并回调
     */
    private void confirmSelection() {
        // The count is taken from selectCache. selectedItems is emptied and then refilled by
        // collectSelected, which returns null when there is no data or no cache. In that case the
        // listener receives null, and reportSelected finds selectedItems empty and sends nothing.
        if (listener != null) {
            int checkCount = getCheckCount();
            Logger.d("shutDown sparseBooleanArrayMap :   " + selectCache.toString());
            selectedItems.clear();
            Map<FilterMoreEnum, List<FilterBean>> collectSelected = collectSelected(selectedItems, selectCache);
            listener.onFilterMoreDone(filterType, collectSelected, checkCount);

            reportSelected(selectedItems);
        }
    }

    public FilterRecycleMoreView build() {
        // The switch row is added first so it sits above the groups; filterData, useCache and
        // title are read only here, so they must be set before this call.
        if (useCache) {
            View justShenzhenView = createJustShenzhenView();
            linearLayoutContainer.addView(justShenzhenView);
        }

        if (filterData != null && filterData.size() != 0) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : filterData.entrySet()) {

                List<FilterBean> filterBeans = item.getValue();
                View view = createFilterView(item.getKey(), filterBeans);
                // Groups with a null or empty list produce no view and are left out of the panel.
                if (view != null) {
                    linearLayoutContainer.addView(view);
                    linearLayoutContainer.invalidate();
                }
            }
        }
        return this;
    }

    /**
     * Clears confirmed and live state without calling the listener, unlike the clear button.
     */
    public void reset() {
        clearSelectCache();
        resetAdapters();
    }


    public boolean isJustShenzhenCached() {
        return justShenzhenCache;
    }

    /**
     * 获取选中的个数
     * 遍历选中集合的个数
     */
    public int getCheckCount() {
        // Counts only true entries across all groups, since unchecking can leave false entries
        // behind; for example, {A:{0:true,2:false}, B:{1:true}} gives 2.
        int count = 0;
        if (selectCache == null || selectCache.size() == 0) {
            count = 0;
        } else {
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> item : selectCache.entrySet()) {
                HashMap<Integer, Boolean> sparseBooleanArray = item.getValue();
                if (sparseBooleanArray != null && sparseBooleanArray.size() != 0) {
                    for (Map.Entry<Integer, Boolean> ite : sparseBooleanArray.entrySet()) {
                        if (ite.getValue()) {
                            count++;
                        }
                    }
                }
            }
        }
        Logger.d("getCheckCount:  共  " + count + " 个");
        return count;
    }

    /**
     * Sets the confirmed switch state directly, and the visible switch only if build() has created
     * it.
     */
    public void setSwitchJustshenzhen(boolean enabled) {
        justShenzhenCache = enabled;
        if (switchButton != null) {
            switchButton.setChecked(enabled);
        }
    }

    /**
     * Both buttons ignore a click when DoubleClickUtils.isFastClickWithin(1500) returns true.
     * Confirm saves and then reports the current picks. Clear wipes the cache and the grids and
     * then reports, so the listener gets a count of 0 and a null map, because collectSelected
     * finds the cache empty.
     */
    @OnClick({R.id.bt_confirm, R.id.btn_clear})
    void submitOnclick(View v) {
        int i = v.getId();
        if (i == R.id.bt_confirm) {
            if (DoubleClickUtils.isFastClickWithin(1500)) {

            } else {
                saveSelectCache();
                confirmSelection();
            }
        } else if (i == R.id.btn_clear) {
            if (DoubleClickUtils.isFastClickWithin(1500)) {
            } else {
                clearSelectCache();
                resetAdapters();
                confirmSelection();
            }
        }
    }

    /**
     * Keeps the caller's map itself. Cached positions are later used as indexes into these lists,
     * so the lists must not be reordered or shrunk once selections exist.
     */
    public FilterRecycleMoreView setFilterData(HashMap<FilterMoreEnum, List<FilterBean>> filterData) {
        this.filterData = filterData;
        return this;
    }


    /**
     * Returns null for an empty list. The title is set to key.getDesc(), the text that
     * restoreSelectCache and putTabCache later use to find this row's group.
     */
    private View createFilterView(FilterMoreEnum key, List<FilterBean> MoreAreaList) {
        if (MoreAreaList == null || MoreAreaList.size() == 0) {
            return null;
        }
        // LinearLayout 布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid_recycleview, null);
        view.setLayoutParams(params);

        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(key.getDesc());

        RecyclerView recyclerView = view.findViewById(R.id.filter_recycleview);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.a(10f), false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // The grid does not scroll by itself, so its rows move with the surrounding container.
        recyclerView.setNestedScrollingEnabled(false);

        final MultipleTextRecycleviewAdapter<FilterBean> adapter =
                new MultipleTextRecycleviewAdapter<FilterBean>() {
                    @Override
                    public String getText(FilterBean item) {
                        return item.getDesc();
                    }
                };

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ba, View view, int position) {
                // A tap flips only this position's live checked state; selectCache is not touched
                // until confirm.
                if (adapter.isItemChecked(position)) {
                    adapter.setItemChecked(position, false);
                } else {
                    adapter.setItemChecked(position, true);
                }
                ba.notifyDataSetChanged();
            }
        });

        adapter.setNewData(MoreAreaList);

        return view;
    }

    /**
     * Code-created constructor that records filterType for the callback.
     */
    public FilterRecycleMoreView(Context context, int filterType) {
        super(context, null);
        this.filterType = filterType;
        initView(context);
    }

    /**
     * Clears every grid and then reapplies the confirmed cache, so toggles that were never
     * confirmed are dropped each time the menu opens.
     */
    @Override
    public void dropMenuContainerOpen() {

        // 菜单栏打开的时候，要实时更新Adapter视图，并且同时把稀疏图转换成  tab布局的 selected 状态
        resetAdapters();

        restoreSelectCache(selectCache);
        Logger.d("dropMenuContainerOpen:  视图打开使用缓存 switchJustshenzhenCache = " + justShenzhenCache + " sparseBooleanArrayMap =" + selectCache.toString());


    }

    /**
     * For the matching group, writes the flag at every position whose bean value equals visa, so
     * duplicates are all marked; for values ["1","2","1"] and visa "1" the map becomes {0:true,
     * 2:true}. A group entry is stored even when nothing matches. Only selectCache changes; the
     * grids show it on the next open or close.
     */
    private void selectItem(FilterMoreEnum key, String visa, boolean selected) {

        for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : filterData.entrySet()) {

            if (key != item.getKey()) {
                continue;
            }
            List<FilterBean> value = item.getValue();

            if (value == null || value.isEmpty()) {
                continue;
            }

            HashMap<Integer, Boolean> sparseBooleanArray = selectCache.get(key);
            if (sparseBooleanArray == null) {
                sparseBooleanArray = new HashMap<>();
            }
            for (int i = 0; i < value.size(); i++) {
                FilterBean filterBean = value.get(i);
                if (filterBean == null) {
                    continue;
                }
                if (visa.equals(filterBean.getValue())) {
                    sparseBooleanArray.put(i, selected);
                }
            }
            selectCache.put(key, sparseBooleanArray);

        }

    }

    /**
     * 按标题找到对应的分组，把该分组的选中状态写入缓存
     */
    private void putTabCache(Map<FilterMoreEnum, HashMap<Integer, Boolean>> selectionMap, TextView tv_title, HashMap<Integer, Boolean> selection) {

        // Looks up the group whose getDesc equals the row's title text and stores the row's
        // selection map under that enum; a missing title or an empty selection stores nothing.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : filterData.entrySet()) {
            FilterMoreEnum key = item.getKey();

            String title = key.getDesc();
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            if (tv_title == null) {
                continue;
            }

            String titleText = tv_title.getText().toString();
            if (title.equals(titleText)) {
                if (selection == null || selection.size() == 0) {
                    continue;
                }
                selectionMap.put(key, selection);
            }

        }

    }

    /**
     * Read only in createJustShenzhenView, so it must be set before build().
     */
    public FilterRecycleMoreView setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Hides the soft keyboard when the menu switches tabs.
     */
    @Override
    public void dropMenuSwithTab() {
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * Fills the given map and returns it. For each group present in both filterData and the cache,
     * it gathers the beans at true positions; for beans [x, y, z] and cache {0:true, 1:false,
     * 2:true}, the group's list holds x and z. Returns null when either source is empty.
     */
    private Map<FilterMoreEnum, List<FilterBean>> collectSelected(Map<FilterMoreEnum, List<FilterBean>> sparseBooleanArray,
                                                                  Map<FilterMoreEnum, HashMap<Integer, Boolean>> booleanArrayMap) {


        if (filterData == null || filterData.isEmpty()) {
            return null;
        }
        if (booleanArrayMap == null || booleanArrayMap.isEmpty()) {
            return null;
        }
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : filterData.entrySet()) {

            // 枚举类型的元素
            FilterMoreEnum key = item.getKey();
            // 某个枚举类型的原始分组数据
            List<FilterBean> filterBeans = item.getValue();
            if (filterBeans == null || filterBeans.isEmpty()) {
                continue;
            }

            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> iterator : booleanArrayMap.entrySet()) {
                FilterMoreEnum iteratorKey = iterator.getKey();
                if (key != iteratorKey) {
                    // 进行枚举类型的比较
                    continue;
                }

                // 选中一组集合  key = 枚举类型Value，  分组数据为Map，
                // 枚举类型的元素  就是 iteratorKey
                HashMap<Integer, Boolean> value = iterator.getValue();

                List<FilterBean> currentKeyFilterBeanList = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> idAndFlag : value.entrySet()) {
                    Boolean flag = idAndFlag.getValue();
                    Integer id = idAndFlag.getKey();
                    if (flag) {
                        // The cached position is used directly as a list index, so it must be
                        // within the group's list.
                        FilterBean filterBean = filterBeans.get(id);
                        if (filterBean != null) {
                            currentKeyFilterBeanList.add(filterBean);
                        }
                    }
                    if (!currentKeyFilterBeanList.isEmpty()) {
                        sparseBooleanArray.put(key, currentKeyFilterBeanList);
                    }
                }
            }
        }
        return sparseBooleanArray;
    }

    /**
     * The listener is read only when confirm or clear runs, not when this is set.
     */
    public FilterRecycleMoreView setOnFilterDoneListener(OnFilterDoneListenerImpl listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 是否启用缓存
     *
     * @param useCache
     * @return
     */
    public FilterRecycleMoreView setUseCache(boolean useCache) {
        // Decides whether build() adds the switch row and whether the switch state is saved and
        // cleared with the selections.
        this.useCache = useCache;
        return this;
    }

    /**
     * Same reset-and-restore as on open, so grids again show only confirmed picks, plus hiding the
     * keyboard.
     */
    @Override
    public void dropMenuContainerClose() {
        // 菜单栏收起的时候，要实时更新Adapter视图，并且同时把稀疏图转换成  tab布局的 selected 状态

        resetAdapters();
        restoreSelectCache(selectCache);
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * Builds a new map with new lists that hold the same FilterBean objects.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copyFilterMap(Map<FilterMoreEnum, List<FilterBean>> original) {
        HashMap<FilterMoreEnum, List<FilterBean>> result = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : original.entrySet()) {
            result.put(entry.getKey(), new ArrayList<FilterBean>(entry.getValue()));
        }
        return result;
    }

    /**
     * Changes the event name for analytics calls made after this point.
     */
    public FilterRecycleMoreView setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /**
     * @param parent    父元素
     * @param visa      包含 , 时按逗号拆分成多个值
     * @param selected
     */
    public void selectByValue(FilterMoreEnum parent, String visa, boolean selected) {
        // Ignores the call when there is no data or visa is empty. A comma-separated visa is split
        // and each part is marked on its own; for example, "3,5" marks the beans valued "3" and
        // "5".
        if (filterData == null || filterData.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(visa)){
            return;
        }

        if (visa.contains(",")) {
            String[] strings = visa.split(",");
            for (int i = 0; i < strings.length; i++) {
                selectItem(parent, strings[i], selected);
            }
        } else {
            selectItem(parent, visa, selected);

        }
    }

}
