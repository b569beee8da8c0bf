/*
 * Shows a "more" filter panel in which each category of filterData gets a titled three-column grid
 * of toggleable options plus min and max price fields, and reports the confirmed picks to a
 * listener. Selections live in two places. Each grid adapter holds the live, unconfirmed checks,
 * while checkedStates keeps, per category, the position-to-checked map saved at confirm time.
 * Callers set the data and listener, then call buildViews. On open or tab switch the grids are
 * wiped and refilled from checkedStates, so unconfirmed taps are dropped. Confirm stores the
 * adapters' maps in checkedStates, turns them into FilterBean lists, calls onFilterMoreDone and
 * sends one analytics event per category.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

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
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 文件描述：房源，更多筛选  自定义价格
 */
public class FilterRecycleMorePriceView extends LinearLayout implements DromMenuStatusListener {

    private static final String TAG = "FilterMoreView_New";
    private Context context;
    /**
     * Receives onFilterMoreDone with the tab index, the picked beans and their count. When it is
     * null, confirm and clear still change state but call back nothing and send no analytics.
     */
    private OnFilterDoneListenerImpl filterDoneListener;
    @BindView(R.id.ll_filtermore_container)
    LinearLayout linearLayoutContainer;
    @BindView(R.id.btn_clear)
    Button btn_clear;
    /**
     * Category to options. Each non-empty list becomes one grid in buildViews, and the positions
     * stored in checkedStates are indexes into these lists.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> filterData;
    /**
     * Used both as the GridLayoutManager column count and for the spacing decoration of every
     * grid.
     */
    private int spanCount = 3;
    //被选中并且提交的数据，被缓存起来
    private Map<FilterMoreEnum, List<FilterBean>> selectedBeans = new HashMap<>();
    //选中但没有提交的状态数据，单独缓存
    private Map<FilterMoreEnum, HashMap<Integer, Boolean>> checkedStates = new HashMap<>();
    /**
     * Stays -1 when the view is created from XML through the AttributeSet constructor; it is
     * passed unchanged to onFilterMoreDone.
     */
    private int tabIndex = -1;//记录Tab位置，用于回调
    /**
     * Sent as the event name for each category reported in reportSelected; it can be replaced
     * through setEventName.
     */
    private String eventName = "事件统计";//统计事件名字

    public FilterRecycleMorePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Code-built variant: it passes a null AttributeSet and records the tab index that is later
     * reported back in onFilterMoreDone.
     */
    public FilterRecycleMorePriceView(Context context, int tabInde) {
        super(context, null);
        this.tabIndex = tabInde;
        initView(context);
    }

