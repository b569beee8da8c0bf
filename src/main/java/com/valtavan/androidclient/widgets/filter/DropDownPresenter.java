/*
 * Each public start or request method forwards to one or two DropDownModel calls, and several
 * first store the deal type in bizType so that later calls such as startRequest and
 * startAreaRequest reuse it. The model answers through the RequestCallback methods this class
 * implements. Between hideMenu and showMenu, requestSuccess queues each result with its
 * RequestType in pending instead of passing it to the view. showMenu then replays the queue in
 * arrival order. The key is fixed at construction and picks the branch that requestFilterData
 * takes.
 */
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
 * failed. The key given by the menu (its module: "OFFICE", "OFFICEGARDEN", "TRANSACTION", "BROKER",
 * "NEWHOUSE", ...) picks the kind of filters. While the menu is hidden (hideMenu) results are kept
 * and handed over when it is shown again.
 */
public class DropDownPresenter implements RequestCallback {

    private final DropDownContract.View view;
    private final DropDownModel model;
    private String key;
    private String bizType;
    /**
     * Starts as "" so the TRANSACTION branch of requestFilterData passes an empty flag until
     * setFilterParams replaces it.
     */
    private String transaction = "";
    private boolean menuHidden;
    /**
     * Each entry is {data, type}, with element 1 always a RequestType. It is filled only while
     * menuHidden is true and emptied by showMenu.
     */
    private final List<Object[]> pending = new ArrayList<>();

    public DropDownPresenter(DropDownContract.View view) {
        // Both shorter constructors leave key and bizType null, so with a null key
        // requestFilterData takes its last branch, the room filters.
        this(view, null, null);
    }

    public DropDownPresenter(DropDownContract.View view, String key) {
        this(view, key, null);
    }

    public DropDownPresenter(DropDownContract.View view, String key, String bizType) {
        this.view = view;
        this.key = key;
        this.bizType = bizType;
        // The baselibrary menus read the baselibrary beans of the filter answers.
        this.model = new DropDownModel(this, view instanceof com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter);
    }

    /** The current city's data source. */
    private String cityId() {
        // Read on every call, so each request uses whatever CacheManager holds at that moment.
        return CacheManager.getDataSource();
    }

    // ------------------------------------------------------------ settings

    /** The deal menus give "1" as the transaction flag of the room filters. */
    public void setFilterParams(String bizType, String transaction) {
        // Both values are only stored: they take effect on the next request, and transaction is
        // read only by the TRANSACTION branch of requestFilterData.
        this.bizType = bizType;
        this.transaction = transaction;
    }

    public void setDealType(String bizType) {
        this.bizType = bizType;
    }

    public void hideMenu() {
        // Results that arrive from now on go to pending instead of the view.
        menuHidden = true;
    }

    @SuppressWarnings("unchecked")
    public void showMenu() {
        menuHidden = false;
        // Copying and then clearing lets the loop run safely if a view callback hides the menu
        // again and a new result is queued; such entries wait for the next showMenu.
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
        // With no view the result is dropped, not queued.
        if (view == null) {
            return;
        }
        if (menuHidden) {
            // Example: after hideMenu, an area result and then a metro result arrive; both wait
            // here, and showMenu delivers the area result first.
            pending.add(new Object[]{data, type});
        } else {
            view.onSuceess(data, type);
        }
    }

    @Override
    public void requestError(String message) {
        if (view != null) {
            // Errors are never queued and the message is not passed on, so even a hidden menu is
            // told at once that some request failed.
            view.onError();
        }
    }

    // ------------------------------------------------------------ second-hand / rent houses

    /** Room filters of the deal type (sale / rent ...). */
    public void startHouseRequest(String bizType) {
        startHouseRequest(bizType, "");
    }

    /** Room filters of the deal type; transaction "1" gives those of the deal records. */
    public void startHouseRequest(String bizType, String transaction) {
        // An empty or null argument keeps the stored bizType, so startHouseRequest("") repeats the
        // last deal type; a non-empty one replaces it for later calls.
        if (!TextUtils.isEmpty(bizType)) {
            this.bizType = bizType;
        }
        model.requestSecondHouseFilterData(this.bizType, transaction);
    }

