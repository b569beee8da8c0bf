/*
 * Checks the rent search screen as ARouter opens it with an empty keyword and no search_from
 * extra. Typing a keyword lists the matching estates, and tapping one finishes the screen with
 * RESULT_OK, carrying the picked SearchDetail under "qf_search". As in the other tests, one
 * BackendServer serves the class and its address goes in through app.baseUrl.
 */
package com.valtavan.androidclient.activities.search;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.routeFromThisApplication;
import static com.android.qfangpalm.TestScreens.start;
import static com.android.qfangpalm.TestScreens.tick;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.search.SearchDetail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The rent search (/search/rentHouse) as the metro rent list opens it, with a keyword and no
 * "search_from": a picked estate goes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseSearchActivityTest {
    /**
     * Shared by the class's tests; started before the first and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 leaves the choice of port open; the address is read back through baseUrl().
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPickedEstateGoesBackWhenOpenedWithoutASource() throws Exception {
        routeFromThisApplication();
        ARouter.getInstance().build("/search/rentHouse").withString("keyWord", "").navigation();
        RentHouseSearchActivity search = start(RentHouseSearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        // 700 ms leaves a 200 ms margin over the 500 ms window, so the typed keyword is not
        // swallowed as the first value.
        tick(700); // the box's first (empty) value goes by once it has stood 500 ms
        ((EditText) search.findViewById(R.id.et_search_word)).setText("星河");
        waitFor(() -> find(rows, "星河名城") != null);
        // find returns the text view inside the row, not the row itself.
        View row = find(rows, "星河名城");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();

        // The pick ends the screen instead of opening another one.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The keyword inside the returned SearchDetail is the estate name, not the typed 星河.
        assertEquals("星河名城", ((SearchDetail) shadowOf(search).getResultIntent().getSerializableExtra("qf_search")).getKeyword());
    }
}
