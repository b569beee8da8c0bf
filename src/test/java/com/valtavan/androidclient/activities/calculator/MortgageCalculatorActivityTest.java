package com.valtavan.androidclient.activities.calculator;

import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * 房贷计算器 of the second-hand home's tools: the page it shows is the calculator page of the city's
 * CALCULATOR menu, which the home reads with the city's menus.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageCalculatorActivityTest {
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
    public void showsTheCitysCalculatorPage() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home saves the city's calculator page when its menus come
        waitFor(() -> !TextUtils.isEmpty(MySharedPreferences.getString(home, MySharedPreferences.PreferenceKeys.calculatorUrl)));
        new SecHomeToolsView(home).findViewById(R.id.tv_sec_home_caculator).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MortgageCalculatorActivity.class.getName(), open.getComponent().getClassName());

        MortgageCalculatorActivity calculator = Robolectric.buildActivity(MortgageCalculatorActivity.class, open).setup().get();
        WebView page = calculator.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/shenzhen/calculator/calculate?fromSource=app", shadowOf(page).getLastLoadedUrl());
    }
}