    public void startRequest() {
        startHouseRequest(bizType);
    }

    /** The filters of the menu's key. */
    public void requestFilterData() {
        if (com.valtavan.androidclient.utils.config.Config.FLOOR_PLAN_TYPE_KEY.equals(key)) {
            // The floor-plan menu reads the FloorPlanFilterBean itself.
            model.requestFloorPlanFilter();
        } else if ("OFFICE".equals(key) || "OFFICEGARDEN".equals(key)) {
            // The office-loupan menu and the loupan tab of the office menu.
            model.requestOfficeLoupanListFilterData();
        } else if ("TRANSACTION".equals(key)) {
            // The deal menu: room filters of the deal records and the districts.
            startHouseRequest(bizType, transaction);
            startAreaRequest();
        } else {
            startHouseRequest(bizType);
        }
    }

    public void requestFilterData(String bizType) {
        startHouseRequest(bizType);
    }

    /** School filters of the school type. */
    public void requestFilterDataByBizType(String bizType) {
        model.requestSchoolFilter(bizType);
    }

    /** Abroad filters of the country. */
    public void loadFilterData(String country) {
        startAbroadRequest(country);
    }

    public void startNearHouseRequest(String loupanId) {
        startHouseRequest(bizType);
    }

    public void requestNearHouseFilter(String key) {
        startNearHouseRequest(key);
    }

    // ------------------------------------------------------------ regions and metro

    /** The districts, for the menu's key and deal type. */
    public void startAreaRequest() {
        // Uses the current bizType, so a deal type stored by an earlier call changes which
        // districts are asked for.
        model.requestFilterAreaData(key, bizType);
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
        // Two independent requests: the view gets a new-house result and a district result
        // separately.
        model.requestNewHouseFilterData();
        startAreaRequest();
    }

    public void startNeighbourRequest() {
        model.requestGardenFilter();
        startAreaRequest();
    }

    public void startGardenWithoutAreaRequest() {
        // Same garden filters as startNeighbourRequest, but without the district request.
        model.requestGardenFilter();
    }

    /** The agent's gardens and the room filters of the deal type. */
    public void loadGardenFilterData(String bizType, String agentId) {
        startAgentGardensRequest(bizType, agentId);
    }

    public void startSchoolFilterRequest(String module) {
        model.requestSchoolFilter(module);
        model.requestSchoolFilterArea(module);
    }

    public void startApartmentFilter() {
        model.requestApartmentFilter();
    }

    // ------------------------------------------------------------ offices

    public void startOfficeBuildingRequest(String bizType) {
        // Stored even when empty, unlike in startHouseRequest, so a later startAreaRequest or
        // startRequest uses exactly this value.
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
        // The request itself carries the city and the type, not bizType; bizType is only kept for
        // later area and room requests.
        model.requestNewOfficeBuildingFilterData(cityId(), "", type);
    }

    public void loadOfficeFilterData(String type, String name) {
        model.requestNewOfficeBuildingFilterData(cityId(), "", type);
    }

    // ------------------------------------------------------------ agents and abroad

    /** The gardens of the agent (keyWord: the agent id) and the room filters of the deal type. */
    public void startAgentGardensRequest(String bizType, String keyWord) {
        // Replaces the stored type without an empty check, then asks for the gardens and the room
        // filters as two separate results.
        this.bizType = bizType;
        model.requestAgentGardensFilter(keyWord, bizType);
        model.requestSecondHouseFilterData(bizType);
    }

    /** The agent sort orders (the districts come from requestRegionData). */
    public void requestAgentFilterData() {
        model.requestFindAgentOrder();
    }

    public void startFindAgentsOrderFilter() {
        model.requestFindAgentOrder();
    }

    /** Abroad filters of the country. */
    public void startAbroadRequest(String country) {
        model.requestAbraodFilterData(country);
    }

    public String getBizType() {
        // Returns the last stored value, which the start methods may have changed since
        // construction.
        return bizType;
    }
}
