/*
 * Region and metro dropdown panel built on a three-column list view: the left column holds up to
 * two groups, regions and metro, the middle column the districts or lines of the picked group, and
 * the right column the subregions or stations that can be multi-selected. Left and middle clicks
 * return the next column's list; a middle item with nothing below it is reported at once when it
 * is the "不限" or "附近" entry. On submit, the cached positions and right-column checks become
 * comma-joined keys and names that are sent to the filter-done listener. itemChecked restores a
 * selection from a pinyin key.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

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
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterAreaBean;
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

public class RegionMetroMultipleCacheFilter extends LinearLayout {

    @BindView(R.id.multiple_threelistview)
    MultipleThreeListCacheView<FilterAreaBean.ResultBean, SubregionsBean> multipleThreeListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    private final DropDownMenu dropDownMenu;
    private final OnFilterDoneListenerImpl onFilterDoneListener;
    /**
     * Groups built in the constructor; indexes into this list are the left positions used by the
     * click and submit callbacks.
     */
    List<FilterAreaBean.ResultBean> leftList = new ArrayList<>();
    private final Context mContext;

    public RegionMetroMultipleCacheFilter(Context context, DropDownMenu dropDownMenu,
                                          OnFilterDoneListenerImpl onFilterDoneListener,
                                          List<FilterAreaBean.ResultBean> regionList, List<FilterAreaBean.ResultBean> metroList) {
        super(context, null);
        this.mContext = context;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = onFilterDoneListener;
        // A non-null region list adds the region group even when it is empty, while the metro
        // group needs at least one line.
        if (null != regionList) {
            FilterAreaBean.ResultBean regionResultBeans = new FilterAreaBean.ResultBean();
            regionResultBeans.setName("区域");
            regionResultBeans.setMidList(regionList);
            leftList.add(regionResultBeans);

        }

        if (null != metroList && !metroList.isEmpty()) {
            FilterAreaBean.ResultBean subwayResultBean = new FilterAreaBean.ResultBean();
            subwayResultBean.setName("地铁");
            subwayResultBean.setMidList(metroList);
            leftList.add(subwayResultBean);
        }
        // Entry order fixes left positions: if regions exist they are 0 and metro 1. Without
        // regions, metro sits at 0, so the entries are told apart by name.
        initListView(leftList);

    }

    /**
     * Inflates the three-column layout, binds the views, sets the three adapters and callbacks,
     * then fills the left column and shows the first group's middle list. Binding must follow
     * inflation, and the adapters must be set before the lists are filled.
     */
    private void initListView(List<FilterAreaBean.ResultBean> leftList) {
        LayoutInflater.from(mContext).inflate(R.layout.filter_multiple_three_listview, this, true);
        ButterKnife.bind(this);

        // The left column shows each group by its name and starts empty, like the middle adapter.
        NewSimpleTextAdapter<FilterAreaBean.ResultBean> leftAdapter = new NewSimpleTextAdapter<FilterAreaBean.ResultBean>(null, mContext) {
            @Override
            public String provideText(FilterAreaBean.ResultBean item) {
                return item.getName();
            }
        };
        multipleThreeListView.leftAdapter(leftAdapter);

        NewMidSimpleTextAdapter midAdapter = new NewMidSimpleTextAdapter(null, mContext);
        multipleThreeListView.midAdapter(midAdapter);

        NewMultipleRightAdapter rightAdapter = new NewMultipleRightAdapter(mContext);
        multipleThreeListView.rightAdapter(rightAdapter);

        // A left click hands the group's middle list to the view unchanged.
        multipleThreeListView.onLeftItemClickListener((item, pos) -> {
            return item.getMidList();
        });

        multipleThreeListView.onMidItemClickListener((midList, pos, type) -> {
            // The name, not the index, decides the type: with metro only, leftList.get(0) is the
            // metro group and type becomes 1; with both groups, position 1 is metro.
            return handleMidList(midList, "地铁".equals(leftList.get(type).getName()) ? 1 : 0);
        });

        multipleThreeListView.onRightItemClickListener(new MultipleThreeListCacheView.OnRightItemClickListener<FilterAreaBean.ResultBean, SubregionsBean>() {
            @Override
            public void onRightItemClick(int pos, FilterAreaBean.ResultBean item) {

            }

            @Override
            public void submitCommit(FilterListCacheItem mCacheItem) {

                int selectFirstPos = mCacheItem.getSelectFirstPos();
                // -1 as the left position means no group is picked: all filters are cleared and,
                // unlike the next case, the dropdown is not closed.
                if (selectFirstPos == -1) {
                    //清空
                    onFilterDoneListener.onFilterClearAll();
                    return;
                }
                int selectMidPos = mCacheItem.getSelectMidPos();
                // A group picked without a middle item also clears all filters, and here the
                // dropdown is closed.
                if (selectMidPos == -1) {
                    //筛选面板 关闭
                    onFilterDoneListener.onFilterClearAll();
                    dropDownMenu.close();
                    return;
                }
                FilterAreaBean.ResultBean betWayBean = leftList.get(selectFirstPos);
                // A missing group or middle list ends the submit with nothing reported.
                if (null == betWayBean || null == betWayBean.getMidList()) return;
                FilterAreaBean.ResultBean midBeanList = betWayBean.getMidList().get(selectMidPos);
                // The region and metro branches are chosen by the left entry's name.
                if ("区域".equals(betWayBean.getName())) {
                    // A middle item marked as a city is reported as a whole-city area, and any
                    // right-column checks under it are ignored.
                    if ((FilterRegionType.city.name()).equals(midBeanList.getCityOrRegion())) {
                        //选择了市区,而不选择下一级区域
                        onFilterDoneListener.onFilterAreaCity(midBeanList);
                    } else {
                        //是区域筛选,pinyin
                        //当选择了几个区域下面一级列表
                        List<SubregionsBean> regionSubregions = midBeanList.getSubregions();
                        // For regions the keys are the subregions' full pinyin and the names their
                        // display names.
                        String[] regionsFullPinyinAndName = getRightListResult(mCacheItem,selectMidPos, regionSubregions, subregionsBean -> subregionsBean.getFullPinyin());

                        // "不限" picked alone gives the name "不限", and no pick or no subregions
                        // gives none, so the mid item's own pinyin and name are sent.
                        if (TextUtils.isEmpty(regionsFullPinyinAndName[1]) || "不限".equals(regionsFullPinyinAndName[1])) {
                            // 选择了不限, 要给上一级参数
                            Logger.d("区域商圈  不限    " + regionsFullPinyinAndName.toString());
                            onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, midBeanList.getFullPinyin(), midBeanList.getName());
                            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
                        } else {
                            onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, regionsFullPinyinAndName[0], regionsFullPinyinAndName[1]);
                            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);

                        }
                    }
                } else if ("地铁".equals(betWayBean.getName())) {
                    //当选择了几个地铁站下面一级列表
                    List<SubregionsBean> regionStations = midBeanList.getStations();
                    // For metro the keys are station ids instead of pinyin; the names are still
                    // the station names.
                    String[] metroStationResult = getRightListResult(mCacheItem,selectMidPos, regionStations, new FunctionString<SubregionsBean>() {
                        @Override
                        public String apply(SubregionsBean subregionsBean) {
                            return subregionsBean.getId();
                        }
                    });
                    // This checks index 1, the joined names, as the region branch does.
                    if (TextUtils.isEmpty(metroStationResult[1]) || "不限".equals(metroStationResult[1])) {
                        Logger.d(" 地铁线路 不限   " + metroStationResult.toString());
                        // With no station checked, or "不限" checked alone, the line's own id and
                        // name are sent in place of stations.
                        onFilterDoneListener.onFilterMetroStation(midBeanList.getId(), midBeanList.getName());
                        dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);

                    } else {
                        onFilterDoneListener.onFilterMetroStation(metroStationResult[0], metroStationResult[1]);
                        dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);

                    }
                }

            }
        });

        // The left column is filled first, then the first group's middle list is shown, so the
        // panel opens on the first group.
        multipleThreeListView.setLeftList(leftList, 0);
        // leftList is created with the field and never null; it is empty only when there are no
        // regions and no metro lines, and then the middle column is left unfilled.
        if (leftList == null || leftList.size() == 0) return;
        FilterAreaBean.ResultBean resultBean = leftList.get(0);
        if (resultBean != null) {
            multipleThreeListView.setMidList(resultBean.getMidList(), 0);
        }



    }

    /**
     * 计算右面页面list的选择结果
     * @param mCacheItem
     * @param selectMidPos  中间list对应位置
     * @param regionSubregions   右面 list,,,
     * @param function  右边的 缓存左边中间各区域 对应的选项
     * @return
     */
    private String[] getRightListResult(FilterListCacheItem mCacheItem, int selectMidPos, List<SubregionsBean> regionSubregions, FunctionString<SubregionsBean> function) {
        // Index 0 holds the joined keys and index 1 the joined names; both stay null when there is
        // no right list, no cache, or no checks for this middle position, which the callers treat
        // as a pick of the middle item itself.
        String[] result = new String[2];
        if (regionSubregions == null || regionSubregions.isEmpty()) return result;
        HashMap<Integer, SparseBooleanArray> cacheHashMap = mCacheItem.getCacheHashMap();
        if (cacheHashMap == null) return result;
        // The cache is keyed by middle position, so only the checks stored for the submitted
        // middle item are read.
        SparseBooleanArray rightCheckArray = cacheHashMap.get(selectMidPos);
        StringBuilder encodeIdfullPinyin = new StringBuilder();
        StringBuilder encodeId = new StringBuilder();
        if (null == rightCheckArray || rightCheckArray.size() == 0) return result;
        // This walks every entry in the array and skips ones stored as false.
        for (int i = 0; i < rightCheckArray.size(); i++) {
            if (!rightCheckArray.valueAt(i)) continue;
            int rightKey = rightCheckArray.keyAt(i);
            // The array key is used as an index into the right list, so it must be a valid row of
            // this middle item's list.
            SubregionsBean subregionsBean = regionSubregions.get(rightKey);
            String fullPinyin = subregionsBean.getName();
            // Each pass extends both builders and overwrites the result, so the last pass holds
            // every checked entry: checks at rows 0 and 2 named A and C give the names "A,C".
            String fullPinyinFuture = appendFeature(encodeIdfullPinyin, encodeIdfullPinyin.length(), function.apply(subregionsBean));
            String fullPinyinName = appendFeature(encodeId, encodeId.length(), fullPinyin);
            result[0] = fullPinyinFuture;
            result[1] = fullPinyinName;
            Logger.d("getRightListResult:   ], selectMidPos = [" + selectMidPos + "], regionSubregions = [" + regionSubregions + "], function = [" + function + "]");
        }
        return result;
    }

    @Nullable
    private List<SubregionsBean> handleMidList(FilterAreaBean.ResultBean midList, int type) {
        if (midList == null) return null;
        RegionMetroTypeEnum searchType = RegionMetroTypeEnum.REGION;
        if (type == 0) {  //区域

            searchType = RegionMetroTypeEnum.REGION;
            List<SubregionsBean> midBeanList = midList.getSubregions();
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(midBeanList);
            if (null != subregionsBeans) return subregionsBeans;
        } else if (type == 1) {  //地铁
            searchType = RegionMetroTypeEnum.METRO;

            List<SubregionsBean> subregionsBeans = getSubregionsBeans(midList.getStations());
            if (null != subregionsBeans) return subregionsBeans;
        }

        // 搜索不限, 和附近
        if ("不限".equals(midList.getName())) {

            // No key and no name are sent, with METRO as the type for a metro line and REGION
            // otherwise.
            onFilterDoneListener.onFilterNewAreaDone(searchType, null, null);
            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
        }
        if ("附近".equals(midList.getName())) {
            // "附近" uses the current city's stored coordinates; with no current city nothing is
            // reported and the title is left as it is.
            QFCity mySelectCityBean = CacheManager.getCurrentCity();
            if (mySelectCityBean != null) {
                onFilterDoneListener.onFilterAreaLocation(String.valueOf(mySelectCityBean.getLat()), String.valueOf(mySelectCityBean.getLng()));
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            }
        }
        return null;
    }

    @Nullable
    private List<SubregionsBean> getSubregionsBeans(List<SubregionsBean> midBeanList) {
        // An empty list becomes null, so callers treat it like a missing list.
        if (midBeanList != null && !midBeanList.isEmpty()) {
            return midBeanList;
        }
        return null;
    }

    @NonNull
    protected String appendFeature(StringBuilder str, int i, String feature) {
        // i is the builder's length before appending, so the first feature gets no leading comma:
        // empty, then "a" gives "a", then "a,b".
        if (i > 0) {
            str.append(",");
        }
        str.append(feature);
        return str.toString();
    }

    private void setDropdownMenuTItle(String title, DropDownMenu drop_down_menu) {
        setDropdownMenuTItle(title, drop_down_menu, true);
    }

    private void setDropdownMenuTItle(String title, DropDownMenu drop_down_menu, boolean isChangeState) {
        // "不限" and "默认" keep the menu's current title as the indicator text; any other title
        // replaces it.
        if ("不限".equals(title) || "默认".equals(title)) {
            drop_down_menu.setCurrentIndicatorText(drop_down_menu.getCurrentTitle(), isChangeState);
        } else {
            drop_down_menu.setCurrentIndicatorText(title, isChangeState);
        }
    }


    public void itemChecked(String idPinyin) {
        // Empty input does nothing; otherwise the middle row whose full pinyin equals the key, or
        // is contained in it, is checked.
        if (TextUtils.isEmpty(idPinyin)) return;
        if (setMidItemCheck(idPinyin, lvMiddle)) return;

    }

    private boolean setMidItemCheck(String id, ListView listView) {
        // The cast requires the middle ListView's adapter to be a NewMidSimpleTextAdapter; any
        // other adapter type throws ClassCastException.
        NewMidSimpleTextAdapter midAdapter = (NewMidSimpleTextAdapter) listView.getAdapter();
        if (midAdapter == null) return false;

        for (int i = 0; i < midAdapter.getCount(); i++) {
            FilterAreaBean.ResultBean subBean = midAdapter.getItem(i);
            String fullPinyin = subBean.getFullPinyin();
            if (TextUtils.isEmpty(fullPinyin)) continue;
            // The first row that matches ends the loop, so row order matters: for the key "ab-c",
            // a row "ab" before a row "ab-c" is picked through contains, and only its subregions
            // are searched.
            if (id.equals(fullPinyin)) {
                //相等
                listView.setItemChecked(i, true);
                return true;
            } else if (id.contains(fullPinyin)) {
                //包含
                listView.setItemChecked(i, true);
                List<SubregionsBean> subregions = subBean.getSubregions();
                // On containment the right column is reloaded with this row's subregions and
                // searched for an exact match, and that search's result is returned.
                return setItemrRightListviewCheck(subregions, id, lvRight);

            }
        }
        return false;
    }

    private boolean setItemrRightListviewCheck(List<SubregionsBean> subregions, String id, ListView lvRight) {
        // Uses the three-column view's right adapter, and only a right row whose full pinyin
        // equals the whole key is checked.
        NewMultipleBaseAdapter<SubregionsBean> rightAdapter = multipleThreeListView.getmRightAdapter();
        if (rightAdapter == null) return false;
        // replaceAll drops the rows of an earlier middle pick, so the indexes below are this region's.
        rightAdapter.replaceAll(subregions);
        for (int i = 0; i < rightAdapter.getCount(); i++) {
            SubregionsBean subregionsBean = rightAdapter.getItem(i);
            String fullPinyin = subregionsBean.getFullPinyin();
            if (TextUtils.isEmpty(fullPinyin)) continue;
            if (fullPinyin.equals(id)) {
                //相等
                lvRight.setItemChecked(i, true);
                return true;
            }

        }
        return false;
    }

    public View getView() {
        return this;
    }

    /**
     * Picks the key string from a right-column item: full pinyin for regions, the id for stations.
     */
    interface FunctionString<T> {
        String apply(T subregionsBean);
    }

}
