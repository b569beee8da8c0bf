/*
 * Drives the sale list screen against a local BackendServer and checks how its drop-down filter
 * menu reshapes the list: a 售价 range narrows it and clearing restores it, a malformed pasted price
 * is refused, the 更多 panel lays out its 面积 title above its options, 排序 reorders by total price,
 * and a replayed recent search sends only its own filters. Each test builds a fresh
 * QFHouseListActivity, waits for the first page, then works the menu through the TestScreens
 * helpers and reads the outcome from the ListView's adapter, the latest toast and the requests the
 * server recorded. The server is shared by the whole class and is started before any screen is
 * built.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.first;
import static com.android.qfangpalm.TestScreens.firstShown;
import static com.android.qfangpalm.TestScreens.houses;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.SearchCacheView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.BackendServer;

/**
 * The drop-down filter of the second-hand list: on the 售价 tab the user checks 150-300万 and confirms;
 * the list reloads with the 8 houses of stubs/server/data.json for sale in Shenzhen at 150 to 300
 * (of 48), the first being house 1017, and the tab shows the picked range; the tab's clear button
 * brings all 48 back and the tab reads 售价 again.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseListFilterTest {
    /**
     * One server serves every test in the class; the tests read the requests it recorded through
     * received.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started before its baseUrl is read, so the app.baseUrl property carries
        // the address of the running server to every screen built afterwards.
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stops the shared server once all tests in the class have run.
        server.stop();
    }

    @Test
    public void priceFilterReloadsTheListWithTheMatchingHouses() {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        // Both parts must hold: 20 rows is the first page of the 48 houses, and the 售价 tab must
        // exist before it can be clicked.
        waitFor(() -> houses(list.getAdapter()).size() == 20 && find(menu, "售价") != null);
        // The toast carries the total count of the query, not the size of the loaded page.
        assertEquals("共找到48套房源", ShadowToast.getTextOfLatestToast());

        find(menu, "售价").performClick();
        waitFor(() -> row(menu, "150-300万") != null);
        View option = row(menu, "150-300万");
        assertNotNull("the price tab shows no 150-300万", option);
        // Checking the range only marks it; the list reloads once btn_submit is clicked.
        option.performClick();
        // Lets the menu finish laying out so the confirm button is shown before it is looked up.
        idle();
        View submit = shownWithId(menu, R.id.btn_submit);
        assertNotNull(submit);
        submit.performClick();
        // Waiting on the new toast and on the size together means the assertions below read the
        // reloaded list, not the first page.
        waitFor(() -> "共找到8套房源".equals(ShadowToast.getTextOfLatestToast()) && houses(list.getAdapter()).size() == 8);

        List<SecondhandDetailBean> houses = houses(list.getAdapter());
        assertEquals("共找到8套房源", ShadowToast.getTextOfLatestToast());
        assertEquals(8, houses.size());
        assertEquals("1017", houses.get(0).getId());
        for (SecondhandDetailBean house : houses) {
            // The price string is divided by 10000 to compare with the 万 bounds of the label; a
            // price of "2500000" gives 250, which lies inside.
            double price = Double.parseDouble(house.getPrice()) / 10000;
            // The lower bound is inclusive and the upper one exclusive, so a house at exactly 300
            // would fail here.
            assertTrue(house.getId() + " costs " + price, price >= 150 && price < 300);
        }
        // After confirming, the tab's title is replaced by the picked range, which is why the
        // range text is what gets clicked to reopen it.
        assertNotNull("the tab does not show the picked range", find(menu, "150-300万"));

        // the price tab's clear button drops the price filter: all 48 houses again
        find(menu, "150-300万").performClick();
        idle();
        // btn_clear is looked up only after idle, once the reopened panel is shown.
        shownWithId(menu, R.id.btn_clear).performClick();
        // 20 again because the unfiltered reload shows the first page of the 48.
        waitFor(() -> "共找到48套房源".equals(ShadowToast.getTextOfLatestToast()) && houses(list.getAdapter()).size() == 20);
        assertEquals("共找到48套房源", ShadowToast.getTextOfLatestToast());
        // House 1001 comes first, as in the first load, so the filtered order is gone too.
        assertEquals("1001", houses(list.getAdapter()).get(0).getId());
        // the tab reads its own name again, not highlighted (as 户型)
        assertNotNull("after 清空 the tab does not read 售价", find(menu, "售价"));
        // The colour is compared with 户型, a tab never touched, rather than with a fixed colour
        // value.
        assertEquals("售价 is still highlighted", find(menu, "户型").getCurrentTextColor(), find(menu, "售价").getCurrentTextColor());
    }

    /** 售价's own range: a price pasted with two decimal points is refused, and the screen goes on. */
    @Test
    public void aPastedPriceWithTwoPointsIsRefused() {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> find(menu, "售价") != null);
        find(menu, "售价").performClick();
        // The price panel is open once its minimum-price field is shown.
        waitFor(() -> shownWithId(menu, R.id.edt_min) != null);
        TextView min = (TextView) shownWithId(menu, R.id.edt_min);
        // The whole malformed string is set at once, as a paste would do.
        min.setText("1.5.5");
        // The field must end up empty: the value is dropped whole, not cut down to a valid prefix
        // such as 1.5.
        assertEquals("", min.getText().toString());
    }

    /** 更多 reads as the other multi-pick panels: its title 面积 above its options, 确定 with its word. */
    @Test
    public void morePanelShowsItsTitleAboveItsOptions() {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> find(menu, "更多") != null);
        find(menu, "更多").performClick();
        // The 50㎡以下 row appearing shows that the 更多 panel has been built.
        waitFor(() -> row(menu, "50㎡以下") != null);
        int[] title = new int[2], option = new int[2];
        // getLocationInWindow fills x at index 0 and y at index 1; a smaller y is higher on
        // screen.
        find(menu, "面积").getLocationInWindow(title);
        row(menu, "50㎡以下").getLocationInWindow(option);
        assertTrue("面积 is not above its options", title[1] < option[1]);
        // The confirm button of this panel has its own id, bt_confirm, and its label is checked as
        // text.
        assertEquals("确定", ((TextView) shownWithId(menu, R.id.bt_confirm)).getText().toString());
    }

    /** 排序 → 总价从低到高: the list reloads cheapest first (house 1073 at 163万 of the 48); the price filter then keeps that order. */
    @Test
    public void sortByTotalPriceReordersTheList() {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> houses(list.getAdapter()).size() == 20 && find(menu, "排序") != null);
        // House 1001 first is the default order, the baseline the sort must change.
        assertEquals("1001", houses(list.getAdapter()).get(0).getId());

        find(menu, "排序").performClick();
        idle();
        // The sort tab shows its choices as a ListView; firstShown picks the first visible one
        // inside the menu.
        ListView orders = firstShown(menu, ListView.class);
        assertNotNull("the sort tab shows no list", orders);
        // The loop keeps the last row whose FilterBean desc matches, so the click uses the adapter
        // position of 总价从低到高.
        int row = -1;
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            if ("总价从低到高".equals(((FilterBean) orders.getAdapter().getItem(i)).getDesc())) row = i;
        }
        // The same index is passed as both position and id.
        orders.performItemClick(orders.getChildAt(row), row, row);
        // The size is 20 both before and after sorting, so only house 1073 in first place tells
        // that the sorted page has arrived.
        waitFor(() -> houses(list.getAdapter()).size() == 20 && "1073".equals(houses(list.getAdapter()).get(0).getId()));

        List<SecondhandDetailBean> houses = houses(list.getAdapter());
        assertEquals("1073", houses.get(0).getId());
        // Prices may repeat; each must be no less than the one before it.
        for (int i = 1; i < houses.size(); i++) {
            assertTrue(Double.parseDouble(houses.get(i - 1).getPrice()) <= Double.parseDouble(houses.get(i).getPrice()));
        }

        find(menu, "售价").performClick();
        waitFor(() -> row(menu, "150-300万") != null);
        View option = row(menu, "150-300万");
        option.performClick();
        idle();
        shownWithId(menu, R.id.btn_submit).performClick();
        // 8 is the count of 150-300万 houses, so the filtered reload has arrived.
        waitFor(() -> houses(list.getAdapter()).size() == 8);
        // House 1073 at 163万 lies inside 150-300万 and stays first, showing the sort order is kept
        // alongside the new price filter.
        assertEquals("1073", houses(list.getAdapter()).get(0).getId());
    }

    /** 最近搜索: a search replayed after one with 朝向 南 sends no 朝向 (only its own 150-300万: 8 houses). */
    @Test
    public void aReplayedSearchDropsTheOrientationOfTheOneBefore() {
        // Each history entry maps a filter category to the FilterBean picked in it, as the
        // recent-search cache stores them.
        HashMap<String, FilterBean> south = new HashMap<>(), price = new HashMap<>();
        south.put("朝向", filter("南", "南"));
        // The FilterBean value p2 is what the server should receive as the p parameter.
        price.put("房屋价格", filter("150-300万", "p2"));
        ArrayList<HashMap<String, FilterBean>> history = new ArrayList<>();
        // The price entry is added before the 南 entry; the screen is expected to list the 南 entry
        // at position 0.
        history.add(price);
        history.add(south);
        // The key uses the current city key so the screen reads this list as the history of the
        // city it opens in.
        String key = "house_list_search_cache_" + CacheManager.getCurrentCityKey();
        // The history must be written before the activity is built so the screen finds it when it
        // loads.
        CacheManager.writeObject(history, key);
        // The cache is removed in finally so later tests start without this history even if an
        // assertion fails.
        try {
            QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.ptrListView);
            waitFor(() -> houses(list.getAdapter()).size() == 20);
            // The recent-search entries live in a RecyclerView inside the SearchCacheView found in
            // the list.
            RecyclerView entries = first(list, SearchCacheView.class).findViewById(R.id.recyclerview);
            // The RecyclerView has no child rows until it is laid out, so getChildAt(0) would find
            // none without this.
            layout(list);
            // the newest entry (南) shows first
            entries.getChildAt(0).performClick();
            // Waiting for a room/list request carrying direction 南 proves the first replay sent
            // its orientation before the second replay runs.
            waitFor(() -> server.received("room/list") != null && "南".equals(server.received("room/list").get("direction")));
            // Scrolling and laying out again binds the entry at position 1;
            // findViewHolderForAdapterPosition returns null for an entry that is not bound.
            entries.scrollToPosition(1);
            layout(list);
            entries.findViewHolderForAdapterPosition(1).itemView.performClick();
            // 8 houses is the 150-300万 result, so the second replay's reload has arrived.
            waitFor(() -> houses(list.getAdapter()).size() == 8);

            // received returns the latest room/list request, which is the one from the second
            // replay.
            assertEquals("p2", server.received("room/list").get("p"));
            assertNull("the 朝向 of the search before is still sent", server.received("room/list").get("direction"));
            assertEquals(8, houses(list.getAdapter()).size());
        } finally {
            CacheManager.remove(key);
        }
    }

    /**
     * Builds a FilterBean whose desc is the text shown and whose value is the code sent to the
     * server.
     */
    private static FilterBean filter(String desc, String value) {
        FilterBean bean = new FilterBean();
        bean.setDesc(desc);
        bean.setValue(value);
        return bean;
    }
}
