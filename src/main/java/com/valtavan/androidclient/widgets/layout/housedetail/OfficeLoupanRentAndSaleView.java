/*
 * Shows a building's office listings for rent and for sale, with a horizontal strip of area
 * filters above a vertical list and a "more" button for paging. addHouseData must run first. It
 * creates the presenter and both adapters, wires the click and scroll listeners, shows the first
 * page from the lists inside the GardenDetailBean, picks which tabs to show and attaches the view
 * to the given parent. Tab switches, area choices and "more" update the shared bizType, area and
 * currentPage fields, and getOfficeBuildingList then builds a paged URL and asks
 * OfficeBuildingPresenter to load it. Replies come back through onShowOfficeBuildingList or
 * onError, which replace or append items and advance the page. OnFilterListener receives progress,
 * tab, area and scroll events, while filterArea and scrollXDistance let a caller apply the same
 * actions to this view.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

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

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanDetailAreaFilterAdapter;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanRentOrSaleAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 写字楼详情页面 在租 在售 楼盘展示
 *
 */
public class OfficeLoupanRentAndSaleView extends BaseView implements OnShowOfficeBuildingListener {


    private static final String TAG = "OfficeLoupanRentAndSale";
    /**
     * Sent as pageSize and also used as the test for the "more" button: a batch shorter than 6
     * means there is no further page, so the button is hidden.
     */
    private static final int PAGE_SIZE = 6;

