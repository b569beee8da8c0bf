/*
 * Fills a paged list with the second-hand listings of one layout, on top of the base drop-menu
 * list activity. Each override gives the base class one step. readIntentExtras takes layout_id,
 * initData sets up the title, presenter and adapter, and loadData asks for the current page. The
 * presenter answers through onSuccess or onFailure. loadData needs layoutId and presenter, so it
 * must run after the other two.
 */
package com.valtavan.androidclient.activities.floorplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.activities.floorplan.adapter.FloorPlanHouseAdapter;
import com.valtavan.androidclient.activities.floorplan.presenter.FloorHousePresenter;
import com.valtavan.androidclient.activities.floorplan.presenter.FloorPlanListener;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

import java.util.HashMap;

/**
 * 户型房源列表:某一户型(Intent: layout_id)下在售的二手房,分页加载;点击进入二手房详情。
 */
@Route(path = "/floor/list_house")
public class FloorPlanHouseListActivity extends BaseDropMenuListActivity implements FloorPlanListener {

    private String layoutId;
    private FloorHousePresenter presenter;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Null when the extra is missing; loadData then sends a null layoutId.
        layoutId = getIntent().getStringExtra("layout_id");
    }

    @Override
    protected void initData() {
        super.initData();
        showSimpleTitle("户型房源");
        mapBtn.setVisibility(View.GONE);
        // 只有列表,不显示筛选栏
        adjustListLayout();
        presenter = new FloorHousePresenter(this);
        // The adapter is fixed to SALE, the same bizType sent to the detail page on click.
        adapter = new FloorPlanHouseAdapter(this, "SALE");
    }

    @Override
    protected void loadData() {
        HashMap<String, String> options = new HashMap<>();
        options.put("layoutId", layoutId);
        // page and pageSize are base-class state, so each call asks for whichever page the base
        // class is on.
        options.put("currentPage", String.valueOf(page));
        options.put("pageSize", String.valueOf(pageSize));
        presenter.loadLayoutRooms(options);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void onSuccess(T obj) {
        // Generic types are erased, so only the raw CommonResponseModel type is checked here; a
        // list of other items would fail later, where the items are used.
        CommonResponseModel<SecondhandDetailBean> result = (CommonResponseModel<SecondhandDetailBean>) obj;
        if (result == null) {
            showNetworkError();
            return;
        }
        // pageCount is refreshed from every answer, so the total follows the latest page received.
        pageCount = result.getPageCount();
        updateData(result.getList());
    }

    @Override
    public void onFailure(String msg) {
        showNetworkError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through parent.getAdapter() resolves the position against the adapter the list
        // actually holds; a row that is not a SecondhandDetailBean does nothing.
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof SecondhandDetailBean) {
            Intent intent = new Intent(this, QFHouseDetailActivity.class);
            // The listing id is sent under the key loupanId, with SALE as the bizType.
            intent.putExtra("loupanId", ((SecondhandDetailBean) item).getId());
            intent.putExtra("bizType", "SALE");
            startActivity(intent);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "户型房源列表";
    }
}
