/*
 * Walks the 智能找房 flow from the second-hand home's tools through the finder screen, its picker
 * screens and the result screen, against a local BackendServer. Robolectric does not start
 * activities on its own, so each started Intent is read from the shadow of the screen that started
 * it, and the next screen is built from it by hand; a picker's result is handed back to the finder
 * with back. Taps go through tap, which waits between taps because the finder ignores ones that
 * come too close together. The result screen's list request is read from the server to check that
 * the picks were sent as query codes.
 */
package com.valtavan.androidclient.activities.smartselecthouse;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.autofindhouse.SelectAreaActivity;
import com.valtavan.androidclient.activities.autofindhouse.SelectRegionActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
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
import java.util.Map;

import server.BackendServer;

/**
 * 智能找房 from the second-hand home's tools: the user picks 南山, 50-90㎡, 300-500万, 二室 and the label
 * 满五唯一, and the result shows the down payment and the houses that fit (1008 and 1012 of
 * stubs/server/data.json); a house opens its detail. Asking without a price budget says to pick one.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartSelectHouseActivityTest {
    /**
     * Shared by the class; its record of room/list requests is what the finder's picks are checked
     * against.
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
    public void theHousesThatFitThePicksShowWithTheBudget() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper so the home screen can finish its startup work before the tools
        // view is created.
        idle(50);
        // A new SecHomeToolsView is created on the home activity only for its button, whose click
        // starts the finder from home.
        new SecHomeToolsView(home).findViewById(R.id.tv_sec_home_smart_findhouse).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SmartSelectHouseActivity.class.getName(), open.getComponent().getClassName());
        SmartSelectHouseActivity finder = Robolectric.buildActivity(SmartSelectHouseActivity.class, open).setup().get();

        // Asking before any price budget is picked must be refused with the toast checked below.
        tap(finder, R.id.btn_calc);
        assertEquals("请选择价格预算", ShadowToast.getTextOfLatestToast());
        assertInWindow("the finder's 区域 row", finder.findViewById(R.id.rlayout_area));

        // The 区域 row opens SelectRegionActivity, whose first list holds the areas and whose second
        // holds the circles of the area picked.
        Activity region = pick(finder, R.id.rlayout_area, SelectRegionActivity.class);
        ListView areas = region.findViewById(R.id.listview_select_area);
        // At least two areas must be loaded, since the area at index 1 is picked next.
        waitFor(() -> areas.getAdapter().getCount() > 1);
        // getView builds a fresh row for the click, so the row need not be on screen.
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
        ListView circles = region.findViewById(R.id.listview_select_area_value);
        circles.performItemClick(circles.getAdapter().getView(0, null, circles), 0, 0);
        // Hands the region picker's result to the finder so it can show the area name.
        back(finder, region);
        assertEquals("南山", ((TextView) finder.findViewById(R.id.tv_area_uesrselect)).getText().toString());

        choose(finder, R.id.rlayout_mianji, "50-90㎡");
        assertEquals("50-90㎡", ((TextView) finder.findViewById(R.id.tv_arae_layout)).getText().toString());
        choose(finder, R.id.rlayout_price, "300-500万");
        choose(finder, R.id.rlayout_huxing, "二室");
        // The label grid is filled asynchronously, hence the wait for its adapter before searching
        // it.
        GridView labels = finder.findViewById(R.id.gridview_price);
        waitFor(() -> labels.getAdapter() != null);
        for (int i = 0; i < labels.getAdapter().getCount(); i++) {
            if ("满五唯一".equals(((ResultType) labels.getAdapter().getItem(i)).getDesc())) {
                ((CheckBox) labels.getAdapter().getView(i, null, labels).findViewById(R.id.cb_house_lable)).setChecked(true);
            }
        }
        ((EditText) finder.findViewById(R.id.etPay)).setText("150");
        ((EditText) finder.findViewById(R.id.etIncome)).setText("3");
        // tap waits out the finder's interval, since the last tap on it was the one that opened
        // the 户型 picker.
        tap(finder, R.id.btn_calc);

        Intent result = shadowOf(finder).getNextStartedActivity();
        assertEquals(SmartSelectHouseEffectActivity.class.getName(), result.getComponent().getClassName());
        SmartSelectHouseEffectActivity effect = Robolectric.buildActivity(SmartSelectHouseEffectActivity.class, result).setup().get();
        // The down-payment text is shown by the result screen itself, before its house list loads.
        assertEquals("90-150万元", ((TextView) effect.findViewById(R.id.tvPay)).getText().toString());
        ListView houses = waitForList(effect);
        waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() > 0);
        assertInWindow("the result's tabs (适合你的房源, 优质经纪人推荐)", effect.findViewById(android.R.id.tabs));
        // received returns the latest room/list request, the one the result screen sent for its
        // list.
        Map<String, String> asked = server.received("room/list");
        // Each pick arrives as a query code: region for the area, a for the size, p for the price,
        // b for the rooms.
        assertEquals("nanshan", asked.get("region"));
        assertEquals("a2", asked.get("a"));
        assertEquals("p3", asked.get("p"));
        assertEquals("b2", asked.get("b"));
        assertEquals("SALE", asked.get("bizType"));
        // Only houses 1008 and 1012 fit all the picks, and they must come in this order.
        assertEquals(List.of("1008", "1012"), ids(houses));

        // The row at position 1 is house 1012, so its detail must open with that id.
        houses.performItemClick(houses.getAdapter().getView(1, null, houses), 1, 1);
        Intent detail = shadowOf(effect).getNextStartedActivity();
        assertEquals(QFHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The house id travels in the loupanId extra of the detail Intent.
        assertEquals("1012", detail.getStringExtra("loupanId"));
    }

    /** Opens one of the finder's pickers and taps the entry with the given words. */
    private static void choose(SmartSelectHouseActivity finder, int row, String words) {
        // All such pickers are SelectAreaActivity screens and share the listview_select_price
        // list.
        Activity picker = pick(finder, row, SelectAreaActivity.class);
        ListView list = picker.findViewById(R.id.listview_select_price);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The first entry whose desc equals the words is clicked, the result is handed back, and
        // the method returns; falling out of the loop means no entry matched.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (words.equals(((ResultType) list.getAdapter().getItem(i)).getDesc())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                back(finder, picker);
                return;
            }
        }
        throw new AssertionError("the picker has no " + words);
    }

    private static Activity pick(SmartSelectHouseActivity finder, int row, Class<? extends Activity> screen) {
        // The click must start the screen for a result, so the next started-for-result Intent is
        // read rather than the next plain one.
        tap(finder, row);
        Intent intent = shadowOf(finder).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the picker from that same Intent keeps its request, which back relies on to
        // route the answer.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap on the finder, as far from the last one as a user's (the finder drops taps within 1.5 s of another). */
    private static void tap(SmartSelectHouseActivity finder, int id) {
        try {
            // 1600 ms is 100 ms longer than the 1.5 s in which the finder ignores a second tap,
            // and it is real time, since that is what the finder measures.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so the test thread still sees
            // it.
            Thread.currentThread().interrupt();
        }
        // Lets work that was posted during the sleep run before the click.
        idle(1);
        finder.findViewById(id).performClick();
    }

    /** The picker's answer goes back to the finder, as Android hands it on when the picker finishes. */
    private static void back(SmartSelectHouseActivity finder, Activity picker) {
        // The picker must already be finishing, which shows it set its result and closed on the
        // click.
        assertTrue(picker.isFinishing());
        // Passing the picker's own Intent lets Robolectric match the original request, so the
        // finder's onActivityResult gets the right request code.
        shadowOf(finder).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ListView waitForList(SmartSelectHouseEffectActivity effect) {
        ListView[] list = new ListView[1];
        // A one-slot array lets the lambda store the list it found, since a lambda cannot assign a
        // local variable.
        waitFor(() -> (list[0] = effect.findViewById(R.id.lv_recommend_house)) != null);
        assertNotNull("the result shows no house list", list[0]);
        return list[0];
    }

    private static List<String> ids(ListView list) {
        List<String> out = new ArrayList<>();
        // Reads each row's SecondhandDetailBean straight from the adapter, so rows that are not
        // laid out are counted too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((SecondhandDetailBean) list.getAdapter().getItem(i)).getId());
        return out;
    }
}
