/*
 * Holds the hooks shared by house search controllers: running a search, handling and binding a
 * clicked item, and creating a new history entry. It also provides the history-row click handler,
 * which the list and map subclasses both reuse.
 */
package com.valtavan.androidclient.module.house;

import android.content.Context;
import android.view.View;

import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.model.base.QFSearchHistory;

import java.util.Date;

public abstract class HouseSearchController extends QFFangSearchBarController {



    public abstract void onSearch(Context context, String searchTitle, String inputkeyword, String dataSource, String otherBizTypeName, String latitude, String longitude, boolean isAll);

    public abstract void onSearchItemClick(Context context, Object item);

    public abstract void onSetSearchItemValue(View convertView, Object item);

    public abstract QFSearchHistory getNewQFSearchHistory();
    /**
     * Updates the date of the given entry in place, saves it again through addHistory and logs the
     * map search event. It then searches with the stored coordinates and isEmpty flag.
     */
    public void onHistoryItemClick(Context context, QFSearchHistory item) {
        UmengUtil.onGoogleEvent(context, UmengUtil.es_map_search);
        QFSearchHistory history = item;
        history.setDate(new Date());
        addHistory(history);
        onSearch(context, null, history.getLoupanName(), history.getDataSource(), null, String.valueOf(item.latitude), String.valueOf(item.longitude), item.isEmpty);
    }

    /**
     * 其它业务类型名称，用于获取热搜等
     * */
    @Override
    public String getOtherBizTypeName() {
        // The list controller passes this value when building its hot-search URL, so with this
        // default the value passed is null.
        return null;
    }
    /**
     * 业务类型
     * */
    @Override
    public String getBizType() {
        return null;
    }

}
