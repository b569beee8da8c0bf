/*
 * Checks with Robolectric that three taps on detail and list screens start the expected next
 * activity with the expected extras, against a local BackendServer whose address goes to the app
 * through the app.baseUrl system property. Each test sends a route through ARouter, builds the
 * routed screen with start, waits for its content, clicks, and reads the started intent with
 * next(). The server is shared by all tests of the class. The signed-in state lives in
 * CacheManager and is cleared after every test, so no test depends on another having signed in.
 */
package com.valtavan.androidclient;

import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.google.gson.Gson;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.user.broker.activity.FindBrokersActivity;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * Routes the detail pages open: signed out, the collect star of a second-hand detail (/house/detail) opens the
 * login screen at /user/login; a deal row of an estate's detail (/garden/detail) opens that deal at /deal/detail;
 * signed in, an agent of the agent list (/broker2/list) opens the chat with him at /qchat/conversationDetail.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last; it
     * is static because JUnit's class-level hooks are static.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the server take any free port, so the address is known only after start and
        // must be read back through baseUrl.
        server.start(0);
        // Set before any screen is built, so every screen the tests build afterwards sees this
        // server's address.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void routeFromThisApplication() throws Exception {
        TestScreens.routeFromThisApplication();
    }

    /** The cache outlives a test in this sandbox: log out for the tests after this one. */
    @After
    public void logOut() {
        CacheManager.clearAll();
    }

    @Test
    public void signedOutCollectStarOpensLogin() throws Exception {
        // Routes to the second-hand detail of house 1001 for sale; start on the next line then
        // builds that detail screen.
        ARouter.getInstance().build("/house/detail").withString("loupanId", "1001").withString("bizType", "SALE").navigation();
        Activity detail = start(QFHouseDetailActivity.class);
        // Waits for the listing's title, so the star is clicked only after the detail has loaded
        // from the server.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("锦绣雅居 2室2厅 南 精装"));

        // No user is cached, because the @After hook cleared it, so the tap is expected to lead to
        // login rather than to a collect.
        detail.findViewById(R.id.iv_attention).performClick();
        // next() gives the intent the tap started; the assertNotNull turns a missing one into a
        // readable failure rather than a NullPointerException on getComponent.
        Intent login = next();
        assertNotNull("the star opens no screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("collect", login.getStringExtra("from"));
    }

    /** 锦绣雅居 (101) has two sale deals in data.json: 2001 (916万) and 2002 (430万). */
    @Test
    public void dealRowOfAnEstateOpensThatDeal() throws Exception {
        // Routes to the detail of estate 101, whose two sale deals the method's comment names.
        ARouter.getInstance().build("/garden/detail").withString("loupanId", "101").navigation();
        Activity garden = start(QFGardenDetailActivity.class);
        // rgType only exists once the deal block is in place, so a null here means the estate has
        // not loaded yet.
        waitFor(() -> garden.findViewById(R.id.rgType) != null); // the detail's deal block, once loaded
        RadioGroup tabs = garden.findViewById(R.id.rgType);
        // The deal tab is expected to be the last of at least three tabs, so the test waits for
        // three before taking the last child.
        waitFor(() -> tabs.getChildCount() >= 3);
        RadioButton dealTab = (RadioButton) tabs.getChildAt(tabs.getChildCount() - 1);
        assertEquals("成交", dealTab.getText().toString());
        dealTab.performClick();
        ListView deals = garden.findViewById(R.id.lv_detaillistview);
        // Exactly the estate's two sale deals; a count of 3 or 0 would fail here.
        assertEquals(2, deals.getAdapter().getCount());

        // Row 1 is clicked first so that a list opening the same deal for every row fails:
        // position 1 must give deal 2002, not 2001.
        deals.performItemClick(deals.getAdapter().getView(1, null, deals), 1, 1);
        Intent second = next();
        assertNotNull("the deal row opens no screen", second);
        assertEquals(QFDealHistoryDetailActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("2002", second.getStringExtra("loupanId"));

        // Then row 0, which must carry deal 2001 and the estate's id 101 under garden_id.
        deals.performItemClick(deals.getAdapter().getView(0, null, deals), 0, 0);
        Intent first = next();
        assertEquals("2001", first.getStringExtra("loupanId"));
        assertEquals("101", first.getStringExtra("garden_id"));
        // Builds the deal screen from the intent row 0 started, with its extras, as the system
        // would.
        Activity deal = Robolectric.buildActivity(QFDealHistoryDetailActivity.class, first).setup().get();
        TextView name = deal.findViewById(R.id.tv_garden_name);
        TextView price = deal.findViewById(R.id.tv_top_price);
        // The name is filled only once the deal's data arrives, so the test waits for it before
        // reading the views.
        waitFor(() -> "锦绣雅居".contentEquals(name.getText()));
        assertEquals("锦绣雅居", name.getText().toString());
        // startsWith allows more text after 916万; the message shows the actual text on failure.
        assertTrue(price.getText().toString(), price.getText().toString().startsWith("916万"));
        TestScreens.assertInWindow("the deal's price", deal.findViewById(R.id.tvTotalPrice));
        // the estate's other deal (2002) under 同小区成交, its houses for sale under 同小区在售房源
        layout(deal.getWindow().getDecorView());
        List<String> shown = texts(deal.getWindow().getDecorView());
        // 锦绣雅居 2室 84.4㎡ is the row of the other deal, 2002.
        assertTrue(shown.toString(), shown.contains("同小区成交") && shown.contains("锦绣雅居 2室 84.4㎡") && shown.contains("同小区在售房源"));
        // one other deal: no 查看全部, which opens the estate's deals only past three
        assertTrue(shown.toString(), !shown.contains("查看全部"));
    }

    @Test
    public void agentOfTheAgentListOpensTheChat() throws Exception {
        // Caches a signed-in user with id 9001 so the chat tap is not sent to login; Gson fills
        // only id and phone.
        CacheManager.saveUserInfo(null, new Gson().fromJson("{\"id\":\"9001\",\"phone\":\"13500135000\"}", UserInfo.class));
        ARouter.getInstance().build("/broker2/list").navigation();
        Activity agents = start(FindBrokersActivity.class);
        ListView list = agents.findViewById(R.id.lv_smoothlist);
        // Header views come first in the adapter, so a count above the header count means at least
        // one agent row has loaded.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());

        // The first agent's adapter position is right after the headers, e.g. one header gives
        // position 1.
        int row = list.getHeaderViewsCount();
        // getView builds a fresh row for that position, so its chat icon can be clicked without
        // the row being on screen.
        list.getAdapter().getView(row, null, list).findViewById(R.id.iv_qchat).performClick();
        Intent chat = next();
        assertNotNull("the agent's chat opens no screen", chat);
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        // The item at the same position is the agent whose row was clicked; the chat must carry
        // his rcUserId and name.
        BrokerBean agent = (BrokerBean) list.getAdapter().getItem(row);
        assertEquals(agent.getRcUserId(), chat.getStringExtra("receiver_id"));
        assertEquals(agent.getName(), chat.getStringExtra("receiver_name"));
    }
}
