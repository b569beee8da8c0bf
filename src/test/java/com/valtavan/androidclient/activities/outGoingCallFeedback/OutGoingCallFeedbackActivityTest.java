/*
 * Simulates phone calls by broadcasting from the open 看房记录 screen, and checks when the call
 * feedback screen starts. A call is two kinds of broadcast: ACTION_NEW_OUTGOING_CALL with the
 * number, then PHONE_STATE_CHANGED states. Only IDLE after OFFHOOK starts feedback, with the
 * seconds measured on the main looper's clock between them. The feedback screen loads question
 * types from the server and enables commit once one is picked. It sends the choice and finishes
 * after its dialog's 好的.
 */
package com.valtavan.androidclient.activities.outGoingCallFeedback;

import static com.android.qfangpalm.TestScreens.await;
import static com.android.qfangpalm.TestScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import server.BackendServer;

/**
 * A call placed while the mine menu's 看房记录 is open: when it hangs up after 42 s the call feedback screen opens
 * with the call's length and offers the question types; one picked, it is sent (the server gets the phone, type and
 * seconds) and a thank-you closes the screen. A call that never went off hook
 * (not answered) asks for no feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class OutGoingCallFeedbackActivityTest {
    private static final String PHONE = "13800138000";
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
    public void aCallThatHangsUpAsksForFeedback() throws Exception {
        logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.form_my_lookhouse).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Clears the application's queue of started activities, so later checks see only what the
        // calls start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity visits = Robolectric.buildActivity(LookHouseListActivity.class, open).setup().get();

        // dialled, never answered
        visits.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "4001234567"));
        // IDLE without a preceding OFFHOOK means the call was never answered, so nothing may be
        // started.
        state(visits, TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        visits.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "4001234567"));
        state(visits, TelephonyManager.EXTRA_STATE_OFFHOOK);
        // Moves the main looper's clock forward 42 s between off hook and hang-up. That becomes
        // the out_going_second extra "42".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        state(visits, TelephonyManager.EXTRA_STATE_IDLE);
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OutGoingCallFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("42", feedback.getStringExtra("out_going_second"));

        Activity screen = Robolectric.buildActivity(OutGoingCallFeedbackActivity.class, feedback).setup().get();
        ViewGroup types = screen.findViewById(R.id.flow_content);
        await(() -> types.getChildCount() > 0);
        // Commit stays disabled until a question type is picked.
        assertFalse(screen.findViewById(R.id.btn_commit).isEnabled());
        types.getChildAt(0).performClick();
        assertTrue(screen.findViewById(R.id.btn_commit).isEnabled());

        // sent: the user's phone, the type picked and the call's seconds; thanked, and the screen closes
        screen.findViewById(R.id.btn_commit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> sent = server.received("advice/callFeedback");
        assertEquals(PHONE, sent.get("userPhone"));
        // The first type shown is 房源问题, so tapping child 0 sends that value.
        assertEquals("房源问题", sent.get("questionType"));
        assertEquals("42", sent.get("seconds"));
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's confirm button is found by its 好的 text, since its id is not used here.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "好的", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void state(Activity from, String state) {
        // Runs the main looper right after each broadcast, so the receivers have acted before the
        // test's next step.
        from.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
