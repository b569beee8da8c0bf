/*
 * Shows an office building's rental and sale listings as a tab strip, a horizontal area filter and
 * a paged list, first filled from the GardenDetailBean passed to setup. setup must run before any
 * other public method, because it creates the presenter and both adapters and then picks which
 * tabs appear from which of the garden's rent and sale lists are non-empty. Tab switches, area
 * picks and the more button each change bizType, areaFilterValue or currentPage and then call
 * getOfficeBuildingList, which builds a URL from those fields and asks the presenter to load. The
 * presenter answers through onOfficeListLoaded or onError. Loading state, tab clicks, area clicks
 * and filter scrolling are forwarded to the OnFilterListener, and scrollFilter and selectArea let
 * a caller drive the filter strip from outside.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanDetailAreaFilterAdapter;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanRentOrSaleAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfficeLoupanRentAndSaleView extends BaseView implements OnShowOfficeBuildingListener {
    private static final String LOG_TAG = "OfficeLoupanRentAndSale";
    /**
     * Used both as the requested page size and as the threshold for the more button: any page or
     * list with fewer than 6 rows hides it.
     */
    private static final int PAGE_SIZE = 6;
    @BindView(com.android.qfangpalm.R.id.llayout_area)
    LinearLayout lLayoutArea;
    @BindView(com.android.qfangpalm.R.id.tv_rent)
    TextView tvRent;
    @BindView(com.android.qfangpalm.R.id.tv_sale)
    TextView tvSale;
    @BindView(com.android.qfangpalm.R.id.recyclerview_filter)
    RecyclerView recyclerviewFilter;
    @BindView(com.android.qfangpalm.R.id.recycleview_house)
    RecyclerView recycleviewHouse;
    @BindView(R.id.btnMore)
    Button btnMore;

    private GardenDetailBean garden;
    private OnFilterListener filterListener;
    private OfficeLoupanDetailAreaFilterAdapter areaFilterAdapter;
    private OfficeBuildingPresenter presenter;
    private OfficeLoupanRentOrSaleAdapter houseAdapter;
    /**
     * Either "RENT" or "SALE"; sent as the bizType request parameter and copied into the adapter
     * and the detail-screen intent.
     */
    private String bizType = "RENT";
    private boolean isRent = true;
    /**
     * Null or empty means the "a" parameter is left out of the request, so the whole building is
     * listed.
     */
    private String areaFilterValue;
    /**
     * Starts at 2 because page 1 is the list already inside the garden bean, so the first more
     * click asks for page 2; tab switches and area picks reset it to 1.
     */
    private int currentPage = 2;

    /**
     * Snapshots taken from the garden in setup; the show methods read them.
     */
    private List<FilterBean> rentAreas;
    private List<FilterBean> saleAreas;
    private List<GardenDetailBean> rentList;
    private List<GardenDetailBean> saleList;

    /**
     * filterListener may be null; every use of it is guarded.
     */
    public OfficeLoupanRentAndSaleView(Context context, OnFilterListener filterListener) {
        super(context, null);
        this.filterListener = filterListener;
    }


    /**
     * Does nothing until setup has created the presenter. The adapter's bizType is set before
     * loading so the incoming rows are drawn for the tab being fetched. Each call starts loading,
     * which only ends in onOfficeListLoaded or onError.
     */
    private void getOfficeBuildingList() {
        if (presenter == null) {
            return;
        }
        showLoading(true);
        houseAdapter.setBizType(bizType);
        presenter.setListUrl(getUrl());
        presenter.loadOfficeBuildingList();
    }


    /**
     * Example: page 2 of the rent tab for a garden with id g1 and no area chosen gives
     * currentPage=2, pageSize=6, bizType=RENT and gardenId=g1. The parameter order follows the
     * HashMap and is not fixed.
     */
    private String getUrl() {
        String url = IUrlRes.getOfficeListUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("bizType", bizType);
        if (garden != null && !TextUtils.isEmpty(garden.getId())) {
            params.put("gardenId", garden.getId());
        }
        if (!TextUtils.isEmpty(areaFilterValue)) {
            params.put("a", areaFilterValue);
        }
        url = UrlUtils.appendParams(url, params);
        return url;
    }

    // 获取页面布局文件id
    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_officeloupan_sale_rent;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * currentPage is left unchanged, so the next more click asks for the same page again.
     */
    @Override
    public void onError() {
        showLoading(false);
        NToast.showToast(mContext, "加载错误");
    }

    /**
     * Left empty; this view only uses list results from the presenter.
     */
    @Override
    public void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> model) {

    }


    /**
     * Does nothing when the list is empty or setup has not run. Example: 4 rent rows hide the more
     * button, 6 show it.
     */
    public void showRentList() {
        if (rentList != null && !rentList.isEmpty() && houseAdapter != null) {
            btnMore.setVisibility(rentList.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
            houseAdapter.setBizType("RENT");
            houseAdapter.setNewData(rentList);
        }
    }

    public void showSaleList() {
        if (saleList != null && !saleList.isEmpty() && houseAdapter != null) {
            btnMore.setVisibility(saleList.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
            houseAdapter.setBizType("SALE");
            houseAdapter.setNewData(saleList);
        }
    }

    /**
     * Checked and selected chips are cleared before the new data goes in, so no chip from the
     * other tab stays picked. The strip is hidden when there is no garden or no sale areas.
     */
    public void showSaleFilter() {
        if (garden == null || saleAreas == null || saleAreas.isEmpty()) {
            recyclerviewFilter.setVisibility(View.GONE);
        } else {
            recyclerviewFilter.setVisibility(View.VISIBLE);
            areaFilterAdapter.clearChecked();
            areaFilterAdapter.resetSelection();
            areaFilterAdapter.setNewData(saleAreas);
        }
    }

    /**
     * Same as showSaleFilter but with the rent areas.
     */
    public void showRentFilter() {
        if (garden == null || rentAreas == null || rentAreas.isEmpty()) {
            recyclerviewFilter.setVisibility(View.GONE);
        } else {
            recyclerviewFilter.setVisibility(View.VISIBLE);
            areaFilterAdapter.clearChecked();
            areaFilterAdapter.resetSelection();
            areaFilterAdapter.setNewData(rentAreas);
        }
    }

    /**
     * garden must not be null, since its getters are called without a check. Both adapters are
     * built before the tab branch below, because the show methods it calls use them. The view adds
     * itself to llayoutOfficeInfo as its last step.
     */
    public void setup(GardenDetailBean garden, LinearLayout llayoutOfficeInfo) {
        this.garden = garden;
        presenter = new OfficeBuildingPresenter(mContext.getApplicationContext());
        presenter.setListener(this);

        // 区域过滤器相关
        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(mContext);
        areaLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerviewFilter.setLayoutManager(areaLayoutManager);
        recyclerviewFilter.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(10.0F), 0));
        List<FilterBean> emptyList = new ArrayList<>();
        areaFilterAdapter = new OfficeLoupanDetailAreaFilterAdapter(emptyList);
        recyclerviewFilter.setAdapter(areaFilterAdapter);

        recyclerviewFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 将过滤条的横向滑动距离转发给监听者
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d("内部滑动监听" + dx);
                if (filterListener != null) {
                    filterListener.onFilterScrolled(dx);
                }
            }
        });

        // The listener hears about the click before anything else, even when the click is then
        // ignored. Unlike selectArea, tapping the checked chip never unchecks it; a new chip sets
        // the area value and reloads from page 1.
        areaFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterX, View view, int position) {
                OfficeLoupanDetailAreaFilterAdapter adapter = (OfficeLoupanDetailAreaFilterAdapter) adapterX;
                if (filterListener != null) {
                    filterListener.onAreaItemClicked(position);
                }
                if (areaFilterAdapter == null) {
                    return;
                }
                boolean isChecked = adapter.isChecked(position);
                if (isChecked) {
                    // 哥们点的已选中项，无须操作了
                    return;
                }
                adapter.selectItem(position, !isChecked);
                FilterBean item = adapter.getItem(position);
                if (item != null) {
                    areaFilterValue = item.getValue();
                }
                currentPage = 1;
                getOfficeBuildingList();
            }
        });

        // 列表相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recycleviewHouse.setLayoutManager(layoutManager);
        recycleviewHouse.setNestedScrollingEnabled(false);
        List<GardenDetailBean> houseList = new ArrayList<>();
        houseAdapter = new OfficeLoupanRentOrSaleAdapter(houseList, "RENT");
        recycleviewHouse.setAdapter(houseAdapter);
        // Opens the detail screen for the tapped row, passing the current tab as bizType and a
        // referer that depends on it.
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterX, View view, int position) {
                GardenDetailBean item = (GardenDetailBean) adapterX.getItem(position);
                if (item != null) {
                    String id = item.getId();
                    Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("loupanId", id);
                    intent.putExtra("origin", AnalyticOriginEnum.OFFICE_GARDEN.getValue());
                    intent.putExtra("bizType", bizType);
                    if ("SALE".equalsIgnoreCase(bizType)) {
                        intent.putExtra("referer", "office_building_sale_list");
                    } else {
                        intent.putExtra("referer", "office_building_rent_list");
                    }
                    mContext.startActivity(intent);
                }
            }
        });


        rentAreas = garden.getOfficeRentAreas();
        saleAreas = garden.getOfficeSaleAreas();
        rentList = garden.getOfficeRentList();
        saleList = garden.getOfficeSaleList();

        // Four cases: no rows at all hides the whole block; only rent hides the sale tab; only
        // sale reuses the rent tab as the single tab; both shows rent first and makes the tabs
        // clickable. Only the last case sets tab click listeners.
        if ((rentList == null || rentList.isEmpty()) && (saleList == null || saleList.isEmpty())) {
            // 隐藏区域
            lLayoutArea.setVisibility(View.GONE);
        } else if ((rentList != null && !rentList.isEmpty()) && (saleList == null || saleList.isEmpty())) {
            // 只有出租
            tvSale.setVisibility(View.GONE);
            showRentFilter();
            showRentList();
        } else if ((rentList == null || rentList.isEmpty()) && (saleList != null && !saleList.isEmpty())) {
            // 只有出售
            tvRent.setText("在售房源");
            // Needed so the more button, the request and row clicks all use the sale data, since
            // the single visible tab is the rent label.
            bizType = "SALE";
            tvSale.setVisibility(View.GONE);
            showSaleFilter();
            showSaleList();
        } else if ((rentList != null && !rentList.isEmpty()) && (saleList != null && !saleList.isEmpty())) {
// 都有
            showRentFilter();
            showRentList();
            tvRent.setOnClickListener(v -> {
                if (filterListener != null) {
                    filterListener.onRentTabClicked();
                }
                switchToRent();
            });
            tvSale.setOnClickListener(v -> {
                if (filterListener != null) {
                    filterListener.onSaleTabClicked();
                }
                switchToSale();
            });
        }

        // In the single-tab cases bizType matches the only tab shown, so "more" asks for that
        // tab's data.
        btnMore.setOnClickListener(v -> {
            getOfficeBuildingList();
        });

        llayoutOfficeInfo.addView(this);

    }

    /**
     * Resets to page 1 and drops the area choice, because the sale tab has its own area list. Text
     * sizes are in sp: 18 marks the active tab, 14 the other one. The sale rows are then fetched
     * from the network instead of reusing saleList.
     */
    public void switchToSale() {
        currentPage = 1;
        isRent = false;
        bizType = "SALE";
        areaFilterValue = null;
        tvSale.setTextSize(18);
        tvSale.setTextColor(mContext.getResources().getColor(R.color.black_33333));
        tvRent.setTextSize(14);
        tvRent.setTextColor(mContext.getResources().getColor(R.color.grey_999999));
        showSaleFilter();
        getOfficeBuildingList();

    }

    /**
     * scrollBy reports through the scroll listener added in setup, so the same distance is also
     * forwarded to onFilterScrolled.
     */
    public void scrollFilter(int scrollDx) {
        if (recyclerviewFilter != null) {
            recyclerviewFilter.scrollBy(scrollDx, 0);
        }
    }

    /**
     * Mirror of switchToSale for the rent tab.
     */
    public void switchToRent() {
        currentPage = 1;
        isRent = true;
        bizType = "RENT";
        areaFilterValue = null;
        tvRent.setTextSize(18);
        tvRent.setTextColor(mContext.getResources().getColor(R.color.black_33333));
        tvSale.setTextSize(14);
        tvSale.setTextColor(mContext.getResources().getColor(R.color.grey_999999));
        showRentFilter();
        getOfficeBuildingList();
    }

    /**
     * Toggles: an unchecked chip becomes checked and sets the area value, while a checked chip is
     * unchecked and clears it. Either way page 1 is reloaded. Unlike a tap on the strip, the
     * listener is not told. Example: calling it twice with position 2 first filters by that area
     * and then drops the filter.
     */
    public void selectArea(int position) {
        if (areaFilterAdapter == null) {
            return;
        }
        boolean isChecked = areaFilterAdapter.isChecked(position);
        areaFilterAdapter.selectItem(position, !isChecked);

        if (!isChecked) {
            FilterBean item = areaFilterAdapter.getItem(position);
            if (item != null) {
                areaFilterValue = item.getValue();
            }
        } else {
            areaFilterValue = null;
        }
        currentPage = 1;
        getOfficeBuildingList();
    }

    /**
     * A null result changes nothing. An empty list shows a toast, and the more button stays
     * visible; an empty page 1 also clears the list. Page 1 replaces the adapter data and later
     * pages add to it. The page counter only moves forward on a non-empty result.
     */
    @Override
    public void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> recommendsResultBean) {
        showLoading(false);
        if (recommendsResultBean == null) {
            return;
        }
        List<GardenDetailBean> list = recommendsResultBean.getList();
        if (list == null || list.isEmpty()) {
            if (currentPage == 1) {
                houseAdapter.setNewData(list);
            }
            NToast.showToast(mContext, "无更多数据");
            return;
        }
        // Example: 3 rows hide the more button, and 6 rows keep it visible for the next page.
        btnMore.setVisibility(list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
        if (currentPage == 1) {
            houseAdapter.setNewData(list);
        } else {
            houseAdapter.addData(list);
        }
        // Example: a full page 1 moves the counter to 2, so the next more click asks for page 2.
        currentPage++;
    }

    /**
     * Does nothing without a listener; otherwise maps true to onLoadingStarted and false to
     * onLoadingFinished.
     */
    void showLoading(boolean loading) {
        if (filterListener == null) {
            return;
        }
        if (loading) {
            filterListener.onLoadingStarted();
        } else {
            filterListener.onLoadingFinished();
        }
    }

    /**
     * Receives tab clicks, area clicks, horizontal filter scroll distances in pixels, and the
     * start and end of each list load.
     */
    public interface OnFilterListener {
        void onRentTabClicked();

        void onSaleTabClicked();

        void onAreaItemClicked(int position);

        void onFilterScrolled(int dx);

        void onLoadingStarted();

        void onLoadingFinished();
    }
}
