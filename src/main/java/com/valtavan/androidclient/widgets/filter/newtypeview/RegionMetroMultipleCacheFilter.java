/*
 * Builds a deprecated three-column drop-down filter for areas. The left column holds up to two
 * groups, "区域" and "地铁", built in the constructor; choosing a group shows its middle list, and
 * choosing a middle item shows its subregions or stations on the right through handleMidList.
 * MultipleThreeListCacheView keeps the checked positions, and submitCommit reads them back through
 * getRightListResult to report ids and names to OnFilterDoneListenerImpl and refresh the
 * DropDownMenu title. itemChecked restores highlighting from a stored pinyin string.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterRegionType;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.typeview.FilterListCacheItem;
import com.valtavan.androidclient.widgets.filter.typeview.MultipleThreeListCacheView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选菜单-区域，有结果的数据需要缓存
 */
@Deprecated
public class RegionMetroMultipleCacheFilter extends LinearLayout {
    /**
     * Holds the left-column groups; index 0 is region when regionBeans was passed, otherwise
     * metro.
     */
    List<AreaFilterBean> leftList = new ArrayList<>();
    @BindView(R.id.multiple_threelistview)
    MultipleThreeListCacheView<AreaFilterBean, SubregionsBean> multipleThreeListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    private Context mContext;
    private DropDownMenu dropDownMenu;
    private OnFilterDoneListenerImpl onFilterDoneListener;

    /**
     * A non-null region list adds a "区域" group even when empty, while metro is added only when its
     * list has items, so leftList may have zero, one or two entries.
     */
    public RegionMetroMultipleCacheFilter(Context context, DropDownMenu dropDownMenu,
                                          OnFilterDoneListenerImpl onFilterDoneListener, List<AreaFilterBean> regionBeans, List<AreaFilterBean> metroBeans) {
        super(context, null);
        mContext = context;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = onFilterDoneListener;
        if (regionBeans != null) {
            AreaFilterBean regionBean = new AreaFilterBean();
            regionBean.setName("区域");
            regionBean.setMidList(regionBeans);
            leftList.add(regionBean);
        }
        if (metroBeans != null && !metroBeans.isEmpty()) {
            AreaFilterBean loopBean = new AreaFilterBean();
            loopBean.setName("地铁");
            loopBean.setMidList(metroBeans);
            leftList.add(loopBean);
        }
        initListView(leftList);
    }

