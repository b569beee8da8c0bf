/*
 * Shows one estate's floor plans as a paged list with a drop-down filter menu and a sort choice,
 * and opens the house list of a tapped plan. readIntentExtras reads the estate and business type,
 * and initData then builds the presenter and both adapters. The drop-menu listeners write filter
 * choices into the inherited params map and the sort value, then reload. loadData copies params
 * into each request together with the estate, business type, sort and paging. The presenter
 * answers through onSuccess or onFailure, which update the page count and rows or show the network
 * error view.
 */
package com.valtavan.androidclient.activities.floorplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.activities.floorplan.adapter.FloorPlanDropAdapter;
import com.valtavan.androidclient.activities.floorplan.adapter.FloorPlanListAdapter;
import com.valtavan.androidclient.activities.floorplan.presenter.FloorPlanListener;
import com.valtavan.androidclient.activities.floorplan.presenter.FloorPresenter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListModel;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 户型图列表:一个小区的全部户型,可按面积/户型/朝向筛选并排序;点击户型进入该户型的房源列表
 * (FloorPlanHouseListActivity)。
 * Intent: gardenId, gardenName, bizType (GARDEN / SALE / RENT, also the list's price kind).
 */
@Route(path = "/floor/list_all")
public class FloorPlanListActivity extends BaseDropMenuListActivity implements FloorPlanListener {

    /**
     * Indexed by the drop menu's column position: column 0 filters area, 1 layout and 2 direction.
     * A position outside 0..2 writes no filter but still reaches applyFilter.
     */
    private static final String[] FILTER_KEYS = {"area", "layout", "direction"};

    private String gardenId;
    private String gardenName;
    private String bizType;
    private FloorPresenter presenter;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        gardenId = intent.getStringExtra("gardenId");
        gardenName = intent.getStringExtra("gardenName");
        bizType = intent.getStringExtra("bizType");
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or missing name falls back to the bare title, so a null name never shows as
        // "null户型图".
        showSimpleTitle(TextUtils.isEmpty(gardenName) ? "户型图" : gardenName + "户型图");
        mapBtn.setVisibility(View.GONE);
        // The presenter reports back to this activity through onSuccess and onFailure. loadData
        // dereferences it, so it has to exist before the first load.
        presenter = new FloorPresenter(this);
        menuAdapter = new FloorPlanDropAdapter(this);
        // 请求筛选条件
        ((FloorPlanDropAdapter) menuAdapter).isSameCity();
        adapter = new FloorPlanListAdapter(this, bizType);
    }

    @Override
    protected void setupDropMenuListeners() {
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterTypeDone(int position, String title, String value) {
                if (position >= 0 && position < FILTER_KEYS.length) {
                    // The "不限" choice is stored as an empty string rather than removed, so that
                    // key is still sent, with no value.
                    params.put(FILTER_KEYS[position], "不限".equals(value) ? "" : value);
                }
                applyFilter(position, title);
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean filterBean = (FilterBean) item;
                // A null item clears the sort, and loadData then sends no orderBy key at all.
                orderValue = filterBean == null ? null : filterBean.getValue();
                reloadList();
            }
        });
    }

    @Override
    protected void loadData() {
        // A fresh copy is made per request, so the keys added below never end up in the shared
        // filter map. They are put after the copy, so a filter entry with the same name would be
        // overwritten.
        Map<String, String> options = new HashMap<>(params);
        options.put("gardenId", gardenId);
        options.put("bizType", bizType);
        if (!TextUtils.isEmpty(orderValue)) {
            options.put("orderBy", orderValue);
        }
        options.put("currentPage", String.valueOf(page));
        options.put("pageSize", String.valueOf(pageSize));
        presenter.loadFloorPlans(options);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void onSuccess(T obj) {
        QFJSONResult<FloorPlanListModel<FloorPlanListItemBean>> result = (QFJSONResult<FloorPlanListModel<FloorPlanListItemBean>>) obj;
        // A null result, a result the server marks unsuccessful, and an empty payload are all
        // handled like a network failure, and pageCount keeps its old value.
        if (result == null || !result.isSucceed() || result.getResult() == null) {
            showNetworkError();
            return;
        }
        FloorPlanListModel<FloorPlanListItemBean> model = result.getResult();
        // The page count is refreshed from every response and stored before the new rows are
        // handed to updateData.
        pageCount = model.getPageCount();
        updateData(model.getList());
    }

    @Override
    public void onFailure(String msg) {
        showNetworkError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter. Rows whose item is not a
        // FloorPlanListItemBean, including null, open nothing.
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof FloorPlanListItemBean) {
            Intent intent = new Intent(this, FloorPlanHouseListActivity.class);
            // Only the layout id is passed on; the house list gets no estate id or business type
            // from here.
            intent.putExtra("layout_id", ((FloorPlanListItemBean) item).getLayoutId());
            startActivity(intent);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "户型图列表";
    }
}
