/*
 * Checks the deals screen both signed in and signed out, against a local backend shared by the
 * class whose base URL is set before screens are built. The signed-in test logs in through logIn
 * and waits until the list has both its data and laid-out rows. It then builds rows straight from
 * the adapter to read their texts, and builds the detail screen from the intent the row click
 * records. The cached login is the state the tests share, so logOut clears it after each test;
 * otherwise the signed-out test would find a user.
 */
package com.valtavan.androidclient.activities.mine.myDealRecord;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * 我的交易 as the mine tab opens it for a user logged in with phone 13800138000: the list shows that
 * user's two deals of stubs/server/data.json (2008 at 明珠公馆, 2011 at 星河名城), and a tap opens the
 * deal's detail with its signing steps and its broker. Signed out, the screen sends the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDealsActivityTest {
    /**
     * The phone whose deals the server holds.
     */
    private static final String PHONE = "13800138000";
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

    /**
     * Runs after every test, so that one test's login does not carry over into the next.
     */
    @After
    public void logOut() {
        CacheManager.clearAll();
    }

    @Test
    public void listsTheUsersDealsAndOpensOne() throws Exception {
        logIn(server, PHONE);
        MyDealsActivity deals = Robolectric.buildActivity(MyDealsActivity.class, new Intent()).setup().get();
        ListView list = deals.findViewById(R.id.lv_my_deals);
        // Both counts are awaited: the adapter's means the data has arrived, the ListView's means
        // rows were laid out, and assertInWindow below needs a laid-out child.
        waitFor(() -> list.getAdapter().getCount() >= 2 && list.getChildCount() >= 2);
        assertInWindow("the first deal", list.getChildAt(0));

        // Exactly two deals, where the wait only required at least two.
        assertEquals(2, list.getAdapter().getCount());
        // Each row is made fresh from the adapter with no view to reuse, so its texts don't depend
        // on which rows the ListView happens to hold on screen.
        View first = row(list.getAdapter(), 0, list);
        assertEquals("明珠公馆 1室", text(first, R.id.tv_title));
        assertEquals("南山区蛇口路32号", text(first, R.id.tv_address));
        assertEquals("贷款审批中", text(first, R.id.tv_status));
        assertEquals("星河名城 4室", text(row(list.getAdapter(), 1, list), R.id.tv_title));
        assertEquals("交易完成", text(row(list.getAdapter(), 1, list), R.id.tv_status));
        // The empty-state text stays hidden while deals exist.
        assertEquals(View.GONE, deals.findViewById(R.id.tv_my_deals_empty).getVisibility());

        // Position 0 and id 0 run the list's item click listener for the first deal.
        list.performItemClick(first, 0, 0);
        Intent open = shadowOf(deals).getNextStartedActivity();
        assertEquals(MyDealDetailActivity.class.getName(), open.getComponent().getClassName());
        MyDealDetailActivity detail = Robolectric.buildActivity(MyDealDetailActivity.class, open).setup().get();
        // The detail repeats the row's title and status inside llDealDeatil.
        assertEquals("明珠公馆 1室", text(detail.findViewById(R.id.llDealDeatil), R.id.tv_title));
        assertEquals("贷款审批中", text(detail.findViewById(R.id.llDealDeatil), R.id.tv_status));
        ListView steps = detail.findViewById(R.id.listview);
        // Five signing steps: the third, loan approval, is in progress and the first is done,
        // which agrees with the row's status.
        assertEquals(5, steps.getAdapter().getCount());
        View third = row(steps.getAdapter(), 2, steps);
        assertEquals("贷款审批", text(third, R.id.tvFlowName));
        assertEquals("进行中", text(third, R.id.tv_status));
        assertEquals("已完成", text(row(steps.getAdapter(), 0, steps), R.id.tv_status));
        TextView call = detail.findViewById(R.id.btnShowContacts);
        assertEquals(View.VISIBLE, call.getVisibility());
        // The contact button names the deal's broker.
        assertEquals("联系经纪人 杨伟", call.getText().toString());
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // No login happens in this test, and logOut cleared the cache after the other test, so the
        // screen finds no user.
        MyDealsActivity deals = Robolectric.buildActivity(MyDealsActivity.class, new Intent()).setup().get();

        Intent next = shadowOf(deals).getNextStartedActivity();
        assertNotNull("no login screen opens", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The deals screen finishes itself after sending the user on to login.
        assertTrue(deals.isFinishing());
    }

    /**
     * Builds a row view for a position without reusing one, so any position can be read even when
     * the ListView hasn't laid it out.
     */
    private static View row(ListAdapter adapter, int position, ListView parent) {
        return adapter.getView(position, null, parent);
    }
}
