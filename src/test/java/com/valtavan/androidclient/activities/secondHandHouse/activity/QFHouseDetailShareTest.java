package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static com.android.qfangpalm.TestScreens.allText;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.read;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.qchat.async.LoginIMTask;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * Sharing a second-hand house from its detail (1001, 锦绣雅居, in stubs/server/data.json): the share sheet's
 * 微信 sends the house's page (on the server), title and picture to WeChat, 短信 sends its link in the
 * text, and neither says 分享失败. Signed out, the sheet's 经纪人 asks the user to log in first. Signed in, the
 * house's agent (杨伟, 304) opens the chat with him, which sends him the house.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseDetailShareTest {
    private static final String TITLE = "锦绣雅居 2室2厅 南 精装";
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

    /** The cache outlives a test in this sandbox: log out for the tests after this one. */
    @After
    public void logOut() {
        CacheManager.clearAll();
    }

    @Test
    public void aHouseIsSharedToWeChatAndBySms() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QFHouseDetailActivity detail = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        waitFor(() -> allText(detail.getWindow().getDecorView()).contains(TITLE));

        pick(detail, ShareTypeEnum.WEIXIN_FRIEND);
        String sent = sent();
        String page = server.baseUrl() + "/shenzhen/sale/1001";
        assertTrue(sent, sent.startsWith("WEIXIN\n"));
        assertTrue(sent, sent.contains("url: " + page + "\n"));
        assertTrue(sent, sent.contains("title: " + TITLE));
        assertTrue(sent, sent.contains("image: " + server.baseUrl() + "/img/"));
        assertTrue(read(page).contains(TITLE));

        pick(detail, ShareTypeEnum.MESSAGE);
        sent = sent();
        assertTrue(sent, sent.startsWith("SMS\ntext: " + page + "\n" + TITLE + "\n2室2厅 84.5㎡ 478万"));
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());

        pick(detail, ShareTypeEnum.BROKER);
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the agent button opens nothing", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shareAgent", login.getStringExtra("from"));
    }

    @Test
    public void theAgentsChatButtonOpensTheChatWithTheHouse() throws Exception {
        UserInfo user = logIn(server, "13500135000");
        QFHouseDetailActivity detail = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        new LoginIMTask(detail, user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> CacheManager.getCache("rong_cloud") != null && allText(detail.getWindow().getDecorView()).contains(TITLE));

        detail.findViewById(R.id.tv_qchat).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the agent's chat button opens nothing", open);
        assertEquals(IMChatActivity.class.getName(), open.getComponent().getClassName());
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
        waitFor(() -> server.received("qchat/uploadMsg") != null);
        Map<String, String> sent = server.received("qchat/uploadMsg");
        assertNotNull("the chat sent the agent nothing", sent);
        assertEquals("304", sent.get("personId"));
        assertEquals("HOUSE", sent.get("msgType"));
        assertTrue(sent.get("message"), sent.get("message").contains(TITLE));
        waitFor(() -> allText(chat.findViewById(R.id.lv_im_chat)).contains(TITLE));
        assertTrue(allText(chat.getWindow().getDecorView()), allText(chat.getWindow().getDecorView()).contains("杨伟"));
    }

    /** A house tapped on its estate's detail (锦绣雅居, 101) opens with the estate as its origin, asked of the server. */
    @Test
    public void aHouseOpenedFromItsEstateKeepsTheEstateAsOrigin() {
        QFGardenDetailActivity garden = Robolectric.buildActivity(QFGardenDetailActivity.class,
                new Intent().putExtra("loupanId", "101")).setup().get();
        ListView[] houses = new ListView[1];
        await(() -> (houses[0] = garden.getWindow().getDecorView().findViewById(R.id.lv_detaillistview)) != null
                && houses[0].getAdapter() != null && houses[0].getAdapter().getCount() > 0);
        houses[0].performItemClick(null, 0, 0);
        Intent open = next();
        assertEquals("garden_detail", open.getStringExtra("origin"));
        Robolectric.buildActivity(QFHouseDetailActivity.class, open).setup();
        await(() -> server.received("room/detail") != null && "garden_detail".equals(server.received("room/detail").get("origin")));
    }

    /** Opens the detail's share sheet and taps the given entry. */
    private static void pick(QFHouseDetailActivity detail, ShareTypeEnum type) {
        detail.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        idle(); // the sheet's window lays out
        GridView grid = sheet.findViewById(R.id.gv_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == type) {
                assertInWindow("the sheet's " + type, grid.getChildAt(i - grid.getFirstVisiblePosition()));
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                idle(10);
                return;
            }
        }
        throw new AssertionError("the share sheet has no " + type);
    }

    /** What the last share handed to its platform. */
    private static String sent() {
        waitFor(() -> !ShadowLog.getLogsForTag("UMShare").isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMShare");
        assertTrue("nothing was shared", !logs.isEmpty());
        String sent = logs.get(logs.size() - 1).msg;
        ShadowLog.clear();
        return sent;
    }
}
