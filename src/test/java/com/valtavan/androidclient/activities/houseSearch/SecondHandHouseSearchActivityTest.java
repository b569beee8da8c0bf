/*
 * Follows the second-hand search from the home screen's search bar against a local BackendServer.
 * It types words into the search box, waits for the server's keyword results to fill the list,
 * picks a row and checks the Intent it starts, then reopens search to see the history and the
 * no-result case. openSearch clicks the home's search bar and builds the search activity from the
 * Intent it started, so each search screen opens as the home opens it. type sets the box's text,
 * and keywords reads the SearchDetail items out of the list adapter. The second search screen
 * shows the first one's pick, so history lasts beyond the screen that recorded it.
 */
package com.valtavan.androidclient.activities.houseSearch;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.search.SearchDetail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The home's search bar on the second-hand tab: the search screen lists the estates the typed words find
 * (星河 finds 星河名城 and 星河公馆 of stubs/server/data.json), a pick opens the sale list of it, and the
 * search screen opened again from the home shows the pick under 搜索记录. Words that find nothing list no
 * estate and leave only the direct search of the words.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHandHouseSearchActivityTest {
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
    public void aPickedEstateOpensItsListAndShowsInHistoryWhenSearchOpensAgain() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = home.findViewById(R.id.viewpager);
        waitFor(() -> tabs.getAdapter().getCount() > 0); // the city's tabs, from the server

        SecondHandHouseSearchActivity search = openSearch(home);
        ListView list = search.findViewById(R.id.lv_search_result);
        type(search, "星河");
        // The server's type parameter is checked only after the results have arrived, so the
        // request is already on record.
        waitFor(() -> keywords(list).contains("星河公馆"));
        assertEquals("SALE", server.received("search/keyword").get("type"));
        assertTrue(keywords(list).toString(), keywords(list).containsAll(List.of("星河名城", "星河公馆")));

        // Header rows come before the data in a ListView, so the keyword's data index is shifted
        // by the header count; with one header, index 0 becomes row 1.
        int row = keywords(list).indexOf("星河名城") + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(QFHouseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("星河名城", opened.getStringExtra("keyWord"));
        assertEquals("SALE", opened.getStringExtra("bizType"));

        // No words are typed into this second screen, so the list shows history: the single estate
        // picked above.
        SecondHandHouseSearchActivity again = openSearch(home);
        ListView history = again.findViewById(R.id.lv_search_result);
        assertEquals("搜索记录", ((TextView) again.findViewById(R.id.tv_search_title)).getText().toString());
        assertInWindow("the search history's heading", again.findViewById(R.id.tv_search_title));
        assertInWindow("the search history's 清除搜索记录", find(again.getWindow().getDecorView(), "清除搜索记录"));
        assertEquals(List.of("星河名城"), keywords(history));

        type(again, "不存在的小区");
        // The wait needs both conditions: that the server saw these words, and that the list is
        // empty. Without the first, the history row left over from before would count as a keyword
        // until the new results replace it.
        waitFor(() -> "不存在的小区".equals(server.received("search/keyword").get("keyword")) && keywords(history).isEmpty());
        // Idling longer and then checking again means a late result that refilled the list would
        // still fail the test.
        idle(200);
        assertTrue(keywords(history).isEmpty());
        // The one header is the direct-search row, and with no keywords it is the only row shown.
        assertEquals(1, history.getHeaderViewsCount());
        assertTrue(texts(history.getAdapter().getView(0, null, history)).toString().contains("直接搜索 “不存在的小区”"));

        // a district picked opens the sale list of that district
        type(again, "南山");
        waitFor(() -> keywords(history).contains("南山"));
        row = keywords(history).indexOf("南山") + history.getHeaderViewsCount();
        history.performItemClick(history.getAdapter().getView(row, null, history), row, 0);
        opened = shadowOf(again).getNextStartedActivity();
        assertEquals(QFHouseListActivity.class.getName(), opened.getComponent().getClassName());
        // A district pick passes its region code, not its shown name, in the region extra.
        assertEquals("nanshan", opened.getStringExtra("region"));
    }

    private static SecondHandHouseSearchActivity openSearch(MainActivity home) {
        home.findViewById(R.id.rl_home_search).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SecondHandHouseSearchActivity.class.getName(), intent.getComponent().getClassName());
        SecondHandHouseSearchActivity search = Robolectric.buildActivity(SecondHandHouseSearchActivity.class, intent).setup().get();
        idle(150); // the search box drops what comes within its first 0.5 s (real time)
        return search;
    }

    private static void type(SecondHandHouseSearchActivity search, String words) {
        ((EditText) search.findViewById(R.id.et_search_word)).setText(words);
    }

    private static List<String> keywords(ListView list) {
        List<String> out = new ArrayList<>();
        // Returning early on a missing adapter lets polling conditions call this before results
        // arrive; items that are not SearchDetail, such as header rows' items, are skipped.
        if (list.getAdapter() == null) return out;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SearchDetail) out.add(((SearchDetail) item).getKeyword());
        }
        return out;
    }
}
