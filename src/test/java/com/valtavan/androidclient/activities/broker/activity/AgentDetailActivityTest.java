package com.valtavan.androidclient.activities.broker.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.android.qfangpalm.TestScreens;
import com.valtavan.androidclient.activities.homepage.broker.BrokerTableListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import server.BackendServer;

/**
 * An agent's detail as a house detail opens it (house 1001, its agent 杨伟, id 304): the agent's card, numbers and
 * the listings of his tabs; an agent the server doesn't know shows the error view. The older agent page has its title
 * and his 13 estates wrap, all within the window. The agents' ranking whose list comes back as an error page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgentDetailActivityTest {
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
    public void agentOfAHouseShowsHisCardAndListings() throws Exception {
        Activity house = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        awaitTicking(() -> house.findViewById(R.id.tv_agent_name) != null && "杨伟".equals(((TextView) house.findViewById(R.id.tv_agent_name)).getText().toString()));
        assertEquals("深圳安居地产", ((TextView) house.findViewById(R.id.tv_agent_info)).getText().toString());
        house.findViewById(R.id.tv_agent_name).performClick();
        Intent open = nextStarted();
        assertEquals(AgentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("304", open.getStringExtra("agentId"));

        AgentDetailActivity agent = Robolectric.buildActivity(AgentDetailActivity.class, open).setup().get();
        awaitTicking(() -> text(agent).contains("带看次数"));
        String shown = text(agent);
        assertInWindow("the agent's 服务年限", find(agent.findViewById(android.R.id.content), "服务年限"));
        assertTrue(shown, shown.contains("杨伟 | ") && shown.contains("深圳安居地产 深圳一分店") && shown.contains("在售房源"));
        assertTrue(shown, shown.contains("锦绣雅居 2室2厅 南 精装"));
        assertTrue(shown, !shown.contains("null"));

        // an agent the server doesn't know
        AgentDetailActivity unknown = Robolectric.buildActivity(AgentDetailActivity.class, new Intent().putExtra("agentId", "999")).setup().get();
        awaitTicking(() -> text(unknown).contains("网络开了小差"));
        assertTrue(text(unknown), !text(unknown).contains("带看次数"));

        // the older agent page, as the older estate and house details' 经纪人 button opens it: his 20 houses stand in 13 estates
        Activity older = Robolectric.buildActivity(QFPersonDetailActivity.class, new Intent().putExtra("personId", "304")).setup().get();
        awaitTicking(() -> "熟悉小区 (13)".equals(((TextView) older.findViewById(R.id.xiaoQuCount)).getText().toString()));
        assertEquals("经纪人详情", ((TextView) older.findViewById(R.id.name)).getText().toString());
        ViewGroup estates = older.findViewById(R.id.flowGroup);
        for (int i = 0; i < estates.getChildCount(); i++) assertInWindow("his estate " + i, estates.getChildAt(i));
    }

    @Test
    public void rankingGivenAnErrorPageShowsTheError() throws Exception {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(c -> !c.request().url().encodedPath().endsWith("/broker/list") ? c.proceed(c.request())
                : new Response.Builder().request(c.request()).protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway")
                        .body(ResponseBody.create(MediaType.get("text/html"), "<html><body>502 Bad Gateway</body></html>")).build()).build());
        try {
            Activity ranking = Robolectric.buildActivity(BrokerTableListActivity.class).setup().get();
            awaitTicking(() -> text(ranking).contains("数据解析错误"));
        } finally {
            OkHttpUtils.initClient(client);
        }
    }

    /** The screen last started (a route starts it from the application, after the main looper ran). */
    private static Intent nextStarted() {
        awaitTicking(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
