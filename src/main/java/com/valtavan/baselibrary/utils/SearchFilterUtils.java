/*
 * Manages search filter selections held as maps from a filter key to a FilterBean.
 * putFilterCondition and putKeywordCondition edit a map the caller owns. getFilterCache,
 * saveFilterCache, updateFilterCache and clearFilterCache read, replace, trim and delete one
 * stored map per cache type, and saveSearchHistory keeps a capped list of past selections. The
 * location keys form one group whose choices exclude each other: putFilterCondition removes the
 * rest of the group when one is set, and updateFilterCache strips the whole group from both the
 * caller's map and the stored copy.
 */
package com.valtavan.baselibrary.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the search filter selections in memory maps keyed by the label constants below and
 * persists them through CacheManager under a prefix plus CacheManager.getDataSource().
 */
public class SearchFilterUtils {

    //房源缓存前缀
    public static final String HOUSE_CACHE_PREFIX = "house_list_search_filter_cache_";
    //楼盘缓存前缀
    public static final String GARDEN_CACHE_PREFIX = "garden_list_search_filter_cache_";
    public static final String SEARCH_CACHE_KEYWORD = "searche_cache_keyword";

    // 地址搜索数据
    public static final String REGION = "区域";
    /**
     * Together with REGION, these five keys make up the location group that putFilterCondition
     * keeps mutually exclusive and that clearRegionEntries removes in one pass.
     */
    public static final String REGION_NEARBY = "区域-附近";
    public static final String SURROUNDING_CITY = "周边城市";
    public static final String SUBWAY_LINE = "地铁线";
    public static final String SUBWAY_STATION = "地铁站";
    public static final String SUBWAY_STATION_LINE = "地铁线站对应线路";
    // 筛选条件
    public static final String PRICE = "房屋价格";
    public static final String LAYOUT = "户型";

    public static final String MIN_PRICE = "房屋最低价";
    public static final String MAX_PRICE = "房屋最高价";


    /**
     * Keys from PRICE down get no special handling here: putFilterCondition stores or removes them
     * by key alone, and the location clears leave them in place.
     */
    public static final String FEATURE = "特色";
    public static final String AREA = "面积";
    public static final String BUILDING_AGE = "楼龄";
    public static final String DECORATION = "装修";
    public static final String HEATING = "供暖";
    public static final String FLOOR = "楼层";
    public static final String ORIENTATION = "朝向";
    public static final String USAGE = "房屋用途";
    public static final String ELEVATOR = "电梯";


    /**
     * 清理区域搜索项
     * @param regionHashMap
     */
    private static void clearRegionEntries(HashMap<String, FilterBean> regionHashMap) {
        // A null or empty map returns early, so updateFilterCache can pass a stored map that could
        // not be read.
        if (regionHashMap==null||regionHashMap.isEmpty())return;
        Logger.d("clearRegionHashMap:  清理区域的所有保存项.");
        // Only the six location keys are removed, and the map is changed in place; price, layout
        // and the other filters stay.
        regionHashMap.remove(REGION);
        regionHashMap.remove(SUBWAY_LINE);
        regionHashMap.remove(SUBWAY_STATION);
        regionHashMap.remove(SUBWAY_STATION_LINE);
        regionHashMap.remove(SURROUNDING_CITY);
        regionHashMap.remove(REGION_NEARBY);
    }

    /**
     * 构建筛选缓存key
     * @param cacheType 缓存类型，房源 or 楼盘
     */
    private static String buildCacheKey(String cacheType) {
        // The key is built by plain concatenation of the prefix and CacheManager.getDataSource(), so the same
        // cacheType with a different f() value reads a different entry.
        return cacheType+ CacheManager.getDataSource();
    }


