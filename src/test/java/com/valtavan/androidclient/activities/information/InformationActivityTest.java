package com.valtavan.androidclient.activities.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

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
        String token = logIn(api).getAccess_token();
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
        assertTrue(texts(kinds).contains("二手房动态"));
    }

    /** What the login screen leaves behind: the server's user for the phone, kept in the app's user store. */
    private static UserInfo logIn(String api) throws Exception {
        get(api + "sms/validateCode?phone=" + PHONE);
        JsonObject user = get(api + "user/login?type=PHONE&phone=" + PHONE + "&phoneCode=" + server.lastSmsCode(PHONE));
        UserInfo info = new Gson().fromJson(user.get("result"), UserInfo.class);
        CacheManager.saveUserInfo(null, info);
        return info;
    }

    private static JsonObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return JsonParser.parseString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
