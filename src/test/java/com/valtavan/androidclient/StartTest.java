package com.valtavan.androidclient;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.shownWithId;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.JsonObject;
import com.valtavan.androidclient.activities.guidepager.LogoActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.BackendServer;

/**
 * The start, as Android runs it: the manifest's application and launcher, the privacy dialog and the
 * permission prompt answered as a user would, then the home screen with data from the backend replacement.
 * Prints the visible text of each screen and writes target/home.png. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static final String PERMISSION_PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static BackendServer server;
    private static JsonObject data;
    /** The first office building of stubs/server/data.json, which the second-hand home tab lists. */
    private static final String EXPECTED = "南山国际中心";

    @BeforeClass
    public static void startServer() throws Exception {
        data = BackendServer.loadData(System.getProperty("server.data"));
        server = new BackendServer(data);
        server.start(Integer.getInteger("server.port", 0));
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensTheHomeScreenWithServerData() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity screen = start(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        print(screen);

        Dialog policy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy dialog is not shown", policy);
        print("dialog", policy.getWindow().getDecorView());
        // it reads as a privacy prompt: its text, 同意 / 不同意, the links to 用户协议 and 隐私政策
        View prompt = policy.getWindow().getDecorView();
        assertTrue(visibleText(prompt), text(prompt, R.id.tv_content).contains("隐私政策"));
        assertEquals("同意", text(prompt, R.id.btn_agree));
        assertEquals("不同意", text(prompt, R.id.btn_refuse));
        assertEquals("《用户协议》", text(prompt, R.id.tv_protocol_1));
        assertEquals("《隐私政策》", text(prompt, R.id.tv_protocol_2));
        policy.findViewById(R.id.btn_agree).performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30_000; next == null && System.currentTimeMillis() < end; ) {
            tick(25);
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            if (started == null) continue;
            if (PERMISSION_PROMPT.equals(started.intent.getAction())) {
                // the permission prompt: the user allows what the screen asks for
                String[] asked = started.intent.getStringArrayExtra(PERMISSION_NAMES);
                System.out.println("== permission prompt ==\n" + String.join("\n", asked));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                screen.onRequestPermissionsResult(started.requestCode, asked, new int[asked.length]);
            } else {
                next = started.intent;
            }
        }
        assertNotNull("the launcher opens no next screen", next);
        Activity home = start(next);
        String text = "";
        for (long end = System.currentTimeMillis() + 30_000; !text.contains(EXPECTED) && System.currentTimeMillis() < end; ) {
            tick(25);
            text = visibleText(home.getWindow().getDecorView());
        }
        print(home);
        screenshot(home, new File("target/home.png"));
        assertTrue("the home screen shows no data from the server:\n" + text, text.contains(EXPECTED));

        // the user switches through the home tabs (second-hand, new, rent, office, ...): each opens its page
        androidx.viewpager.widget.ViewPager tabs = home.findViewById(R.id.viewpager);
        for (int i = 1; i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i);
            tick(500);
            print("tab " + tabs.getAdapter().getPageTitle(i), home.getWindow().getDecorView());
        }
        // the new-house tab's menu shows below its banner, within the window
        tabs.setCurrentItem(1, false);
        awaitTicking(() -> shownWithId(home.getWindow().getDecorView(), R.id.ll_all_new_house) != null);
        assertInWindow("the new-house tab's 全部新房", shownWithId(home.getWindow().getDecorView(), R.id.ll_all_new_house));
        // its search box sits above its banner, where the other tabs have theirs
        View search = shownWithId(home.getWindow().getDecorView(), R.id.llayout_search);
        assertTrue("the new-house search box is not above the banner", search.getTop() < ((View) search.getParent()).findViewById(R.id.banner_homepage).getTop());
    }

    @Test
    public void theSplashLeftBeforeItsAdShowsOpensNoHomeScreen() {
        // a user who agreed to the policy and allowed the permissions before starts the app and backs out at once
        returningUser();
        ActivityController<LogoActivity> splash = Robolectric.buildActivity(LogoActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // the ad is asked for and its picture loads after the splash is gone: no home screen opens
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; ) {
            tick(25);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue("the home screen opens after the splash was left",
                    started == null || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertNotNull("the splash asks for no ad", server.received("startup/page"));
    }

    @Test
    public void theSplashWhoseAdIsTappedCloses() {
        // the splash ad links to a page; a returning user taps the ad while it shows
        data.getAsJsonArray("startupAds").get(0).getAsJsonObject().addProperty("url", server.baseUrl() + "/about");
        returningUser();
        LogoActivity splash = Robolectric.buildActivity(LogoActivity.class).setup().get();
        awaitTicking(() -> splash.findViewById(R.id.tv_count_down).isShown());
        splash.findViewById(R.id.iv_ad).performClick();
        MySharedPreferences.saveBoolean(RuntimeEnvironment.getApplication(), MySharedPreferences.PreferenceKeys.hasShownPolicyDialog, false);
        // the home screen and the ad's page open; back from them does not lead to the splash
        assertTrue("the splash stays open under the home screen", splash.isFinishing());
    }

    @Test
    public void theClosedHomeScreenKeepsNoMessageReceiver() {
        // a returning user opens the home screen and closes it: it no longer listens for chat messages
        returningUser();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tick(50);
        home.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse("the closed home screen still listens for chat messages",
                    MainActivity.class.equals(registered.getBroadcastReceiver().getClass().getEnclosingClass()));
        }
    }

    /** A user who agreed to the policy and allowed the permissions on an earlier start. */
    private static void returningUser() {
        MySharedPreferences.saveBoolean(RuntimeEnvironment.getApplication(), MySharedPreferences.PreferenceKeys.hasShownPolicyDialog, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        tick(50);
        return activity;
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " ==\n" + visibleText(root));
    }

    private static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
