package com.valtavan.androidclient.activities.officeBuilding.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeLoupanRentAndSaleView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.widget.HeaderRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * The office list (/office/list) switched to 找楼盘 lists the office buildings of stubs/server/data.json in
 * Shenzhen; a building's row opens its detail: 南山国际中心 (901) with its address, its rent from 279元/㎡·月,
 * its office for rent and its agent's bottom bar, 福田国际中心 (903) with its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeLoupanDetailActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBuildingRowOpensTheBuildingsDetail() {
        OfficeListActivity list = Robolectric.buildActivity(OfficeListActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_listview);
        waitFor(() -> find(rows, "找楼盘") != null);
        find(rows, "找楼盘").performClick();
        waitFor(() -> row(rows, "南山国际中心") != null && row(rows, "福田国际中心") != null && row(rows, "福田商务大厦") != null);
        assertInWindow("the office list's search box", list.findViewById(R.id.loupan_search));

        List<String> first = detail(list, row(rows, "南山国际中心"), "901");
        assertTrue(first.toString(), first.containsAll(List.of("南山国际中心", "南山区南山大道18号", "279元/㎡·月起", "南山国际中心 358㎡ 简装", "杨伟", "在线咨询")));
        List<String> second = detail(list, row(rows, "福田国际中心"), "903");
        assertTrue(second.toString(), second.containsAll(List.of("福田国际中心", "福田区福田大道32号", "87元/㎡·月起", "福田国际中心 102㎡ 豪装")));
        // 福田商务大厦 (902) has an office for sale and none to rent: no rent, its sale unit price
        List<String> third = detail(list, row(rows, "福田商务大厦"), "902");
        assertTrue(third.toString(), third.containsAll(List.of("福田商务大厦", "福田区福田路25号", "- -", "78003元/平", "福田商务大厦 741㎡ 豪装", "杨伟", "在线咨询")));

        // the buildings' 价格 menu: 100元/㎡·月以下 keeps 福田国际中心 (87元/㎡·月) and drops 南山国际中心 (279)
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        find(menu, "价格").performClick();
        View prices = menu.getFilterView(2);
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        prices.layout(0, 0, 1080, prices.getMeasuredHeight());
        TextView option = find(prices, "100元/㎡·月以下");
        assertNotNull(texts(prices).toString(), option);
        View item = option;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        prices.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> row(rows, "南山国际中心") == null);
        assertNull(String.valueOf(server.received("office/garden/list")), row(rows, "南山国际中心"));
        assertNotNull(row(rows, "福田国际中心"));
    }

    /**
     * The office rent list (the list's start) shows each office's district and size; its 价格 menu's 租金单价
     * option 100元/㎡·月以下 keeps 福田国际中心's office (87元/㎡·月) and drops 南山国际中心's (279元/㎡·月).
     */
    @Test
    public void theRentListsUnitPriceNarrowsIt() {
        OfficeListActivity list = Robolectric.buildActivity(OfficeListActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_listview);
        waitFor(() -> row(rows, "南山国际中心 358㎡ 简装") != null && row(rows, "福田国际中心 102㎡ 豪装") != null);
        assertTrue(texts(row(rows, "福田国际中心 102㎡ 豪装")).toString(), texts(row(rows, "福田国际中心 102㎡ 豪装")).contains("福田/102㎡"));

        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        // the pinned filter bar takes the list's own bar's place only once the list is scrolled past its header
        assertTrue("the pinned filter bar shows over the list's own", !menu.isShown());
        find(menu, "价格").performClick();
        View prices = menu.getFilterView(2);
        prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        prices.layout(0, 0, 1080, prices.getMeasuredHeight());
        TextView option = find(prices, "100元/㎡·月以下");
        assertNotNull(texts(prices).toString(), option);
        View item = option;
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        prices.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> row(rows, "南山国际中心 358㎡ 简装") == null);
        assertNull(row(rows, "南山国际中心 358㎡ 简装"));
        assertNotNull(row(rows, "福田国际中心 102㎡ 豪装"));
        assertEquals("up1", server.received("office/list").get("unitPrice"));

        // the office's row opens its own detail (704), not its building's (903)
        row(rows, "福田国际中心 102㎡ 豪装").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(QFOfficeBuildingDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("704", open.getStringExtra("loupanId"));
        View content = Robolectric.buildActivity(QFOfficeBuildingDetailActivity.class, open).setup().get().findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("福田国际中心 102㎡ 豪装"));
        assertTrue(texts(content).toString(), texts(content).contains("福田国际中心 102㎡ 豪装"));
        TestScreens.assertInWindow("the office's title", find(content, "福田国际中心 102㎡ 豪装"));
    }

    /** 写字楼出售: a sale's row opens its detail, whose 单价 is its price by its area (南山国际中心's 2449万 for 314㎡). */
    @Test
    public void aSalesDetailShowsItsUnitPrice() {
        OfficeListActivity list = Robolectric.buildActivity(OfficeListActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_listview);
        waitFor(() -> find(rows, "写字楼出售") != null);
        find(rows, "写字楼出售").performClick();
        waitFor(() -> row(rows, "南山国际中心 314㎡ 精装") != null);
        row(rows, "南山国际中心 314㎡ 精装").performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        View content = Robolectric.buildActivity(QFOfficeBuildingDetailActivity.class, open).setup().get().findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("单价"));
        assertTrue(texts(content).toString(), texts(content).containsAll(List.of("2449万", "77994元/㎡")));
    }

    /** 福田商务大厦 (902) has only an office for sale: its detail's office opens as a sale, with its 单价. */
    @Test
    public void aSaleOnlyBuildingsOfficeOpensAsASale() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeLoupanDetailActivity.class)
                .putExtra("loupanId", "902").putExtra("isOffice", "1");
        OfficeLoupanDetailActivity detail = Robolectric.buildActivity(OfficeLoupanDetailActivity.class, intent).setup().get();
        View content = detail.findViewById(android.R.id.content);
        waitFor(() -> find(content, "福田商务大厦 741㎡ 豪装") != null);
        View item = find(content, "福田商务大厦 741㎡ 豪装");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the office's row opens nothing", open);
        assertEquals("SALE", open.getStringExtra("bizType"));
        View office = Robolectric.buildActivity(QFOfficeBuildingDetailActivity.class, open).setup().get().findViewById(android.R.id.content);
        waitFor(() -> texts(office).contains("单价"));
        assertTrue(texts(office).toString(), texts(office).contains("单价"));
    }

    /**
     * 热门商圈 福田 (OfficeHotBusinessView's extras): the list's header bar's 面积 opens the pinned bar's panel; left by
     * its dimmed area, both bars still read 福田, the filter in force.
     */
    @Test
    public void aClosedPanelLeavesBothBarsReadingTheFilterInForce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeListActivity.class)
                .putExtra("OFFICE", OfficeEnum.RENT).putExtra("search_region", "futian");
        OfficeListActivity list = Robolectric.buildActivity(OfficeListActivity.class, intent).setup().get();
        DropDownMenu pinned = list.findViewById(R.id.dropDownMenu);
        HeaderRecyclerView rows = list.findViewById(R.id.header_recycleview);
        waitFor(() -> rows.getmDropDownMenu() != null && "福田".equals(rows.getmDropDownMenu().getTabTitle(0)));
        DropDownMenu header = rows.getmDropDownMenu();
        find(header, "面积").performClick();
        TestScreens.tick(400);
        assertTrue("the header's 面积 opens no panel", pinned.isShowing());
        ((View) pinned.getFilterView(1).getParent()).performClick();
        assertEquals("福田", header.getTabTitle(0));
        assertEquals("福田", pinned.getTabTitle(0));
    }

    /** 找楼盘's 价格 lists rents: its own range is typed in 元, not 万. */
    @Test
    public void theBuildingsPriceRangeIsInYuan() {
        OfficeListActivity list = Robolectric.buildActivity(OfficeListActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_listview);
        waitFor(() -> find(rows, "找楼盘") != null);
        find(rows, "找楼盘").performClick();
        waitFor(() -> row(rows, "南山国际中心") != null);
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        find(menu, "价格").performClick();
        List<String> prices = texts(menu.getFilterView(2));
        assertTrue(prices.toString(), prices.contains("(元)") && !prices.contains("(万)"));
    }

    /** A page of another menu's type (OTHERMENU) with no recommends shows its header row instead of crashing. */
    @Test
    public void aPageOfAnotherMenuWithoutRecommendsShowsItsHeader() {
        OfficeBuildingListActivity list = Robolectric.buildActivity(OfficeBuildingListActivity.class, new Intent()).setup().get();
        list.onOfficeListLoaded(new Gson().fromJson("{\"currentPage\":1,\"resultType\":\"OTHERMENU\",\"recommendMenu\":\"SALE\"}",
                new TypeToken<RecommendsResultBean<GardenDetailBean>>() {
                }.getType()));
        ListView rows = list.findViewById(R.id.ptrListView);
        assertEquals(1, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    /** A 面积 filter passed in with no garden set opens the building list, which asks for that area. */
    @Test
    public void anAreaFilterPassedInOpensTheListWithIt() {
        ArrayList<ParamContentBean> params = new ArrayList<>(List.of(new ParamContentBean("200-500㎡", "200-500", "a")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeBuildingListActivity.class).putParcelableArrayListExtra("param", params);
        Robolectric.buildActivity(OfficeBuildingListActivity.class, intent).setup();
        waitFor(() -> server.received("office/list") != null && "200-500".equals(server.received("office/list").get("a")));
        assertEquals("200-500", server.received("office/list").get("a"));
    }

    /** The building list whose one page is all shown asks for no page again as it is laid out anew. */
    @Test
    public void aBuildingListOfOnePageIsNotLoadedAgainAtItsEnd() {
        OfficeBuildingListActivity list = Robolectric.buildActivity(OfficeBuildingListActivity.class, new Intent()).setup().get();
        ListView rows = list.findViewById(R.id.ptrListView);
        waitFor(() -> rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() > 0);
        Map<String, String> loaded = server.received("office/list");
        for (int i = 0; i < 5; i++) {
            layout(rows);
            TestScreens.tick(100);
        }
        assertSame("the list's end loads its page again", loaded, server.received("office/list"));
    }

    /** 写字楼出售's building list: 售价 150-300万 keeps none of Shenzhen's offices for sale (2449万 and up). */
    @Test
    public void aPickedSalePriceNarrowsTheBuildingList() {
        OfficeBuildingListActivity list = Robolectric.buildActivity(OfficeBuildingListActivity.class,
                new Intent().putExtra("bizType", "SALE")).setup().get();
        View content = list.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("2449万"));
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        find(menu, "售价").performClick();
        View prices = menu.getFilterView(1);
        waitFor(() -> {
            prices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            prices.layout(0, 0, 1080, prices.getMeasuredHeight());
            return find(prices, "150-300万") != null;
        });
        View item = find(prices, "150-300万");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        prices.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> texts(content).contains("没有找到符合条件的结果"));
        assertTrue(texts(content).toString(), texts(content).contains("没有找到符合条件的结果"));
    }

    /** 南山国际中心's 在售 tab whose first page comes back empty no longer shows the office to rent. */
    @Test
    public void anEmptyFirstPageOfTheSaleTabClearsTheRentRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeLoupanDetailActivity.class)
                .putExtra("loupanId", "901").putExtra("isOffice", "1");
        View content = Robolectric.buildActivity(OfficeLoupanDetailActivity.class, intent).setup().get().findViewById(android.R.id.content);
        waitFor(() -> find(content, "南山国际中心 358㎡ 简装") != null);
        OfficeLoupanRentAndSaleView offices = TestScreens.first(content, OfficeLoupanRentAndSaleView.class);
        offices.findViewById(R.id.tv_sale).performClick();
        offices.onOfficeListLoaded(new Gson().fromJson("{\"currentPage\":1,\"list\":[]}",
                new TypeToken<RecommendsResultBean<GardenDetailBean>>() {
                }.getType()));
        layout(offices);
        assertTrue(texts(offices).toString(), !texts(offices).contains("南山国际中心 358㎡ 简装"));
    }

    /** Taps the row and returns what the detail it opens shows. */
    private static List<String> detail(OfficeListActivity list, View row, String id) {
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertNotNull("the building's row opens nothing", open);
        assertEquals(OfficeLoupanDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("loupanId"));
        OfficeLoupanDetailActivity detail = Robolectric.buildActivity(OfficeLoupanDetailActivity.class, open).setup().get();
        View content = detail.findViewById(android.R.id.content);
        waitFor(() -> texts(content).contains("位置及周边配套"));
        TestScreens.assertInWindow("the building's name", detail.findViewById(R.id.tv_title_name));
        return texts(content);
    }

    /** The list's row (laid out) that shows this text. */
    private static View row(RecyclerView rows, String text) {
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
