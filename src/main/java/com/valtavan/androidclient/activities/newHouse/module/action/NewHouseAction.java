/*
 * Builds a request parameter map holding the activity's dataSource, or "SHENZHEN" when that is
 * empty, plus currentPage converted to its decimal string form.
 */
package com.valtavan.androidclient.activities.newHouse.module.action;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.HashMap;
import java.util.Map;

public  class NewHouseAction {

    private Map<String, String> setNewHomeGuideParams(MyBaseActivity self, int pageSize, int currentPage) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("dataSource", TextHelper.valueOrDefault(self.dataSource, "SHENZHEN"));
        paramsMap.put("currentPage", currentPage + "");
        return paramsMap;
    }

}
