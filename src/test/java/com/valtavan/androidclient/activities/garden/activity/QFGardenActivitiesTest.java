package com.valtavan.androidclient.activities.garden.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.first;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.pick;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.androidclient.activities.garden.view.QFGardenDetailApartmentListView;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Estates: the estate list (the second-hand home's 小区) narrowed by 价格 5-6万 and 8万以上 (6 and 5 of Shenzhen's 16
 * estates of stubs/server/data.json) and then by 区域 南山 → 蛇口 (万象雅居 103, 明珠公馆 104; the picked rows orange); an estate's detail (锦绣雅居 101, as
 * 我的收藏's 小区 row opens it) lists its apartments under 在租品牌公寓, and one opens its detail with its prices by pay type;
 * its agent's bottom bar opens the chat with him.
 */
@RunWith(RobolectricTestRunner.class)
public class QFGardenActivitiesTest {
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
    public void thePriceAndTheRegionFilterNarrowTheEstateList() {
        QFGardenListActivity activity = Robolectric.buildActivity(QFGardenListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        await(() -> ids(list).size() == 16);
        assertInWindow("the estate list's back", activity.findViewById(R.id.iv_back));

        find(menu, "价格").performClick();
        await(() -> row(menu, "5-6万") != null);
        assertInWindow("the 价格 panel's 5-6万", row(menu, "5-6万"));
        row(menu, "5-6万").performClick();
        row(menu, "8万以上").performClick();
        idle();
        shownWithId(menu, R.id.btn_submit).performClick();
        await(() -> ids(list).size() == 11);
        assertEquals(List.of("101", "102", "103", "104", "106", "107", "109", "110", "111", "112", "113"), ids(list));
        // a row shows its estate's price (GardenItemView reads currentPrice) and year built (completionDateRange)
        List<String> first = texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        assertTrue(first.toString(), first.contains("56536元/平") && first.contains("南山/科技园/2018年建"));

        find(menu, "区域").performClick();
        idle();
        ListView regions = (ListView) shownWithId(menu, R.id.lv_mid);
        assertNotNull("the 区域 tab shows no regions", regions);
        pick(regions, AreaFilterBean::getName, "南山");
        // a finger's tap: the business area is picked only when the server says it holds estates (hasRoom)
        tap((ListView) shownWithId(menu, R.id.lv_right), "蛇口");
        // the picked 南山 and 蛇口 look as picked options do in the other panels (selector_filter_grid_new's orange)
        int orange = activity.getColor(R.color.orange_ff9933);
        assertEquals(orange, ((ColorDrawable) find(regions, "南山").getBackground().getCurrent()).getColor());
        assertEquals(orange, ((ColorDrawable) find(menu, "蛇口").getBackground().getCurrent()).getColor());
        shownWithId(menu, R.id.btn_filter_commit).performClick();
        await(() -> ids(list).size() == 2);
        assertEquals(List.of("103", "104"), ids(list));
        assertNotNull("the 区域 tab does not read the pick", find(menu, "蛇口"));
        assertEquals("shekou", server.received("garden/list").get("area"));
        assertEquals("p3,p5", server.received("garden/list").get("p"));
    }

    /** 取消 on the location prompt rebuilds the 区域 panel in place: one set of its columns, which still narrow the list. */
    @Test
    public void aDeclinedLocationPromptRebuildsTheRegionPanelInPlace() {
        QFGardenListActivity activity = Robolectric.buildActivity(QFGardenListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        await(() -> ids(list).size() == 16);
        activity.onLocationDenied();
        idle();

        find(menu, "区域").performClick();
        idle();
        assertEquals(1, first(menu, RegionMetroMultipleFilter.class).getChildCount());
        pick((ListView) shownWithId(menu, R.id.lv_mid), AreaFilterBean::getName, "南山");
        tap((ListView) shownWithId(menu, R.id.lv_right), "蛇口");
        shownWithId(menu, R.id.btn_filter_commit).performClick();
        await(() -> ids(list).size() == 2);
        assertEquals(List.of("103", "104"), ids(list));
    }

    @Test
    public void anEstatesApartmentOpensItsDetail() throws Exception {
        logIn(server, "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFGardenDetailActivity.class)
                .putExtra("loupanId", "101").putExtra("referer", "favorite_list");
        QFGardenDetailActivity detail = Robolectric.buildActivity(QFGardenDetailActivity.class, intent).setup().get();
        ListView[] apartments = new ListView[1];
        await(() -> (apartments[0] = apartments(detail.getWindow().getDecorView())) != null);
        assertTrue(text(detail).contains("在租品牌公寓"));
        // 小区概况: the estate's facts
        await(() -> text(detail).contains("建成年代: | 2018年 | 楼栋总数: | 17栋"));
        // 周边小区: the district's other estates, nearest first, with their year built
        assertTrue(text(detail), text(detail).contains("周边小区") && text(detail).contains("南山/蛇口/2013年建"));
        assertInWindow("the estate's name", shownWithId(detail.getWindow().getDecorView(), R.id.tv_title_name));
        // its agent (杨伟, who lists its houses) in the bottom bar: 在线咨询 opens the chat with him
        assertTrue(text(detail), text(detail).contains("杨伟 | 深圳安居地产 | 电话咨询 | 在线咨询"));
        assertInWindow("the bottom bar's 在线咨询", find(detail.getWindow().getDecorView(), "在线咨询"));
        find(detail.getWindow().getDecorView(), "在线咨询").performClick();
        assertEquals("broker-304", next().getStringExtra("receiver_id"));
        apartments[0].performItemClick(apartments[0].getAdapter().getView(0, null, apartments[0]), 0, 0);
        Intent open = next();
        assertEquals(QFApartmentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("801", open.getStringExtra("loupanId"));

        QFApartmentDetailActivity apartment = Robolectric.buildActivity(QFApartmentDetailActivity.class, open).setup().get();
        await(() -> text(apartment).contains("5595元/月"));
        assertTrue(text(apartment), text(apartment).contains("南山青年公寓"));
        TestScreens.assertInWindow("the apartment's rent", apartment.findViewById(R.id.tv_rent_price));
        // its prices by pay type (月付 to 年付, list and offer) and what a month saves paid by the year
        assertTrue(text(apartment), !text(apartment).contains("暂无数据") && text(apartment).contains("4870元/月") && text(apartment).contains("月节省450元"));
        assertEquals("801", server.received("zufang/detail").get("id"));
    }

    /** An estate's agent is called from its detail's 电话咨询 with the phone permission alone (no call-log access). */
    @Test
    public void anEstatesAgentIsCalledWithThePhonePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFGardenDetailActivity.class).putExtra("loupanId", "101");
        QFGardenDetailActivity detail = Robolectric.buildActivity(QFGardenDetailActivity.class, intent).setup().get();
        await(() -> find(detail.getWindow().getDecorView(), "电话咨询") != null);
        find(detail.getWindow().getDecorView(), "电话咨询").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        find(dialog.getWindow().getDecorView(), "拨打").performClick();
        assertEquals(Intent.ACTION_CALL, next().getAction());
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof GardenDetailBean) ids.add(((GardenDetailBean) list.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    /** A finger's tap (a touch, which a disabled row ignores) on the shown row of the column with this text. */
    private static void tap(ListView column, String text) {
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (find(row, text) == null) continue;
            long t = SystemClock.uptimeMillis();
            column.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
            column.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0));
            tick(300);
            return;
        }
        throw new AssertionError("no " + text);
    }

    /** The rows of the detail's 在租品牌公寓 module. */
    private static ListView apartments(View view) {
        View module = first(view, QFGardenDetailApartmentListView.class);
        return module == null ? null : module.findViewById(R.id.lv_detaillistview);
    }
}
