package com.valtavan.androidclient.activities.loan.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.qfangpalm.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * 我的钱包, signed in: the balance the server keeps for the user shows, and the loading dialog (正在加载..., shown
 * 500 ms after a load starts) is not left up once the balance has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class QFMyWalletActivityTest {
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
    public void theBalanceShowsAndTheLoadingDialogGoes() throws Exception {
        logIn(server, "13800138000");
        QFMyWalletActivity wallet = Robolectric.buildActivity(QFMyWalletActivity.class).setup().get();
        TextView sum = wallet.findViewById(R.id.sumMoney);
        awaitTicking(() -> "0".equals(sum.getText().toString()));
        tick(1000);

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("the loading dialog is still up", loading == null || !loading.isShowing());
        assertInWindow("the wallet's balance", sum);
    }
}
