/*
 * Builds a three-column picker (category, item, sub-item) for area, metro-line, nearby and
 * surrounding-area filters, and reports each submitted choice to an OnFilterDoneListenerImpl while
 * updating the DropDownMenu's title. The constructors wrap each non-empty data list as one
 * left-column entry named by RegionTypeEnum, and the middle and right columns are filled from that
 * entry's mid list and each mid item's subregions or stations. Each submit stores the left
 * position, the middle position and a copy of the right-column checks; opening the menu or
 * switching tabs replays that cache onto the lists. Callers can also preselect rows from stored
 * pinyin or metro ids through the public set…Checked methods.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.baselibrary.widget.filter.typeview.MultipleThreeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述：区域地铁三级联动visibleview</p>
 */
public class RegionMetroMultipleFilter extends LinearLayout implements DromMenuStatusListener {
    /**
     * Bound by ButterKnife in initListView from the inflated layout; the restore methods set check
     * states on these lists directly, alongside multipleThreeListView's own position tracking.
     */
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    /**
     * Owns the adapters and click wiring for the three columns; the left and middle rows are
     * AreaFilterBean and the right rows are SubregionsBean.
     */
    @BindView(R.id.multiple_threelistview)
    MultipleThreeListView<AreaFilterBean, SubregionsBean> multipleThreeListView;
    /**
     * Prefixes for multi-pick titles, so three checked stations give "地铁(3)"; regionString is also
     * the title set when the region "不限" row is submitted.
     */
    private final String metroString = "地铁";
    private final String regionString = "区域";
    private DropDownMenu dropDownMenu;
    /**
     * Left-column model built by setData; its order follows setData (region, metro, near, around),
     * so an entry's index shifts when an earlier list is absent.
     */
    private List<AreaFilterBean> leftList = new ArrayList<>();
    private final String eventType;
    private Context mContext;
    private OnFilterDoneListenerImpl onFilterDoneListener;
    /**
     * Last submitted or restored positions; -1 means nothing is cached, and useCacheView skips the
     * click replay and right-column restore in that case.
     */
    private int leftCurrentCheckedPosCache = -1;
    private int mMidCurrentCheckedPosCache = -1;
    /**
     * Copy of the right column's checked positions, taken so later taps on the list do not alter
     * what useCacheView restores.
     */
    private SparseBooleanArray rightSparseArrayCache;
    /**
     * Read only inside setData, so changing it after construction takes effect at the next
     * notifyDataChanged.
     */
    private boolean showNearItem = true;
    /**
     * Source lists kept so notifyDataChanged can rebuild leftList without the caller passing them
     * again.
     */
    private List<AreaFilterBean> areaData;
    private List<AreaFilterBean> metroData;
    private List<AreaFilterBean> nearList;
    /**
     * Read by setData from the field rather than a parameter, so only a constructor that assigns
     * it before calling setData adds a surrounding-area entry.
     */
    protected List<AreaFilterBean> aroundRegionData;

    /**
     * Full form: the surrounding-area list is stored before setData runs, so leftList can hold up
     * to four entries.
     */
    public RegionMetroMultipleFilter(Context context, String eventType, DropDownMenu dropDownMenu,
                                     OnFilterDoneListenerImpl onFilterDoneListener,
                                     List<AreaFilterBean> areaDatas, List<AreaFilterBean> metroData,
                                     List<AreaFilterBean> nearList, List<AreaFilterBean> aroundRegionData) {
        super(context, null);
        this.mContext = context;
        this.eventType = eventType;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = onFilterDoneListener;
        this.areaData = areaDatas;
        this.metroData = metroData;
        this.nearList = nearList;
        this.aroundRegionData = aroundRegionData;
        // setData must fill leftList before initListView, which hands that list to the left column
        // and preloads the middle column from its first entry.
        setData(areaDatas, metroData, nearList);
        initListView(leftList);

    }

    /**
     * Same as the full form but leaves aroundRegionData null, so no surrounding-area entry is
     * built here or in notifyDataChanged.
     */
    public RegionMetroMultipleFilter(Context context, String eventType, DropDownMenu dropDownMenu,
                                     OnFilterDoneListenerImpl onFilterDoneListener,
                                     List<AreaFilterBean> areaDatas, List<AreaFilterBean> metroData, List<AreaFilterBean> nearList) {
        super(context, null);
        this.mContext = context;
        this.eventType = eventType;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = onFilterDoneListener;
        this.areaData = areaDatas;
        this.metroData = metroData;
        this.nearList = nearList;
        setData(areaDatas, metroData, nearList);
        initListView(leftList);

    }

    /**
     * 有地铁数据的构造函数
     *
     * @param context
     * @param eventType
     * @param dropDownMenu
     * @param onFilterDoneListener
     * @param areaDatas
     * @param metroData
     */
    public RegionMetroMultipleFilter(Context context, String eventType, DropDownMenu dropDownMenu,
                                     OnFilterDoneListenerImpl onFilterDoneListener,
                                     List<AreaFilterBean> areaDatas, List<AreaFilterBean> metroData) {
        // This form stores the area and metro lists, so notifyDataChanged rebuilds from them; it
        // never passes near data, so no near entry is added.
        super(context, null);
        this.mContext = context;
        this.eventType = eventType;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = onFilterDoneListener;
        this.areaData = areaDatas;
        this.metroData = metroData;
        setData(areaDatas, metroData, null);
        initListView(leftList);

    }

