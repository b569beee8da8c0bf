/*
 * A deprecated LinearLayout filter panel that stacks one titled option grid per group in
 * sourceHashMap, with optional min/max price inputs for the price groups and an optional switch
 * row placed first. Taps and typed prices update the working selection (selectedMap and the price
 * fields). Confirm copies that state into the cache fields, and clear empties both. Opening the
 * drop menu or switching its tab wipes the view and rebuilds it from the cache, so edits that were
 * not confirmed are dropped. shutDown checks that min does not exceed max and then reports to the
 * filter-done and map listeners. The setters that shape rows must be called before build(), which
 * reads them once to create the rows.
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
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.map.presenter.impl.OnMapFilterDoneListener;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFNearHouseListActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.androidclient.widgets.GridViewCompat;
import com.valtavan.androidclient.widgets.filter.adapter.FilterMoreGridAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.suke.widget.SwitchButton;
import com.yongchun.library.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum.*;

/**
 * The drop menu drives this view through the three DromMenuStatusListener methods near the end.
 * Both open and tab switch rebuild the on-screen state from the confirmed cache.
 */
@Deprecated
public class FilterMoreView<DATA> extends LinearLayout implements DromMenuStatusListener {
    private static final String TAG = "FilterMoreView";

    /**
     * These type tags are class simple names. Only PARAM_TYPE_NEWHOUSE_PRICE is ever compared
     * against filterType in this class.
     */
    public static final String FILTER_TYPE_SEC_HOUSE = QFHouseRecyclerViewListActivity.class.getSimpleName();
    public static final String PARAM_TYPE_SEOND_HOUSE = QFNearHouseListActivity.class.getSimpleName();
    /**
     * When filterType equals this value, typed prices go to separate unit and sale fields, and
     * typing clears the matching grid choices. A grid tap clears the matching inputs, and shutDown
     * reports through onNewhouseFilterPriceDone.
     */
    public static final String PARAM_TYPE_NEWHOUSE_PRICE = "PARAM_TYPE_NEWHOUSE_PRICE";

    private Context context;

    /**
     * Bound by ButterKnife in init. The container holds one child row per group, plus the switch
     * row at index 0 when it is shown.
     */
    @BindView(R.id.ll_filtermore_container)
    LinearLayout linearLayoutContainer;
    @BindView(R.id.btn_clear)
    Button btn_clear;
    /**
     * Set only by gengerateView, so it stays null when the switch row is not shown.
     */
    private SwitchButton switchView;

    /**
     * Working selection, keyed by group. Each list holds the checked beans with their index set to
     * the grid position. useSelectCache replaces this field with a copy, so a map handed to the
     * constructor stops being the live one after the first open.
     */
    private Map<FilterMoreEnum, List<FilterBean>> selectedMap = new HashMap<>();
    /**
     * Confirmed selection. It is written only by saveSelectCache and emptied only by clearCache.
     */
    private Map<FilterMoreEnum, List<FilterBean>> selectedMapCache = new HashMap<>();
    private OnFilterDoneListenerImpl mOnFilterDoneListener;

    private OnMapFilterDoneListener onMapFilterDoneListener;
    /**
     * Written by saveModeSingleData; -1 means the last single-choice tap deselected its row.
     */
    private int lastCheckPosition = -1;
    //自定义价格栏是否显示
    private boolean customPriceVisibile = false;
    //起始价格
    private double minPrice, maxPrice;
    /**
     * Confirmed copies of the live prices, written by saveSelectCache and written back into the
     * inputs by useSelectCache.
     */
    private double minPriceCache, maxPriceCahce;
    /**
     * Written only in new-house mode, by the total-price and month-rent groups.
     */
    private double minSalePrice, maxSalePrice;
    //出售起始价格
    private double minSalePriceCache, maxSalePriceCache;
    /**
     * Passed back unchanged in both filter-done callbacks. It stays -1 unless the tab constructor
     * sets it.
     */
    private int posTitle = -1;
    /**
     * When true, build adds the switch row before every group row, which shifts each group row
     * index used by the price helpers up by one.
     */
    private boolean justSenzhenVisible = false;
    private String onlyLookCicyTitle;
    /**
     * Live switch value, set by the switch listener. The Cache field below holds the confirmed
     * value returned by isSwitchJustshenzhen.
     */
    private boolean switchJustshenzhen = false;
    private boolean switchJustshenzhenCache = false;
    /**
     * Groups to render. Being a HashMap, its iteration order decides the row order in build.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> sourceHashMap;
    /**
     * Event name passed to AnalyticsUtil.logFilters by shutDown and eventTypeCommit.
     */
    private String eventType = "事件统计";

    private String filterType;


    /**
     * Inflation constructor. filterType stays null here, so the new-house branches never run.
     */
    public FilterMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * posTitle is echoed in callbacks, and type selects the new-house price behaviour when it
     * equals PARAM_TYPE_NEWHOUSE_PRICE.
     */
    public FilterMoreView(Context context, int posTitle, String type) {
        super(context, null);
        this.posTitle = posTitle;
        this.filterType = type;
        init(context);
    }


