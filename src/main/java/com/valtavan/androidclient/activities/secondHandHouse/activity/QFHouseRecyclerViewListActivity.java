/*
 * Shows a paged list of second-hand sale or rental homes, with a drop-down filter menu, an
 * optional topic header carrying a mirror of the filter bar, and filter choices that are kept
 * between visits. Intent extras and the persisted filter cache fill the filter fields. loadData
 * turns those fields and requestParams into one request for the presenter. showData and
 * buildResultItems turn the reply into typed SecondMultipleItem rows. Each filter callback updates
 * its fields and filterCache, then calls refreshList to reload from page one. The menu titles
 * picked in onRetry decide which menus exist, and most restore and persist steps run only for the
 * five-tab layout.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.houseSearch.RentHouseSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SecondHandHouseSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.SecondMakeDetailBeanCacheUtils;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.QFHouseRecyclerViewMultipleAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseListPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.view.HouseListView;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.SimilarKeyword;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.model.secondHandHouse.SecondHouseTopic;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.SearchFilterUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.HidingScrollListener;
import com.valtavan.baselibrary.widget.SecondListFakeFilterView;
import com.valtavan.baselibrary.widget.SetCheckedInterface;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.adapter.HouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.house.HouseFilterCacheView;
import com.valtavan.baselibrary.widget.house.QFSecondHandListTopView;
import com.valtavan.baselibrary.widget.recyclerview.FootViewUtils;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;

import com.valtavan.androidclient.activities.information.PushStateListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/sale/list")
@RuntimePermissions
public class QFHouseRecyclerViewListActivity extends BaseDropMenuRecyclerViewActivity implements HouseListView {

    /**
     * Tag used with Logger.t when the scroll listener logs the scroll offset and the topView
     * height.
     */
    private static final String logTag2 = "QFHouseRecyclerViewListActivity";
    /**
     * Request code for the search screen started in openSearch; onActivityResult acts on a result
     * only when this code comes back together with RESULT_OK.
     */
    private static final int searchRequestCode = 10;
    /**
     * Intent extra key. When its value is non-empty, refreshFilterMenu takes the value of the
     * matching sort option from filterBeans and uses it as extraKeyword.
     */
    public static final String pushMsgKey = "push_msg";
    //售房菜单
    private static final String[] saleMenuTitles = new String[]{"区域", "售价", "户型", "更多", "排序"};
    //售房不含区域菜单
    private static final String[] saleMenuTitlesNoRegion = new String[]{"售价", "户型", "更多", "排序"};

    //出租菜单
    private static final String[] rentMenuTitles = new String[]{"区域", "租金", "户型", "更多", "排序"};
    //出租不含区域菜单
    private static final String[] rentMenuTitlesNoRegion = new String[]{"租金", "户型", "更多", "排序"};
    /**
     * Read from the "className" intent extra in readIntentExtras. onRetry uses it to choose the
     * menu set and title, the item click uses it to choose the referer, and showData uses it to
     * choose between the empty view and updateContentState.
     */
    private String className;
    /**
     * Defaults to "SALE" and is replaced by a non-empty "bizType" intent extra. Most checks
     * compare it to "SALE" exactly, but the item click handler uses equalsIgnoreCase; any other
     * value is handled as rental.
     */
    private String bizType = "SALE";
    /**
     * 下次收到第一页数据时是否把列表滚动到筛选栏位置
     */
    private boolean needsScrollReset = false;

    /**
     * Created in addTopicHeader only when a topView exists. In other layouts it stays null, which
     * is why every caller checks it before use.
     */
    private SecondListFakeFilterView fakeFilterView;
    /**
     * 搜索类型
     */
    private String searchType;

    /**
     * 筛选条件
     */
    private String houseType; //户型 b
    /**
     * Each filter field maps to a short request key in loadData. Multi-select values are stored as
     * comma-joined strings, and refreshFilterMenu and loadFilterCache split them back into tokens
     * with forEachCommaSeparated.
     */
    private String region; //区域拼音 region
    private String priceRange; //售价 p
    /**
     * Custom price bounds, sent as fromPrice and toPrice. onFilterPriceCustom sets them,
     * onFilterPriceDone clears them, and the filter cache stores them under separate min and max
     * keys.
     */
    private String minPrice;
    private String maxPrice;
    private String buildingAge; //楼龄 g
    private String areaRange; //面积 a
    private String direction; //朝向
    private String floorCondition; //楼层
    private String decoration; //装修 r
    private String features; //特色 t
    private String houseUseType; //房屋用途 u
    private String elevator; //电梯 w
    private String subwayLine; //地铁线 l
    private String metroStationId; //地铁站 s
    private FilterBean metroFilter;
    /**
     * gardenId comes from the intent and is sent under "gardenId"; schoolId is sent under
     * "internalId". Both are put into the request after requestParams is merged, so requestParams
     * cannot override them.
     */
    private String gardenId, schoolId;
    private String schoolName, nearbyRegion;  //学校名称    附近区域
    /**
     * aroundRegion and aroundCity are set together by the surrounding-city region filter. The item
     * click passes aroundCity as temp_data_source when aroundRegion is non-empty, and
     * searchTypeName is sent as "keywordType" when it is set.
     */
    private String longitude, latitude, aroundRegion, aroundCity, searchTypeName;
    /**
     * Analytics origin chosen in onRetry from bizType and passed to the detail screen as the
     * "origin" extra.
     */
    private String origin;

    /*************************筛选缓存***************************/
    private HashMap<String, FilterBean> filterCache = new HashMap<>();

    /**
     * Created in setupContent. loadData calls loadListWithParams on it, and the HouseListView
     * callbacks in this class, such as showData and showMessage3, are the receiving side.
     */
    private HouseListPresenter presenter;
    /**
     * Header that shows up to three topics. It is non-null only after addTopicHeader runs in the
     * five-tab layout. Its presence switches resetScrollPosition, the fake filter bar and the
     * scroll listener to header-aware behaviour.
     */
    private QFSecondHandListTopView topView;
    /**
     * Result type of the most recent reply; buildResultItems sets it and uses it to choose how
     * rows are built.
     */
    private ResultTypeEnum resultType;
    /**
     * Chosen in onRetry: five titles when a region menu exists, four when it does not. isFullMenu,
     * refreshFilterMenu, onStop, addTopicHeader and loadFilterCache all test this length, so it
     * must be set before any of them run.
     */
    private String[] menuTitles;
    /**
     * Taken from the latest reply and forwarded to the sale search screen in openSearch.
     */
    private List<SimilarKeyword> similarKeywords;

    // 底部视图占用的个数
    private int footerCount = 2;

    /**
     * Filler footer that makes a short list tall enough to scroll. updateLoadMoreFooter creates
     * it, and onLoadFinished removes it and resets it to null.
     */
    private View footerView;
    /**
     * Created in setupContent. getScrollOffset, resetScrollPosition and the return-to-top button
     * all rely on it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set when a reply carries no result and cleared at the start of each loadData. While it is
     * true, the scroll listener does not hide the drop-down menu, so the filters stay reachable on
     * a failed or empty page.
     */
    private boolean loadFailed = false;

    /**
     * Called when there are no more pages. listcount excludes the footerCount rows. For example, 6
     * adapter items give 6 - 2 = 4 rows, which is below 7, so in the five-tab layout a filler
     * footer is built from the drop-down and topView heights, and loadMoreEnd(true) is called with
     * the gone flag. Longer lists, or the four-tab layout, get the plain loadMoreEnd() instead.
     */
    private void updateLoadMoreFooter() {
        int listcount = adapter.getItemCount() - footerCount;
        if (isFullMenu() && listcount < 7) {
            // An existing filler footer is reused rather than rebuilt; onLoadFinished sets it back
            // to null, so the next build uses the current heights.
            if (footerView == null) {
                int toolbarheight = 0;
                if (topView != null) {
                    toolbarheight = dropDownMenu.getHeight() + topView.getHeight();
                }
                footerView = FootViewUtils.createFooterView(
                        this, layoutManager, toolbarheight, listcount, 335, 1500);
                Logger.d("onLoadMore:  使用 officeLoadMoreView  避免太短无法滑动 listcount=   " + listcount + " toolbarheight = " + toolbarheight);
            }
            adapter.addFooterView(footerView);
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Shared reload step for every filter callback. It returns to page 1, marks the next first
     * page to scroll to the filter bar, closes the open menu, copies the titles to the fake bar
     * and requests data again.
     */
    private void refreshList() {
        currentPage = 1;
        needsScrollReset = true;
        dropDownMenu.closeMenu();
        updateFakeFilterTabs();
        loadData();
    }

    /**
     * Clears the selection UI of menus 0 to 3 by index: region, price, house type and more. Each
     * instanceof check makes a step a no-op when the view at that index is of another type, as
     * happens in the four-tab layout.
     */
    private void resetFilterMenus() {
        clearRegionSelection();
        View menuFilter1 = dropDownMenu.getMenuView(1);
        if (menuFilter1 instanceof MultipulRecycleView) {
            ((MultipulRecycleView) menuFilter1).clearSelection();
        }
        View menuFilter2 = dropDownMenu.getMenuView(2);
        if (menuFilter2 instanceof MultipulRecycleView) {
            ((MultipulRecycleView) menuFilter2).clearSelection();
        }
        View menuFilter3 = dropDownMenu.getMenuView(3);
        if (menuFilter3 instanceof FilterRecycleMoreView) {
            ((FilterRecycleMoreView) menuFilter3).reset();
        }
    }

    /**
     * Tab 3 reads "更多(n)" while n options are checked, and returns to its default title when none
     * are. The fake bar is then synced.
     */
    private void updateMoreFilterTitle() {
        View v = dropDownMenu.getMenuView(3);
        if (v instanceof FilterRecycleMoreView) {
            int count = ((FilterRecycleMoreView) v).getCheckCount();
            if (count > 0) {
                String title2 = "更多" + "(" + count + ")";
                dropDownMenu.setTabTitle(3, title2, false);
            } else {
                dropDownMenu.resetTabTitle(3, "更多");
            }
            updateFakeFilterTabs();
        }
    }

    /**
     * Returns menu 0 only when it is the region/metro filter; in layouts without a region menu the
     * result is null, and callers skip their region work.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View view = dropDownMenu.getMenuView(0);
        if (view instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) view;
        }
        return null;
    }

    /**
     * 获取滑动的距离
     *
     * @return
     */
    private int getScrollOffset() {
        // Estimates the scroll distance by assuming every row has the height of the first visible
        // one. For example, position 2 with height 300 and top -120 gives 2 * 300 + 120 = 720.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition);
        int itemHeight = firstVisibleItem.getHeight();
        return (firstVisibleItemPosition) * itemHeight - firstVisibleItem.getTop();
    }

    /**
     * True for the five-tab layouts; the sale and rent full title arrays have the same length.
     */
    private boolean isFullMenu() {
        return saleMenuTitles.length == menuTitles.length;
    }

    /**
     * Reloads the region/metro menu data to drop its selection. It runs when location permission
     * is refused or when the user picks a region instead.
     */
    private void clearRegionSelection() {
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter != null) {
            filter.reloadData();
        }
    }

    /**
     * With no reset pending, the list simply returns to the top. With a reset pending and a topic
     * header present, position 1 is shown 50dp from the top, so the first row sits below the
     * filter bar. The flag is then cleared, so only one first page uses it.
     */
    private void resetScrollPosition() {
        if (!needsScrollReset) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            return;
        }
        if (topView != null) {
            layoutManager.scrollToPositionWithOffset(1, DisplayUtil.dp2px(activity, 50));
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

        needsScrollReset = false;
    }

    /**
     * Default title of the house-type tab, bound by ButterKnife; applyHouseTypeFilter appends
     * "(n)" to it when several types are checked.
     */
    @BindString(R.string.house_type)
    String houseTypeText;

    /**
     * The order of steps matters here. menuAdapter is created before onRetry because onRetry casts
     * it, and onRetry must set menuTitles before setMenuTitles reads them. loadFilterCache(false)
     * at the end restores only the fields, while the menu selection is restored later in
     * requsetSucess through loadFilterCache(true).
     */
    @Override
    protected void setupContent() {
        super.setupContent();

        iv_speech_search.setVisibility(View.VISIBLE);
        // Tapping the speech icon sets needRefresh, which openSearch sends as "directToSearch".
        iv_speech_search.setOnClickListener(view -> {
            //点击跳转到 搜索
            needRefresh = true;
            openSearch();
        });
        searchHint = getString(R.string.please_input_garden_name_or_address);
        searchTitle.setHint(searchHint);
        presenter = new HouseListPresenter(this);

        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        menuAdapter = new HouseDropMenuAdapter(this, bizType);
        //设置默认的菜单标题
        onRetry();
        menuAdapter.setMenuTitles(menuTitles);
        dropDownMenu.setMenuAdapter(menuAdapter, false);

        //初始化rv数据
        cacheKeys = loadKeywordSet();
        adapter = new QFHouseRecyclerViewMultipleAdapter(null);
        ((QFHouseRecyclerViewMultipleAdapter) adapter).setSelectedIds(cacheKeys);
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        // This activity is the load-more listener; onLoadMoreRequested either loads the next page
        // or ends loading.
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((QFHouseRecyclerViewMultipleAdapter) adapter).setBizType(bizType);

        // Each row holds a SecondMultipleItem whose content decides the target screen. Rows
        // without such content, or with null content, do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object itemData = adapter.getItem(position);

                if (itemData == null) {
                    return;
                }

                Object object = null;
                if (itemData instanceof SecondMultipleItem) {
                    object = ((SecondMultipleItem) itemData).getContent();
                }
                if (object == null) {
                    return;
                }

                Intent intent = new Intent();
                // Split-line, empty-result and city or house-type switch rows are not opened as
                // details.
                if (object instanceof HouseSplitBean || object instanceof HouseEmptyBean
                        || object instanceof ChangeDataSourBean || object instanceof ChangeHouseTypeBean) {
                    // 分隔、空结果与切换项不跳转
                    return;
                }
                if (object instanceof SearchGarden) {
                    //小区
                    intent.setClass(QFHouseRecyclerViewListActivity.this, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", ((SearchGarden) object).getId());
                } else if (object instanceof SchoolDetailBean) {
                    //学校
                    SchoolDetailBean schoolDetailBean = (SchoolDetailBean) object;
                    // Schools open through ARouter, so the method returns before the shared
                    // startActivity call at the end.
                    ARouter.getInstance().build("/school/detail").
                            withString("loupanId", schoolDetailBean.getId()).
                            withString("referer", "favorite_list").navigation();
                    return;
                } else if (object instanceof NewHouseDetailBean) {
                    //新房
                    NewHouseDetailBean newHouseDetailBean = (NewHouseDetailBean) object;
                    GardenDetailBean gardenDetailBean = newHouseDetailBean.getGarden();
                    // A new-house ad with no garden has no id to open, so the tap is ignored.
                    if (gardenDetailBean == null) {
                        return;
                    }
                    intent.setClass(QFHouseRecyclerViewListActivity.this, QFNewHouseDetailActivity.class);
                    intent.putExtra("loupanId", gardenDetailBean.getId());
                    intent.putExtra("temp_data_source", gardenDetailBean.getCity());
                } else {
                    //二手房 & 出租房
                    SecondhandDetailBean secondhandDetailBean = (SecondhandDetailBean) object;
                    // Ad-only rows report the click to analytics and open the ad content and
                    // redirect URL in the web view instead of a house detail.
                    if (secondhandDetailBean.isOnlyAd() && secondhandDetailBean.getAdFlow() != null) {
                        new AnalyticsClickPresenter().reportAdClick(secondhandDetailBean.getAdFlow().getId());

                        QFWebViewActivity.launchUrl(
                                getApplicationContext(),
                                secondhandDetailBean.getAdFlow().getContent(),
                                secondhandDetailBean.getAdFlow().getRedirectUrl()
                        );
                        return;
                    }
                    intent.setClass(QFHouseRecyclerViewListActivity.this, QFHouseDetailActivity.class);
                    // The detail screen receives the bean as returned by
                    // SecondMakeDetailBeanCacheUtils.copyBean, together with its id and the
                    // analytics origin.
                    intent.putExtra("house_list_detail_bean", SecondMakeDetailBeanCacheUtils.copyBean(secondhandDetailBean));
                    intent.putExtra("loupanId", secondhandDetailBean.getId());
                    intent.putExtra("origin", origin);
                    if (!TextUtils.isEmpty(aroundRegion)) {
                        intent.putExtra("temp_data_source", aroundCity);
                    }
                    // The referer depends on the entry point. With no className it is the sale or
                    // rent list; from "/garden/detail" it is the garden sale or rent list; any
                    // other className adds no referer.
                    if (TextUtils.isEmpty(className)) {
                        if ("SALE".equalsIgnoreCase(bizType)) {
                            intent.putExtra("referer", "residence_sale_list");
                        } else {
                            intent.putExtra("referer", "residence_rent_list");
                        }
                    } else if (TextUtils.equals("/garden/detail", className)) {
                        if ("SALE".equalsIgnoreCase(bizType)) {
                            intent.putExtra("referer", "garden_residence_sale_list");
                        } else {
                            intent.putExtra("referer", "garden_residence_rent_list");
                        }
                    }

                    intent.putExtra("bizType", bizType); //本页面销售和求购区别

                    // The visited key is the channel id followed by the item id, for example
                    // channel "c1" and id "42" give "c1" + "42" = "c142". The key is added to the
                    // set the adapter received.
                    String id = secondhandDetailBean.getId();
                    String channelId = CacheManager.getChannelId();
                    String key = channelId + id;
                    cacheKeys.add(key);
                }
                startActivity(intent);
            }
        });

        // The skeleton placeholder is shown before any data arrives.
        initSkeleton();
        loadFilterCache(false);
    }

    /**
     * A metro line with no station is applied through the station path with a null station id.
     */
    private void applyMetroLine(String id) {
        applyMetroStationFilter(null, id);
    }

    /**
     * Checks the price items whose value equals the given token and then sets tab 1. Two or more
     * checked items give "售价(2)" and so on, exactly one gives that item's description, and none
     * leaves "售价".
     */
    private void applyPriceFilter(String priceRange) {
        if (TextUtils.isEmpty(priceRange)) {
            return;
        }
        MultipulRecycleView menuFilter1 = ((MultipulRecycleView) dropDownMenu.getMenuView(1));
        if (menuFilter1 == null) {
            return;
        }
        menuFilter1.selectMatching(priceRange, (MultipulRecycleView.IntentTitle<FilterBean>) (index, item) -> {
            return priceRange.equals(item.getValue());
        }, true);
        int count = menuFilter1.getCheckItemCount();
        String title = "售价";
        if (count > 1) {
            title = "售价" + "(" + count + ")";
        } else {
            FilterBean firstCheckItem = (FilterBean) menuFilter1.getFirstCheckItem();
            if (firstCheckItem != null && !TextUtils.isEmpty(firstCheckItem.getDesc())) {
                title = firstCheckItem.getDesc();
            }
        }
        dropDownMenu.setTabTitle(1, title, false);
        updateFakeFilterTabs();
    }

    /**
     * Changes only the tab 0 title, using the region filter's display text for the value. It does
     * nothing when the value, the filter or the text is empty.
     */
    private void applyRegionFilter(String regionValue) {
        if (TextUtils.isEmpty(regionValue)) {
            return;
        }
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter == null) {
            return;
        }
        String regionTitle = filter.getRegionDisplayText(regionValue);
        if (TextUtils.isEmpty(regionTitle)) {
            return;
        }
        dropDownMenu.setTabTitle(0, regionTitle, false);
        updateFakeFilterTabs();
    }

    /**
     * The filler footer is removed when it is the only footer. This stops it from lingering or
     * stacking when new data arrives, and clearing the reference lets updateLoadMoreFooter rebuild
     * it with the current heights.
     */
    @Override
    protected void onLoadFinished() {
        super.onLoadFinished();
        //  移除补足高度用的底部视图
        if (adapter.getFooterLayoutCount() == 1 && footerView != null) {
            adapter.removeFooterView(footerView);
            Logger.d("requestComplete:  移除底部 视图  footview........");
            footerView = null;
        }
    }

    /**
     * Picks the analytics origin, menuTitles, the deal type and the top title from bizType and
     * className. No-region titles are used for the garden, push, metro, school and nearby-entrust
     * entry points; the default list gets the full five titles.
     */
    @Override
    protected void onRetry() {
        if ("SALE".equals(bizType)) {
            origin = AnalyticOriginEnum.SALE_LIST.getValue();

            // The garden, push-message and metro entry points call changeDealType, while the other
            // branches call setDealType, and their top title comes from intent extras.
            if (TextUtils.equals("/garden/detail", className) || PushStateListActivity.class.getName().equals(className) ||
                    "/metro/detail".equals(className)) {
                menuTitles = saleMenuTitlesNoRegion;
                ((HouseDropMenuAdapter) menuAdapter).changeDealType(bizType);
                String gardenName = getIntent().getStringExtra("gardenName");
                if (PushStateListActivity.class.getName().equals(className)) {
                    // Coming from the push message list sets requestKey, which loadData sends as
                    // "skipFrom".
                    requestKey = "MESSAGE_LIST";
                }
                // The metro entry reads the station id into metroStationId, so the list is
                // filtered by that station, and uses the station name as the top title.
                if ("/metro/detail".equals(className)) {
                    metroStationId = getIntent().getStringExtra("metro_station_id");
                    gardenName = getIntent().getStringExtra("METRO_STATION_NAME");
                }
                setupSimpleTopTitle(gardenName);
            } else if (TextUtils.equals("/school/detail", className)) {
                menuTitles = saleMenuTitlesNoRegion;
                ((HouseDropMenuAdapter) menuAdapter).setDealType(bizType);
                setupSimpleTopTitle(schoolName);
            } else if (TextUtils.equals("ENTRUST_NEAR_HOUSE", className)) {
                menuTitles = saleMenuTitlesNoRegion;
                ((HouseDropMenuAdapter) menuAdapter).setDealType(bizType);
                setupSimpleTopTitle("附近房源");
                dropDownMenu.setVisibility(View.GONE);
            } else {
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) menuAdapter).setDealType(bizType);
            }
        } else {
            // Rental follows the same pattern. The nearby-entrust branch uses the sale no-region
            // array, which has the same four-entry length as the rent one.
            origin = AnalyticOriginEnum.RENT_LIST.getValue();
            if (TextUtils.equals("/garden/detail", className) || "/metro/detail".equals(className)) {
                menuTitles = rentMenuTitlesNoRegion;
                ((HouseDropMenuAdapter) menuAdapter).changeDealType(bizType);
                String gardenName = getIntent().getStringExtra("gardenName");
                if ("/metro/detail".equals(className)) {
                    metroStationId = getIntent().getStringExtra("metro_station_id");
                    gardenName = getIntent().getStringExtra("METRO_STATION_NAME");
                }
                setupSimpleTopTitle(gardenName);
            } else if (TextUtils.equals("ENTRUST_NEAR_HOUSE", className)) {
                menuTitles = saleMenuTitlesNoRegion;
                ((HouseDropMenuAdapter) menuAdapter).setDealType(bizType);
                setupSimpleTopTitle("附近房源");
                dropDownMenu.setVisibility(View.GONE);
            } else {
                menuTitles = rentMenuTitles;
                ((HouseDropMenuAdapter) menuAdapter).setDealType(bizType);
            }
        }
    }

    /**
     * 获取数据
     */
    @Override
    protected void loadData() {
        // Mode 0 is set on the adapter before each request, and loadFailed is cleared so a new
        // load starts clean.
        setAdapterMode(0);
        loadFailed = false;
        HashMap<String, String> params = new HashMap<>();
        params.put("t", features); //特色
        params.put("r", decoration);//装修
        params.put("g", buildingAge);//楼龄
        params.put("a", areaRange);//面积
        params.put("region", region);//区域拼音
        params.put("b", houseType); //户型
        params.put("p", priceRange);//售价
        params.put("o", extraKeyword);
        params.put("latitude", latitude); //纬度
        params.put("longitude", longitude); //经度
        params.put("bizType", bizType);
        params.put("pageSize", pageSizeText);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("keyword", keyWord);
        params.put("fromPrice", minPrice);
        params.put("toPrice", maxPrice);
        params.put("direction", direction);
        params.put("floorCondition", floorCondition);
        params.put("u", houseUseType);
        params.put("w", elevator);
        // "keywordType" is sent only after a garden or school search set searchTypeName.
        if (!TextUtils.isEmpty(searchTypeName)) {
            params.put("keywordType", searchTypeName);
        }
        // requestParams is merged after the field-based keys, so values written there by the
        // "more" filter replace features, decoration, age, area, direction, floor, use and
        // elevator. The keys put afterwards cannot be replaced by requestParams.
        if (requestParams != null) {
            params.putAll(requestParams);
        }
        params.put("gardenId", gardenId);
        params.put("internalId", schoolId);
        params.put("skipFrom", requestKey);
        params.put("l", subwayLine);
        params.put("s", metroStationId);
        params.put("k", nearbyRegion);
        params.put("aroundRegion", aroundRegion);
        // The map goes through CollectionUtil.removeEmptyValues before the presenter sends it to
        // the house list URL.
        presenter.loadListWithParams(IUrlRes.getHouseListUrl(), CollectionUtil.removeEmptyValues(params));
    }

    /**
     * 刷新筛选菜单
     */
    @Override
    protected void refreshFilterMenu() {
        // Runs only in the five-tab layout. It re-applies the current field values to the menu
        // views and their tab titles, for example after the menu data arrives or after a network
        // error.
        if (this.menuTitles != null && this.menuTitles.length == 5) {
            //筛选恢复条件
            applyRegionFilter(region);
            applyMetroLine(subwayLine);
            if (metroFilter != null) {
                applyMetroStationFilter(metroStationId, metroFilter.getValue());
            }
            applyRegionFilter(nearbyRegion);

            // Each comma token of priceRange, minPrice and maxPrice is tried as a preset price.
            // The custom range is applied last, so when both bounds exist its title wins, for
            // example min "100" and max "200" give "100-200万元".
            forEachCommaSeparated(priceRange, (price) -> applyPriceFilter(price));
            forEachCommaSeparated(minPrice, (price) -> applyPriceFilter(price));
            forEachCommaSeparated(maxPrice, (price) -> applyPriceFilter(price));
            applyPriceRange(minPrice, maxPrice);

            applyHouseTypeFilter(houseType);

            applyMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, features);
            applyMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, areaRange);
            applyMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, decoration);
            forEachCommaSeparated(direction,
                    (item) -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_ORIENTATION, item));
            forEachCommaSeparated(floorCondition,
                    (item) -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_LOUCENG, item));
            forEachCommaSeparated(buildingAge,
                    (item) -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_AGE, item));
            forEachCommaSeparated(houseUseType,
                    (item) -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, item));
            forEachCommaSeparated(elevator,
                    (item) -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_ELEVATOR, item));
            updateMoreFilterTitle();
        }
        // On entry from a push, the sort options in filterBeans are scanned and the last one whose
        // description contains "新上房源" sets extraKeyword, which loadData sends as "o".
        String push_msg = getIntent().getStringExtra(pushMsgKey);
        //推送进入时 用"新上房源"排序项的值作为关键字
        if (!TextUtils.isEmpty(push_msg) && filterBeans != null) {
            for (int i = 0; i < filterBeans.size(); i++) {
                FilterBean filterBean = filterBeans.get(i);
                if (filterBean.getDesc().contains("新上房源")) {
                    extraKeyword = filterBean.getValue();
                }
            }
        }
    }


    /**
     * 打开地图模式
     */
    @Override
    protected void openMap() {
        // "SALE" opens the sale map; any other bizType opens the rental map.
        if (TextUtils.equals("SALE", bizType)) {
            StartActivityUtils.showSaleMap(this);
        } else {
            //出租房源
            StartActivityUtils.showRentMap(this);
        }
    }

    /**
     * 打开搜索界面
     */
    @Override
    protected void openSearch() {
        //① 二手房源搜索
        //② 出租房源搜索
        Intent intent = new Intent();
        // Both search screens receive the current keyword and needRefresh as directToSearch. Only
        // the sale search also gets similarKeywords. The result returns under searchRequestCode.
        if ("SALE".equals(bizType)) {
            intent.setClass(activity, SecondHandHouseSearchActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("directToSearch", needRefresh);
            intent.putExtra("keyWord", keyWord);
            if (similarKeywords != null && !similarKeywords.isEmpty()) {
                intent.putExtra("similarKeywords", (Serializable) similarKeywords);
            }
            intent.putExtra("search_from", SearchFromWhereEnum.SECOND_HOUSE_LIST.name());
            intent.putExtra("className", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
        } else {
            intent.setClass(activity, RentHouseSearchActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("directToSearch", needRefresh);
            intent.putExtra("keyWord", keyWord);

            intent.putExtra("search_from", SearchFromWhereEnum.RENT_HOUSE_LIST.name());
            intent.putExtra("className", SearchFromWhereEnum.RENT_HOUSE_HOME.name());
        }
        startActivityForResult(intent, searchRequestCode);
    }

    /**
     * Runs through the generated dispatcher once fine location is granted. It starts a Baidu
     * location request with this activity as the callback, whose onLocationResult here does
     * nothing.
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    void requestLocation() {
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }

    /**
     * Reads the cached set stored under this activity's local class name, or returns a new empty
     * set when nothing is cached.
     */
    protected HashSet<String> loadKeywordSet() {
        HashSet<String> cacheKeys = (HashSet<String>) CacheManager.readObject(getLocalClassName());

        if (cacheKeys != null) {
            return cacheKeys;
        } else {
            return new HashSet<String>();
        }
    }

    /**
     * Chosen "never ask again": the region selection is reset and the app settings screen is
     * opened so the user can grant location there.
     */
    @OnNeverAskAgain("android.permission.ACCESS_FINE_LOCATION")
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        clearRegionSelection();
        PermissionUtils.openAppSettings(this);
    }

    /**
     * Denied location: the region menu is reloaded so the user can pick a region instead of
     * "nearby".
     */
    @OnPermissionDenied("android.permission.ACCESS_FINE_LOCATION")
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        clearRegionSelection();
    }

    /**
     * 同步菜单标题到假筛选栏
     */
    protected void updateFakeFilterTabs() {
        // Copies each non-empty drop-down tab title to the fake bar tab at the same index. It
        // loops over the menu adapter's count and does nothing when no fake bar exists.
        int lenth = menuAdapter.getCount();
        for (int i = 0; i < lenth; i++) {
            String menuTitle = dropDownMenu.getTabTitle(i);
            if (!TextUtils.isEmpty(menuTitle)) {
                if (fakeFilterView != null) {
                    fakeFilterView.updateTab(i, menuTitle);
                    Logger.d("setFakeFilterTab:    i = " + i + " menuTitle = " + menuTitle);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result replaces all filters. resetFilters resets them before the
        // new keyword is applied.
        if (searchRequestCode == requestCode && RESULT_OK == resultCode) {
            // A search result that carries no SearchDetail leaves the current filters untouched.
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail == null) {
                return;
            }
            //搜索关键字跳转
            resetFilters();
            searchType = searchDetail.getType();
            keyWord = searchDetail.getKeyword();
            searchTitle.setText(keyWord);

            // GARDEN and HOT_SEARCH both count as garden searches. searchTypeName becomes GARDEN
            // or SCHOOL, compared ignoring case, and is otherwise cleared, so a school search sets
            // "keywordType" to "SCHOOL".
            searchGardenType = SearchTypeEnum.GARDEN.name().equals(searchType) ||
                    SearchTypeEnum.HOT_SEARCH.name().equals(searchType);

            if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(searchType)) {
                searchTypeName = SearchTypeEnum.GARDEN.name();
            } else if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(searchType)) {
                searchTypeName = SearchTypeEnum.SCHOOL.name();
            } else {
                searchTypeName = null;
            }

            // Any type other than COMMUNITY takes the result's full pinyin as region and shows it
            // on tab 0.
            if (!SearchTypeEnum.COMMUNITY.name().equals(searchType)) {
                region = searchDetail.getFullPinyin();
                applyRegionFilter(region);
            }
            resetPageAndLoad();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage += 1;
        if (currentPage > totalPages) {
            updateLoadMoreFooter();
        } else {
            loadData();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is forwarded to the generated dispatcher, which calls the @NeedsPermission,
        // @OnPermissionDenied or @OnNeverAskAgain method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QFHouseRecyclerViewListActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showMessage(String message) {
        NToast.shortToast(this, message);
    }

    /**
     * 页面数据填充
     *
     * @param object
     * @param <T>
     */
    @Override
    public <T> void showData(T object) {
        // The filler footer is removed first, so a new page never lands above a leftover filler.
        onLoadFinished();

        QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result = (QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>) object;
        if (result == null || result.getResult() == null) {
            // A null reply or result shows the plain empty view inside garden or school detail
            // lists and uses updateContentState elsewhere. loadFailed then keeps the drop-down
            // visible while scrolling.
            if (TextUtils.equals("/garden/detail", className) || TextUtils.equals("/school/detail", className)) {
                qfangframelayout.showEmptyView();
            } else {
                updateContentState(keyWord);
            }

            loadFailed = true;
            return;
        }
        RecommendsResultBean<SecondhandDetailBean> resultBean = result.getResult();
        similarKeywords = resultBean.getSimilarKeywords();
        if (resultBean != null) {
            // The paging state comes from the server reply, not from the local counter.
            currentPage = resultBean.getCurrentPage();
            totalPages = resultBean.getPageCount();
            List<SecondMultipleItem> items = buildResultItems(resultBean, resultBean.getRecommends(), resultBean.getList());
            // The first page resets the scroll and adds the topic header once, when no header
            // exists. It replaces all rows, adds the filler footer for short full-menu lists under
            // 7 rows, and shows the total record count. Later pages are appended.
            if (currentPage == 1) {
                resetScrollPosition();
                if (resultBean.getTopics() != null && !resultBean.getTopics().isEmpty()) {
                    if (adapter.getHeaderLayoutCount() == 0) {
                        addTopicHeader(resultBean.getTopics());
                    }
                }
                adapter.setNewData(items);
                if (isFullMenu() && items.size() < 7) {
                    updateLoadMoreFooter();
                }

                showHouseCountTip(String.valueOf(resultBean.getRecordCount()));
            } else {
                adapter.addData(items);
            }
        }
    }

    /**
     * When resultType is null, the main list comes first, followed by a split line and the
     * recommendations if there are any. Otherwise only the recommendations are used, with a
     * house-type switch, city switch or empty-result row put in front, depending on the type.
     */
    private List<SecondMultipleItem> buildResultItems(RecommendsResultBean<SecondhandDetailBean> resultBean, List recommends, List list) {
        List<SecondMultipleItem> items = new ArrayList<>();
        resultType = resultBean.getResultType();
        if (null == resultType) {
            addItems(items, list, 1);
            if (recommends != null && recommends.size() > 0) {
                items.add(new SecondMultipleItem(SecondMultipleItem.TYPE_SPLIT_LINE_ITEM, new HouseSplitBean()));
                addItems(items, recommends, 1);
            }
        } else {
            addItems(items, recommends, 1);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                //切换户型
                ChangeHouseTypeBean changeHouseType = new ChangeHouseTypeBean();
                changeHouseType.setKeyword(keyWord);
                changeHouseType.setHouseType(resultBean.getRecommendMenu());
                items.add(0, new SecondMultipleItem(SecondMultipleItem.TYPE_CHANGE_HOUSE_ITEM, changeHouseType));
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                //切换城市
                ChangeDataSourBean changeDataSour = new ChangeDataSourBean();
                changeDataSour.setKeyword(keyWord);
                changeDataSour.setRecommendCityList(resultBean.getRecommendCityList());
                items.add(0, new SecondMultipleItem(SecondMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, changeDataSour));
            } else {
                HouseEmptyBean houseEmptyBean = new HouseEmptyBean();
                items.add(0, new SecondMultipleItem(SecondMultipleItem.TYPE_EMPTY, houseEmptyBean));
            }
        }

        SchoolDetailBean searchSchool = resultBean.getSearchSchool();
        SearchGarden searchGarden = resultBean.getSearchGarden();

        // On page 1 the school row and then the garden row are inserted at index 0, so a garden
        // row ends up above a school row.
        if (1 == currentPage) {
            if (searchSchool != null) {
                items.add(0, new SecondMultipleItem(SecondMultipleItem.TYPE_SCHOOL_ITEM, searchSchool));
            }
            if (searchGarden != null) {
                items.add(0, new SecondMultipleItem(SecondMultipleItem.TYPE_GARDEN_ITEM, searchGarden));
            }
        }

        //新房广告 只在第一页添加
        if (!items.isEmpty()) {
            // New-house ads go into non-empty first pages. With two or more ads and at most 5
            // rows, every ad is appended. With 6 to 9 rows, the first ad goes to index 4 and the
            // second is appended. With 10 or more, they go to index 4 and then index 9. A single
            // ad goes to index 4 when there are more than 5 rows, and is appended otherwise.
            ArrayList<NewHouseDetailBean> sheList = resultBean.getNewHouseAdList();
            if (sheList != null && !sheList.isEmpty() && 1 == currentPage) {
                if (sheList.size() > 1) {
                    if (items.size() <= 5) {
                        for (int i = 0; i < sheList.size(); i++) {
                            items.add(new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(i)));
                        }
                    } else if (items.size() < 10) {
                        items.add(4, new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(0)));
                        items.add(new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(1)));
                    } else {
                        items.add(4, new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(0)));
                        items.add(9, new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(1)));
                    }
                } else {
                    if (items.size() > 5) {
                        items.add(4, new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(0)));
                    } else {
                        items.add(new SecondMultipleItem(SecondMultipleItem.TYPE_NEWHOUSE_ITEM, sheList.get(0)));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Wraps each element of the source in a row of the given item type; a null or empty source
     * adds nothing. The callers here pass type 1.
     */
    private void addItems(List<SecondMultipleItem> items, List source, int itemType) {
        if (source != null && !source.isEmpty()) {
            for (int i = 0; i < source.size(); i++) {
                items.add(new SecondMultipleItem(itemType, source.get(i)));
            }
        }
    }

    /**
     * The location callback required by the view interface; location results are not handled here.
     */
    @Override
    public void onLocationResult(BDLocation res) {
    }

    /**
     * Network failure path: the base error view is shown and the field values are re-applied to
     * the menus.
     */
    @Override
    public void showMessage3(String message) {
        onNetworkError();
        refreshFilterMenu();
    }

    /**
     * Only the five-tab layout persists filterCache, under the shared prefix that loadFilterCache
     * and addTopicHeader read back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (menuTitles == null || menuTitles.length != 5) {
            return;
        }
        SearchFilterUtils.saveFilterCache(filterCache, "house_list_search_filter_cache_");
    }

    /**
     * Stores one condition under its cache key with no parent value. The surrounding-city filter
     * calls putFilterCondition directly because it needs to keep a parent.
     */
    private void saveFilterCache(@NonNull String key, String desc, String value) {
        SearchFilterUtils.putFilterCondition(filterCache, key, desc, value, null);
    }

    /**
     * Ensures the clear-cache header is offered at most once per activity instance, on the first
     * topic header build.
     */
    private boolean firstLoad = true;

    /**
     * Only the five-tab layout builds topView, from at most the first three topics. The view is
     * added as a list header only for SALE, but topView is still set for rental, so the fake bar
     * and scroll handling below apply to both.
     */
    private void addTopicHeader(List<SecondHouseTopic> topics) {
        if (menuTitles != null && menuTitles.length == 5) {
            if (topics != null && topics.size() > 3) {
                topics = topics.subList(0, 3);
            }
            topView = new QFSecondHandListTopView(activity, topics);
            if (TextUtils.equals("SALE", bizType)) {
                adapter.addHeaderView(topView);
            }
        }

        // Tapping a fake bar tab scrolls the header out of view, 50dp from the top, then shows the
        // real drop-down and opens the same menu position.
        if (topView != null) {
            fakeFilterView = new SecondListFakeFilterView(this);
            fakeFilterView.setHeaderData(menuTitles, adapter);
            fakeFilterView.setOnFilterClickListener((position) -> {
                if (topView != null) {
                    layoutManager.scrollToPositionWithOffset(1, DisplayUtil.dp2px(activity, 50));
                    dropDownMenu.setVisibility(View.VISIBLE);
                    dropDownMenu.openMenu(position);
                }
            });

            if (firstLoad) {
                firstLoad = false;
                //有筛选缓存时 在列表头部显示清除缓存的视图
                HashMap<String, FilterBean> filterCacheHidden = SearchFilterUtils.getFilterCache("house_list_search_filter_cache_");
                if (filterCacheHidden != null && !filterCacheHidden.isEmpty()) {
                    HouseFilterCacheView headerFilterCache = new HouseFilterCacheView(this, adapter);
                    headerFilterCache.setClearListener(() -> {
                        dropDownMenu.resetMenus();
                        resetFilters();
                        if (fakeFilterView != null) {
                            fakeFilterView.closeMenu();
                        }
                        resetPageAndLoad();

                        filterCache.clear();
                        resetFilterMenus();
                        SearchFilterUtils.clearFilterCache("house_list_search_filter_cache_");

                        Logger.d("onClick:   filterCacheHeader = 移除筛选缓存.");

                    });
                }
            }
            // The real drop-down stays INVISIBLE while the fake bar in the header stands in for
            // it. The list frame is pushed down 50dp, and the scroll listener reveals the
            // drop-down once the header scrolls away.
            dropDownMenu.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams qfangframelayoutLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            qfangframelayoutLayoutParams.topMargin = ConvertUtils.dp2px(50.0F);
            qfangframelayout.setLayoutParams(qfangframelayoutLayoutParams);
            updateFakeFilterTabs();
            fakeFilterView.setHeaderVisibility(View.VISIBLE);
        } else {
            dropDownMenu.setVisibility(View.VISIBLE);
        }

        // The return-to-top button appears when a show event reports more than 6000 of scroll, and
        // hides on hide events or at the top with dy 0.
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                tvReturnTop.setVisibility(View.GONE);
            }

            @Override
            public void onShow(int scrollDistance) {
                if (scrollDistance > 6000) {
                    tvReturnTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTopReached(int dy) {
                if (dy == 0) {
                    tvReturnTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the scroll offset reaches topView's height the real drop-down is shown; for
                // example a 400px topView with an offset of 450 shows it. Above that height it is
                // hidden, unless the last load failed.
                if (topView != null) {
                    //滑过顶部视图后显示筛选栏
                    int yOffset = getScrollOffset();
                    Logger.t(logTag2).e("滑动距离" + yOffset);
                    int topViewHeight = topView.getHeight();
                    if (yOffset >= topViewHeight) {
                        Logger.t(logTag2).e("topView高度" + topViewHeight);
                        dropDownMenu.setVisibility(View.VISIBLE);
                    } else {
                        if (!loadFailed) {
                            dropDownMenu.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Splits on commas and passes each token to the action. For example "a,b" gives "a" and then
     * "b", a string without a comma is passed whole, and null or empty input does nothing.
     * String.split drops trailing empty tokens, so "a,b," also gives two calls.
     */
    private void forEachCommaSeparated(String str, SetCheckedInterface actioner) {
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(",")) {
                String[] arr = str.split(",");
                for (int i = 0; i < arr.length; i++) {
                    String token = arr[i];
                    actioner.onChecked(token);
                }
            } else {
                actioner.onChecked(str);
            }
        }
    }

    /**
     * On the empty or error state the drop-down is forced visible so the filters can still be
     * changed, and with a header the list is scrolled back into place.
     */
    @Override
    protected void updateContentState(String keyWord) {
        super.updateContentState(keyWord);
        dropDownMenu.setVisibility(View.VISIBLE);
        if (topView != null) {
            resetScrollPosition();
        }
    }

    /**
     * Works like applyPriceFilter for tab 2. The matcher also marks the matching index checked,
     * and the default title comes from houseTypeText.
     */
    private void applyHouseTypeFilter(String houseType) {
        if (TextUtils.isEmpty(houseType)) {
            return;
        }
        View view = dropDownMenu.getMenuView(2);
        if (view instanceof MultipulRecycleView) {
            MultipulRecycleView menuFilter2 = (MultipulRecycleView) view;
            menuFilter2.selectMatching(houseType, (MultipulRecycleView.IntentTitle<FilterBean>) (index, item) -> {
                if (houseType.equals(item.getValue())) {
                    menuFilter2.setItemChecked(index, true);
                    return true;
                }
                return false;
            }, true);
            int menuSelectedCount = menuFilter2.getCheckItemCount();
            String title2 = houseTypeText;
            if (menuSelectedCount > 1) {
                title2 = houseTypeText + "(" + menuSelectedCount + ")";
            } else {
                FilterBean checkFilter = (FilterBean) menuFilter2.getFirstCheckItem();
                if (checkFilter != null) {
                    if (!TextUtils.isEmpty(checkFilter.getDesc())) {
                        title2 = checkFilter.getDesc();
                    }
                }
            }
            dropDownMenu.setTabTitle(2, title2, false);
            updateFakeFilterTabs();
        }
    }

    /**
     * Needs both bounds. It sets them on the price menu and titles tab 1, for example "80" and
     * "120" give "80-120万元".
     */
    private void applyPriceRange(String minPrice, String maxPrice) {
        if (TextUtils.isEmpty(minPrice)) {
            return;
        }
        if (TextUtils.isEmpty(maxPrice)) {
            return;
        }
        MultipulRecycleView menuFilter1 = ((MultipulRecycleView) dropDownMenu.getMenuView(1));
        if (menuFilter1 == null) {
            return;
        }
        menuFilter1.setPriceRange(minPrice, maxPrice);
        String title = minPrice + "-" + maxPrice + "万元";
        dropDownMenu.setTabTitle(1, title, false);
        updateFakeFilterTabs();
    }

    /**
     * 地铁或站设置筛选
     *
     * @param stationId
     * @param lineId
     */
    private void applyMetroStationFilter(String stationId, String lineId) {
        // Returns unless a station or a line id is given. The region filter resolves the selection
        // and returns the tab 0 title, and an empty title leaves the tab unchanged.
        if (TextUtils.isEmpty(stationId) && TextUtils.isEmpty(lineId)) {
            return;
        }
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter == null) {
            return;
        }
        String title = filter.resolveSelection(stationId, lineId);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        dropDownMenu.setTabTitle(0, title, false);
        updateFakeFilterTabs();
    }

    /**
     * Sets the display mode on the multi-type adapter; loadData uses mode 0.
     */
    private void setAdapterMode(int mode) {
        ((QFHouseRecyclerViewMultipleAdapter) this.adapter).setMode(mode);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Checks one value in the "more" category given by the enum, then titles tab 3 "更多(n)" from
     * the total checked count, or restores the default title.
     */
    private void applyMoreFilter(FilterMoreEnum filterMoreEnum, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        View view = dropDownMenu.getMenuView(3);
        if (view instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView menuFilter3 = (FilterRecycleMoreView) view;
            menuFilter3.selectByValue(filterMoreEnum, value, true);
            int count = menuFilter3.getCheckCount();
            if (count > 0) {
                String title2 = "更多" + "(" + count + ")";
                dropDownMenu.setTabTitle(3, title2, false);
            } else {
                dropDownMenu.resetTabTitle(3, "更多");
            }
            updateFakeFilterTabs();
        }
    }

    /**
     * 从缓存中恢复筛选条件
     *
     * @param applyToMenu 是否同时更新筛选菜单的选中状态
     */
    private void loadFilterCache(boolean applyToMenu) {
        // The length check against the five-entry array means only the five-tab layout restores
        // cached filters.
        if (rentMenuTitles.length != menuTitles.length) {
            return;
        }
        // The saved entries are merged into filterCache and copied into the matching fields. With
        // applyToMenu true, the menus are also updated. HashMap order is not fixed, so when
        // several keys title tab 0 the last one iterated sets the title.
        HashMap<String, FilterBean> cache = SearchFilterUtils.getFilterCache("house_list_search_filter_cache_");
        if (cache == null || cache.isEmpty()) {
            return;
        }
        filterCache.putAll(cache);
        for (Map.Entry<String, FilterBean> entry : cache.entrySet()) {
            String key = entry.getKey();
            FilterBean filterBean = entry.getValue();
            Logger.i(" 筛选缓存    key:   " + key + "  filterBean= " + filterBean.getDesc() + " value = "
                    + filterBean.getValue());
            if (filterBean == null) {
                continue;
            }
            String value = filterBean.getValue();
            switch (key) {
                case "区域-附近":
                    nearbyRegion = value;
                    if (applyToMenu) {
                        applyRegionFilter(value);
                    }
                    break;
                case "区域":
                    region = value;
                    if (applyToMenu) {
                        applyRegionFilter(value);
                    }
                    break;
                case "地铁线":
                    subwayLine = value;
                    if (applyToMenu) {
                        applyMetroLine(value);
                    }
                    break;
                // A station needs its companion line entry, which onFilterMetroStation saves.
                // Without it only metroStationId is restored and no menu update happens.
                case "地铁站": {
                    metroStationId = value;
                    FilterBean lineBean = cache.get("地铁线站对应线路");
                    if (lineBean != null) {
                        subwayLine = lineBean.getValue();
                        if (applyToMenu) {
                            applyMetroStationFilter(metroStationId, subwayLine);
                        }
                    }
                    break;
                }
                // The surrounding-city entry keeps the city in its parent field, which becomes
                // aroundCity.
                case "周边城市":
                    aroundRegion = value;
                    aroundCity = filterBean.getRengionParent();
                    if (applyToMenu) {
                        applyRegionFilter(value);
                    }
                    break;
                // The minimum price restores maxPrice from the matching maximum entry.
                // applyPriceRange then runs once per comma token of the minimum, with the same two
                // bounds each time.
                case "房屋最低价": {
                    minPrice = value;
                    FilterBean maxBean = cache.get("房屋最高价");
                    if (maxBean != null) {
                        maxPrice = maxBean.getValue();
                        if (applyToMenu) {
                            forEachCommaSeparated(value, item -> applyPriceRange(minPrice, maxPrice));
                        }
                    }
                    break;
                }
                case "房屋价格":
                    priceRange = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyPriceFilter(item));
                    }
                    break;
                case "户型":
                    houseType = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyHouseTypeFilter(item));
                    }
                    break;
                case "面积":
                    areaRange = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, item));
                    }
                    break;
                case "特色":
                    features = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, item));
                    }
                    break;
                case "朝向":
                    direction = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_ORIENTATION, item));
                    }
                    break;
                case "楼层":
                    floorCondition = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_LOUCENG, item));
                    }
                    break;
                case "装修":
                    decoration = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, item));
                    }
                    break;
                case "楼龄":
                    buildingAge = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_AGE, item));
                    }
                    break;
                case "房屋用途":
                    houseUseType = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, item));
                    }
                    break;
                case "电梯":
                    elevator = value;
                    if (applyToMenu) {
                        forEachCommaSeparated(value, item -> applyMoreFilter(FilterMoreEnum.FILTER_MORE_ELEVATOR, item));
                    }
                    break;
                default:
                    break;
            }
            // Logged once per cache entry, after its field is set.
            Logger.v("addHeaderTopicView:   key = [" + key + "] value  = " + value);
        }
    }

    @Override
    protected void initListeners(boolean flag) {
        super.initListeners(flag);
        // Return-to-top jumps to position 0 and hides the button itself.
        tvReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                tvReturnTop.setVisibility(View.GONE);
            }
        });

        menuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {

            // When the menu data arrives, the menus are rebuilt, the current fields are
            // re-applied, and then the cached filters are applied with applyToMenu true. The
            // nearby-entrust list hides the menu again at this point.
            @Override
            public <K> void requsetSucess(K object) {
                super.requsetSucess(object);
                if (TextUtils.equals("ENTRUST_NEAR_HOUSE", className)) {
                    dropDownMenu.setVisibility(View.GONE);
                }
                dropDownMenu.refreshMenus();
                refreshFilterMenu();
                loadFilterCache(true);
            }

            // The skeleton is hidden on a menu request error so the page does not stay on the
            // placeholder.
            @Override
            public void requestError() {
                hideSkeleton();
            }

            @Override
            public <T> void requestOrderList(List<T> object) {
                // Keeps the sort options for the push-entry lookup in refreshFilterMenu.
                filterBeans = (List<FilterBean>) object;
            }
        });

        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Tab 0 choices replace each other, so every region, nearby, surrounding-city and
            // metro callback first clears all of these fields and coordinates. It then passes
            // filterCache to SearchFilterUtils.updateFilterCache.
            private void clearFilterState() {
                region = "";
                subwayLine = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
                nearbyRegion = "";
                aroundRegion = "";
                aroundCity = "";
                SearchFilterUtils.updateFilterCache(filterCache, "house_list_search_filter_cache_");
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearFilterState();
                refreshList();
            }

            @Override
            public void onFilterTypeDone(int pos, String title, String value, String desc) {
                // "不限" means no limit, so it becomes an empty value, which removeEmptyValues can
                // then drop from the request.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseType = value;
                Logger.d("二手房 houseType" + " pos  " + pos + " title " + title + " value " + value);
                saveFilterCache("户型", desc, value);
                refreshList();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T item) {
                super.onFilterRegionLeftListItemClickListener(position, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + item + "]");
                AreaFilterBean data = (AreaFilterBean) item;
                if (data != null) {
                    String title = data.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(title)) {
                        if (-1 == ContextCompat.checkSelfPermission(QFHouseRecyclerViewListActivity.this,
                                "android.permission.ACCESS_FINE_LOCATION")) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showLocationRationale("房");
                        } else if ((CityInfoBean) CacheManager.readObject(CacheManager.Keys.CITY_INFO) == null) {
                            new BDLocationHelper().startLocation(getApplicationContext(),
                                    QFHouseRecyclerViewListActivity.this);
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T item, String lat, String lng) {
                super.onFilterAreaLocation(item, lat, lng);
                clearFilterState();
                AreaFilterBean data = (AreaFilterBean) item;
                if (data != null) {
                    String fullPinyin = data.getFullPinyin();
                    nearbyRegion = fullPinyin;
                    latitude = lat;
                    longitude = lng;
                    saveFilterCache("区域-附近", data.getName(), fullPinyin);
                }
                refreshList();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum typeEnum, String value, String desc, String extra1, String extra2, String extra3) {
                super.onFilterNewAreaDone(typeEnum, value, desc, extra1, extra2, extra3);
                Logger.d("区域筛选" + value + " " + desc);
                clearFilterState();
                region = value;
                saveFilterCache("区域", desc, value);
                refreshList();
            }

            @Override
            public void onFilterAroundRegionDone(RegionMetroTypeEnum typeEnum, String value, String desc, String extra1, String extra2, String parent, String extra3) {
                super.onFilterAroundRegionDone(typeEnum, value, desc, extra1, extra2, parent, extra3);
                Logger.d("周边城市区域筛选" + value + " " + desc + " " + parent);
                clearFilterState();
                aroundRegion = value;
                aroundCity = parent;
                SearchFilterUtils.putFilterCondition(filterCache, "周边城市", desc, value, parent);
                refreshList();
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("地铁线路:   id = [" + lineId + "], lineName = [" + lineName + "]");
                clearFilterState();
                subwayLine = lineId;
                refreshList();
                saveFilterCache("地铁线", lineName, lineId);
            }

            @Override
            public void onFilterMetroStation(String metroId, String lineName, String lineId, String lineDesc, String subway) {
                super.onFilterMetroStation(metroId, lineName, lineId, lineDesc, subway);
                Logger.d("地铁站:   id = [" + metroId + "], lineName = [" + lineName + "]");
                clearFilterState();
                metroStationId = metroId;
                refreshList();
                saveFilterCache("地铁线站对应线路", lineDesc, subway);
                saveFilterCache("地铁站", lineName, metroId);
            }

            @Override
            public void onFilterPriceCustom(int pos, String title, String min,
                                             String max) {
                super.onFilterPriceCustom(pos, title, min, max);
                QFHouseRecyclerViewListActivity.this.minPrice = "";
                QFHouseRecyclerViewListActivity.this.maxPrice = "";
                if (!"不限".equals(title)) {
                    QFHouseRecyclerViewListActivity.this.minPrice = min;
                    QFHouseRecyclerViewListActivity.this.maxPrice = max;
                    filterCache.remove("房屋价格");
                    saveFilterCache("房屋最低价", QFHouseRecyclerViewListActivity.this.minPrice, QFHouseRecyclerViewListActivity.this.minPrice);
                    saveFilterCache("房屋最高价", QFHouseRecyclerViewListActivity.this.maxPrice, QFHouseRecyclerViewListActivity.this.maxPrice);
                    refreshList();
                }

            }

            @Override
            public void onFilterPriceDone(int selectedId, int pos, String title, String desc,
                    String value, String min) {
                super.onFilterPriceDone(selectedId, pos, title, desc, value, min);
                priceRange = "";
                minPrice = "";
                maxPrice = "";
                filterCache.remove("房屋最低价");
                filterCache.remove("房屋最高价");
                if ("不限".equals(desc)) {
                    filterCache.remove("房屋价格");
                } else {
                    priceRange = desc;
                    saveFilterCache("房屋价格", min, desc);
                }
                refreshList();

            }


            @Override
            public <T> void onFilterMoreDone(int pos, T result, int checkCount) {
                // All "more" request keys are blanked and their cache entries removed before the
                // new choices are written. The values reach the request through requestParams,
                // which loadData merges over the field-based keys; the fields themselves are left
                // as they are.
                Map<FilterMoreEnum, List<FilterBean>> items = (Map<FilterMoreEnum, List<FilterBean>>) result;
                requestParams.put("t", "");
                requestParams.put("a", "");
                requestParams.put("g", "");
                requestParams.put("r", "");
                requestParams.put("h", "");
                requestParams.put("direction", "");
                requestParams.put("floorCondition", "");
                requestParams.put("rentType", "");
                requestParams.put("u", "");
                requestParams.put("w", "");
                filterCache.remove("特色");
                filterCache.remove("面积");
                filterCache.remove("楼龄");
                filterCache.remove("装修");
                filterCache.remove("供暖");
                filterCache.remove("朝向");
                filterCache.remove("楼层");
                filterCache.remove("房屋用途");
                filterCache.remove("电梯");

                if (items != null && items.size() != 0) {
                    StringBuilder ids = new StringBuilder();
                    StringBuilder desc = new StringBuilder(); //描述用户筛选缓存
                    StringBuilder desc2 = new StringBuilder(); //上报统计用的描述
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : items.entrySet()) {
                        ids.setLength(0);
                        desc.setLength(0);
                        desc2.setLength(0);
                        // The builders accumulate within one category and are rewritten on every
                        // item, so the last write holds the full join. For example, values "1" and
                        // "3" described "A" and "B" give t = "1,3" and a cached description of "A
                        // B". Rent type goes to the request but is not cached.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            FilterBean filterBean = entry.getValue().get(i);
                            String idStr = joinFilterValue(ids, i, ",", FilterBean::getValue, filterBean);
                            String descStr = joinFilterValue(desc, i, " ", FilterBean::getDesc, filterBean);
                            joinFilterValue(desc2, i, ",", FilterBean::getDesc, filterBean);
                            if (FilterMoreEnum.FILTER_MORE_FEATURES == entry.getKey()) {
                                requestParams.put("t", idStr);
                                saveFilterCache("特色", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_AREA
                                    == entry.getKey()) {
                                requestParams.put("a", idStr);
                                saveFilterCache("面积", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_AGE == entry.getKey()) {
                                requestParams.put("g", idStr);
                                saveFilterCache("楼龄", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_DECORATION == entry.getKey()) {
                                requestParams.put("r", idStr);
                                saveFilterCache("装修", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_HEATING == entry.getKey()) {
                                requestParams.put("h", idStr);
                                saveFilterCache("供暖", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_ORIENTATION == entry.getKey()) {
                                requestParams.put("direction", idStr);
                                saveFilterCache("朝向", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_LOUCENG == entry.getKey()) {
                                requestParams.put("floorCondition", idStr);
                                saveFilterCache("楼层", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_RENT_TYPE == entry.getKey()) {
                                requestParams.put("rentType", idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE == entry.getKey()) {
                                requestParams.put("u", idStr);
                                saveFilterCache("房屋用途", descStr, idStr);
                            } else if (FilterMoreEnum.FILTER_MORE_ELEVATOR == entry.getKey()) {
                                requestParams.put("w", idStr);
                                saveFilterCache("电梯", descStr, idStr);
                            }

                        }
                        // One analytics event is sent per selected category, with that category's
                        // descriptions joined by commas.
                        AnalyticsUtil.sendFilterEventList(QFHouseRecyclerViewListActivity.this,
                                bizType, desc2.toString());
                    }
                }

                // The current tab title is extended with the check count through
                // TextHelper.formatWithAffixes and marked selected when checkCount is above zero.
                String dropDownTitle = dropDownMenu.getCurrentTitle();
                String title = dropDownTitle + TextHelper.formatWithAffixes(String.valueOf(checkCount), ")", "(");
                dropDownMenu.setCurrentTitle(title, checkCount > 0);

                refreshList();
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    extraKeyword = filterBean.getValue();
                    refreshList();
                }
            }

            @NonNull
            protected String joinFilterValue(StringBuilder str, int i, String spliterator, FunctionString<FilterBean> descGetter, FilterBean filterBean) {
                if (i > 0) {
                    str.append(spliterator);
                }
                str.append(descGetter.apply(filterBean));
                return str.toString();
            }
        });
    }

    /**
     * 显示定位权限请求 说明框
     */
    protected void showLocationRationale(String name) {
        // The name is put into the permission message. "去开启" asks for the permission through the
        // dispatcher, while "选择区域" or cancelling falls back to the region chooser. Touches outside
        // do not close the dialog.
        Logger.d("showRationaleDialog:   s = [" + name + "]");
        String content = String.format(getString(R.string.dialog_permission_content), name);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(R.string.dialog_ttitle_open_location))
                .setMessage(content)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChooseRegion();
                        dialog.dismiss();
                    }
                }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onChooseRegion();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected String getAnalyticsPageName() {
        // Page name used for analytics, chosen from bizType.
        return TextUtils.equals("SALE", bizType) ? "二手房列表页" : "租房列表页";
    }

    // 恢复默认成员的值
    @Override
    protected void resetFilters() {
        // Clears the keyword, the main filter fields, filterCache and the menu selections, and
        // closes the fake bar menu. Fields not set here, such as direction, floorCondition,
        // houseUseType, elevator, aroundCity and searchTypeName, keep their values.
        keyWord = "";
        region = "";
        priceRange = "";
        minPrice = "";
        maxPrice = "";
        houseType = ""; //户型
        subwayLine = ""; //地铁线
        metroStationId = ""; //地铁站
        buildingAge = ""; //楼龄
        areaRange = ""; //面积
        decoration = ""; //装修
        features = ""; //特色
        nearbyRegion = "";
        filterCache.clear();
        dropDownMenu.resetMenus();
        latitude = "";
        longitude = "";
        aroundRegion = "";

        if (fakeFilterView != null) {
            fakeFilterView.closeMenu();
        }
    }

    @Override
    protected void onChooseRegion() {
        // Picking a region instead of location resets the region menu.
        clearRegionSelection();
    }

    @Override
    protected void requestLocationPermission() {
        // Starts the generated permission check, which calls the annotated methods depending on
        // the outcome.
        QFHouseRecyclerViewListActivityPermissionsDispatcher.showLocationWithPermissionCheck(QFHouseRecyclerViewListActivity.this);
    }


    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // bizType changes only when the extra is non-empty, so the "SALE" default stays otherwise.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("bizType"))) {
            bizType = getIntent().getStringExtra("bizType");
        }

        // Search-type flags read by the base class set searchTypeName; a garden flag takes
        // priority over a school flag.
        if (searchGardenType) {
            searchTypeName = SearchTypeEnum.GARDEN.name();
        } else if (searchSchoolType) {
            searchTypeName = SearchTypeEnum.SCHOOL.name();
        }
        ArrayList<ParamContentBean> params = getIntent().getParcelableArrayListExtra("param");
        String paramKey;
        String paramValue;
        // Entries in the "param" list map short keys onto the filter fields, and "o" sets
        // extraKeyword. Keys not listed are ignored.
        if (params != null && params.size() != 0) {
            for (int key = 0; key < params.size(); key++) {
                ParamContentBean paramContentBean = params.get(key);
                paramKey = paramContentBean.getParamKey();
                paramValue = paramContentBean.getParamValue();
                Logger.e(" intent  paramKey " + paramKey + " paramValue " + paramValue);
                if ("region".equals(paramKey)) {
                    region = paramValue;
                } else if ("p".equals(paramKey)) {
                    priceRange = paramValue;
                } else if ("b".equals(paramKey)) {
                    houseType = paramValue;
                } else if ("g".equals(paramKey)) {
                    buildingAge = paramValue;
                } else if ("a".equals(paramKey)) {
                    areaRange = paramValue;
                } else if ("r".equals(paramKey)) {
                    decoration = paramValue;
                } else if ("t".equals(paramKey)) {
                    features = paramValue;
                } else if ("o".equals(paramKey)) {
                    extraKeyword = paramValue;
                }
            }
        }
        // The "housetype" and "region" extras are read after the param list, so when non-empty
        // they replace values it set.
        String paramKey1 = getIntent().getStringExtra("housetype");
        if (!TextUtils.isEmpty(paramKey1)) {
            houseType = paramKey1;
        }
        String housetype = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(housetype)) {
            region = housetype;
        }
        String gardenId1 = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(gardenId1)) {
            gardenId = gardenId1;
        }
        // className, schoolId and schoolName are read unconditionally, so a missing extra sets
        // them to null.
        className = getIntent().getStringExtra("className");
        schoolId = getIntent().getStringExtra("schoolId");
        schoolName = getIntent().getStringExtra("schoolName");
    }
}
