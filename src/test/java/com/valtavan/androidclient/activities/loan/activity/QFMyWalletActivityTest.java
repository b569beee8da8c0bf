/*
 * Drives the wallet screen under Robolectric against a local BackendServer that the class starts
 * once, signed in with one phone number. The balance text is polled until it reads 0, and then the
 * clock is ticked past the loading dialog's delay. The withdraw and bank-card screens are each
 * built by hand from the intent the previous screen asked to start for a result. The bind screen's
 * result code and intent are then handed back to the withdraw screen so that its card line can be
 * checked.
 */
package com.valtavan.androidclient.activities.loan.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * 我的钱包, signed in: the balance the server keeps for the user shows, and the loading dialog (正在加载..., shown
 * 500 ms after a load starts) is not left up once the balance has loaded; 我要提现 and its 绑定新卡 open for a user with no
 * card, and the card bound there (a digit deleted inside its number keeps the rest) shows on 提现; back from a tab
 * leaves the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class QFMyWalletActivityTest {
    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 is passed, so the address actually in use is read back through baseUrl() on the
        // next line.
        server.start(0);
        // Set before any screen is built, so that the app's requests go to this server.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theBalanceShowsAndTheLoadingDialogGoes() throws Exception {
        logIn(server, "13800138000");
        ActivityController<QFMyWalletActivity> screen = Robolectric.buildActivity(QFMyWalletActivity.class).setup();
        QFMyWalletActivity wallet = screen.get();
        TextView sum = wallet.findViewById(R.id.sumMoney);
        // The balance this server keeps for the phone is 0, so the wait ends once the screen shows
        // the loaded value.
        awaitTicking(() -> "0".equals(sum.getText().toString()));
        // 1000 ms is twice the 500 ms delay before the loading dialog shows, so a dialog that was
        // scheduled and never cancelled would be up by now.
        tick(1000);

        Dialog loading = ShadowDialog.getLatestDialog();
        // A null latest dialog passes too, because the load may end before any dialog was ever
        // created.
        assertTrue("the loading dialog is still up", loading == null || !loading.isShowing());
        assertInWindow("the wallet's balance", sum);

        // 我要提现, and from it 绑定新卡: for a user with no card both open without the 加载错误 dialog; the card bound shows on 提现
        wallet.findViewById(R.id.withdrawBtn).performClick();
        // Robolectric records the started intent but builds no activity, so each next screen is
        // built from that intent with setup().
        ShadowActivity.IntentForResult ask = shadowOf(wallet).getNextStartedActivityForResult();
        QFWithdrawActivity withdraw = Robolectric.buildActivity(QFWithdrawActivity.class, ask.intent).setup().get();
        // Lets the withdraw screen's loads, and any dialog they schedule, run before the error
        // check.
        tick(1500);
        assertNoLoadError();
        withdraw.findViewById(R.id.changeCardInfoTxt).performClick();
        ask = shadowOf(withdraw).getNextStartedActivityForResult();
        QFBindingBankCardActivity bind = Robolectric.buildActivity(QFBindingBankCardActivity.class, ask.intent).setup().get();
        tick(1500);
        assertNoLoadError();
        ((TextView) bind.findViewById(R.id.personName)).setText("张三");
        // a digit deleted inside the card number keeps the last digit
        EditText card = bind.findViewById(R.id.bankCardNumber);
        card.setText("1234 5678 9");
        // delete(1, 2) removes only the second character: "1234 5678 9" becomes "134 5678 9", so
        // the other digits and spaces are not regrouped.
        card.getText().delete(1, 2);
        assertEquals("134 5678 9", card.getText().toString());
        ((TextView) bind.findViewById(R.id.bankCardNumber)).setText("6225880112345678");
        ((TextView) bind.findViewById(R.id.bankName)).setText("招商银行");
        ((TextView) bind.findViewById(R.id.cityName)).setText("深圳");
        ((TextView) bind.findViewById(R.id.bankBranchName)).setText("南山支行");
        bind.findViewById(R.id.saveBtn).performClick();
        // Saving is answered asynchronously, so the clock is ticked until the bind screen finishes
        // itself.
        awaitTicking(bind::isFinishing);
        // The result is delivered by hand under the same request intent, as it would be when the
        // bind screen closes.
        shadowOf(withdraw).receiveResult(ask.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // The expected line is the bank name typed above, then ****, then 5678, the last four
        // digits of 6225880112345678.
        assertEquals("招商银行****5678", ((TextView) withdraw.findViewById(R.id.bankCardNumber)).getText().toString());

        // 红包明细, then back: the wallet is left without a crash
        wallet.findViewById(R.id.hbmx).performClick();
        wallet.findViewById(R.id.backBtn).performClick();
        // Takes the wallet through its remaining lifecycle after the back tap, so that any crash
        // in teardown fails the test.
        screen.pause().stop().destroy();
    }

    /**
     * Checks every dialog shown so far, not only the latest; a dialog that was shown and then
     * dismissed passes because it is no longer showing.
     */
    private static void assertNoLoadError() {
        // text() gathers the texts of the dialog's whole view tree, so the error text is found
        // wherever it sits.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && text(d.getWindow().getDecorView()).contains("加载错误"));
    }
}
