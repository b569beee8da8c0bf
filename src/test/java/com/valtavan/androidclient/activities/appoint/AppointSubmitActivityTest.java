/*
 * Drives the viewing-appointment screens against a local BackendServer while logged in with one
 * phone. It covers booking from a house's detail through the day and slot picker, evaluating a
 * past viewing through the 看房记录 dialog, and the picker opened on a day it no longer offers. Each
 * screen is built from the intent the previous screen started, as Robolectric records it, and
 * waits go through awaitTicking. The server both serves data and records what it received, so
 * requests are checked by path with server.received. A 1200dp-high screen keeps views far down the
 * forms within the window.
 */
package com.valtavan.androidclient.activities.appoint;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.api;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.findagents.LeadEvaluationActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.BespeakRecordActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * A viewing booked from a house's detail (1001, 锦绣雅居 2室2厅 南 精装) by 13800138000: a day and slot picked, no
 * booking without a name; then listed under the mine menu's 我的预约 with its house, day and slot. A viewing of
 * yesterday is evaluated from 看房记录 (a note over 50 characters refused), the row then offers 修改评价, and the
 * agent's page lists the evaluation. The day picker opened on a day picked earlier that it no longer offers shows its days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AppointSubmitActivityTest {
    /**
     * The phone logged in by every test; its masked form 138****8000 is what the evaluation row
     * shows.
     */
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
        logIn(server, PHONE);
        Activity house = Robolectric.buildActivity(QFHouseDetailActivity.class,
                new Intent().putExtra("loupanId", "1001").putExtra("bizType", "SALE")).setup().get();
        // Waits for the house title, so the appointment button is clicked only after the detail
        // has loaded.
        awaitTicking(() -> text(house).contains(HOUSE));
        house.findViewById(R.id.ll_appoint).performClick();
        // Lets the click's start of the form run before its intent is read.
        tick(300);
        // The detail starts the form for a result; the intent carries the house, whose title the
        // form then shows.
        Intent book = shadowOf(house).getNextStartedActivityForResult().intent;
        assertEquals(AppointSubmitActivity.class.getName(), book.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AppointSubmitActivity.class, book).setup().get();
        assertTrue(text(form), text(form).contains(HOUSE));

        // the second day offered, its morning
        form.findViewById(R.id.cflTime).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ListView days = times.findViewById(R.id.lv_data);
        // At least two days are needed, because the second day offered is the one picked.
        awaitTicking(() -> days.getAdapter() != null && days.getAdapter().getCount() > 1);
        // Picking day 1 fills the slot list; slot 0 is expected to be the morning, as the 上午 check
        // confirms.
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        ListView slots = times.findViewById(R.id.lv_time);
        awaitTicking(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        // The picker writes the choice into cflTime as the day, then the slot; the split below
        // relies on that space.
        String chosen = ((CommonFormLayout) form.findViewById(R.id.cflTime)).getContentText();
        assertTrue(chosen, chosen.endsWith("上午"));

        // no name yet: nothing to book
        assertFalse(form.findViewById(R.id.btnBespeak).isEnabled());
        ((EditText) form.findViewById(R.id.etName)).setText("王先生");
        // With a name filled in, the booking goes to the server and the form then starts
        // AppointSuccessActivity.
        form.findViewById(R.id.btnBespeak).performClick();
        // peek leaves the intent in place, so the next line can still take it.
        awaitTicking(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        assertEquals(AppointSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Home built with an empty intent; its form_my_order entry opens BespeakRecordActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.form_my_order).performClick();
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(BespeakRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(BespeakRecordActivity.class, records).setup().get();
        // day is the text before the first space, e.g. "<day> 上午" gives "<day>"; the list row must
        // show the same day with 上午.
        String day = chosen.split(" ")[0];
        awaitTicking(() -> text(list).contains(HOUSE));
        assertTrue(text(list), text(list).contains(day + " 上午"));

    }

    @Test
    public void finishedViewingIsEvaluated() throws Exception {
        // me carries the access token used for the direct booking below.
        UserInfo me = logIn(server, PHONE);
        // the form offers days to come: a viewing of yesterday is booked as the form sends it, and was shown
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        // Books straight through the server's API with the token; the form is not used here.
        api(server, "appoint/commit?houseId=1001&lookDate=" + yesterday + "&lookTime=AFTERNOON&access_token=" + me.getAccess_token());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.form_my_lookhouse).performClick();
        Activity visits = Robolectric.buildActivity(LookHouseListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits for the evaluation offer on the row, which shows that yesterday's booking is
        // listed as a finished viewing.
        awaitTicking(() -> text(visits).contains("评价带看(还剩14天)"));
        assertInWindow("看房记录's call button", visits.findViewById(R.id.iv_cell_phone));
        find(visits, "评价带看").performClick();
        // Waits until the latest dialog is the comment dialog and is showing, not some earlier
        // dialog.
        awaitTicking(() -> ShadowDialog.getLatestDialog() instanceof LookHouseCommentDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tick(100);
        // The dialog names the agent of the viewing from the server's data.
        assertTrue(text(dialog.getWindow().getDecorView()), text(dialog.getWindow().getDecorView()).contains("杨伟"));
        ((RatingBar) dialog.findViewById(R.id.ratingBar_looking_comment)).setRating(4);
        // a note over 50 characters is refused before anything is sent
        EditText note = dialog.findViewById(R.id.edt_edit_content);
        // new char[51] holds 51 '\0' chars, each replaced by 好: one character over the 50 allowed.
        note.setText(new String(new char[51]).replace('\0', '好'));
        dialog.findViewById(R.id.btn_commit).performClick();
        assertEquals("说明最多只能输入50个字", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // received gives null for a path never requested, which shows the refusal came before any
        // send.
        assertEquals(null, server.received("appoint/addEvaluation"));
        note.setText("讲解很细致");
        // one impression label of the server's ticked
        find(dialog.getWindow().getDecorView(), "专业耐心").performClick();
        // Lets over three seconds of looper time pass before the second commit tap.
        tick(3100);
        dialog.findViewById(R.id.btn_commit).performClick();
        awaitTicking(() -> server.received("appoint/addEvaluation") != null);
        // The server recorded the request's parameters: the rating 4 as "4" and the ticked label
        // as its text.
        assertEquals("4", server.received("appoint/addEvaluation").get("serviceLevel"));
        assertEquals("专业耐心", server.received("appoint/addEvaluation").get("labels"));
        // The list refreshes after the evaluation: the row now offers 修改评价 and no longer 评价带看.
        awaitTicking(() -> text(visits).contains("修改评价"));
        assertFalse(text(visits), text(visits).contains("评价带看"));

        // the agent's page: his rating opens what users said of him
        visits.findViewById(R.id.iv_header).performClick();
        Intent agentPage = shadowOf(visits).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), agentPage.getComponent().getClassName());
        Activity agent = Robolectric.buildActivity(AgentDetailActivity.class, agentPage).setup().get();
        awaitTicking(() -> text(agent).contains("人评价"));
        // Climbs from the text to the RecyclerView's item view, whose click opens the evaluations.
        View cell = find(agent, "人评价");
        while (!(cell.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) cell = (View) cell.getParent();
        cell.performClick();
        Intent said = shadowOf(agent).getNextStartedActivity();
        Activity evaluations = Robolectric.buildActivity(LeadEvaluationActivity.class, said).setup().get();
        // his 22 evaluations of data.json and this one; the row: the label, his stars, the day and the user's masked phone
        awaitTicking(() -> text(evaluations).contains("共23个评价 | 专业耐心 | " + java.time.LocalDate.now() + "日评价 | 138****8000"));
        // The agent_rating bar must show exactly 4, with no tolerance.
        assertEquals(4f, ((RatingBar) evaluations.findViewById(R.id.agent_rating)).getRating(), 0f);
    }

    @Test
    public void aDayNoLongerOfferedStillOpensTheDays() throws Exception {
        logIn(server, PHONE);
        // The form is built directly with only bizType, since this test only needs it as the
        // dialog's owner.
        AppointSubmitActivity form = Robolectric.buildActivity(AppointSubmitActivity.class, new Intent().putExtra("bizType", "SALE")).setup().get();
        // the day picked yesterday for tomorrow is today now: the days offered start tomorrow
        String today = java.time.LocalDate.now().toString();
        // A day whose value is today, whose label is today's month and day (substring(5) drops the
        // year and its dash), and whose status is true, as a saved pick would be.
        BespeakTimeBean.BespeakTimeSectionBean picked = new com.google.gson.Gson().fromJson("{\"value\":\"" + today
                + "\",\"dateTime\":\"" + today + "\",\"label\":\"" + today.substring(5) + "\",\"status\":true}", BespeakTimeBean.BespeakTimeSectionBean.class);
        // RxJava passes errors that have no other handler to the plugin handler; collecting them
        // lets the test assert that none occurred.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        AppointTimesDialog times = new AppointTimesDialog(form, picked, null);
        times.show();
        ListView days = times.findViewById(R.id.lv_data);
        // The list must come up with seven days even though the picked day is not among them.
        awaitTicking(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
        tick(100);
        // Restores RxJava's default error handling so that later tests are not affected.
        io.reactivex.plugins.RxJavaPlugins.reset();
        // An empty list prints as "[]", so any caught error shows up in the failure message.
        assertEquals("[]", crashes.toString());
        // Tomorrow's month and day must be shown, as the first day offered.
        assertTrue(text(times.getWindow().getDecorView()), text(times.getWindow().getDecorView()).contains(java.time.LocalDate.now().plusDays(1).toString().substring(5)));
    }

    private static TextView find(Activity activity, String prefix) {
        return find(activity.getWindow().getDecorView(), prefix);
    }

    /**
     * Returns the first view whose text contains the given string, ignoring case, cast to
     * TextView; with no match, get(0) throws IndexOutOfBoundsException.
     */
    private static TextView find(View root, String prefix) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, prefix, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) out.get(0);
    }
}
