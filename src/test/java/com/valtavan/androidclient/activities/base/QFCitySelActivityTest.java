/*
 * Drives the city picker from the home screen under Robolectric, against a local stub backend.
 * Each test builds the home activity, taps a city button and captures the intent it starts for a
 * result. It then builds the picker from that intent and hands the picker's result code and intent
 * back to the home with receiveResult. The two activities are built separately, so nothing carries
 * the result across otherwise. The server is shared by the whole class and reaches the app through
 * the app.baseUrl property, which must be set before any activity is built. The chosen city lives
 * in CacheManager.
 */
package com.valtavan.androidclient.activities.base;

import static com.android.qfangpalm.TestScreens.cities;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.waitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import server.BackendServer;

/**
 * The home screen's city button (深圳 on a fresh install) opens QFCitySelActivity, which lists the backend
 * replacement's cities (深圳, 广州, 上海 in stubs/server/data.json); picking 广州 makes it the app's
 * current city: the button shows it, requests carry GUANGZHOU and the home reloads with Guangzhou's
 * office buildings (天河金融大厦). Closing the picker without a pick leaves the city as it was. A city
 * picked on the new-house tab is what the app reads back as its city at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class QFCitySelActivityTest {
    /**
     * One stub server for the whole class, started before the first test and stopped after the
     * last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the system pick a free port; baseUrl() then reports the port actually bound.
        server.start(0);
        // Set only after start so the URL carries the real port; every activity built afterwards
        // reads it.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The cache outlives a test in this sandbox: the tests after this one start in the default city. */
    @After
    public void forgetCity() {
        CacheManager.clearAll();
    }

    @Test
    public void pickedCityBecomesTheCurrentCity() {
        // With the cache cleared, the home falls back to its default city. Waiting for a building
        // of that city proves the first load finished before the button is tapped.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitTicking(() -> text(home).contains("南山国际中心"));
        TextView cityButton = home.findViewById(R.id.tv_select_city);
        assertEquals("深圳", cityButton.getText().toString());
        cityButton.performClick();
        // The button starts the picker for a result. The recorded intent is needed later, because
        // receiveResult matches the result to that exact intent.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the city button opens nothing", started);
        assertEquals(QFCitySelActivity.class.getName(), started.intent.getComponent().getClassName());

        // Building from the captured intent passes on whatever extras the home sent to the picker.
        QFCitySelActivity select = Robolectric.buildActivity(QFCitySelActivity.class, started.intent).setup().get();
        ListView list = select.findViewById(R.id.lv_cities);
        // The cities arrive from the stub server asynchronously. waitTicking advances the looper
        // until the adapter holds at least three of them.
        waitTicking(() -> cities(list.getAdapter()).size() >= 3);
        List<QFCity> cities = cities(list.getAdapter());
        assertEquals(3, cities.size());
        assertEquals("广州", cities.get(1).getName());
        // Adapter positions count the list's header views, so 广州, index 1 among the cities, sits
        // at getHeaderViewsCount() + 1. With one header that is position 2.
        TextView name = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_city_name);
        assertEquals("广州", name.getText().toString());
        name.performClick();
        // isFinishing shows the tap called finish(), so the result code and intent read below have
        // been set.
        assertTrue(select.isFinishing());

        // Delivers the picker's result to the home by hand. This is what makes the home switch
        // city and reload.
        shadowOf(home).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitTicking(() -> text(home).contains("天河金融大厦"));
        assertEquals("广州", cityButton.getText().toString());
        // Read only after the reload wait, so the cache write triggered by the result has already
        // happened.
        assertEquals("GUANGZHOU", CacheManager.getDataSource());
        // The failure message dumps the home's whole text, to show which city's data was loaded
        // instead.
        assertTrue("the home shows no Guangzhou data:\n" + text(home), text(home).contains("天河金融大厦"));
    }

    @Test
    public void closingThePickerKeepsTheCity() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TextView cityButton = home.findViewById(R.id.tv_select_city);
        cityButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        QFCitySelActivity select = Robolectric.buildActivity(QFCitySelActivity.class, started.intent).setup().get();
        // The close icon ends the picker without a tap on any city.
        select.findViewById(R.id.iv_close).performClick();
        assertTrue(select.isFinishing());

        // Whatever result the close leaves is still passed to the home. The assertions below then
        // check that it changes nothing.
        shadowOf(home).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("深圳", cityButton.getText().toString());
        // The default data source. The @After wipe guarantees a pick made by an earlier test does
        // not leak in.
        assertEquals("SHENZHEN", CacheManager.getDataSource());
    }

    /** The located city tapped at the top is picked, also when it is the first of the list (深圳). */
    @Test
    public void locatedCityFirstInTheListIsPicked() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        home.findViewById(R.id.tv_select_city).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        QFCitySelActivity select = Robolectric.buildActivity(QFCitySelActivity.class, started.intent).setup().get();
        ListView list = select.findViewById(R.id.lv_cities);
        waitTicking(() -> cities(list.getAdapter()).size() >= 3);
        // Feeds a location straight into the picker instead of from the location service. The name
        // carries the 市 suffix, which the picker must still match to the listed 深圳.
        BDLocation location = new BDLocation();
        location.setCity("深圳市");
        select.onLocationResult(location);
        // Position 0 here is the top row holding the located city, not a city from the server's
        // list.
        TextView located = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_current_city);
        assertEquals("深圳", located.getText().toString());
        located.performClick();
        assertTrue("the located city 深圳 is not picked", select.isFinishing());
    }

    /** The new-house tab's city button: its pick is kept, and read again when the app next starts. */
    @Test
    public void newHouseTabPickIsReadAtTheNextStart() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TabLayout tabs = home.findViewById(R.id.tablayout_home);
        // The tabs appear after the home loads, so the test waits until one titled 新房 exists.
        waitTicking(() -> newHouseTab(tabs) != null);
        newHouseTab(tabs).select();
        // A one-element array, so the lambda below can store the view it finds; a lambda may only
        // capture effectively final locals.
        TextView[] cityButton = new TextView[1];
        // The new-house tab's city button only exists once that tab's content is shown. The search
        // keeps ticking until shownWithId finds it in the window.
        waitTicking(() -> (cityButton[0] = (TextView) shownWithId(home.getWindow().getDecorView(), R.id.tv_city_top_hide)) != null);
        cityButton[0].performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(QFCitySelActivity.class.getName(), started.intent.getComponent().getClassName());
        QFCitySelActivity select = Robolectric.buildActivity(QFCitySelActivity.class, started.intent).setup().get();
        ListView list = select.findViewById(R.id.lv_cities);
        waitTicking(() -> cities(list.getAdapter()).size() >= 3);
        // Uses the same header offset as above to tap 广州 on this tab's picker.
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_city_name).performClick();
        shadowOf(home).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("广州", cityButton[0].getText().toString());

        DemoApplication app = (DemoApplication) RuntimeEnvironment.getApplication();
        // Re-reads the stored pick the way the application does when it starts. The assertions
        // below then check the city object it holds.
        app.readLastSelCity();
        assertEquals("广州", app.getXptapp().getQfCity().getName());
        assertEquals("GUANGZHOU", app.getXptapp().getQfCity().getDataSource());
    }

    /**
     * Scans the tabs by title and returns null when none matches, so it can serve as a wait
     * condition. String.valueOf turns a missing title into "null" rather than throwing.
     */
    private static TabLayout.Tab newHouseTab(TabLayout tabs) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("新房".contentEquals(String.valueOf(tabs.getTabAt(i).getText()))) return tabs.getTabAt(i);
        }
        return null;
    }
}
