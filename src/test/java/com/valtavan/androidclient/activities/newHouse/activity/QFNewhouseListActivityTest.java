/*
 * Exercises the new-house list against a local backend started once for the class: the first page,
 * a row opening its detail, an empty search, and the price filter's 单价 range. The list's adapter
 * holds MultipleItem rows, and only some of them wrap a NewHouseDetailBean. houses collects those
 * beans, rowOf finds a bean's data index, and section searches the drop-down menu for a
 * price-panel part by its title. Tests wait on what the list or the server holds, then read the
 * server's last recorded newHouse/list parameters to see what the filter sent.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * The new-house list (QFNewhouseListActivity, which the collection, history and search screens start)
 * loads the backend replacement's first page: the 8 new houses of the default city (SHENZHEN in
 * stubs/server/data.json), the first being 明珠中心 (501). Tapping that row starts the new-house detail
 * screen, which shows the estate's name.
 */
@RunWith(RobolectricTestRunner.class)
public class QFNewhouseListActivityTest {
    /**
     * Started once for the class, on a free port.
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

    @Before
    public void routeFromThisApplication() throws Exception {
        TestScreens.routeFromThisApplication();
    }

    @Test
    public void listShowsTheFirstPageAndARowOpensItsDetail() throws Exception {
        QFNewhouseListActivity activity = Robolectric.buildActivity(QFNewhouseListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_listview);
        // The first page arrives asynchronously; only rows that wrap a house are counted.
        waitFor(() -> houses(list).size() >= 8);
        // the online-service button lies over the list's corner, not in a row of its own under it
        android.graphics.Rect shown = new android.graphics.Rect(), service = new android.graphics.Rect();
        // getGlobalVisibleRect returns false for a view that isn't shown, so both views must be
        // visible and the button's rectangle must lie inside the list's.
        assertTrue("the online-service button is not over the list", list.getGlobalVisibleRect(shown) && activity.findViewById(R.id.iv_udesk).getGlobalVisibleRect(service) && shown.contains(service));

        List<NewHouseDetailBean> houses = houses(list);
        assertEquals(8, houses.size());
        // The first house of the page is 501, 明珠中心.
        assertEquals("501", houses.get(0).getGarden().getId());
        assertEquals("明珠中心", houses.get(0).getGarden().getName());

        // Laid out so that a view holder exists for the row.
        layout(list);
        int row = rowOf(list, houses.get(0));
        // Adapter positions count the header views first, so rowOf's data index is shifted by
        // getHeaderLayoutCount; with one header, data index 0 is adapter position 1.
        View rowView = list.findViewHolderForAdapterPosition(row + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount()).itemView;
        assertTrue("the first row shows the estate's name", texts(rowView).contains("明珠中心"));
        assertTrue(texts(rowView).toString(), texts(rowView).contains("南山  蛇口  | 建面:90-146㎡")); // district and business area

        rowView.performClick();
        Intent detail = next();
        assertNotNull("tapping the row starts no screen", detail);
        assertEquals(QFNewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the estate id in loupanId, the same extra the detail screen is built with
        // in the layout-list tests.
        assertEquals("501", detail.getStringExtra("loupanId"));

        QFNewHouseDetailActivity screen = Robolectric.buildActivity(QFNewHouseDetailActivity.class, detail).setup().get();
        TextView name = screen.findViewById(R.id.tv_garden_name);
        // contentEquals compares the string with the CharSequence directly, without converting it
        // first.
        waitFor(() -> "明珠中心".contentEquals(name.getText()));
        assertEquals("明珠中心", name.getText().toString());
        // 主力户型 counts the layouts; 总价 (the smallest layout's), 开盘 and 建面 (the layouts' sizes) in the top's grid
        View top = screen.getWindow().getDecorView();
        // The layout count fills in separately from the name, so it is awaited on its own.
        waitFor(() -> find(top, "主力户型(3)") != null);
        assertNotNull(find(top, "主力户型(3)"));
        TestScreens.assertInWindow("the estate's total price", find(top, "501万/套起"));
        View grid = shownWithId(top, R.id.recyclerView);
        // Laid out so that the grid's cells exist before their texts are read.
        layout(grid);
        assertTrue(texts(grid).toString(), texts(grid).containsAll(List.of("501万/套起", "2026-02-01", "90-146㎡")));
    }

    /** A keyword (as the new-house search passes it) that no estate matches: the screen says there is nothing. */
    @Test
    public void aSearchWithoutMatchesShowsTheEmptyState() throws Exception {
        // keyWord is the extra the new-house search passes.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), QFNewhouseListActivity.class).putExtra("keyWord", "无此楼盘");
        QFNewhouseListActivity activity = Robolectric.buildActivity(QFNewhouseListActivity.class, search).setup().get();
        View frame = activity.findViewById(R.id.qfangframelayout);
        // Waits for the empty-state text inside the frame around the list.
        waitFor(() -> texts(frame).contains("暂无数据"));

        assertTrue("no empty state: " + texts(frame), texts(frame).contains("暂无数据"));
        // No house rows; houses also returns an empty list while no adapter is set.
        assertEquals(0, houses(activity.findViewById(R.id.recyclerView_listview)).size());
    }

