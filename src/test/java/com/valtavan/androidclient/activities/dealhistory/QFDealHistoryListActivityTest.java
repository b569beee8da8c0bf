package com.valtavan.androidclient.activities.dealhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.function.BooleanSupplier;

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
        View option = null;
        for (long end = System.currentTimeMillis() + 30_000; option == null && System.currentTimeMillis() < end; ) {
            idle();
            option = row(menu, "150-300万");
        }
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown text view with this text. */
    private static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown row of a filter grid (a RecyclerView child) that holds this text. */
    private static View row(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                if (find(child, text) != null) return child;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shownWithId(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) idle();
    }
}
