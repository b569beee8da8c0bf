/*
 * Opens the estate detail for loupanId 101, waits for its surroundings widget, and follows the
 * widget's map image into the places screen. The main looper is idled and advanced by hand so that
 * the delayed first search runs. A tap on a category then reruns the search into the same results
 * list. Rows are read by binding fresh view holders rather than from laid-out children, so every
 * position can be read whether or not it is on screen.
 */
package com.valtavan.androidclient.activities.map;

import static com.android.qfangpalm.TestScreens.first;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.map.activity.QFHouseLocationAndMatching;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.BackendServer;

/**
 * 位置及周边配套 as the estate detail of 锦绣雅居 (stubs/server/data.json) opens it from its map: the
 * first category, 交通, lists the nearest stops of the map search stand-in within 2 km, nearest first;
 * the 医疗 category lists the clinics.
 */
@RunWith(RobolectricTestRunner.class)
public class QFHouseLocationAndMatchingTest {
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
    public void listsThePlacesOfEachCategoryNearTheEstate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QFGardenDetailActivity.class);
        intent.putExtra("loupanId", "101");
        intent.putExtra("referer", "garden_list");
        QFGardenDetailActivity detail = Robolectric.buildActivity(QFGardenDetailActivity.class, intent).setup().get();
        // The widget appears only after the detail has loaded, so it is polled for here and looked
        // up again on the next line, because the lambda cannot hand it out.
        waitFor(() -> first(detail.getWindow().getDecorView(), PeripheralServiceView.class) != null);
        PeripheralServiceView surroundings = first(detail.getWindow().getDecorView(), PeripheralServiceView.class);
        assertNotNull("the estate shows no 位置及周边配套", surroundings);
        surroundings.findViewById(R.id.imgMap).performClick();
        // The intent is read from the application's shadow rather than the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QFHouseLocationAndMatching places = Robolectric.buildActivity(QFHouseLocationAndMatching.class, open).setup().get();
        RecyclerView results = places.findViewById(R.id.rv_result);
        // the first search starts 2 s after the map has settled on the estate
        idle(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle(20);
        assertEquals("科技园公交站", row(results, 0, R.id.tv_poi_title));
        assertEquals("250米", row(results, 0, R.id.tv_poi_distance));
        assertEquals("东门北公交站", row(results, 1, R.id.tv_poi_title));
        // Exactly three rows are expected, which checks that places beyond 2 km are not listed.
        assertEquals(3, results.getAdapter().getItemCount());

        RecyclerView categories = places.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // position 5 is scrolled to and laid out before it is clicked.
        categories.scrollToPosition(5);
        idle(20);
        categories.findViewHolderForAdapterPosition(5).itemView.performClick();
        idle(20);
        assertEquals("科技园社区健康服务中心", row(results, 0, R.id.tv_poi_title));
        assertEquals("904米", row(results, 0, R.id.tv_poi_distance));
        assertEquals(4, results.getAdapter().getItemCount());
    }

    /**
     * Creates and binds a new holder for the position, so rows off screen can be read as well; the
     * holder is never attached to the list.
     */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
