/*
 * Checks the two message centres against a local BackendServer. A user is signed in through the
 * server and seeded with a notice subscription, an entrust or a chat message by plain GET
 * requests. The screen is then built and waited on until its lists bind. Rows are read from
 * RecyclerViews after a layout pass, or rendered from a ListView adapter, and each tap is checked
 * through the next Intent the activity started. Sign-in is kept in CacheManager, which outlives a
 * test, so logOut clears it after every test; the signed-out test depends on that, since test
 * order is not fixed.
 */
package com.valtavan.androidclient.activities.information;

import static com.android.qfangpalm.TestScreens.allText;
import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.get;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import server.BackendServer;

/**
 * The message centre (InformationActivity, which the detail screens' message icon opens): a signed-in user
 * who asked for news of 明珠中心 and wrote to the agent 刘磊 (301 in stubs/server/data.json) sees the
 * service notice counted under 服务通知 and the chat with 刘磊 and its last message; tapping the chat opens
 * the chat screen with that agent. Signed out, the screen asks the user to log in and lists no chats.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    /**
     * Every test that signs in uses this one number, so what one test seeds on the server belongs
     * to the same account the next test signs in as.
     */
    private static final String PHONE = "13700137000";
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

    /** The cache outlives a test in this sandbox: log out for the tests after this one. */
    @After
    public void logOut() {
        CacheManager.clearAll();
    }

    @Test
    public void signedInUserSeesNoticesAndChatsAndAChatOpensWithTheAgent() throws Exception {
        // Both seeding requests below share this API prefix and pass the token from logIn, so the
        // server ties the subscription and the message to this user.
        String api = server.baseUrl() + "/appapi/v9_1_1/";
        String token = logIn(server, PHONE).getAccess_token();
        get(api + "user/newhouseNotice/get?gardenId=501&access_token=" + token);
        get(api + "qchat/uploadMsg?brokerId=301&content=" + URLEncoder.encode("这套房子还在吗？", "UTF-8") + "&access_token=" + token);

        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView chats = activity.findViewById(R.id.recyclerview_information);
        // A RecyclerView creates child rows only on layout, so a child appearing means the chats
        // loaded and were laid out.
        waitFor(() -> chats.getChildCount() > 0);
        assertInWindow("the chat row", chats.getChildAt(0));
        View root = activity.findViewById(android.R.id.content);
        // The extra layout pass lays out the header list as well, so its children can be read by
        // position below.
        layout(root);

        // Exactly one chat: the single message to agent 301 makes one conversation.
        assertEquals(1, chats.getAdapter().getItemCount());
        View chat = chats.getChildAt(0);
        assertEquals("刘磊", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        assertEquals("这套房子还在吗？", ((TextView) chat.findViewById(R.id.im_last_msg)).getText().toString());
        // Signed in, the not-logged-in panel must be GONE, not merely covered.
        assertEquals(View.GONE, activity.findViewById(R.id.include_not_login).getVisibility());

        RecyclerView kinds = activity.findViewById(R.id.rv_information_header);
        // The third header entry, child index 2, is taken; its title is checked first so a
        // reordering fails on the title, not on the count.
        View service = kinds.getChildAt(2);
        assertEquals("服务通知", ((TextView) service.findViewById(R.id.tv_title)).getText().toString());
        TextView unread = service.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // One unread item: the subscription seeded at the start of the test.
        assertEquals("1", unread.getText().toString());

        chat.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("tapping the chat opens no screen", next);
        assertEquals(IMChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("刘磊", next.getStringExtra("receiver_name"));
        // The chat screen gets the agent's id under userid, matching the brokerId the message was
        // sent to.
        assertEquals("301", next.getStringExtra("userid"));
    }

    @Test
    public void signedOutUserIsAskedToLogInAndSeesNoChats() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View notLoggedIn = activity.findViewById(R.id.include_not_login);
        // Signed out, the panel becomes visible once the screen has checked the cached sign-in;
        // polling avoids reading it too early.
        waitFor(() -> notLoggedIn.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, notLoggedIn.getVisibility());
        // The chat adapter exists but holds nothing, since no signed-in user is cached.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview_information)).getAdapter().getItemCount());
        RecyclerView kinds = activity.findViewById(R.id.rv_information_header);
        layout(activity.findViewById(android.R.id.content));
        // The four message kinds are listed even when signed out; the layout just before this lets
        // allText read their rows.
        assertEquals(4, kinds.getAdapter().getItemCount());
        assertTrue(allText(kinds).contains("二手房动态"));
    }

    /** Signed out, 立即登录 opens the login screen; back from it signed in, the chat row opens the chat. */
    @Test
    public void userWhoLogsInFromTheScreenOpensAChat() throws Exception {
        // The controller is kept so the lifecycle can be driven later, as returning from the login
        // screen would drive it.
        ActivityController<InformationActivity> controller = Robolectric.buildActivity(InformationActivity.class).setup();
        InformationActivity activity = controller.get();
        activity.findViewById(R.id.btn_not_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sign-in is done straight through the server rather than on the login screen; the login
        // screen is only checked as the screen the button opened.
        String token = logIn(server, PHONE).getAccess_token();
        get(server.baseUrl() + "/appapi/v9_1_1/qchat/uploadMsg?brokerId=301&content=" + URLEncoder.encode("还在吗？", "UTF-8") + "&access_token=" + token);
        // Pause, stop, restart, start and resume replay leaving for the login screen and coming
        // back; the chat shows only if the screen reloads on return.
        controller.pause().stop().restart().start().resume();

        RecyclerView chats = activity.findViewById(R.id.recyclerview_information);
        waitFor(() -> chats.getChildCount() > 0);
        layout(activity.findViewById(android.R.id.content));
        chats.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("tapping the chat opens no screen", next);
        assertEquals(IMChatActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The home's message centre (MainActivity's chat icon opens qfangmobile.im.InformationActivity): its 通知 tab
     * lists the user's notices, an entrust's and a new house's subscription, each dated; the subscription's opens
     * that house and the entrust's opens 我的委托.
     */
    @Test
    public void homeMessageCentreListsTheNoticesDatedAndEachOpensWhatItNames() throws Exception {
        String api = server.baseUrl() + "/appapi/v9_1_1/";
        String token = logIn(server, PHONE).getAccess_token();
        get(api + "entrust/submit?gardenId=101&roomNum=1201&bizType=SALE&access_token=" + token);
        get(api + "user/newhouseNotice/get?gardenId=501&access_token=" + token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_home_qchat).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // MainActivity's chat icon opens a different InformationActivity, in the qfangmobile.im
        // package, so the fully qualified name is needed to tell the two apart.
        assertEquals(com.valtavan.qfangmobile.im.InformationActivity.class.getName(), open.getComponent().getClassName());
        Activity centre = Robolectric.buildActivity(com.valtavan.qfangmobile.im.InformationActivity.class, open).setup().get();
        centre.findViewById(R.id.tv_notification).performClick();
        // The ListView is looked up again inside the condition, since the 通知 tab may not have
        // created it yet; two or more items means both seeded notices have loaded.
        await(() -> centre.findViewById(R.id.listview) != null && ((ListView) centre.findViewById(R.id.listview)).getAdapter().getCount() >= 2);

        ListView notices = centre.findViewById(R.id.listview);
        // The two notices may arrive in either order, so sub is the subscription's position (0 or
        // 1) and 1 - sub is the entrust's.
        int sub = "订阅成功".equals(text(notices.getAdapter().getView(0, null, notices), R.id.tvTitle)) ? 0 : 1;
        View subscribed = notices.getAdapter().getView(sub, null, notices);
        View entrusted = notices.getAdapter().getView(1 - sub, null, notices);
        assertEquals("订阅成功", text(subscribed, R.id.tvTitle));
        assertEquals("明珠中心有开盘或变价时会通知您", text(subscribed, R.id.tvMsg));
        String dated = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"; // a date and time, not milliseconds
        assertTrue(text(subscribed, R.id.tv_notification_time), text(subscribed, R.id.tv_notification_time).matches(dated));
        assertEquals("委托已提交", text(entrusted, R.id.tvTitle));
        assertTrue(text(entrusted, R.id.tv_notification_time).matches(dated));

        // Passing sub as both position and id; the subscription must open the new-house detail for
        // estate 501, the gardenId seeded above.
        notices.performItemClick(subscribed, sub, sub);
        Intent house = shadowOf(centre).getNextStartedActivity();
        assertNotNull("the notice opens nothing", house);
        assertEquals(QFNewHouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("501", house.getStringExtra("loupanId"));
        notices.performItemClick(entrusted, 1 - sub, 1 - sub);
        // The entrust notice is clicked second, so the Intent checked here is the one its own
        // click started.
        assertEquals(MyEntrustActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
