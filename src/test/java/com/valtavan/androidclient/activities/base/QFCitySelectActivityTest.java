/*
 * Tests the city picker opened directly with the extras its callers pass, without a home screen in
 * front of it. open() builds it with the cached current city and the close-icon flag, and returns
 * only once the stub server's three cities are listed. Each test then reads what the picker
 * returns straight from its shadow: result code, intent and the finishing flag. A second open()
 * shows whether the earlier pick was kept as history.
 */
package com.valtavan.androidclient.activities.base;

import static com.android.qfangpalm.TestScreens.cities;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * The city picker as its callers open it (with the current city: none on a fresh install): it lists
 * the backend replacement's cities (深圳, 广州, 上海 in stubs/server/data.json); a tap on 广州 returns that
 * city (data source GUANGZHOU, with its coordinates) to the caller, and the picker shows it first among
 * the cities picked before when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class QFCitySelectActivityTest {
    /**
     * Shared by both tests; started once before them and stopped after them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the system choose a free port, which baseUrl() then reports.
        server.start(0);
        // Must be set before open() builds any picker, since the app reads its server URL from
        // this property.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheServersCitiesAndReturnsThePickedOne() {
        QFCitySelectActivity select = open();
        ListView list = select.findViewById(R.id.lv_cities);
        // No wait is needed here, because open() already waited for at least three cities.
        List<QFCity> cities = cities(list.getAdapter());
        assertEquals(3, cities.size());
        assertEquals("深圳", cities.get(0).getName());
        assertEquals("广州", cities.get(1).getName());
        assertEquals("上海", cities.get(2).getName());
        // Adapter positions include header views, so the second city sits at header count plus
        // one.
        TextView name = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_city_name);
        assertEquals("广州", name.getText().toString());
        name.performClick();

        assertTrue(select.isFinishing());
        // RESULT_OK plus a serializable "city" extra is what a caller reads back from the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        QFCity picked = (QFCity) shadowOf(select).getResultIntent().getSerializableExtra("city");
        assertNotNull("the picker returns no city", picked);
        assertEquals("GUANGZHOU", picked.getDataSource());
        // The returned city must carry coordinates, not just a name and data source.
        assertNotNull(picked.getLatLng());

        // A fresh picker shows the history list, with the city just picked in its first slot.
        RecyclerView history = open().findViewById(R.id.rv_history_city);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("广州", ((QFCity) ((BaseQuickAdapter) history.getAdapter()).getItem(0)).getName());
    }

    /** The located city tapped at the top is returned, also when it is the first of the list (深圳). */
    @Test
    public void locatedCityFirstInTheListIsReturned() {
        QFCitySelectActivity select = open();
        BDLocation location = new BDLocation();
        location.setCity("深圳市");
        // The location is handed in directly. The 市 suffix must still be matched to the listed 深圳.
        select.onLocationResult(location);
        ListView list = select.findViewById(R.id.lv_cities);
        // Position 0 is the top row holding the located city.
        TextView located = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_current_city);
        assertEquals("深圳", located.getText().toString());
        located.performClick();
        assertTrue("the located city 深圳 is not returned", select.isFinishing());
    }

    /** What the callers pass: the current city (none yet) and the close icon. */
    private static QFCitySelectActivity open() {
        // The extra keys "qfCity" and "showXCloseIcon" are the ones the picker reads, so they must
        // match its code.
        Intent intent = new Intent().putExtra("qfCity", CacheManager.getCurrentCity()).putExtra("showXCloseIcon", true);
        QFCitySelectActivity select = Robolectric.buildActivity(QFCitySelectActivity.class, intent).setup().get();
        ListView list = select.findViewById(R.id.lv_cities);
        // Waits until the stub's cities fill the adapter, so tests can index the list right away.
        waitFor(() -> cities(list.getAdapter()).size() >= 3);
        return select;
    }
}