    /**
     * The layout must be inflated into this view before ButterKnife binds, because the bound list
     * views live in that layout.
     */
    private void initListView(List<AreaFilterBean> mAreaFilterList) {
        LayoutInflater.from(mContext).inflate(R.layout.filter_multiple_three_listview, this, true);
        ButterKnife.bind(this);
        multipleThreeListView.leftAdapter(new NewSimpleTextAdapter<AreaFilterBean>(null, mContext) {
            @Override
            public String provideText(AreaFilterBean item) {
                return item.getName();
            }
        });
        multipleThreeListView.midAdapter(new NewMidSimpleTextAdapter(null, mContext));
        multipleThreeListView.rightAdapter(new NewMultipleRightAdapter(mContext));
        // Choosing a left group returns its middle list, which the three-list view then shows.
        multipleThreeListView.onLeftItemClickListener((AreaFilterBean item, int selectedPosition) -> {
            return item.getMidList();
        });
        multipleThreeListView.onMidItemClickListener((AreaFilterBean item, int selectedPosition, int midPosition) -> handleMidList(item, "地铁".equals(leftList.get(midPosition).getName()) ? 1 : 0));
        multipleThreeListView.onRightItemClickListener(new MultipleThreeListCacheView.OnRightItemClickListener<AreaFilterBean, SubregionsBean>() {
            @Override
            public void onRightItemClick(int selectedPosition, AreaFilterBean item) {
            }

            @Override
            public void submitCommit(FilterListCacheItem filterListCacheItem) {
                // The group is told apart by its name, so metro is recognised at either index.
                int selectMainPos = filterListCacheItem.getSelectFirstPos(); // 左边大类别的 position
                if (selectMainPos == -1) {
                    onFilterDoneListener.onFilterRegionClearAll();
                    return;
                }
                int selectMidPos = filterListCacheItem.getSelectMidPos();
                if (selectMidPos == -1) { // 左边中间列表的选中的 选项. -1表示， 没有选中任何一个，即 选中的是“不限”
                    onFilterDoneListener.onFilterRegionClearAll();
                    dropDownMenu.close();
                    return;
                }
                AreaFilterBean actualRegionBean = leftList.get(selectMainPos);
                if (actualRegionBean == null) {
                    return;
                }
                List<AreaFilterBean> regionMidList = actualRegionBean.getMidList();
                if (regionMidList == null) {
                    return;
                }
                // The middle position indexes the chosen group's own list, so it must match what
                // the user saw when submitting.
                AreaFilterBean actualFilterBean = regionMidList.get(selectMidPos);
                if ("区域".equals(actualRegionBean.getName())) {
                    // A middle item typed as city reports the city itself and skips the right
                    // list.
                    if (FilterRegionType.city.name().equals(actualFilterBean.getCityOrRegion())) {
                        onFilterDoneListener.onFilterAreaCity(actualFilterBean);
                    } else {
                        List<SubregionsBean> regionSubregions = actualFilterBean.getSubregions(); // 如果是区域，middle右侧列表小类别的信息
                        // Region picks are identified by full pinyin, so regionSelAreaIds is a
                        // comma list of pinyin strings.
                        String[] regionResultIds = getRightListResult(filterListCacheItem, selectMidPos, regionSubregions, SubregionsBean::getFullPinyin);
                        String regionSelAreaIds = regionResultIds[0];
                        String areaNames = regionResultIds[1];
                        // When "不限" is the only pick in the right list, or nothing is picked
                        // (areaNames is null), the whole region is reported by its pinyin and name.
                        if (TextUtils.isEmpty(areaNames) || "不限".equals(areaNames)) {
                            Logger.d("区域商圈  不限    " + regionResultIds.toString());
                            onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, actualFilterBean.getFullPinyin(), actualFilterBean.getName(), actualFilterBean.getName(), actualFilterBean.getCityOrRegion());
                            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
                        } else {
                            onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, regionSelAreaIds, areaNames, actualFilterBean.getName(), actualFilterBean.getCityOrRegion());
                            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
                        }
                    }
                } else if ("地铁".equals(actualRegionBean.getName())) {
                    List<SubregionsBean> stationSubregions = actualFilterBean.getStations(); // 如果是地铁，station 则存于middle 右侧列表信息
                    // Metro picks use SubregionsBean ids, so index 0 holds station ids despite the
                    // local name subwayLineName.
                    String[] stationResultIds = getRightListResult(filterListCacheItem, selectMidPos, stationSubregions, SubregionsBean::getId);
                    String subwayLineName = stationResultIds[0];
                    String subwayStationName = stationResultIds[1];
                    // The metro result is reported to the listener, then the indicator title is
                    // refreshed.
                    // When "不限" is the only pick, or nothing is picked, the whole line is
                    // reported by its id and name.
                    if (TextUtils.isEmpty(subwayStationName) || "不限".equals(subwayStationName)) {
                        Logger.d(" 地铁线路 不限   " + stationResultIds.toString());
                        onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.METRO, actualFilterBean.getId(), actualFilterBean.getName(), actualFilterBean.getName(), actualFilterBean.getCityOrRegion());
                        dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
                    } else {
                        onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.METRO, subwayLineName, subwayStationName, actualFilterBean.getName(), actualFilterBean.getCityOrRegion());
                        dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
                    }
                }
            }
        });
        // The left list is set first; the middle list can only be filled after checking there is
        // at least one group, since leftList.get(0) would throw on an empty list.
        multipleThreeListView.setLeftList(mAreaFilterList, 0);
        if (mAreaFilterList == null || mAreaFilterList.size() == 0) {
            return;
        }
        // 初始化中间的 listview
        AreaFilterBean regionBean = leftList.get(0);
        if (regionBean != null) {
            multipleThreeListView.setMidList(regionBean.getMidList(), 0);
        }
    }

    /**
     * Returns this layout, for callers that add the filter as a menu page.
     */
    public View getView() {
        return this;
    }

    /**
     * Returns a two-element array of comma-joined ids and names for the checked right-list rows
     * under the given middle position. Both entries stay null when the list is empty, there is no
     * cache, or nothing was stored for that position. Example: right list [A, B, C] with cache
     * {1:true, 2:true} gives ids "idB,idC" and names "B,C", where each id comes from function.
     */
    private String[] getRightListResult(FilterListCacheItem filterListCacheItem, int selectMidPos, List<SubregionsBean> regionSubregions, FunctionString<SubregionsBean> function) {
        String areaNames; // 点击的右面的列表的 name 集合
        String regionSelAreaIds; // 点击的右面的列表的 id 集合
        String[] regionResultIds = new String[2]; // 右面列表的 id 集合和 name 集合

        if (regionSubregions == null || regionSubregions.isEmpty()) {
            return regionResultIds;
        }
        HashMap<Integer, SparseBooleanArray> viewCacheHashMap = filterListCacheItem.getCacheHashMap(); // 缓存集合
        if (viewCacheHashMap == null) {
            return regionResultIds;
        }
        SparseBooleanArray selSecretArray = viewCacheHashMap.get(selectMidPos); // 中间列表 选中的item 对应的右面的规格对应的局部缓存集合 key为 item的position   value为是否选中
        StringBuilder regionId = new StringBuilder();
        StringBuilder regionName = new StringBuilder();
        if (selSecretArray == null || selSecretArray.size() == 0) {
            return regionResultIds;
        }
        int selSecrectSize = selSecretArray.size(); // 缓存大小
        for (int i = 0; i < selSecrectSize; i++) {
            // Cache keys are positions in the right list, so that list must not change between
            // selecting and submitting. Rows stored as false were unchecked and are skipped.
            if (!selSecretArray.valueAt(i)) continue;
            SubregionsBean subregionsBean = regionSubregions.get(selSecretArray.keyAt(i));
            String actualName = subregionsBean.getName();
            String actualId = function.apply(subregionsBean);
            // appendFeature returns the whole builder text so far, so after the loop each slot
            // holds the complete joined string.
            regionSelAreaIds = appendFeature(regionId, regionId.length(), actualId);
            areaNames = appendFeature(regionName, regionName.length(), actualName);
            regionResultIds[0] = regionSelAreaIds;
            regionResultIds[1] = areaNames;
            Logger.d("getRightListResult:   ], selectMidPos = [" + selectMidPos + "], regionSubregions = [" + regionSubregions + "], function = [" + function + "]");
        }
        return regionResultIds;
    }

    /**
     * @param item           左侧全部内容
     * @param selectMidPosition 左侧分组类型：0 为区域，1 为地铁
     */
    @Nullable
    private List<SubregionsBean> handleMidList(AreaFilterBean item, int selectMidPosition) {
        List<SubregionsBean> rightList;
        if (item == null) {
            return null;
        }
        RegionMetroTypeEnum regionMetroType = RegionMetroTypeEnum.REGION;
        // The group type picks the source list: 0 uses subregions and 1 uses stations. A
        // non-empty list is shown on the right; otherwise the "不限"/"附近" handling applies and null
        // is returned.
        if (selectMidPosition == 0) {
            regionMetroType = RegionMetroTypeEnum.REGION;
            rightList = getSubregionsBeans(item.getSubregions());
            if (rightList != null) {
                return rightList;
            }
        } else if (selectMidPosition == 1) {
            regionMetroType = RegionMetroTypeEnum.METRO;
            rightList = getSubregionsBeans(item.getStations());
            if (rightList != null) {
                return rightList;
            }
        }
        // 不限 和 附近 明确可以处理
        if ("不限".equals(item.getName())) {
            onFilterDoneListener.onFilterNewAreaDone(regionMetroType, null, null, null, null);
            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
        }
        // "附近" reports the cached current city's latitude and longitude; with no cached city
        // nothing is reported.
        if ("附近".equals(item.getName())) {
            QFCity city = CacheManager.getCurrentCity();
            if (city != null) {
                onFilterDoneListener.onFilterAreaLocation(String.valueOf(city.getLat()), String.valueOf(city.getLng()));
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            }
        }
        return null;
    }

    @Nullable
    private List<SubregionsBean> getSubregionsBeans(List<SubregionsBean> regionSubregions) {
        if (regionSubregions != null && !regionSubregions.isEmpty()) {
            return regionSubregions;
        }
        return null;
    }

    @NonNull
    protected String appendFeature(StringBuilder stringBuilder, int index, String feature) {
        if (index > 0) {
            stringBuilder.append(",");
        }
        stringBuilder.append(feature);
        return stringBuilder.toString();
    }

    /**
     * 设置dropdowndouton的标题
     */
    private void setDropdownMenuTItle(String s, DropDownMenu dropDownMenu) {
        setDropdownMenuTItle(s, dropDownMenu, true);
    }

    /**
     * "不限" and "默认" keep the menu's current title; any other text becomes the indicator.
     */
    private void setDropdownMenuTItle(String s, DropDownMenu dropDownMenu, boolean checked) {
        // 不限 和 默认 时使用当前标题
        if ("不限".equals(s) || "默认".equals(s)) {
            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), checked);
        } else {
            dropDownMenu.setCurrentIndicatorText(s, checked);
        }
    }

    /**
     * Highlights the rows matching a stored full-pinyin selection; an empty selection leaves the
     * lists untouched.
     */
    public void itemChecked(String selString) {
        if (TextUtils.isEmpty(selString)) {
            return;
        }
        if (setMidItemCheck(selString, lvMiddle)) {
            return;
        }
    }

    /**
     * An exact pinyin match checks only the middle row. If the selection merely contains a middle
     * item's pinyin, for example "ab" containing "a", that row is checked and the search continues
     * in its subregions on the right. Rows without pinyin are skipped, and the first match ends
     * the search.
     */
    private boolean setMidItemCheck(String selectFullpinyin, ListView middleListview) {
        //lvMiddle 选中高亮
        NewMidSimpleTextAdapter midAdapter = (NewMidSimpleTextAdapter) middleListview.getAdapter();
        if (midAdapter != null) {
            for (int i = 0; i < midAdapter.getCount(); i++) {
                AreaFilterBean midItem = midAdapter.getItem(i);
                String midFullPinyin = midItem.getFullPinyin();
                if (TextUtils.isEmpty(midFullPinyin)) {
                    continue;
                } else {
                    if (selectFullpinyin.equals(midFullPinyin)) { // 全拼相同
                        // 右面没有，不需要rightListview
                        middleListview.setItemChecked(i, true);
                        return true;
                    } else { //如果包含
                        if (selectFullpinyin.contains(midFullPinyin)) {
                            middleListview.setItemChecked(i, true);
                            return setItemrRightListviewCheck(midItem.getSubregions(), selectFullpinyin, lvRight);

                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Right rows are compared by exact full pinyin; true means one was checked.
     */
    private boolean setItemrRightListviewCheck(List<SubregionsBean> rightbeans, String selCheckedFullPinyin, ListView rightListview) {
        //lvRight 选中高亮
        NewMultipleBaseAdapter<SubregionsBean> rightAdapter = multipleThreeListView.getmRightAdapter();
        if (rightAdapter != null) {
            // The sub-items replace the adapter's existing contents, so indexes line up with them.
            rightAdapter.replaceAll(rightbeans);
            for (int i = 0; i < rightAdapter.getCount(); i++) {
                SubregionsBean subregionsBean = rightAdapter.getItem(i);
                String rightItemPinyin = subregionsBean.getFullPinyin();
                if (TextUtils.isEmpty(rightItemPinyin)) {
                    continue;
                } else {
                    if (rightItemPinyin.equals(selCheckedFullPinyin)) {
                        rightListview.setItemChecked(i, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps a right-list item to the id string used in results: full pinyin for regions, id for
     * stations.
     */
    interface FunctionString<T> {
        String apply(T t);
    }


}
