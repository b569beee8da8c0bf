package com.valtavan.androidclient.activities.information;

import static com.android.qfangpalm.TestScreens.allText;
import static com.android.qfangpalm.TestScreens.get;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        String api = server.baseUrl() + "/appapi/v9_1_1/";
        String token = logIn(server, PHONE).getAccess_token();
        get(api + "user/newhouseNotice/get?gardenId=501&access_token=" + token);
        get(api + "qchat/uploadMsg?brokerId=301&content=" + URLEncoder.encode("这套房子还在吗？", "UTF-8") + "&access_token=" + token);

        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView chats = activity.findViewById(R.id.recyclerview_information);
        waitFor(() -> chats.getAdapter().getItemCount() > 0);
        View root = activity.findViewById(android.R.id.content);
        layout(root);

        assertEquals(1, chats.getAdapter().getItemCount());
        View chat = chats.getChildAt(0);
        assertEquals("刘磊", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        assertEquals("这套房子还在吗？", ((TextView) chat.findViewById(R.id.im_last_msg)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.include_not_login).getVisibility());

        RecyclerView kinds = activity.findViewById(R.id.rv_information_header);
        View service = kinds.getChildAt(2);
        assertEquals("服务通知", ((TextView) service.findViewById(R.id.tv_title)).getText().toString());
        TextView unread = service.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        chat.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("tapping the chat opens no screen", next);
        assertEquals(IMChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("刘磊", next.getStringExtra("receiver_name"));
        assertEquals("301", next.getStringExtra("userid"));
    }

    @Test
    public void signedOutUserIsAskedToLogInAndSeesNoChats() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View notLoggedIn = activity.findViewById(R.id.include_not_login);
        waitFor(() -> notLoggedIn.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, notLoggedIn.getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview_information)).getAdapter().getItemCount());
        RecyclerView kinds = activity.findViewById(R.id.rv_information_header);
        layout(activity.findViewById(android.R.id.content));
        assertEquals(4, kinds.getAdapter().getItemCount());
        assertTrue(allText(kinds).contains("二手房动态"));
    }
}
