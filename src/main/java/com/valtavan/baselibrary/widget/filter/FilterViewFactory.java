/*
 * Builds the drop-down filter panels (single list, two-level area list, multi-select price and
 * type lists, and the "more" panels) for a DropDownMenu, and turns user picks into tab titles plus
 * callbacks on an OnFilterDoneListenerImpl. Each creator wires anonymous adapters and click
 * listeners. Those listeners read the doneListener field when a click arrives, so swapping it with
 * setDoneListener affects already-built list panels. Multi-select clicks all go through
 * applySelection, which joins the checked items and hands off to setMenuTitle and
 * notifyFilterDone. The "more" panels instead receive the listener and analyticsKey by value at
 * build time, so both must be set before those creators are called.
 */
package com.valtavan.baselibrary.widget.filter;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.utils.InputMethodUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.filter.adapter.MultipleTextAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.MultipleTextRecycleviewAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.SimpleTextAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.filter.interfaces.MultipItemClickListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterItemClickListener;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreView;
import com.valtavan.androidclient.widgets.filter.typeview.FilterPirceListView;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMorePriceView;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.androidclient.widgets.filter.typeview.TwoListView;
import com.valtavan.androidclient.widgets.filter.util.UIUtil;

import java.util.HashMap;
import java.util.List;

public class FilterViewFactory {
    private static final String TAG = "FilterViewFactory";

    /**
     * Used to build every panel and adapter, and passed to analytics and to
     * InputMethodUtils.hideSoftInput.
     */
    private Context context;
    /**
     * May be null; every callback path checks it before calling, so a null listener only updates
     * titles.
     */
    private OnFilterDoneListenerImpl doneListener;
    /**
     * Stays null until setAnalyticsKey is called. It is read when an analytics event fires and
     * copied into the "more" panels at build time.
     */
    private String analyticsKey;

    /**
     * The analytics key is not set here, so callers that want events must also call
     * setAnalyticsKey.
     */
    public FilterViewFactory(Context context, OnFilterDoneListenerImpl listener) {
        this.context = context;
        doneListener = listener;
    }

    /**
     * Multi-select price panel that also accepts a custom min/max range; preset picks are routed
     * as "house_price" through applySelection.
     */
    public View createPriceRecycleView(final DropDownMenu dropDownMenu, final int position, final List<FilterBean> tmp, String pirceUnit) {
        MultipulRecycleView<FilterBean> multipulListView = new MultipulRecycleView<FilterBean>(context)
                .setAdapter(new MultipleTextRecycleviewAdapter<FilterBean>() {
                    @Override
                    public String getText(FilterBean filterBean) {
                        return filterBean.getDesc();
                    }
                }).setItemClickListener(new MultipItemClickListener() {
                    @Override
                    public void onMultipleClick(SparseBooleanArray sparseBooleanArray) {
                        applySelection(sparseBooleanArray, tmp, dropDownMenu, position, "house_price");
                    }
                }).setPriceListener(pirceUnit, new MultipulRecycleView.OnCusItemClickListener() {
                    @Override
                    public void onPriceRangeSelected(String minPrice, String maxPirce) {
                        if (doneListener != null) {
                            // For min "100" and max "200", the text "100-200" is passed to
                            // TextHelper.formatWithSuffixOrDefault together with "价格" and the
                            // unit. The result serves as both the tab title and the title argument
                            // of onFilterPriceCustom.
                            String title = TextHelper.formatWithSuffixOrDefault(minPrice + "-" + maxPirce, "价格", pirceUnit);
                            setMenuTitle(title, dropDownMenu, true);
                            doneListener.onFilterPriceCustom(position, title, minPrice, maxPirce);
                        }
                    }
                }).setUnit(pirceUnit).setFilterName("价格区间").setPriceEnabled(true);
        // An index of -1 passes the list in with no preselected row.
        multipulListView.setData(tmp, -1);
        return multipulListView;
    }

