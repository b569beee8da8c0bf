// Stand-in for Baidu map SDK com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
