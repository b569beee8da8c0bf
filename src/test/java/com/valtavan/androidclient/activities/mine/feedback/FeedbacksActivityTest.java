package com.valtavan.androidclient.activities.mine.feedback;

import static com.android.qfangpalm.TestScreens.api;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.read;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.AboutActivity;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * 意见反馈 from the mine menu (scrolled to), signed in as 13800138000: 我要反馈 opens a new conversation; an empty message is
 * refused before anything is sent; a sent message shows in the conversation with the service's answer, and back on
 * the list the conversation shows what was sent. 关于我们 from the same menu loads the about page the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbacksActivityTest {
    private static final String PHONE = "13800138000";
    private static final String SENT = "房源信息与实际不符";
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
    public void sentFeedbackShowsInItsConversationAndTheList() throws Exception {
        UserInfo user = logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.iv_home_mine).performClick(); // signed in: the mine menu slides out
        View feedback = main.findViewById(R.id.form_feedback);
        feedback.requestRectangleOnScreen(new Rect(0, 0, feedback.getWidth(), feedback.getHeight()), true); // the menu scrolls to it
        tick(500);
        assertInWindow("the mine menu's 意见反馈", feedback);
        feedback.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbacksActivity.class.getName(), open.getComponent().getClassName());
        FeedbacksActivity feedbacks = Robolectric.buildActivity(FeedbacksActivity.class, open).setup().get();

        feedbacks.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult next = shadowOf(feedbacks).getNextStartedActivityForResult();
        assertEquals(FeedbackSessionDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity session = Robolectric.buildActivity(FeedbackSessionDetailActivity.class, next.intent).setup().get();
        ListView messages = session.findViewById(R.id.listview);
        // the new conversation loads (the service asks the feedback's type), without 获取消息失败
        await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        assertNotEquals("获取消息失败", ShadowToast.getTextOfLatestToast());

        session.findViewById(R.id.btnSendText).performClick();
        assertEquals("内容不能为空或只有表情", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api(server, "advice/list?access_token=" + user.getAccess_token()).getAsJsonObject("result").getAsJsonArray("list").size());

        ((EditText) session.findViewById(R.id.etContent)).setText(SENT);
        session.findViewById(R.id.btnSendText).performClick();
        await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        assertEquals(SENT, text(row(messages, 0), R.id.tv));
        assertEquals("感谢您的反馈，客服会尽快回复您", text(row(messages, 1), R.id.tv_content));
        assertEquals("", ((EditText) session.findViewById(R.id.etContent)).getText().toString());

        session.finish();
        shadowOf(feedbacks).receiveResult(next.intent, shadowOf(session).getResultCode(), shadowOf(session).getResultIntent());
        RecyclerView list = feedbacks.findViewById(R.id.recycleview_chat);
        await(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tvContent).contains("感谢您的反馈"));

        // 关于我们 from the same menu: its WebView loads the about page whose address version/about answers
        main.findViewById(R.id.form_about).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        WebView page = about.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("v9_4_0", server.received("version/about").get("version"));
        assertEquals(server.baseUrl() + "/about?version=v9_4_0", shadowOf(page).getLastLoadedUrl());
        String html = read(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("<title>关于我们</title>") && html.contains("版本：v9_4_0"));
    }

    /** A user who has entrusted a house opens a common question as one who has entrusted listings. */
    @Test
    public void aUserWithEntrustsOpensAQuestionAsHavingThem() throws Exception {
        UserInfo user = logIn(server, "13800138001");
        api(server, "entrust/submit?gardenId=101&roomNum=808&access_token=" + user.getAccess_token());
        FeedbacksActivity feedbacks = Robolectric.buildActivity(FeedbacksActivity.class).setup().get();
        RecyclerView questions = feedbacks.findViewById(com.valtavan.user.map.R.id.recycleview);
        await(() -> questions.getChildCount() > 0 && server.received("entrust") != null
                && user.getId().equals(server.received("entrust").get("userId")));
        idle(4);
        questions.getChildAt(0).performClick();
        Intent next = shadowOf(feedbacks).getNextStartedActivityForResult().intent;
        assertTrue(next.getBooleanExtra("feedback_has_entrustlist", false));
    }

    /** A link of the about page that names a view, not a screen, opens nothing. */
    @Test
    public void anAboutPageLinkNamingNoScreenOpensNothing() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView page = about.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openactivity://app#" + SecHomeToolsView.class.getName());
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }
}
