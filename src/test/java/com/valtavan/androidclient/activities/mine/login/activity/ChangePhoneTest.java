/*
 * Walks the change-phone flow against one BackendServer that is started once for the class. Each
 * screen is built by start from the intent its predecessor queued, after checking which class it
 * names. The SMS codes come from the server's record of what it sent (lastSmsCode), so the test
 * types real codes. At the end the result is confirmed both in the cached user and by signing in
 * on the server with the new phone.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import static com.android.qfangpalm.TestScreens.api;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.qfangpalm.R;
import com.google.gson.JsonObject;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.baselibrary.utils.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Change the bound phone from the mine menu (avatar → 个人资料 → 手机): the code sent to the old phone 13800138000
 * is asked for; a wrong one is refused with the server's message, the right one leads on; the new phone 13900139000
 * gets its own code and is then the account's phone, here and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    private static final String OLD = "13800138000";
    private static final String NEW = "13900139000";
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
    public void wrongThenRightCodeChangesThePhone() throws Exception {
        logIn(server, OLD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.iv_header).performClick();
        Activity info = start(shadowOf(main).getNextStartedActivity(), PersonalInfoActivity.class);
        info.findViewById(R.id.rlayout_phone).performClick();
        Activity verify = start(shadowOf(info).getNextStartedActivity(), VerifyOldPhoneActivity.class);
        // The old phone shows masked, keeping its first 3 and last 4 digits: 13800138000 becomes
        // 138****8000.
        assertEquals("138****8000", ((EditText) verify.findViewById(R.id.et_phone)).getText().toString());

        verify.findViewById(R.id.tv_get_verify_code).performClick();
        await(() -> server.lastSmsCode(OLD) != null);
        String code = server.lastSmsCode(OLD);
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("000000".equals(code) ? "111111" : "000000");
        verify.findViewById(R.id.btn_confirm).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal must keep the verify screen open so the right code can be tried
        // next.
        assertTrue(!verify.isFinishing());

        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(code);
        verify.findViewById(R.id.btn_confirm).performClick();
        await(verify::isFinishing);
        // This screen is popped from the verify screen's queue, so it must have been opened by the
        // right code.
        Activity modify = start(shadowOf(verify).getNextStartedActivity(), ModifyPhoneActivity.class);
        ((EditText) modify.findViewById(R.id.et_phone)).setText(NEW);
        modify.findViewById(R.id.tv_get_verify_code).performClick();
        await(() -> server.lastSmsCode(NEW) != null);
        ((EditText) modify.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(NEW));
        modify.findViewById(R.id.btn_confirm).performClick();
        await(modify::isFinishing);

        assertEquals("手机号码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW, CacheManager.getUserInfo().getPhone());
        // A new code is requested first, because signing in with the phone needs a code.
        api(server, "sms/validateCode?phone=" + NEW);
        JsonObject again = api(server, "user/login?type=PHONE&phone=" + NEW + "&phoneCode=" + server.lastSmsCode(NEW));
        // The login's id matching the cached user's id shows the new phone belongs to the same
        // account.
        assertEquals(CacheManager.getUserInfo().getId(), again.getAsJsonObject("result").get("id").getAsString());
    }

    /**
     * Fails with "no screen opens" if nothing was queued, and fails if the queued intent names a
     * class other than expected.
     */
    private static Activity start(Intent intent, Class<? extends Activity> expected) {
        assertNotNull("no screen opens", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
