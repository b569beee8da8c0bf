package com.valtavan.androidclient.activities.collection;

import static com.android.qfangpalm.TestScreens.api;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.user.collect.HistoryNewActivity;
import com.valtavan.user.collect.OfficeCollectWebviewFragment;
import com.valtavan.user.office.activity.OfficeWebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import server.BackendServer;

/**
 * From the mine menu, signed in as 13800138000, after viewing two houses of stubs/server/data.json (1001 and 1002
 * at 锦绣雅居): 浏览历史 lists both; 加入收藏 (tapped again where it asks to confirm) follows each; 我的关注 shows
 * them under 二手房, and 管理 → pick one → 取消关注 leaves the other, here and on the server; 取消关注 with
 * none picked removes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyCollectionsTest {
    private static final String PHONE = "13800138000";
    private static final String FIRST = "锦绣雅居 2室2厅 南 精装";
    private static final String SECOND = "锦绣雅居 3室1厅 南 毛坯";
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
    public void viewedHousesAreFollowedFromHistoryThenListedAndOneRemoved() throws Exception {
        UserInfo user = logIn(server, PHONE);
        for (String[] house : new String[][]{{"1001", FIRST}, {"1002", SECOND}}) {
            Activity detail = Robolectric.buildActivity(QFHouseDetailActivity.class,
                    new Intent().putExtra("loupanId", house[0]).putExtra("bizType", "SALE")).setup().get();
            awaitTicking(() -> text(detail.getWindow().getDecorView()).contains(house[1])); // the server keeps it as viewed
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();

        Activity history = open(main, R.id.form_history, QFHistoryActivity.class);
        RecyclerView historyRows = history.findViewById(R.id.rv_result);
        awaitTicking(() -> rowCount(historyRows) == 2);
        assertInWindow("浏览历史's back", history.findViewById(R.id.iv_back));
        for (String title : new String[]{FIRST, SECOND}) {
            TextView follow = row(historyRows, title).findViewById(R.id.btn_remark);
            follow.performClick();
            // a tap asks to confirm, a second one follows; the screen stays armed after a follow (its menu, never
            // swiped open here, does not close), so the next row's first tap follows: tapping it again would follow twice
            if (history.getString(R.string.text_history_confirm_add_collect).contentEquals(follow.getText())) follow.performClick();
            awaitTicking(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            tick(300);
        }

        Activity follows = open(main, R.id.form_my_attention, QFMyCollectionNewActivity.class);
        awaitTicking(() -> text(follows.getWindow().getDecorView()).contains(SECOND));
        String shown = text(follows.getWindow().getDecorView());
        assertTrue(shown, shown.contains("二手房") && shown.contains(FIRST) && shown.contains(SECOND));
        RecyclerView rows = (RecyclerView) find(follows.getWindow().getDecorView(), RecyclerView.class, FIRST);
        follows.findViewById(R.id.tv_manage).performClick();
        assertEquals("完成", ((TextView) follows.findViewById(R.id.tv_manage)).getText().toString());
        row(rows, FIRST).performClick();
        follows.findViewById(R.id.tv_delete).performClick();
        awaitTicking(() -> rowCount(rows) == 1);
        assertEquals(SECOND, title(rows.getChildAt(0)));
        String left = "user/collection/queryCollections?type=SALE&access_token=" + user.getAccess_token();
        assertEquals(1, api(server, left).getAsJsonObject("result").getAsJsonArray("list").size());

        // 取消关注 with no house picked removes nothing
        follows.findViewById(R.id.tv_manage).performClick();
        follows.findViewById(R.id.tv_delete).performClick();
        tick(500);
        assertEquals(1, rowCount(rows));
        assertEquals(1, api(server, left).getAsJsonObject("result").getAsJsonArray("list").size());
    }

    /** 取消关注 whose request fails (the network drops) shows the error to retry rather than waiting on. */
    @Test
    public void aRemovalWhoseRequestFailsShowsTheError() throws Exception {
        UserInfo user = logIn(server, PHONE);
        api(server, "user/collection/addCollection?houseId=1001&bizType=SALE&access_token=" + user.getAccess_token());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Activity follows = open(main, R.id.form_my_attention, QFMyCollectionNewActivity.class);
        awaitTicking(() -> text(follows.getWindow().getDecorView()).contains(FIRST));
        RecyclerView rows = (RecyclerView) find(follows.getWindow().getDecorView(), RecyclerView.class, FIRST);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(c -> {
            if (c.request().url().encodedPath().endsWith("/multipleDelete")) throw new IOException("unreachable");
            return c.proceed(c.request());
        }).build());
        try {
            follows.findViewById(R.id.tv_manage).performClick();
            row(rows, FIRST).performClick();
            follows.findViewById(R.id.tv_delete).performClick();
            awaitTicking(() -> text(follows.getWindow().getDecorView()).contains(KProgressLayout.DEFAULT_ERROR_TEXT));
        } finally {
            OkHttpUtils.initClient(client);
        }
    }

    /** 浏览历史 shown empty: a house then viewed and followed from its detail shows in it, the empty page gone. */
    @Test
    public void anEmptyHistoryShowsAHouseFollowedMeanwhile() throws Exception {
        logIn(server, "13900139000"); // a user who has viewed nothing yet
        Activity history = Robolectric.buildActivity(HistoryNewActivity.class).setup().get();
        View empty = history.findViewById(R.id.layout_empty);
        awaitTicking(() -> empty.getVisibility() == View.VISIBLE);
        Activity detail = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        awaitTicking(() -> text(detail.getWindow().getDecorView()).contains(FIRST));
        View star = detail.findViewById(R.id.iv_attention);
        star.performClick();
        awaitTicking(star::isSelected);
        awaitTicking(() -> find(history.getWindow().getDecorView(), RecyclerView.class, FIRST) != null);
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** The office tab's page (a SYZL collection's page) follows a link of its own site, and hands one to another site to the browser. */
    @Test
    public void theOfficeTabOpensAnotherSitesLinkInTheBrowser() {
        String own = server.baseUrl() + "/shenzhen/office/";
        QFMyCollectionNewActivity follows = Robolectric.buildActivity(QFMyCollectionNewActivity.class).setup().get();
        shadowOf(follows).clearNextStartedActivities();
        follows.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, OfficeCollectWebviewFragment.newInstance(server.baseUrl() + "/shenzhen/", CollectTypeEnum.SYZL)).commitNow();
        WebView page = follows.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own);
        assertEquals(own, shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/");
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(follows).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/", browser.getDataString());
    }

    /** The office site's screen keeps to its own site: asked for another site's address it shows the office site, and a link there goes to the browser. */
    @Test
    public void theOfficeSiteLoadsOnlyItsOwnPages() {
        String own = server.baseUrl() + "/shenzhen/office/";
        OfficeWebViewActivity office = Robolectric.buildActivity(OfficeWebViewActivity.class,
                new Intent().putExtra("url", "https://www.example.com/")).setup().get();
        WebView page = office.findViewById(R.id.webview);
        assertEquals(own, shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/");
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.example.com/", shadowOf(office).getNextStartedActivity().getDataString());
    }

    private static Activity open(Activity from, int rowId, Class<? extends Activity> expected) {
        from.findViewById(rowId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static int rowCount(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (!title(list.getChildAt(i)).isEmpty()) n++;
        return n;
    }

    /** The row showing the house of this title, or null. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) if (title.equals(title(list.getChildAt(i)))) return list.getChildAt(i);
        return null;
    }

    private static String title(View row) {
        for (String t : text(row).split(" \\| ")) if (t.startsWith("锦绣雅居 ")) return t;
        return "";
    }

    /** The innermost view of this type whose shown text holds the given text. */
    private static View find(View root, Class<?> type, String holding) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, holding);
                if (found != null) return found;
            }
        }
        return type.isInstance(root) && text(root).contains(holding) ? root : null;
    }
}
