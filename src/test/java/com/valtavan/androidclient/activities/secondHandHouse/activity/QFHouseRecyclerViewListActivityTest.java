package com.valtavan.androidclient.activities.secondHandHouse.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.combine.CombineListActivity;
import com.valtavan.androidclient.activities.combine.fagment.SaleHouseListFragment;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;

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
 * The rent list as the rent home's list button opens it (bizType RENT): its 租金 tab offers the server's rent
 * price ranges; picking 3000-5000元 and confirming reloads the list with the 3 flats of stubs/server/data.json
 * for rent in Shenzhen at 3000 to 5000 a month (of 32).
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseRecyclerViewListActivityTest {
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
    public void rentPriceFilterNarrowsTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFHouseRecyclerViewListActivity.class).putExtra("bizType", "RENT");
        QFHouseRecyclerViewListActivity activity = Robolectric.buildActivity(QFHouseRecyclerViewListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        waitFor(() -> houses(list).size() == 20 && find(menu, "租金") != null);
        assertInWindow("the list's chat entry", activity.findViewById(R.id.iv_qchat_enter));

        find(menu, "租金").performClick();
        waitFor(() -> row(menu, "3000-5000元") != null);
        View option = row(menu, "3000-5000元");
        assertNotNull("the 租金 tab shows no 3000-5000元", option);
        option.performClick();
        idle();
        shownWithId(menu, R.id.btn_submit).performClick();
        waitFor(() -> houses(list).size() == 3);

        List<SecondhandDetailBean> houses = houses(list);
        assertEquals(3, houses.size());
        for (SecondhandDetailBean house : houses) {
            double price = Double.parseDouble(house.getPrice());
            assertTrue(house.getId() + " costs " + price, price >= 3000 && price < 5000);
        }
        assertNotNull("the tab does not show the picked range", find(menu, "3000-5000元"));
    }

    /** The combined list's 二手房 tab, whose refreshed first page comes back empty, no longer shows the old houses. */
    @Test
    public void anEmptyFirstPageOfTheCombinedSaleListClearsItsRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineListActivity.class)
                .putExtra("framgent_name", new ArrayList<>(List.of(CombineTitleBeanEnum.SALE)));
        CombineListActivity activity = Robolectric.buildActivity(CombineListActivity.class, intent).setup().get();
        waitFor(() -> activity.getCurrentFragment().getView() != null
                && !houses(activity.getCurrentFragment().getView().findViewById(R.id.recyclerView)).isEmpty());
        SaleHouseListFragment sale = (SaleHouseListFragment) activity.getCurrentFragment();
        sale.onSuccess(1, new Gson().fromJson("{\"currentPage\":1,\"list\":[]}",
                new TypeToken<RecommendsResultBean<SecondhandDetailBean>>() {
                }.getType()));
        List<SecondhandDetailBean> left = houses(sale.getView().findViewById(R.id.recyclerView));
        assertTrue(left.size() + " old houses still listed", left.isEmpty());
    }

    private static List<SecondhandDetailBean> houses(RecyclerView list) {
        List<SecondhandDetailBean> houses = new ArrayList<>();
        if (list.getAdapter() == null) return houses;
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            Object content = ((SecondMultipleItem) item).getContent();
            if (content instanceof SecondhandDetailBean) houses.add((SecondhandDetailBean) content);
        }
        return houses;
    }
}
