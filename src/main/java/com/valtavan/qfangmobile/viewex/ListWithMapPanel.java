/*
 * init reads lat and lng string extras from the intent. When both are usable, it stores them as a
 * MyLocationData and passes it to the selection choice's setTolocationData. It then runs the
 * listPanel FangListPanel init and the onCreate call.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.baidu.mapapi.map.MyLocationData;

public abstract class ListWithMapPanel extends MyView implements ISelChoice {
    private MyLocationData listLocation;

    public MyLocationData getListLocation() {
        return listLocation;
    }

    public void setListLocation(MyLocationData listLocation) {
        this.listLocation = listLocation;
    }

    public void init() {
        String tmpLat = getIntent().getStringExtra("lat");
        String tmpLng = getIntent().getStringExtra("lng");
        // A missing or empty value in either extra sends both to -1, the sentinel checked below,
        // so Double.valueOf never gets null or empty text.
        if (TextUtils.isEmpty(tmpLat) || TextUtils.isEmpty(tmpLng)) {
            tmpLat = "-1";
            tmpLng = "-1";
        }
        // A non-numeric extra would throw NumberFormatException here.
        double lat = Double.valueOf(tmpLat);
        double lng = Double.valueOf(tmpLng);
        // A real coordinate of exactly -1 on either axis is also treated as absent.
        if (lat != -1 && lng != -1) {
            setListLocation(new MyLocationData.Builder()
                    .latitude(lat).longitude(lng).build());
            getQfSelChoice().setTolocationData(getListLocation());
        }

        n().c("listPanel").nAs(FangListPanel.class).init();
        n().r("onCreate");
    }

}
