package com.valtavan.user.school.activity;

import static com.android.qfangpalm.TestScreens.allText;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.routeFromThisApplication;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.search.SchoolSearchActivity;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.user.school.widget.SchoolHomeFamousSchoolView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The school module's home (SchoolHomeActivity, which the home screen's 学区房 menu opens through
 * /school/home) loads its recommended schools from the backend replacement: the first four schools of
 * the default city (SHENZHEN in stubs/server/data.json), none of another city; the first one's detail counts its
 * estates' deals under 成交记录; its search finds a school by a word.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeActivityTest {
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
    public void homeListsTheCitysRecommendedSchools() throws Exception {
        SchoolHomeActivity activity = Robolectric.buildActivity(SchoolHomeActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> allText(root).contains("科技园实验小学"));
        assertInWindow("the first recommended school's row", find(root, "科技园实验小学"));
        assertInWindow("the title bar's message centre", activity.findViewById(R.id.iv_qchat_enter));
        // a tall window, so that the list lays out all its rows
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        String text = allText(root);

        for (String school : new String[]{"科技园实验小学", "蛇口第一中学", "车公庙实验小学", "香蜜湖第一中学"}) {
            assertTrue(school + " is not listed:\n" + text, text.contains(school));
        }
        assertTrue("the first school's lowest price (437万, its area's cheapest house for sale) is not shown:\n" + text,
                text.contains("437万起"));
        assertFalse("a fifth school is listed:\n" + text, text.contains("东门实验小学"));
        assertFalse("a school of another city is listed:\n" + text, text.contains("珠江新城实验小学"));

        // the first school's detail: its 成交记录 counts the sale deals of its estates (锦绣雅居, 海景公馆)
        BaseQuickAdapter<?, ?> schools = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.hot_recyclerview)).getAdapter();
        schools.getOnItemClickListener().onItemClick(schools, null, 0);
        QFSchoolDetailActivity detail = Robolectric.buildActivity(QFSchoolDetailActivity.class, next()).setup().get();
        waitFor(() -> text(detail).contains("成交记录"));
        assertInWindow("the school's name", find(detail.findViewById(R.id.container), "科技园实验小学"));
        assertTrue(text(detail), text(detail).contains("4套 | 成交记录") && text(detail).contains("入学方式 | 划片入学"));
    }

    /**
     * 请输入学校名称 → 科技园: 科技园实验小学 is found and opens its detail (601); the keyboard's search key lists it in the
     * school list; a word that matches nothing leaves no rows.
     */
    @Test
    public void theSearchFindsASchoolByAWord() throws Exception {
        routeFromThisApplication();
        Robolectric.buildActivity(SchoolHomeActivity.class).setup().get().findViewById(R.id.ll_search).performClick();
        SchoolSearchActivity search = start(SchoolSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search_word);
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        // the box's first value (empty) goes by (skip(1)) once it has stood 500 ms, as before a user types
        tick(700);
        word.setText("科技园");
        waitFor(() -> find(rows, "科技园实验小学") != null);
        assertInWindow("the school found", find(rows, "科技园实验小学"));
        View row = find(rows, "科技园实验小学");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();
        assertEquals("601", start(QFSchoolDetailActivity.class).getIntent().getStringExtra("loupanId"));

        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        QFSchoolRecyclerViewActivity list = start(QFSchoolRecyclerViewActivity.class);
        waitFor(() -> text(list).contains("科技园实验小学"));
        assertTrue(text(list), text(list).contains("科技园实验小学") && !text(list).contains("蛇口第一中学"));

        word.setText("乌托邦");
        waitFor(() -> "乌托邦".equals(server.received("school/search").get("keyword")) && rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** Home data with only the junior schools' page: its one tile, 高升学率初中, opens that page. */
    @Test
    public void aLoneJuniorSchoolTileOpensItsPage() throws Exception {
        routeFromThisApplication();
        SchoolHomeActivity activity = Robolectric.buildActivity(SchoolHomeActivity.class).setup().get();
        SchoolHomeBean home = new SchoolHomeBean();
        home.setWapJuniorUrl(server.baseUrl() + "junior.html");
        SchoolHomeFamousSchoolView famous = new SchoolHomeFamousSchoolView(activity);
        famous.bindData(new LinearLayout(activity), home);
        BaseQuickAdapter<?, ?> tiles = (BaseQuickAdapter<?, ?>) ((RecyclerView) famous.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("高升学率初中", tiles.getItem(0));
        tiles.getOnItemClickListener().onItemClick(tiles, null, 0);
        assertEquals(server.baseUrl() + "junior.html", next().getStringExtra("url"));
    }

    /** A refresh answered with no school keeps the loaded one: 科技园实验小学's 在售房源 查看全部 still opens its houses. */
    @Test
    public void aRefreshWithNoSchoolKeepsTheLoadedOne() throws Exception {
        routeFromThisApplication();
        QFSchoolDetailActivity detail = Robolectric.buildActivity(QFSchoolDetailActivity.class,
                new Intent().putExtra("loupanId", "601")).setup().get();
        waitFor(() -> text(detail).contains("成交记录"));
        detail.showData(new QFJSONResult<SchoolDetailBean>());
        find(detail.findViewById(R.id.container), "查看全部6套在售房源").performClick();
        assertEquals("601", next().getStringExtra("schoolId"));
    }
}
