package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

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
        waitFor(() -> text(detail.getWindow().getDecorView()).contains(TITLE));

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
        assertTrue(sent, sent.startsWith("SMS\ntext: " + page + "\n" + TITLE));
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());

        pick(detail, ShareTypeEnum.BROKER);
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertNotNull("the agent button opens nothing", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shareAgent", login.getStringExtra("from"));
    }

    @Test
    public void theAgentsChatButtonOpensTheChatWithTheHouse() throws Exception {
        String api = server.baseUrl() + "/appapi/v9_1_1/";
        read(api + "sms/validateCode?phone=13500135000");
        UserInfo user = new Gson().fromJson(JsonParser.parseString(read(api + "user/login?type=PHONE&phone=13500135000&phoneCode="
                + server.lastSmsCode("13500135000"))).getAsJsonObject().get("result"), UserInfo.class);
        CacheManager.saveUserInfo(null, user);
        QFHouseDetailActivity detail = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        new LoginIMTask(detail, user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> CacheManager.getCache("rong_cloud") != null && text(detail.getWindow().getDecorView()).contains(TITLE));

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
        waitFor(() -> text(chat.findViewById(R.id.lv_im_chat)).contains(TITLE));
        assertTrue(text(chat.getWindow().getDecorView()), text(chat.getWindow().getDecorView()).contains("杨伟"));
    }

    /** Opens the detail's share sheet and taps the given entry. */
    private static void pick(QFHouseDetailActivity detail, ShareTypeEnum type) {
        detail.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.gv_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == type) {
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

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) idle(3);
    }
}
