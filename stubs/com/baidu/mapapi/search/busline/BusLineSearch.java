// Stand-in for Baidu map SDK com.baidu.mapapi.search.busline.BusLineSearch: a line's stations,
// answered from the stand-in's data file (PlaceData lines); result on the main thread.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.search.core.PlaceData;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;
    private boolean destroyed;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchBusLine(BusLineSearchOption option) {
        if (destroyed || option == null || option.uid == null) return false;
        PlaceData.Line l = PlaceData.get().lineByUid(option.uid);
        final BusLineResult r;
        if (l == null || !PlaceData.sameCity(option.city, l.city)) {
            r = new BusLineResult();
        } else {
            List<BusLineResult.BusStation> st = new ArrayList<>();
            for (PlaceData.Place p : l.stations) st.add(new BusLineResult.BusStation(p.name, p.location, p.uid));
            r = new BusLineResult(l.name, l.uid, l.type == 4, st);
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetBusLineResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
