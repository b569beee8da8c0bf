/*
 * Walks the overseas path from home to a Japanese house's detail against a local BackendServer,
 * then checks the follow button both on screen and through the server's collection API. The test
 * logs in through logIn and keeps the token for direct API calls. It then moves home's ViewPager
 * to 海外, clicks the 日本 tile through its AdapterView, and builds each next screen from the intent
 * the last one started. Waits go through await; OkHttp's running-call count tells when the
 * detail's own requests have ended.
 */
package com.valtavan.androidclient.activities.abroad;

import static com.android.qfangpalm.TestScreens.api;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Overseas, signed in with phone 13800138000: the home's 海外 tab's 日本 tile lists Japan's houses of
 * stubs/server/data.json (811, 812, 813); the first row opens 东京新宿公寓 (811) with its price beside its price in
 * yen (131万, 2699万日元) and its 房源信息 on screen; one tap on 关注 follows it (the server keeps it), a second removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class QFAbroadDetailActivityTest {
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
    public void aJapaneseHouseOfTheOverseasTabShowsItsYenPriceAndIsFollowedWithOneTap() throws Exception {
        // The token lets the test ask the server directly whether 811 is followed, apart from what
        // the screen shows.
        String token = logIn(server, "13800138000").getAccess_token();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = home.findViewById(R.id.viewpager);
        // The adapter has no pages until the server's answer arrives.
        await(() -> tabs.getAdapter().getCount() > 0); // the city's tabs, from the server
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            // The loop does not break, so the last tab titled 海外 becomes current; false skips the
            // page-change animation.
            if ("海外".contentEquals(tabs.getAdapter().getPageTitle(i))) tabs.setCurrentItem(i, false);
        }
        View window = home.getWindow().getDecorView();
        await(() -> find(window, "日本") != null);
        View tile = find(window, "日本");
        while (!(tile.getParent() instanceof AdapterView)) tile = (View) tile.getParent();
        AdapterView<?> countries = (AdapterView<?>) tile.getParent();
        countries.performItemClick(tile, countries.getPositionForView(tile), 0);

        // Builds the list screen the tile's click started.
        QFAbroadListActivity list = TestScreens.start(QFAbroadListActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        // Waits for exactly three Japanese rows, the three houses the class comment names.
        await(() -> ids(rows).size() == 3);
        assertEquals(List.of("811", "812", "813"), ids(rows));
        int first = rows.getHeaderViewsCount();
        // The first house row comes right after the header views; its position also serves as the
        // id.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("811", open.getStringExtra("loupanId"));

        QFAbroadDetailActivity house = Robolectric.buildActivity(QFAbroadDetailActivity.class, open).setup().get();
        // the detail has come and so has the answer whether it is followed (browsing/add)
        await(() -> house.findViewById(R.id.btn_collection) != null && server.received("browsing/add") != null
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Lets the screen take in the answers it received before its values are read.
        TestScreens.idle();
        View content = house.findViewById(R.id.ll_detail_container);
        // tv_totalprice holds the price, tv_sub_price the same price in yen.
        assertEquals("131万", text(content, R.id.tv_totalprice));
        assertEquals("2699万日元", text(content, R.id.tv_sub_price));
        assertInWindow("the 房源信息 heading", find(content, "房源信息"));

        View follow = house.findViewById(R.id.btn_collection);
        // The selected state is how the button shows that a house is followed.
        assertFalse("a house nobody follows shows followed", follow.isSelected());
        Thread.sleep(1100); // taps within a second of the last are ignored
        follow.performClick();
        // Waits until the follow has gone through and the button shows followed; the toast is then
        // checked.
        await(follow::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Asks the server directly, so a follow that was only drawn on screen without being stored
        // fails.
        assertTrue(followed(token));
        // Again waits past one second, or the second tap would be ignored.
        Thread.sleep(1100);
        follow.performClick();
        await(() -> !follow.isSelected());
        assertFalse(followed(token));
    }

    /**
     * Collects the ids of rows that are AbroadListBean, skipping headers and any other items; a
     * null adapter gives an empty list, so await can poll before the adapter is set.
     */
    private static List<String> ids(ListView rows) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof AbroadListBean) ids.add(String.valueOf(((AbroadListBean) rows.getAdapter().getItem(i)).getId()));
        }
        return ids;
    }

    private static boolean followed(String token) throws Exception {
        // Reads the boolean result of the server's hasCollection answer for house 811 under this
        // user's token.
        return api(server, "user/collection/hasCollection?access_token=" + token + "&id=811").get("result").getAsBoolean();
    }
}
