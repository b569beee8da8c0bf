/*
 * Shows a three-column drop-down filter. The left column lists top-level tabs built from the
 * region, metro, near and around lists. The middle column lists the chosen tab's entries. The
 * right column lists subregions or stations and allows several checks. On submit, the chosen tab's
 * name picks a handler, which sets the DropDownMenu title and calls the matching
 * OnFilterDoneListenerImpl callback. The checked positions are cached in three fields and put back
 * each time the menu opens or switches tab. The public resolve methods take pinyin or id strings,
 * check the matching rows and return a title text.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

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

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.interfaces.DromMenuStatusListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.baselibrary.widget.filter.typeview.MultipleThreeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DromMenuStatusListener so the drop-down menu can tell this view when it opens, closes
 * or switches tab; open and switch both restore the cached selection.
 */
public class RegionMetroMultipleFilter extends LinearLayout implements DromMenuStatusListener {

    /**
     * Used only as a prefix inside debug log lines.
     */
    private static final String TAG = "useCacheView";

    @BindView(R.id.lv_left)
    ListView lvLeft;

    /**
     * Only the eight-argument constructor sets this. buildTopLevelItems reads this field rather
     * than a parameter, so it must be assigned before that call.
     */
    protected List<AreaFilterBean> aroundItems;


    private List<AreaFilterBean> metroItems;
    private List<AreaFilterBean> regionItems;
    private List<AreaFilterBean> nearItems;
    /**
     * Left-column data: one bean per tab, holding the tab name and its middle list. Indexes shift
     * when tabs are skipped, so code that needs a tab type looks up the name at an index instead
     * of assuming a fixed position.
     */
    private List<AreaFilterBean> topLevelItems = new ArrayList<>();

    /**
     * Used as the module title in metro multi-select text, and as the tab name that
     * selectByFullPinyin skips.
     */
    private final String firstTitle = "地铁";

    /**
     * Shown as the region title when region "不限" is chosen, and used as the module title in region
     * multi-select text such as "区域(3)".
     */
    private final String secondTitle = "区域";
    /**
     * leftListView currentCheckedPos
     */
    private int leftCheckedPosCache = -1;

    /**
     * Middle-column position saved on submit or by the select methods; -1 means nothing is cached
     * and applyCachedSelection then skips the middle and right restore.
     */
    private int midCheckedPosCache = -1;

    /**
     * A clone of the right list's checked positions, so later changes to the live array do not
     * alter it. It stays null until the first cacheRightChecked call, and resets only clear it in
     * place.
     */
    private SparseBooleanArray rightCheckedCache;

    private Context context;
    private OnFilterDoneListenerImpl filterDoneListener;
    private DropDownMenu dropDownMenu;

    /**
     * Read only inside buildTopLevelItems. A change made through setShowNearItem after
     * construction takes effect at the next reloadData.
     */
    private boolean showNearItem = true;

    @BindView(R.id.multiple_three_listview)
    MultipleThreeListView<AreaFilterBean, AreaFilterBean> multipleThreeListView;

    @BindView(R.id.lv_mid)
    ListView lvMiddle;


    @BindView(R.id.lv_right)
    ListView lvRight;


    /**
     * Passed to AnalyticsUtil only when the region or around handler submits a right-column
     * selection.
     */
    private final String analyticsTag;


    /**
     * Builds only the region and metro tabs, because near is passed as null and aroundItems is
     * still null.
     */
    public RegionMetroMultipleFilter(Context context, String analyticsTag, DropDownMenu dropDownMenu, OnFilterDoneListenerImpl filterDoneListenerImpl, List<AreaFilterBean> regionItems, List<AreaFilterBean> metroItems) {
        super(context, null);
        this.context = context;
        this.analyticsTag = analyticsTag;
        this.dropDownMenu = dropDownMenu;
        this.filterDoneListener = filterDoneListenerImpl;

        this.regionItems = regionItems;
        this.metroItems = metroItems;

        buildTopLevelItems(regionItems, metroItems, null);
        setupViews(topLevelItems);

    }


    /**
     * Adds the near tab when nearItems is non-empty; showNearItem is still true at this point, so
     * near is included.
     */
    public RegionMetroMultipleFilter(Context context, String analyticsTag, DropDownMenu dropDownMenu, OnFilterDoneListenerImpl filterDoneListenerImpl, List<AreaFilterBean> regionItems, List<AreaFilterBean> metroItems, List<AreaFilterBean> nearItems) {
        super(context, null);
        this.context = context;
        this.analyticsTag = analyticsTag;
        this.dropDownMenu = dropDownMenu;
        this.filterDoneListener = filterDoneListenerImpl;

        this.regionItems = regionItems;
        this.metroItems = metroItems;
        this.nearItems = nearItems;

        buildTopLevelItems(regionItems, metroItems, nearItems);
        setupViews(topLevelItems);

    }


    /**
     * aroundItems is assigned before buildTopLevelItems because that method reads the field for
     * the fourth tab.
     */
    public RegionMetroMultipleFilter(Context context, String analyticsTag, DropDownMenu dropDownMenu, OnFilterDoneListenerImpl filterDoneListenerImpl, List<AreaFilterBean> regionItems, List<AreaFilterBean> metroItems, List<AreaFilterBean> nearItems, List<AreaFilterBean> aroundItems) {
        super(context, null);
        this.context = context;
        this.analyticsTag = analyticsTag;
        this.dropDownMenu = dropDownMenu;
        this.filterDoneListener = filterDoneListenerImpl;

        this.regionItems = regionItems;
        this.metroItems = metroItems;
        this.nearItems = nearItems;
        this.aroundItems = aroundItems;

        buildTopLevelItems(regionItems, metroItems, nearItems);
        setupViews(topLevelItems);

    }


