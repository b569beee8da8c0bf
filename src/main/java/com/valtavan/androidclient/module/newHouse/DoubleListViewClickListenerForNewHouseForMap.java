/*
 * Fetches the category list through the map variant of the new-house menu loader. The right-list
 * loading, rendering and selection logic all come unchanged from
 * DoubleListViewClickListenerForNewHouse.
 */
package com.valtavan.androidclient.module.newHouse;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;

import java.util.ArrayList;
import java.util.List;

public class DoubleListViewClickListenerForNewHouseForMap extends DoubleListViewClickListenerForNewHouse {

    @Override
    public void loadMoreType() {
        n().fPN("pullDownMenu").as(MulPullDownMenu.class).
                getCityFilterNetHelper().
                loadMoreTypesForMap_NewHouse(gAA(MyBaseActivity.class).dataSource,
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                // A null result becomes an empty list, and refresh() then reloads
                                // the right list for whichever category is still selected, because
                                // curSelMoreEnum is not reset here.
                                super.run();
                                if (getResult() != null) {
                                    dataSource = (List<String>) getResult();
                                } else {
                                    dataSource = new ArrayList<String>();

                                }
                                refresh();
                            }

                        });
    }
}
