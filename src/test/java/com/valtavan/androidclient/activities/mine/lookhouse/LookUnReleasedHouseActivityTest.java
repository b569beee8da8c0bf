/*
 * Builds the unpublished-house screen from the extras a viewing record puts, then checks both its
 * first load and a refresh against a local backend started once for the class. Each load is
 * observed twice: in the parameters the server recorded for appoint/unReleaseDetail and in the
 * price text at the top of the screen. The refresh is fired by calling the SwipeRefreshLayout's
 * listener directly, because the test has no pull gesture to perform.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import static com.android.qfangpalm.TestScreens.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.qfangpalm.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.BackendServer;

/**
 * A house a broker showed that isn't published, opened with the extras a viewing record's row puts (rooms, size,
 * price, estate 锦绣雅居 of stubs/server/data.json, broker): its top shows the price, and a pull to refresh asks for
 * the same house again.
 */
@RunWith(RobolectricTestRunner.class)
public class LookUnReleasedHouseActivityTest {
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
    public void pullToRefreshAsksForTheSamePrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookUnReleasedHouseActivity.class)
                .putExtra("bedRoom", "3").putExtra("livingRoom", "2").putExtra("area", "89")
                .putExtra("price", "350").putExtra("bizType", "SALE").putExtra("direction", "南")
                .putExtra("internalID", "101").putExtra("brokerId", "301").putExtra("floorStr", "中层");
        LookUnReleasedHouseActivity activity = Robolectric.buildActivity(LookUnReleasedHouseActivity.class, intent).setup().get();
        TextView top = activity.findViewById(R.id.tv_top_price);
        // The top text fills in only after the detail request has answered.
        await(() -> top.getText().toString().startsWith("350万"));
        // The price extra reaches the server's last appoint/unReleaseDetail request unchanged.
        assertEquals("350", server.received("appoint/unReleaseDetail").get("price"));

        SwipeRefreshLayout pull = activity.findViewById(R.id.swipeRefreshView);
        // SwipeRefreshLayout keeps its listener in the private field mListener, which has no
        // getter, so reflection reads it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Clearing the text first means the wait below can only end when the refresh's answer
        // writes the text again.
        top.setText("");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        await(() -> top.getText().length() > 0);
        assertEquals("350", server.received("appoint/unReleaseDetail").get("price"));
        // Three parts joined by two spaces each: the price 350 with 万, the rooms 3室2厅 from bedRoom
        // and livingRoom, and the area 89 with ㎡.
        assertEquals("350万  3室2厅  89㎡", top.getText().toString());
    }
}
