/*
 * Map variant whose third item opens NewHouseMorePanel instead of a list, with its title rendered
 * as HTML from getMoreTitle. onNewLocation returns null, so the "附近" area entry only shows the
 * no-location toast.
 */
package com.valtavan.androidclient.module.newHouse;

import android.text.Html;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.qfangmobile.viewex.NewHouseMorePanel;

public class NewHouseMulPullDownMenuWithMorePanelForMap extends NewHouseMulPullDownMenu {

    @Override
    public MyLocationData onNewLocation() {
        return null;
    }

    @Override
    public void setHuxinTitle() {
        ((TextView) huxinItem.findViewById(R.id.txt)).setText(Html.fromHtml(getQfSelChoice().getMoreTitle()));
    }

    @Override
    protected void initHuxinItem(){
        initItemNode(huxinItem, NewHouseMorePanel.class);
    }

}
