/*
 * Exercises the app's chat-push handling under Robolectric against a local BackendServer. Each
 * chat test logs in through the server, starts the home screen and the IM login task, and waits
 * until RongIMClient reports a current user before feeding it a Message through receive.
 * Notifications are read back from the shadow NotificationManager. Their content intents are
 * replayed into the home screen, or sent, so the screen they start can be read from a shadow's
 * started-activity queue. One server serves every test of the class, and its base URL reaches the
 * app through the app.baseUrl system property before any screen is built.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.rowsText;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.guidepager.LogoActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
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
 * Pushes arriving: a chat message from the agent 刘磊 (broker-301 in stubs/server/data.json) while no chat is
 * open shows a notification with his name and words, and its tap opens the chat with him, where the words
 * show; a second message while that chat is open shows none. His message with no extra shows in his open chat. A RongCloud push through the Meizu channel
 * shows its title and text, is reported to the server, and its tap opens the app's start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Both chat tests log in with this number, so they share one account and its IM sessions.
     */
    private static final String PHONE = "13500135000";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the server take any free port, so its URL is only known after start; the
        // property must be set before the first activity is built.
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anAgentsMessageShowsANotificationThatOpensHisChat() throws Exception {
        UserInfo user = logIn(server, PHONE);
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        // The login runs on the thread pool, and the test does not wait on the task itself; it
        // polls the client's user id instead, so no message is fed in before the login has taken
        // effect.
        new LoginIMTask(homeScreen.get(), user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        agentSends("房子还在，周末可以看");
        // The chat notification is looked up by id 35, the same id TwoAgentsNotificationTest waits
        // on.
        Notification shown = waitForNotification(35);
        assertNotNull("the message shows no notification", shown);
        assertEquals("刘磊", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("房子还在，周末可以看", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The tap is replayed by passing the PendingIntent's saved intent to the running home
        // screen as a new intent, so the chat is started by that screen and is read from its
        // shadow, not the application's.
        homeScreen.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        Intent chat = shadowOf(homeScreen.get()).getNextStartedActivity();
        assertNotNull("the notification's tap opens no chat", chat);
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("broker-301", chat.getStringExtra("receiver_id"));
        assertEquals("刘磊", chat.getStringExtra("receiver_name"));
        // The userid extra is the bare agent id, without the broker- prefix that the receiver_id
        // carries.
        assertEquals("301", chat.getStringExtra("userid"));
        IMChatActivity open = Robolectric.buildActivity(IMChatActivity.class, chat).setup().get();
        ListView messages = open.findViewById(R.id.lv_im_chat);
        waitFor(() -> rowsText(messages).contains("房子还在，周末可以看"));
        assertTrue(rowsText(messages), rowsText(messages).contains("房子还在，周末可以看"));
        // Once his chat is open, the earlier notification must be gone from the active list, which
        // is why the expected count is zero and not one.
        assertEquals("the open chat leaves the notification up", 0, notificationManager().getActiveNotifications().length);

        // This message arrives while the chat activity is still alive, so it must reach the list
        // and raise no notification.
        agentSends("下午三点见");
        waitFor(() -> rowsText(messages).contains("下午三点见"));
        assertTrue(rowsText(messages).contains("下午三点见"));
        assertEquals(0, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void anAgentsMessageWithoutExtraShowsInHisOpenChat() throws Exception {
        UserInfo user = logIn(server, PHONE);
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        new LoginIMTask(homeScreen.get(), user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        ActivityController<IMChatActivity> open = Robolectric.buildActivity(IMChatActivity.class, new Intent().putExtra("receiver_id", "broker-301")
                .putExtra("receiver_name", "刘磊").putExtra("userid", "301")).setup();
        ListView messages = open.get().findViewById(R.id.lv_im_chat);
        try {
            // as agentSends, but with no extra
            Message message = new Message();
            message.setTargetId("broker-301");
            message.setSenderUserId("broker-301");
            // No setExtra here, so the content carries only the type-1 JSON body with the words.
            message.setContent(new TextMessage("{\"type\":1,\"message\":\"钥匙在我这\"}"));
            RongIMClient.getInstance().receive(message);
            waitFor(() -> rowsText(messages).contains("钥匙在我这"));
            assertTrue(rowsText(messages), rowsText(messages).contains("钥匙在我这"));
        } finally {
            // Tearing the chat down in finally means even a failed wait leaves no open chat
            // behind.
            open.pause().stop().destroy();
        }
    }

    @Test
    public void aMeizuPushShowsItsNotificationWhoseTapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers. In the selfDefineContentString
        // JSON, rc.id holds push-7001, the id the server is later expected to receive at
        // qchat/receiver.
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.NOTIFICATION_ARRIVED").setPackage(app.getPackageName())
                .putExtra("title", "降价提醒").putExtra("content", "锦绣雅居 2室2厅 降价20万")
                .putExtra("selfDefineContentString", "{\"rc\":{\"id\":\"push-7001\",\"fId\":\"system\"},\"appData\":\"1001\"}"));
        // A one-element array lets the lambda store the last polled value, since a lambda cannot
        // assign to a local variable.
        Notification[] shown = new Notification[1];
        waitFor(() -> (shown[0] = latest()) != null);
        assertNotNull("the push shows no notification", shown[0]);
        assertEquals("降价提醒", shown[0].extras.getString(Notification.EXTRA_TITLE));
        assertEquals("锦绣雅居 2室2厅 降价20万", String.valueOf(shown[0].extras.getCharSequence(Notification.EXTRA_TEXT)));
        waitFor(() -> server.received("qchat/receiver") != null);
        assertEquals("push-7001", server.received("qchat/receiver").get("id"));

        try {
            // send throws a checked exception, and the test method declares none, so any failure
            // is rethrown as an AssertionError.
            shown[0].contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent[] next = new Intent[1];
        // The PendingIntent is sent without an activity, so the started activity is read from the
        // application's shadow.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the notification's tap opens nothing", next[0]);
        assertEquals(LogoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** What the agent's app sends (as the chat screen builds a message): the words, and who he is in the extra. */
    private static void agentSends(String words) {
        Message message = new Message();
        message.setTargetId("broker-301");
        message.setSenderUserId("broker-301");
        // The words are pasted into the JSON unescaped, so they must hold no quote or backslash.
        TextMessage text = new TextMessage("{\"type\":1,\"message\":\"" + words + "\"}");
        // The type-3 extra carries the agent's userinfo, and the tests expect the notification
        // title and the chat's receiver_name and userid to match it.
        text.setExtra("{\"type\":3,\"userinfo\":{\"name\":\"刘磊\",\"userid\":\"301\",\"agentName\":\"刘磊\",\"agentContactId\":\"broker-301\"}}");
        message.setContent(text);
        RongIMClient.getInstance().receive(message);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification waitForNotification(int id) {
        Notification[] shown = new Notification[1];
        // Polls for the notification posted under this id; the caller asserts that the result is
        // not null.
        waitFor(() -> (shown[0] = shadowOf(notificationManager()).getNotification(id)) != null);
        return shown[0];
    }

    private static Notification latest() {
        java.util.List<Notification> all = shadowOf(notificationManager()).getAllNotifications();
        // The last posted notification counts as the newest; null while none has been posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