    /**
     * Appends tab beans without clearing first, so a rebuild must clear topLevelItems beforehand,
     * as reloadData does. The region tab is added whenever its list is non-null, even if empty;
     * the other tabs need a non-empty list. Example: region null and metro non-empty puts metro at
     * index 0.
     */
    private void buildTopLevelItems(List<AreaFilterBean> regionItems, List<AreaFilterBean> metroItems, List<AreaFilterBean> nearItems) {

        if (regionItems != null) {
            AreaFilterBean bean = new AreaFilterBean();
            bean.setName(RegionTypeEnum.REGION_TYPE.getName());
            bean.setMidList(regionItems);
            topLevelItems.add(bean);
        }
        if (metroItems != null && !metroItems.isEmpty()) {
            AreaFilterBean bean = new AreaFilterBean();
            bean.setName(RegionTypeEnum.METRO_TYPE.getName());
            bean.setMidList(metroItems);
            topLevelItems.add(bean);
        }
        // Near is also left out whenever showNearItem is false at build time.
        if (nearItems != null && !nearItems.isEmpty() && showNearItem) {
            AreaFilterBean bean = new AreaFilterBean();
            bean.setName(RegionTypeEnum.NEAR_TYPE.getName());
            bean.setMidList(nearItems);
            topLevelItems.add(bean);
        }
        // Checks the aroundItems field, not a parameter, so reloadData keeps the around tab only
        // if the field was set.
        if (aroundItems != null && !aroundItems.isEmpty()) {
            AreaFilterBean bean = new AreaFilterBean();
            bean.setName(RegionTypeEnum.AROUND_TYPE.getName());
            bean.setMidList(aroundItems);
            topLevelItems.add(bean);
        }

    }

    /**
     * This inflates the layout into this view on each call, so reloadData removes the old child
     * views first and ButterKnife binds the new ones. The initial left and mid data come from the
     * first tab.
     */
    private void setupViews(List<AreaFilterBean> regionItems) {
        // Attaching to this view adds the inflated columns as children; ButterKnife.bind must run
        // afterwards so the @BindView fields point at those children.
        LayoutInflater.from(context).inflate(R.layout.filter_multiple_three_listview, this, true);
        ButterKnife.bind(this);

        // Each adapter starts empty; the left and middle data are added at the end of this method.
        multipleThreeListView.setLeftAdapter(new NewSimpleTextAdapter<AreaFilterBean>(null, context) {
            @Override
            public String getItemText(AreaFilterBean filterBean) {
                return filterBean.getName();
            }
        });

        multipleThreeListView.setMidAdapter(new NewMidSimpleTextAdapter(null, context));
        multipleThreeListView.setRightAdapter(new NewMultipleRightAdapter(context));

        // On a left click, the listener is told the tab position and bean, and the tab's middle
        // list (possibly null) becomes the middle column data.
        multipleThreeListView.setOnLeftItemClickListener(new MultipleThreeListView.OnLeftItemClickListener<AreaFilterBean, AreaFilterBean>() {
            @Override
            public List<AreaFilterBean> getMidItems(AreaFilterBean leftItem, int position) {
                if (filterDoneListener != null) {
                    filterDoneListener.onFilterRegionLeftListItemClickListener(position, leftItem);
                }

                return leftItem.getMidList();
            }
        });

        // The mid listener is passed the mid item, its position and the left tab index; the last
        // one goes to loadSubItems.
        multipleThreeListView.setOnMidItemClickListener((filterBean, parentPos, position) -> loadSubItems(filterBean, position));

        // Submit and clear buttons. Submit routes the checked positions to one handler by tab
        // name; clear wipes the caches and the title highlight.
        multipleThreeListView.setOnSubmitItemClickListener(new MultipleThreeListView.OnSubmitItemClickListener<AreaFilterBean, AreaFilterBean>() {
            @Override
            public void onSubmit(int leftCurrentCheckedPos, int mMidCurrentCheckedPos, int rightCurrentCheckedPos, SparseBooleanArray mRightCheckedCacher) {
                try {
                    // regionItems here is the setupViews parameter, that is topLevelItems, not the
                    // field of the same name.
                    if (regionItems == null || regionItems.isEmpty()) {
                        return;
                    }

                    // leftCurrentCheckedPos indexes tabs. An out-of-range value throws inside the
                    // try and is only reported.
                    AreaFilterBean areaFilterBean = regionItems.get(leftCurrentCheckedPos);
                    if (areaFilterBean != null && areaFilterBean.getMidList() != null && !areaFilterBean.getMidList().isEmpty()) {

                        //如果没选中，就默认选中第一个条目
                        if (mMidCurrentCheckedPos == -1) {
                            // Example: if the user opens the region tab and submits without
                            // choosing, middle entry 0 is used as the selection.
                            mMidCurrentCheckedPos = 0;
                        }

                        AreaFilterBean midFilterBean = areaFilterBean.getMidList().get(mMidCurrentCheckedPos);

                        String leftText = areaFilterBean.getName();
                        // Branches on the tab's name because its index depends on which tabs were
                        // skipped; a tab whose name matches none of the four does nothing here.
                        if (RegionTypeEnum.REGION_TYPE.getName().equals(leftText)) {
                            //区域
                            handleRegionClick(mRightCheckedCacher, midFilterBean);
                        } else if (RegionTypeEnum.METRO_TYPE.getName().equals(leftText)) {
                            //地铁
                            handleMetroClick(mRightCheckedCacher, midFilterBean);
                        } else if (RegionTypeEnum.NEAR_TYPE.getName().equals(leftText)) {
                            //附近
                            handleNearClick(mRightCheckedCacher, midFilterBean);
                        } else if (RegionTypeEnum.AROUND_TYPE.getName().equals(leftText)) {
                            //周边
                            handleAroundClick(mRightCheckedCacher, midFilterBean);
                        }
                    }
                    // Runs after the handler. Every "不限" path clears mRightCheckedCacher before
                    // this, so the cached right checks end empty in that case.
                    saveSelection(leftCurrentCheckedPos, rightCurrentCheckedPos, mRightCheckedCacher);
                } catch (Exception e) {
                    // Any runtime failure in the handlers or in the listener calls is reported
                    // here, so the submit click itself does not throw.
                    ExceptionReportUtil.report(getClass(), e);
                }

            }

            /*****
             * 清空缓存和状态
             *
             */
            @Override
            public void onClear() {
                Logger.d("clearButtonCommit:  清空缓存和状态.....");

                // Caches go first, so a later restoreView finds nothing to reapply.
                resetCheckedPositions();

                multipleThreeListView.resetSelection();

                // Keeps the current title text but drops its highlight, then tells the listener to
                // clear all region filters.
                notifyFilterDone(dropDownMenu.getCurrentTitle(), false);
            }
        });

        multipleThreeListView.addLeftData(regionItems, 0);


        // Preloads the middle column with the first tab's entries, so the menu does not open with
        // an empty middle list.
        if (regionItems != null && regionItems.size() != 0) {
            AreaFilterBean areaFilterBean = regionItems.get(0);
            if (areaFilterBean != null) {
                multipleThreeListView.addMidData(areaFilterBean.getMidList(), 0);
            }
        }


    }


