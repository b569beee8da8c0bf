/*
 * Runs a chat with an agent end to end against a local BackendServer: a user is logged in, the
 * chat login task is run, the chat opens from agent 301's page, messages are sent and checked both
 * on the server and in the chat list, and the message centre must then list this one chat and
 * reopen it. The chat screen, the agent page and the message centre are built by hand from the
 * Intents their predecessors started. The reopened chat must ask only for messages newer than its
 * last one and show each message once.
 */
package com.valtavan.androidclient.qchat.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.rowsText;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.qchat.async.LoginIMTask;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.BackendServer;

/**
 * Q聊 with an agent: a signed-in user whose chat login ran (as the login screen runs it) opens the chat
 * from the agent 刘磊's page (301 in stubs/server/data.json), sends two messages, sees both in the
 * chat, and the server gets each for that agent; the message centre then lists the chat with the last
 * message, and tapping it opens the same chat with both messages, each once. A blank message is not sent and the
 * chat says why.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {
    /**
     * The phone number the test user logs in with; logIn uses it to sign in against the server.
     */
    private static final String PHONE = "13600136000";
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
    public void messagesSentToAnAgentShowInTheChatAndInTheMessageCentre() throws Exception {
        // Logs the user in against the server and returns the UserInfo whose account link id the
        // chat login needs.
        UserInfo user = logIn(server, PHONE);
        AgentDetailActivity agent = Robolectric.buildActivity(AgentDetailActivity.class,
                new Intent().putExtra("agentId", "301")).setup().get();
        // The chat login runs on the thread pool, the way the login screen runs it, rather than on
        // the test thread.
        new LoginIMTask(agent, user.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The chat button is only tapped once the chat login has cached its result under
        // rong_cloud and the agent page shows the button.
        waitFor(() -> CacheManager.getCache("rong_cloud") != null && agent.findViewById(R.id.tv_qchat).isShown());

        agent.findViewById(R.id.tv_qchat).performClick();
        Intent open = shadowOf(agent).getNextStartedActivity();
        assertNotNull("the agent's chat button opens nothing", open);
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
        View footer = chat.findViewById(R.id.valtavan_chat_footer);
        // The footer becoming shown marks the chat as ready to send.
        waitFor(footer::isShown);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // A text of spaces alone counts as blank and must bring up the qliao_null_content toast.
        send(chat, "   ");
        assertEquals(chat.getString(R.string.qliao_null_content), ShadowToast.getTextOfLatestToast());
        send(chat, "这套房子还在吗？");
        // The first upload shows the message went to the server and names the agent as the
        // recipient.
        waitFor(() -> server.received("qchat/uploadMsg") != null);
        Map<String, String> first = server.received("qchat/uploadMsg");
        assertEquals("301", first.get("personId"));
        assertEquals("这套房子还在吗？", first.get("message"));
        send(chat, "周六可以看房吗？");
        // received returns only the latest upload, so this waits until the second message is the
        // latest.
        waitFor(() -> "周六可以看房吗？".equals(server.received("qchat/uploadMsg").get("message")));
        ListView messages = chat.findViewById(R.id.lv_im_chat);
        // Both messages must show in the chat's own list, whatever the order in which they arrive.
        waitFor(() -> rowsText(messages).contains("周六可以看房吗？"));
        assertTrue(rowsText(messages), rowsText(messages).contains("这套房子还在吗？"));
        assertInWindow("the chat's input bar", footer);

        InformationActivity centre = Robolectric.buildActivity(InformationActivity.class).setup().get();
        RecyclerView chats = centre.findViewById(R.id.recyclerview_information);
        waitFor(() -> chats.getAdapter().getItemCount() > 0);
        // The message centre's RecyclerView has no child rows until laid out, so getChildAt(0)
        // needs this pass.
        layout(centre.findViewById(android.R.id.content));
        // Exactly one chat row, since both messages went to the same agent.
        assertEquals(1, chats.getAdapter().getItemCount());
        View row = chats.getChildAt(0);
        assertEquals("刘磊", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The row shows the last message sent, not the first.
        assertEquals("周六可以看房吗？", ((TextView) row.findViewById(R.id.im_last_msg)).getText().toString());
        row.performClick();
        // The chat is reopened from the Intent that the row's click started.
        IMChatActivity again = Robolectric.buildActivity(IMChatActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView shown = again.findViewById(R.id.lv_im_chat);
        waitFor(() -> rowsText(shown).contains("周六可以看房吗？"));
        assertTrue(rowsText(shown), rowsText(shown).contains("这套房子还在吗？"));
        // it asks the server only for what came after its last message, and shows each message once
        waitFor(() -> server.received("qchat/getHistoryMsgs").get("startTime") != null);
        // Leaves time for the history reply to be merged before the rows are counted.
        idle(20);
        String rows = rowsText(shown);
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of times the text occurs even when it ends the rows; one occurrence gives two
        // pieces.
        assertEquals(rows, 1, rows.split("这套房子还在吗？", -1).length - 1);
        assertEquals(rows, 1, rows.split("周六可以看房吗？", -1).length - 1);
    }

    /**
     * Fills the input, taps send and idles, so each call leaves the chat settled before the next
     * step.
     */
    private static void send(IMChatActivity chat, String words) {
        View footer = chat.findViewById(R.id.valtavan_chat_footer);
        ((EditText) footer.findViewById(R.id.et_im_content)).setText(words);
        footer.findViewById(R.id.btn_send_msg).performClick();
        idle(20);
    }
}
