/*
 * Checks that a second agent's chat message takes over the single chat notification and its tap.
 * With the IM client logged in through the local BackendServer, messages from two broker ids are
 * fed one after the other to RongIMClient.receive. Both are awaited on notification id 35 and told
 * apart by the agent's name in the ticker text. The later notification's content intent is then
 * replayed into the home screen to see which chat it starts.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.qchat.async.LoginIMTask;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.BackendServer;

/**
 * Messages from two agents (张敏 and then 刘磊, brokers 302 and 301 in stubs/server/data.json) while no chat is open:
 * the one chat notification tells of the later one, and its tap opens the chat with him. Apart from
 * PushNotificationTest, as the unread sessions these leave would change that class's notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoAgentsNotificationTest {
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
    public void theNotificationOfALaterAgentsMessageOpensHisChat() throws Exception {
        UserInfo user = logIn(server, "13500135000");
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        new LoginIMTask(homeScreen.get(), user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        agentSends("302", "张敏", "明天上午可以看房");
        // The test waits for the first notification before sending the second, so the two arrive
        // in order and the later one is known to come from the second agent.
        waitForNotificationFrom("张敏");
        agentSends("301", "刘磊", "房子还在，周末可以看");
        Notification shown = waitForNotificationFrom("刘磊");
        // The ticker is the agent's name followed by a fixed phrase, so it names the latest
        // sender.
        assertEquals("刘磊发来一条消息", String.valueOf(shown.tickerText));

        homeScreen.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        Intent chat = shadowOf(homeScreen.get()).getNextStartedActivity();
        assertNotNull("the notification's tap opens no chat", chat);
        assertEquals("broker-301", chat.getStringExtra("receiver_id"));
        assertEquals("刘磊", chat.getStringExtra("receiver_name"));
    }

    /** A message as PushNotificationTest's agentSends builds it, from the agent with this id and name. */
    private static void agentSends(String id, String name, String words) {
        Message message = new Message();
        // Target and sender are both broker-<id> (for id 302, broker-302), which the chat intent
        // must return as receiver_id.
        message.setTargetId("broker-" + id);
        message.setSenderUserId("broker-" + id);
        TextMessage text = new TextMessage("{\"type\":1,\"message\":\"" + words + "\"}");
        text.setExtra("{\"type\":3,\"userinfo\":{\"name\":\"" + name + "\",\"userid\":\"" + id + "\",\"agentName\":\"" + name
                + "\",\"agentContactId\":\"broker-" + id + "\"}}");
        message.setContent(text);
        RongIMClient.getInstance().receive(message);
    }

    private static Notification waitForNotificationFrom(String name) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        // Both agents post under id 35, so the id alone would already match the earlier
        // notification; the name check keeps polling until the later message has replaced it.
        waitFor(() -> (shown[0] = shadowOf(manager).getNotification(35)) != null && String.valueOf(shown[0].tickerText).contains(name));
        assertNotNull("no notification of " + name + "'s message", shown[0]);
        return shown[0];
    }
}
