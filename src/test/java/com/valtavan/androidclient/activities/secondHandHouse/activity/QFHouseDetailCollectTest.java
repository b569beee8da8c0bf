/*
 * Exercises the collect star on a second-hand house detail and the follow button on a new-house
 * detail, against a BackendServer. It checks both what the screen shows and what the server
 * stored, by asking hasCollection directly with the logged-in user's access token. Each signed-in
 * test logs in through logIn, @After clears CacheManager so no login carries into the next test,
 * and @Before sets up routing from this application. Detail screens are built from the intents
 * that list rows start, and are used only once the server's detail has loaded.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static com.android.qfangpalm.TestScreens.get;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * The star of a second-hand house's detail, opened from the list's rows, for a user logged in with phone
 * 13800138000: it starts uncollected, a tap collects the house (the server keeps it, the tip names 我的收藏); after collecting houses
 * 1001 and 1002 both show in 我的收藏 and 1001's detail opened again shows collected; a second tap there removes
 * it, and 我的收藏 keeps 1002 alone. A new house's 关注楼盘 follows it with one tap.
 * Signed out, the star opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseDetailCollectTest {
    /**
     * The same phone is used by every signed-in test in the class.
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

    @After
    public void logOut() {
        // Clearing the cache is how the tests sign out; the signed-out test relies on it.
        CacheManager.clearAll();
    }

    @Test
    public void collectedHousesShowInMyCollectionsAndASecondTapRemovesOne() throws Exception {
        // The token is kept for the direct hasCollection queries, which show what the server
        // actually stored.
        String token = logIn(server, PHONE).getAccess_token();
        QFHouseListActivity list = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.ptrListView);
        waitFor(() -> TestScreens.houses(rows.getAdapter()).size() > 2); // the houses, not the 20 placeholder rows shown while they load

        // House index 0 is the first row after the headers, expected to be 1001.
        Intent first = open(list, rows, 0);
        assertEquals("1001", first.getStringExtra("loupanId"));
        QFHouseDetailActivity house = detail(first);
        TestScreens.assertInWindow("the house's title", TestScreens.find(house.findViewById(R.id.container), "锦绣雅居 2室2厅 南 精装"));
        // the picture pager shows the house's three pictures
        assertEquals(3, ((ViewPager) house.findViewById(R.id.guidePages)).getAdapter().getCount());
        View star = house.findViewById(R.id.iv_attention);
        assertFalse("a house nobody collected shows collected", star.isSelected());
        star.performClick();
        // waitFor polls until the star turns selected; the assertion after it reports the state if
        // the wait ended otherwise.
        waitFor(star::isSelected);
        assertTrue(star.isSelected());
        // Asking the server shows that the collection was stored, and only for 1001.
        assertTrue(collected(token, "1001"));
        assertFalse(collected(token, "1002"));
        // tick advances the scheduler's clock, so the delayed tip shows without real waiting.
        TestScreens.tick(1000); // the tip comes a second after the toast
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("可在“我的-收藏”中查看"));

        View second = detail(open(list, rows, 1)).findViewById(R.id.iv_attention);
        assertFalse(second.isSelected());
        // Real time passes here rather than a tick, and 1100 ms clears the one-second window with
        // 100 ms to spare.
        Thread.sleep(1100); // taps within a second of the last are ignored
        second.performClick();
        waitFor(second::isSelected);
        assertTrue(collected(token, "1002"));

        // Reopening 1001 builds a new detail, so its selected star can only come from the server's
        // answer, not from the earlier screen.
        View again = detail(open(list, rows, 0)).findViewById(R.id.iv_attention);
        waitFor(again::isSelected);
        assertTrue("the collected house's star shows uncollected", again.isSelected());
        // Waits until at least two 锦绣雅居 texts are shown, then returns every text on the screen.
        List<String> shown = myCollections(2);
        assertTrue(shown.toString(), shown.contains("锦绣雅居 2室2厅 南 精装") && shown.contains("锦绣雅居 3室1厅 南 毛坯"));

        Thread.sleep(1100);
        again.performClick();
        waitFor(() -> !again.isSelected());
        assertFalse(again.isSelected());
        assertFalse(collected(token, "1001"));
        assertTrue(collected(token, "1002"));
        // With 1 the wait only asks for one row, so the two checks below are what prove that 1001
        // is gone.
        shown = myCollections(1);
        assertFalse(shown.toString(), shown.contains("锦绣雅居 2室2厅 南 精装"));
        assertTrue(shown.toString(), shown.contains("锦绣雅居 3室1厅 南 毛坯"));
    }

    /** A new house nobody follows (明珠中心, 501, the new-house list's first row): one tap on 关注楼盘 follows it. */
    @Test
    public void aNewHouseIsFollowedWithOneTap() throws Exception {
        String token = logIn(server, PHONE).getAccess_token();
        QFNewhouseListActivity list = Robolectric.buildActivity(QFNewhouseListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_listview);
        waitFor(() -> {
            // Rows are laid out on every poll, so items bound after the data arrives exist as
            // child views for row to find.
            layout(rows);
            return TestScreens.row(rows, "明珠中心") != null;
        });
        TestScreens.row(rows, "明珠中心").performClick();
        QFNewHouseDetailActivity house = TestScreens.start(QFNewHouseDetailActivity.class);
        // its bar is shown and the answer to whether it is followed has come
        waitFor(() -> {
            Map<String, String> asked = server.received("user/collection/hasCollection");
            return house.findViewById(R.id.btn_collection) != null && asked != null && "501".equals(asked.get("id"))
                    && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
        });
        // Runs the main looper so the handled answer is applied to the button before its text is
        // read.
        TestScreens.idle();
        TextView follow = house.findViewById(R.id.btn_collection);
        assertEquals("关注楼盘", follow.getText().toString());
        // Real time passes here; 1100 ms clears the one-second window with 100 ms to spare.
        Thread.sleep(1100); // taps within a second of the last are ignored
        follow.performClick();
        waitFor(follow::isSelected);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(collected(token, "501"));
    }

    /** 我的收藏 as the mine tab opens it, once it shows rows houses: the texts it shows. */
    private static List<String> myCollections(int rows) {
        // A new Intent with no extras.
        QFMyCollectionNewActivity mine = Robolectric.buildActivity(QFMyCollectionNewActivity.class, new Intent()).setup().get();
        View root = mine.findViewById(android.R.id.content);
        waitFor(() -> {
            layout(root);
            // Counts texts starting with 锦绣雅居, because every collected house title in these tests
            // begins that way; the count may be higher than rows.
            return texts(root).stream().filter(t -> t.startsWith("锦绣雅居")).count() >= rows;
        });
        return texts(root);
    }

    /** Signed out, the star opens the login screen and collects nothing. */
    @Test
    public void signedOutTheStarOpensLogin() throws Exception {
        // No logIn here, and @After signed out any earlier test, so the tap happens signed out.
        QFHouseListActivity list = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.ptrListView);
        waitFor(() -> TestScreens.houses(rows.getAdapter()).size() > 2); // the houses, not the 20 placeholder rows shown while they load
        View star = detail(open(list, rows, 0)).findViewById(R.id.iv_attention);
        star.performClick();
        Intent login = next();
        assertNotNull("the signed-out tap opens nothing", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The tap selected nothing while signed out.
        assertFalse(star.isSelected());
    }

    @Before
    public void routeFromThisApplication() throws Exception {
        TestScreens.routeFromThisApplication();
    }

    private static Intent open(QFHouseListActivity list, ListView rows, int house) {
        // The position includes the header rows: with one header, house 0 is position 1.
        int position = rows.getHeaderViewsCount() + house;
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("the row opens nothing", next);
        return next;
    }

    private static QFHouseDetailActivity detail(Intent intent) {
        QFHouseDetailActivity detail = Robolectric.buildActivity(QFHouseDetailActivity.class, intent).setup().get();
        TabLayout sections = detail.findViewById(R.id.tabLayout_top);
        // Waits for the tabs, which appear only once the server's detail has come.
        waitFor(() -> sections.getTabCount() > 0); // the server's detail has come (the list's preview has no sections)
        return detail;
    }

    private static boolean collected(String ticket, String id) throws Exception {
        // Builds the hasCollection URL by plain concatenation and reads the JSON's boolean result;
        // the token and id are not encoded.
        return get(server.baseUrl() + "/appapi/v9_1_1/user/collection/hasCollection?access_token=" + ticket + "&id=" + id).get("result").getAsBoolean();
    }
}
