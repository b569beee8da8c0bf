/*
 * Drives the home screen's points entry through to the points-mall page, against a local backend
 * started once for the class. The server's base URL is set as a system property before any
 * activity is built, so the app's requests reach it. The single test chains four steps: the click
 * on the home menu, the intent that click records, the URL the WebView loads, and the page served
 * at that URL. Because Robolectric runs no page, the test then hands the page's title to the
 * WebView's chrome client itself and checks the toolbar.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import static com.android.qfangpalm.TestScreens.first;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.baselibrary.widget.CommonToolBar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** 我的积分 of the home's menu, signed in: CreditActivity's WebView loads the points mall, which answers as a page titled 积分商城. */
@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {
    /**
     * Shared by every test of the class; startServer creates and starts it, and stopServer stops
     * it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // Port 0 lets the server take any free port, so the base URL is read back from the server
        // rather than fixed.
        server.start(0);
        // Set before any activity is built, because the app's requests must go to this server.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void myPointsOpensThePointsMall() throws Exception {
        // Logged in first, because the menu click below is expected to open CreditActivity, which
        // is checked right after it.
        logIn(server, "13800003333");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.form_integration).performClick();
        // Robolectric records the started intent instead of launching it, so the next activity is
        // built by hand from that intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), open.getComponent().getClassName());

        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, open).setup().get();
        WebView web = first(credit.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // The WebView must load exactly the URL passed in the intent's "url" extra.
        assertEquals(open.getStringExtra("url"), url);
        String page = read(url);
        assertTrue(page, page.contains("<h3>积分商城</h3>"));
        // the title bar shows the title the WebView reports of the page
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>")));
        // The title is cut from the page text between "<title>" (7 characters long, hence +7) and
        // "</title>", so the toolbar must show the same text the page declares.
        assertEquals("积分商城", ((CommonToolBar) credit.findViewById(R.id.common_toolbar)).getTitleView().getText().toString());
    }
}
