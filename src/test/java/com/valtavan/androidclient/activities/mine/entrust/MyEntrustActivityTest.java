package com.valtavan.androidclient.activities.mine.entrust;

import static com.android.qfangpalm.TestScreens.assertInWindow;
import static com.android.qfangpalm.TestScreens.awaitTicking;
import static com.android.qfangpalm.TestScreens.logIn;
import static com.android.qfangpalm.TestScreens.routeFromThisApplication;
import static com.android.qfangpalm.TestScreens.text;
import static com.android.qfangpalm.TestScreens.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.entrust.MyEntrustListActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.MyEntrustDetailActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.BackendServer;

/**
 * 我的委托 from the mine menu, signed in as 13800138000 with no entrust yet: 我要卖房 opens the entrust form (a
 * price asked before the estate is refused); the owner picks the estate 锦绣雅居 by search, a building and a room
 * (the room picker answers on the EventBus), takes a price from the suggestion screen (to let it suggests a rent), gives a name and submits;
 * 查看我的委托 lists the entrust and opens its detail; an entrust sent from the release form without an area shows no "null" under 我的委托;
 * on the release form a room picked in a second building stays picked (its price can be asked); an entrust's
 * older detail screen restored in a new process asks for the same entrust.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEntrustActivityTest {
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

    @Before
    public void routeFromThisTestsApplication() throws Exception {
        routeFromThisApplication();
    }

    @Test
    public void entrustFromTheMineMenuToMyEntrusts() throws Exception {
        logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.form_my_entrust).performClick();
        Activity mine = start(shadowOf(main).getNextStartedActivity());
        assertEquals(MyEntrustActivity.class, mine.getClass());
        awaitTicking(() -> text(mine).contains("正在委托中 | 您还没有委托房源"));
        mine.findViewById(R.id.tv_entrust_sale).performClick();
        Activity form = start(shadowOf(mine).getNextStartedActivity());
        assertEquals(OwnerEntrustActivity.class, form.getClass());

        // a price before the estate is refused
        form.findViewById(R.id.commonlayout_price).performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        // the estate, by search; its building, then a room
        form.findViewById(R.id.commonlayout_garden_name).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(form).getNextStartedActivityForResult();
        Activity search = start(ask.intent);
        ListView found = search.findViewById(R.id.lv_search_result);
        awaitTicking(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0); // 附近的小区 before typing
        Object nearby = found.getAdapter();
        ((EditText) search.findViewById(R.id.et_search_word)).setText("锦绣");
        awaitTicking(() -> found.getAdapter() != null && found.getAdapter() != nearby && found.getAdapter().getCount() > 0);
        found.performItemClick(null, 0, 0);
        answer(form, ask, search);
        form.findViewById(R.id.commonlayout_building).performClick();
        ask = shadowOf(form).getNextStartedActivityForResult();
        Activity buildings = start(ask.intent);
        ListView buildingList = buildings.findViewById(R.id.lv_building_number);
        awaitTicking(() -> buildingList.getAdapter() != null && buildingList.getAdapter().getCount() > 0);
        buildingList.performItemClick(null, 0, 0);
        answer(form, ask, buildings);
        form.findViewById(R.id.commonlayout_room_number).performClick();
        Activity rooms = start(shadowOf(form).getNextStartedActivityForResult().intent);
        RecyclerView roomList = rooms.findViewById(R.id.lv_building_number);
        awaitTicking(() -> roomList.getChildCount() > 0);
        roomList.getChildAt(0).performClick();
        awaitTicking(rooms::isFinishing);
        tick(100);
        assertTrue(text(form), text(form).contains("小区 | 锦绣雅居 | › | 栋座 | 1栋 | › | 房号 | 101"));

        // the price (the estate's suggestion offered), the owner's name
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // screens started before: the editor comes after the suggestion is asked for
        }
        // to let, the suggestion is the estate's rent a ㎡ and a month's rent for the room's 84.5㎡; then back to sale
        form.findViewById(R.id.tv_owner_rent).performClick();
        form.findViewById(R.id.commonlayout_price).performClick();
        awaitTicking(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Activity rent = start(shadowOf(form).getNextStartedActivityForResult().intent);
        assertTrue(text(rent), text(rent).contains("94元/㎡/月 | 7527~8319元/月"));
        form.findViewById(R.id.tv_owner_sale).performClick();
        form.findViewById(R.id.commonlayout_price).performClick();
        awaitTicking(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ask = shadowOf(form).getNextStartedActivityForResult();
        Activity price = start(ask.intent);
        assertTrue(text(price), text(price).contains("本房源建议售价"));
        ((EditText) price.findViewById(R.id.et_title_name)).setText("520");
        price.findViewById(R.id.btn_sure).performClick();
        answer(form, ask, price);
        form.findViewById(R.id.commonlayout_name).performClick();
        ask = shadowOf(form).getNextStartedActivityForResult();
        Activity name = start(ask.intent);
        ((EditText) name.findViewById(R.id.et_title_name)).setText("王先生");
        name.findViewById(R.id.btn_sure).performClick();
        answer(form, ask, name);
        assertTrue(text(form), text(form).contains("价格 | 520万元 | › | 称呼 | 王先生 | › | 手机 | 13800138000"));

        form.findViewById(R.id.btn_release).performClick();
        awaitTicking(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的委托已成功提交"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看我的委托");
        tick(300);
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !MyEntrustListActivity.class.getName().equals(next.getComponent().getClassName()));
        Activity entrusts = start(next);
        RecyclerView rows = entrusts.findViewById(R.id.recyclerview_entrust);
        awaitTicking(() -> rows.getChildCount() == 1);
        assertTrue(text(rows), text(rows).contains("锦绣雅居 1栋 101"));
        rows.getChildAt(0).performClick();
        Activity detail = start(shadowOf(entrusts).getNextStartedActivity());
        assertEquals(EntrustDetailActivity.class, detail.getClass());
        awaitTicking(() -> text(detail).contains("锦绣雅居 1栋 101"));
        assertTrue(text(detail), text(detail).contains("审核中"));

        // 我的委托 opened again lists it under 正在委托中, its price in 万
        Activity again = Robolectric.buildActivity(MyEntrustActivity.class).setup().get();
        awaitTicking(() -> text(again).contains("锦绣雅居"));
        assertInWindow("the entrust under 正在委托中", again.findViewById(R.id.tv_entrust_gardernname));
        assertTrue(text(again), text(again).contains("520 | 万"));

        // the release form an evaluation's 委托 opens leaves the area optional: an entrust sent without one shows no "null"
        GardenDetailBean garden = new GardenDetailBean();
        garden.setId("102");
        garden.setName("海景公馆");
        EntrustBuilding building = new EntrustBuilding();
        building.setBuildId("102-2");
        building.setBuildName("2栋");
        EntrustRoom room = new EntrustRoom();
        room.setRoomId("102-2-202");
        room.setRoomNumber("202");
        Activity release = start(new Intent(RuntimeEnvironment.getApplication(), ReleaseHouseActivity.class)
                .putExtra("from", EvaluateResultActivity.class.getName()).putExtra("evaluate_garden", garden)
                .putExtra("evaluate_building", building).putExtra("evaluate_room", room).putExtra("evaluate_price", "480"));
        release.findViewById(R.id.commonlayout_owner_name).performClick();
        ask = shadowOf(release).getNextStartedActivityForResult();
        name = start(ask.intent);
        ((EditText) name.findViewById(R.id.et_title_name)).setText("王先生");
        name.findViewById(R.id.btn_sure).performClick();
        answer(release, ask, name);
        release.findViewById(R.id.btn_release).performClick();
        awaitTicking(() -> server.received("entrust/submit") != null && "102".equals(server.received("entrust/submit").get("gardenId")));
        assertNull(server.received("entrust/submit").get("buildArea"));
        Activity latest = Robolectric.buildActivity(MyEntrustActivity.class).setup().get();
        awaitTicking(() -> text(latest).contains("海景公馆"));
        assertFalse(text(latest), text(latest).contains("null"));
    }

    @Test
    public void releaseFormTakesARoomInAnotherBuilding() throws Exception {
        logIn(server, PHONE);
        GardenDetailBean garden = new GardenDetailBean();
        garden.setId("102");
        garden.setName("海景公馆");
        Activity release = start(new Intent(RuntimeEnvironment.getApplication(), ReleaseHouseActivity.class)
                .putExtra("from", EvaluateResultActivity.class.getName()).putExtra("evaluate_garden", garden));
        for (int b = 0; b < 2; b++) { // a building and a room, then a room in the next building
            release.findViewById(R.id.commonlayout_building).performClick();
            Activity buildings = start(shadowOf(release).getNextStartedActivity());
            ListView buildingList = buildings.findViewById(R.id.lv_building_number);
            awaitTicking(() -> buildingList.getAdapter() != null && buildingList.getAdapter().getCount() > 1);
            buildingList.performItemClick(null, b, 0);
            Activity rooms = start(shadowOf(buildings).getNextStartedActivity());
            RecyclerView roomList = rooms.findViewById(R.id.lv_building_number);
            awaitTicking(() -> roomList.getChildCount() > 0);
            roomList.getChildAt(0).performClick();
            awaitTicking(rooms::isFinishing);
            tick(100);
        }
        assertTrue(text(release), text(release).contains("2栋-"));
        while (shadowOf(release).getNextStartedActivityForResult() != null) {
            // the pickers started before
        }
        release.findViewById(R.id.commonlayout_price).performClick(); // the room is kept: its price is asked, then edited
        awaitTicking(() -> shadowOf(release).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void entrustDetailRestoredInANewProcessAsksForItsEntrust() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyEntrustDetailActivity.class).putExtra("entrustId", "E77");
        Bundle state = new Bundle();
        Robolectric.buildActivity(MyEntrustDetailActivity.class, open).setup().pause().saveInstanceState(state).stop();
        awaitTicking(() -> server.received("entrust/detail") != null && "E77".equals(server.received("entrust/detail").get("entrustId")));
        Map<String, String> first = server.received("entrust/detail");
        MyEntrustDetailActivity.entrustId = null; // a new process starts with its statics unset
        Robolectric.buildActivity(MyEntrustDetailActivity.class, open).setup(state);
        awaitTicking(() -> server.received("entrust/detail") != first);
        assertEquals("E77", server.received("entrust/detail").get("entrustId"));
    }

    private static void click(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), label);
        }
    }

    private static void answer(Activity host, ShadowActivity.IntentForResult ask, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(ask.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        tick(300);
        return activity;
    }
}
