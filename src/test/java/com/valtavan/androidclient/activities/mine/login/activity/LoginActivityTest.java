package com.valtavan.androidclient.activities.mine.login.activity;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import server.BackendServer;

/**
 * Log in by SMS code as the "mine" tab sends a signed-out user: LoginActivity asks the backend replacement
 * for a code, VerifyCodeLoginActivity takes the code the server sent and logs in; the app then holds the
 * server's user. A wrong code is refused with the server's message and nobody is logged in. The password set
 * after a code login reaches the server in the request's body, not in its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";
    private static BackendServer server;
    private LoginActivity login;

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

    /** The cache outlives a test in this sandbox: log out for the tests after this one. */
    @After
    public void logOut() {
        CacheManager.clearAll();
    }

    @Test
    public void smsCodeLogsTheUserIn() {
        Activity verify = askForCode();
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(server.lastSmsCode(PHONE));
        waitFor(verify::isFinishing);

        UserInfo user = CacheManager.getUserInfo();
        assertNotNull("no user is held after the login", user);
        assertEquals(PHONE, user.getPhone());
        assertEquals("用户8000", user.getName());
        assertNotNull(user.getAccess_token());
        assertTrue("the login screen stays open", login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity verify = askForCode();
        String wrong = "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000";
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(wrong);
        TextView error = verify.findViewById(R.id.tv_error_tip);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        assertEquals("验证码错误", error.getText().toString());
        assertFalse(verify.isFinishing());
        assertNull(CacheManager.getUserInfo());
    }

    @Test
    public void aPasswordSetGoesInTheBodyNotTheUrl() {
        HttpUrl[] sent = new HttpUrl[1];
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(c -> {
            if (c.request().url().encodedPath().endsWith("/resetPassword")) sent[0] = c.request().url();
            return c.proceed(c.request());
        }).build());
        try {
            Activity set = Robolectric.buildActivity(SetPasswordActivity.class,
                    new Intent().putExtra("phone", PHONE).putExtra("isForgetPwd", false)).setup().get();
            ((EditText) set.findViewById(R.id.et_password)).setText("abc123456");
            set.findViewById(R.id.btn_set_password).performClick();
            await(() -> server.received("user/resetPassword") != null);
        } finally {
            OkHttpUtils.initClient(client);
        }
        assertEquals("abc123456", server.received("user/resetPassword").get("password"));
        assertNull(sent[0].queryParameter("password"));
        assertNull(sent[0].queryParameter("phone"));
    }

    /** The login screen as the mine tab opens it: types the phone, agrees, asks for a code; returns the code screen. */
    private Activity askForCode() {
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("from", "MyValtavanFragment")).setup().get();
        ((EditText) login.findViewById(R.id.et_verify_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.cb_phone_code_agree)).setChecked(true);
        login.findViewById(R.id.btn_verify_login).performClick();
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivityForResult()) != null);

        assertEquals(VerifyCodeLoginActivity.class.getName(), next[0].intent.getComponent().getClassName());
        assertEquals(PHONE, next[0].intent.getStringExtra("phone"));
        assertNotNull("the server sent no code", server.lastSmsCode(PHONE));
        Activity verify = Robolectric.buildActivity(VerifyCodeLoginActivity.class, next[0].intent).setup().get();
        assertTrue(((TextView) verify.findViewById(R.id.tv_tip)).getText().toString().contains(PHONE));
        assertInWindow("the code screen's back", verify.findViewById(R.id.iv_back));
        return verify;
    }
}
