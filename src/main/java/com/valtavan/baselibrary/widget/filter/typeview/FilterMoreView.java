/*
 * Drives a drop-down "more" filter panel. buildView adds an optional switch row, then one row per
 * initialFilters group; each row holds a title, an option grid in single or multiple choice mode
 * and, for price groups, min/max inputs. Grid clicks and selectValue write the chosen FilterBeans
 * into selectedMap by group, while price input watchers write minPrice, maxPrice, totalMinPrice
 * and totalMaxPrice. Confirm copies this state into the cache fields and passes it to the
 * listeners. Opening or switching the menu clears the rows and restores the cache, dropping
 * unconfirmed edits. The chained setters must run before buildView, which reads their values.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.widgets.GridViewCompat;
import com.valtavan.baselibrary.widget.filter.adapter.FilterMoreGridAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.activities.map.presenter.impl.OnMapFilterDoneListener;
import com.suke.widget.SwitchButton;
import com.yongchun.library.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FilterMoreView<DATA> extends LinearLayout implements DromMenuStatusListener {

    /**
     * tag
     */
    private static final String TAG = "FilterMoreView";
    /**
     * 二手房更多
     */
    public static final String SEC_HOUSE_FILTER_TYPE = "FILTER_TYPE_SEC_HOUSE";
    public static final String SECOND_HOUSE_PARAM_TYPE = "PARAM_TYPE_SEOND_HOUSE";
    /**
     * Type value that puts the panel in new-house price mode. In this mode unit and total price
     * inputs feed separate fields, and typing a price clears the matching grid choices.
     * notifyFilterDone then reports through onNewhouseFilterPriceDone instead of onFilterMoreDone.
     */
    public static final String NEWHOUSE_PRICE_PARAM_TYPE = "PARAM_TYPE_NEWHOUSE_PRICE";
    /**
     * 清除
     */
    @BindView(R.id.btn_clear)
    Button btn_clear;
    /**
     * 根布局
     */
    @BindView(R.id.linearLayout_container)
    LinearLayout linearLayoutContainer;

    /**
     * 当前页面选中的结果存储
     */
    private Map<FilterMoreEnum, List<FilterBean>> selectedMap = new HashMap<>();
    /**
     * 当前页面选中的结果存储 Cache
     */
    private Map<FilterMoreEnum, List<FilterBean>> selectedMapCache = new HashMap<>();
    /**
     * 外部传入的筛选值的 map
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> initialFilters;
    /**
     * 外部传进来的抽象方法 接口需要的参数
     */
    private Context context;
    /**
     * 确定按钮的接口对象
     */
    private OnFilterDoneListenerImpl filterDoneListener;
    /**
     * 地图确定按钮的接口对象
     */
    private OnMapFilterDoneListener mapFilterDoneListener;
    private String preEditText;

    /**
     * Title text for the switch row. It is read only when createShenzhenSwitchView runs inside
     * buildView, and an empty value keeps the layout's own title.
     */
    private String title;
    // Filter 布局里面的最小和最大价格（单价）,Filter布局里面的最小和最大价格
    private double minPrice, maxPrice, totalMinPrice, totalMaxPrice;

    // 单选布局最后一次选中的项
    private int lastCheckedPosition = -1;

    //Filter 布局里面的最小和最大价格的缓存（单价）,Filter布局里面的最小和最大价格
    private double cachedUnitMinPrice, cachedUnitMaxPrice, cachedTotalMinPrice, cachedTotalMaxPrice;

    /**
     * 是否显示直接筛选总价
     */
    private boolean priceInputEnabled = false;

    /**
     * 当前页面的 position
     */
    private int position = -1;

    /**
     * Set only by createShenzhenSwitchView, so it stays null unless the switch row was built;
     * callers check for null before using it.
     */
    private SwitchButton switchButton;

    /**
     * Set only by the position/type constructor and compared with NEWHOUSE_PRICE_PARAM_TYPE. With
     * the other constructors it stays null, so the panel runs in the general mode.
     */
    private String type;
    /**
     * 是否有多选项
     */
    private boolean multiChoice;
    /**
     * 是否显示只看深圳
     */
    private boolean showShenzhenSwitch = false;

    /**
     * 是否只看深圳
     */
    private boolean shenzhenOnly = false;

    /**
     * 是否只看深圳开关选中状态的 Cache
     */
    private boolean shenzhenSwitchChecked = false;
    /**
     * 统计事件名称
     */
    private String analyticsEventName = "事件统计";

    /**
     * Inflation constructor. position stays -1 and type stays null, so listeners receive -1 and
     * the general mode applies.
     */
    public FilterMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Empties the confirmed-state cache in place and zeroes the four cached prices; the switch
     * cache is reset only when the switch row is in use. saveSelectCache calls it before taking a
     * new snapshot, and the clear button calls it so a cleared panel restores to nothing.
     */
    private void resetPriceCache(){
        clearMap(selectedMapCache);
        cachedUnitMinPrice = 0;
        cachedUnitMaxPrice = 0;
        cachedTotalMinPrice = 0;
        cachedTotalMaxPrice = 0;
        if(showShenzhenSwitch){
            shenzhenSwitchChecked = false;
        }
    }

    /**
     * Counts the FilterBeans held in selectedMap, not the checked grid cells: {type: [a, b], age:
     * [c]} gives 3, and an empty or null map gives 0. This is the count passed to the listeners,
     * unlike the public getCheckCount, which reads the grids.
     */
    private int getCheckedCount(){
        int count = 0;
        if (selectedMap != null && selectedMap.size() != 0) {

            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {

                count += entry.getValue().size();
            }
        }
        Logger.d("getCheckCount:  共  " + count + " 个");
        return count;
    }

    /**
     * 清空选项
     */
    private void clearSelections(){
        // Walks every row of the container, clearing grid check marks and then the row's price
        // inputs. The cache is left untouched, so restoreCache can bring the confirmed state back.
        for (int i = 0; i < linearLayoutContainer.getChildCount(); i++) {

            LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(i);

            for (int j = 0; j < linearLayout.getChildCount(); j++) {

                // Rows follow the row template, where child 1 is the option grid and child 2 is
                // expected to hold the price inputs. clearChoices, clearPriceInputs and
                // setPriceRangeText use the same positions.
                GridViewCompat gridViewCompat = (GridViewCompat) linearLayout.getChildAt(1);
                if (gridViewCompat != null) {
                    gridViewCompat.clearChoices();
                    gridViewCompat.invalidateViews();
                }
            }
            // Emptying the inputs fires their watchers, which reset the matching price fields to
            // 0.
            clearPriceInputs(i);
        }

        //清空筛选，回到初始状态
        clearMap(selectedMap);
    }

    /**
     * 上传筛选情况
     */
    private void reportSelections(){
        // Sends one analytics event per group, whose value is the group's descs joined by commas;
        // descs "a" and "b" give "a,b". The builder is reset per group so values don't carry over,
        // and nothing is sent for an empty map.
        if (selectedMap != null && selectedMap.size() != 0) {

            StringBuilder builder = new StringBuilder();

            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {

                builder.setLength(0);

                for (int i = 0; i < entry.getValue().size(); i++) {

                    FilterBean bean = entry.getValue().get(i);
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(bean.getDesc());
                }
                AnalyticsUtil.sendFilterEventList(context, analyticsEventName, builder.toString());
            }
        }
    }

    /**
     * Builds the switch row at a fixed height. Its listener updates only the live shenzhenOnly
     * flag. The state returned by isSwitchJustShenzhenChecked changes only when saveSelectCache
     * copies the flag on confirm, or through setSwitchJustshenzhen.
     */
    private View createShenzhenSwitchView(){

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.a(50));
        View layoutMoreGrid = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_just_shenzhen, null);
        layoutMoreGrid.setLayoutParams(params);
        switchButton = (SwitchButton) layoutMoreGrid.findViewById(R.id.switch_button);
        TextView tvTitle = (TextView) layoutMoreGrid.findViewById(R.id.tv_title);

        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        switchButton.setOnCheckedChangeListener((v, isChecked) -> {
            shenzhenOnly = isChecked;
            Logger.d(" 只看深圳:   开关  = " + shenzhenOnly);
        });
        return layoutMoreGrid;
    }

    /**
     * Snapshots the current state as the confirmed one. After resetPriceCache empties the old
     * cache, selectedMap is copied into new lists (the FilterBeans themselves are shared), and the
     * four prices and the live switch flag are copied. It runs on confirm and after every
     * programmatic check in checkItemByValue, so values preselected in buildView become the state
     * restored on open.
     */
    private void saveSelectCache(){
        //保存筛选记录
        resetPriceCache();

        selectedMapCache = copyMap(selectedMap);
        cachedUnitMinPrice = minPrice;
        cachedUnitMaxPrice = maxPrice;
        cachedTotalMinPrice = totalMinPrice;
        cachedTotalMaxPrice = totalMaxPrice;
        if(showShenzhenSwitch){
            shenzhenSwitchChecked = shenzhenOnly;
        }
        Logger.d("saveSelectCache:   " + selectedMapCache.toString());
    }

    /**
     * Reports the current selection to whichever listeners are set; both can be set, and each has
     * its own branch. In new-house price mode the unit and total ranges are validated first, and a
     * failed check shows a toast and returns before any listener is called, the map listener
     * included. For analytics, grid selections send their descs; with none, a typed max sends
     * "min-max", e.g. 2.0 and 5.0 give "2.0-5.0".
     */
    private void notifyFilterDone(){

        Logger.d("pos" + position + "是否有多选选择" + multiChoice);
        if (filterDoneListener != null && NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {

            if(isPriceRangeInvalid(minPrice,maxPrice))return;
            if(isPriceRangeInvalid(totalMinPrice,totalMaxPrice))return;
            int count = getCheckedCount();
            if (count > 0) {
                //点击完成上传事件
                reportSelections();
            } else if(maxPrice > 0){
                //入力了价格信息
                AnalyticsUtil.sendFilterEventList(context, analyticsEventName, minPrice + "-" + maxPrice);
            }
            filterDoneListener.onNewhouseFilterPriceDone(
                    position,
                    selectedMap,
                    minPrice,
                    maxPrice,
                    totalMinPrice,
                    totalMaxPrice,
                    count);
            multiChoice = false;
        }

        // In the general mode only the grid selection and its count are passed on; the price
        // fields are not reported through this listener.
        if (filterDoneListener != null && !NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
            int count = getCheckedCount();
            filterDoneListener.onFilterMoreDone(position, selectedMap, count);
            multiChoice = false;

            //点击完成上传事件
            reportSelections();
        }

        // The map listener gets the selections and the unit range only. Its own range check
        // returns before the call when min exceeds max.
        if (mapFilterDoneListener != null) {
            if(isPriceRangeInvalid(minPrice,maxPrice))return;
            mapFilterDoneListener.onMapFilterDone(selectedMap, minPrice, maxPrice);
        }
    }

    /**
     * Replaces selectedMap with a copy of the cache, so later edits do not change the cache. It
     * then re-checks grid cells from the indices stored on each bean and refills the price inputs
     * and the switch. Setting the input text fires the watchers, so the price fields are rebuilt
     * from the cached values too.
     */
    private void restoreCache(){
        //恢复缓存记录
        if(selectedMapCache != null){
            selectedMap = copyMap(selectedMapCache);
            Logger.d("selectedMap:   " + selectedMap.toString());
            Logger.d("selectedMapCache:   " + selectedMapCache.toString());
            restoreSelections(selectedMap);
        }
        //恢复缓存价格
        if(priceInputEnabled){
            // Cached prices go back into the inputs when either bound is positive. Index 0 and 1
            // are the unit and total price rows by position, shifted by one when the Shenzhen
            // switch row is shown.
            if(cachedUnitMinPrice > 0 || cachedUnitMaxPrice > 0){
                int index = showShenzhenSwitch ? 1 : 0;
                setPriceRangeText(cachedUnitMinPrice,cachedUnitMaxPrice,index);
            }
            if(cachedTotalMinPrice > 0 || cachedTotalMaxPrice > 0){
                int index = showShenzhenSwitch ? 2 : 1;
                setPriceRangeText(cachedTotalMinPrice,cachedTotalMaxPrice,index);
            }
        }
        //恢复缓存
        if(showShenzhenSwitch && switchButton != null){
            switchButton.setChecked(shenzhenSwitchChecked);
        }
    }

    /**
     * 设置view的分割线宽度
     * @param v
     */
    private void setSplitView(View v){
       // Sizes the tvSplit view of a price row as (screenWidth − labelWidth × 4 − paddingLeft) / 4
       // in integer math. For example, 1080, label 200 and padding 40 give (1080 − 800 − 40) / 4 =
       // 60. Any exception, such as a row without tvSplit, is shown as a toast instead of being
       // thrown.
       try {
           TextView tvSplit = (TextView)v.findViewById(R.id.tvSplit);
           int screenWidth = ScreenUtils.b(context);
           int singleLabelW = (int)getResources().getDimension(R.dimen.filter_text_width);
           int columnCount = 4;
           //计算总宽度并构成等差数列求得分格线的宽度
           int totalWidth = screenWidth - singleLabelW * columnCount - v.getPaddingLeft();
           int diff = totalWidth/(columnCount);
           tvSplit.getLayoutParams().width = diff;
       }catch(Exception e){
           NToast.showToast(e.toString());
       }
    }

    /**
     * Returns the confirmed switch state, not the live flag, so a toggle not yet confirmed is not
     * reflected.
     */
    public boolean isSwitchJustShenzhenChecked(){
        return shenzhenSwitchChecked;
    }

    /**
     * Clears the grids, the price inputs and selectedMap without touching the cache or notifying
     * listeners, so the next open restores the confirmed state.
     */
    public void reset(){
        clearSelections();
    }

    /**
     * Counts checked cells straight from the grids, so unlike getCheckedCount it reflects the UI
     * even when selectedMap differs. Rows without a gv_gridview are skipped.
     */
    public int getCheckCount(){
        int count = 0;
        for (int i = 0; i < linearLayoutContainer.getChildCount(); i++) {
            View childView = linearLayoutContainer.getChildAt(i);
            GridViewCompat gridViewCompat = (GridViewCompat) childView.findViewById(R.id.gv_gridview);
            if (gridViewCompat != null) {
                int gvCount = gridViewCompat.getCheckedItemCount();
                count += gvCount;
            }
        }
        return count;
    }

    /**
     * Sets the confirmed switch state directly (the one restoreCache applies) and shows it on the
     * switch if that row exists.
     */
    public void setSwitchJustshenzhen(boolean justshenzhen){
        shenzhenSwitchChecked = justshenzhen;
        if(switchButton != null){
            switchButton.setChecked(shenzhenSwitchChecked);
        }
    }

    /**
     * Confirm snapshots the state before notifying, so the cache is updated even if a price check
     * then stops the notification. Clear empties the cache, the UI and selectedMap, then notifies,
     * so listeners receive an empty selection and a count of 0. By then the emptied inputs have
     * zeroed, through their watchers, the price fields they feed.
     */
    @OnClick({R.id.bt_confirm, R.id.btn_clear})
    void submitOnclick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_confirm) {
            saveSelectCache();
            notifyFilterDone();
        } else if (viewId == R.id.btn_clear) {
            //手动清空恢复初始状态
            resetPriceCache();
            clearSelections();
            notifyFilterDone();
        }
    }

    /**
     * Inflates one filter row and sets its title to the group desc. restoreSelections and
     * applyValue find rows by comparing this text, so group descs need to be distinct for their
     * rows to be told apart.
     */
    @NonNull
    private View createTitleView(String filterName) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View layoutMoreGrid = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid, null);
        layoutMoreGrid.setLayoutParams(params);
        TextView tvTitle = (TextView) layoutMoreGrid.findViewById(R.id.tv_title);
        tvTitle.setText(filterName);
        return layoutMoreGrid;
    }

    /**
     * The given map is stored as selectedMap itself, not copied, so recorded selections and
     * clearSelections act on the caller's map until restoreCache swaps in a copy. min and max seed
     * minPrice and maxPrice, which setupPriceInputs writes into the inputs outside new-house mode.
     */
    public FilterMoreView(Context context, Map<FilterMoreEnum, List<FilterBean>> SelectedMap, double min, double max) {
        super(context, null);
        this.selectedMap = SelectedMap;
        this.minPrice = min;
        this.maxPrice = max;
        init(context);
    }

    /**
     * Run it after the setters. When enabled, the switch row is added first and takes index 0,
     * which shifts the price rows that clearFilter, syncPriceRange and restoreCache address by
     * position. Group rows follow initialFilters' HashMap iteration order, and empty groups get no
     * row. Each value already in selectedMap is then re-checked through selectValue, which also
     * stores it as the cached state.
     */
    public FilterMoreView buildView() {
        if (showShenzhenSwitch) {
            linearLayoutContainer.addView(createShenzhenSwitchView());
        }
        linearLayoutContainer.setOrientation(VERTICAL);

        // 根据 initialFilters 的数据动态初始化筛选 UI 组件
        if (initialFilters != null && initialFilters.size() != 0) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : initialFilters.entrySet()) {
                View gridView = createFilterView(entry.getKey(), entry.getValue());
                if (gridView != null) {
                    linearLayoutContainer.addView(gridView);
                }
            }
        }

        if (selectedMap != null && !selectedMap.isEmpty()) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {
                List<FilterBean> list = entry.getValue();
                if (list != null && !list.isEmpty()) {
                    for (FilterBean bean : list) {
                        if (bean != null) {
                            selectValue(entry.getKey(), bean.getValue(), true);
                        }
                    }
                }
            }
        }

        return this;
    }

    /**
     * Shared by all constructors. It inflates the panel layout into this view and binds btn_clear,
     * the container and the click handler, so those exist before buildView.
     */
    private void init(Context context) {
        this.context = context;

        setBackgroundColor(android.graphics.Color.WHITE);

        inflate(context, R.layout.newhouse_filter_more, this);

        ButterKnife.bind(this);

    }

    /***
     * -------------  筛选效果 ------------------
     */
    /**
     * 还原筛选
     *
     * @param selectedMap
     */
    private void restoreSelections(Map<FilterMoreEnum, List<FilterBean>> selectedMap) {

        // For each group, finds the row whose title equals the group desc and checks the cells at
        // the indices stored on its beans. These are the indices recordChecked wrote when the
        // beans were selected. Null keys and empty lists are skipped.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {
            FilterMoreEnum priceFinalData = entry.getKey();
            if (priceFinalData == null) continue;

            String selectName = priceFinalData.getDesc();

            for (int i = 0; i < linearLayoutContainer.getChildCount(); i++) {

                //每一条筛选信息布局
                View childLinearLayout = linearLayoutContainer.getChildAt(i);

                //每一条布局中的操作
                TextView textView = (TextView) childLinearLayout.findViewById(R.id.tv_title);
                GridViewCompat gridViewCompat = (GridViewCompat) childLinearLayout.findViewById(R.id.gv_gridview);

                String titleName = textView.getText().toString();

                if (selectName.equals(titleName)) {

                    List<FilterBean> valuesBeanList = entry.getValue();
                    if (valuesBeanList == null || valuesBeanList.isEmpty()) continue;

                    for (int k = 0; k < valuesBeanList.size(); k++) {

                        int finalIndex = valuesBeanList.get(k).getIndex();
                        gridViewCompat.setItemChecked(finalIndex, true);

                        Logger.d(" titleName 选中的: " + titleName + "  index = " + finalIndex);
                    }
                }
            }
        }
    }

    /**
     * 清除价格区间输入内容
     * @param index
     */
    private void clearPriceInputs(int index){
        // Empties the min and max inputs of the row at index, provided the row exists and has a
        // child at position 2. Setting the text fires the watchers, which zero the prices that row
        // feeds.
        LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (linearLayout == null) return;
        LinearLayout gridPrice = (LinearLayout) linearLayout.getChildAt(2);
        if (gridPrice != null) {
            EditText edtMin = (EditText) linearLayout.findViewById(R.id.edt_min);
            EditText edtMax = (EditText) linearLayout.findViewById(R.id.edt_max);
            if (edtMin != null && edtMax != null) {
                edtMax.setText("");
                edtMin.setText("");
            }
        }
    }

    // 设置 initialFilters
    public FilterMoreView setInitialFilters(HashMap<FilterMoreEnum, List<FilterBean>> initialFilters) {
        // Read by buildView to create the rows, so it has to be set before buildView.
        this.initialFilters = initialFilters;
        return this;
    }

    /**
     * The only constructor that sets position and type. position is passed back unchanged to
     * onFilterMoreDone and onNewhouseFilterPriceDone.
     */
    public FilterMoreView(Context context, int position, String type) {
        super(context, null);
        this.position = position;
        this.type = type;
        init(context);
    }

    /**
     * Returns null for a null or empty item list, so buildView adds nothing for it. Price inputs
     * are shown only when setPriceInputEnabled(true) was called and the group is one of the five
     * price groups; otherwise the price layout is hidden.
     */
    @Nullable
    private View createFilterView(final FilterMoreEnum fme, @Nullable final List<FilterBean> items) {
        // 如果数据无效，返回 null
        if (items == null || items.size() == 0) {
            return null; // 数据为空时不添加任何视图
        }

        // 创建布局视图
        View filterLayout = createTitleView(fme.getDesc());

        // 初始化价格输入框（如果适用）
        LinearLayout priceLayout = (LinearLayout) filterLayout.findViewById(R.id.layout_custom_price);
        EditText edtMin = (EditText) filterLayout.findViewById(R.id.edt_min);
        EditText edtMax = (EditText) filterLayout.findViewById(R.id.edt_max);
        TextView priceUnit = (TextView) filterLayout.findViewById(R.id.tv_customer_price);

        // 根据筛选类型绑定数据
        if (priceInputEnabled && shouldSetupPriceInputs(fme)) {
            setupPriceInputs(fme, filterLayout, priceLayout, edtMin, edtMax, priceUnit);
        } else {
            priceLayout.setVisibility(View.GONE); // 不需要价格筛选时隐藏布局
        }

        // 绑定网格数据
        bindGrid(fme, items, filterLayout);

        return filterLayout;
    }

    /**
     * 判断是否需要设置价格输入框
     */
    private boolean shouldSetupPriceInputs(FilterMoreEnum fme) {
        // The five groups that can take a typed range; setupPriceInputs gives each of them a unit.
        return FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme ||
                FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme ||
                FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme ||
                FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme ||
                FilterMoreEnum.FILTER_HOUSE_RENT_PRICE == fme;
    }

    /**
     * Shows and sizes the price layout, sets the unit and input length limit per group, seeds the
     * inputs outside new-house mode, then attaches the watchers. A length filter caps characters,
     * not value: with a limit of 3, "999" is accepted and a fourth character is rejected. The
     * house total price and rent price groups get no length filter here.
     */
    private void setupPriceInputs(FilterMoreEnum fme, View filterLayout, LinearLayout priceLayout, EditText edtMin, EditText edtMax, TextView priceUnit) {
        priceLayout.setVisibility(View.VISIBLE);
        setSplitView(filterLayout);
        if (!TextUtils.isEmpty(preEditText)) {
            edtMin.setHint(preEditText);
        }

        // 根据不同筛选类型设置输入框内容
        if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme) {
            priceUnit.setText("万");
        } else if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme) {
            priceUnit.setText("万");
            if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                Logger.d("新房单价筛选最大长度3");
                setLengthFilter(edtMin, edtMax, 3);
            } else {
                Logger.d("其他单价筛选最大长度6");
                setLengthFilter(edtMin, edtMax, 6);
            }
        } else if (FilterMoreEnum.FILTER_HOUSE_RENT_PRICE == fme) {
            priceUnit.setText("元");
        } else if (FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
            setLengthFilter(edtMin, edtMax, 4);
            priceUnit.setText("元");
        } else if (FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
            setLengthFilter(edtMin, edtMax, 6);
            priceUnit.setText("万");
        }

        // 设置初始化最小值/最大值
        if (!NEWHOUSE_PRICE_PARAM_TYPE.equals(type) && minPrice > 0) {
            setPriceText(edtMin, minPrice);
        }
        if (!NEWHOUSE_PRICE_PARAM_TYPE.equals(type) && maxPrice > 0) {
            setPriceText(edtMax, maxPrice);
        }

        // 添加监听器
        edtMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In new-house mode, unit groups write minPrice and total groups write
                // totalMinPrice, and a typed value clears the related grid choices through
                // clearFilter. A typed range and a grid choice are therefore not kept together. In
                // the general mode, every price group writes minPrice. Empty text or a lone "."
                // counts as 0, and a parse failure zeroes both min fields.
                Logger.d("afterTextChanged:  edt_min s = [" + s + "]");
                try {
                    if (s != null && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString()) && !".".equals(s.toString())) {
                        if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                            if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
                                minPrice = Double.parseDouble(s.toString());
                            } else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
                                totalMinPrice = Double.parseDouble(s.toString());
                            }
                            clearFilter(fme);
                        } else {
                            minPrice = Double.parseDouble(s.toString());
                        }
                    } else {
                        if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                            if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
                                minPrice = 0.0;
                            } else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
                                totalMinPrice = 0.0;
                            }
                        } else {
                            minPrice = 0.0;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    minPrice = 0.0;
                    totalMinPrice = 0.0;
                }
            }
        });

        edtMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the min watcher for the max input. In new-house mode, unit groups write
                // maxPrice and total groups write totalMaxPrice, and typing clears the related
                // grid choices.
                Logger.d("afterTextChanged:  edt_max s = [" + s + "]");
                try {
                    if (s != null && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString()) && !".".equals(s.toString())) {
                        if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                            if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
                                maxPrice = Double.parseDouble(s.toString());
                            } else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
                                totalMaxPrice = Double.parseDouble(s.toString());
                            }
                            clearFilter(fme);
                        } else {
                            maxPrice = Double.parseDouble(s.toString());
                        }
                    } else {
                        if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                            if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
                                maxPrice = 0.0;
                            } else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
                                totalMaxPrice = 0.0;
                            }
                        } else {
                            maxPrice = 0.0;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    minPrice = 0.0;
                    totalMinPrice = 0.0;
                }
            }
        });
    }

    /**
     * Clears the grid choices tied to a typed price. A house unit price clears the unit and total
     * rows and drops the total selection; an office unit price clears only the unit row; house
     * total and office month rent clear only the total row. The typed group's own entry is removed
     * whenever fme is non-null. Example with the switch shown: typing a house unit price clears
     * rows 1 and 2.
     */
    private void clearFilter(FilterMoreEnum fme){
        if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
            // As in syncPriceRange, the Shenzhen switch row, when shown, shifts the indices by one.
            clearChoices(showShenzhenSwitch ? 1 : 0);

        }
        if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
            clearChoices(showShenzhenSwitch ? 2 : 1);
            if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme) {
                selectedMap.remove(FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE);
            }
        }
        if(fme != null){
            selectedMap.remove(fme);
        }
    }

    /**
     * Checks or unchecks grid cells by value. It finds each row whose title equals fme's desc and,
     * for every comma-separated part, marks the cells with that value, so "1,3" marks the values
     * "1" and "3". Null or empty values do nothing.
     */
    private void applyValue(FilterMoreEnum fme, @Nullable String values, boolean isSelected) {
        // 如果数据无效，直接返回
        if (TextUtils.isEmpty(values) || linearLayoutContainer == null) {
            return;
        }

        // 获取所有子视图（筛选项容器）
        int childCount = linearLayoutContainer.getChildCount();

        // 遍历每个子视图，查找并更新对应的 GridViewCompat
        for (int i = 0; i < childCount; i++) {
            View childView = linearLayoutContainer.getChildAt(i);
            GridViewCompat gridViewCompat = childView.findViewById(R.id.gv_gridview);
            TextView titleView = childView.findViewById(R.id.tv_title);

            // Only the grid whose title matches fme is searched.
            if (gridViewCompat != null && titleView != null && fme.getDesc().equals(titleView.getText().toString())) {
                FilterMoreGridAdapter adapter = (FilterMoreGridAdapter) gridViewCompat.getAdapter();

                // 如果包含逗号分隔的多个值
                if (values.contains(",")) {
                    if (!TextUtils.isEmpty(values)) {
                        String[] valueArr = values.split(",");
                        if (valueArr != null && valueArr.length != 0) {
                            for (int j = 0; j < valueArr.length; j++) {
                                checkItemByValue(fme, valueArr[j], gridViewCompat, adapter, isSelected);
                            }
                        }
                    }
                } else {
                    // 如果是单值，直接检查并设置
                    checkItemByValue(fme, values, gridViewCompat, adapter, isSelected);
                }
            }
        }
    }

    @Deprecated
    private boolean hasActiveFilter(boolean includePriceChecks){
        if (selectedMap != null && !selectedMap.isEmpty()) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {
                List<FilterBean> filterBeanList = entry.getValue();
                if(filterBeanList != null && !filterBeanList.isEmpty()) {
                    for(FilterBean filterBean : filterBeanList) {
                        if(filterBean != null) {
                            multiChoice = true;
                            break;
                        }
                        multiChoice = false;
                    }
                }
                if(multiChoice){
                    break;
                }
                multiChoice = false;
            }
        }
        if (!multiChoice) {
            if(!includePriceChecks){
                return false;
            }
            if(!(maxPrice > 0) && !(totalMaxPrice > 0)){
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the choice mode (the listed groups allow several cells, any other group one), attaches
     * an adapter over items and sets a click handler that records the choice in selectedMap.
     */
    private void bindGrid(final FilterMoreEnum fme, List<FilterBean> items, View filterLayout) {
        // 获取 GridView
        GridViewCompat gridViewCompat = (GridViewCompat) filterLayout.findViewById(R.id.gv_gridview);

        // 判断是否支持多选
        if (FilterMoreEnum.FILTER_HOUSE_TYPE == fme ||
                FilterMoreEnum.FILTER_OFFICE_TYPE == fme ||
                FilterMoreEnum.FILTER_MORE_FEATURES == fme ||
                FilterMoreEnum.FILTER_HOUSE_SALE_STATUS == fme ||
                FilterMoreEnum.FILTER_MORE_DECORATION == fme ||
                FilterMoreEnum.FILTER_MORE_AGE == fme ||
                FilterMoreEnum.FILTER_MORE_AREA == fme ||
                FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY == fme ||
                FilterMoreEnum.FILTER_NEWHOUSE_DECORATION == fme ||
                FilterMoreEnum.FILTER_HOUSE_POINT == fme ||
                FilterMoreEnum.FILTER_MORE_HEATING == fme ||
                FilterMoreEnum.FILTER_MORE_ORIENTATION == fme ||
                FilterMoreEnum.FILTER_MORE_LOUCENG == fme ||
                FilterMoreEnum.FILTER_MORE_RENT_TYPE == fme ||
                FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE == fme ||
                FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme ||
                FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme ||
                FilterMoreEnum.FILTER_HOUSE_RENT_PRICE == fme ||
                FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme ||
                FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme ||
                FilterMoreEnum.FILTER_ROOM_ORIENTATION == fme ||
                FilterMoreEnum.FILTER_TOTAL_AREA == fme ||
                FilterMoreEnum.FILTER_TOTAL_DIRECTION == fme ||
                FilterMoreEnum.FILTER_MORE_ELEVATOR == fme ||
                FilterMoreEnum.FILTER_SCHOOL_FEATURE == fme ||
                FilterMoreEnum.FILTER_SCHOOL_PROPERTY == fme) {
            gridViewCompat.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            gridViewCompat.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        // 设置 Adapter
        FilterMoreGridAdapter filterMoreGridAdapter = new FilterMoreGridAdapter(context, items);
        gridViewCompat.setAdapter(filterMoreGridAdapter);

        // 设置点击事件
        gridViewCompat.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position parameter is the clicked cell, not the panel's position field.
                GridViewCompat listView = (GridViewCompat) parent;

                // 处理单选模式
                if (listView.getChoiceMode() == GridViewCompat.CHOICE_MODE_SINGLE) {
                    // Single choice toggles: clicking the saved cell again clears it.
                    onGridItemChecked(fme, position, listView);
                } else if (listView.getChoiceMode() == GridViewCompat.CHOICE_MODE_MULTIPLE) {
                    // 处理多选模式
                    recordChecked(fme, listView, listView.getCheckedItemPositions());
                }

                // 如果是新房价格筛选，清空对应的价格输入
                if (NEWHOUSE_PRICE_PARAM_TYPE.equals(type)) {
                    // In new-house mode, a grid choice empties the matching price inputs, whose
                    // watchers zero that price range, so grid choices and typed prices stay
                    // exclusive.
                    syncPriceRange(fme);
                }

                // 刷新视图
                listView.invalidateViews();
            }
        });
    }

    /**
     * Must be set before buildView, since it decides whether the switch row is built and whether
     * price rows are addressed from index 0 or 1.
     */
    public FilterMoreView setShowShenzhenSwitch(boolean showShenzhenSwitch){
        this.showShenzhenSwitch = showShenzhenSwitch;
        return this;
    }


    /**
     * Hides the soft keyboard when the menu closes; selections stay as they are until the next
     * open.
     */
    @Override
    public void dropMenuContainerClose() {
        InputMethodUtils.hideSoftInput(context);
    }

    // 视图切换时的回调
    @Override
    public void dropMenuSwithTab() {
        // Switching tabs discards unconfirmed edits by clearing the rows and restoring the
        // confirmed cache. Unlike open, the price fields are not zeroed first; only the inputs'
        // watchers reset them.
        Logger.d("dropMenuContainerOpen:  视图切换");
        //清空选项
        clearSelections();
        //恢复缓存记录
        restoreCache();
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * Zeroes the four live prices, then clears the rows and restores the confirmed cache, so the
     * menu reopens showing the last confirmed state. The restored inputs set the prices again
     * through their watchers.
     */
    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开");
        minPrice = 0;
        maxPrice = 0;
        totalMaxPrice = 0;
        totalMinPrice = 0;
        //清空选项
        clearSelections();
        //恢复缓存记录
        restoreCache();
    }

    /**
     * 点击选择  标题x对应的选择项
     *
     * @param fme
     * @param values  filterBeen 对应的 bean value 值
     * @param isCheck
     */

    public void selectValue(FilterMoreEnum fme, String values, boolean isCheck) {
        // Public entry for checking values. Each matching cell also rewrites the cache through
        // checkItemByValue, so the selection counts as confirmed without any listener being
        // called.
        applyValue(fme, values, isCheck);
    }

    // Filter 布局里面的最小和最大价格 单价
    private void setPriceRangeText(double min,double max,int index){
        // Writes min and max into the price inputs of the row at index, searching only inside
        // child 2. Nothing happens if the row, that child or either input is missing.
        LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (linearLayout == null) return;
        LinearLayout gridPrice = (LinearLayout) linearLayout.getChildAt(2);
        if (gridPrice != null) {
            EditText edtMin = (EditText) gridPrice.findViewById(R.id.edt_min);
            EditText edtMax = (EditText) gridPrice.findViewById(R.id.edt_max);
            if (edtMin != null && edtMax != null) {
                setPriceText(edtMin, min);
                setPriceText(edtMax, max);
            }
        }
    }


    /**
     * 设置 EditText 的输入长度過濾器
     * @param edtMin
     * @param edtMax
     * @param maxLength
     */
    private void setLengthFilter(EditText edtMin, EditText edtMax,int maxLength){
        // Both inputs share one filter array, and setFilters replaces any filters the layout
        // defined.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        edtMin.setFilters(filters);
        edtMax.setFilters(filters);
    }
    /**
     * 设置 EditText 的文本
     * @param editText
     * @param price
     */
    private void setPriceText(EditText editText, double price) {
        // "#.####" keeps up to four decimals and drops trailing zeros: 12.5 gives "12.5", 3.0
        // gives "3" and 1.234567 gives "1.2346". FormatUtil.formatOrDefault gets "" as its
        // fallback text.
        DecimalFormat decimalFormat = new DecimalFormat("#.####");
        editText.setText(FormatUtil.formatOrDefault(price, "", decimalFormat));
    }

    /**
     * 设置 gridview中 依据bean的value设置其选中状态
     * @param fme
     * @param value
     * @param gridViewCompat
     * @param gridAdapter
     * @param isCheck
     */
    private void checkItemByValue(FilterMoreEnum fme,String value,GridViewCompat gridViewCompat,FilterMoreGridAdapter gridAdapter,boolean isCheck){
        // Scans every adapter item. Each item whose value equals value is set to isCheck, then the
        // whole group is re-recorded and the cache overwritten, so duplicated values affect every
        // matching cell. A value that matches nothing leaves all state unchanged.
        for (int k = 0; k < gridAdapter.getCount(); k++) {
            if (value.equals(gridAdapter.getItem(k).getValue())) {
                gridViewCompat.setItemChecked(k, isCheck);
                recordChecked(fme, gridViewCompat, gridViewCompat.getCheckedItemPositions());

                gridViewCompat.invalidateViews();
                //更新缓存
                saveSelectCache();
            }
        }
    }

    /**
     * 记录选中内容
     *
     * @param fme
     * @param gridViewCompat
     * @param checkedItemPositions
     */
    private void recordChecked(FilterMoreEnum fme, GridViewCompat gridViewCompat, SparseBooleanArray checkedItemPositions) {
        // 检查参数是否有效
        if (checkedItemPositions == null || checkedItemPositions.size() == 0) {
            // A null or empty position array leaves the group's entry in selectedMap as it was.
            return; // 如果没有选中的项目，直接返回
        }

        List<FilterBean> selectedItems = new ArrayList<>(); // 存储选中的 FilterBean

        // Rebuilds the group's list from the positions whose state is true; {0: true, 2: false, 3:
        // true} keeps the beans at 0 and 3. Each bean gets its position stored, which
        // restoreSelections later uses to re-check it. These are the adapter's own bean objects,
        // so the index is written on shared instances.
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            int position = checkedItemPositions.keyAt(i); // 获取选中的位置索引
            if (checkedItemPositions.get(position)) { // 确保该项目被选中
                FilterBean bean = (FilterBean) gridViewCompat.getAdapter().getItem(position); // 获取对应的 FilterBean
                if (bean != null) {
                    // 设置选中的位置索引
                    bean.setIndex(position);
                    selectedItems.add(bean); // 添加到选中的列表
                }
            }
        }

        // 将选中的结果列表存入 selectedMap
        selectedMap.put(fme, selectedItems);
    }

    /**
     * 单选模式下处理点击，再次点击同一项时取消选中
     * @param fme
     * @param position
     * @param gridViewCompat
     */
    private void onGridItemChecked(FilterMoreEnum fme,int position,GridViewCompat gridViewCompat) {
        // 获取当前选中的项位置
        SparseBooleanArray checkedItemPositions = gridViewCompat.getCheckedItemPositions();
        if (checkedItemPositions != null) {
            // Reads the first key, relying on the grid having recorded the clicked cell in this
            // array before the listener runs.
            int checkedPos = checkedItemPositions.keyAt(0); // 获取第一个选中的位置

            // 检查当前点击的位置是否已是本组保存的选中项; other groups and cleared selections do not count
            List<FilterBean> previous = selectedMap.get(fme);
            // Example: the first click on cell 2 records it; a second click finds that bean in the
            // saved list, clears the grid and removes the group's entry.
            if (previous != null && previous.contains(gridViewCompat.getItemAtPosition(position))) {
                lastCheckedPosition = -1; // 重置上次选中的位置
                checkedItemPositions.clear(); // 清除所有选中的项

                // 从 selectedMap 中移除对应的条目
                selectedMap.remove(fme);
            } else {
                lastCheckedPosition = checkedPos; // 更新上次选中的位置
                // 记录选中的项
                recordChecked(fme, gridViewCompat, checkedItemPositions); // 仅在选择新项时记录选中项
            }
        }
    }

    /**
     * 复制原始 Map 的内容到新的 Map
     * @param originalMap
     * @return
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copyMap(Map<FilterMoreEnum, List<FilterBean>> originalMap) {
        // Creates a new list per group, so adding or removing items in one map does not touch the
        // other. The FilterBean objects and their stored indices stay shared.
        HashMap<FilterMoreEnum, List<FilterBean>> copyMap = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : originalMap.entrySet()) {
            // 创建新的列表副本
            List<FilterBean> newList = new ArrayList<>(entry.getValue());
            // 将新的列表放入新的 Map 中
            copyMap.put(entry.getKey(), newList);
        }
        return copyMap;
    }

    // 清空 map
    private void clearMap(Map<FilterMoreEnum, List<FilterBean>> map) {
        if (map != null) {
            map.clear();
        }
    }

    /**
     * 清空对应价格区间的输入框
     * @param fme
     */
    private void syncPriceRange(FilterMoreEnum fme) {
        // Maps a grid click to the input row to empty: unit groups use row 0 and total groups row
        // 1, each one higher when the switch row is shown. Other groups leave the inputs alone.
        int index;
        if (FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE == fme) {
            index = showShenzhenSwitch ? 1 : 0;
            clearPriceInputs(index);
        } else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == fme || FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE == fme) {
            index = showShenzhenSwitch ? 2 : 1;
            clearPriceInputs(index);
        }
    }

    /**
     * 最低价高于最高价时提示并返回 true
     * @param min
     * @param max
     * @return
     */
    private boolean isPriceRangeInvalid(double min, double max) {
        // A range is invalid when min exceeds max unless both are 0, and a toast is shown.
        // Examples: 300 and 200 are invalid, 0 and 0 are valid, and 300 and 0 are invalid, so a
        // min without a max is rejected.
        if (!(min == 0 && max == 0) && min > max) {
            NToast.showToast(context, "最高价不能低于最低价");
            return true;
        }
        return false;
    }

    /**
     * 清除checked状态
     * @param index
     */
    private void clearChoices(int index){
        // Clears the check marks on the grid at child 1 of the row at index; a missing row is
        // ignored.
        LinearLayout linearLayout = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (linearLayout != null) {
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                //重置选中的单选条
                GridViewCompat gridViewCompat = (GridViewCompat) linearLayout.getChildAt(1);
                if (gridViewCompat != null) {
                    gridViewCompat.clearChoices();
                    gridViewCompat.invalidateViews();
                }
            }
        }
    }

    /**
     * Listener for both the general and the new-house price reports; when it is null,
     * notifyFilterDone skips those branches.
     */
    public FilterMoreView setOnFilterDoneListener(OnFilterDoneListenerImpl filterDoneListener) {
        this.filterDoneListener = filterDoneListener;
        return this;
    }

    /**
     * Independent of the other listener; when both are set, this one is called after it.
     */
    public FilterMoreView setOnMapFilterDoneListener(OnMapFilterDoneListener mapFilterDoneListener) {
        this.mapFilterDoneListener = mapFilterDoneListener;
        return this;
    }

    /**
     * Hint shown in the min price input; an empty text keeps the layout's hint.
     */
    public FilterMoreView setPreEditText(String preEditText) {
        this.preEditText = preEditText;
        return this;
    }

    /**
     * Read in createFilterView, so it has to be set before buildView for price inputs to show.
     */
    public FilterMoreView setPriceInputEnabled(boolean priceInputEnabled) {
        this.priceInputEnabled = priceInputEnabled;
        return this;
    }

    /**
     * Used only for the switch row title, so set it before buildView.
     */
    public FilterMoreView setTitle(String title){
        this.title = title;
        return this;
    }

    /**
     * btn_clear is bound in init, so this works right after construction, before or after
     * buildView.
     */
    public FilterMoreView setClearButtonVisible(boolean isVisible) {
        btn_clear.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Replaces the default event name used by every analytics report from this panel.
     */
    public FilterMoreView setAnalyticsEventName(String analyticsEventName){
        this.analyticsEventName = analyticsEventName;
        return this;

    }
}
