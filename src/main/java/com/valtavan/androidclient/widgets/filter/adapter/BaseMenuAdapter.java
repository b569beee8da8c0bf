/*
 * Shared base for the drop-down filter menu adapters. It holds the menu titles, the filter-done
 * and request listeners, the view factory and the option lists (area, metro, nearby cities, sort
 * order) that subclasses hand to their filter views. The setters take server lists and prepend a
 * "不限" entry before storing them, and region-style lists also get one at the front of each item's
 * sub-list, so every level offers a no-limit choice first. Subclasses set titles and
 * filterViewFactory, start requests through a presenter, and fill these fields from its success
 * callback before the menu asks for views.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.filter.DropDownContract;
import com.valtavan.androidclient.widgets.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuAdapter implements MenuAdapterInterface, DropDownContract.View<Object> {
    public final static String NEAR_AREA = "附近";
    public final static String DefaultFilter = "默认";
    public final static String NotLimit = "不限";
    public static final String aroundRegionStr = "周边城市";
    public static final String metroStr = "地铁";
    public static final String areaStr = "区域";
    private static final String DEFAULT_ORDERBY = "默认排序";
    protected String[] titles;
    protected OnFilterDoneListenerImpl onFilterDoneListener;
    protected Context mContext;

    /**
     * Both constructors start this as an empty list. setAreaData replaces it with the list it is
     * given, so it can become null if that list is null.
     */
    protected List<AreaFilterBean> areaData;

    protected String houseTypeText = "户型选择";
    protected String areaSelectText = "面积选择       (平方米)";

    /**
     * 排序的数据源
     */
    protected List<FilterBean> orderByData;

    protected FilterViewFactory filterViewFactory;

    protected String module;

    protected DropMenuAdapterRequestListener requestListener;
    protected List<AreaFilterBean> metroData = new ArrayList<>();
    protected List<AreaFilterBean> aroundRegionData = new ArrayList<>();

    public BaseMenuAdapter(Context mContext) {
        areaData = new ArrayList<>();
        this.mContext = mContext;
    }

    public BaseMenuAdapter(Context mContext, String module) {
        areaData = new ArrayList<>();
        this.mContext = mContext;
        this.module = module;
    }

    /**
     * Compares the cached city info with the selected city. It returns true only when both exist,
     * the cached Chinese name is non-empty and that name contains the selected city's name.
     */
    private boolean compareLocateOrSelectCity() {
        CityInfoBean newestCityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
        QFCity selectCity = CacheManager.getSelectCity();
        if (null != newestCityInfoBean && null != selectCity) {
            String cityName = newestCityInfoBean.getNameZh();
            Logger.d("compareLocateOrSelectCity:   " + cityName + " selectCity =" + selectCity);
            if (!TextUtils.isEmpty(cityName) && cityName.contains(selectCity.getName())) {
                return true;
            }
        }
        Logger.d("CityInfoBean " + newestCityInfoBean + "\n Qfcity " + selectCity.toString());
        return false;
    }


    /**
     * Changes the passed list in place. A non-empty list gets a "不限" item at index 0. Then every
     * item, the new one included, gets a "不限" entry at the front of its sub-list: getSubregions
     * for area and nearby-city lists, getStations for metro lists. For example, [A, B] where A has
     * subregions [x] becomes [不限, A, B], and A's subregions become [不限, x]. A null or empty list
     * is left alone. Calling this twice on one list adds the entries twice.
     */
    private void insertData(List<AreaFilterBean> data, String type, boolean appendAroundRegionData) {
        if (data == null || data.size() == 0) {
            return;
        }
        AreaFilterBean allBean = new AreaFilterBean();
        allBean.setName(NotLimit);
        allBean.setId(NotLimit);
        allBean.setHasRoom(true);
        data.add(0, allBean);
        for (int i = 0; i < data.size(); i++) {
            List<SubregionsBean> subRegionBean = null;
            //附近的数据,地铁的数据
            if (type.equals(areaStr)) {
                subRegionBean = data.get(i).getSubregions();
            } else if (type.equals(metroStr)) {
                subRegionBean = data.get(i).getStations();
            } else if (type.equals(aroundRegionStr)) {
                subRegionBean = data.get(i).getSubregions();
            }
            if (subRegionBean != null) {
                SubregionsBean subbean = new SubregionsBean();
                subbean.setName(NotLimit);
                subbean.setHasRoom(true);
                subRegionBean.add(0, subbean);
            }
        }

    }

    /**
     * Does the same sub-list step without adding a top-level item: only each item's subregions
     * gain a leading "不限" entry.
     */
    private void insertData(List<AreaFilterBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            List<SubregionsBean> subregions = data.get(i).getSubregions();
            if (subregions != null) {
                SubregionsBean subbean = new SubregionsBean();
                subbean.setName(NotLimit);
                subbean.setHasRoom(true);
                subregions.add(0, subbean);
            }
        }
    }

    /**
     * Prepends a "不限" item, using it as both name and full pinyin, and returns the same list. Null
     * or empty input is returned unchanged, so an empty nearby list gets no no-limit choice.
     */
    protected List<AreaFilterBean> setNearList(List<AreaFilterBean> result) {
        if (result == null || result.size() == 0) {
            return result;
        }


        AreaFilterBean bean = new AreaFilterBean();
        bean.setName(NotLimit);
        bean.setFullPinyin(NotLimit);

        result.add(0, bean);

        return result;
    }

    /**
     * 地铁的数据源
     */
    public void setSubStationData(List<AreaFilterBean> data) {
        // The list is changed before it is stored, so the caller's own list also gains the "不限"
        // entries.
        insertData(data, BaseMenuAdapter.metroStr, false);
        this.metroData = data;
    }

    /**
     * Unlike setNearList, this replaces a null list with a new one. The result therefore always
     * starts with a "不限" item whose desc and value are "不限". An empty or null input becomes a
     * one-item list.
     */
    protected List<FilterBean> addFirstData(List<FilterBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        FilterBean tem = new FilterBean();
        tem.setDesc(NotLimit);
        tem.setValue(NotLimit);
        data.add(0, tem);

        return data;
    }

    @Override
    public int getBottomMargin(int position) {
        // Both branches return 0, so no menu position gets a bottom margin.
        if (position == 5) {
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public int getMenuCount() {
        // Needs titles to be set, either by subclass init or by setTitles. The number of titles is
        // the menu count and bounds the positions passed to getMenuTitle and getView.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    public String[] getTitles() {
        return titles;
    }


    /***************************** Setter ** Begin********************************************************/
    public void setAreaData(List<AreaFilterBean> data) {
        setAreaData(data, false);
    }

    public void setAreaData(List<AreaFilterBean> data, boolean appendAroundRegionData) {
        insertData(data, areaStr, appendAroundRegionData);
        this.areaData = data;
    }

    /**
     * 周边城市的数据源
     *
     * @param data
     */
    protected void setAroundRegionList(List<AreaFilterBean> data) {

        insertData(data, BaseMenuAdapter.aroundRegionStr, false);
        this.aroundRegionData = data;

    }

    /**
     * Subclasses build filterViewFactory in init, before any listener exists, so the listener is
     * also pushed into a factory that already exists.
     */
    public void setOnFilterDoneListener(OnFilterDoneListenerImpl onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
        if (filterViewFactory != null) {
            filterViewFactory.setOnFilterDoneListener(onFilterDoneListener);
        }
    }

    public void setOnRequestListener(DropMenuAdapterRequestListener listener) {
        this.requestListener = listener;
    }

    /*** 排序的数据源*/
    public void setOrderByData(List<FilterBean> data) {
        setOrderByData(data, true);
    }

    /**
     * Stores the list it receives without copying it. If addDefault is true and the list is
     * non-empty, a "默认排序" item goes in at index 0 unless the first item already has that desc.
     * Repeated calls on the same list therefore add it only once. Null or empty lists are stored
     * with no default entry.
     */
    public void setOrderByData(List<FilterBean> data, boolean addDefault) {
        orderByData = data;
        if (addDefault && data != null && data.size() != 0) {
            if (!DEFAULT_ORDERBY.equals(data.get(0).getDesc())) {
                FilterBean defaultOrderBy = new FilterBean();
                defaultOrderBy.setDesc(DEFAULT_ORDERBY);
                data.add(0, defaultOrderBy);
            }
        }
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /***************************** Setter **  End ********************************************************/
}
