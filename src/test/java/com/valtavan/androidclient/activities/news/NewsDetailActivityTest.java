/*
 * Exercises the home's news tab and the article screens against a local BackendServer. The first
 * test walks one long path. It finds 资讯 among the server-built tabs, checks the list holds only
 * this city's titles, and opens an article by replaying its started intent. It then shares that
 * article, follows a recommendation and opens an unknown id. Next it wraps OkHttpUtils' client to
 * count /news/list pages while scrolling 全部. Last, it opens a web article's share board. The other
 * tests check the WebView client's link handling and a failing list request. The OkHttp client is
 * process-wide, and the failure test restores it in finally.
 */
package com.valtavan.androidclient.activities.news;

import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.BaseHomeFragment;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer;

/**
 * The home's 资讯 tab: it lists the city's articles (Shenzhen's of stubs/server/data.json, not
 * Guangzhou's), a tapped row opens that article with its title, lead, labels and the city's other
 * articles, and a row of those opens the next one;
 * the article shared to WeChat sends its page and title and says 分享成功. An article the server doesn't have shows its message.
 * The tab's 全部 lists the city's articles, asking each page once however often its end is on screen; its article's
 * share button shows and opens the share board. An article's link to a hotel page loads in it (a tel: link dials);
 * 全部 whose request fails shows the error to retry.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port. app.baseUrl must be set before any activity is built so every
        // request reaches this server.
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anArticleOfTheNewsTabOpensWithTheCitysOtherArticles() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = home.findViewById(R.id.viewpager);
        // The adapter starts empty until the city's tabs come back from the server.
        waitFor(() -> tabs.getAdapter().getCount() > 0); // the city's tabs, from the server
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            // The tab order comes from the server, so every title is scanned instead of using a
            // fixed index. Passing false skips the smooth scroll.
            if ("资讯".contentEquals(tabs.getAdapter().getPageTitle(i))) tabs.setCurrentItem(i, false); // the page in place, as after the tab's scroll
        }
        idle(20);
        Fragment tab = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        assertEquals("VALTAVAN_INFO", ((BaseHomeFragment) tab).getHouseType());
        ListView news = waitForList(tab);
        waitFor(() -> titles(news).size() > 1);
        assertTrue(titles(news).toString(), titles(news).containsAll(List.of("本月新房成交量环比上升", "多区优化购房政策")));
        // This title belongs to the other city's data, so its absence shows the list is filtered
        // by city.
        assertTrue(titles(news).toString(), !titles(news).contains("二手房挂牌量持续增加"));
        TestScreens.assertInWindow("the entry 政策解读", tab.getView().findViewById(R.id.tv_home_sec_garden));

        int row = titles(news).indexOf("多区优化购房政策");
        // The row view is bound fresh and passed with its position, which is what the list's item
        // listener receives.
        news.performItemClick(news.getAdapter().getView(row, null, news), row, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull("the row opens nothing", open);
        assertEquals("3003", open.getStringExtra("id"));
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.tv_top_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("多区优化购房政策", title.getText().toString());
        TestScreens.assertInWindow("the article's title", title);
        // Confirms the detail screen asked the server for the same id the intent carried.
        assertEquals("3003", server.received("news/detail").get("id"));
        assertTrue(text(article.findViewById(R.id.llayout_labelDesc)).contains("市场"));
        ListView more = article.findViewById(R.id.lv_recommend);
        assertTrue(titles(more).toString(), titles(more).contains("本月新房成交量环比上升"));
        // The recommendations leave out both the article being shown and the other city's article.
        assertTrue(!titles(more).contains("多区优化购房政策") && !titles(more).contains("二手房挂牌量持续增加"));

        android.widget.ImageView top = article.findViewById(R.id.iv_top);
        waitFor(() -> top.getDrawable() != null);
        View root = article.getWindow().getDecorView();
        // The whole window is laid out before the share tap, so the views have real sizes.
        layout(root);
        article.findViewById(R.id.iv_share).performClick();
        ListView board = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The board's items are read by position: 1 is 微信 and 3 is 短信.
        assertEquals("微信", board.getAdapter().getItem(1).toString());
        assertEquals("短信", board.getAdapter().getItem(3).toString()); // the added button's word, a string of the app
        board.performItemClick(board.getAdapter().getView(1, null, board), 1, 1);
        waitFor(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()).trim()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast().trim());
        // Takes the first entry logged under UMShare, so this share must be the first one logged
        // in the test.
        String sent = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        // The message must name the WEIXIN platform, the article's page under the server's base
        // URL, and its title.
        assertTrue(sent, sent.startsWith("WEIXIN") && sent.contains("url: " + server.baseUrl() + "/shenzhen/news/3003") && sent.contains("title: 多区优化购房政策"));

        int next = titles(more).indexOf("本月新房成交量环比上升");
        more.performItemClick(more.getAdapter().getView(next, null, more), next, 0);
        // The recommended row starts another article screen, here id 3000.
        assertEquals("3000", shadowOf(article).getNextStartedActivity().getStringExtra("id"));

        NewsDetailActivity missing = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("id", "99999")).setup().get();
        // For id 99999 the server returns an error, and its message is shown inside qf_frame
        // instead of content.
        waitFor(() -> text(missing.findViewById(R.id.qf_frame)).contains("资讯不存在"));
        assertTrue(text(missing.findViewById(R.id.qf_frame)).contains("资讯不存在"));

        // the tab's 全部: its list, scrolled to its end twice, asks each page once
        List<String> asked = new CopyOnWriteArrayList<>();
        // The interceptor runs on OkHttp's threads while the test reads on the main thread, so the
        // list is a CopyOnWriteArrayList. Only /news/list calls are recorded, by their currentPage
        // parameter.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(c -> {
            if (c.request().url().encodedPath().endsWith("/news/list")) asked.add(c.request().url().queryParameter("currentPage"));
            return c.proceed(c.request());
        }).build());
        tab.getView().findViewById(R.id.tv_home_sec_list).performClick();
        NewsListActivity all = Robolectric.buildActivity(NewsListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView rows = TestScreens.first(all.getWindow().getDecorView(), ListView.class);
        // Four titles means the first page has loaded.
        waitFor(() -> titles(rows).size() == 4);
        for (int i = 0; i < 2; i++) {
            // Selecting the last row puts the list's end on screen. The loop does it twice to
            // catch a repeated load.
            rows.setSelection(rows.getCount() - 1);
            idle(20);
        }
        // Exactly ["1"] means neither scroll asked again for page 1, and no further page was
        // requested.
        assertEquals(List.of("1"), asked);

        // an article of 全部: its title bar's share button shows and opens the share board
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        NewsDetailWebActivity web = Robolectric.buildActivity(NewsDetailWebActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        // A loaded URL on the WebView shows the article has arrived before the toolbar is checked.
        waitFor(() -> shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl() != null); // the article has come
        ImageView share = ((CommonToolBar) web.findViewById(R.id.common_toolbar)).getView(R.id.iv_right_share);
        TestScreens.assertInWindow("the share button", share);
        assertNotNull("the share button shows nothing", share.getDrawable());
        share.performClick();
        idle();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("朋友圈 | 微信 | QQ | 经纪人 | 短信 | 取消"));
    }

    @Test
    public void aLinkWithTelInItsAddressLoadsInTheArticle() {
        NewsDetailWebActivity web = Robolectric.buildActivity(NewsDetailWebActivity.class, new Intent().putExtra("id", "3003")).setup().get();
        WebView page = web.findViewById(R.id.webview);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // a hotel page's link loads in the article; a tel: link opens the dialer on its number
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "/hotel/1.html"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Returning true means the app handled the tel: link itself, by starting an activity whose
        // data is the same tel: URI.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:075512345678"));
        assertEquals("tel:075512345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theNewsListWhoseRequestFailsShowsTheErrorToRetry() {
        okhttp3.OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(c -> {
            // Throwing an IOException makes every /news/list call fail before it reaches the
            // server. Other paths still pass through.
            if (c.request().url().encodedPath().endsWith("/news/list")) throw new java.io.IOException("unreachable");
            return c.proceed(c.request());
        }).build());
        try {
            NewsListActivity all = Robolectric.buildActivity(NewsListActivity.class,
                    new Intent().putExtra("info_type", "ALL_INFO").putExtra("INFO_TYPE_Desc", "全部")).setup().get();
            waitFor(() -> text(all.getWindow().getDecorView()).contains(KProgressLayout.DEFAULT_ERROR_TEXT));
            assertTrue(text(all.getWindow().getDecorView()).contains(KProgressLayout.DEFAULT_ERROR_TEXT));
        } finally {
            // Restores the original process-wide client so the failing interceptor cannot leak
            // into other tests.
            OkHttpUtils.initClient(client);
        }
    }

    private static ListView waitForList(Fragment tab) {
        // The one-element array lets the lambda store the found list, since lambdas can only
        // capture effectively final locals.
        ListView[] list = new ListView[1];
        waitFor(() -> tab.getView() != null && (list[0] = tab.getView().findViewById(R.id.lv_listview)) != null);
        assertNotNull("the news tab shows no list", list[0]);
        return list[0];
    }

    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list. Only NewsListBean items count, so header or other
        // row types are skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewsListBean) out.add(((NewsListBean) item).getTitle());
        }
        return out;
    }
}
