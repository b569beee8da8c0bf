package com.valtavan.androidclient.activities.dealhistory;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeRecentMarketView;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;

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
 * 历史成交 as the second-hand home's 最近一个月成交 row opens it: the first page lists 20 of the 32
 * Shenzhen deals of stubs/server/data.json; the 售价 tab's 150-300万 reloads it with the five deals
 * at 150 to 300万 (2008, 2010, 2029, 2030, 2031).
 */
@RunWith(RobolectricTestRunner.class)
public class QFDealHistoryListActivityTest {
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
    public void listsTheDealsAndFiltersThemByPrice() {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SecHomeRecentMarketView(home).findViewById(R.id.ll_sec_home_recent_deal).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(QFDealHistoryListActivity.class.getName(), open.getComponent().getClassName());

        QFDealHistoryListActivity activity = Robolectric.buildActivity(QFDealHistoryListActivity.class, open).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> deals(list.getAdapter()).size() == 20);
        assertEquals(20, deals(list.getAdapter()).size());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("锦绣雅居 4室 175.6㎡", text(first, R.id.tv_title));
        assertEquals("916万", text(first, R.id.tv_price));
        assertEquals("2026-03-05 深圳安居地产成交", text(first, R.id.tv_deal_date));

        find(menu, "售价").performClick();
        waitFor(() -> row(menu, "150-300万") != null);
        View option = row(menu, "150-300万");
        assertNotNull("the price tab shows no 150-300万", option);
        option.performClick();
        idle();
        shownWithId(menu, R.id.btn_submit).performClick();
        waitFor(() -> deals(list.getAdapter()).size() == 5);

        List<String> ids = new ArrayList<>();
        for (DealHistoryDetailBean deal : deals(list.getAdapter())) {
            ids.add(deal.getId());
            double price = Double.parseDouble(deal.getPrice());
            assertTrue(deal.getId() + " sold at " + price, price >= 150 && price < 300);
        }
        assertEquals(List.of("2008", "2010", "2029", "2030", "2031"), ids);
    }

    private static List<DealHistoryDetailBean> deals(ListAdapter adapter) {
        List<DealHistoryDetailBean> deals = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof DealHistoryDetailBean) deals.add((DealHistoryDetailBean) adapter.getItem(i));
        }
        return deals;
    }
}
