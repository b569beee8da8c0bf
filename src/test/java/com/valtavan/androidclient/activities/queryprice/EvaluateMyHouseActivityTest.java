package com.valtavan.androidclient.activities.queryprice;

import static com.android.qfangpalm.TestScreens.find;
import static com.android.qfangpalm.TestScreens.idle;
import static com.android.qfangpalm.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.view.activity.FloorActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.SelectBuildingOrRoomActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryCityPriceActivity;
import com.valtavan.androidclient.activities.houseSearch.OnlySearchGardenActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateResultHistoryActivity;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeRecentMarketView;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * 我的房屋价格评估 as the second-hand home opens it: the user picks the estate 锦绣雅居 by search,
 * then 2栋 and its 5层 in the building picker (which answers with an EvaluateEvent), a direction and
 * 88.5㎡; the result shows the server's price for it (56536元/㎡ × 88.5㎡ ≈ 500万), and the saved
 * record shows under 估价记录. Before an estate is picked, submit is off and the building row asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateMyHouseActivityTest {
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
    public void evaluatesAHouseOfAnEstateAndKeepsItInHistory() {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SecHomeRecentMarketView(home).findViewById(R.id.ll_sec_home_query_price).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        EvaluateMyHouseActivity evaluate = Robolectric.buildActivity(EvaluateMyHouseActivity.class, open).setup().get();
        assertFalse(evaluate.findViewById(R.id.btn_perfect).isEnabled());
        evaluate.findViewById(R.id.commonlayout_building).performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(evaluate).getNextStartedActivity());

        // the estate, by search
        evaluate.findViewById(R.id.commonlayout_garden_name).performClick();
        IntentForResult toSearch = shadowOf(evaluate).getNextStartedActivityForResult();
        OnlySearchGardenActivity search = Robolectric.buildActivity(OnlySearchGardenActivity.class, toSearch.intent).setup().get();
        idle(80); // the search box drops what comes within its first 0.5 s (real time)
        ListView results = search.findViewById(R.id.lv_search_result);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0); // 附近的小区 before typing
        ListAdapter nearby = results.getAdapter();
        ((EditText) search.findViewById(R.id.et_search_word)).setText("锦绣");
        waitFor(() -> results.getAdapter() != null && results.getAdapter() != nearby && results.getAdapter().getCount() > 0);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        shadowOf(evaluate).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("锦绣雅居", content(evaluate, R.id.commonlayout_garden_name));
        waitFor(() -> "锦绣雅居".equals(text(evaluate.findViewById(R.id.ll_garden), R.id.tv_title))); // the estate's card

        // building and floor: the picker goes on to the floors and answers with the pick
        shadowOf(evaluate).clearNextStartedActivities();
        evaluate.findViewById(R.id.commonlayout_building).performClick();
        SelectBuildingOrRoomActivity buildings = Robolectric.buildActivity(SelectBuildingOrRoomActivity.class,
                shadowOf(evaluate).getNextStartedActivity()).setup().get();
        ListView buildingList = buildings.findViewById(R.id.lv_building_number);
        waitFor(() -> buildingList.getAdapter() != null && buildingList.getAdapter().getCount() > 0);
        buildingList.performItemClick(buildingList.getAdapter().getView(1, null, buildingList), 1, 1);
        IntentForResult toFloors = shadowOf(buildings).getNextStartedActivityForResult();
        assertEquals(FloorActivity.class.getName(), toFloors.intent.getComponent().getClassName());
        FloorActivity floors = Robolectric.buildActivity(FloorActivity.class, toFloors.intent).setup().get();
        ListView floorList = (ListView) ((ViewGroup) floors.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> floorList.getAdapter() != null && floorList.getAdapter().getCount() > 0);
        floorList.performItemClick(floorList.getAdapter().getView(4, null, floorList), 4, 4);
        shadowOf(buildings).receiveResult(toFloors.intent, shadowOf(floors).getResultCode(), shadowOf(floors).getResultIntent());
        idle();
        assertEquals("2栋-第5层", content(evaluate, R.id.commonlayout_building));

        evaluate.findViewById(R.id.commonlayout_orientation).performClick();
        ListView directions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_data);
        directions.performItemClick(directions.getAdapter().getView(0, null, directions), 0, 0);
        ((EditText) evaluate.findViewById(R.id.et_area)).setText("88.5");
        evaluate.findViewById(R.id.btn_perfect).performClick();

        IntentForResult toResult = shadowOf(evaluate).getNextStartedActivityForResult();
        EvaluateResultActivity result = Robolectric.buildActivity(EvaluateResultActivity.class, toResult.intent).setup().get();
        waitFor(() -> "500万".equals(text(result, R.id.tv_price)));
        assertEquals("500万", text(result, R.id.tv_price));
        assertEquals("锦绣雅居", text(result.findViewById(R.id.ll_detail_container), R.id.tv_garden_name));

        // the record, under 估价记录 of the evaluate screen
        EvaluateMyHouseActivity again = Robolectric.buildActivity(EvaluateMyHouseActivity.class, open).setup().get();
        TextView records = find(again.findViewById(R.id.common_toolbar), "估价记录");
        assertNotNull("no 估价记录 button", records);
        records.performClick();
        EvaluateResultHistoryActivity history = Robolectric.buildActivity(EvaluateResultHistoryActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ListView saved = history.findViewById(R.id.lv_evaluate_history);
        assertEquals(1, saved.getAdapter().getCount());
        View row = saved.getAdapter().getView(0, null, saved);
        assertEquals("锦绣雅居", text(row, R.id.tv_garden_name));
        assertEquals("500万", text(row, R.id.tv_price));
    }

    /** An evaluation the server refuses (面积不正确): 我要卖房 still opens the entrust form, with no price. */
    @Test
    public void saleButtonOpensTheEntrustFormWhenTheResultFailed() {
        Map<String, String> query = new HashMap<>();
        query.put("gardenId", "101");
        query.put("area", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateResultActivity.class)
                .putExtra("evaluate_url", UrlUtils.appendParams(IUrlRes.getEvaluatePriceUrl(), query));
        EvaluateResultActivity result = Robolectric.buildActivity(EvaluateResultActivity.class, intent).setup().get();
        waitFor(() -> find(result.getWindow().getDecorView(), "面积不正确") != null);
        assertNotNull("no error shown", find(result.getWindow().getDecorView(), "面积不正确"));

        result.findViewById(R.id.btn_sale_house).performClick();
        Intent entrust = shadowOf(result).getNextStartedActivity();
        assertEquals(ReleaseHouseActivity.class.getName(), entrust.getComponent().getClassName());
        assertEquals("SALE", entrust.getStringExtra("bizType"));
        assertFalse(entrust.hasExtra("evaluate_price"));
    }

    @Test
    public void aPriceScreenRecreatedKeepsItsTitle() {
        ActivityController<QueryCityPriceActivity> screen = Robolectric.buildActivity(QueryCityPriceActivity.class).setup();
        screen.recreate();
        assertNotNull("the title is lost", find(screen.get().findViewById(R.id.common_toolbar), "查房价"));
    }

    private static String content(Activity activity, int formId) {
        return String.valueOf(((CommonFormLayout) activity.findViewById(formId)).getContentText());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