    /**
     * 设置数据
     *
     * @param areaDatas
     * @param metroList
     * @param nearList
     */
    private void setData(List<AreaFilterBean> areaDatas, List<AreaFilterBean> metroList, List<AreaFilterBean> nearList) {
        // 区域数据的封装
        if (areaDatas != null) {
            // The region entry needs only a non-null list, so an empty area list still yields a
            // region row with an empty middle column; the other three entries also require a
            // non-empty list.
            AreaFilterBean areaFilter = new AreaFilterBean();
            areaFilter.setName(RegionTypeEnum.REGION_TYPE.getName());
            areaFilter.setMidList(areaDatas);
            leftList.add(areaFilter);
        }

        // 地铁数据的封装
        if (metroList != null && !metroList.isEmpty()) {
            AreaFilterBean metroFilter = new AreaFilterBean();
            metroFilter.setName(RegionTypeEnum.METRO_TYPE.getName());
            metroFilter.setMidList(metroList);
            leftList.add(metroFilter);
        }

        // 附近的楼盘
        if (nearList != null && !nearList.isEmpty() && showNearItem) {
            // The near entry is skipped when showNearItem is false even if nearList has items.
            AreaFilterBean nearFilter = new AreaFilterBean();
            nearFilter.setName(RegionTypeEnum.NEAR_TYPE.getName());
            nearFilter.setMidList(nearList);
            leftList.add(nearFilter);
        }

        // 周边区域数据
        if (aroundRegionData != null && !aroundRegionData.isEmpty()) {
            // Uses the aroundRegionData field, which is still null when this runs from a
            // constructor that does not assign it.
            AreaFilterBean nearFilter = new AreaFilterBean();
            nearFilter.setName(RegionTypeEnum.AROUND_TYPE.getName());
            nearFilter.setMidList(aroundRegionData);
            leftList.add(nearFilter);
        }
    }

    /**
     * Inflates the layout, binds views, installs adapters and listeners, then loads leftList; it
     * runs again from notifyDataChanged after the old children are removed.
     */
    private void initListView(List<AreaFilterBean> leftList) {
        // attachToRoot is true, so the inflated tree becomes this layout's child and ButterKnife
        // can find the bound ids under this.
        LayoutInflater.from(mContext).inflate(R.layout.filter_multiple_three_listview, this, true);
        // Must run before multipleThreeListView is touched below, since that field is only set by
        // this binding.
        ButterKnife.bind(this);
        // 设置左边的
        multipleThreeListView.setLeftAdapter(new NewSimpleTextAdapter<AreaFilterBean>(null, mContext) {
            @Override
            public String provideText(AreaFilterBean item) {
                return item.getName();
            }
        });
        // 设置中间的数据
        multipleThreeListView.setMidAdapter(new NewMidSimpleTextAdapter(null, mContext));
        // 设置右边的数据
        multipleThreeListView.setRightAdapter(new NewMultipleRightAdapter(mContext));

        // Tapping a left row tells the listener which category was chosen, then returns that
        // entry's mid list for the middle column.
        multipleThreeListView.setOnLeftItemClickListener(new MultipleThreeListView.OnLeftItemClickListener<AreaFilterBean, SubregionsBean>() {
            @Override
            public List<AreaFilterBean> getMidItems(AreaFilterBean data, int pos) {
                // The listener is null-checked here only; the submit paths call it without a
                // check.
                if (onFilterDoneListener != null) {
                    onFilterDoneListener.onFilterRegionLeftListItemClickListener(pos, data);
                }
                return data.getMidList();
            }
        });
        // The middle click gets the right-column list from handleMidList, which chooses between
        // subregions and stations by the left entry.
        multipleThreeListView.setOnMidItemClickListener((AreaFilterBean itemData, int midCurrentPosition, int mLeftCurrentPosition) -> handleMidList(itemData, mLeftCurrentPosition));

        // Submit and clear callbacks; submit dispatches on the left entry's name and then caches
        // the selection for the next open.
        multipleThreeListView.setOnSubmitItemClickListener(new MultipleThreeListView.OnSubmitItemClickListener<AreaFilterBean, SubregionsBean>() {


            @Override
            public void onClear() {
                // 清空
                Logger.d("clearButtonCommit:  清空缓存和状态.....");
                // Cache is dropped before the views are reset so a later open has nothing to
                // replay; the menu stays open because false is passed as closeDropMenu.
                clearCache();
                multipleThreeListView.resetSelection();
                clearSelectData(dropDownMenu.getCurrentTitle(), false);
            }

            @Override
            public void onSubmit(int leftPostion, int midItemPostion, int rightItemPostion, SparseBooleanArray sparseArray) {
                try {
                    // An empty leftList skips both the filter dispatch and the cache save.
                    if (leftList != null && !leftList.isEmpty()) {
                        AreaFilterBean leftData = leftList.get(leftPostion);
                        if (leftData != null && leftData.getMidList() != null && !leftData.getMidList().isEmpty()) {
                            // A submit with no middle row chosen uses the first middle item, so
                            // midItemPostion -1 on the metro entry acts on metro mid item 0.
                            if (midItemPostion == -1) {
                                midItemPostion = 0;
                            }
                            AreaFilterBean midAreaFilterBean = leftData.getMidList().get(midItemPostion);
                            String typeName = leftData.getName();
                            // 选择的是区域数据
                            if (RegionTypeEnum.REGION_TYPE.getName().equals(typeName)) {
                                handleRegionData(sparseArray, midAreaFilterBean);
                            } else if (RegionTypeEnum.METRO_TYPE.getName().equals(typeName)) {
                                // 地铁数据
                                handleMetroData(sparseArray, midAreaFilterBean);
                            } else if (RegionTypeEnum.NEAR_TYPE.getName().equals(typeName)) {
                                // 附近数据
                                CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
                                // Near items use their own name as the title, or "附近" when the
                                // name is empty; the city read from CacheManager supplies the
                                // coordinates as strings.
                                String name = midAreaFilterBean.getName();
                                dropDownMenu.setCurrentIndicatorText(TextUtils.isEmpty(name) ? "附近" : name, true);
                                if (cityInfoBean != null) {
                                    // Right checks are cleared when a city is found, so the cache
                                    // saved below keeps no right-column state for a near pick.
                                    sparseArray.clear();
                                    onFilterDoneListener.onFilterAreaLocation(midAreaFilterBean, String.valueOf(cityInfoBean.getLat()), String.valueOf(cityInfoBean.getLng()));
                                } else {
                                    onFilterDoneListener.onFilterAreaLocation(midAreaFilterBean, null, null);
                                }
                            } else if (RegionTypeEnum.AROUND_TYPE.getName().equals(typeName)) {
                                // 周边数据
                                handleAroundData(sparseArray, midAreaFilterBean);
                            }
                        }
                        // The list view hands its middle list's checked row as the third position;
                        // it is stored as the middle cache, from which useCacheView restores the
                        // middle column.
                        saveCacheData(leftPostion, rightItemPostion, sparseArray);
                    }
                } catch (Exception e) {
                    // Failures are reported and swallowed; a throw before saveCacheData leaves the
                    // previous cache in place.
                    ExceptionReportUtil.report(getClass(), e);
                }

            }

        });

        // Starts with left row 0 and preloads the middle column from the first entry; the right
        // column stays empty until a middle row is tapped.
        multipleThreeListView.addLeftData(leftList, 0);
        if (leftList != null && leftList.size() != 0) {
            AreaFilterBean leftItem = leftList.get(0);
            if (leftItem != null)
                multipleThreeListView.addMidData(leftItem.getMidList(), 0);
        }
    }