    /**
     * The caller's map becomes the working selection; build later checks its values in the grids.
     * The prices prefill the custom inputs outside new-house mode.
     */
    public FilterMoreView(Context context, Map<FilterMoreEnum, List<FilterBean>> selectedMap, double minPrice, double maxPrice) {
        super(context, null);
        this.selectedMap = selectedMap;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        init(context);
    }

    /**
     * Set by hasSelected, logged and reset to false by shutDown after a filter-done callback.
     */
    private boolean hasMultipleSelected;


    /**
     * Returns true when any group holds a non-null bean, or when justShowPrice is set and either
     * maximum price is above 0. Because the flag is a field, once it becomes true it stays true,
     * even for an empty map, until shutDown resets it. Example: no beans, justShowPrice true,
     * maxPrice 5: result is false, so the method returns true.
     */
    @Deprecated
    private boolean hasSelected(boolean justShowPrice) {
        if (selectedMap != null && !selectedMap.isEmpty()) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {
                List<FilterBean> beans = entry.getValue();
                if (beans != null && !beans.isEmpty()) {
                    for (FilterBean bean : beans) {
                        if (bean != null) {
                            hasMultipleSelected = true;
                            break;
                        } else {
                            hasMultipleSelected = false;
                        }
                    }
                }
                if (hasMultipleSelected)
                    break;
            }
        }
        // result is true only when nothing counts as selected; the method returns its negation.
        boolean result = !hasMultipleSelected && (!justShowPrice || !(maxPrice > 0) && !(maxSalePrice > 0));
        return !result;
    }

    /**
     * Every constructor stores its arguments first and calls this last. The bound fields exist
     * only after ButterKnife.bind.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        LinearLayout.inflate(context, R.layout.newhouse_filter_more, this);
        ButterKnife.bind(this);
    }

    /**
     * Stores the reference only; build reads it.
     */
    public FilterMoreView setGidMap(HashMap<FilterMoreEnum, List<FilterBean>> map) {
        this.sourceHashMap = map;
        return this;
    }

    public FilterMoreView setOnMapFilterDoneListener(OnMapFilterDoneListener onMapFilterDoneListener) {
        this.onMapFilterDoneListener = onMapFilterDoneListener;
        return this;
    }

    public FilterMoreView setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    /**
     * In new-house mode the listener gets the price callback; otherwise it gets the generic
     * more-filter callback.
     */
    public FilterMoreView setOnFilterDoneListener(OnFilterDoneListenerImpl listener) {
        this.mOnFilterDoneListener = listener;
        return this;
    }

    /**
     * Read by createView during build and again by useSelectCache each time the menu opens.
     */
    public FilterMoreView setCustomPriceVisibility(boolean visibility) {
        this.customPriceVisibile = visibility;
        return this;
    }

    /**
     * Unlike the other setters, this acts on the bound button at once.
     */
    public FilterMoreView setClearTextVisibility(boolean btnClearVisibility) {
        btn_clear.setVisibility(btnClearVisibility ? VISIBLE : GONE);
        return this;
    }

    /**
     * Must be set before build, which decides whether to add the switch row.
     */
    public FilterMoreView setJustSenzhenVisible(boolean justSenzhenVisible) {
        this.justSenzhenVisible = justSenzhenVisible;
        return this;
    }

    /**
     * Used by gengerateView only when non-empty; otherwise the layout's own title stays.
     */
    public FilterMoreView setJustSenzhenTextTitle(String title) {
        this.onlyLookCicyTitle = title;
        return this;
    }

    /**
     * Clears the grids, the inputs and the working map but not the cache, so the next open brings
     * the confirmed choices back.
     */
    public void setOnReset() {
        clearDataAndView();
    }

    /**
     * 创建视图
     *
     * @param language
     * @param grids
     * @return
     */
    private View createView(final FilterMoreEnum language, final List<FilterBean> grids) {
        // A null or empty group yields no row, and build skips null views.
        if (grids == null || grids.size() == 0) {
            return null;
        }

        // The title shown is language.getDesc(). updateView and recoverSeleteData find rows by
        // comparing against this text.
        View view = initChildView(language.getDesc());
        final LinearLayout layout_custom_price = (LinearLayout) view.findViewById(R.id.layout_custom_price);
        final EditText edt_min = (EditText) view.findViewById(R.id.edt_min);
        final EditText edt_max = (EditText) view.findViewById(R.id.edt_max);
        final TextView tv_customer_price = (TextView) view.findViewById(R.id.tv_customer_price);
        // The input row appears only for the five price groups, and only when custom prices are
        // enabled.
        if (customPriceVisibile && (FILTER_HOUSE_TOTAL_PRICE == language ||
                FILTER_OFFICE_RENT_UNIT_PRICE == language ||
                FILTER_OFFICE_MONTH_RENT_PRICE == language ||
                FILTER_HOUSE_UNIT_PRICE == language || FILTER_HOUSE_RENT_PRICE == language)) {
            customPriceView(language, view, layout_custom_price, edt_min, edt_max, tv_customer_price);
        } else {
            layout_custom_price.setVisibility(View.GONE);
        }

        setGridView(language, grids, view);
        return view;
    }

    /**
     * Shows the input row, picks the unit label and length limit per group, prefills saved bounds,
     * then attaches watchers. The watchers write into the view's shared price fields, not into
     * per-row state.
     */
    private void customPriceView(final FilterMoreEnum language, View view, LinearLayout layout_custom_price, final EditText edt_min, final EditText edt_max, TextView tv_customer_price) {
        layout_custom_price.setVisibility(View.VISIBLE);
        setSplitView(view);
        if (FILTER_HOUSE_TOTAL_PRICE == language) {
            tv_customer_price.setText("万");
        } else if (FILTER_HOUSE_UNIT_PRICE == language) {
            tv_customer_price.setText("万");
            // The new-house unit price allows 3 characters and other unit prices allow 6. The
            // decimal point counts, so a limit of 3 accepts "9.5" but not "12.5".
            if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                Logger.d("新房单价筛选最大长度3");
                setEditTextFilterLength(edt_min, edt_max, 3);
            } else {
                Logger.d("其他单价筛选最大长度6");
                setEditTextFilterLength(edt_min, edt_max, 6);
            }
        } else if (FILTER_HOUSE_RENT_PRICE == language) {
            tv_customer_price.setText("元");
        } else if (FILTER_OFFICE_RENT_UNIT_PRICE == language) {
            setEditTextFilterLength(edt_min, edt_max, 4);
            tv_customer_price.setText("元");
        } else if (FILTER_OFFICE_MONTH_RENT_PRICE == language) {
            setEditTextFilterLength(edt_min, edt_max, 6);
            tv_customer_price.setText("万");
        }

        //非新房价格筛选时回填已有价格
        if (!PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
            if (minPrice > 0) {
                editTextSetFormatText(edt_min, minPrice);
            }

        }
        if (!PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
            if (maxPrice > 0) {
                editTextSetFormatText(edt_max, maxPrice);
            }
        }

        // afterTextChanged also fires for setText, so the prefill, editTextUseCache and
        // editTextClear all update the price fields through this watcher.
        edt_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("afterTextChanged:  edt_min s = [" + s + "]");
                // An empty entry or a lone "." counts as no bound and goes to the else branch. A
                // value such as "1." parses as 1.0.
                if (s != null && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString()) && !".".equals(s.toString())) {
                    try {
                        // In new-house mode, unit groups write minPrice and total or month groups
                        // write minSalePrice. clearSelectedPrice then drops the preset ranges
                        // chosen in the grids, so the typed bound replaces them.
                        if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                            if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
                                minPrice = Double.parseDouble(s.toString());
                            } else if (FILTER_HOUSE_TOTAL_PRICE == language || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
                                minSalePrice = Double.parseDouble(s.toString());
                            }
                            clearSelectedPrice(language);
                        } else {
                            // Outside new-house mode every price group writes the same minPrice.
                            minPrice = Double.parseDouble(s.toString());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        minPrice = 0;
                        minSalePrice = 0;
                    }
                } else {
                    if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                        if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
                            minPrice = 0;
                        } else if (FILTER_HOUSE_TOTAL_PRICE == language || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
                            minSalePrice = 0;
                        }
                    } else {
                        minPrice = 0;
                    }
                }
            }
        });
        // Mirrors the lower-bound watcher for maxPrice and maxSalePrice.
        edt_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("afterTextChanged:  edt_max s = [" + s + "]");
                if (s != null && !TextUtils.isEmpty(s.toString()) && !"".equals(s.toString()) && !".".equals(s.toString())) {
                    try {
                        if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                            if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
                                maxPrice = Double.parseDouble(s.toString());
                            } else if (FILTER_HOUSE_TOTAL_PRICE == language || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
                                maxSalePrice = Double.parseDouble(s.toString());
                            }
                            clearSelectedPrice(language);
                        } else {
                            maxPrice = Double.parseDouble(s.toString());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        minPrice = 0;
                        minSalePrice = 0;
                    }
                } else {
                    if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                        if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
                            maxPrice = 0;
                        } else if (FILTER_HOUSE_TOTAL_PRICE == language || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
                            maxSalePrice = 0;
                        }
                    } else {
                        maxPrice = 0;
                    }
                }
            }
        });
    }

    /**
     * value may hold several values separated by commas; each one is checked on its own.
     */
    public void setItemCheckedByValue(FilterMoreEnum filterMoreEnum, String value, boolean check) {
        updateView(filterMoreEnum, value, check);
    }

    /**
     * 通过value值更新选中的位置
     *
     * @param filterMoreEnum
     * @param value
     */
    private void updateView(FilterMoreEnum filterMoreEnum, String value, boolean check) {
        // An empty value changes nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (linearLayoutContainer != null) {
            int childCount = linearLayoutContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = linearLayoutContainer.getChildAt(i);
                // The switch row has a title but no grid, so the null check skips it.
                GridViewCompat gridView = (GridViewCompat) v.findViewById(R.id.gv_gridview);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                if (gridView != null && tvTitle != null
                        && filterMoreEnum.getDesc().equals(tvTitle.getText().toString())) {
                    // The cast relies on setGridView having installed a FilterMoreGridAdapter on
                    // every group grid.
                    FilterMoreGridAdapter adapter = (FilterMoreGridAdapter) gridView.getAdapter();

                    // A comma-separated value checks each part on its own. Only the grid whose
                    // title matches filterMoreEnum is searched.
                    if (value.contains(",")) {
                        if (!TextUtils.isEmpty(value)) {
                            String[] valueStr = value.split(",");
                            if (valueStr != null && valueStr.length != 0) {
                                for (int j = 0; j < valueStr.length; j++) {
                                    adapterSetItemcheck(filterMoreEnum, valueStr[j], gridView, adapter, check);
                                }
                            }
                        }
                    } else {
                        adapterSetItemcheck(filterMoreEnum, value, gridView, adapter, check);
                    }

                }

            }
        }
    }

    /**
     * 适配器设置列表view选中
     *
     * @param filterMoreEnum
     * @param value
     * @param gridView
     * @param adapter
     * @param check
     */
    private void adapterSetItemcheck(FilterMoreEnum filterMoreEnum, String value, GridViewCompat gridView, FilterMoreGridAdapter adapter, boolean check) {
        // Scans every adapter item and changes each position whose bean value equals the string.
        // After each match the group's working entry is rebuilt from the grid and saveSelectCache
        // overwrites the cache, so checking by value also commits. Example: "2" matches position
        // 3, so position 3 is checked, the bean is stored with index 3, and the cache is copied
        // from selectedMap.
        for (int k = 0; k < adapter.getCount(); k++) {
            FilterBean filterBean = adapter.getItem(k);

            if (value.equals(filterBean.getValue())) {
                gridView.setItemChecked(k, check);
                saveSelecList(filterMoreEnum, gridView, gridView.getCheckedItemPositions());
                gridView.invalidateViews();
                saveSelectCache();
            }
        }
    }

    /**
     * One shared filter array goes on both inputs. It replaces any filters already set and limits
     * the character count, not the numeric value.
     */
    private void setEditTextFilterLength(EditText edt_min, EditText edt_max, int length) {
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        edt_min.setFilters(filters);
        edt_max.setFilters(filters);
    }

    /**
     * 初始化视图
     *
     * @param title
     * @return
     */
    @NonNull
    private View initChildView(String title) {
        // The row is inflated without a parent, so the full-width, wrap-height params are set
        // explicitly.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid, null);
        view.setLayoutParams(layoutParams);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        return view;
    }

    /**
     * Confirm commits the working state to the cache and then reports. Clear empties the cache
     * before the view, so the next open restores nothing. Its inputs are emptied through the
     * watchers, which report zeroed bounds.
     */
    @OnClick({R.id.bt_confirm, R.id.btn_clear})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                saveSelectCache();
                shutDown();
                break;
            case R.id.btn_clear:
                clearCache();
                clearDataAndView();
                shutDown();
                break;
        }
    }

    /**
     * 清除所有的选择
     */
    private void clearDataAndView() {
        // Clears each row's grid, found here as the row's second child rather than by id, then
        // empties its inputs. The working map is emptied in place, so any other holder of that map
        // instance sees it emptied too.
        int viewCount = linearLayoutContainer.getChildCount();

        for (int i = 0; i < viewCount; i++) {
            LinearLayout grid = (LinearLayout) linearLayoutContainer.getChildAt(i);
            for (int j = 0; j < grid.getChildCount(); j++) {
                GridViewCompat gridView = (GridViewCompat) grid.getChildAt(1);
                if (gridView != null) {
                    gridView.clearChoices();
                    gridView.invalidateViews();
                }
            }
            // Setting the inputs to empty runs the watchers, which zero the bounds belonging to
            // this row's group.
            editTextClear(i);
        }

        clearMap(selectedMap);
    }

    /**
     * The switch cache is reset only when the switch row exists.
     */
    private void clearCache() {
        clearMap(selectedMapCache);
        minPriceCache = 0;
        maxPriceCahce = 0;
        minSalePriceCache = 0;
        maxSalePriceCache = 0;
        if (justSenzhenVisible) {
            switchJustshenzhenCache = false;
        }
    }

    /**
     * Takes a raw Map so it can clear either selection map.
     */
    private void clearMap(Map map) {
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Expects the price layout as the row's third child (index 2). Writing the text runs the
     * watchers, so the restored cache values also become the live bounds.
     */
    private void editTextUseCache(double minText, double maxText, int index) {
        LinearLayout gridViewParent = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (gridViewParent != null) {
            LinearLayout gridView = (LinearLayout) gridViewParent.getChildAt(2);
            if (gridView != null) {
                EditText edt_min = (EditText) gridView.findViewById(R.id.edt_min);
                EditText edt_max = (EditText) gridView.findViewById(R.id.edt_max);
                if (edt_min != null && edt_max != null) {
                    editTextSetFormatText(edt_min, minText);
                    editTextSetFormatText(edt_max, maxText);
                }
            }
        }
    }

    /**
     * Checks that child 2 exists, but looks up the inputs from the row root.
     */
    private void editTextClear(int index) {
        LinearLayout gridViewParent = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (gridViewParent != null) {
            LinearLayout gridView = (LinearLayout) gridViewParent.getChildAt(2);
            if (gridView != null) {
                EditText edt_min = (EditText) gridViewParent.findViewById(R.id.edt_min);
                EditText edt_max = (EditText) gridViewParent.findViewById(R.id.edt_max);
                if (edt_min != null && edt_max != null) {
                    edt_max.setText("");
                    edt_min.setText("");
                }
            }
        }
    }

    /**
     * The "#.####" pattern passed to FormatUtil.formatNumber allows at most four fraction digits.
     */
    private void editTextSetFormatText(EditText edt_min, double minPrice) {
        DecimalFormat decimalFormat = new DecimalFormat("#.####");
        String formatStr = FormatUtil.formatNumber(minPrice, "", decimalFormat);
        edt_min.setText(formatStr);
    }

    /**
     * 恢复选择数据
     *
     * @param map
     */
    private void recoverSeleteData(Map<FilterMoreEnum, List<FilterBean>> map) {
        // For each group, finds every row whose title equals the group's desc and checks the grid
        // position stored in each bean's index. The index must have come from saveSelecList, or
        // the wrong cell is checked.
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
            FilterMoreEnum filterMoreEnum = entry.getKey();
            if (filterMoreEnum != null) {
                String title = filterMoreEnum.getDesc();
                int childCount = linearLayoutContainer.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View linearLayout = linearLayoutContainer.getChildAt(j);
                    TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
                    GridViewCompat gridView = (GridViewCompat) linearLayout.findViewById(R.id.gv_gridview);
                    String titleText = tv_title.getText().toString();
                    if (title.equals(titleText)) {
                        List<FilterBean> beanList = entry.getValue();
                        if (beanList != null && !beanList.isEmpty()) {
                            for (int i = 0; i < beanList.size(); i++) {
                                int indexBean = beanList.get(i).getIndex();
                                gridView.setItemChecked(
                                        indexBean, true);

                                Logger.d(" titleName 选中的: " + titleText + "  index = " + indexBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the switch row first, then one row per non-empty group in HashMap order, then checks
     * the initial selection by value. That last step goes through adapterSetItemcheck, so it also
     * fills the cache, and the first open restores these choices.
     */
    public FilterMoreView build() {
        if (justSenzhenVisible) {
            linearLayoutContainer.addView(gengerateView());
        }
        linearLayoutContainer.setOrientation(LinearLayout.VERTICAL);
        if (sourceHashMap != null && sourceHashMap.size() != 0) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : sourceHashMap.entrySet()) {
                View view = createView(item.getKey(), item.getValue());
                if (view != null)
                    linearLayoutContainer.addView(view);
            }
        }
        if (selectedMap != null && !selectedMap.isEmpty()) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : selectedMap.entrySet()) {
                List<FilterBean> beans = entry.getValue();
                if (beans != null && !beans.isEmpty()) {
                    for (FilterBean bean : beans) {
                        if (bean != null) {
                            // bean.getValue() may hold several values separated by commas;
                            // updateView splits them.
                            setItemCheckedByValue(entry.getKey(), bean.getValue(), true);

                        }
                    }

                }
            }
        }
        return this;
    }

    /**
     * 设置网格选项
     *
     * @param language
     * @param grids
     * @param view
     */
    private void setGridView(final FilterMoreEnum language, final List<FilterBean> grids, View view) {
        // The listed groups allow multiple choices, including all five price groups. Any other
        // group allows a single choice.
        final GridViewCompat gridView = (GridViewCompat) view.findViewById(R.id.gv_gridview);
        if (FILTER_HOUSE_TYPE == language ||
                FILTER_OFFICE_TYPE == language ||
                FILTER_MORE_FEATURES == language ||
                FILTER_HOUSE_SALE_STATUS == language ||
                FILTER_MORE_DECORATION == language ||
                FILTER_MORE_AGE == language ||
                FILTER_MORE_AREA == language ||
                FILTER_HOUSE_SALE_PROPERTY == language ||
                FILTER_NEWHOUSE_DECORATION == language ||
                FILTER_HOUSE_POINT == language ||
                FILTER_MORE_HEATING == language ||
                FILTER_MORE_ORIENTATION == language ||
                FILTER_MORE_LOUCENG == language ||
                FILTER_MORE_RENT_TYPE == language ||
                FILTER_MORE_HOUSE_USE_TYPE == language ||
                FILTER_HOUSE_TOTAL_PRICE == language ||
                FILTER_HOUSE_UNIT_PRICE == language ||
                FILTER_HOUSE_RENT_PRICE == language ||
                FILTER_OFFICE_RENT_UNIT_PRICE == language ||
                FILTER_OFFICE_MONTH_RENT_PRICE == language ||
                FILTER_ROOM_ORIENTATION == language ||
                FILTER_TOTAL_AREA == language ||
                FILTER_TOTAL_DIRECTION == language ||
                FILTER_MORE_ELEVATOR == language ||
                FILTER_SCHOOL_FEATURE == language ||
                FILTER_SCHOOL_PROPERTY == language
                ) {
            gridView.setChoiceMode(GridViewCompat.CHOICE_MODE_MULTIPLE);
        } else {
            gridView.setChoiceMode(GridViewCompat.CHOICE_MODE_SINGLE);
        }


        FilterMoreGridAdapter gridAdapter = new FilterMoreGridAdapter(context, grids);

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewCompat gridView = (GridViewCompat) parent;
                if (gridView.getChoiceMode() == GridViewCompat.CHOICE_MODE_SINGLE) {
                    saveModeSingleData(language, position, gridView);

                } else if (gridView.getChoiceMode() == GridViewCompat.CHOICE_MODE_MULTIPLE) {
                    saveSelecList(language, gridView, gridView.getCheckedItemPositions());
                }
                // In new-house mode a grid pick empties the matching custom inputs, and their
                // watchers zero the typed bounds.
                if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                    clearMinAndMaxPrice(language);
                }

                // Redraws the cells so each one reflects its new checked state.
                gridView.invalidateViews();
            }
        });

    }

    /**
     * 保存单一选择数据
     *
     * @param language
     * @param position
     * @param gridView
     */
    private void saveModeSingleData(FilterMoreEnum language, int position, GridViewCompat gridView) {
        // Single-choice toggle. Tapping the row already saved for this group clears the grid's
        // check array and drops the group from the working map. Otherwise the checked position is
        // recorded and the group's entry is replaced.
        SparseBooleanArray sparseBooleanArray = gridView.getCheckedItemPositions();
        if (sparseBooleanArray != null) {
            int keyPos = sparseBooleanArray.keyAt(0);
            List<FilterBean> previous = selectedMap.get(language);
            if (previous != null && previous.contains(gridView.getItemAtPosition(position))) {//取消选中
                // The tapped row is compared against this group's saved selection, so rows in
                // other groups and cleared selections do not count.
                lastCheckPosition = -1;
                sparseBooleanArray.clear();
                selectedMap.remove(language);
            } else {
                // keyPos is the first key in the checked array, which in single mode is the one
                // checked position.
                lastCheckPosition = keyPos;
                saveSelecList(language, gridView, sparseBooleanArray);
            }

        }
    }

    /**
     * 保存选中数据列表
     *
     * @param language
     * @param gridView
     * @param sparseBooleanArray
     */
    private void saveSelecList(FilterMoreEnum language, GridViewCompat gridView, SparseBooleanArray sparseBooleanArray) {
        // Builds a new list of the checked beans in ascending position order, because
        // SparseBooleanArray keys are sorted, and replaces the group's entry. A null or empty
        // array leaves the existing entry as it is. Example: {1:true, 4:false, 6:true} stores the
        // beans at 1 and 6 with indexes 1 and 6.
        if (sparseBooleanArray != null && sparseBooleanArray.size() != 0) {
            List<FilterBean> list = new ArrayList<>();

            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                int keyPos = sparseBooleanArray.keyAt(i);
                boolean checked = sparseBooleanArray.get(keyPos);
                if (checked) {
                    ListAdapter adapter = gridView.getAdapter();
                    FilterBean bean = (FilterBean) adapter.getItem(keyPos);
                    if (bean != null) {
                        // setIndex changes the adapter's own bean. copy() copies only the lists,
                        // so cached lists share these beans.
                        bean.setIndex(keyPos);
                        list.add(bean);
                    }
                }
            }

            selectedMap.put(language, list);
        }
    }

    //回调筛选结果
    private void shutDown() {
        // In new-house mode both price pairs are validated, and a failure shows a toast and
        // returns before any callback, the map listener included. Analytics logs the chosen
        // groups, or the typed range when there are none. Other modes report the generic callback,
        // and then the map listener runs with its own check.
        Logger.d("pos" + posTitle + "是否有多选选择" + hasMultipleSelected);
        if (mOnFilterDoneListener != null) {
            if (PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
                if (verifyPrice(minPrice, maxPrice) || verifyPrice(minSalePrice, maxSalePrice))
                    return;
                int checkCount = getCheckedCount();
                if (checkCount > 0) {
                    eventTypeCommit();
                } else if (maxPrice > 0) {
                    // Doubles concatenate with a decimal, so min 100 and max 200 log as
                    // "100.0-200.0".
                    AnalyticsUtil.logFilters(context, eventType, minPrice + "-" + maxPrice);
                }
                mOnFilterDoneListener.onNewhouseFilterPriceDone(posTitle, selectedMap, minPrice, maxPrice, minSalePrice, maxSalePrice, checkCount);
                hasMultipleSelected = false;
            }
        }
        // Outside new-house mode the generic callback runs without any price check.
        if (mOnFilterDoneListener != null && !PARAM_TYPE_NEWHOUSE_PRICE.equals(filterType)) {
            int checkCount = getCheckedCount();
            mOnFilterDoneListener.onFilterMoreDone(posTitle, selectedMap, checkCount);
            hasMultipleSelected = false;
            eventTypeCommit();
        }

        if (onMapFilterDoneListener != null) {
            // The map listener checks only minPrice and maxPrice; the sale pair is not passed to
            // it.
            if (verifyPrice(minPrice, maxPrice))
                return;
            onMapFilterDoneListener.onMapFilterDone(selectedMap, minPrice, maxPrice);
        }
    }

    /**
     * Logs one analytics event per group, with its descs joined by commas. For example, a group
     * with beans A and B logs "A,B". The builder is reset for each group.
     */
    private void eventTypeCommit() {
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
                AnalyticsUtil.logFilters(context, eventType, builder.toString());
            }
        }
    }

    /**
     * Counts the checked cells in every grid on screen. getCheckedCount below instead counts the
     * beans saved in selectedMap; the two are read from different places.
     */
    public int getCheckCount() {
        int count = 0;
        int childCount = linearLayoutContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewParent = linearLayoutContainer.getChildAt(i);
            GridViewCompat gridView = (GridViewCompat) viewParent.findViewById(R.id.gv_gridview);
            if (gridView != null) {
                count += gridView.getCheckedItemCount();
            }
        }
        return count;
    }

    /**
     * 获取已经选中的个数
     *
     * @return
     */
    private int getCheckedCount() {
        int count = 0;
        if (selectedMap != null && selectedMap.size() != 0) {
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> map : selectedMap.entrySet()) {
                List<FilterBean> value = map.getValue();
                // saveSelecList never stores a null list, so size() is safe for entries it wrote.
                count += value.size();
            }
        }
        Logger.d("getCheckCount:  共  " + count + " 个");

        return count;
    }

    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开");
        double min = 0;
        minPrice = min;
        maxPrice = min;
        minSalePrice = min;
        maxSalePrice = min;
        clearDataAndView();
        useSelectCache();
    }

    @Override
    public void dropMenuContainerClose() {
        // Only hides the keyboard. Nothing is saved here, so unconfirmed edits are lost on the
        // next open.
        InputMethodUtils.hideSoftInput(context);
    }

    @Override
    public void dropMenuSwithTab() {
        // Restores like an open does, but without zeroing the live prices first. The cached inputs
        // rewrite them through the watchers only when the cached bound is above 0.
        Logger.d("dropMenuContainerOpen:  视图切换");
        clearDataAndView();
        useSelectCache();
        InputMethodUtils.hideSoftInput(context);
    }

    /**
     * The working map becomes a fresh copy, so later taps do not alter the cached lists. The grids
     * are then rechecked from the beans' indexes.
     */
    private void useSelectCache() {

        if (selectedMapCache != null) {
            selectedMap = copy(selectedMapCache);
            Logger.d("selectedMap:   " + selectedMap.toString());
            Logger.d("selectedMapCache:   " + selectedMapCache.toString());
            recoverSeleteData(selectedMap);
        }

        //价格信息
        if (customPriceVisibile) {
            // Cached prices are written back when either bound is above zero.
            if (minPriceCache > 0 || maxPriceCahce > 0) {
                // The first group row is child 0, or child 1 when the city switch row is added
                // first.
                editTextUseCache(minPriceCache, maxPriceCahce, justSenzhenVisible ? 1 : 0);
            }
            if (minSalePriceCache > 0 || maxSalePriceCache > 0) {
                // This assumes the sale price group is the second group row; the
                // groups come from a HashMap, so their order follows the map's iteration order.
                editTextUseCache(minSalePriceCache, maxSalePriceCache, justSenzhenVisible ? 2 : 1);//注意每个item的index的数值关系
            }
        }

        // setChecked on the switch calls its listener, which also sets the live
        // switchJustshenzhen.
        if (justSenzhenVisible && switchView != null) {
            switchView.setChecked(switchJustshenzhenCache);
        }
    }

    /**
     * 根据价格类型清空对应的自定义价格输入
     *
     * @param language
     */
    private void clearMinAndMaxPrice(FilterMoreEnum language) {
        if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
            editTextClear(justSenzhenVisible ? 1 : 0);
        } else if (FILTER_HOUSE_TOTAL_PRICE == language || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
            editTextClear(justSenzhenVisible ? 2 : 1);
        }
    }

    /**
     * Runs when a bound is typed in new-house mode. For FILTER_HOUSE_UNIT_PRICE without the switch
     * row, it clears grids 0 and 1 and removes both the total-price and unit-price entries. For
     * FILTER_HOUSE_TOTAL_PRICE only grid 1 is cleared and only its own entry is removed.
     */
    private void clearSelectedPrice(FilterMoreEnum language) {
        if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_OFFICE_RENT_UNIT_PRICE == language) {
            // As in clearMinAndMaxPrice, the switch row, when shown, shifts the indexes by one.
            clearChoice(justSenzhenVisible ? 1 : 0);
        }
        if (FILTER_HOUSE_UNIT_PRICE == language || FILTER_HOUSE_TOTAL_PRICE == language
                || FILTER_OFFICE_MONTH_RENT_PRICE == language) {
            clearChoice(justSenzhenVisible ? 2 : 1);
            if (FILTER_HOUSE_UNIT_PRICE == language) {
                selectedMap.remove(FILTER_HOUSE_TOTAL_PRICE);
            }
        }
        if (language != null) {
            selectedMap.remove(language);
        }
    }

    /**
     * 清除选择
     *
     * @param index
     */
    private void clearChoice(int index) {
        // getChildAt returns null for an index past the last row, so nothing happens then. The
        // grid is taken as the row's second child.
        LinearLayout viewParent = (LinearLayout) linearLayoutContainer.getChildAt(index);
        if (viewParent != null) {
            for (int j = 0; j < viewParent.getChildCount(); j++) {
                {
                    GridViewCompat gridView = (GridViewCompat) viewParent.getChildAt(1);
                    if (gridView != null) {
                        gridView.clearChoices();
                        gridView.invalidateViews();
                    }
                }
            }
        }
    }

    /**
     * Copies the map and each list, but the beans themselves are shared. A null list in src throws
     * NullPointerException from the ArrayList constructor.
     */
    private HashMap<FilterMoreEnum, List<FilterBean>> copy(Map<FilterMoreEnum, List<FilterBean>> src) {
        HashMap<FilterMoreEnum, List<FilterBean>> copy = new HashMap<>();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> item : src.entrySet()) {
            copy.put(item.getKey(), new ArrayList<>(item.getValue()));
        }
        return copy;
    }

    /**
     * Builds the switch row. Its listener records only the live value, which saveSelectCache later
     * moves into the cache.
     */
    private View gengerateView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.a(50));
        View view = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_just_shenzhen, null);
        view.setLayoutParams(layoutParams);
        switchView = (SwitchButton) view.findViewById(R.id.switch_button);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(onlyLookCicyTitle)) {
            title.setText(onlyLookCicyTitle);
        }
        switchView.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                switchJustshenzhen = isChecked;
                Logger.d(" 只看深圳:   开关  = " + switchJustshenzhen);
            }
        });

        return view;
    }

    /**
     * Returns true, after showing a toast, when a bound is set and min exceeds max. Both 0 is
     * valid. Example: min 50 and max 0 gives 50 > 0, so a lower bound alone is rejected.
     */
    private boolean verifyPrice(double minPrice, double maxPrice) {
        if (minPrice != 0 || maxPrice != 0) {
            if (minPrice > maxPrice) {
                NToast.showToast(context, "最高价不能低于最低价");
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the confirmed value and the switch. The switch's listener then updates the live value
     * as well.
     */
    public void setSwitchJustshenzhen(boolean switchJustshenzhen) {
        this.switchJustshenzhenCache = switchJustshenzhen;
        if (switchView != null) {
            switchView.setChecked(switchJustshenzhen);
        }
    }

    /**
     * Returns the confirmed value, not the live toggle.
     */
    public boolean isSwitchJustshenzhen() {
        return switchJustshenzhenCache;
    }

    /**
     * 保存选中项缓存
     */
    private void saveSelectCache() {
        // Clears the cache before copying, so groups missing from selectedMap do not survive in
        // it. The switch value is copied only when the row exists.
        clearCache();
        selectedMapCache = copy(selectedMap);
        minPriceCache = minPrice;
        maxPriceCahce = maxPrice;
        minSalePriceCache = minSalePrice;
        maxSalePriceCache = maxSalePrice;
        if (justSenzhenVisible) {
            switchJustshenzhenCache = switchJustshenzhen;
        }
        Logger.d("saveSelectCache:   " + selectedMapCache.toString());
    }

    /**
     * Sizes the split view so four items share the remaining width. Example: screenWidth 1080,
     * itemWidth 200 and left padding 20 give (1080 - 800 - 20) / 4 = 65. Any exception is shown as
     * a text toast.
     */
    private void setSplitView(View view) {
        try {
            TextView tvSplit = view.findViewById(R.id.tvSplit);
            int screenWidth = ScreenUtils.b(context);
            int itemWidth = (int) getResources().getDimension(R.dimen.filter_text_width);
            int width = (screenWidth - itemWidth * 4 - view.getPaddingLeft()) / 4;
            tvSplit.getLayoutParams().width = width;
        } catch (Exception e) {
            NToast.showText(e.toString());
        }
    }
}
