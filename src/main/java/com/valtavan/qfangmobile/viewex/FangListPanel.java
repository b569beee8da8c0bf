/*
 * Base panel for a list of QFLouPan listings. The list is loaded through the helper stored under
 * "listviewHelper", and each listing can be stamped with its distance from the user. oBDN sets the
 * list view id to listView1, which getListView uses for its lookup, so oBDN must run before init
 * passes that view to the helper's load. locationLouPanDistance walks every item the helper
 * currently holds, writes a distance string to each, and refreshes the adapter once at the end.
 */
package com.valtavan.qfangmobile.viewex;

import android.widget.ListView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.listview.view.XListView;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.List;

public abstract class FangListPanel extends MyView {

    public void locationLouPanDistance(MyLocationData locData) {
        FangListViewHelper fangXListViewHelperT = n().c("listviewHelper")
                .as(FangListViewHelper.class);
        List<QFLouPan> louPans = fangXListViewHelperT.getItems();
        for (QFLouPan louPan : louPans) {
            onSetLoupanDistanceItem(louPan, locData);
        }
        fangXListViewHelperT.notifyDataSetChanged();
    }

    /**
     * Subclasses can override this to measure from other coordinates through setLouPanDistance.
     */
    public void onSetLoupanDistanceItem(QFLouPan qfLouPan,
                                        MyLocationData locData) {
        setLouPanDistance(qfLouPan, locData, qfLouPan.getQFLat(),
                qfLouPan.getQFLng());

    }

    protected void setLouPanDistance(QFLouPan qfLouPan,
                                     MyLocationData locData, String lat, String lng) {
        // A distance is computed only when both coordinates are present; otherwise the fixed
        // "无位置信息" text is stored.
        if( lat != null && lng != null ){
            qfLouPan.setMyDistance(MapHelper.getDistanceStr(locData.latitude,
                    locData.longitude,
                    Double.parseDouble(lat),
                    Double.parseDouble(lng)));
        }else
            qfLouPan.setMyDistance("无位置信息");
    }


    private int listViewResId; // 有的页面要放多个listview,包括此listivew不在此，我们可以通过重载此函数
    int paddingValue;

    @Override
    public void oBDN(YAON evt) {
        super.oBDN(evt);
        setListViewResId(R.id.listView1);

    }

    public int getListViewResId() {
        return listViewResId;
    }

    public void setListViewResId(int listViewResId) {
        this.listViewResId = listViewResId;
    }

    /**
     * The id must point to an XListView, because the view is cast to one before being returned.
     */
    public ListView getListView() {
        return (XListView) findViewById(getListViewResId());
    }


    public void init() {
        paddingValue = DisplayUtil.dip2px(self, 3);
        n().c("listviewHelper").nAs(XListViewHelper.class)
                .load(getListView());
    }
}
