/*
 * Puts the home map button into a plain host activity, clicks it, and builds the map screen from
 * the intent it started. Markers are then found by title among the map's overlays and tapped with
 * a down and an up touch at their projected screen point. Each tap is followed by a wait for the
 * next level's titles and a check of the zoom: 14 for business areas and 17 for estates. The last
 * tap opens the estate panel, whose row is touched at a point taken from window coordinates, so
 * that the list's own click handling runs.
 */
package com.valtavan.androidclient.activities.map;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.tick;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeMapView;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * 地图找房 as the second-hand home's map button opens it: the map shows Shenzhen's districts of
 * stubs/server/data.json as markers; a tap on 南山 zooms in to its business areas (科技园, 蛇口), and a
 * tap on 科技园 to the estates (锦绣雅居 with its price), whose panel (built 2018, its price) opens the estate's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseMapActivityTest {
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
    public void showsDistrictsThenBusinessAreasThenEstates() {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SecHomeMapView button = new SecHomeMapView(home);
        // The button needs a parent and its data before it can start the map; a throwaway
        // LinearLayout serves as the parent.
        button.addData(new LinearLayout(home), "56536", "SALE");
        button.findViewById(R.id.btn_sec_home_map).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        QFHouseMapActivity activity = Robolectric.buildActivity(QFHouseMapActivity.class, open).setup().get();
        MapView map = activity.findViewById(R.id.bmapView);

        waitFor(() -> titles(map).contains("南山"));
        // The comparison is exact and in overlay order, so an extra or missing district marker
        // fails it.
        assertEquals(List.of("南山", "福田", "罗湖", "宝安"), titles(map));

        tap(map, marker(map, "南山"));
        waitFor(() -> titles(map).contains("科技园"));
        assertEquals(14f, map.getMap().getMapStatus().zoom, 0);
        assertTrue(titles(map).containsAll(List.of("科技园", "蛇口")));
        // Zooming in must replace the district markers, not add to them.
        assertTrue(titles(map).toString(), !titles(map).contains("南山"));

        tap(map, marker(map, "科技园"));
        waitFor(() -> titles(map).contains("锦绣雅居"));
        assertEquals(17f, map.getMap().getMapStatus().zoom, 0);
        Marker estate = marker(map, "锦绣雅居");
        // The marker's extra info carries the estate's id and price, which the panel and the
        // detail screen depend on.
        assertEquals("101", estate.getExtraInfo().getString("loupanId"));
        assertEquals("56536", estate.getExtraInfo().getString("price"));

        // the map style the map screens copy out of the assets is there (no toast of a missing asset)
        assertTrue(new File(activity.getFilesDir(), "custom_config_dark.json").exists());

        // the estate's panel: a tap on its row (name, price) opens the estate's detail
        tap(map, estate);
        ListView rows = activity.findViewById(R.id.lv_house_list);
        waitFor(() -> rows.getCount() > 1);
        tick(500); // the panel slides up
        assertInWindow("the estate's panel", rows);
        // Lays the list out so that its children have real positions before getLocationInWindow
        // reads them.
        layout(rows);
        TextView name = rows.findViewById(R.id.tv_garden_title);
        assertEquals("锦绣雅居", name.getText().toString());
        assertTrue(texts(rows).toString(), texts(rows).contains("2018年建 均价56536元/㎡"));
        // at and list each receive an x and y window position.
        int[] at = new int[2], list = new int[2];
        name.getLocationInWindow(at);
        rows.getLocationInWindow(list);
        // Otherwise next() would return the permission request instead of the intent started by
        // the row tap.
        shadowOf(activity.getApplication()).clearNextStartedActivities(); // the location permission's request
        long t = SystemClock.uptimeMillis();
        // The touch point is the title's offset inside the list plus 5 px; for example, a title at
        // (40, 900) in a list at (0, 860) is touched at (45, 45). Both events share the down time
        // t, with the up 50 ms later, so they read as a single tap.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] - list[0] + 5, at[1] - list[1] + 5, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] - list[0] + 5, at[1] - list[1] + 5, 0));
        Intent detail = next();
        assertEquals(QFGardenDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("loupanId"));
    }

    /**
     * Collects only Marker titles in overlay order; other overlays such as lines are skipped, and
     * a marker with no title adds null.
     */
    private static List<String> titles(MapView map) {
        List<String> titles = new ArrayList<>();
        for (Overlay o : map.getMap().getOverlays()) if (o instanceof Marker) titles.add(((Marker) o).getTitle());
        return titles;
    }

    private static Marker marker(MapView map, String title) {
        for (Overlay o : map.getMap().getOverlays()) {
            if (o instanceof Marker && title.equals(((Marker) o).getTitle())) return (Marker) o;
        }
        // The failure message lists every title present, which shows which level the map is on.
        throw new AssertionError("no marker " + title + " in " + titles(map));
    }

    /** A user's tap on the marker's place on the map. */
    private static void tap(MapView map, Marker marker) {
        // The projection turns the marker's map position into pixels on the map view, and the
        // touch coordinates are relative to that same view.
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }
}
