/*
 * Builds a filter panel of titled option grids from a map of section title to FilterBean list,
 * lets the user pick options, and reports the picks as a map from title to chosen beans. Callers
 * set the source map and the custom-price flag, then call build(), which adds one row per
 * non-empty section and re-checks any values already held in selectedMap. Grid taps and the
 * confirm button both update selectedMap and notify the item listener, but only confirm reaches
 * the filter-done and map listeners. The clear button empties the grids and selectedMap. Custom
 * min and max prices live in two fields fed by text watchers and are checked on confirm.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.activities.map.presenter.impl.OnMapFilterDoneListener;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFNearHouseListActivity;
import com.valtavan.androidclient.widgets.GridViewCompat;
import com.valtavan.androidclient.widgets.filter.adapter.FilterMoreGridAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DATA is only the type the item listener receives; onDataChange casts selectedMap to it, so
 * listeners must accept a Map<String, List<FilterBean>>.
 */
public class NewhouseFilterMoreView<DATA> extends LinearLayout implements View.OnClickListener {
    /**
     * Both type names are derived from activity class names at class load; no constructor shown
     * stores or compares them.
     */
    public static String PARAM_TYPE_NEWHOUSE = QFNewhouseListActivity.class.getSimpleName();
    public static String PARAM_TYPE_SEOND_HOUSE = QFNearHouseListActivity.class.getSimpleName();
    /**
     * These titles serve two purposes: they match section keys and row titles in updateView, and
     * they select the choice mode and price unit in createView.
     */
    public static final String FILTER_HOUSE_UNIT_PRICE = "单价";
    public static final String FILTER_HOUSE_TOTAL_PRICE = "总价";
    public static final String FILTER_HOUSE_RENT_PRICE = "租金";
    public static final String FILTER_HOUSE_SALE_STATUS = "销售状态";
    public static final String FILTER_HOUSE_SALE_PROPERTY = "类型";
    public static final String FILTER_HOUSE_TYPE = "房型";
    public static final String FILTER_MORE_FEATURES = "标签";
    public static final String FILTER_MORE_DECORATION = "装修";
    public static final String FILTER_MORE_AGE = "房龄";
    public static final String FILTER_MORE_AREA = "面积";
    /**
     * Source data set by setGidMap and read only by build; each entry becomes one row, in the
     * map's iteration order.
     */
    private Map<String, List<FilterBean>> hashMap;
    private OnFilterItemClickListener<DATA> mOnItemClickListener;
    private Context context;
    private LinearLayout linearLayout;
    /**
     * Current selection keyed by section title. The map handed to the three-argument constructor
     * is used directly, so later taps, resets and clears change the caller's map as well.
     */
    private Map<String, List<FilterBean>> selectedMap = new HashMap<>();
    private TextView btn_clear;
    private OnFilterDoneListenerImpl mOnFilterDoneListener;
    private OnMapFilterDoneListener onMapFilterDoneListener;

    /*记录上次选中的的position*/
    private int lastCheckPosition = -1;
    /**
     * Read by createView, so setCustomPriceVisibility must be called before build() for it to have
     * any effect.
     */
    private boolean customPriceVisibile = false;
    /**
     * Written by the text watchers on every custom-price row, so when several price rows are shown
     * the most recently edited field wins.
     */
    private double minPrice;
    private double maxPrice;

    public NewhouseFilterMoreView(Context mContext) {
        super(mContext, null);
        init(mContext);
    }


    public NewhouseFilterMoreView(Context context, String paramTypeNewhouse) {
        super(context, null);
        init(context);
    }

    /**
     * The given selectedMap replaces the default empty map and is re-applied as checked items when
     * build() runs.
     */
    public NewhouseFilterMoreView(Context context, String paramTypeNewhouse, Map<String, List<FilterBean>> selectedMap) {
        super(context, null);
        this.selectedMap = selectedMap;
        init(context);
    }