    /**
     * Supplies right-column data for a middle click. leftBean is the clicked middle item, and a
     * null result means no right list. Example: with tabs [region, metro], parentPos 1 resolves to
     * metro and returns that line's stations, or null if it has none.
     */
    @Nullable
    private List<AreaFilterBean> loadSubItems(AreaFilterBean leftBean, int parentPos) {
        if (leftBean == null) {
            return null;
        }
        // parentPos is the left tab index. The tabs are added region, metro, near, around, but
        // metro, near and around are skipped when their lists are empty or null, and metro sits at
        // 0 without regions, so the tabs are told apart by name: region and around show
        // subregions, metro shows stations, and every other tab shows no right list.
        String typeName = parentPos >= 0 && parentPos < topLevelItems.size() ? topLevelItems.get(parentPos).getName() : null;
        if (RegionTypeEnum.REGION_TYPE.getName().equals(typeName)) {
            List<AreaFilterBean> subregions = leftBean.getSubregions();
            List<AreaFilterBean> nonEmptyOrNull = nonEmptyOrNull(subregions);
            if (nonEmptyOrNull != null) return nonEmptyOrNull;
        } else if (RegionTypeEnum.METRO_TYPE.getName().equals(typeName)) {
            List<AreaFilterBean> stations = leftBean.getStations();
            List<AreaFilterBean> nonEmptyOrNull = nonEmptyOrNull(stations);
            if (nonEmptyOrNull != null) return nonEmptyOrNull;
        } else if (RegionTypeEnum.AROUND_TYPE.getName().equals(typeName)) {
            List<AreaFilterBean> subregions = leftBean.getSubregions();
            List<AreaFilterBean> nonEmptyOrNull = nonEmptyOrNull(subregions);
            if (nonEmptyOrNull != null) return nonEmptyOrNull;
        }
        return null;
    }

    /**
     * Maps both a null list and an empty list to null, so callers test for a single value.
     */
    @Nullable
    private List<AreaFilterBean> nonEmptyOrNull(List<AreaFilterBean> subregions) {
        if (subregions != null && !subregions.isEmpty()) {
            return subregions;
        }
        return null;
    }


    /**
     * A null list leaves the right adapter untouched. Otherwise the data is replaced and the
     * adapter invalidated so the list rebuilds its rows.
     */
    private void refreshRightAdapter(List<AreaFilterBean> districts) {
        if (districts != null) {
            multipleThreeListView.getmRightAdapter().replaceAll(districts);
            multipleThreeListView.getmRightAdapter().notifyDataSetInvalidated();
        }

    }

    /**
     * Rebuilds from the stored lists, so a changed showNearItem or aroundItems takes effect. The
     * selection is reset on the old views before removeAllViews drops them and setupViews inflates
     * fresh ones.
     */
    public void reloadData() {

        multipleThreeListView.resetSelection();
        resetCheckedPositions();

        topLevelItems.clear();
        buildTopLevelItems(regionItems, metroItems, nearItems);
        removeAllViews();
        setupViews(topLevelItems);


    }