    /**
     * Single-choice list: a click sets the tab title from the item's desc and reports that desc
     * with the item's value.
     */
    public View createSingleListView(final DropDownMenu dropDownMenu, final int position, final List<FilterBean> tmp) {
        SingleListView<FilterBean> singleListView = new SingleListView<FilterBean>(context)
                .setAdapter(new SimpleTextAdapter<FilterBean>(null, context) {
                    @Override
                    public String getItemText(FilterBean filterBean) {
                        return filterBean.getDesc();
                    }

                    @Override
                    protected void onItemBound(FilterCheckedTextView filterCheckedTextView) {
                        // 15dp is converted to pixels for this context and applied to the left,
                        // top and bottom of each row, leaving the right at 0.
                        int padding = UIUtil.dp(context, 15);
                        filterCheckedTextView.setPadding(padding,
                                padding, 0, padding);
                    }
                })
                .setOnItemClickListener(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(SparseBooleanArray sparseBooleanArray, FilterBean filterBean, int index) {
                        // Through setMenuTitle, a desc of "不限" or "默认" keeps the tab's current
                        // title instead of showing the item text.
                        selectTitle(filterBean.getDesc(), dropDownMenu);
                        if (doneListener != null) {
                            doneListener.onFilterDone(position, filterBean.getDesc(), filterBean.getValue());
                        }
                    }
                });
        // 保存数据, 不需要设置选中的位置
        singleListView.setData(tmp, -1);
        return singleListView;
    }

    /**
     * List-based price panel with three input paths: multi-select, which goes through
     * applySelection; a single preset row; and a custom min/max range. The last two report
     * directly to the listener and close the soft keyboard.
     */
    public View createListView(final DropDownMenu dropDownMenu, final int position, final List<FilterBean> tmp, String pirceUnit) {
        FilterPirceListView<FilterBean> singleListView = new FilterPirceListView<FilterBean>(context)
                .adapter(new com.valtavan.androidclient.widgets.filter.adapter.MultipleTextAdapter<FilterBean>(context, true) {
                    @Override
                    public String provideText(FilterBean filterBean) {
                        return filterBean.getDesc();
                    }
                }).onMultipleItemClick(new MultipItemClickListener() {
                    @Override
                    public void onMultipleClick(SparseBooleanArray sparseBooleanArray) {
                        applySelection(sparseBooleanArray, tmp, dropDownMenu, position, "house_price");
                    }
                })
                .onItemClick(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(SparseBooleanArray sparseBooleanArray, FilterBean filterBean, int index) {
                        // The preset row's value is sent as the price, and its desc is sent both
                        // as the title and as a later argument of onFilterPriceDone.
                        String price = filterBean.getValue();
                        String desc = filterBean.getDesc();
                        if (doneListener != null) {
                            setMenuTitle(desc, dropDownMenu, true);
                            doneListener.onFilterPriceDone(0, position, desc, price, desc, "");
                        }
                        // Runs whether or not a listener is attached, so the keyboard closes on
                        // every row click.
                        InputMethodUtils.hideSoftInput(context);
                    }
                }).setOnCusItemClickListener(pirceUnit, new FilterPirceListView.OnCusItemClickListener() {
                    @Override
                    public void onCusItemClick(String minPrice, String maxPirce) {
                        if (doneListener != null) {
                            String title = TextHelper.formatWithSuffixOrDefault(minPrice + "-" + maxPirce, "价格", pirceUnit);
                            setMenuTitle(title, dropDownMenu, true);
                            doneListener.onFilterPriceCustom(position, title, minPrice, maxPirce);
                        }
                        InputMethodUtils.hideSoftInput(context);
                    }
                });
        // Single choice mode is set on the list after the builder chain and before the data is
        // loaded.
        singleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // 保存数据, 不需要设置选中的位置
        singleListView.setList(tmp, -1);
        Logger.d("createPriceListView:   [" + singleListView.getHeight() + "]");
        return singleListView;
    }

    /**
     * Multi-select type panel with price entry off; the "house_type" flag makes notifyFilterDone
     * call onFilterTypeDone.
     */
    public View createTypeRecycleView(final DropDownMenu dropDownMenu, final int position, final List<FilterBean> tmp, String title) {
        MultipulRecycleView<FilterBean> recycleFilterView = new MultipulRecycleView<FilterBean>(context)
                .setAdapter(new MultipleTextRecycleviewAdapter<FilterBean>() {
                    @Override
                    public String getText(FilterBean filterBean) {
                        return filterBean.getDesc();
                    }
                }).setItemClickListener(new MultipItemClickListener() {
                    @Override
                    public void onMultipleClick(SparseBooleanArray sparseBooleanArray) {
                        applySelection(sparseBooleanArray, tmp, dropDownMenu, position, "house_type");
                    }
                }).setPriceEnabled(false).setFilterName(title);
        recycleFilterView.setData(tmp, -1);
        return recycleFilterView;
    }

    public View createAreaView(final DropDownMenu dropDownMenu, final int position, final List<AreaFilterBean> tmp) {
        return null;
    }

    /**
     * Two-level area picker: the left list holds regions, and clicking one supplies its subregions
     * to the right list.
     */
    public View createTwoView(final DropDownMenu dropDownMenu, final int position, final List<AreaFilterBean> tmp) {
        TwoListView<AreaFilterBean, AreaFilterBean> twoListView = new TwoListView<AreaFilterBean, AreaFilterBean>(context)
                // 动态设置适配器和数据
                .setLeftAdapter(new SimpleTextAdapter<AreaFilterBean>(null, context) {
                    @Override
                    public String getItemText(AreaFilterBean filterBean) {
                        return filterBean.getName();
                    }
                })
                .setRightAdapter(new SimpleTextAdapter<AreaFilterBean>(null, context) {
                    @Override
                    public String getItemText(AreaFilterBean filterBean) {
                        return filterBean.getName();
                    }
                })
                // 监听左边的ListView的点击事件, 动态设置第二个ListView的数据
                .setOnLeftItemClickListener(new TwoListView.OnLeftItemClickListener<AreaFilterBean, AreaFilterBean>() {
                    @Override
                    public List<AreaFilterBean> provideRightList(AreaFilterBean value, int index) {
                        // A region with no subregions finishes the pick at once: the title becomes
                        // "不限", level 0 is reported with empty ids, and the right list gets null.
                        List<AreaFilterBean> subregions = value.getSubregions();
                        if (subregions == null || subregions.size() == 0) {
                            String title = "不限";
                            selectTitle(title, dropDownMenu);
                            if (doneListener != null) {
                                doneListener.onFilterAreaDone(position, 0, title, "", "", "");
                            }
                            return null;
                        } else {
                            return value.getSubregions();
                        }
                    }
                })
                // 监听第二个ListView的点击事件
                .setOnRightItemClickListener(new TwoListView.OnMidItemClickListener<AreaFilterBean, AreaFilterBean>() {
                    @Override
                    public void onRightItemClick(int parentLeft, AreaFilterBean leftItem, int parentRight, AreaFilterBean rightItem) {
                        // A "不限" row on the right means the whole left region is chosen, so the
                        // left item's name and internal id are reported with level 0.
                        if ("不限".equals(rightItem.getName())) {
                            if (doneListener != null) {
                                String title = leftItem.getName();
                                selectTitle(title, dropDownMenu);
                                doneListener.onFilterAreaDone(position, 0, title, leftItem.getInternalID(), "", "");
                            }
                        } else {
                            if (doneListener != null) {
                                selectTitle(rightItem.getName(), dropDownMenu);
                                // A specific subregion is reported with level 1 and its own name
                                // and internal id.
                                doneListener.onFilterAreaDone(position, 1, rightItem.getName(), rightItem.getInternalID(), "", "");
                            }
                        }
                    }
                });
        // A null list leaves the panel empty; otherwise row 0 on the left starts selected.
        if (tmp != null) {
            // 设置默认选中的值
            twoListView.setLeftList(tmp, 0);
        }
        return twoListView;
    }

    /**
     * Always passes true as the flag, so real titles are set with it on.
     */
    private void selectTitle(String desc, DropDownMenu dropDownMenu) {
        setMenuTitle(desc, dropDownMenu, true);
    }

    // 把多选的结果拼成标题和参数, 再回调出去
    protected void applySelection(SparseBooleanArray sparseBooleanArray, List<FilterBean> tmp, DropDownMenu dropDownMenu, int position, String menuFlag) {
        // No checked entries means the tab title is re-applied unchanged and "不限" is sent as the
        // value with an empty desc.
        if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
            String title = dropDownMenu.getCurrentTitle();
            setMenuTitle(title, dropDownMenu, true);
            notifyFilterDone(position, title, menuFlag, "不限", "");
            return;
        }
        StringBuilder valueBuilder = new StringBuilder();
        StringBuilder descBuilder = new StringBuilder();
        // Counts every checked entry, including ones whose desc or value is skipped below. For
        // example, checking "不限", "a" and "b" gives value "a,b" and count 3.
        int count = 0;
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = sparseBooleanArray.keyAt(i);
            boolean value = sparseBooleanArray.valueAt(i);
            if (value) {
                count++;
                // Keys of the SparseBooleanArray are used as indices into tmp, so they must fall
                // within the list's bounds.
                String desc = tmp.get(key).getDesc();
                // Desc and value are filtered separately. An item with an empty desc but a real
                // value still adds to the value string.
                if (!TextUtils.isEmpty(desc) && !"不限".equals(desc)) {
                    if (descBuilder.length() == 0) {
                        descBuilder.append(desc);
                    } else {
                        descBuilder.append("," + desc);
                    }
                }
                String valueStr = tmp.get(key).getValue();
                if (!TextUtils.isEmpty(valueStr) && !"不限".equals(valueStr)) {
                    if (valueBuilder.length() == 0) {
                        valueBuilder.append(valueStr);
                    } else {
                        valueBuilder.append("," + valueStr);
                    }
                }
            }
        }
        // Which branch runs depends only on the joined value string. Values "a" and "b" give "a,b"
        // and the multi branch; a single "a" gives the single branch.
        String value = valueBuilder.toString();
        String desc = descBuilder.toString();
        // Nothing usable was picked, either because every checked item was empty or "不限". The
        // title falls back through setMenuTitle to the tab's own one.
        if (value.length() == 0) {
            setMenuTitle("不限", dropDownMenu, true);
            notifyFilterDone(position, "不限", menuFlag, "不限", "");
        } else if (value.contains(",")) {
            AnalyticsUtil.sendFilterEventList(context, analyticsKey, desc);
            // With current title "X" and three checked entries, the tab reads "X(3)".
            String title = dropDownMenu.getCurrentTitle() + "(" + count + ")";
            setMenuTitle(title, dropDownMenu, true);
            notifyFilterDone(position, title, menuFlag, value, desc);
        } else {
            // A single pick uses its own desc as the tab title and sends it as both the desc and
            // the last argument.
            AnalyticsUtil.sendFilterEvent(context, analyticsKey, desc);
            setMenuTitle(desc, dropDownMenu, true);
            notifyFilterDone(position, desc, menuFlag, value, desc);
        }

    }

    /**
     * Routes a result by target flag. In the code shown, the creators pass only "house_price" and
     * "house_type"; any unmatched flag makes no call.
     */
    protected void notifyFilterDone(int position, String desc, String target, String value, String busyTimes) {
        if ("house_price".equals(target)) {
            if (doneListener != null) {
                // The busyTimes argument fills both of the last two parameters of
                // onFilterPriceDone, and the first argument is fixed at 0.
                doneListener.onFilterPriceDone(0, position, desc, value, busyTimes, busyTimes);
            }
        } else if ("house_type".equals(target)) {
            if (doneListener != null) {
                doneListener.onFilterTypeDone(position, desc, value);
                // Both onFilterTypeDone overloads are called in sequence, the second also
                // receiving busyTimes.
                doneListener.onFilterTypeDone(position, desc, value, busyTimes);
            }
        } else if ("house_sale_status".equals(target)) {
            if (doneListener != null) {
                doneListener.onFilterSaleStateDone(position, desc, value);
            }
        }
    }

    /**
     * Anonymous click listeners see the new listener; "more" panels that were already built keep
     * the one they were given.
     */
    public void setDoneListener(OnFilterDoneListenerImpl listener) {
        this.doneListener = listener;
    }

    /**
     * Sets the tab title. For "不限" or "默认" it instead re-sets the current title and passes false
     * as the flag; any other text is set with the flag b.
     */
    private void setMenuTitle(String desc, DropDownMenu dropDownMenu, boolean b) {
        if ("不限".equals(desc) || "默认".equals(desc)) {
            dropDownMenu.setCurrentTitle(dropDownMenu.getCurrentTitle(), false);
        } else {
            dropDownMenu.setCurrentTitle(desc, b);
        }
    }

    /**
     * Shortcut for createFullMoreView with price input off, the subway switch off and an empty
     * pre-hint.
     */
    public View createMoreView(int index, HashMap<FilterMoreEnum, List<FilterBean>> map, String title) {
        return createMoreViewWithFlag(index, map, title, false);
    }

    public View createMoreViewWithFlag(int index, HashMap<FilterMoreEnum, List<FilterBean>> map, String title, boolean showSubway) {
        return createFullMoreView(index, map, title, false, showSubway, "");
    }

    /**
     * The listener and analyticsKey are copied into the FilterMoreView now, so later changes to
     * either do not reach it.
     */
    public View createFullMoreView(int index, HashMap<FilterMoreEnum, List<FilterBean>> map, String title, boolean priceFlag, boolean showSubway, String preHint) {
        return new FilterMoreView(context, index, title).setInitialFilters(map)
                .setOnFilterDoneListener(doneListener)
                .setPriceInputEnabled(priceFlag)
                .setShowShenzhenSwitch(showSubway)
                .setPreEditText(preHint)
                .setAnalyticsEventName(analyticsKey)
                .buildView();
    }

    /**
     * The administrativeLevel flag is passed to setUseCache, and key becomes the panel title.
     */
    public View createRecycleMoreView(int index, HashMap<FilterMoreEnum, List<FilterBean>> map, boolean administrativeLevel, String key) {
        return new FilterRecycleMoreView(context, index).setFilterData(map)
                .setOnFilterDoneListener(doneListener)
                .setEventName(analyticsKey)
                .setUseCache(administrativeLevel)
                .setTitle(key)
                .build();
    }

    /**
     * Price "more" panel: gets the filter map, the current listener and the analyticsKey, then
     * builds its views.
     */
    public View createRecycleMorePriceView(int index, HashMap<FilterMoreEnum, List<FilterBean>> tmp) {
        return new FilterRecycleMorePriceView(context, index).setFilterData(tmp)
                .setOnFilterDoneListener(doneListener)
                .setEventName(analyticsKey)
                .buildViews();
    }

    /**
     * Defaults to a recycle "more" view with caching off and an empty title.
     */
    public View createDefaultMoreView(int position, HashMap<FilterMoreEnum, List<FilterBean>> hashMap) {
        return createRecycleMoreView(position, hashMap, false, "");
    }


    /**
     * More than one checked entry gives defValue with the count in brackets, for example "X(2)".
     * Zero or one returns title as given.
     */
    private String buildFilterTitle(SparseBooleanArray sparseBooleanArray, String defValue, String title) {
        int count = countCheckedItems(sparseBooleanArray);
        if (count > 1) {
            return defValue + "(" + count + ")";
        } else {
            return title;
        }
    }

    /**
     * Null or empty input gives 0. Otherwise each stored key whose value is true adds one, so
     * {1:true, 4:false, 5:true} gives 2.
     */
    private int countCheckedItems(SparseBooleanArray sparseBooleanArray) {
        if (sparseBooleanArray == null || sparseBooleanArray.size() == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = sparseBooleanArray.keyAt(i);
            if (sparseBooleanArray.get(key)) {
                count++;
            }
        }
        Logger.d("getCheckAarryCount:   sparseBooleanArray = [" + sparseBooleanArray + "]");
        return count;
    }

    /**
     * Must be called before the "more" panels are created, since they copy the key at build time.
     */
    public void setAnalyticsKey(String analyticsKey) {
        this.analyticsKey = analyticsKey;
    }
}