    /**
     * 视图切换时候调用
     * 恢复切换过去视图中数据
     */
    @Override
    public void dropMenuSwithTab() {
        Logger.d(  "dropMenuContainerOpen:  视图切换" + checkedStates.toString());
        // Every grid is wiped first, so taps that were never confirmed do not survive the switch.
        clearAdapters();
        Logger.d(  "dropMenuSwithTab:  视图切换  " + checkedStates.toString());
        restoreCheckedStates(checkedStates);
        // The min and max fields may still hold focus when the tab changes, so the soft keyboard
        // is closed here.
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * 视图打开前调用
     * 恢复上次选中数据
     */
    @Override
    public void dropMenuContainerOpen() {
        Logger.d(  "dropMenuContainerOpen:  视图打开" + checkedStates.toString());
        // Same wipe-then-restore as on tab switch, so reopening shows the last confirmed picks
        // rather than taps left behind when the panel closed.
        clearAdapters();
        Logger.d(  "dropMenuContainerOpen:  视图打开" + checkedStates.toString());
        restoreCheckedStates(checkedStates);
    }

    /**
     * 视图关闭后，隐藏键盘
     */
    @Override
    public void dropMenuContainerClose() {
        InputMethodUtils.hideSoftInput(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.setBackgroundColor(Color.WHITE);
        // Inflating with this view as parent attaches the layout before ButterKnife looks up
        // ll_filtermore_container and the two buttons by id.
        inflate(context, R.layout.newhouse_filter_more_recycleview, this);
        ButterKnife.bind(FilterRecycleMorePriceView.this);
    }

    public FilterRecycleMorePriceView setFilterData(HashMap<FilterMoreEnum, List<FilterBean>> filterData) {
        // Only stores the map. Nothing is drawn until buildViews, and calling this after
        // buildViews leaves the existing grids as they were.
        this.filterData = filterData;
        return this;
    }

    public FilterRecycleMorePriceView setOnFilterDoneListener(OnFilterDoneListenerImpl filterDoneListener) {
        this.filterDoneListener = filterDoneListener;
        return this;
    }

    public FilterRecycleMorePriceView setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /**
     * 根据关键词，外部选中某个项
     * @param moreEnum  枚举类型
     * @param values  多个数据，逗号分隔
     */
    private void selects(FilterMoreEnum moreEnum, String values) {
        // Marks each comma-separated value in turn; for example, "2,5" calls selectByValue for "2"
        // and then for "5". The marks go into checkedStates only, so they show on the grids at the
        // next open or tab switch.
        if (filterData == null || filterData.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(values)) {
            return;
        }
        if (values.contains(",")) {
            String[] split = values.split(",");
            for (int i = 0; i < split.length; i++) {
                String val = split[i];
                selectByValue(moreEnum, val);
            }
        } else {
            selectByValue(moreEnum, values);//单个Value
        }
    }

    /**
     * 通过关键字选中某个
     * @param moreEnum  枚举对象，必须和filterData 中的KEY对应
     * @param value     需要选中的值，必须对应filterData 集合中的value
     */
    private void selectByValue(FilterMoreEnum moreEnum, String value) {
        // Finds the entry whose key is moreEnum, compared by enum identity, and marks every
        // position whose bean value equals value, so two beans sharing a value are both marked.
        // The category's map is created when absent and stored back even when nothing matched,
        // which leaves an empty map that both getCheckedCount and restoreCheckedStates skip.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : filterData.entrySet()) {
            FilterMoreEnum key = entry.getKey();//对应集合的HashKey
            if (moreEnum != key) {
                continue;
            }
            List<FilterBean> filters = entry.getValue();//对应集合Value
            if (filters == null || filters.isEmpty()) {
                continue;
            }
            HashMap<Integer, Boolean> checkedMap = checkedStates.get(moreEnum);
            if (checkedMap == null) {
                checkedMap = new HashMap<>();
            }
            for (int i = 0; i < filters.size(); i++) {
                FilterBean filterBean = filters.get(i);
                if (filterBean != null) {
                    // A bean whose value is null never matches, because equals is called on the
                    // requested value.
                    if (value.equals(filterBean.getValue()))
                        checkedMap.put(i, true);//将选中的值存储起来
                }
            }
            checkedStates.put(moreEnum, checkedMap);
        }
    }

    /**
     * 生成view 用于显示
     */
    public FilterRecycleMorePriceView buildViews() {
        // Adds one grid section per category in the HashMap's iteration order, which need not
        // match insertion order. Categories with a null or empty list get no section. A second
        // call appends another full set of sections.
        if (filterData == null || filterData.size() == 0) {
            return this;
        }
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : filterData.entrySet()) {
            FilterMoreEnum key = entry.getKey();
            //选用生成的view
            List<FilterBean> value = entry.getValue();
            View itemView = createItemView(key, value);
            if (itemView != null) {
                linearLayoutContainer.addView(itemView);
                linearLayoutContainer.invalidate();
            }
        }
        return this;
    }