    /**
     * 价格 (确定 below its options) → 单价 5.5-6万/㎡ typed and confirmed: the server gets the range and the list keeps the 3 estates at
     * 55000-60000元/㎡ (明珠中心, 华庭府, 御景中心).
     */
    @Test
    public void unitPriceRangeNarrowsTheList() throws Exception {
        QFNewhouseListActivity activity = Robolectric.buildActivity(QFNewhouseListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_listview);
        View menu = activity.findViewById(R.id.dropDownMenu);
        // The menu's 价格 tab and the eight houses are both awaited, so the filter is applied to a
        // loaded list.
        waitFor(() -> houses(list).size() == 8 && find(menu, "价格") != null);

        find(menu, "价格").performClick();
        // The panel opens after the click; section returns null until the 单价 part is shown.
        waitFor(() -> section(menu, "单价") != null);
        View unitPrice = section(menu, "单价");
        assertNotNull("the price tab shows no 单价", unitPrice);
        TestScreens.idle(); // the panel is laid out
        // Screen positions of the option grid and of 确定: the button's top must lie below the
        // grid's bottom, that is, the grid's top plus its height.
        int[] options = new int[2], confirm = new int[2];
        unitPrice.findViewById(R.id.gv_gridview).getLocationOnScreen(options);
        shownWithId(menu, R.id.bt_confirm).getLocationOnScreen(confirm);
        assertTrue("确定 is not below the options", confirm[1] > options[1] + unitPrice.findViewById(R.id.gv_gridview).getHeight());
        ((TextView) unitPrice.findViewById(R.id.edt_min)).setText("5.5");
        ((TextView) unitPrice.findViewById(R.id.edt_max)).setText("6");
        // The minimum 5.5 and the maximum 6 are in 万/㎡, which is 55000-60000 元/㎡.
        shownWithId(menu, R.id.bt_confirm).performClick();
        // Three of the eight estates remain.
        waitFor(() -> houses(list).size() == 3);

        // The maximum is sent as a decimal string: the typed 6 arrives as 6.0.
        assertEquals("6.0", server.received("newHouse/list").get("toPrice"));
        List<String> names = new ArrayList<>();
        for (NewHouseDetailBean house : houses(list)) names.add(house.getGarden().getName());
        // The names are in the list's order.
        assertEquals("[明珠中心, 华庭府, 御景中心]", names.toString());
    }

    /** 单价 up to 6万/㎡ alone (no minimum) confirmed, then 价格 opened again: its maximum still reads 6 and 确定 sends it again. */
    @Test
    public void aMaximumAloneStaysWhenThePriceTabOpensAgain() throws Exception {
        QFNewhouseListActivity activity = Robolectric.buildActivity(QFNewhouseListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_listview);
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> houses(list).size() == 8 && find(menu, "价格") != null);
        // The tab view is kept so it can be clicked again later.
        View tab = find(menu, "价格");
        tab.performClick();
        waitFor(() -> section(menu, "单价") != null);
        ((TextView) section(menu, "单价").findViewById(R.id.edt_max)).setText("6");
        shownWithId(menu, R.id.bt_confirm).performClick();
        // Waits for the request that carries the maximum, so the map saved below is that filtered
        // request.
        waitFor(() -> "6.0".equals(server.received("newHouse/list").get("toPrice")));
        // Kept so that the wait below can tell, by reference, when a later request has been
        // recorded.
        Map<String, String> first = server.received("newHouse/list");

        tab.performClick();
        waitFor(() -> section(menu, "单价") != null);
        // The maximum field keeps the confirmed 6 when the panel reopens.
        assertEquals("6", ((TextView) section(menu, "单价").findViewById(R.id.edt_max)).getText().toString());
        shownWithId(menu, R.id.bt_confirm).performClick();
        // A different map object means the second 确定 has sent a new request.
        waitFor(() -> server.received("newHouse/list") != first);
        assertEquals("6.0", server.received("newHouse/list").get("toPrice"));
    }

    /** The shown section of the price panel titled title. */
    private static View section(View view, String title) {
        // Hidden views and everything under them are skipped, so only the open panel's sections
        // are found.
        if (!view.isShown()) return null;
        TextView name = view.findViewById(R.id.tv_title);
        // A section is a view that holds a minimum field and has, as its direct child, a title
        // equal to title; the direct-child check keeps an outer view holding several sections from
        // matching.
        if (view.findViewById(R.id.edt_min) != null && name != null && name.getParent() == view && title.contentEquals(name.getText())) return view;
        // Otherwise the children are searched depth-first, and the first match is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = section(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches by identity, the same bean object that houses took from the adapter; returns -1 when
     * it is absent.
     */
    private static int rowOf(RecyclerView list, NewHouseDetailBean house) {
        List<?> data = ((BaseQuickAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Every item is cast to MultipleItem.
            if (((MultipleItem) data.get(i)).getContent() == house) return i;
        }
        return -1;
    }

    private static List<NewHouseDetailBean> houses(RecyclerView list) {
        List<NewHouseDetailBean> houses = new ArrayList<>();
        // With no adapter yet the result is empty, so waits can poll before the first load.
        if (list.getAdapter() == null) return houses;
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            Object content = ((MultipleItem) item).getContent();
            // Items whose content is not a house are left out, so the count is of houses only.
            if (content instanceof NewHouseDetailBean) houses.add((NewHouseDetailBean) content);
        }
        return houses;
    }
}
