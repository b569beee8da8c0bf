package com.valtavan.androidclient.activities.dealhistory;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.pick;
import static com.android.qfangpalm.TestScreens.routeFromThisApplication;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.renthouse.widget.RentHomeEntrustView;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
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
        assertInWindow("the deal list's back", activity.findViewById(R.id.iv_back));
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
        assertInWindow("the 售价 panel's 确定", find(menu, "确定"));
        submit(menu, () -> deals(list.getAdapter()).size() == 5);

        List<String> ids = new ArrayList<>();
        for (DealHistoryDetailBean deal : deals(list.getAdapter())) {
            ids.add(deal.getId());
            double price = Double.parseDouble(deal.getPrice());
            assertTrue(deal.getId() + " sold at " + price, price >= 150 && price < 300);
        }
        assertEquals(List.of("2008", "2010", "2029", "2030", "2031"), ids);
    }

    /** The 区域 tab rebuilt from its data (as the estate and school lists do when location is refused) holds one set of columns. */
    @Test
    public void theRegionTabRebuiltHoldsOneSetOfColumns() {
        QFDealHistoryListActivity activity = Robolectric.buildActivity(QFDealHistoryListActivity.class).setup().get();
        DropDownMenu menu = activity.findViewById(R.id.dropDownMenu);
        await(() -> find(menu, "区域") != null);
        find(menu, "区域").performClick();
        idle();
        RegionMetroMultipleFilter filter = (RegionMetroMultipleFilter) menu.getContentView(0);
        filter.notifyDataChanged();
        assertEquals(1, filter.getChildCount());
        pick((ListView) shownWithId(filter, R.id.lv_mid), AreaFilterBean::getName, "南山");
        assertNotNull("the rebuilt tab shows no 蛇口", find(filter, "蛇口"));
    }

    /** The rent tab's 查成交 (/deal/list, bizType RENT) lists the four rent deals in 元/月; its 租金 tab's 3000-5000元 and 5000-8000元 keep three. */
    @Test
    public void rentTabsDealSearchListsRentDeals() throws Exception {
        routeFromThisApplication();
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout box = new LinearLayout(home);
        new RentHomeEntrustView(home).addData(box);
        BaseQuickAdapter entries = (BaseQuickAdapter) ((RecyclerView) box.findViewById(R.id.recyclerview)).getAdapter();
        entries.getOnItemClickListener().onItemClick(entries, null, 1);
        QFDealHistoryRecyclerViewActivity activity = start(QFDealHistoryRecyclerViewActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        await(() -> rentDeals(list).size() == 4);
        layout(activity.getWindow().getDecorView());
        assertTrue(texts(list).toString(), texts(list).contains("9000元/月"));

        find(menu, "租金").performClick();
        await(() -> row(menu, "5000-8000元") != null);
        row(menu, "3000-5000元").performClick();
        row(menu, "5000-8000元").performClick();
        idle();
        submit(menu, () -> rentDeals(list).size() == 3);
        assertEquals("p2,p3", server.received("transaction/list").get("p"));
        for (DealHistoryDetailBean deal : rentDeals(list)) {
            double price = Double.parseDouble(deal.getPrice());
            assertTrue(deal.getId() + " let at " + price, price >= 3000 && price < 8000);
        }
    }

    /**
     * The price menu's submit, tapped until done: it drops a tap within 1.5 s (real time) of the last tap it took in any
     * filter of the app (DoubleClickUtils), as the other test's may have been.
     */
    private static void submit(View menu, BooleanSupplier done) {
        View button = shownWithId(menu, R.id.btn_submit);
        await(() -> {
            if (!done.getAsBoolean()) button.performClick();
            return done.getAsBoolean();
        });
    }

    private static List<DealHistoryDetailBean> rentDeals(RecyclerView list) {
        return !(list.getAdapter() instanceof BaseQuickAdapter) ? new ArrayList<>() : ((BaseQuickAdapter<DealHistoryDetailBean, ?>) list.getAdapter()).getData();
    }

    private static List<DealHistoryDetailBean> deals(ListAdapter adapter) {
        List<DealHistoryDetailBean> deals = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof DealHistoryDetailBean) deals.add((DealHistoryDetailBean) adapter.getItem(i));
        }
        return deals;
    }
}
