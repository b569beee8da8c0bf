/*
 * Each test navigates with ARouter by path, reads the intent it started with next(), and builds
 * the screen it wants with start(). A first navigation made before logging in checks that route's
 * login or bind-phone gate. Data is seeded straight through the server's HTTP API, using get() and
 * the access token from logIn, and the server's state is read back the same way to check removals.
 * The server lives for the whole class, so what one test seeds stays there for the others. @After
 * clears the app's cache, so the next test does not begin with this test's user.
 */
package com.valtavan.androidclient.activities.mine;

import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.get;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtavan.androidclient.activities.entrust.view.activity.EntrustBindPhoneActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealsActivity;
import com.valtavan.androidclient.activities.mine.subscription.SubscriptionsOfNewHouseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyAddActivity;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyListActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.user.newhouse.activity.MyNewHousePreferenceActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.BackendServer;

/**
 * The personal centre's rows open their screens by route, as PersonalCenterFragment builds them:
 * 房屋资产 (/personal/property/list) lists the user's properties, 楼盘订阅
 * (/personal/newhouse/subscriptions) the new houses the user subscribed to, 交易查询
 * (/personal/transaction/list, with its bind-phone text) the deals of the user's phone, 浏览历史
 * (/personal/history) the browsing history, its empty state for a user who viewed nothing, 新房优惠
 * (/newhouse_module/mine_preference) the group buys the user claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterRoutesTest {
    /**
     * The default account; the tests that need another user's data use 13900139000.
     */
    private static final String PHONE = "13800138000";
    private static BackendServer server;
    /**
     * The versioned API prefix on the server, set before each test; seeding and reading calls add
     * their path and access_token to it.
     */
    private String api;
    /**
     * Reassigned by each test that logs in and appended to that test's API calls.
     */
    private String token;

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

    @Before
    public void routeFromThisApplication() throws Exception {
        TestScreens.routeFromThisApplication();
        api = server.baseUrl() + "/appapi/v9_1_1/";
    }

    @After
    public void logOut() {
        // Runs after every test, pass or fail, so the next one starts without this test's cached
        // user.
        CacheManager.clearAll();
    }

    @Test
    public void assetRowListsTheUsersProperties() throws Exception {
        ARouter.getInstance().build("/personal/property/list").navigation();
        // Without a logged-in user the route leads to the login screen instead of the list.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        token = logIn(server, PHONE).getAccess_token();
        get(api + "assets/add?gardenId=101&buildArea=88.5&bedRoom=2&livingRoom=1&access_token=" + token);
        get(api + "assets/add?gardenId=102&buildArea=120&bedRoom=3&livingRoom=2&access_token=" + token);
        ARouter.getInstance().build("/personal/property/list").navigation();
        Activity assets = start(PropertyListActivity.class);
        ListView list = assets.findViewById(R.id.listview);
        // The list carries header views, so rows are read from the wrapped adapter, whose position
        // 0 is the first property.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitFor(() -> rows.getCount() >= 2);

        assertEquals(2, rows.getCount());
        // texts() gives the row's texts in view order, including the server's valuation.
        assertEquals("[[深圳]锦绣雅居, 南山/科技园, 2室1厅 88.5㎡, 估值, 500万]", texts(rows.getView(0, null, list)).toString());
        assertEquals("[[深圳]海景公馆, 南山/科技园, 3室2厅 120㎡, 估值, 652万]", texts(rows.getView(1, null, list)).toString());

        list.performItemClick(rows.getView(1, null, list), 1, 1);
        Intent detail = next();
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels as a string extra and is only checked to be a positive number.
        assertTrue(Integer.parseInt(detail.getStringExtra("loupanId")) > 0);

        assets.findViewById(R.id.btn_add_property).performClick();
        Intent add = shadowOf(assets).getNextStartedActivity();
        assertEquals(PropertyAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is told which route it came from through the from extra.
        assertEquals("/personal/property/list", add.getStringExtra("from"));
    }

    /**
     * 明珠中心 (501) and 华庭府 (503) subscribed from their details' 变价通知我 dialog; 取消订阅 on the first leaves the
     * second, on the screen and the server.
     */
    @Test
    public void subscriptionRowListsAndCancelsSubscribedNewHouses() throws Exception {
        token = logIn(server, PHONE).getAccess_token();
        for (String id : new String[]{"501", "503"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFNewHouseDetailActivity.class).putExtra("loupanId", id);
            Activity detail = Robolectric.buildActivity(QFNewHouseDetailActivity.class, intent).setup().get();
            waitFor(() -> detail.findViewById(R.id.rlayout_change_notification) != null // the detail's top comes with its answer
                    && detail.findViewById(R.id.rlayout_change_notification).hasOnClickListeners());
            detail.findViewById(R.id.rlayout_change_notification).performClick();
            // The confirm button is taken from the dialog that the tap just opened.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("PRICE_CHANGE", server.received("appoint/newhouseAppoint").get("type"));
            // Once subscribed, the row is no longer clickable, so each detail can subscribe only
            // once.
            assertFalse(detail.findViewById(R.id.rlayout_change_notification).isClickable()); // subscribed: dimmed
        }
        ARouter.getInstance().build("/personal/newhouse/subscriptions").navigation();
        Activity subscriptions = start(SubscriptionsOfNewHouseActivity.class);
        RecyclerView list = subscriptions.findViewById(R.id.recyclerview);
        // getChildCount counts laid-out rows, so the wait ends when both rows are on screen, not
        // just in the adapter.
        waitFor(() -> list.getChildCount() >= 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("明珠中心"));
        assertTrue(texts(list.getChildAt(1)).contains("华庭府"));

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The server's own list confirms the removal, not only the screen's: one subscription is
        // left, and its id is 503.
        JsonObject left = get(api + "user/newhouseNotice/list?access_token=" + token).getAsJsonObject("result");
        assertEquals(1, left.getAsJsonArray("list").size());
        assertEquals("503", left.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** 取消订阅 tapped on two rows before the server answers removes those two rows, not another. */
    @Test
    public void twoSubscriptionsCancelledAtOnceLeaveTheThird() throws Exception {
        token = logIn(server, "13900139000").getAccess_token();
        for (String id : new String[]{"502", "504", "505"}) {
            get(api + "user/newhouseNotice/get?gardenId=" + id + "&type=PRICE_CHANGE&access_token=" + token);
        }
        ARouter.getInstance().build("/personal/newhouse/subscriptions").navigation();
        Activity subscriptions = start(SubscriptionsOfNewHouseActivity.class);
        RecyclerView list = subscriptions.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() >= 3);

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // the first answer comes before the second tap is handled, as on a phone
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (server.received("user/newhouseNotice/remove") == null
                || !"502".equals(server.received("user/newhouseNotice/remove").get("gardenId"))); ) Thread.sleep(20);
        Thread.sleep(500);
        list.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only the one remaining row is checked, and it must be 万象湾's.
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("万象湾"));
    }

    @Test
    public void transactionRowOpensTheDealsOfTheBoundPhone() throws Exception {
        // Caches a user that has only an id, with no token or phone, so the transaction route
        // meets its bind-phone gate.
        CacheManager.saveUserInfo(null, new Gson().fromJson("{\"id\":\"9001\"}", UserInfo.class));
        // dialogContext is the text the bind-phone screen shows.
        ARouter.getInstance().build("/personal/transaction/list").withString("dialogContext", "绑定手机后即可查看该手机号对应的交易流程。").navigation();
        assertEquals(EntrustBindPhoneActivity.class.getName(), next().getComponent().getClassName());

        token = logIn(server, PHONE).getAccess_token();
        ARouter.getInstance().build("/personal/transaction/list").withString("dialogContext", "绑定手机后即可查看该手机号对应的交易流程。").navigation();
        Activity deals = start(MyDealsActivity.class);
        ListView list = deals.findViewById(R.id.lv_my_deals);
        // The deals are looked up by the logged-in phone; the server holds two for it.
        waitFor(() -> list.getAdapter().getCount() >= 2);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("明珠公馆 1室"));
    }

    @Test
    public void historyRowOpensTheBrowsingHistory() throws Exception {
        logIn(server, "13900139000"); // a user who has viewed nothing yet
        ARouter.getInstance().build("/personal/history").navigation();
        Activity history = start(QFHistoryActivity.class);
        // TestScreens.text gathers every text on the screen, so the empty-state message is found
        // wherever it is placed.
        await(() -> TestScreens.text(history).contains("您还没有浏览过任何房源")); // the empty state
        assertTrue(TestScreens.text(history).contains("去看二手房"));
    }

    /** 新房优惠 (/newhouse_module/mine_preference): the group buy of 明珠中心 (501) claimed by the user's phone, its row opening the new house. */
    @Test
    public void preferenceRowListsTheClaimedGroupBuys() throws Exception {
        token = logIn(server, PHONE).getAccess_token();
        get(api + "groupbuy/saveCustomer?id=G501&phone=" + PHONE + "&access_token=" + token);
        ARouter.getInstance().build("/newhouse_module/mine_preference").navigation();
        Activity mine = start(MyNewHousePreferenceActivity.class);
        // shownWithId takes the visible view with that id, because the window may hold more than
        // one listview.
        ListView list = (ListView) TestScreens.shownWithId(mine.getWindow().getDecorView(), R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // The first real row comes right after the header views, so its list position equals the
        // header count.
        int row = list.getHeaderViewsCount();
        List<String> shown = texts(list.getAdapter().getView(row, null, list));
        assertTrue(shown.toString(), shown.containsAll(List.of("明珠中心", "团购享9.8折")));

        // A freshly built row view is clicked; its click listener starts the new house detail even
        // though the view is not attached.
        list.getAdapter().getView(row, null, list).findViewById(R.id.rlayout_to_loupan_detail).performClick();
        Intent open = next();
        assertEquals(QFNewHouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("501", open.getStringExtra("loupanId"));
    }
}