    /**
     * 拼接地铁的数据
     *
     * @param sparseArray
     * @param midAreaFilterBean
     */
    private void handleMetroData(SparseBooleanArray sparseArray, AreaFilterBean midAreaFilterBean) {
        // A "不限" line clears every area filter and closes the menu with the current title;
        // otherwise checked stations are joined by id.
        if ("不限".equals(midAreaFilterBean.getName())) {
            clearSelectData(dropDownMenu.getCurrentTitle());
            sparseArray.clear();
        } else {
            // 点击的是站数据
            String[] results = getRightListResult(sparseArray, midAreaFilterBean.getStations(), (SubregionsBean value) -> value.getId());
            // results[0] holds comma-joined station ids and results[1] the matching names, both
            // null when no station is checked.
            String name = results[1];
            // When nothing is checked, the line has no stations, or the joined names are exactly
            // "不限", the whole line is used as the filter, by its id and name.
            if (TextUtils.isEmpty(name) || "不限".equals(name)) {
                String dropTitleName = midAreaFilterBean.getName();
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                onFilterDoneListener.onFilterMetroLine(midAreaFilterBean.getId(), midAreaFilterBean.getName());
            } else {
                // Two or more checked stations give "地铁(2)"; one gives that station's name.
                String dropTitleName = makeDropTitleName(sparseArray, metroString, name);
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                // Passes station ids and names plus the line's name and id, so the listener knows
                // which line the stations belong to.
                onFilterDoneListener.onFilterMetroStation(results[0], name, dropTitleName, midAreaFilterBean.getName(), midAreaFilterBean.getId());
            }

        }
    }

    /**
     * 找房提交
     *
     * @param sparseArray
     * @param midAreaFilterBean
     */
    private void handleAroundData(SparseBooleanArray sparseArray, AreaFilterBean midAreaFilterBean) {
        // Same flow as handleRegionData, but reports RegionMetroTypeEnum.AROUND, also passes the
        // middle item's pinyin, and clears with the AROUND_TYPE name as title.
        String midName = midAreaFilterBean.getName();
        if ("不限".equals(midName)) {
            clearSelectData(RegionTypeEnum.AROUND_TYPE.getName());
            sparseArray.clear();
        } else {
            // Subregions are joined by full pinyin, not id, so results[0] might read "a,b" for two
            // checked subregions.
            String[] results = getRightListResult(sparseArray, midAreaFilterBean.getSubregions(), (SubregionsBean value) -> value.getFullPinyin());
            String name = results[1];
            String fullPinyin = results[0];
            // A lone "不限" pick, no pick or no subregions falls back to the middle item's pinyin,
            // with an empty parent name.
            if (TextUtils.isEmpty(name) || "不限".equals(name)) {
                String dropTitleName = midName;
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                onFilterDoneListener.onFilterAroundRegionDone(RegionMetroTypeEnum.AROUND, midAreaFilterBean.getFullPinyin(), midName, dropTitleName, midAreaFilterBean.getCityOrRegion()
                        , midAreaFilterBean.getFullPinyin(), "");
            } else {
                String dropTitleName = makeDropTitleName(sparseArray, RegionTypeEnum.AROUND_TYPE.getName(), name);
                // Analytics is logged only when specific subregions are picked, not for a
                // whole-area fallback.
                AnalyticsUtil.logFilters(mContext, eventType, name);
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                onFilterDoneListener.onFilterAroundRegionDone(RegionMetroTypeEnum.AROUND, fullPinyin, name, dropTitleName,
                        midAreaFilterBean.getCityOrRegion(), midAreaFilterBean.getFullPinyin(), midName);
            }
        }
    }

