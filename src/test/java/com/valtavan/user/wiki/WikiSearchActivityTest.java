/*
 * Checks the wiki home, search and category screens against the local BackendServer. Each test
 * routes through ARouter from this application, set up in the @Before method, and builds every
 * started screen from the intent that next() or the home's shadow returns. A search is fired by
 * dispatching an Enter key-up to the box and then letting queued work run. Results are read from
 * the BaseQuickAdapter's data instead of its views, and the server's record of wiki/search shows
 * the keyword it was sent.
 */
package com.valtavan.user.wiki;

import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.read;
import static com.android.qfangpalm.TestScreens.row;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.texts;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * 房产百科 (/wiki/home): its search box opens the wiki search, which lists the articles the typed words find
 * (卖房 finds 卖房需要准备哪些材料 and 卖房要交哪些税 of stubs/server/data.json, not the loan articles), and a
 * found article opens as its page. Searching with the box empty asks for words.
 */
@RunWith(RobolectricTestRunner.class)
public class WikiSearchActivityTest {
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
    public void wordsTypedInTheWikiSearchListTheArticlesThatHaveThem() throws Exception {
        ARouter.getInstance().build("/wiki/home").navigation();
        WikiHomeActivity home = Robolectric.buildActivity(WikiHomeActivity.class, next()).setup().get();
        // The search bar is polled for before it is clicked.
        waitFor(() -> home.findViewById(R.id.ll_search) != null);
        home.findViewById(R.id.ll_search).performClick();
        WikiSearchActivity search = Robolectric.buildActivity(WikiSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        EditText box = search.findViewById(R.id.et_search_word);
        // An empty box is expected to show only the toast that asks for words.
        enter(box);
        assertEquals("请输入搜索关键字词", ShadowToast.getTextOfLatestToast());

        box.setText("卖房");
        enter(box);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        // Results arrive asynchronously, so the list must hold a title before the request and the
        // order are checked.
        waitFor(() -> titles(results).size() > 0);
        assertEquals("卖房", server.received("wiki/search").get("keyword"));
        // Exactly these two titles, in this order; the loan articles must not match.
        assertEquals(List.of("卖房需要准备哪些材料", "卖房要交哪些税"), titles(results));
        assertEquals(View.VISIBLE, results.getVisibility());

        // Item 1 is the second result. Its link is what the click must pass on as the url extra,
        // and read fetches that link to show that the page holds the article's title.
        NewWikiInfoBean tax = (NewWikiInfoBean) ((BaseQuickAdapter) results.getAdapter()).getItem(1);
        ((BaseQuickAdapter) results.getAdapter()).getOnItemClickListener().onItemClick((BaseQuickAdapter) results.getAdapter(), null, 1);
        Intent page = next();
        assertNotNull("the article opens nothing", page);
        assertEquals(tax.getLink(), page.getStringExtra("url"));
        assertTrue(read(tax.getLink()).contains("卖房要交哪些税"));
    }

    /**
     * The wiki home's menu: 卖房 opens its three articles of data.json; 全部分类 opens the categories, each with the
     * grid of its own (卖房准备, 还款方式, ...). The home's 最新 list names the articles.
     */
    @Test
    public void aCategoryOfTheWikiHomeListsItsArticles() throws Exception {
        ARouter.getInstance().build("/wiki/home").navigation();
        WikiHomeActivity home = Robolectric.buildActivity(WikiHomeActivity.class, next()).setup().get();
        View page = home.getWindow().getDecorView();
        // The home has two lists whose ids differ only in case: recyclerView is the menu and
        // recyclerview the newest articles, and shownWithId returns the one that is shown.
        waitFor(() -> shownWithId(page, R.id.recyclerView) != null && shownWithId(page, R.id.recyclerview) != null);
        View menu = shownWithId(page, R.id.recyclerView), newest = shownWithId(page, R.id.recyclerview);
        // Each list is laid out first, so its rows exist before their texts are read.
        layout(menu);
        layout(newest);
        assertTrue(texts(newest).toString(), texts(newest).containsAll(List.of("卖房要交哪些税", "首次购房流程")));
        // Both menu rows are found before any click; the screens they open are built separately,
        // so the home stays in place between the clicks.
        View sale = row(menu, "卖房"), allKinds = row(menu, "全部分类");

        sale.performClick();
        WikiCategoryListActivity list = Robolectric.buildActivity(WikiCategoryListActivity.class, next()).setup().get();
        View articles = list.getWindow().getDecorView();
        // The layout is redone on each poll, because rows bound after the data arrives need
        // another pass before texts can see them.
        waitFor(() -> { layout(articles); return texts(articles).contains("卖房要交哪些税"); });
        assertTrue(texts(articles).toString(), texts(articles).containsAll(List.of("卖房需要准备哪些材料", "如何给房子定价", "卖房要交哪些税")));

        allKinds.performClick();
        WikiCategoryTypeActivity all = Robolectric.buildActivity(WikiCategoryTypeActivity.class, next()).setup().get();
        View kinds = all.getWindow().getDecorView();
        waitFor(() -> { layout(kinds); return texts(kinds).contains("还款方式"); });
        assertTrue(texts(kinds).toString(), texts(kinds).containsAll(List.of("贷款", "卖房准备", "还款方式")));
    }

    private static void enter(EditText box) {
        // Only a key-up is sent, and idle(5) then lets queued work run, so the toast or the
        // request can follow.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(5);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each item of the raw adapter data is cast to NewWikiInfoBean, so an item of any other
        // type would throw ClassCastException.
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) out.add(((NewWikiInfoBean) o).getTitle());
        return out;
    }
}
