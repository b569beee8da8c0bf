/*
 * Receives finished filter choices: a titled value, an area or station with an id and path, or a
 * map of lists with a flag.
 */
package com.valtavan.androidclient.widgets.filter.interfaces;

import java.util.List;
import java.util.Map;

public interface OnFilterDoneListener<T> {
    public void onFilterDone(int position, String positionTitle, String urlValue);
    public void onFilterAreaStationDone(int position, int id, String pathName, String urlValue);
    public void onFilterMoreDone(int position, Map<String,List<T>> map, boolean flag);
}
