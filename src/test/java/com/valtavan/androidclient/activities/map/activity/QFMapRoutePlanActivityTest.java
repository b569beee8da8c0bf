/*
 * Builds the route plan screen from an intent carrying a QFLouPanRoute for the estate. The user's
 * own position is put into the location.lat and location.lng properties before any screen runs.
 * Both tests choose walking with the bx button and call idle(40) after each step. The first test
 * checks the route text, the drawn polyline and the detail screen built from the started intent.
 * The second opens the arc menu's first item and collects the titled markers.
 */
package com.valtavan.androidclient.activities.map.activity;

import static com.android.qfangpalm.TestScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.capricorn.ArcMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * 路线规划 with the route its callers put (an estate's place and name): the user, standing by 海景公馆
 * (location stand-in), asks for the walk to 锦绣雅居 of stubs/server/data.json; the route shows its
 * first step and is drawn on the map, and 详情 lists its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class QFMapRoutePlanActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        // The start point; the 2320 m in the route text is the walk from here to the end point set
        // on the route.
        System.setProperty("location.lat", "22.49735");
        System.setProperty("location.lng", "114.08161");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void opensWithAWalkingRouteToTheEstate() {
        QFMapRoutePlanActivity.QFLouPanRoute route = new QFMapRoutePlanActivity.QFLouPanRoute();
        route.setLatitude("22.49396");
        route.setLongitude("114.10387");
        route.setLoupanName("锦绣雅居");
        route.setLoupanPrice("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFMapRoutePlanActivity.class);
        intent.putExtra("route", route);
        QFMapRoutePlanActivity activity = Robolectric.buildActivity(QFMapRoutePlanActivity.class, intent).setup().get();
        idle(40);
        View routeInfo = activity.findViewById(R.id.route_info);
        // Before a mode is chosen the route panel must not be visible; either GONE or INVISIBLE
        // passes.
        assertTrue(routeInfo.getVisibility() != View.VISIBLE);

        activity.findViewById(R.id.bx).performClick();
        idle(40);
        assertEquals(View.VISIBLE, routeInfo.getVisibility());
        // The description is built from the walk's distance between start and end.
        assertEquals("从起点步行2320米到达终点", ((TextView) activity.findViewById(R.id.routeDes)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.next).getVisibility());
        boolean drawn = false;
        for (Overlay overlay : ((MapView) activity.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            // The |= keeps drawn true once any Polyline is found, whatever overlays follow it.
            drawn |= overlay instanceof Polyline;
        }
        assertTrue("no route on the map", drawn);

        activity.findViewById(R.id.routeDetail).performClick();
        RouteDetailActivity detail = Robolectric.buildActivity(RouteDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView steps = detail.findViewById(R.id.listView1);
        // A one-step walk gives one detail row, whose text equals the summary line on the plan
        // screen.
        assertEquals(1, steps.getAdapter().getCount());
        assertEquals("从起点步行2320米到达终点",
                ((TextView) steps.getAdapter().getView(0, null, steps).findViewById(R.id.routeDes)).getText().toString());
    }

    /** 交通 (the arc menu's first item) by the estate, where no metro station is in view: its bus stops are marked. */
    @Test
    public void transitShowsTheBusStopsWhereNoMetroStationIsInView() {
        QFMapRoutePlanActivity.QFLouPanRoute route = new QFMapRoutePlanActivity.QFLouPanRoute();
        route.setLatitude("22.49396");
        route.setLongitude("114.10387");
        route.setLoupanName("锦绣雅居");
        route.setLoupanPrice("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFMapRoutePlanActivity.class);
        intent.putExtra("route", route);
        QFMapRoutePlanActivity activity = Robolectric.buildActivity(QFMapRoutePlanActivity.class, intent).setup().get();
        idle(40);
        // Walking is chosen first, as in the test above, before the arc menu is used.
        activity.findViewById(R.id.bx).performClick();
        idle(40);

        ((ArcMenu) activity.findViewById(R.id.arc_menu)).getmArcLayout().getChildAt(0).performClick();
        idle(40);
        List<String> stops = new ArrayList<>();
        for (Overlay overlay : ((MapView) activity.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            // Markers with no title are skipped, so only named places are collected.
            if (overlay instanceof Marker && ((Marker) overlay).getTitle() != null) stops.add(((Marker) overlay).getTitle());
        }
        assertTrue(stops.toString(), stops.contains("科技园公交站"));
        // Checks the joined string, so any title that contains 地铁站 fails it.
        assertFalse(stops.toString(), stops.toString().contains("地铁站"));
    }
}
