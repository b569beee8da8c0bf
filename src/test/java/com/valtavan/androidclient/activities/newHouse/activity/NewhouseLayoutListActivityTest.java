package com.valtavan.androidclient.activities.newHouse.activity;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.user.newhouse.activity.NewHouseAllInfoActivity;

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

import server.BackendServer;

/**
 * New-house detail of 明珠中心 (501) → 全部信息 → 在售户型: the layout list shows the estate's layouts of
 * stubs/server/data.json by rooms (2室, 3室, 4室) with their layout and price, and a layout's picture opens the
 * estate's picture page at the layout pictures; a layout of the 3室 tab at its own picture.
 */
@RunWith(RobolectricTestRunner.class)
public class NewhouseLayoutListActivityTest {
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
    public void aLayoutOfTheAllInfoPageOpensItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFNewHouseDetailActivity.class).putExtra("loupanId", "501");
        QFNewHouseDetailActivity detail = Robolectric.buildActivity(QFNewHouseDetailActivity.class, intent).setup().get();
        waitFor(() -> shownWithId(detail.getWindow().getDecorView(), R.id.tv_all_detail) != null && texts(detail.getWindow().getDecorView()).contains("明珠中心"));
        shownWithId(detail.getWindow().getDecorView(), R.id.tv_all_detail).performClick();
        NewHouseAllInfoActivity allInfo = start(NewHouseAllInfoActivity.class);

        RecyclerView info = allInfo.findViewById(R.id.recyclerview_all_detail);
        waitFor(() -> info.getAdapter() != null && info.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter) info.getAdapter()).getData();
        int position = 0;
        while (position < rows.size() && !String.valueOf(rows.get(position)).startsWith("在售户型：")) position++;
        assertTrue("all-info has no 在售户型 row: " + rows, position < rows.size());
        info.scrollToPosition(position);
        layout(info);
        // a tap on the row's text reaches its nearest clickable ancestor
        View row = find(info.findViewHolderForAdapterPosition(position).itemView, "在售户型：");
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        NewhouseLayoutListActivity layouts = start(NewhouseLayoutListActivity.class);
        RecyclerView list = layouts.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && find(layouts.getWindow().getDecorView(), "2室(1)") != null);
        assertTrue(texts(layouts.getWindow().getDecorView()).containsAll(List.of("明珠中心户型图列表", "2室(1)", "3室(1)", "4室(1)")));
        TestScreens.assertInWindow("the first layout's price", find(list, "约501万/套"));
        layout(list);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("2室1厅") && first.contains("约501万/套"));

        ((View) list.getChildAt(0).findViewById(R.id.iv_layout_pic).getParent()).performClick();
        Intent picture = shadowOf(layouts).getNextStartedActivity();
        assertNotNull("the layout's picture opens nothing", picture);
        assertEquals(BrowseNewHouseDetailImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("501", picture.getStringExtra("id"));
        assertEquals("户型图", picture.getStringExtra("new_house_image_type"));
        // the picture page shows the estate's groups, the layouts first, at the tapped layout
        BrowseNewHouseDetailImageActivity pictures = Robolectric.buildActivity(BrowseNewHouseDetailImageActivity.class, picture).setup().get();
        TabLayout tabs = pictures.findViewById(R.id.tab_browse);
        waitFor(() -> tabs.getTabCount() > 0);
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) groups.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("户型图 (3)", "效果图 (3)", "实景图 (3)"), groups);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("房源图1/9", ((TextView) pictures.findViewById(R.id.tv_title)).getText().toString());
        TestScreens.assertInWindow("the picture", pictures.findViewById(R.id.viewpager_image));

        // the 3室 tab's layout opens the gallery at its own picture, the second of the 户型图 group
        TabLayout rooms = layouts.findViewById(R.id.tabLayout_livingRoom);
        rooms.getTabAt(1).select();
        layout(list);
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("3室2厅"));
        ((View) list.getChildAt(0).findViewById(R.id.iv_layout_pic).getParent()).performClick();
        Intent second = shadowOf(layouts).getNextStartedActivity();
        BrowseNewHouseDetailImageActivity secondPictures = Robolectric.buildActivity(BrowseNewHouseDetailImageActivity.class, second).setup().get();
        waitFor(() -> "房源图2/9".equals(((TextView) secondPictures.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("房源图2/9", ((TextView) secondPictures.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The picture page opened at its first picture, a 2室1厅 layout, names that layout under it. */
    @Test
    public void theFirstPictureShowsItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseNewHouseDetailImageActivity.class)
                .putExtra("id", "501").putExtra("new_house_image_type", "户型图");
        BrowseNewHouseDetailImageActivity pictures = Robolectric.buildActivity(BrowseNewHouseDetailImageActivity.class, intent).setup().get();
        TabLayout tabs = pictures.findViewById(R.id.tab_browse);
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals("房源图1/9", ((TextView) pictures.findViewById(R.id.tv_title)).getText().toString());
        TextView layout = pictures.findViewById(R.id.tv_layout);
        assertTrue("the first picture's layout is not shown: " + layout.getText(),
                layout.isShown() && layout.getText().toString().startsWith("2室1厅 建筑面积"));
    }

    /** A fact the server leaves empty (a key and its colon alone) shows its key with no value. */
    @Test
    public void aFactWithAnEmptyValueShowsItsKey() {
        NewHouseDetailBean bean = new NewHouseDetailBean();
        bean.setId("501");
        bean.setName("明珠中心");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseAllInfoActivity.class).putExtra("newHouseDetailBean", bean);
        NewHouseAllInfoActivity allInfo = Robolectric.buildActivity(NewHouseAllInfoActivity.class, intent).setup().get();
        RecyclerView info = allInfo.findViewById(R.id.recyclerview_all_detail);
        waitFor(() -> info.getAdapter() != null && info.getAdapter().getItemCount() > 0);
        ((BaseQuickAdapter) info.getAdapter()).setNewData(new ArrayList<>(List.of("基本信息", "开盘时间：")));
        layout(info);
        assertTrue(texts(info).toString(), texts(info).containsAll(List.of("基本信息", "开盘时间：")));
    }

    /** After a finger scroll to the last section, a tap on the first tab (still the selected one) goes back to its section. */
    @Test
    public void aTabTappedAfterAScrollJumpsToItsSection() {
        NewHouseDetailBean bean = new NewHouseDetailBean();
        bean.setId("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseAllInfoActivity.class).putExtra("newHouseDetailBean", bean);
        NewHouseAllInfoActivity allInfo = Robolectric.buildActivity(NewHouseAllInfoActivity.class, intent).setup().get();
        RecyclerView info = allInfo.findViewById(R.id.recyclerview_all_detail);
        TabLayout tabs = allInfo.findViewById(R.id.tabLayout_top);
        waitFor(() -> info.getAdapter() != null && tabs.getTabCount() == 3);
        idle();
        info.scrollBy(0, 5000);
        LinearLayoutManager manager = (LinearLayoutManager) info.getLayoutManager();
        assertTrue("not scrolled to the last section", manager.findFirstVisibleItemPosition() >= 9);
        tabs.getTabAt(0).view.performClick();
        idle();
        assertEquals(0, manager.findFirstVisibleItemPosition());
        assertTrue("the first tab's title is not shown selected", tabs.getTabAt(0).view.isSelected());
    }
}
