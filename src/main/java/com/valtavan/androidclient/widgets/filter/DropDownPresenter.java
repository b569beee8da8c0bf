package com.valtavan.androidclient.widgets.filter;

import android.text.TextUtils;

import com.valtavan.androidclient.widgets.filter.callback.RequestCallback;
import com.valtavan.androidclient.widgets.filter.model.DropDownModel;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.utils.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the data of a drop-down filter (regions, metro, prices, sort orders ...) through
 * DropDownModel and hands each result to the menu (DropDownContract.View), or tells it the load
 * failed. The city is the one given (a data source key) or the current one. While the menu is
 * hidden (hideMenu) results are kept and handed over when it is shown again.
 */
public class DropDownPresenter implements RequestCallback {

    private final DropDownContract.View view;
    private final DropDownModel model;
    private String city;
    private String bizType;
    private boolean menuHidden;
    private final List<Object[]> pending = new ArrayList<>();

    public DropDownPresenter(DropDownContract.View view) {
        this(view, null, null);
    }

    public DropDownPresenter(DropDownContract.View view, String city) {
        this(view, city, null);
    }

    public DropDownPresenter(DropDownContract.View view, String city, String bizType) {
        this.view = view;
        this.city = city;
        this.bizType = bizType;
        // The baselibrary menus read the baselibrary beans of the filter answers.
        this.model = new DropDownModel(this, view instanceof com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter);
    }

    /** The city (data source) the filters are for: the given one, else the current city's. */
    private String cityId() {
        return TextUtils.isEmpty(city) ? CacheManager.getDataSource() : city;
    }

    // ------------------------------------------------------------ settings

    public void setFilterParams(String bizType, String city) {
        this.bizType = bizType;
        this.city = city;
    }

    public void setDealType(String bizType) {
        this.bizType = bizType;
    }

    public void hideMenu() {
        menuHidden = true;
    }

    @SuppressWarnings("unchecked")
    public void showMenu() {
        menuHidden = false;
        List<Object[]> results = new ArrayList<>(pending);
        pending.clear();
        for (Object[] r : results) {
            view.onSuceess(r[0], (RequestType) r[1]);
        }
    }

    // ------------------------------------------------------------ RequestCallback

    @Override
    public void beforeRequest() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void requestSuccess(Object data, RequestType type) {
        if (view == null) {
            return;
        }
        if (menuHidden) {
            pending.add(new Object[]{data, type});
        } else {
            view.onSuceess(data, type);
        }
    }

    @Override
    public void requestError(String message) {
        if (view != null) {
            view.onError();
        }
    }

    // ------------------------------------------------------------ second-hand / rent houses

    /** Filters of the house list (the current city). */
    public void startHouseRequest(String bizType) {
        if (!TextUtils.isEmpty(bizType)) {
            this.bizType = bizType;
        }
        model.requestSecondHouseFilterData(cityId());
    }

    /** Filters of the house list within an area. */
    public void startHouseRequest(String bizType, String areaId) {
        if (!TextUtils.isEmpty(bizType)) {
            this.bizType = bizType;
        }
        model.requestSecondHouseFilterData(cityId(), areaId);
    }

    public void startRequest() {
        startHouseRequest(bizType);
    }

    public void requestFilterData() {
        // The floor-plan menu gives its filter key where the others give a city; it reads the
        // FloorPlanFilterBean itself.
        if (com.valtavan.androidclient.utils.config.Config.FLOOR_PLAN_TYPE_KEY.equals(city)) {
            model.requestFloorPlanFilter();
            return;
        }
        startHouseRequest(bizType);
    }

    public void requestFilterData(String bizType) {
        startHouseRequest(bizType);
    }

    public void requestFilterDataByBizType(String bizType) {
        startHouseRequest(bizType);
    }

    public void loadFilterData(String bizType) {
        startHouseRequest(bizType);
    }

    public void startNearHouseRequest(String loupanId) {
        model.requestSecondHouseFilterData(cityId());
    }

    public void requestNearHouseFilter(String key) {
        startNearHouseRequest(key);
    }

    // ------------------------------------------------------------ regions and metro

    /** The districts of the city. */
    public void startAreaRequest() {
        model.requestFilterAreaData(cityId(), "");
    }

    public void requestRegionData() {
        startAreaRequest();
    }

    public void startMetroListFilterRequest() {
        model.requestMetroFilter();
    }

    public void requestMetroFilter() {
        startMetroListFilterRequest();
    }

    // ------------------------------------------------------------ new houses, gardens, schools, apartments

    public void startNewHouseRequest() {
        model.requestNewHouseFilterData();
    }

    /** New-house filters for the common menu, which reads the CommonFilterBean itself. */
    public void requestNewHouseFilter() {
        model.requestNewHouseCommonFilterData();
    }

    /** New-house filters together with the districts. */
    public void startAll() {
        model.requestNewHouseFilterData();
        model.requestFilterAreaData(cityId(), "");
    }

    public void startNeighbourRequest() {
        model.requestGardenFilter();
        model.requestFilterAreaData(cityId(), "");
    }

    public void startGardenWithoutAreaRequest() {
        model.requestGardenFilter();
    }

    public void loadGardenFilterData(String bizType, String cityPinyin) {
        if (!TextUtils.isEmpty(cityPinyin)) {
            this.city = cityPinyin;
        }
        this.bizType = bizType;
        startNeighbourRequest();
    }

    public void startSchoolFilterRequest(String module) {
        model.requestSchoolFilter(module);
        model.requestSchoolFilterArea(cityId());
    }

    public void startApartmentFilter() {
        model.requestApartmentFilter();
    }

    // ------------------------------------------------------------ offices

    public void startOfficeBuildingRequest(String bizType) {
        this.bizType = bizType;
        model.requestOfficeBuildingFilterData(bizType);
    }

    public void requestOfficeFilterData(String bizType) {
        startOfficeBuildingRequest(bizType);
    }

    public void requestOfficeFilter(String bizType) {
        startOfficeBuildingRequest(bizType);
    }

    public void startOfficeLoupanfilterRequest() {
        model.requestOfficeLoupanListFilterData();
    }

    /** Office filters of one type within a named area. */
    public void startAgentOfficeRequest(String type, String bizType) {
        this.bizType = bizType;
        model.requestNewOfficeBuildingFilterData(cityId(), "", type);
    }

    public void loadOfficeFilterData(String type, String name) {
        model.requestNewOfficeBuildingFilterData(cityId(), "", type);
    }

    // ------------------------------------------------------------ agents and abroad

    public void startAgentGardensRequest(String bizType, String keyWord) {
        this.bizType = bizType;
        model.requestAgentGardensFilter(keyWord, cityId());
    }

    public void requestAgentFilterData() {
        model.requestFindAgentOrder();
        model.requestFilterAreaData(cityId(), "");
    }

    public void startFindAgentsOrderFilter() {
        model.requestFindAgentOrder();
    }

    public void startAbroadRequest(String bizType) {
        this.bizType = bizType;
        model.requestAbraodFilterData(cityId());
    }

    public String getBizType() {
        return bizType;
    }
}
