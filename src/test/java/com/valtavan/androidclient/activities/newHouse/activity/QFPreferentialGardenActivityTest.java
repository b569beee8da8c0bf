/*
 * Drives the group-buy flow against a local BackendServer. A signed-in user taps the new-house
 * menu's group entry, and the recorded intent is replayed into QFPreferentialGardenActivity. Its
 * first row is checked, claimed through the dialog, then tapped to open its estate. Each step
 * polls the main looper with await before asserting, and the claim must come before the row can
 * read 已获取.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.first;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseHomeBannerAndMenuView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The new-house tab's 团购 (QFPreferentialGardenActivity), signed in: the first row is 明珠中心 (501) with 获取优惠; the
 * claim dialog's commit claims it and the reloaded row says 已获取; the row opens its estate's detail (loupanId 501).
 */
@RunWith(RobolectricTestRunner.class)
public class QFPreferentialGardenActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The class shares one server. Port 0 lets the system pick a free port, and app.baseUrl is
        // set before any activity is built.
        server = new BackendServer();
        server.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aGroupBuyIsClaimedAndOpensItsEstate() throws Exception {
        logIn(server, "13800002222");
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The menu view is hosted on a bare AppCompatActivity, so its click only records an
        // intent, which is read back and built by hand.
        new NewHouseHomeBannerAndMenuView(home).findViewById(R.id.ll_group).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(QFPreferentialGardenActivity.class.getName(), open.getComponent().getClassName());
        QFPreferentialGardenActivity screen = Robolectric.buildActivity(QFPreferentialGardenActivity.class, open).setup().get();
        ListView list = first(screen.getWindow().getDecorView(), ListView.class);
        // Rows arrive from the server asynchronously, so this polls until the adapter holds at
        // least one item.
        await(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        assertTrue(texts(row(list)).toString(), texts(row(list)).containsAll(java.util.List.of("明珠中心", "获取优惠")));

        row(list).findViewById(R.id.tvJoin).performClick();
        View commit = ShadowDialog.getLatestDialog().findViewById(R.id.ll_commit);
        await(commit::hasOnClickListeners); // the dialog's commit listens once the main looper ran
        commit.performClick();
        await(() -> texts(row(list)).contains("已获取"));
        assertEquals("13800002222", server.received("groupbuy/saveCustomer").get("phone"));

        row(list).findViewById(R.id.fL).performClick();
        Intent estate = shadowOf(screen).getNextStartedActivity();
        assertEquals(QFNewHouseDetailActivity.class.getName(), estate.getComponent().getClassName());
        assertEquals("501", estate.getStringExtra("loupanId"));
    }

    /**
     * Binds a fresh, unattached view for position 0 without a convertView, so each call reflects
     * the adapter's current data after a reload.
     */
    private static View row(ListView list) {
        return list.getAdapter().getView(0, null, list);
    }
}
