/*
 * Builds a three-column drop-down filter. The left column holds a region entry and, when metro
 * data exists, a metro entry. The middle column shows that entry's regions or metro lines, and the
 * right column lists their subregions or stations for multiple choice. Left and middle clicks hand
 * MultipleThreeListView the next column's list. A submit from the right column becomes one
 * listener call, picked by the left entry's name and the middle item's type or name. Submits for
 * subregions, stations, a whole line or the nearby area also mark the menu's current title as
 * checked, and itemChecked restores a selection from a pinyin string.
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
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterAreaBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterRegionType;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.typeview.MultipleThreeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域和地铁筛选
 */
public class RegionMetroMultipleFilter extends LinearLayout {
    /**
     * Composite three-column widget; it is only set once initListView has inflated the layout and
     * ButterKnife has bound it, so it is null before that.
     */
    @BindView(R.id.multiple_threelistview)
    MultipleThreeListView<FilterAreaBean.ResultBean, SubregionsBean> multipleThreeListView;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_mid)
    ListView lvMiddle;
    @BindView(R.id.lv_right)
    ListView lvRight;
    /**
     * Receives each finished filter choice; it is dereferenced on every submit, so it must not be
     * null.
     */
    private OnFilterDoneListenerImpl onFilterDoneListener;
    private Context mContext;
    /**
     * Its current title is reused as the indicator text after most submits.
     */
    private DropDownMenu dropDownMenu;

    /**
     * Positions in this list are the left positions passed to submitCommit and handleMidList, so
     * it must stay in the same order as the list given to setLeftList.
     */
    List<FilterAreaBean.ResultBean> leftList = new ArrayList<>();

    /**
     * The left column is built in a fixed order. Region goes first whenever regionList is
     * non-null, even if it is empty. Metro is added only when metroList has entries. submitCommit
     * and handleMidList tell region from metro by the name of the chosen left entry.
     */
    public RegionMetroMultipleFilter(Context context, DropDownMenu dropDownMenu, OnFilterDoneListenerImpl listener, List<FilterAreaBean.ResultBean> regionList, List<FilterAreaBean.ResultBean> metroList) {
        super(context, null);
        this.mContext = context;
        this.dropDownMenu = dropDownMenu;
        this.onFilterDoneListener = listener;
        if (regionList != null) {
            FilterAreaBean.ResultBean region = new FilterAreaBean.ResultBean();
            region.setName("区域");
            region.setMidList(regionList);
            leftList.add(region);
        }
        if (metroList != null && !metroList.isEmpty()) {
            FilterAreaBean.ResultBean metro = new FilterAreaBean.ResultBean();
            metro.setName("地铁");
            metro.setMidList(metroList);
            leftList.add(metro);
        }
        initListView(leftList);

    }


    /**
     * 初始化
     *
     * @param metroList
     */
    private void initListView(List<FilterAreaBean.ResultBean> metroList) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with attachToRoot true makes this LinearLayout the parent, and bind must come
        // after it because the bound views only exist once inflated.
        inflater.inflate(R.layout.filter_multiple_three_listview, this, true);
        ButterKnife.bind(this);
        // The adapters start with null data; their contents come later from setLeftList,
        // setMidList and the click callbacks below.
        multipleThreeListView.leftAdapter(new NewSimpleTextAdapter<FilterAreaBean.ResultBean>(null, mContext) {
            @Override
            public String provideText(FilterAreaBean.ResultBean resultBean) {
                return resultBean.getName();
            }
        });

        multipleThreeListView.midAdapter(new NewMidSimpleTextAdapter(null, mContext));

        multipleThreeListView.rightAdapter(new NewMultipleRightAdapter(mContext));

        // The returned list fills the middle column, so a left click shows the regions or metro
        // lines stored on that entry.
        multipleThreeListView.onLeftItemClickListener((left, position) -> {
            return left.getMidList();
        });

        // leftPosition is needed because the same middle item is read as subregions under region
        // and as stations under metro.
        multipleThreeListView.onMidItemClickListener((mid, position, leftPosition) -> {
            return handleMidList(mid, leftPosition);
        });

        multipleThreeListView.onRightItemClickListener(new MultipleThreeListView.OnSubmitItemClickListener<FilterAreaBean.ResultBean, SubregionsBean>() {
            @Override
            public void submitCommit(int left, int middle, SparseBooleanArray subregionChoedList) {

                FilterAreaBean.ResultBean resultBean = leftList.get(left);
                if (resultBean == null || resultBean.getMidList() == null) {
                    return;
                }
                // middle indexes the chosen entry's own mid list, which is the list the middle
                // column was showing.
                FilterAreaBean.ResultBean midAreaBean = resultBean.getMidList().get(middle);
                if ("区域".equals(resultBean.getName())) {
                    handleRegionData(middle, subregionChoedList, midAreaBean);
                } else if ("地铁".equals(resultBean.getName())) {
                    handleMetroData(middle, subregionChoedList, midAreaBean);
                }
            }
        });

        // The body works on the leftList field. Left row 0 is selected first, and its mid list is
        // then shown with row 0 selected, so the panel opens on the first entry.
        multipleThreeListView.setLeftList(leftList, 0);

        // leftList is never null, but it is empty when regionList is null and metroList is null or
        // empty; then no middle list is set.
        if (leftList == null || leftList.size() == 0) {
            return;
        }
        FilterAreaBean.ResultBean left = leftList.get(0);
        if (left != null) {
            multipleThreeListView.setMidList(left.getMidList(), 0);
        }
    }

    /**
     * 地铁的处理逻辑
     *
     * @param subregionChoedList
     * @param metro
     */
    private void handleMetroData(int middle, SparseBooleanArray subregionChoedList, FilterAreaBean.ResultBean metro) {
        // A 不限 line clears every filter and ignores any stations ticked on the right.
        if ("不限".equals(metro.getName())) {
            onFilterDoneListener.onFilterClearAll();
        } else {
            // Stations are keyed by id, so strings[0] holds ids and strings[1] holds names, each
            // joined with commas.
            String[] strings = getRightListResult(subregionChoedList, middle, metro.getStations(), (station) -> {
                return station.getId();
            });
            // strings[1] equals 不限 only when the joined names are exactly that one entry, and is
            // empty when nothing is picked or the line has no stations. In those cases the whole
            // line is filtered rather than single stations.
            if (TextUtils.isEmpty(strings[1]) || "不限".equals(strings[1])) {
                Logger.d(" 地铁线路 不限   " + strings.toString());
                onFilterDoneListener.onFilterMetroLine(metro.getId(), metro.getName());
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            } else {
                onFilterDoneListener.onFilterMetroStation(strings[0], strings[1]);
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            }
        }
    }

    /**
     * 区域的逻辑
     *
     * @param region
     */
    private void handleRegionData(int middle, SparseBooleanArray subregionChoedList, FilterAreaBean.ResultBean region) {
        // The city type is tested before the name, so a neighbouring-city item goes to
        // onFilterAreaCity even if its name is 不限 or 附近; the indicator is not updated on this
        // path.
        if (FilterRegionType.city.name().equals(region.getCityOrRegion())) {
            onFilterDoneListener.onFilterAreaCity(region);
            Logger.d("周边城市  " + region.toString());
        } else if ("不限".equals(region.getName())) {
            onFilterDoneListener.onFilterClearAll();
        } else if ("附近".equals(region.getName())) {
            // Nearby searches use the cached current city's coordinates; if nothing is cached, no
            // listener call is made and the indicator stays as it was.
            CityInfoBean currentCity = (CityInfoBean) CacheManager.get("current_select_city");
            if (currentCity != null) {
                onFilterDoneListener.onFilterAreaLocation(String.valueOf(currentCity.getLat()), String.valueOf(currentCity.getLng()));
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            }
        } else {
            // Subregions are keyed by full pinyin rather than id, unlike metro stations.
            String[] currentListResult = getRightListResult(subregionChoedList, middle, region.getSubregions(), (subRegion) -> {
                return subRegion.getFullPinyin();
            });
            // When only 不限 is checked on the right, or nothing is (as for a region without
            // subregions), the region's own pinyin and name are sent in place of subregion values.
            if (TextUtils.isEmpty(currentListResult[1]) || "不限".equals(currentListResult[1])) {
                // 勾选的是不限,传拼音
                Logger.d("区域商圈  不限    " + currentListResult.toString());
                onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, region.getFullPinyin(), region.getName());
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            } else {
                onFilterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, currentListResult[0], currentListResult[1]);
                dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), true);
            }
        }
    }

    @Nullable
    private List<SubregionsBean> handleMidList(FilterAreaBean.ResultBean mid, int position) {
        // Returns the right column's list for a middle item: subregions under 区域, stations under
        // 地铁, and null when that list is null or empty or the left name is neither.
        if (mid == null) {
            return null;
        }
        if ("区域".equals(leftList.get(position).getName())) {
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(mid.getSubregions());
            if (subregionsBeans != null) return subregionsBeans;
        } else if ("地铁".equals(leftList.get(position).getName())) {
            List<SubregionsBean> subregionsBeans = getSubregionsBeans(mid.getStations());
            if (subregionsBeans != null) return subregionsBeans;
        }
        return null;
    }


    /**
     * 右边listview要处理的是，是某项被选中
     *
     * @param selectMidPos
     * @param regionSubregions
     */
    private String[] getRightListResult(final SparseBooleanArray subregionChoedList, final int selectMidPos, final List<SubregionsBean> regionSubregions, final FunctionString<SubregionsBean> function) {
        // Both slots stay null unless at least one row is checked, and the callers treat null like
        // an empty string through TextUtils.isEmpty.
        final String[] areaConditions = new String[2];
        if (regionSubregions != null && !regionSubregions.isEmpty()) {
            StringBuilder areaId = new StringBuilder();
            StringBuilder areaName = new StringBuilder();
            // SparseBooleanArray keeps its keys in ascending order, so values are joined in
            // right-list order. For example, with rows 1 and 3 checked and ids 10 and 30, the
            // result is "10,30" and the two names joined the same way.
            if (subregionChoedList != null && subregionChoedList.size() != 0) {
                for (int index = 0; index < subregionChoedList.size(); index++) {
                    int key = subregionChoedList.keyAt(index);
                    // Keys whose value is false, such as rows that were checked and then cleared,
                    // are skipped.
                    if (subregionChoedList.get(key)) {
                        // A key is a row position in the right list and must be within
                        // regionSubregions, so the checked state has to belong to the middle item
                        // passed in.
                        SubregionsBean bean = regionSubregions.get(key);
                        String name = bean.getName();
                        String id = appendFeature(areaId, index, function.apply(bean));
                        String names = appendFeature(areaName, index, name);
                        // Each pass overwrites both slots with the whole string built so far, so
                        // the last checked row leaves the complete lists.
                        areaConditions[0] = id;
                        areaConditions[1] = names;
                        Logger.d("getRightListResult:   ], selectMidPos = [" + selectMidPos + "], regionSubregions = [" + regionSubregions + "], function = [" + function + "]");

                    }
                }
            }
        }
        return areaConditions;
    }

    @Nullable
    private List<SubregionsBean> getSubregionsBeans(List<SubregionsBean> subregionsBeans) {
        if (subregionsBeans != null && !subregionsBeans.isEmpty()) {
            return subregionsBeans;
        }
        return null;
    }

    interface FunctionString<T> {
        String apply(T bean);
    }

    /**
     * 以最后筛选条件的格式显示
     *
     * @param areaId
     * @param index
     * @param id
     * @return
     */
    @NonNull
    protected String appendFeature(StringBuilder areaId, int index, String id) {
        // The separator depends on whether the builder already has text, not on index. Appending
        // "b" to "a" gives "a,b", and the whole accumulated string is returned.
        if (areaId.length() != 0) {
            areaId.append(",");
        }
        areaId.append(id);
        return areaId.toString();
    }


    //设置DropdownMenu的标题
    private void setDropdownMenuTItle(String currentTitle, DropDownMenu dropDownMenu) {
        setDropdownMenuTItle(currentTitle, dropDownMenu, true);
    }

    //设置DropdownMenu的标题
    private void setDropdownMenuTItle(String currentTitle, DropDownMenu dropDownMenu, boolean checkedState) {
        // 不限 and 默认 are placeholder choices, so the menu's own current title is shown in their
        // place.
        if ("不限".equals(currentTitle) || "默认".equals(currentTitle)) {
            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), checkedState);
        } else {
            dropDownMenu.setCurrentIndicatorText(currentTitle, checkedState);
        }
    }

    //公共方法
    public void itemChecked(String fullpinyin) {
        // Only the middle column is searched directly; the right column is reached through it for
        // subregion pinyins.
        if (TextUtils.isEmpty(fullpinyin)) return;
        if (setMidItemCheck(fullpinyin, lvMiddle)) return;

    }

    private boolean setMidItemCheck(final String fullpinyin, final ListView listView) {
        NewMidSimpleTextAdapter adapter = (NewMidSimpleTextAdapter) listView.getAdapter();
        if (adapter != null) {
            // The first row in adapter order wins. An exact pinyin match checks just the middle
            // row, while a pinyin that contains the row's pinyin also checks the middle row and
            // then looks for an exact subregion match on the right.
            for (int index = 0; index < adapter.getCount(); index++) {
                FilterAreaBean.ResultBean bean = adapter.getItem(index);
                String pyname = bean.getFullPinyin();
                if (!TextUtils.isEmpty(pyname)) {
                    if (fullpinyin.equals(pyname)) {
                        listView.setItemChecked(index, true);
                        return true;
                    } else if (fullpinyin.contains(pyname)) {  //商圈
                        listView.setItemChecked(index, true);
                        // The result then depends only on whether a right-column row matched, even
                        // though the middle row is already checked.
                        return setItemrRightListviewCheck(bean.getSubregions(), fullpinyin, lvRight);
                    }
                }
            }
        }
        return false;
    }

    private boolean setItemrRightListviewCheck(List<SubregionsBean> subregionsBeans, final String fullpinyin, final ListView listView) {
        // The right adapter comes from the composite widget, but the rows are checked on lvRight,
        // which is assumed to be the list that adapter backs.
        NewMultipleBaseAdapter<SubregionsBean> adapter = multipleThreeListView.getmRightAdapter();
        if (adapter != null) {
            // The region's subregions replace the right adapter's contents before scanning, so the
            // indexes checked below refer to the adapter's contents.
            adapter.replaceAll(subregionsBeans);
            for (int index = 0; index < adapter.getCount(); index++) {
                SubregionsBean bean = adapter.getItem(index);
                String pyname = bean.getFullPinyin();
                if (!TextUtils.isEmpty(pyname)) {
                    if (pyname.equals(fullpinyin)) {
                        listView.setItemChecked(index, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns this panel itself, so it can be placed into a drop-down menu as its content view.
     */
    public View getView() {
        return this;
    }

}
