/*
 * Shared base for the drop-down filter menu adapters. It holds the tab titles, the option lists,
 * the panel factory and the two listeners. Subclasses fill menuTitles and build the presenter and
 * factory in their constructors. The presenter feeds results back through the contract's
 * callbacks. The helpers here put an unlimited entry, or a default-sort entry, at the front of
 * option lists. Because they change the given list in place, calling one twice on the same list
 * adds two entries.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.widgets.filter.DropDownContract;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuAdapter implements MenuAdapterInterface, DropDownContract.View<Object> {

    public static final String metroLabel = "地铁";
    public static final String regionLabel = "区域";
    public static final String unlimitedLabel = "不限";
    public static final String defaultLabel = "默认";
    public static final String nearbyLabel = "附近";
    public static final String surroundingCityLabel = "周边城市";
    private static final String defaultSortLabel = "默认排序";
    /**
     * Must be set before the menu asks for getCount or getTitle, both of which read it directly.
     */
    protected String[] menuTitles;
    protected Context context;
    protected String cityName;
    protected String roomTypeLabel = "户型选择";
    protected String areaLabel = "面积选择       (平方米)";
    protected List<AreaFilterBean> regionList = new ArrayList<>();
    protected List<AreaFilterBean> metroList = new ArrayList<>();
    protected List<AreaFilterBean> surroundingCityList = new ArrayList<>();
    protected FilterViewFactory filterViewFactory;
    /**
     * Held as given; applySortFilters may insert a default-sort entry at its front.
     */
    protected List<FilterBean> sortFilters;
    protected OnFilterDoneListenerImpl filterDoneListener;
    protected DropMenuAdapterRequestListener requestListener;


    public BaseMenuAdapter(Context context) {
        this.context = context;
    }

    private boolean isSameCity() {
        CityInfoBean bean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.LOCATION_CITY);
        QFCity selectCity = CacheManager.getSelectedCity();
        if (bean != null && selectCity != null) {
            String name = bean.getNameZh();
            Logger.d("compareLocateOrSelectCity:   " + name + " selectCity =" + selectCity);
            if (!TextUtils.isEmpty(name) && name.contains(selectCity.getName())) {
                return true;
            }
        }
        Logger.d("CityInfoBean " + bean + "\n Qfcity " + selectCity);
        return false;
    }

    public BaseMenuAdapter(Context context, String cityName) {
        this.context = context;
        this.cityName = cityName;
    }

    public void setMenuTitles(String[] menuTitles) {
        this.menuTitles = menuTitles;
    }

    public String[] getMenuTitles() {
        return menuTitles;
    }

    /**
     * An unlimited area entry is added only when the list is non-empty: [A, B] becomes [不限, A, B].
     * Null and empty lists come back unchanged.
     */
    protected List<AreaFilterBean> addUnlimitedArea(List<AreaFilterBean> cityFilters) {

        if (cityFilters != null && cityFilters.size() != 0) {
            AreaFilterBean filterBean = new AreaFilterBean();
            filterBean.setName("不限");
            filterBean.setFullPinyin("不限");
            cityFilters.add(0, filterBean);
        }
        return cityFilters;
    }

    @Override
    public int getItemHeight(int position) {
        return 0;
    }

    public void setSortFilters(List<FilterBean> sortFilters) {
        // isNewHouse is always true on this path, so the default-sort entry is added when it is
        // missing.
        applySortFilters(sortFilters, true);
    }

    public void setMetroList(List<AreaFilterBean> metroList) {

        // The list is stored even when null or empty; only a non-empty list gets unlimited
        // entries.
        addUnlimitedOptions(metroList, metroLabel, false);
        this.metroList = metroList;
    }

    @Override
    public String getTitle(int position) {
        return menuTitles[position];
    }


    public void setRegionList(List<AreaFilterBean> regionList) {
        setRegionListWithOptions(regionList, false);
    }

    @Override
    public int getCount() {
        return menuTitles.length;
    }


    public void applySortFilters(List<FilterBean> sortFilters, boolean isNewHouse) {
        this.sortFilters = sortFilters;
        // The first-entry check stops duplicates. For example, [价格升序] becomes [默认排序, 价格升序], and a
        // second call on that list leaves it as is. Null and empty lists are stored unchanged.
        if (isNewHouse && sortFilters != null && sortFilters.size() != 0 && !defaultSortLabel.equals(sortFilters.get
                (0).getDesc())) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc(defaultSortLabel);
            sortFilters.add(0, filterBean);
        }
    }

    public void setRequestListener(DropMenuAdapterRequestListener requestListener) {
        this.requestListener = requestListener;

    }

    /**
     * Subclass factories are built in constructors before any listener is set, so this forwarding
     * is how they receive it.
     */
    public void setFilterDoneListener(OnFilterDoneListenerImpl filterDoneListener) {
        this.filterDoneListener = filterDoneListener;
        if (filterViewFactory != null) {
            filterViewFactory.setDoneListener(filterDoneListener);
        }
    }

    public void setRegionListWithOptions(List<AreaFilterBean> regionList, boolean initMkey) {
        addUnlimitedOptions(regionList, regionLabel, initMkey);
        this.regionList = regionList;
    }

    protected void setSurroundingCityList(List<AreaFilterBean> surroundingCityList) {
        addUnlimitedOptions(surroundingCityList, surroundingCityLabel, false);
        this.surroundingCityList = surroundingCityList;
    }

    /**
     * Puts an unlimited entry at the front of a non-empty top-level list. Then every entry,
     * including that new first one, gets an unlimited entry at the front of its sub-list. The
     * label picks the sub-list: stations for metro, subregions for region and surrounding city.
     */
    private void addUnlimitedOptions(List<AreaFilterBean> list, String data, boolean initMkey) {
        if (list != null && list.size() != 0) {
            AreaFilterBean filterBean1 = new AreaFilterBean();
            filterBean1.setName(unlimitedLabel);
            filterBean1.setId(unlimitedLabel);
            filterBean1.setHasRoom(true);//主动设置一下
            list.add(0, filterBean1);
            // The list is already one longer at this point, so the loop also visits the inserted
            // unlimited entry.
            for (int i = 0; i < list.size(); i++) {
                List<AreaFilterBean> values = null;
                if (data.equals(regionLabel)) {
                    values = list.get(i).getSubregions();
                } else if (data.equals(metroLabel)) {
                    values = list.get(i).getStations();
                } else if (data.equals(surroundingCityLabel)) {
                    values = list.get(i).getSubregions();
                }
                if (values != null) {
                    AreaFilterBean filterBean = new AreaFilterBean();
                    filterBean.setName(unlimitedLabel);
                    filterBean.setHasRoom(true);//主动设置一下
                    values.add(0, filterBean);
                }
            }
        }
    }

    /**
     * Inserts in place and returns the same list; a null argument returns a new list holding only
     * the unlimited entry. The call is not idempotent: [A] becomes [不限, A], and a second call
     * gives [不限, 不限, A].
     */
    protected List<FilterBean> prependUnlimitedFilter(List<FilterBean> cityFilters) {

        if (cityFilters == null) {
            cityFilters = new ArrayList<>();
        }
        FilterBean filterBean = new FilterBean();
        filterBean.setDesc(unlimitedLabel);
        filterBean.setValue(unlimitedLabel);
        cityFilters.add(0, filterBean);

        return cityFilters;
    }

}