    /**
     * Stores what restoreView reapplies later: the left tab, the second position as the middle
     * position, and a clone of the right checks.
     */
    private void saveSelection(int leftCurrentCheckedPos, int midCurrentCheckedPos, SparseBooleanArray mRightCheckedCacher) {
        // 左侧的选中项
        this.leftCheckedPosCache = leftCurrentCheckedPos;
        //缓存的中间的视图
        this.midCheckedPosCache = midCurrentCheckedPos;
        //缓存右侧
        cacheRightChecked(mRightCheckedCacher);
    }

    /**
     * Marks left and middle as unset (-1) and empties the right cache without nulling it.
     */
    private void resetCheckedPositions() {
        midCheckedPosCache = -1;
        leftCheckedPosCache = -1;
        clearRightCache();
    }

    /**
     * Clears in place, so a null cache stays null.
     */
    private void clearRightCache() {
        if (rightCheckedCache != null) {
            rightCheckedCache.clear();
        }
    }

    /**
     * 区域点击处理
     */
    private void handleRegionClick(SparseBooleanArray mRightCheckedCacher, AreaFilterBean regionCacher) {
        //选择的是 区域 -> 不限 时, 更新标题并清空次级选中
        String name = regionCacher.getName();
        if ("不限".equals(name)) {
            updateMenuTitle(secondTitle);
            mRightCheckedCacher.clear();
            return;
        }

        // Gets [comma-joined subregion pinyins, comma-joined names] for the checked keys. Example:
        // keys 0 and 2 checked over subregions A, B and C gives ["a,c", "A,C"].
        String[] lists = buildSelectionNames(mRightCheckedCacher, regionCacher.getSubregions(), item -> item.getFullPinyin());
        String rightText = lists[1];

        //次级选中不限或未选中次级时按中间项筛选
        if (TextUtils.isEmpty(rightText) || "不限".equals(rightText)) {
            // No subregion chosen: filters by the middle entry alone, using its pinyin as the key,
            // its name as both text and title, and an empty parent name.
            dropDownMenu.setMenuTitle(name, true);

            filterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, regionCacher.getFullPinyin(), name, name, regionCacher.getCityOrRegion(), "");

            return;
        }
        // 多选时标题显示为 模块标题(选中个数)
        String menuText = buildDisplayText(mRightCheckedCacher, secondTitle, rightText);
        // Analytics fire only for an actual subregion selection, not for the middle-only path
        // above.
        AnalyticsUtil.sendFilterEventList(context, analyticsTag, rightText);
        dropDownMenu.setMenuTitle(menuText, true);
        // The middle entry's name goes last as the parent of the chosen subregions.
        filterDoneListener.onFilterNewAreaDone(RegionMetroTypeEnum.REGION, lists[0], rightText, menuText, regionCacher.getCityOrRegion(), name);

    }

    /**
     * 周边点击处理
     */
    private void handleAroundClick(SparseBooleanArray mRightCheckedCacher, AreaFilterBean aroundCacher) {
        //选择的是 周边 -> 不限 时, 更新标题并清空次级选中
        String name = aroundCacher.getName();
        if ("不限".equals(name)) {
            updateMenuTitle(RegionTypeEnum.AROUND_TYPE.getName());
            mRightCheckedCacher.clear();
            return;
        }

        // Around entries use the same pinyin-keyed subregion lists as the region tab.
        String[] lists = buildSelectionNames(mRightCheckedCacher, aroundCacher.getSubregions(), item -> item.getFullPinyin());
        String rightText = lists[1];

        //次级选中不限或未选中次级时按中间项筛选
        if (TextUtils.isEmpty(rightText) || "不限".equals(rightText)) {
            dropDownMenu.setMenuTitle(name, true);

            // Middle-only around filter; the entry's pinyin is passed twice, as the selection key
            // and in the slot after getCityOrRegion.
            filterDoneListener.onFilterAroundRegionDone(RegionMetroTypeEnum.AROUND, aroundCacher.getFullPinyin(), name, name, aroundCacher.getCityOrRegion(), aroundCacher.getFullPinyin(), "");

            return;
        }
        // 多选时标题显示为 模块标题(选中个数)
        String menuText = buildDisplayText(mRightCheckedCacher, RegionTypeEnum.AROUND_TYPE.getName(), rightText);
        AnalyticsUtil.sendFilterEventList(context, analyticsTag, rightText);
        dropDownMenu.setMenuTitle(menuText, true);
        // Same shape as the middle-only call above, but with the joined subregion pinyins, the
        // names, the display text and the middle name as parent.
        filterDoneListener.onFilterAroundRegionDone(RegionMetroTypeEnum.AROUND, lists[0], rightText, menuText, aroundCacher.getCityOrRegion(), aroundCacher.getFullPinyin(), name);

    }

    /**
     * Adds a comma only when the builder already holds text, then returns the whole joined string.
     * Example: appending "a" then "b" gives "a" and then "a,b".
     */
    @NonNull
    protected String appendJoined(StringBuilder builder, String value) {
        if (builder.length() != 0) {
            builder.append(",");
        }
        builder.append(value);
        return builder.toString();
    }

    /**
     * Shared by the "不限" paths and onClear: sets the title and tells the listener to drop all
     * region filters.
     */
    private void notifyFilterDone(String title, boolean highLight) {
        dropDownMenu.setMenuTitle(title, highLight);
        filterDoneListener.onFilterRegionClearAll();
    }

    private void applyMenuTitle(String title, DropDownMenu dropDownMenu) {
        applyMenuTitleChecked(title, dropDownMenu, true);
    }

    /**
     * For "不限" or "默认", the title text is left as the menu's current one and only the highlight
     * flag changes.
     */
    private void applyMenuTitleChecked(String title, DropDownMenu dropDownMenu, boolean highLight) {
        if ("不限".equals(title) || "默认".equals(title)) {
            dropDownMenu.setMenuTitle(dropDownMenu.getCurrentTitle(), highLight);
        } else {
            dropDownMenu.setMenuTitle(title, highLight);
        }
    }

    /**
     * A null array is ignored and leaves the previous cache in place.
     */
    private void cacheRightChecked(SparseBooleanArray checked) {
        if (checked != null) {
            rightCheckedCache = checked.clone();
        }
    }

    /**
     * More than one check shows "moduleTitle(count)", otherwise the fallback names. Example: 3
     * checks under "区域" give "区域(3)". One check with fallback "A" gives "A". An empty fallback
     * with at most one check gives moduleTitle.
     */
    private String buildDisplayText(SparseBooleanArray checked, String moduleTitle, String fallbackText) {
        int count = countChecked(checked);
        String text = fallbackText;
        if (count > 1) {
            text = moduleTitle + "(" + count + ")";
        }
        return TextUtils.isEmpty(text) ? moduleTitle : text;
    }

    /**
     * Near entries have no right column. The filter uses the entry plus the cached city
     * coordinates.
     */
    private void handleNearClick(SparseBooleanArray mRightCheckedCacher, AreaFilterBean nearCacher) {
        String text = nearCacher.getName();
        //选中不限时更新标题并清空次级选中
        if ("不限".equals(text)) {
            updateMenuTitle(RegionTypeEnum.NEAR_TYPE.getName());
            mRightCheckedCacher.clear();
            return;
        }
        // An empty entry name falls back to the literal "附近" as the title.
        String menuText = TextUtils.isEmpty(text) ? "附近" : text;
        dropDownMenu.setMenuTitle(menuText, true);

        // The cached city info may be absent. Then the listener gets null latitude and longitude,
        // and the right checks are left uncleared.
        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.CITY_INFO);

        if (cityInfoBean != null) {
            mRightCheckedCacher.clear();
            filterDoneListener.onFilterAreaLocation(nearCacher, String.valueOf(cityInfoBean.getLat()), String.valueOf(cityInfoBean.getLng()));
        } else {
            filterDoneListener.onFilterAreaLocation(nearCacher, null, null);
        }

    }

    private void updateMenuTitle(String menuTitle) {
        notifyFilterDone(menuTitle, true);
    }

    /**
     * Metro selections are keyed by ids rather than pinyin. "不限" keeps the current title text but
     * still highlights it and clears all filters.
     */
    private void handleMetroClick(SparseBooleanArray mRightCheckedCacher, AreaFilterBean midFilterBean) {
        if ("不限".equals(midFilterBean.getName())) {
            updateMenuTitle(dropDownMenu.getCurrentTitle());
            mRightCheckedCacher.clear();
            return;
        }

        // Gets [comma-joined station ids, comma-joined station names] for the checked keys.
        String[] arrays = buildSelectionNames(mRightCheckedCacher, midFilterBean.getStations(), item -> item.getId());

        String rightText = arrays[1];
        //次级选中不限或未选中次级时按中间项筛选
        if (TextUtils.isEmpty(rightText) || "不限".equals(rightText)) {
            dropDownMenu.setMenuTitle(midFilterBean.getName(), true);
            // No station chosen: filters by the whole line, using its id and name.
            filterDoneListener.onFilterMetroLine(midFilterBean.getId(), midFilterBean.getName());
            return;
        }
        // 多选时标题显示为 模块标题(选中个数)
        String menuText = buildDisplayText(mRightCheckedCacher, firstTitle, rightText);
        dropDownMenu.setMenuTitle(menuText, true);
        // Passes the joined station ids, the names, the display text, and the line name and id as
        // the parent.
        filterDoneListener.onFilterMetroStation(arrays[0], rightText, menuText, midFilterBean.getName(), midFilterBean.getId());

    }

    /**
     * SparseBooleanArray entries from a ListView can hold false values, so only the keys set to
     * true are counted; null or empty gives 0.
     */
    private int countChecked(SparseBooleanArray checked) {
        if (checked == null || checked.size() == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(checked.keyAt(i))) {
                count++;
            }
        }
        Logger.d("getCheckAarryCount:   sparseBooleanArray = [" + checked + "]");
        return count;

    }

    /**
     * Both array slots stay null when the list or the checks are empty. Keys at or beyond the list
     * size are skipped. Keys are visited in ascending order, so the joined ids and names follow
     * list order.
     */
    private String[] buildSelectionNames(SparseBooleanArray checker, List<AreaFilterBean> items, FunctionString<AreaFilterBean> idFunction) {
        String name = null;
        String id = null;
        String[] array = new String[2];
        if (items == null || items.isEmpty()) {
            return array;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (checker == null || checker.size() == 0) {
            return array;
        }


        // sparseBooleanArray里的selection index与list的index是一致的。根据选中的boolean值去筛选list里的选中的值

        for (int i = 0; i < checker.size(); i++) {
            int index = checker.keyAt(i);
            if (checker.get(index)) {
                if (index < items.size()) {
                    AreaFilterBean rightItem = items.get(index);
                    String realName = rightItem.getName();
                    id = appendJoined(ids, idFunction.apply(rightItem));
                    name = appendJoined(names, realName);
                    // Each match overwrites both slots with the joined strings so far, so the
                    // final array holds every matched item.
                    array[0] = id;
                    array[1] = name;
                }
            }
        }

        return array;

    }

    /**
     * A comma-separated input selects each pinyin in turn, each call overwriting the last
     * selection, and returns a count. Example: "a,b,c" gives "区域(3)", even if some parts match
     * nothing. A single value returns the matched name, or null.
     */
    public String getRegionDisplayText(String regionIds) {
        if (TextUtils.isEmpty(regionIds)) return "";
        String regionName;
        if (regionIds.contains(",")) {
            // 获取到传过来的regionId,转化成数组
            String[] regionArray = regionIds.split(",");
            int count = 0;
            for (int i = 0; i < regionArray.length; i++) {
                String currentRegion = regionArray[i];
                selectByFullPinyin(currentRegion);
                count += 1;
            }
            return "区域(" + count + ")";
        } else {
            String currentRegion = regionIds;
            regionName = selectByFullPinyin(currentRegion);
        }

        return regionName;
    }

    public boolean isShowNearItem() {
        return showNearItem;
    }

    public void setShowNearItem(boolean showNearItem) {
        this.showNearItem = showNearItem;
    }

    /**
     * The ids go in as resolveSelection's first argument with no line id, so they are matched
     * against stations.
     */
    public String getStationText(@Nullable String stationIds) {
        return resolveSelection(stationIds, null);
    }


    /**
     * Only delegates to getRegionDisplayText.
     */
    public String getSelectionText(String regionKey) {
        return getRegionDisplayText(regionKey);
    }


    @Override
    public void dropMenuSwithTab() {
        Logger.e("dropMenuContainerOpen:  视图切换");

        // Restores the cached selection when the menu switches to this tab.
        restoreView();

    }

    @Override
    public void dropMenuContainerOpen() {
        Logger.d("dropMenuContainerOpen:  视图打开");

        restoreView();

    }

    /**
     * Clears the view's own selection first, so only the cached positions end up checked.
     */
    private void restoreView() {
        multipleThreeListView.resetSelection();
        applyCachedSelection();
    }

    private void applyCachedSelection() {
        Logger.d(TAG + ":   leftCurrentCheckedPosCache = " + leftCheckedPosCache + " mMidCurrentCheckedPosCache = " + midCheckedPosCache);
        lvLeft.setItemChecked(leftCheckedPosCache, true);
        int currentCheckedPos = leftCheckedPosCache;

        // Clicks the cached tab only if it still exists in the left adapter. performItemClick runs
        // the list's click handling as a tap would, which loads that tab's middle list before the
        // middle row is checked below.
        if (currentCheckedPos != -1 && currentCheckedPos <= multipleThreeListView.getmLeftAdapter().getCount() - 1) {
            ListAdapter adapter = lvLeft.getAdapter();
            if (adapter != null) {
                lvLeft.performItemClick(adapter.getView(currentCheckedPos, null, null), currentCheckedPos, adapter.getItemId(currentCheckedPos));
            }
        }

        lvMiddle.setItemChecked(midCheckedPosCache, true);

        if (-1 != midCheckedPosCache) {
            // Assumes the middle adapter holds AreaFilterBean items and that the cached index is
            // still in range.
            AreaFilterBean midItem = (AreaFilterBean) lvMiddle.getAdapter().getItem(midCheckedPosCache);

            if (midItem != null) {
                // Only the region tab (subregions) and the metro tab (stations), told apart by
                // name, rebuild the right list. For other tabs the right view keeps whatever data
                // it had.
                String typeName = leftCheckedPosCache >= 0 && leftCheckedPosCache < topLevelItems.size() ? topLevelItems.get(leftCheckedPosCache).getName() : null;
                if (RegionTypeEnum.REGION_TYPE.getName().equals(typeName)) {
                    multipleThreeListView.addRightData(midItem.getSubregions(), 0);
                } else if (RegionTypeEnum.METRO_TYPE.getName().equals(typeName)) {
                    multipleThreeListView.addRightData(midItem.getStations(), 0);
                }

                // Both true and false entries are reapplied, so rows unchecked before the cache
                // was taken stay unchecked.
                if (rightCheckedCache != null && rightCheckedCache.size() != 0) {
                    // 将缓存的boolean值恢复
                    for (int i = 0; i < rightCheckedCache.size(); i++) {
                        int key = rightCheckedCache.keyAt(i);
                        if (rightCheckedCache.valueAt(i)) {
                            lvRight.setItemChecked(key, true);
                        } else {
                            lvRight.setItemChecked(key, false);
                        }
                    }
                    Logger.d(TAG + " rightSparseArrayCache:   " + rightCheckedCache.toString());
                }

                lvRight.setVisibility(View.VISIBLE);
            } else {
                // No middle item at the cached position, so the right column is hidden instead of
                // showing stale rows.
                lvRight.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Closing keeps all caches, so the next open restores the same selection.
     */
    @Override
    public void dropMenuContainerClose() {

    }


    /**
     * Only checks the row and redraws the left adapter; the position caches and the middle data
     * are not touched.
     */
    public void setLeftItemChecked(int position) {
        lvLeft.setItemChecked(position, true);
        multipleThreeListView.getmLeftAdapter().notifyDataSetChanged();
    }

    /**
     * Caches the given positions, clears the right cache and fills the right list with the middle
     * item's subregions. midPosition must be valid for the current middle adapter.
     */
    public void setCheckedPositions(int leftPosition, int midPosition) {
        lvLeft.setItemChecked(leftPosition, true);
        multipleThreeListView.setLeftCurrentCheckedPos(leftPosition);
        this.leftCheckedPosCache = leftPosition;
        this.midCheckedPosCache = midPosition;
        clearRightCache();
        BaseQuickAdapter midAdapter = multipleThreeListView.getmMidAdapter();
        if (midAdapter != null) {
            AreaFilterBean midItem = (AreaFilterBean) midAdapter.getItem(midPosition);
            if (midItem != null) {
                refreshRightAdapter(midItem.getSubregions());
            }
        }
    }

    /**
     * Walks the tabs, skipping the one named firstTitle, and loads each tab's middle list. For
     * each middle entry it first shows that entry's subregions, then matches the pinyin against
     * the entry and its subregions. Example: entry 0 has non-matching subregions and entry 1 has
     * pinyin "x"; then "x" returns entry 1's name with midCheckedPosCache 1.
     */
    private String selectByFullPinyin(String regionDistrict) {
        if (TextUtils.isEmpty(regionDistrict)) return null;
        if (topLevelItems == null || topLevelItems.isEmpty()) {
            return null;
        }
        // 遍历数据，判断是哪一级，选中行政区
        for (int i = 0; i < topLevelItems.size(); i++) {
            AreaFilterBean areaFilterBean = topLevelItems.get(i);
            // A null tab, or a tab with an empty middle list, ends the search with null even if
            // later tabs could match.
            if (areaFilterBean == null) {
                return null;
            }
            String cityOrDistName = areaFilterBean.getName();
            if (firstTitle.equals(cityOrDistName)) {
                // 如果第一级是地铁就不进行筛选了。
                continue;
            }
            List<AreaFilterBean> midList = areaFilterBean.getMidList();

            if (midList == null || midList.isEmpty()) {
                return null;
            }
            // 选中当前左侧项
            lvLeft.setItemChecked(i, true);
            leftCheckedPosCache = i;
            multipleThreeListView.setLeftCurrentCheckedPos(i);
            multipleThreeListView.getmMidAdapter().replaceAll(midList);

            for (int j = 0; j < midList.size(); j++) {
                AreaFilterBean midFilterBean = midList.get(j);

                String pinyinName = midFilterBean.getFullPinyin();//是全拼
                List<AreaFilterBean> subregions = midFilterBean.getSubregions();

                //动态加载次级项
                refreshRightAdapter(subregions);

                if (regionDistrict.equals(pinyinName)) {
                    lvMiddle.setItemChecked(j, true);
                    midCheckedPosCache = j;
                    return midFilterBean.getName();
                }
                // The middle row and cache move to each entry that has subregions while searching,
                // so after a miss they point at the last such entry.
                if (subregions != null && !subregions.isEmpty()) {
                    lvMiddle.setItemChecked(j, true);
                    midCheckedPosCache = j;

                    for (int k = 0; k < subregions.size(); k++) {
                        AreaFilterBean rightItem = subregions.get(k);
                        String fullPinyin = rightItem.getFullPinyin();//是全拼
                        if (regionDistrict.equals(fullPinyin)) {
                            lvRight.setVisibility(View.VISIBLE);
                            lvRight.setItemChecked(k, true);
                            // Caches the right checks so the next restoreView shows this subregion
                            // checked.
                            cacheRightChecked(lvRight.getCheckedItemPositions());
                            return rightItem.getName();
                        }
                    }
                }

            }

        }

        return null;
    }

    /**
     * Selects the metro tab at index 1 and its rows. Only a line id matches a line by id. Only a
     * station id scans every line's stations. Both ids find the line, then the station within it.
     * Returns the matched name or null.
     */
    private String selectByIds(String stationId, String districtId) {

        if (TextUtils.isEmpty(stationId) && TextUtils.isEmpty(districtId)) {
            return null;
        }
        if (topLevelItems == null || topLevelItems.isEmpty()) {
            return null;
        }
        // This looks for metro at left index 1, which needs a region list to be present ahead of
        // it. With fewer than two tabs, or another tab at index 1, nothing is selected.
        if (topLevelItems.size() < 2) {
            return null;
        }
        int leftPosition = 1; //地铁的位置
        AreaFilterBean areaFilterBean = topLevelItems.get(leftPosition);
        if (areaFilterBean == null || !RegionTypeEnum.METRO_TYPE.getName().equals(areaFilterBean.getName())) {
            return null;
        }

        List<AreaFilterBean> midList = areaFilterBean.getMidList();

        if (midList == null || midList.isEmpty()) {
            return null;
        }
        // 默认选中地铁
        lvLeft.setItemChecked(leftPosition, true);
        leftCheckedPosCache = leftPosition;
        multipleThreeListView.setLeftCurrentCheckedPos(leftPosition);
        multipleThreeListView.getmMidAdapter().replaceAll(midList);

        if (TextUtils.isEmpty(stationId) && !TextUtils.isEmpty(districtId)) {
            // 只有中间项id

            for (int j = 0; j < midList.size(); j++) {
                AreaFilterBean midFilterBean = midList.get(j);

                String id = midFilterBean.getId();

                // Example: districtId "L2" matches the entry whose id is "L2"; that row is checked
                // and the line's name returned, with the right column left as it was.
                if (!TextUtils.isEmpty(districtId) && districtId.equals(id)) {
                    lvMiddle.setItemChecked(j, true);
                    midCheckedPosCache = j;
                    return midFilterBean.getName();
                }
            }

            return null;

        }
        if (!TextUtils.isEmpty(stationId) && TextUtils.isEmpty(districtId)) {
            // 只有站点信息

            for (int j = 0; j < midList.size(); j++) {
                AreaFilterBean midFilterBean = midList.get(j);

                List<AreaFilterBean> stations = midFilterBean.getStations();
                if (stations == null || stations.isEmpty()) {
                    continue;
                }

                // The right list is refreshed for each line before its stations are scanned, so
                // after a miss it holds the last line that had stations.
                refreshRightAdapter(stations);

                for (int i = 0; i < stations.size(); i++) {
                    AreaFilterBean station = stations.get(i);
                    String stationIds = station.getId();
                    if (stationId.equals(stationIds)) {
                        lvMiddle.setItemChecked(j, true);
                        midCheckedPosCache = j;

                        lvRight.setVisibility(View.VISIBLE);
                        lvRight.setItemChecked(i, true);
                        cacheRightChecked(lvRight.getCheckedItemPositions());
                        return station.getName();
                    }
                }
            }

        }
        if (!TextUtils.isEmpty(stationId) && !TextUtils.isEmpty(districtId)) {


            for (int j = 0; j < midList.size(); j++) {
                AreaFilterBean midFilterBean = midList.get(j);

                String id = midFilterBean.getId();

                if (districtId.equals(id)) {
                    lvMiddle.setItemChecked(j, true);
                    midCheckedPosCache = j;

                    List<AreaFilterBean> stations = midFilterBean.getStations();
                    if (stations == null || stations.isEmpty()) {
                        // A matched line without stations returns the line's name, so the line is
                        // selected by itself.
                        return midFilterBean.getName();
                    }

                    refreshRightAdapter(stations);

                    for (int i = 0; i < stations.size(); i++) {
                        AreaFilterBean station = stations.get(i);
                        String stationIds = station.getId();
                        if (stationId.equals(stationIds)) {

                            lvRight.setVisibility(View.VISIBLE);
                            lvRight.setItemChecked(i, true);
                            cacheRightChecked(lvRight.getCheckedItemPositions());
                            return station.getName();
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * The first argument reaches selectByIds as the station id, the second as the line id. With
     * commas and no second argument, only the first part is resolved and returned. With both, each
     * part is selected in turn and "地铁(n)" is returned. Example: "s1,s2" plus a line id gives
     * "地铁(2)".
     */
    public String resolveSelection(@Nullable String regionParam, @Nullable String stationParam) {
        if (TextUtils.isEmpty(regionParam) && TextUtils.isEmpty(stationParam)) {
            return null;
        }


        if (!TextUtils.isEmpty(regionParam) && regionParam.contains(",")) {
            // 将传过来的多个id拆分成数组
            String[] regionArray = regionParam.split(",");
            int count = 0;
            for (int i = 0; i < regionArray.length; i++) {
                String currentRegion = regionArray[i];
                if (TextUtils.isEmpty(stationParam)) {
                    return selectByIds(currentRegion, stationParam);
                } else {
                    selectByIds(currentRegion, stationParam);
                    count += 1;
                }
            }
            return "地铁(" + count + ")";
        } else {
            return selectByIds(regionParam, stationParam);
        }
    }

    /**
     * Logs each item's pinyin and name; the list must already have an adapter.
     */
    private void logListItems(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            AreaFilterBean item = (AreaFilterBean) adapter.getItem(i);
            if (item != null) {
                Logger.d("parent= " + item.getFullPinyin() + TAG + ":  desc " + item.getName());
            }
        }
    }

    /**
     * Logs each item's pinyin and name, same as logListItems; the list must already have an
     * adapter.
     */
    private void logListPinyin(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            AreaFilterBean item = (AreaFilterBean) adapter.getItem(i);
            if (item != null) {
                Logger.d("parent= " + item.getFullPinyin() + TAG + ":  desc " + item.getName());
            }
        }
    }

    /**
     * Replaces the right adapter's data, then checks and shows the first row whose value from
     * deciderFun equals entityTrailKey, returning its name. entityTrailKey must be non-null; no
     * match returns null and changes no checks.
     */
    private String selectRightItem(List<AreaFilterBean> rightArray, String entityTrailKey, ListView parent, FunctionString<AreaFilterBean> deciderFun) {
        BaseQuickAdapter rightAdapter = multipleThreeListView.getmRightAdapter();
        if (rightAdapter == null) return null;
        rightAdapter.replaceAll(rightArray);
        for (int j = 0; j < rightAdapter.getCount(); j++) {
            AreaFilterBean rightItem = (AreaFilterBean) rightAdapter.getItem(j);
            String id = deciderFun.apply(rightItem);
            if (entityTrailKey.equals(id)) {
                String name = rightItem.getName();
                parent.setItemChecked(j, true);
                parent.setVisibility(View.VISIBLE);
                return name;
            }
        }
        return null;
    }

    /**
     * Returns this view itself, for code that expects a View for the menu.
     */
    public View getView() {
        return this;
    }

}
