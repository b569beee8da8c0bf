/*
 * Builds the estate-list adapter on its own, on a detached RecyclerView, with one item of view
 * type 3 that holds an office-sale ChangeHouseTypeBean. The test lays the list out so the row gets
 * bound, then clicks its switch button. routeFromThisApplication runs first, so the routed start
 * can be read back through next(); that intent must name the office list and carry the SALE enum
 * and the searched keyword.
 */
package com.valtavan.user.garden.adapter;

import static com.android.qfangpalm.TestScreens.layout;
import static com.android.qfangpalm.TestScreens.next;
import static com.android.qfangpalm.TestScreens.routeFromThisApplication;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.baselibrary.model.garden.QFGardenMultipleItem;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The estate list's row that offers another kind of listing for the word searched (the server's OTHERMENU result):
 * for offices for sale its switch opens the office list on its sale listings.
 */
@RunWith(RobolectricTestRunner.class)
public class QFGardenRecyclerViewMultipleAdapterTest {

    @Test
    public void theOfficeSaleSwitchOpensTheOfficeSaleList() throws Exception {
        routeFromThisApplication();
        ChangeHouseTypeBean officeSale = new ChangeHouseTypeBean();
        officeSale.setKeyword("科技园");
        officeSale.setHouseType("OFFICESALE");
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Item type 3 selects the row that offers another kind of listing; the click is expected
        // to hand on the keyword and the OFFICESALE house type.
        list.setAdapter(new QFGardenRecyclerViewMultipleAdapter(new ArrayList<>(Collections.singletonList(new QFGardenMultipleItem(3, officeSale)))));
        // Without a layout pass no row is bound, and the list would not find the button.
        layout(list);
        list.findViewById(R.id.btn_to_other_house_type_list).performClick();
        Intent office = next();
        assertEquals(OfficeListActivity.class.getName(), office.getComponent().getClassName());
        assertEquals(OfficeEnum.SALE, office.getSerializableExtra("OFFICE"));
        assertEquals("科技园", office.getStringExtra("keyWord"));
    }
}