    /**
     * These view fields stay null until initView binds them, so addHouseData and the tab methods
     * need that binding done first.
     */
    @BindView(R.id.llayout_area)
    LinearLayout lLayoutArea;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_sale)
    TextView tvSale;

    @BindView(R.id.recyclerview_filter)
    RecyclerView recyclerviewFilter;
    @BindView(R.id.recycleview_house)
    RecyclerView recycleviewHouse;
    @BindView(R.id.btnMore)
    Button btnMore;

    /**
     * bizType is "RENT" or "SALE" and drives both the request and how items are rendered; area
     * holds the chosen filter value, and when it is null or empty no "a" parameter is sent.
     */
    private String  bizType = "RENT", area;
    private boolean isRent  = true; // 默认在租
    /**
     * Starts at 2 because the first page comes from the lists inside gardenDetailBean, so the
     * first "more" press asks for page 2; any tab or area change resets it to 1 so the reply
     * replaces the list.
     */
    private int currentPage = 2;

    private GardenDetailBean                  gardenDetailBean; // 楼盘信息
    private List<FilterBean>                  officeRentAreas; // 租赁面积
    private List<FilterBean>                  officeSaleAreas; // 出售面积
    private List<GardenDetailBean>            officeRentList; // 在租写字楼
    private List<GardenDetailBean>            officeSaleList; // 在售写字楼
    private OfficeLoupanDetailAreaFilterAdapter loupanDetailAreaFilterAdapter;
    private OfficeLoupanRentOrSaleAdapter       officeLoupanRentOrSaleAdapter;
    /**
     * Null until addHouseData creates it, and getOfficeBuildingList does nothing while it is null.
     */
    private OfficeBuildingPresenter             officeBuildingPresenter;

    //  事件处理监听 接口
    private OnFilterListener onFilterListener;

    /**
     * The listener may be null; each use of it is null-checked, so without one the progress, tab,
     * area and scroll callbacks are simply skipped.
     */
    public OfficeLoupanRentAndSaleView(Context context, OnFilterListener onFilterListener) {
        super(context, null);
        this.onFilterListener = onFilterListener;
    }

    private void getOfficeBuildingList() {

        if (officeBuildingPresenter == null) {
            return;
        }

        // Dismissed again in onShowOfficeBuildingList or onError, whichever the presenter calls.
        progressBar(true);

        // Set before the request so the items that arrive are rendered for the current tab.
        officeLoupanRentOrSaleAdapter.setBizType(bizType);

        officeBuildingPresenter.setUrl(getUrl());
        officeBuildingPresenter.requestData();
    }

    private String getUrl() {
        String url = IUrlRes.getOfficeBuildingListUrl();
        HashMap<String, String> paramMap = new HashMap<>();

        // Example: after switching to sale and choosing an area, the query carries currentPage=1,
        // pageSize=6, bizType=SALE, the garden id and a set to that area's value.
        paramMap.put("currentPage", String.valueOf(currentPage));
        paramMap.put("pageSize", String.valueOf(PAGE_SIZE));
        paramMap.put("bizType", bizType);
        // gardenId is added only when the bean has a non-empty id.
        if (gardenDetailBean != null && !TextUtils.isEmpty(gardenDetailBean.getId())) {
            paramMap.put("gardenId", gardenDetailBean.getId());
        }

        if (!TextUtils.isEmpty(area)) {
            paramMap.put("a", area);
        }

        return UrlUtils.appendParams(url, paramMap);
    }

    public void addHouseData(GardenDetailBean gardenDetailBean, LinearLayout parent) {

        this.gardenDetailBean = gardenDetailBean;

        // 请求数据接口
        officeBuildingPresenter = new OfficeBuildingPresenter();
        // The presenter reports back through this view's onShowOfficeBuildingList and onError.
        officeBuildingPresenter.setListener(this);

        // 面积
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewFilter.setLayoutManager(layoutManager);
        recyclerviewFilter.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10), 0));

        List<FilterBean> list = new ArrayList<>();
        loupanDetailAreaFilterAdapter = new OfficeLoupanDetailAreaFilterAdapter(list);

        recyclerviewFilter.setAdapter(loupanDetailAreaFilterAdapter);
        // Passes every horizontal scroll delta to the listener so it can mirror the strip's
        // position.
        recyclerviewFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.d("内部滑动监听" + dx);
                if (onFilterListener != null) {
                    onFilterListener.scrollXDistance(dx);
                }
            }
        });

        loupanDetailAreaFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeLoupanDetailAreaFilterAdapter adapter_area = (OfficeLoupanDetailAreaFilterAdapter) adapter;
                if (onFilterListener != null) {
                    onFilterListener.onFilterAreaListener(position);
                }

                if (loupanDetailAreaFilterAdapter == null) {
                    return;
                }
                // Tapping an area that is already checked does nothing, so a tap cannot clear a
                // filter; filterArea, by contrast, toggles.
                boolean itemChecked = adapter_area.isItemChecked(position);
                if (itemChecked) {
                    return;
                }

                adapter_area.setItemChecked(position, !itemChecked);
                FilterBean bean = adapter_area.getItem(position);
                if (bean != null) {
                    // If the item is null, the previous area value stays in the query.
                    area = bean.getValue();
                }
                // Page 1 makes onShowOfficeBuildingList replace the list instead of appending to
                // it.
                currentPage = 1;
                getOfficeBuildingList();
            }
        });


        // 楼盘展示
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewHouse.setLayoutManager(layoutManager);
        recycleviewHouse.setNestedScrollingEnabled(false);
        List<GardenDetailBean> houses = new ArrayList<>();
        // Starts empty with RENT; the branches below load the real list and set the type.
        officeLoupanRentOrSaleAdapter = new OfficeLoupanRentOrSaleAdapter(houses,"RENT");
        recycleviewHouse.setAdapter(officeLoupanRentOrSaleAdapter);

        officeLoupanRentOrSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GardenDetailBean bean = (GardenDetailBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                String id = bean.getId();

                Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", id);
                intent.putExtra("origin", AnalyticOriginEnum.OFFICE_GARDEN.getValue());
                // The detail screen gets the current tab's bizType, and the referer follows it:
                // SALE in any letter case gives the sale referer, and any other value gives the
                // rent one.
                intent.putExtra("bizType", bizType);

                if ("SALE".equalsIgnoreCase(bizType)) {
                    intent.putExtra("referer", "office_building_sale_list");
                } else {
                    intent.putExtra("referer", "office_building_rent_list");
                }

                mContext.startActivity(intent);
            }
        });

        // 填充数据
        officeRentAreas = gardenDetailBean.getOfficeRentAreas();
        officeSaleAreas = gardenDetailBean.getOfficeSaleAreas();
        officeRentList = gardenDetailBean.getOfficeRentList();
        officeSaleList = gardenDetailBean.getOfficeSaleList();

        // 既没有租也没有售 ----> 不展示区域
        if ((officeRentList == null || officeRentList.isEmpty())
                && (officeSaleList == null || officeSaleList.isEmpty())) {
            // When neither list has items, the whole tab area is hidden and nothing is loaded,
            // though the "more" button still gets its listener below.
            lLayoutArea.setVisibility(GONE);
        } else if ((officeRentList != null && !officeRentList.isEmpty())
                && (officeSaleList == null || officeSaleList.isEmpty())) {
            // 只有租
            tvSale.setVisibility(GONE);
            // Rent only: the sale tab is hidden, the rent tab keeps its label and bizType stays
            // RENT.
            setOfficeRentAreas();
            setOfficeRentListDatas();
        } else if ((officeRentList == null || officeRentList.isEmpty())
                && (officeSaleList != null && !officeSaleList.isEmpty())) {
            // 只有售
            tvRent.setText("在售房源");
            // bizType has to change here because the only visible tab now shows sale listings, so
            // "more" requests and detail intents must use SALE.
            bizType = "SALE";
            tvSale.setVisibility(GONE);
            setOfficeSaleAreas();
            setOfficeSaleListDatas();
        } else if ((officeRentList != null && !officeRentList.isEmpty())
                && (officeSaleList != null && !officeSaleList.isEmpty())) {
            // 既有租又有售
            setOfficeRentAreas();
            setOfficeRentListDatas();

            // The tabs get click listeners only when both lists have items; each one notifies the
            // listener first and then reloads page 1 for its type.
            tvRent.setOnClickListener(view -> {
                if (onFilterListener != null) {
                    onFilterListener.onRentClick();
                }

                fillRentData();
            });

            tvSale.setOnClickListener(view -> {
                if (onFilterListener != null) {
                    onFilterListener.onSaleClick();
                }

                fillSaleData();
            });
        }


        // Fetches currentPage with the current bizType and area.
        btnMore.setOnClickListener(v -> {
            // 加载获取展示房源数据
            getOfficeBuildingList();
        });

        // Added to the parent only after all data and listeners are in place.
        parent.addView(this);
    }

    /**
     * 切换到在租状态
     */
    public void fillRentData() {
        // Resets the page and area and restyles the tabs (18 sp against 14 sp) so the rent query
        // starts unfiltered at page 1.
        currentPage = 1;
        isRent = true;
        bizType = "RENT";
        area = null;
        tvRent.setTextSize(18);
        tvRent.setTextColor(mContext.getResources().getColor(R.color.black_33333));
        tvSale.setTextSize(14);
        tvSale.setTextColor(mContext.getResources().getColor(R.color.grey_999999));
        setOfficeRentAreas();
        // Page 1 is fetched again from the server rather than reused from officeRentList.
        getOfficeBuildingList();
    }

    /**
     * 切换到 在售 布局 改变
     */
    public void fillSaleData() {
        // Same steps as fillRentData, with the sale tab highlighted and sale areas loaded.
        currentPage = 1;
        isRent = false;
        bizType = "SALE";
        area = null;
        tvSale.setTextSize(18);
        tvSale.setTextColor(mContext.getResources().getColor(R.color.black_33333));
        tvRent.setTextSize(14);
        tvRent.setTextColor(mContext.getResources().getColor(R.color.grey_999999));
        setOfficeSaleAreas();
        getOfficeBuildingList();
    }

    /**
     * 面积筛选
     */
    public void filterArea(int position) {
        if (loupanDetailAreaFilterAdapter == null) {
            return;
        }

        // 切换某一项的选中状态
        boolean itemChecked = loupanDetailAreaFilterAdapter.isItemChecked(position);
        // Example: an unchecked chip becomes checked and its value becomes the area; calling again
        // with the same position unchecks it and sets area to null, so the unfiltered list
        // reloads.
        loupanDetailAreaFilterAdapter.setItemChecked(position, !itemChecked);

        if (!itemChecked) {
            FilterBean bean = loupanDetailAreaFilterAdapter.getItem(position);
            if (bean != null) {
                area = bean.getValue();
            }
        } else {
            area = null;
        }

        currentPage = 1;
        // 刷新 租售 的数据
        getOfficeBuildingList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_officeloupan_sale_rent;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onShowOfficeLoupanList(CommonResponseModel<GardenDetailBean> result) {

    }

    @Override
    public void onError() {
        progressBar(false);
        NToast.showToast(mContext, "加载错误");
    }

    /**
     * 加载楼盘 房源 房源的bizType 和 租售类型一致
     *
     * @param result
     */
    @Override
    public void onShowOfficeBuildingList(RecommendsResultBean<GardenDetailBean> result) {

        // Dismissed before the null check so the indicator never stays up on a null result.
        progressBar(false);

        if (result == null) {
            return;
        }
        List<GardenDetailBean> list = result.getList();
        // An empty or missing list leaves currentPage unchanged, so pressing "more" again repeats
        // the same request; on a fresh query (page 1) it also clears the items shown before.
        if (list == null || list.isEmpty()) {
            if (currentPage == 1) {
                officeLoupanRentOrSaleAdapter.setNewData(list);
            }
            NToast.showToast(mContext, "无更多数据");
            return;
        }

        // Example: page 2 returns 6 items, which are appended, the button stays and currentPage
        // becomes 3; page 3 then returns 2 items, which are appended, the button hides and
        // currentPage becomes 4.
        if (list.size() < PAGE_SIZE) {
            btnMore.setVisibility(GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }

        if (currentPage == 1) {
            officeLoupanRentOrSaleAdapter.setNewData(list);
        } else {
            officeLoupanRentOrSaleAdapter.addData(list);
        }
        currentPage++;
    }


    // ///////////////// 租 ///////////////////////

    /**
     * 面积筛选
     */
    public void setOfficeRentAreas() {
        // The strip is hidden when there is no bean or no rent areas. Otherwise the selection and
        // checked states are cleared before the rent areas load, so no earlier choice stays
        // marked.
        if (gardenDetailBean == null || officeRentAreas == null || officeRentAreas.isEmpty()) {
            recyclerviewFilter.setVisibility(GONE);
        } else {
            recyclerviewFilter.setVisibility(View.VISIBLE);
            loupanDetailAreaFilterAdapter.clearSelected();
            loupanDetailAreaFilterAdapter.clearCheckedStates();
            loupanDetailAreaFilterAdapter.setNewData(officeRentAreas);
        }
    }

    /**
     * 在租数据
     */
    public void setOfficeRentListDatas() {
        if (officeRentList != null && !officeRentList.isEmpty() && officeLoupanRentOrSaleAdapter != null) {
            // Example: 4 items from the bean hide "more", while 6 show it.
            if (officeRentList.size() < PAGE_SIZE) {
                btnMore.setVisibility(GONE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }
            // The adapter type is set here because this path loads data without going through
            // getOfficeBuildingList.
            officeLoupanRentOrSaleAdapter.setBizType("RENT");
            officeLoupanRentOrSaleAdapter.setNewData(officeRentList);
        }
    }

    // ///////////// 售 ///////////////////////

    /**
     * 出售面积筛选
     */
    public void setOfficeSaleAreas() {
        if (gardenDetailBean == null || officeSaleAreas == null || officeSaleAreas.isEmpty()) {
            recyclerviewFilter.setVisibility(GONE);
        } else {
            recyclerviewFilter.setVisibility(View.VISIBLE);
            loupanDetailAreaFilterAdapter.clearSelected();
            loupanDetailAreaFilterAdapter.clearCheckedStates();
            loupanDetailAreaFilterAdapter.setNewData(officeSaleAreas);
        }
    }


    /**
     * 在售房源
     */
    public void setOfficeSaleListDatas() {
        // Same page-size test as the rent list, applied to the sale items from the bean.
        if (officeSaleList != null && !officeSaleList.isEmpty() && officeLoupanRentOrSaleAdapter != null) {
            if (officeSaleList.size() < PAGE_SIZE) {
                btnMore.setVisibility(GONE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }
            officeLoupanRentOrSaleAdapter.setBizType("SALE");
            officeLoupanRentOrSaleAdapter.setNewData(officeSaleList);
        }
    }

    void progressBar(boolean show) {
        // Does nothing when no listener was given.
        if (onFilterListener != null) {
            if (show) {
                onFilterListener.showProgressbar();
            } else {
                onFilterListener.dismissProgressbar();
            }
        }

    }

    /**
     * 左右联动
     *
     * @param dx
     */
    public void scrollXDistance(int dx) {
        // Guards against calls made while the view fields are unbound.
        if (recyclerviewFilter != null) {
            // Moves the strip by the same dx that a scroll elsewhere reported, keeping both
            // positions in step.
            recyclerviewFilter.scrollBy(dx, 0);
        }

    }


    // --------------------------------- 事件监听 --------------------------------------

    public interface OnFilterListener {

        /**
         * showProgressbar and dismissProgressbar are called through progressBar around each
         * request.
         */
        void showProgressbar();

        void dismissProgressbar();

        /**
         * Receives the tapped area position before this view applies the filter.
         */
        void onFilterAreaListener(int position);

        void scrollXDistance(int dx);

        /**
         * onRentClick and onSaleClick fire before the tab reloads its data.
         */
        void onRentClick();

        void onSaleClick();
    }

}