    /**
     * Constructor that is called when inflating NewhouseFilterMoreView from XML.
     */
    public NewhouseFilterMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute.
     */
    public NewhouseFilterMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute or style resource.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewhouseFilterMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here: it inflates the panel layout into this view and routes the
     * clear and confirm buttons to onClick. The context is kept for inflating rows and showing
     * toasts later.
     */
    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.newhouse_filter_more, this);
        btn_clear = (TextView) findViewById(R.id.btn_clear);
        btn_clear.setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        linearLayout = (LinearLayout) findViewById(R.id.ll_filtermore_container);
    }

    /**
     * 设置用于构建界面的键值对
     */
    public NewhouseFilterMoreView setGidMap(HashMap<String, List<FilterBean>> gridList) {
        this.hashMap = gridList;
        return this;
    }


    /**
     * 1.动态构建界面包括布局和数据
     * 2.同时根据传入的参数，把选中的数据都选中
     */
    public NewhouseFilterMoreView build() {
        //构建动态界面
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A null or empty source map leaves the container empty, but the preselection pass below
        // still runs and simply finds no rows to match.
        if (hashMap != null && hashMap.size() != 0) {
            for (Map.Entry<String, List<FilterBean>> entry : hashMap.entrySet()) {
                View view = createView(entry.getKey(), entry.getValue());
                // createView returns null for sections with a null or empty bean list; those
                // sections get no row.
                if (view != null) {
                    linearLayout.addView(view);
                }
            }
        }

        // The preselection is applied through updateView, which posts its work, so the checks land
        // only after the rows added above are attached.
        if (selectedMap != null && !selectedMap.isEmpty()) {
            for (Map.Entry<String, List<FilterBean>> entry : selectedMap.entrySet()) {
                List<FilterBean> filterBeanList = entry.getValue();
                if (filterBeanList != null && !filterBeanList.isEmpty()) {
                    for (FilterBean filterBean : filterBeanList) {
                        if (filterBean != null) {
                            updateView(entry.getKey(), filterBean.getValue());
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * Each row is expected to be a LinearLayout whose child at index 1 is the grid; clearing
     * choices and then invalidating redraws every option as unchecked. Afterwards the map of
     * selections is emptied.
     */
    private void clearDataAndView() {
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(i);
            for (int j = 0; j < childLayout.getChildCount(); j++) {
                GridViewCompat gridView = (GridViewCompat) childLayout.getChildAt(1);
                if (gridView != null) {
                    gridView.clearChoices();
                    gridView.invalidateViews();
                }
            }
        }
        selectedMap.clear();
    }

    /**
     * Inflates one section row, adds the custom price inputs for price titles when enabled, sets
     * the grid's choice mode, and wires taps to save the selection and notify listeners.
     */
    private View createView(String title, List<FilterBean> filterBeanList) {
        View itemView = null;
        if (filterBeanList != null && filterBeanList.size() != 0) {
            itemView = initChildView(title);
            //自定义价格布局
            LinearLayout layout_custom_price = (LinearLayout) itemView.findViewById(R.id.layout_custom_price);
            //自定义价格最小值和最大值
            EditText edt_min = (EditText) itemView.findViewById(R.id.edt_min);
            EditText edt_max = (EditText) itemView.findViewById(R.id.edt_max);
            //自定义价格单位
            TextView tv_customer_price = (TextView) itemView.findViewById(R.id.tv_customer_price);
            // The custom range is shown only when the flag is on and the title is one of the three
            // price constants; in every other case the layout is hidden.
            if (customPriceVisibile && (FILTER_HOUSE_TOTAL_PRICE.equals(title) || FILTER_HOUSE_UNIT_PRICE.equals(title) || FILTER_HOUSE_RENT_PRICE.equals(title))) {
                layout_custom_price.setVisibility(View.VISIBLE);
                setSplitView(itemView);
                if (FILTER_HOUSE_TOTAL_PRICE.equals(title)) {
                    tv_customer_price.setText("万元");
                } else if (FILTER_HOUSE_UNIT_PRICE.equals(title)) {
                    tv_customer_price.setText("万");
                } else if (FILTER_HOUSE_RENT_PRICE.equals(title)) {
                    tv_customer_price.setText("元");
                }
                edt_min.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Parses the typed text as a double, for example "12.5" gives 12.5; empty or
                    // unparsable text such as "abc" resets minPrice to 0.
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (null != editable && !TextUtils.isEmpty(editable.toString()) && !"".equals(editable.toString())) {
                            try {
                                minPrice = Double.parseDouble(editable.toString());
                            } catch (NumberFormatException e) {
                                minPrice = 0;
                            }
                        } else {
                            minPrice = 0;
                        }
                    }
                });

                edt_max.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Same parsing as for the minimum: empty or unparsable input stores 0,
                    // otherwise the parsed value goes to maxPrice.
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (null != editable && !TextUtils.isEmpty(editable.toString()) && !"".equals(editable.toString())) {
                            try {
                                maxPrice = Double.parseDouble(editable.toString());
                            } catch (NumberFormatException e) {
                                maxPrice = 0;
                            }
                        } else {
                            maxPrice = 0;
                        }
                    }
                });
            } else {
                layout_custom_price.setVisibility(GONE);
            }

            GridViewCompat gridView = (GridViewCompat) itemView.findViewById(R.id.gv_gridview);
            //根据标题设置单选或多选模式
            if (FILTER_HOUSE_TYPE.equals(title) || FILTER_MORE_FEATURES.equals(title) ||
                    FILTER_HOUSE_SALE_STATUS.equals(title) || FILTER_MORE_DECORATION.equals(title) ||
                    FILTER_MORE_AGE.equals(title) || FILTER_MORE_AREA.equals(title) ||
                    FILTER_HOUSE_TOTAL_PRICE.equals(title) || FILTER_HOUSE_UNIT_PRICE.equals(title) ||
                    FILTER_HOUSE_RENT_PRICE.equals(title) || FILTER_HOUSE_SALE_PROPERTY.equals(title)) {
                // All ten named titles allow several checked options at once; a section with any
                // other title accepts only one.
                gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
            } else {
                gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
            }

            // The adapter also receives the custom-price flag along with the beans, so it can
            // adjust its items for that case.
            gridView.setAdapter(new FilterMoreGridAdapter(context, filterBeanList, customPriceVisibile));

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    GridViewCompat gridViewCompat = (GridViewCompat) adapterView;

                    if (gridViewCompat.getChoiceMode() == GridView.CHOICE_MODE_SINGLE) {
                        //单选模式，记录位置并保存或撤销该项选中
                        saveModeSingleData(title, i, gridViewCompat);
                    } else if (gridViewCompat.getChoiceMode() == GridView.CHOICE_MODE_MULTIPLE) {
                        //多选模式，则直接保存选中项
                        saveSelecList(title, gridViewCompat, gridViewCompat.getCheckedItemPositions());
                    }
                    // Each tap notifies only the item listener (refreshNew false); the done and
                    // map listeners wait for confirm. Invalidating then redraws the checked state.
                    onDataChange(false);
                    gridViewCompat.invalidateViews();
                }
            });
        }
        return itemView;
    }

    /**
     * Sizes the separator between the min and max inputs from the screen width, the item width
     * dimension and the row's left padding over four columns. For example, width 1080, item width
     * 200 and padding 40 give (1080 - 800 - 40) / 4 = 60. Any exception is shown as a toast, and
     * the separator keeps its layout width.
     */
    private void setSplitView(View view) {
        try {
            TextView tvSplit = (TextView) view.findViewById(R.id.tvSplit);
            //allwidth
            int width = ScreenUtils.getScreenWidth(context);
            //item width
            int itemDpWidth = (int) getResources().getDimension(R.dimen.filter_text_width);
            //分割的数量
            int numColumn = 4;
            //分割线的宽度
            int splitWidth = (width - itemDpWidth * numColumn - view.getPaddingLeft()) / numColumn;
            tvSplit.getLayoutParams().width = splitWidth;
        } catch (Exception ex) {
            NToast.showCatchToast(ex.toString());
        }

    }


    @NonNull
    private View initChildView(String title) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the explicit MATCH_PARENT/WRAP_CONTENT params set next are
        // what the container uses when the row is added.
        View view = LayoutInflater.from(context).inflate(R.layout.newhouse_filter_more_grid, null);
        view.setLayoutParams(lp);
        TextView textTitle = (TextView) view.findViewById(R.id.tv_title);
        textTitle.setText(title);
        return view;
    }

    /**
     * 保存当前选中的值
     */
    private void saveSelecList(String title, GridViewCompat gridViewCompat, SparseBooleanArray checkArray) {
        if (checkArray != null && checkArray.size() != 0) {
            ArrayList<FilterBean> lists = new ArrayList<>();
            for (int i = 0; i < checkArray.size(); i++) {
                int checedPosition = checkArray.keyAt(i);
                boolean value = checkArray.get(checedPosition);
                if (value) {
                    lists.add((FilterBean) gridViewCompat.getAdapter().getItem(checedPosition));
                }
            }
            selectedMap.put(title, lists);
        }
    }

    /**
     * 单选模式保存或者回退数据
     */
    private void saveModeSingleData(String title, int position, GridViewCompat gridViewCompat) {
        SparseBooleanArray sparseBooleanArray = gridViewCompat.getCheckedItemPositions();
        if (sparseBooleanArray != null) {
            // Read before the branch, so the key must exist whenever the array is non-null.
            int lastCheckPos = sparseBooleanArray.keyAt(0);
            //当前选中和上次选中是同一个，直接撤销
            if (position == lastCheckPosition) {
                lastCheckPosition = -1;
                sparseBooleanArray.clear();
                selectedMap.remove(title);
            } else {
                //不是同一个，更换
                lastCheckPosition = lastCheckPos;
                saveSelecList(title, gridViewCompat, sparseBooleanArray);
            }
        }
    }

    /**
     * 点击监听，可以拿到筛选条件的值
     */
    public NewhouseFilterMoreView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_confirm) {
            // Confirm passes refreshNew true, so the done and map listeners are notified in
            // addition to the item listener.
            onDataChange(true);
        } else if (id == R.id.btn_clear) {
            clearDataAndView();
        }
    }

    /**
     * The same selectedMap instance is handed to every listener, not a copy, so a listener that
     * keeps it sees later taps and clears.
     */
    private void onDataChange(boolean refreshNew) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick((DATA) selectedMap);
        }
        if (mOnFilterDoneListener != null && refreshNew) {
            // The fixed 3 is passed as given, together with the selection and the refresh flag.
            mOnFilterDoneListener.onFilterMoreDone(3, selectedMap, refreshNew);
        }

        if (null != onMapFilterDoneListener && refreshNew) {
            // The map listener gets the range when both prices are 0 or when min does not exceed
            // max. For example, min 0 and max 300 passes; min 100 and max 50, or min 50 with an
            // empty max (0), shows a toast and sends nothing.
            if ((minPrice == 0 && maxPrice == 0) || !(minPrice > maxPrice)) {
                onMapFilterDoneListener.onMapFilterDone(selectedMap, minPrice, maxPrice);
            } else {
                NToast.shortToast(context, "最高价不能低于最低价");
            }
        }
    }

    public NewhouseFilterMoreView setOnFilterDoneListener(OnFilterDoneListenerImpl listener) {
        this.mOnFilterDoneListener = listener;
        return this;
    }

    public NewhouseFilterMoreView setOnMapFilterDoneListener(OnMapFilterDoneListener onMapFilterDoneListener) {
        this.onMapFilterDoneListener = onMapFilterDoneListener;
        return this;
    }

    /**
     * 重置条件
     */
    public void setOnReset() {
        clearDataAndView();
    }

    /**
     * 设置自定义价格是否需要显示，默认为false
     */
    public NewhouseFilterMoreView setCustomPriceVisibility(boolean visibile) {
        customPriceVisibile = visibile;
        return this;
    }

    /**
     * Checks options in the FILTER_MORE_FEATURES section; the two-argument form targets any
     * section by its title.
     */
    public void setItemCheckedByValue(String features) {
        updateView(FILTER_MORE_FEATURES, features);
    }

    public void setItemCheckedByValue(String title, String features) {
        updateView(title, features);
    }

    /**
     * Runs on a posted Runnable so the rows added by build() exist before any check is applied.
     * Only the grid of the section whose title matches is scanned for the value, and the result is
     * saved under that title. A value like "a,b" is split on commas and each part is checked on its
     * own; an empty value does nothing.
     */
    private void updateView(final String title, final String value) {
        post(new Runnable() {
            @Override
            public void run() {
                //更新选中,value不能为空
                if (!TextUtils.isEmpty(value) && linearLayout != null) {
                    int childCount = linearLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childLayout = linearLayout.getChildAt(i);
                        TextView textView = (TextView) childLayout.findViewById(R.id.tv_title);
                        GridViewCompat gridViewCompat = (GridViewCompat) childLayout.findViewById(R.id.gv_gridview);
                        FilterMoreGridAdapter gridAdapter = (FilterMoreGridAdapter) gridViewCompat.getAdapter();
                        // Rows are matched by their displayed title text, so only a row built from
                        // the same key as the given title is touched.
                        if (!TextUtils.equals(title, textView.getText())) {
                            continue;
                        }
                        if (value.contains(",")) {
                            if (!TextUtils.isEmpty(value)) {
                                String[] splits = value.split(",");
                                if (splits != null && splits.length != 0) {
                                    for (int j = 0; j < splits.length; j++) {
                                        adapterSetItemcheck(title, splits[j], gridViewCompat, gridAdapter);
                                    }
                                }
                            }
                        } else {
                            adapterSetItemcheck(title, value, gridViewCompat, gridAdapter);
                        }
                    }
                }
            }
        });

    }

    /**
     * Checks every grid position whose bean value equals the given value exactly. After each match
     * it rebuilds the title's entry in selectedMap from all checked positions, so earlier checks
     * in a multiple-choice grid are kept. In a single-choice grid, each new check replaces the one
     * before.
     */
    private void adapterSetItemcheck(String gridTitle, String value, GridViewCompat gridViewCompat, FilterMoreGridAdapter gridAdapter) {
        for (int j = 0; j < gridAdapter.getCount(); j++) {
            FilterBean item = gridAdapter.getItem(j);
            if (value.equals(item.getValue())) {
                gridViewCompat.setItemChecked(j, true);
                saveSelecList(gridTitle, gridViewCompat, gridViewCompat.getCheckedItemPositions());
                gridViewCompat.invalidateViews();
            }
        }
    }
}
