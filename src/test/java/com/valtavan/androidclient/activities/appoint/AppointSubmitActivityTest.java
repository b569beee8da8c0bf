package com.valtavan.androidclient.activities.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.BespeakRecordActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * A viewing booked from a house's detail (1001, 锦绣雅居 2室2厅 南 精装) by 13800138000: a day and slot picked, no
 * booking without a name; then listed under the mine menu's 我的预约 with its house, day and slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppointSubmitActivityTest {
    private static final String PHONE = "13800138000";
    private static final String HOUSE = "锦绣雅居 2室2厅 南 精装";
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
    public void bookedViewingIsListed() throws Exception {
        logIn();
        Activity house = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        waitFor(() -> text(house).contains(HOUSE));
        house.findViewById(R.id.ll_appoint).performClick();
        idle(300);
        Intent book = shadowOf(house).getNextStartedActivityForResult().intent;
        assertEquals(AppointSubmitActivity.class.getName(), book.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AppointSubmitActivity.class, book).setup().get();
        assertTrue(text(form), text(form).contains(HOUSE));

        // the second day offered, its morning
        form.findViewById(R.id.cflTime).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ListView days = times.findViewById(R.id.lv_data);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 1);
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        ListView slots = times.findViewById(R.id.lv_time);
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        String chosen = ((CommonFormLayout) form.findViewById(R.id.cflTime)).getContentText();
        assertTrue(chosen, chosen.endsWith("上午"));

        // no name yet: nothing to book
        assertFalse(form.findViewById(R.id.btnBespeak).isEnabled());
        ((EditText) form.findViewById(R.id.etName)).setText("王先生");
        form.findViewById(R.id.btnBespeak).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        assertEquals(AppointSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.form_my_order).performClick();
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(BespeakRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(BespeakRecordActivity.class, records).setup().get();
        String day = chosen.split(" ")[0];
        waitFor(() -> text(list).contains(HOUSE));
        assertTrue(text(list), text(list).contains(day + " 上午"));

    }

    private static UserInfo logIn() throws Exception {
        get("sms/validateCode?phone=" + PHONE);
        JsonObject user = get("user/login?type=PHONE&phone=" + PHONE + "&phoneCode=" + server.lastSmsCode(PHONE));
        UserInfo info = new Gson().fromJson(user.get("result"), UserInfo.class);
        CacheManager.saveUserInfo(null, info);
        return info;
    }

    private static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/appapi/v9_1_1/" + path).openStream()) {
            return new JsonParser().parse(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 25) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
    }

    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) idle(25);
        assertTrue("timed out", done.getAsBoolean());
    }
}