    /**
     * 获取保存的筛选数据
     * @param cacheType
     */
    public static HashMap<String, FilterBean> getFilterCache(String cacheType) {
        try {
            HashMap<String, FilterBean> regionHashMap;
            // A null read passes through the cast as null. A stored object that is not a HashMap
            // throws ClassCastException, which the catch below turns into null.
            Object object = CacheManager.readObject(buildCacheKey(cacheType));
            regionHashMap= (HashMap<String, FilterBean>) object;
            return regionHashMap;
        } catch (Exception e) {
            // Any failure is only printed, so callers must treat null as "no saved filters".
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存搜索记录
     *
     * @param regionHashMap 全部筛选值
     * @param cacheType
     */
    public static void saveSearchHistory(HashMap<String, FilterBean> regionHashMap, String cacheType) {
        String key = CacheManager.getDataSource();
        // The stored value for this key is expected to be a list of past selection maps, oldest
        // first.
        final ArrayList<HashMap<String, FilterBean>> cacheList = (ArrayList<HashMap<String, FilterBean>>) CacheManager.readObject(cacheType + key);
        HashMap<String, ArrayList<HashMap<String, FilterBean>>> map = new HashMap<>();
        ArrayList<HashMap<String, FilterBean>> savedList;
        // On the first save nothing is stored yet, so history starts from an empty list.
        if (cacheList == null) {
            savedList = new ArrayList<>();
        } else {
            savedList = cacheList;
        }
        // This check comes after the read, so an empty or null selection returns without writing
        // anything and leaves the history unchanged.
        if (regionHashMap == null || regionHashMap.isEmpty()) {
            return;
        }
        //去重并移除重复项
        for (int i = 0; i < savedList.size(); i++) {
            HashMap<String, FilterBean> hashMap = savedList.get(i);
            for (Map.Entry<String, FilterBean> entry : hashMap.entrySet()) {
                FilterBean k = entry.getValue();
                // This logging dereferences every stored value, so each saved map must hold
                // non-null FilterBeans.
                Logger.i(" 关闭保存 key " + entry.getKey() + "  k " + k.getDesc() + " v = " + k.getValue());
            }
            if (hashMap != null && hashMap.equals(regionHashMap)) {
                savedList.remove(hashMap);
            }
        }
        //大于10条仅保存最新的10条
        ArrayList<HashMap<String, FilterBean>> optimizedList = new ArrayList<>();
        // The newest selection always goes at the end of the list.
        savedList.add(regionHashMap);
        // Example: 10 saved plus 1 new gives 11. The reverse puts the newest first, subList(0, 10)
        // keeps the ten newest, and reversing that view restores oldest-to-newest order, so the
        // oldest entry is dropped.
        if (savedList.size() > 10) {
            Collections.reverse(savedList);
            List<HashMap<String, FilterBean>> hashMapList = savedList.subList(0, 10);
            Collections.reverse(hashMapList);
            optimizedList.addAll(hashMapList);
        } else {
            optimizedList.addAll(savedList);
        }
        // 保存最新的数据
        map.put(key, optimizedList);
        // The history is written under the same cacheType key it was read from.
        CacheManager.saveObject(optimizedList, cacheType + key);
    }

    /**
     * 保存筛选数据
     *
     * @param regionHashMap
     * @param cacheType
     */
    public static void saveFilterCache(HashMap<String, FilterBean> regionHashMap, String cacheType) {
        // The previous stored map is removed before the new one is written. A null or empty
        // selection therefore deletes a non-empty saved map and writes nothing.
        String cacheKey = buildCacheKey(cacheType);
        HashMap<String, FilterBean> cacheMap = (HashMap<String, FilterBean>) CacheManager.readObject(cacheKey);
        if (cacheMap != null && !cacheMap.isEmpty()) {
            cacheMap.clear();
            CacheManager.remove(cacheKey);
        }
        if (regionHashMap == null || regionHashMap.isEmpty()) return;

        for (Map.Entry<String, FilterBean> entry : regionHashMap.entrySet()) {
            FilterBean k = entry.getValue();
            Logger.i(" 筛选缓存 保存 key " + entry.getKey() + "  k " + k.getDesc() + " v = " + k.getValue());
        }
        // The caller's map is saved as it stands, including any location entries.
        CacheManager.saveObject(regionHashMap, cacheKey);
    }

    /**
     * 更新筛选数据（先清除集合和缓存中的区域相关项，然后重新保存缓存）
     *
     * @param regionHashMap
     * @param cacheType
     */
    public static void updateFilterCache(HashMap<String, FilterBean> regionHashMap, String cacheType) {
        // The location keys are removed from the caller's map in place.
        clearRegionEntries(regionHashMap);

        // The stored map is re-read rather than writing regionHashMap, so only its location
        // entries change in storage. Other saved filters keep their stored values even if the
        // caller's map differs.
        HashMap<String, FilterBean> cacheMap = getFilterCache(cacheType);
        clearRegionEntries(cacheMap);
        String cacheKey = buildCacheKey(cacheType);
        // If nothing is stored or the read failed, nothing is written back.
        if (cacheMap != null) {
            for (Map.Entry<String, FilterBean> entry : cacheMap.entrySet()) {
                FilterBean k = entry.getValue();
                Logger.i(" 筛选缓存 保存 key " + entry.getKey() + "  k " + k.getDesc() + " v = " + k.getValue());
            }
            CacheManager.saveObject(cacheMap, cacheKey);
        }
    }


    /**
     * 清空保存的筛选数据
     * @param cacheType
     */
    public static void clearFilterCache(String cacheType) {
        // Builds the same key as buildCacheKey, so this deletes the map written by saveFilterCache
        // for that cache type.
        CacheManager.remove(cacheType + CacheManager.getDataSource());
    }

    /**
     * 保存筛选数据
     *
     * @param regionHashMap 全部筛选数据集合
     * @param filterKey     筛选项key，如区域，地铁等，自定义的key
     * @param name          筛选项显示内容，为空时移除该筛选项
     * @param value         筛选项value，如区域id，地铁id等
     * @param regionParent  筛选项上级
     */
    public static void putFilterCondition(HashMap<String, FilterBean> regionHashMap, @NonNull String filterKey, String name, String value, String regionParent) {

        // Example: the map holds SUBWAY_LINE and SUBWAY_STATION, and REGION is put. Both subway
        // entries, plus the city and nearby entries, are removed, and then REGION is stored below.
        if (REGION.equals(filterKey)) {
            regionHashMap.remove(SUBWAY_LINE);
            regionHashMap.remove(SUBWAY_STATION);
            regionHashMap.remove(SUBWAY_STATION_LINE);
            regionHashMap.remove(SURROUNDING_CITY);
            regionHashMap.remove(REGION_NEARBY);
        }

        // SUBWAY_STATION and SUBWAY_STATION_LINE do not remove each other, so both can sit in the
        // map together.
        if (SUBWAY_STATION.equals(filterKey) || SUBWAY_STATION_LINE.equals(filterKey)) {
            regionHashMap.remove(REGION);
            regionHashMap.remove(SURROUNDING_CITY);
            regionHashMap.remove(REGION_NEARBY);
            //地铁站存在的时候删除地铁线
            regionHashMap.remove(SUBWAY_LINE);
        }

        if (SUBWAY_LINE.equals(filterKey)) {
            regionHashMap.remove(REGION);
            regionHashMap.remove(SUBWAY_STATION);
            regionHashMap.remove(SUBWAY_STATION_LINE);
            regionHashMap.remove(SURROUNDING_CITY);
            regionHashMap.remove(REGION_NEARBY);
        }

        if (SURROUNDING_CITY.equals(filterKey)) {
            regionHashMap.remove(REGION);
            regionHashMap.remove(SUBWAY_LINE);
            regionHashMap.remove(SUBWAY_STATION);
            regionHashMap.remove(SUBWAY_STATION_LINE);
            regionHashMap.remove(REGION_NEARBY);
        }

        if (REGION_NEARBY.equals(filterKey)) {
            regionHashMap.remove(REGION);
            regionHashMap.remove(SUBWAY_LINE);
            regionHashMap.remove(SUBWAY_STATION);
            regionHashMap.remove(SUBWAY_STATION_LINE);
            regionHashMap.remove(SURROUNDING_CITY);
        }

        // The group clears above run before this check. An empty name for REGION still removes the
        // other location entries, and then removes REGION itself.
        if (!TextUtils.isEmpty(name)) {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc(name);
            filterBean.setValue(value);
            // The parent is set only when it is non-empty; otherwise the bean keeps its default.
            if (!TextUtils.isEmpty(regionParent)) {
                filterBean.setRengionParent(regionParent);
            }
            // A new bean replaces any earlier entry under the same key.
            regionHashMap.put(filterKey, filterBean);
            Logger.d("保存搜索条件    filterKey :   " + filterKey + " key " + name + " value " + value);

        } else {
            regionHashMap.remove(filterKey);
        }

    }


    /**
     * 保存地址搜索输入框关键字内容
     *
     * @param filterKey     自定义带匹配的关键字（request参数名）
     * @param name          显示名
     * @param shoolKeys     地址搜索集合
     * @param searchType    搜索类别
     * @param locationLabel 标签
     */
    public static void putKeywordCondition(String filterKey, String name, HashMap<String, FilterBean> shoolKeys, String searchType, String locationLabel) {
        // An empty name changes nothing.
        if (!TextUtils.isEmpty(name)) {
            //回车搜索,判重提交
            if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(searchType)) {
                for (Map.Entry<String, FilterBean> entry : shoolKeys.entrySet()) {
                    FilterBean filterBean = entry.getValue();
                    String desc = filterBean.getDesc();
                    if (name.equals(desc)) return;
                }
            }

            FilterBean filterBean = new FilterBean();
            filterBean.setDesc(name);
            // The value is set only when a label is given.
            if (!TextUtils.isEmpty(locationLabel)) {
                filterBean.setValue(locationLabel);
            }
            // For other search types nothing is checked first. The same name can be added again
            // under a different key, and the same key is overwritten.
            shoolKeys.put(filterKey, filterBean);
        }
    }


}
