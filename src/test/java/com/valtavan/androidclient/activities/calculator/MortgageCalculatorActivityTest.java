package com.valtavan.androidclient.activities.calculator;

import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** A link of the calculator page that names a view, not a screen, opens nothing; one naming the entrust form opens it. */
    @Test
    public void aPageLinkOpensOnlyTheScreenItNames() throws Exception {
        MySharedPreferences.saveString(RuntimeEnvironment.getApplication(), MySharedPreferences.PreferenceKeys.calculatorUrl,
                server.baseUrl() + "/shenzhen/calculator/calculate?fromSource=app");
        MortgageCalculatorActivity calculator = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup().get();
        WebView page = calculator.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openactivity://app#" + SecHomeToolsView.class.getName());
        assertNull(shadowOf(calculator).getNextStartedActivity());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openactivity://app?datasource=SHENZHEN&cityname=深圳#" + OwnerEntrustActivity.class.getName());
        assertEquals(OwnerEntrustActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    /** 税费计算器 of the same tools: 300万 for 90.3㎡, a first home held over five years, is above 90㎡, so its deed tax is 1.5%. */
    @Test
    public void taxOfAHouseJustAbove90SquareMetres() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new SecHomeToolsView(home).findViewById(R.id.tv_sec_home_tax).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TaxCalculatorActivity.class.getName(), open.getComponent().getClassName());

        TaxCalculatorActivity tax = Robolectric.buildActivity(TaxCalculatorActivity.class, open).setup().get();
        ((EditText) tax.findViewById(R.id.et_tax_house_price)).setText("300");
        ((EditText) tax.findViewById(R.id.et_tax_house_area)).setText("90.3");
        tax.findViewById(R.id.btn_do_caculate).performClick();
        assertEquals("契税：45000元", ((TextView) tax.findViewById(R.id.tv_tax_deed)).getText().toString());
    }
}
