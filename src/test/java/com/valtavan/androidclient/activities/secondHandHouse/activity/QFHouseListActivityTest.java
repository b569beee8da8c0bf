/*
 * Checks the second-hand house list's first page from a BackendServer, and how the list takes a
 * page that holds only recommends. The first test waits for twenty houses, checks by window
 * positions that the first row sits right under the filter bar, then checks the first house, the
 * count toast and the first row's texts. The second hands showData a JSON page built by hand and
 * checks that the adapter then holds that single house. texts gathers every TextView's text in a
 * view tree.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.houses;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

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
 * The second-hand house list the home screen's second-hand tab opens (SecHomeTopView → QFHouseListActivity)
 * loads the backend replacement's first page: 20 of the 48 houses for sale in the default city
 * (SHENZHEN in stubs/server/data.json), the first being house 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseListActivityTest {
    /**
     * Shared by the class's tests; started before the first and stopped after the last.
     */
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
    public void listShowsTheServersFirstPage() throws Exception {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView list = activity.findViewById(com.android.qfangpalm.R.id.ptrListView);
        // Waits for at least 20 houses, and the check below requires exactly 20.
        waitFor(() -> houses(list.getAdapter()).size() >= 20);
        assertInWindow("the list's search box", activity.findViewById(com.android.qfangpalm.R.id.loupan_search));
        // the first house's row starts right under the filter bar, with no blank band between them
        View bar = ((ViewGroup) activity.findViewById(com.android.qfangpalm.R.id.dropDownMenu)).getChildAt(0);
        // Index 1 of each array is the y coordinate in the window.
        int[] barAt = new int[2], rowAt = new int[2];
        bar.getLocationInWindow(barAt);
        list.getChildAt(list.getHeaderViewsCount()).getLocationInWindow(rowAt);
        // For example, a bar at y=100 that is 48 high with a 1-pixel divider puts the first row at
        // y=149; any other value means a gap or an overlap.
        assertEquals("a blank band between the filter bar and the first row", barAt[1] + bar.getHeight() + list.getDividerHeight(), rowAt[1]);

        List<SecondhandDetailBean> houses = houses(list.getAdapter());
        assertEquals(20, houses.size());
        assertEquals("1001", houses.get(0).getId());
        assertEquals("锦绣雅居 2室2厅 南 精装", houses.get(0).getTitle());
        // The toast gives the server's total, 48, while the page holds 20.
        assertEquals("共找到48套房源", ShadowToast.getTextOfLatestToast());

        // Lays out the list so the first row's views hold their bound texts.
        layout(list);
        assertTrue("the first row shows the first house's title",
                texts(list.getChildAt(list.getHeaderViewsCount())).contains("锦绣雅居 2室2厅 南 精装"));
    }

    /** A first page of 猜你喜欢 alone (no list, no resultType) shows its house, not a crash. */
    @Test
    public void aPageOfRecommendsWithoutAListShowsThem() {
        QFHouseListActivity activity = Robolectric.buildActivity(QFHouseListActivity.class).setup().get();
        ListView list = activity.findViewById(com.android.qfangpalm.R.id.ptrListView);
        waitFor(() -> houses(list.getAdapter()).size() >= 20);
        // The page has recommends, recordCount 0, no house list and no resultType.
        QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> page = new Gson().fromJson(
                "{\"status\":\"C0000\",\"result\":{\"currentPage\":1,\"pageCount\":1,\"recordCount\":0,"
                        + "\"recommends\":[{\"id\":\"1002\",\"title\":\"锦绣雅居 3室2厅\"}]}}",
                new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                }.getType());
        // Called directly, this replaces the loaded page: the adapter ends with the single
        // recommended house, not the earlier 20.
        activity.showData(page);
        List<SecondhandDetailBean> houses = houses(list.getAdapter());
        assertEquals(1, houses.size());
        assertEquals("1002", houses.get(0).getId());
    }

    /**
     * Walks the tree depth first, listing a parent's text before its children's; an empty tree
     * gives an empty list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