    /**
     * 拼接区域下面的选中数据
     *
     * @param sparseArray
     * @param midAreaFilterBean
     */
    private void handleRegionData(SparseBooleanArray sparseArray, AreaFilterBean midAreaFilterBean) {
        // Builds the region filter: a "不限" row clears all and closes the menu with "区域" as title;
        // otherwise checked subregions are joined by pinyin, or the whole middle item is used when
        // none are.
        String midName = midAreaFilterBean.getName();
        if ("不限".equals(midName)) {
            clearSelectData(regionString);
            sparseArray.clear();

        } else {
            String[] results = getRightListResult(sparseArray, midAreaFilterBean.getSubregions(), (SubregionsBean value) -> value.getFullPinyin());
            String name = results[1];
            String fullPinyin = results[0];
            if (TextUtils.isEmpty(name) || "不限".equals(name)) {
                String dropTitleName = midName;
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                // Whole-area fallback passes the middle name as both name and title and an empty
                // parent name.
                onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, midAreaFilterBean.getFullPinyin(), midName, midName, midAreaFilterBean.getCityOrRegion(), "");

            } else {
                String dropTitleName = makeDropTitleName(sparseArray, regionString, name);
                AnalyticsUtil.logFilters(mContext, eventType, name);
                dropDownMenu.setCurrentIndicatorText(dropTitleName, true);
                onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, fullPinyin, name, dropTitleName, midAreaFilterBean.getCityOrRegion(), midName);

            }
        }
    }

    /**
     * Picks the indicator text from the count of true entries: count 3 with prefix "区域" gives
     * "区域(3)"; count 0 or 1 gives name, and an empty name falls back to the prefix.
     */
    private String makeDropTitleName(SparseBooleanArray sparseArray, String defaultMetro, String name) {
        int checkAarryCount = getCheckAarryCount(sparseArray);
        String dropTitleName;
        if (checkAarryCount > 1) {
            dropTitleName = defaultMetro + "(" + checkAarryCount + ")";
        } else {
            dropTitleName = name;
        }
        if (TextUtils.isEmpty(dropTitleName)) {
            dropTitleName = defaultMetro;
        }
        return dropTitleName;
    }

    /**
     * 获取右边list中的结果
     *
     * @param sparseArray
     * @param data
     * @param handleStringValue
     * @return
     */
    private String[] getRightListResult(SparseBooleanArray sparseArray, List<SubregionsBean> data, FunctionString<SubregionsBean> handleStringValue) {
        // Returns {joined values, joined names}; both stay null when data is null or empty or no
        // checked key falls inside data.
        String[] result = new String[2];
        if (data == null || data.isEmpty()) {
            return result;
        }

        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (sparseArray != null && sparseArray.size() != 0) {
            for (int i = 0; i < sparseArray.size(); i++) {
                // key就是list对应的position
                int key = sparseArray.keyAt(i);
                // get the object by the key.
                boolean selected = sparseArray.get(key);
                // Keys at or beyond data.size() are skipped, so checks left over from a longer
                // list are ignored.
                if (selected && key < data.size()) {
                    SubregionsBean subchild = data.get(key);
                    String name = subchild.getName();

                    String valueId = handleStringValue.apply(subchild);
                    String idResult = appendFeature(ids, valueId);
                    String idNameResult = appendFeature(names, name);
                    // Each pass overwrites the result with the whole joined text so far; with keys
                    // 0 and 2 checked over items A and C, it ends as "idA,idC" and "A,C".
                    result[0] = idResult;
                    result[1] = idNameResult;

                }
            }
        }
        return result;
    }

    /**
     * Turns an empty list into null so handleMidList can treat missing and empty lists alike.
     */
    @Nullable
    private List<SubregionsBean> getSubregionsBeans(List<SubregionsBean> midlist) {
        if (midlist != null && !midlist.isEmpty()) {
            return midlist;
        }
        return null;
    }

    /**
     * Supplies the right column for a tapped middle row: subregions for region and around entries,
     * stations for metro.
     */
    @Nullable
    private List<SubregionsBean> handleMidList(AreaFilterBean itemData, int mLeftCurrentPosition) {
        if (itemData == null) {
            return null;
        }
        // 选中的是左边区域; region and metro are told apart by name, as metro sits at 0 without regions
        String typeName = mLeftCurrentPosition >= 0 && mLeftCurrentPosition < leftList.size() ? leftList.get(mLeftCurrentPosition).getName() : null;
        if (RegionTypeEnum.REGION_TYPE.getName().equals(typeName)) {
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(itemData.getSubregions());
            if (subregionsBeans != null) return subregionsBeans;
        } else if (RegionTypeEnum.METRO_TYPE.getName().equals(typeName)) {
            // 地铁
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(itemData.getStations());
            if (subregionsBeans != null) return subregionsBeans;
        } else if (RegionTypeEnum.AROUND_TYPE.getName().equals(typeName)) {
            // 周边的数据
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(itemData.getSubregions());
            if (subregionsBeans != null) return subregionsBeans;
        }
        // Near entries, an out-of-range left position, or empty lists give null, so no
        // right-column data is supplied.
        return null;
    }

    /**
     * Tells the listener to drop every area filter, then shows title; closeDropMenu is passed
     * through to setCurrentIndicatorText.
     */
    private void clearSelectData(String title, boolean closeDropMenu) {
        onFilterDoneListener.onFilterRegionClearAll();
        dropDownMenu.setCurrentIndicatorText(title, closeDropMenu);
    }

    /**
     * Variant used by submit paths, which close the menu after clearing.
     */
    private void clearSelectData(String title) {
        clearSelectData(title, true);
    }

    /**
     * 保存缓存数据
     *
     * @param leftPostion
     * @param midItemPostion
     * @param sparseArray
     */
    private void saveCacheData(int leftPostion, int midItemPostion, SparseBooleanArray sparseArray) {
        // midItemPostion holds whatever the caller passed; onSubmit passes its third argument
        // here.
        leftCurrentCheckedPosCache = leftPostion;
        mMidCurrentCheckedPosCache = midItemPostion;
        cloneSparseArrayCache(sparseArray);
    }

    /**
     * 缓存当前的列表选中状态
     *
     * @param sparseBooleanArray
     */
    private void cloneSparseArrayCache(SparseBooleanArray sparseBooleanArray) {
        if (sparseBooleanArray != null) {
            // A null array leaves the previous cache untouched rather than clearing it.
            rightSparseArrayCache = sparseBooleanArray.clone();
        }
    }

    /**
     * 获取选中的children的数量
     *
     * @return
     */
    private int getCheckAarryCount(SparseBooleanArray sparseBooleanArray) {
        // Counts only keys whose value is true, because an unchecked row can stay in the array as
        // false.
        int checkedCount = 0;
        if (sparseBooleanArray != null && sparseBooleanArray.size() != 0) {
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                // key就是position
                int key = sparseBooleanArray.keyAt(i);
                // get the object by the key.
                boolean selected = sparseBooleanArray.get(key);
                if (selected) {
                    checkedCount++;
                }
            }
            Logger.d("getCheckAarryCount:   sparseBooleanArray = [" + sparseBooleanArray + "]");
        }
        return checkedCount;
    }


    /**
     * 将数据添加到sb中
     *
     * @param sb
     * @param str
     */
    @NonNull
    protected String appendFeature(StringBuilder sb, String str) {
        // Puts a comma only between items, so appending "a" then "b" to an empty builder returns
        // "a" and then "a,b".
        if (sb.length() != 0) {
            sb.append(",");
        }
        return sb.append(str).toString();
    }

    /**
     * 更新界面信息
     */
    private void updateView() {
        // Reset first so the cached checks are applied to a clean selection state.
        multipleThreeListView.resetSelection();
        useCacheView();
    }


    /**
     * Delegates to setRegionChecked; the argument is treated as full pinyin.
     */
    public String setItemChecked(String fullPinyin) {
        return setRegionChecked(fullPinyin);
    }

    /**
     * Refreshes the left adapter so rows redraw with the new check state.
     */
    public void setLeftItemChecked(int position) {
        lvLeft.setItemChecked(position, true);
        multipleThreeListView.getmLeftAdapter().notifyDataSetChanged();
    }


    /**
     * 设置地铁的item的数据
     *
     * @param itemChecked
     */
    public String setMetroItemChecked(String itemChecked) {
        // Passes the value as the line id with no station, so only a middle row is checked.
        return setMetroItemChecked(null, itemChecked);

    }

    /**
     * Returns the title for a stored region choice: a single pinyin returns the matched name, and
     * "a,b" checks both and returns "区域(2)".
     */
    public String setRegionChecked(String itemChecked) {
        if (TextUtils.isEmpty(itemChecked)) {
            return "";
        }
        // The count is the number of split parts, not of matches, so unmatched pinyin still add to
        // it.
        if (itemChecked.contains(",")) {
            String[] split = itemChecked.split(",");
            int length = split.length;
            int index = 0;
            for (int i = 0; i < length; i++) {
                String childFullPinyin = split[i];
                regionMidItemCheck(childFullPinyin);
                index++;
            }
            return regionString + "(" + index + ")";
        }
        return regionMidItemCheck(itemChecked);
    }

    /**
     * @param itemChecked
     * @return
     */
    private String regionMidItemCheck(String itemChecked) {
        if (TextUtils.isEmpty(itemChecked)) {
            return null;
        }
        // Assumes the region entry sits at left index 0, which holds whenever area data was given.
        if (leftList == null || leftList.isEmpty()) return null;
        AreaFilterBean regionBean = leftList.get(0);
        if (regionBean == null) {
            return null;
        }
        List<AreaFilterBean> regionMid = regionBean.getMidList();
        if (regionMid != null && !regionMid.isEmpty()) {
            // Selects the region category in both the ListView and multipleThreeListView and loads
            // all middle rows before searching.
            lvLeft.setItemChecked(0, true);
            leftCurrentCheckedPosCache = 0;
            multipleThreeListView.setLeftCurrentCheckedPos(0);
            multipleThreeListView.getmMidAdapter().replaceAll(regionMid);
            for (int i = 0; i < regionMid.size(); i++) {
                AreaFilterBean midDeatilBean = regionMid.get(i);
                String fullPinyin = midDeatilBean.getFullPinyin();
                List<SubregionsBean> subregions = midDeatilBean.getSubregions();
                // The right adapter gets each scanned row's subregions, so after a match it holds
                // the matched row's list.
                replaceRightAdapter(subregions);
                if (itemChecked.equals(fullPinyin)) {
                    lvMiddle.setItemChecked(i, true);
                    mMidCurrentCheckedPosCache = i;
                    return midDeatilBean.getName();
                } else {
                    // A row with subregions is checked and cached as the middle position before
                    // its subregions are searched; if none match, the loop moves on and the method
                    // can end returning null.
                    if (subregions != null && !subregions.isEmpty()) {
                        lvMiddle.setItemChecked(i, true);
                        mMidCurrentCheckedPosCache = i;
                        for (int j = 0; j < subregions.size(); j++) {
                            SubregionsBean subregionsBean = subregions.get(j);
                            String subregionPinyin = subregionsBean.getFullPinyin();
                            if (itemChecked.equals(subregionPinyin)) {
                                //  右边的选中
                                lvRight.setVisibility(VISIBLE);
                                lvRight.setItemChecked(j, true);
                                // Copies the list's checked positions so useCacheView restores
                                // this pick on the next open.
                                cloneSparseArrayCache(lvRight.getCheckedItemPositions());
                                return subregionsBean.getName();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A null list leaves the right adapter as it was; invalidating makes the list drop its current
     * rows and redraw.
     */
    private void replaceRightAdapter(List<SubregionsBean> stations) {
        if (stations != null) {
            multipleThreeListView.getmRightAdapter().replaceAll(stations);
            multipleThreeListView.getmRightAdapter().notifyDataSetInvalidated();
        }
    }

    // 可以通过station id 和line id 定位所在子项，默认传null
    public String setMetroItemChecked(String stationItemId, String lineItemId) {
        // Restores a stored metro choice from station and line ids; with a line id only, it checks
        // that line and returns its name.
        if (TextUtils.isEmpty(stationItemId) && TextUtils.isEmpty(lineItemId)) {
            return null;
        }
        // Multiple station ids are split on commas; "s1,s2" with a line id selects both and
        // returns "地铁(2)".
        if (!TextUtils.isEmpty(stationItemId) && stationItemId.contains(",")) {
            String[] split = stationItemId.split(",");
            int length = split.length;
            int index = 0;
            for (int i = 0; i < length; i++) {
                String childFullPinyin = split[i];
                // Without a line id, only the first station id is looked up and its name returned.
                if (TextUtils.isEmpty(lineItemId)) {
                    return metroStationItemSelected(childFullPinyin, lineItemId);
                } else {
                    metroStationItemSelected(childFullPinyin, lineItemId);
                    index++;
                }
            }
            // Like the region case, the count is the number of split parts, matched or not.
            return metroString + "(" + index + ")";
        }
        return metroStationItemSelected(stationItemId, lineItemId);
    }

    /**
     * 只选中一个地铁
     *
     * @param stationItemId
     * @param lineItemId
     * @return
     */
    private String metroStationItemSelected(String stationItemId, String lineItemId) {

        // Selects one metro line or station and returns its name, or null when nothing matches.
        if (TextUtils.isEmpty(stationItemId) && TextUtils.isEmpty(lineItemId)) {
            return null;
        }
        if (leftList == null || leftList.isEmpty()) return null;
        // Metro must be the second left entry, which needs the region entry at index 0; a metro
        // entry at index 0 gives null here.
        if (leftList.size() < 2) {
            return null;
        }
        // The name check guards against index 1 holding the near or around entry.
        AreaFilterBean metroData = leftList.get(1);
        if (metroData == null || !RegionTypeEnum.METRO_TYPE.getName().equals(metroData.getName())) {
            return null;
        }
        List<AreaFilterBean> metroMidList = metroData.getMidList();
        if (metroMidList != null && !metroMidList.isEmpty()) {
            lvLeft.setItemChecked(1, true);
            leftCurrentCheckedPosCache = 1;
            multipleThreeListView.setLeftCurrentCheckedPos(1);
            multipleThreeListView.getmMidAdapter().replaceAll(metroMidList);
            // The three branches cover line only, station only, and both; each sets left row 1 and
            // caches it first.
            if (TextUtils.isEmpty(stationItemId) && !TextUtils.isEmpty(lineItemId)) {
                for (int i = 0; i < metroMidList.size(); i++) {
                    AreaFilterBean midDeatilBean = metroMidList.get(i);
                    if (!TextUtils.isEmpty(lineItemId) && lineItemId.equals(midDeatilBean.getId())) {
                        lvMiddle.setItemChecked(i, true);
                        mMidCurrentCheckedPosCache = i;
                        return midDeatilBean.getName();
                    }
                }
                return null;
            } else if (!TextUtils.isEmpty(stationItemId) && TextUtils.isEmpty(lineItemId)) {
                // Without a line id, every line's stations are scanned in order, and the first
                // station with that id decides the middle row.
                for (int i = 0; i < metroMidList.size(); i++) {
                    AreaFilterBean midDeatilBean = metroMidList.get(i);
                    List<SubregionsBean> stations = midDeatilBean.getStations();
                    if (stations != null && !stations.isEmpty()) {
                        // Right rows are replaced per scanned line so that j indexes the same list
                        // the right ListView shows.
                        replaceRightAdapter(stations);
                        for (int j = 0; j < stations.size(); j++) {
                            SubregionsBean metroStation = stations.get(j);
                            if (stationItemId.equals(metroStation.getId())) {
                                lvMiddle.setItemChecked(i, true);
                                mMidCurrentCheckedPosCache = i;
                                lvRight.setVisibility(VISIBLE);
                                lvRight.setItemChecked(j, true);
                                cloneSparseArrayCache(lvRight.getCheckedItemPositions());
                                return metroStation.getName();
                            }
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(stationItemId) && !TextUtils.isEmpty(lineItemId)) {
                // With both ids, only the matching line is searched; a line without stations
                // returns the line's name.
                for (int i = 0; i < metroMidList.size(); i++) {
                    // 这个是地铁的站的列表数据
                    AreaFilterBean midDeatilBean = metroMidList.get(i);
                    if (lineItemId.equals(midDeatilBean.getId())) {
                        lvMiddle.setItemChecked(i, true);
                        mMidCurrentCheckedPosCache = i;
                        List<SubregionsBean> stations = midDeatilBean.getStations();
                        // The line stays checked and cached even when its stations hold no match
                        // and the method goes on to return null.
                        if (stations == null || stations.isEmpty()) return midDeatilBean.getName();
                        replaceRightAdapter(stations);
                        for (int j = 0; j < stations.size(); j++) {
                            SubregionsBean metroStation = stations.get(j);
                            if (stationItemId.equals(metroStation.getId())) {
                                lvRight.setVisibility(VISIBLE);
                                lvRight.setItemChecked(j, true);
                                cloneSparseArrayCache(lvRight.getCheckedItemPositions());
                                return metroStation.getName();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 在右边列表中选中与item匹配的项，返回其名称
     *
     * @param items     右边列表的数据
     * @param item      要匹配的值
     * @param rightMenu 右边的列表
     * @param getid     取出匹配值的方法
     */
    private String setItemrRightListviewCheck(List<SubregionsBean> items, String item, ListView rightMenu, FunctionString getid) {
        // Replaces the right rows with items and checks the first whose value from getid equals
        // item, returning its name, or null.
        BaseQuickAdapter rightAdapter = multipleThreeListView.getmRightAdapter();
        if (rightAdapter != null) {
            rightAdapter.replaceAll(items);
            for (int j = 0; j < rightAdapter.getCount(); j++) {
                SubregionsBean rightItem = (SubregionsBean) rightAdapter.getItem(j);
                String id = getid.apply(rightItem);
                // item must be non-null here, as equals is called on it.
                if (item.equals(id)) {
                    String selectedDesc = rightItem.getName();
                    rightMenu.setItemChecked(j, true);
                    rightMenu.setVisibility(VISIBLE);
                    return selectedDesc;
                }
            }

        }
        return null;
    }


    /**
     * Returns this layout, so the menu can add the filter as its content view.
     */
    public View getView() {
        return this;
    }

    /**
     * Positions return to -1 and the cached array is emptied in place, so useCacheView leaves the
     * middle and right columns unrestored.
     */
    private void clearCache() {
        mMidCurrentCheckedPosCache = -1;
        leftCurrentCheckedPosCache = -1;
        sparseArrayClear();
    }

    private void sparseArrayClear() {
        if (rightSparseArrayCache != null) {
            rightSparseArrayCache.clear();
        }
    }

    /**
     * Each open reapplies the last submitted or restored selection, so unsubmitted taps made
     * before closing are discarded.
     */
    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开");
        updateView();
    }

    @Override
    public void dropMenuContainerClose() {
    }

    /**
     * Tab switches restore the cache the same way an open does.
     */
    @Override
    public void dropMenuSwithTab() {
        Logger.e("dropMenuContainerOpen:  视图切换");
        updateView();

    }


    /**
     * 用缓存填充view
     */
    private void useCacheView() {
        Logger.d("useCacheView:   leftCurrentCheckedPosCache " + " = " + leftCurrentCheckedPosCache + " mMidCurrentCheckedPosCache = " + mMidCurrentCheckedPosCache);
        // Called before the range check, so it also runs with -1 when nothing is cached.
        lvLeft.setItemChecked(leftCurrentCheckedPosCache, true);
        // Only a cached position within the left adapter's row count is replayed.
        if (leftCurrentCheckedPosCache != -1 && leftCurrentCheckedPosCache <= multipleThreeListView.getmLeftAdapter().getCount() - 1) {
            ListAdapter adapter = lvLeft.getAdapter();
            if (adapter != null) {
                // performItemClick fires the left list's click listener with a freshly built row
                // view, so the middle column reloads as on a real tap.
                lvLeft.performItemClick(adapter.getView(leftCurrentCheckedPosCache, null, null), leftCurrentCheckedPosCache, adapter.getItemId(leftCurrentCheckedPosCache));
            }
        }
        // 设置选中项
        lvMiddle.setItemChecked(mMidCurrentCheckedPosCache, true);
        if (mMidCurrentCheckedPosCache != -1) {
            //  设置右边的数据
            if (rightSparseArrayCache != null && rightSparseArrayCache.size() != 0) {
                // Reads the cached middle row from the middle adapter, which the replayed left
                // click filled.
                AreaFilterBean data = (AreaFilterBean) lvMiddle.getAdapter().getItem(mMidCurrentCheckedPosCache);
                if (data != null) {
                    // Only region and metro, told apart by the left entry's name, get their right
                    // column rebuilt; for other entries the cached checks apply to whatever the
                    // right list already holds.
                    String typeName = leftCurrentCheckedPosCache >= 0 && leftCurrentCheckedPosCache < leftList.size() ? leftList.get(leftCurrentCheckedPosCache).getName() : null;
                    if (RegionTypeEnum.REGION_TYPE.getName().equals(typeName)) {
                        multipleThreeListView.addRightData(data.getSubregions(), 0);
                    } else if (RegionTypeEnum.METRO_TYPE.getName().equals(typeName)) {
                        multipleThreeListView.addRightData(data.getStations(), 0);
                    }
                    // 恢复上次选择的效果
                    for (int i = 0; i < rightSparseArrayCache.size(); i++) {
                        // Each cached key is set to its saved state, so rows unchecked since the
                        // last submit are unchecked again.
                        int key = rightSparseArrayCache.keyAt(i);
                        if (rightSparseArrayCache.valueAt(i)) {
                            lvRight.setItemChecked(key, true);
                        } else {
                            lvRight.setItemChecked(key, false);
                        }
                    }
                }
                Logger.d("useCacheView rightSparseArrayCache:   " + rightSparseArrayCache.toString());
                lvRight.setVisibility(VISIBLE);
            } else {
                // With no cached right checks the right list is hidden but keeps its layout space,
                // as INVISIBLE does.
                lvRight.setVisibility(INVISIBLE);
            }

        }
    }

    /**
     * Affects only later setData calls, so call notifyDataChanged for a change to show.
     */
    public void setShowNearItem(boolean showNearItem) {
        this.showNearItem = showNearItem;
    }

    public boolean isShowNearItem() {
        return showNearItem;
    }


    /**
     * 更新数据
     */
    public void notifyDataChanged() {
        // Rebuilds from the lists stored by the constructor; the old children are removed before
        // the layout is inflated again, so the bindings reach the new ones.
        multipleThreeListView.resetSelection();
        clearCache();
        // Cleared before setData, which only appends, so rebuilding does not duplicate the
        // entries.
        leftList.clear();
        setData(areaData, metroData, nearList);
        removeAllViews();
        initListView(leftList);
    }

    /**
     * Logs each row's pinyin and name from the given list; rows must be SubregionsBean or the cast
     * fails.
     */
    private void printSparseData(ListView lvLeft) {
        ListAdapter adapter = lvLeft.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubregionsBean childItem = (SubregionsBean) adapter.getItem(i);
            if (childItem != null) {
                String parent = childItem.getFullPinyin();
                String desc = childItem.getName();
                Logger.d("parent= " + parent + "useCacheView:  desc " + desc);
            }

        }

    }

    /**
     * Same logging as printSparseData, row by row through the given list's adapter.
     */
    private void printAdapterData(ListView lvLeft) {
        ListAdapter adapter = lvLeft.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubregionsBean childItem = (SubregionsBean) adapter.getItem(i);
            if (childItem != null) {
                String parent = childItem.getFullPinyin();
                String desc = childItem.getName();
                Logger.d("parent= " + parent + "useCacheView:  desc " + desc);
            }

        }


    }


    /**
     * 设置左边和中间列表的选中位置
     *
     * @param leftPosition
     * @param midPosition
     */
    public void setmMidCurrentCheckedPos(int leftPosition, int midPosition) {
        // Sets left and middle positions directly and empties the right cache, so the next
        // useCacheView restores the middle row with no right checks.
        lvLeft.setItemChecked(leftPosition, true);
        multipleThreeListView.setLeftCurrentCheckedPos(leftPosition);
        leftCurrentCheckedPosCache = leftPosition;
        mMidCurrentCheckedPosCache = midPosition;
        // 清除sparsearray的数据
        sparseArrayClear();
        // Reads the middle item from the adapter's current rows, which must already match
        // leftPosition, and loads its subregions into the right column.
        BaseQuickAdapter midAdapter = multipleThreeListView.getmMidAdapter();
        if (midAdapter != null) {
            AreaFilterBean item = (AreaFilterBean) midAdapter.getItem(midPosition);
            if (item != null) {
                replaceRightAdapter(item.getSubregions());
            }
        }

    }

}