    /**
     * 获取选中的数量，同步进行
     */
    public int getCheckedCount() {

        // Counts true entries across all saved category maps, so it counts confirmed picks only
        // and not taps still held in the adapters. For example, {A:{0:true,2:false}, B:{1:true}}
        // gives 2.
        int checkedCount = 0;
        if (checkedStates != null && checkedStates.size() != 0) {
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> integerBooleanEntry : checkedStates.entrySet()) {

                HashMap<Integer, Boolean> stringBooleanHashMap = integerBooleanEntry.getValue();
                if (stringBooleanHashMap == null || stringBooleanHashMap.size() == 0) {
                    continue;
                }
                for (Map.Entry<Integer, Boolean> entry : stringBooleanHashMap.entrySet()) {
                    if (entry.getValue())
                        checkedCount++;
                }
            }
        }
        Logger.d(  "getCheckedCount:  共  " + checkedCount + " 个");
        return checkedCount;
    }

    /**
     * 保存当前选中状态
     */
    private void collectChecked() {
        saveCheckedStates();
    }

    /**
     * 提交，并向外回调通知
     */
    private void notifyFilterDone() {

        if (filterDoneListener != null) {
            int checkedCount = getCheckedCount();
            Logger.d(  "shutDown sparseBooleanArrayMap :   " + checkedStates.toString());
            // selectedBeans is emptied and then filled in place by buildSelectedBeans, so it holds
            // only this confirm's picks; the map passed on is null when filterData or
            // checkedStates is empty.
            selectedBeans.clear();
            Map<FilterMoreEnum, List<FilterBean>> filterMoreEnumListMap = this.buildSelectedBeans(selectedBeans, checkedStates);
            filterDoneListener.onFilterMoreDone(tabIndex, filterMoreEnumListMap, checkedCount);
            // Reports from selectedBeans itself.
            reportSelected(selectedBeans);
        }
    }

    /**
     * 保存所选择的value属性到集合
     */
    private Map<FilterMoreEnum, List<FilterBean>> buildSelectedBeans(Map<FilterMoreEnum,
            List<FilterBean>> beans, Map<FilterMoreEnum, HashMap<Integer, Boolean>> sparseArrayMap) {
        // Turns each category's position map into the beans at those positions. For example,
        // options [a,b,c] with {0:true,1:false,2:true} give [a,c]. Categories with no true
        // position get no key. Positions index straight into the filterData list, so each saved
        // position has to be below that list's size.
        if (filterData == null || filterData.isEmpty()) {
            return null;
        }
        if (sparseArrayMap == null || sparseArrayMap.isEmpty()) {
            return null;
        }
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : filterData.entrySet()) {
            FilterMoreEnum key = entry.getKey();//对应集合的HashKey
            List<FilterBean> value = entry.getValue();//对应集合Value
            if (value == null || value.isEmpty()) {
                continue;
            }
            for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> integerBooleanEntry : sparseArrayMap.entrySet()) {
                FilterMoreEnum key1 = integerBooleanEntry.getKey();//所选中值得HashKey
                HashMap<Integer, Boolean> sparseArray = integerBooleanEntry.getValue();//所选项，集合
                // Enum keys are compared by identity. At most one entry of sparseArrayMap matches,
                // since map keys are unique.
                if (key == key1) {
                    //这里开始记录被选中的值进行回调
                    List<FilterBean> filterBeans = new ArrayList<>();
                    for (Map.Entry<Integer, Boolean> sparseBE : sparseArray.entrySet()) {
                        Boolean aBoolean = sparseBE.getValue();
                        Integer idx = sparseBE.getKey();
                        if (aBoolean) {
                            FilterBean filterBean = value.get(idx);
                            if (filterBean != null)
                                filterBeans.add(filterBean);
                        }
                        if (!filterBeans.isEmpty()) {
                            beans.put(key, filterBeans);
                        }
                    }
                }
            }
        }
        return beans;
    }

    @OnClick({R.id.btn_clear, R.id.bt_confirm})
    void submitOnclick(View view) {
        switch (view.getId()) {
            // Because checkedStates is emptied before notifyFilterDone, the listener gets a count
            // of 0 and a null map (buildSelectedBeans returns null for an empty checkedStates),
            // and reportSelected sends nothing.
            case R.id.btn_clear://清空
                clearCheckedStates();
                clearAdapters();
                //这里实现方式和提交的一样，补充一次回调
                notifyFilterDone();//包含了清空方式的回调，避免漏回调
                break;
            case R.id.bt_confirm://确定
                // The adapters' checks have to be saved before notifyFilterDone, because the
                // callback is built from checkedStates only.
                collectChecked();
                notifyFilterDone();
        }
    }

    /**
     * 创建子View部分，定义
     */
    private View createItemView(FilterMoreEnum filterMoreEnum, List<FilterBean> list) {
        if (list == null || list.size() == 0) {
            return null;//集合有错则不添加
        }
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the layout root's XML layout params are not applied. The
        // params set next give it full width and content height inside the container.
        View container = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid_recycleview, null);
        container.setLayoutParams(containerParams);
        container.findViewById(R.id.layout_custom_price).setVisibility(VISIBLE);
        TextView textView = (TextView) container.findViewById(R.id.tv_title);
        // saveCheckedStates and restoreCheckedStates later compare this title text with the enum
        // desc to find this section again.
        textView.setText(filterMoreEnum.getDesc());
        EditText edt_min = (EditText) container.findViewById(R.id.edt_min);
        EditText edt_max = (EditText) container.findViewById(R.id.edt_max);
        TextView tv_customer_price = (TextView) container.findViewById(R.id.tv_customer_price);
        tv_customer_price.setText("默认单位");
        // The min and max fields of every section share these same two watchers, which only log
        // the new text.
        edt_min.addTextChangedListener(minTextWatcher);
        edt_max.addTextChangedListener(maxTextWatcher);
        // Caps both price fields at 3 characters.
        setLengthFilters(edt_min, edt_max, 3);
        RecyclerView recyclerView = container.findViewById(R.id.filter_recycleview);
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        int spacingInPixels = ConvertUtils.a(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingInPixels, false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        final MultipleTextRecycleviewAdapter myAdapter = new MultipleTextRecycleviewAdapter<FilterBean>() {
            @Override
            public String getText(FilterBean item) {
                return item.getDesc();
            }
        };
        recyclerView.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped option in the adapter only; checkedStates is untouched until
                // confirm. Clearing both price fields afterwards means that picking a preset drops
                // any custom range typed before.
                if (myAdapter.isItemChecked(position)) {
                    myAdapter.setItemChecked(position, false);
                } else {
                    myAdapter.setItemChecked(position, true);
                }
                adapter.notifyDataSetChanged();
                edt_min.setText("");
                edt_max.setText("");
            }
        });
        myAdapter.setNewData(list);
        return container;
    }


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
     * 限制最小值和最大值 edittext 最多输入的字数
     */
    private void setLengthFilters(EditText et1, EditText et2, int count) {
        // One filter array is shared by both fields. setFilters replaces any filters set before,
        // including one coming from a maxLength in the layout.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(count)};
        et1.setFilters(inputFilters);
        et2.setFilters(inputFilters);
    }

    /**
     * 统计选中数据
     */
    private void reportSelected(Map<FilterMoreEnum, List<FilterBean>> map) {
        // Sends one analytics event per category with its picked descs joined by commas; for
        // example, descs "1-2" and "3-4" become "1-2,3-4".
        if (map == null || map.size() == 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
            List<FilterBean> value = entry.getValue();
            // The builder is reset at each category so that descs do not carry over between
            // events.
            stringBuilder.setLength(0);
            for (int i = 0; i < value.size(); i++) {
                FilterBean filterBean = value.get(i);
                if (i > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(filterBean.getDesc());
            }
            AnalyticsUtil.sendFilterEventList(context, eventName, stringBuilder.toString());
        }
    }

    /**
     * 包含于checkedStates 更新相同的值
     */
    private void restoreCheckedStates(Map<FilterMoreEnum, HashMap<Integer, Boolean>> moreEnumHashMapMap) {
        // For each category with a non-empty saved map, finds the section whose title equals the
        // enum desc and hands that map to its adapter. Sections of categories without saved picks
        // are left untouched, which is why callers run clearAdapters first.
        if (moreEnumHashMapMap == null || moreEnumHashMapMap.size() == 0) {
            return;
        }
        Logger.d(  "useSelectCache sparseBooleanArrayMap:   " + moreEnumHashMapMap.toString());
        for (Map.Entry<FilterMoreEnum, HashMap<Integer, Boolean>> integerSparseBooleanArrayEntry : moreEnumHashMapMap.entrySet()) {
            String desc = integerSparseBooleanArrayEntry.getKey().getDesc();
            HashMap<Integer, Boolean> value = integerSparseBooleanArrayEntry.getValue();
            if (value == null || value.size() == 0) {
                Logger.i("sparseBooleanArray 集合是为空.");
            } else {
                // item view 遍历查找
                int childCount = linearLayoutContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = linearLayoutContainer.getChildAt(i);
                    TextView tv_title = childAt.findViewById(R.id.tv_title);
                    if (tv_title != null && !TextUtils.isEmpty(tv_title.getText().toString())) {
                        if (tv_title.getText().toString().equals(desc)) {
                            View filter_recycleview = childAt.findViewById(R.id.filter_recycleview);
                            if (filter_recycleview instanceof RecyclerView) {
                                MultipleTextRecycleviewAdapter adapter = (MultipleTextRecycleviewAdapter) ((RecyclerView) filter_recycleview).getAdapter();
                                adapter.setSelectPosHashMap(value);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 记录选中，缓存选中数据
     */
    private void saveCheckedStates() {
        // Walks the sections and files each grid adapter's position map under the category whose
        // desc equals the section title.
        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = linearLayoutContainer.getChildAt(i);
                TextView tv_title = (TextView) childAt.findViewById(R.id.tv_title);
                View filter_recycleview = childAt.findViewById(R.id.filter_recycleview);
                if (filter_recycleview == null) {
                    continue;
                }
                if (filter_recycleview instanceof RecyclerView) {
                    MultipleTextRecycleviewAdapter adapter1 = (MultipleTextRecycleviewAdapter) ((RecyclerView) filter_recycleview).getAdapter();
                    HashMap<Integer, Boolean> stringBooleanHashMap = adapter1.getSelectPosHashMap();
                    putCheckedStates(checkedStates, tv_title, stringBooleanHashMap);
                }
            }
        }
    }

    /**
     * 保存集合时，判断逻辑
     */
    private void putCheckedStates(Map<FilterMoreEnum, HashMap<Integer, Boolean>> checkedStates,
            TextView textView, HashMap<Integer, Boolean> stringBooleanHashMap) {
        // This relies on filterData being set: sections only exist when buildViews ran with a
        // non-empty map. A null title matches nothing, and a null or empty adapter map leaves any
        // entry already saved for that category as it was.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : filterData.entrySet()) {
            FilterMoreEnum key = entry.getKey();//对应集合的HashKey
            String key_desc = key.getDesc();
            if (TextUtils.isEmpty(key_desc) || textView == null) {
                continue;
            }
            if (key_desc.equals(textView.getText().toString())) {
                if (stringBooleanHashMap != null && stringBooleanHashMap.size() != 0)
                    checkedStates.put(key, stringBooleanHashMap);
            }
        }
    }

    /**
     * 清理过滤数据
     */
    private void clearCheckedStates() {
        // Drops only the saved picks; the adapters keep their checks until clearAdapters runs.
        checkedStates.clear();
    }

    /**
     * 刷新适配器
     * 主要用于清空之前的数据
     */
    private void clearAdapters() {
        // Clears every grid's checks and redraws it, without touching checkedStates. A null child
        // ends the scan early.
        if (linearLayoutContainer == null) {
            return;
        }
        int childCount = linearLayoutContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = linearLayoutContainer.getChildAt(i);
            if (childAt == null) {
                return;
            }
            View filter_recycleview = childAt.findViewById(R.id.filter_recycleview);
            if (filter_recycleview instanceof RecyclerView) {
                MultipleTextRecycleviewAdapter adapter1 = (MultipleTextRecycleviewAdapter) ((RecyclerView) filter_recycleview).getAdapter();
                adapter1.clearChecked();
                adapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * 复制集合，每个列表复制为新的列表
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copyMap(Map<FilterMoreEnum, List<FilterBean>> source) {
        // Builds a new map with new lists, but the keys and FilterBean objects are the same
        // instances as in source. A null list in source makes the ArrayList constructor throw.
        HashMap<FilterMoreEnum, List<FilterBean>> target = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : source.entrySet()) {
            target.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return target;
    }

}
