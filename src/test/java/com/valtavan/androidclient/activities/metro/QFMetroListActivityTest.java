package com.valtavan.androidclient.activities.metro;

import static com.android.qfangpalm.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.metro.MetroSubregions;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;
import com.valtavan.androidclient.widgets.filter.typeview.TwoListView;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.user.metro.QFMetroDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QFMetroListActivityTest {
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

    static List<String> stations(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof MetroListBean) out.add(((MetroListBean) o).getName());
        }
        return out;
    }

    /**
     * 地铁找房's first line (1号线, from the metro home's line banner) opens its 4 stations, asked once: the list
     * isn't asked again while nothing changes. The 线路 tab opens its panel, and 2号线 narrows the list to that
     * line's 4 stations (蛇口站 first), asked once more; 区域 南山 → 蛇口 keeps 蛇口站.
     */
    @Test
    public void aLinesStationsLoadOnceAndTheLineFilterNarrowsThem() {
        QFMetroHomeListActivity home = Robolectric.buildActivity(QFMetroHomeListActivity.class).setup().get();
        GridView[] grid = new GridView[1];
        await(() -> (grid[0] = home.getWindow().getDecorView().findViewById(R.id.horizontal_grid)) != null && grid[0].getAdapter().getCount() > 0);
        assertInWindow("the metro home's busy stations", home.findViewById(R.id.gv_channel));
        grid[0].performItemClick(null, 0, 0);
        QFMetroListActivity activity = Robolectric.buildActivity(QFMetroListActivity.class, next()).setup().get();
        ListView list = activity.findViewById(R.id.ptrListView);
        View menu = activity.findViewById(R.id.dropDownMenu);
        await(() -> stations(list).size() == 4);
        assertEquals(Arrays.asList("科技园站", "车公庙站", "东门站", "西乡站"), stations(list));
        Map<String, String> asked = server.received("metro/list");
        assertEquals("SHENZHEN-L1", asked.get("stationLine"));
        assertFalse("metro/list is asked again", waitTicking(() -> server.received("metro/list") != asked));

        layout(activity.getWindow().getDecorView());
        find(menu, "1号线").performClick();
        idle();
        ListView lines = firstShown(menu, SingleListView.class); // the open panel's
        assertNotNull("the 线路 tab opens no panel", lines);
        int row = -1;
        for (int i = 0; i < lines.getAdapter().getCount(); i++) if ("2号线".equals(((FilterBean) lines.getAdapter().getItem(i)).getDesc())) row = i;
        lines.performItemClick(lines.getChildAt(row), row, row);
        await(() -> stations(list).size() == 4 && "蛇口站".equals(stations(list).get(0)));
        assertEquals("SHENZHEN-L2", server.received("metro/list").get("stationLine"));
        assertEquals(Arrays.asList("蛇口站", "香蜜湖站", "翠竹站", "新安站"), stations(list));
        assertNotNull(find(menu, "2号线"));

        // 区域 南山 → 蛇口 keeps the line's station there
        find(menu, "区域").performClick();
        idle();
        TwoListView<?, ?> regions = firstShown(menu, TwoListView.class);
        pick((ListView) regions.getChildAt(0), MetroSubregions::getName, "南山");
        pick((ListView) regions.getChildAt(1), MetroSubregions::getName, "蛇口");
        await(() -> stations(list).equals(List.of("蛇口站")));
        assertEquals("SHENZHEN-nanshan-shekou", server.received("metro/list").get("regionChildId"));
    }

    /** The metro home's title bar is white: once scrolling makes it opaque its back arrow turns black, and white again back at the top. */
    @Test
    public void theMetroHomesBackArrowIsBlackOnItsOpaqueTitleBar() {
        QFMetroHomeListActivity home = Robolectric.buildActivity(QFMetroHomeListActivity.class).setup().get();
        GridView[] grid = new GridView[1];
        await(() -> (grid[0] = home.getWindow().getDecorView().findViewById(R.id.horizontal_grid)) != null && grid[0].getAdapter().getCount() > 0);
        ListView list = home.findViewById(R.id.listview);
        await(() -> stations(list).size() > 0);
        ImageView back = (ImageView) ((ViewGroup) home.findViewById(R.id.common_search_back)).getChildAt(0);
        // down to the stations, past the header: the bar is opaque
        await(() -> {
            list.setSelection(list.getHeaderViewsCount());
            layout(home.getWindow().getDecorView());
            return list.getFirstVisiblePosition() > 0;
        });
        assertEquals(R.drawable.icon_common_return_black, shadowOf(back.getDrawable()).getCreatedFromResId());
        list.setSelection(0);
        layout(home.getWindow().getDecorView());
        assertEquals(R.drawable.icon_common_return_white, shadowOf(back.getDrawable()).getCreatedFromResId());
    }

    /** A station's detail (科技园站, its estates up 0.45% and 0.21%) shows its price change beside the price's 元/㎡. */
    @Test
    public void aStationsDetailShowsItsPriceChangeBesideTheUnit() {
        QFMetroDetailActivity detail = Robolectric.buildActivity(QFMetroDetailActivity.class,
                new Intent().putExtra("loupanId", "SHENZHEN-L1-S1")).setup().get();
        View page = detail.getWindow().getDecorView();
        await(() -> page.findViewById(R.id.tv_area_price) != null);
        assertEquals("元/㎡", ((TextView) page.findViewById(R.id.tv_unit)).getText().toString());
        TextView rate = page.findViewById(R.id.tv_rate);
        assertNotNull("the head has no price change", rate);
        assertTrue(rate.getText().toString(), rate.getText().toString().contains("0.33") && rate.getText().toString().contains("上涨"));
    }
}
