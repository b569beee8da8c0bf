/*
 * Turns the screens' filter and id values into request query maps or query text. Almost every
 * builder passes alternating name/value pairs to params, which drops null and empty values and
 * keeps their order. Several builders then call putAll to merge caller extras, which replace
 * same-named keys, and getAgentHouseListQuery alone joins its result into text with toQuery. Most
 * builders append dataSource from CacheManager, but the abroad detail and list, collection,
 * picture-upload and push builders send none. Values are only converted with String.valueOf, and
 * nothing here URL-encodes them.
 */
package com.valtavan.androidclient.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.valtavan.baselibrary.utils.CacheManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the query parameters of the API requests. Each builder names its parameters as the caller
 * names its values; values that are null or empty are left out. Every request also carries the
 * data source (city) of the current city.
 */
public class RequestParamsHelper {

    /**
     * Private, so the class is used only through its static builders.
     */
    private RequestParamsHelper() {
    }

    /** key1, value1, key2, value2 ... as an ordered map, without the empty values. */
    private static LinkedHashMap<String, String> params(Object... keyValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Reads pairs while a value still follows the key, so a trailing key without a value is
        // ignored: params("a", 1, "b", null, "c", "", "d") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys go through String.valueOf, so a null key becomes the text null.
            put(map, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return map;
    }

    private static void put(Map<String, String> map, String key, Object value) {
        // Null values and values whose text is empty are both skipped, so optional filters can be
        // passed as null or "" alike; 0 and false are kept and sent as 0 and false.
        if (value == null) {
            return;
        }
        // Numbers and booleans become their text, so 20 is sent as "20".
        String s = String.valueOf(value);
        if (!TextUtils.isEmpty(s)) {
            // A repeated key replaces the earlier value; in a LinkedHashMap the key keeps its
            // first position.
            map.put(key, s);
        }
    }

    /** The entries of a map, or of a "k=v&k=v" text, added to map. */
    @SuppressWarnings("unchecked")
    private static void putAll(Map<String, String> map, Object extra) {
        // Any other type, including null, adds nothing.
        if (extra instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) extra).entrySet()) {
                if (e.getKey() != null) {
                    // Values go through put, so a null or empty value in the extras cannot clear
                    // an existing key.
                    put(map, String.valueOf(e.getKey()), e.getValue());
                }
            }
        } else if (extra instanceof String) {
            // The text is split on & with no decoding, so escaped characters arrive exactly as
            // written.
            for (String pair : ((String) extra).split("&")) {
                int eq = pair.indexOf('=');
                // Only pairs with at least one character before = count: "a=1&b&=2" adds a=1
                // alone, and "k=" adds nothing because its value is empty.
                if (eq > 0) {
                    // The value is everything after the first =, so "c=x=y" adds c with the value
                    // x=y.
                    put(map, pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
    }

    /**
     * Joins entries in the map's iteration order without URL encoding: {a=1, b=2} gives "a=1&b=2",
     * and an empty map gives an empty string.
     */
    private static String toQuery(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // The & goes before every entry except the first.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private static String appVersion(Context context) {
        try {
            // Any lookup failure returns null, which params then leaves out of the map.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------ common

    /** dataSource of the current city, platform and app version. */
    public static Map<String, String> getCommonParams(Context context) {
        // A null context leaves out version instead of failing; an empty cached dataSource is
        // likewise left out.
        return params("dataSource", CacheManager.getDataSource(), "platform", "android",
                "version", context == null ? null : appVersion(context));
    }

    /** Adds dataSource (the given one, else the current city's) and the platform to urlParams. */
    public static Map<String, String> getBaseParams(Map<String, String> urlParams, String dataSource) {
        // The caller's map is changed in place and returned; only a null map gets a fresh HashMap.
        Map<String, String> map = urlParams == null ? new HashMap<String, String>() : urlParams;
        // An empty dataSource argument falls back to the cached one, so null becomes
        // CacheManager.getDataSource().
        put(map, "dataSource", TextUtils.isEmpty(dataSource) ? CacheManager.getDataSource() : dataSource);
        // platform is always android; any platform entry already in urlParams is overwritten.
        put(map, "platform", "android");
        return map;
    }

    /** Query of the loan-rate request: the city's data source. */
    public static Map<String, String> getCaculatorRate(Context context) {
        return params("dataSource", CacheManager.getDataSource());
    }

    // ------------------------------------------------------------ houses

    public static Map<String, String> getHouseParams(Object houseId, Object roomCity, Object bizType, Object sourceType, Object roomType) {
        // roomCity is tested by its text: null or empty falls back to the cached dataSource,
        // otherwise roomCity itself is sent.
        return params("id", houseId, "dataSource", TextUtils.isEmpty(roomCity == null ? null : roomCity.toString()) ? CacheManager.getDataSource() : roomCity,
                "bizType", bizType, "sourceType", sourceType, "roomType", roomType);
    }

    public static Map<String, String> buildHouseParams(Object houseId, Object roomCity, Object bizType, Object requestExtra, Object roomType) {
        // sourceType is passed as null here and filled below only when requestExtra is a plain
        // value.
        Map<String, String> map = getHouseParams(houseId, roomCity, bizType, null, roomType);
        // A Map, or a String containing =, is read as extra parameters; anything else is sent as
        // sourceType. So "a=1&b=2" adds a and b, while "x" sends sourceType=x, and extras replace
        // same-named keys such as id.
        if (requestExtra instanceof Map || requestExtra instanceof String && ((String) requestExtra).contains("=")) {
            putAll(map, requestExtra);
        } else {
            put(map, "sourceType", requestExtra);
        }
        return map;
    }

    public static Map<String, String> getSecondDetail(Object id, Object bizType, Object personId, Object currentPage, Object index,
                                                      Object dataProvider, Map<String, String> paramsMap) {
        Map<String, String> map = params("id", id, "bizType", bizType, "personId", personId, "currentPage", currentPage,
                "index", index, "dataProvider", dataProvider, "dataSource", CacheManager.getDataSource());
        // paramsMap is merged last, so its entries replace same-named keys, including dataSource;
        // null adds nothing.
        putAll(map, paramsMap);
        return map;
    }

    /** Second-hand / rent house list query (the filters of the list screen). */
    public static HashMap<String, String> getHouseListParams(Object extra, Object pageSize, Object currentPage, Object regionId,
                                                             Object priceRange, Object houseType, Object sortOrder, Object regionParentId,
                                                             Object regionChildId, Object featureType, Object decorationType, Object buildingAge,
                                                             Object areaRange, Object bizType, Object keyWord, Object minPrice, Object maxPrice,
                                                             Object latitude, Object longitude, Object gardenId, Object schoolId, Object orderTag,
                                                             Object subwayLineId, Object metroStationId, Object keywordType, Object orientationType,
                                                             Object floorType, Object regionFullPinyin, Object houseUseType, Object elevatorType) {
        // the API's filter keys, as the list screens send them (p price, b layout, o order, t features ...)
        HashMap<String, String> map = new HashMap<>(params("pageSize", pageSize, "currentPage", currentPage, "regionId", regionId,
                "p", priceRange, "b", houseType, "o", sortOrder, "regionParentId", regionParentId,
                "regionChildId", regionChildId, "t", featureType, "r", decorationType,
                "g", buildingAge, "a", areaRange, "bizType", bizType, "keyword", keyWord,
                "fromPrice", minPrice, "toPrice", maxPrice, "latitude", latitude, "longitude", longitude,
                "gardenId", gardenId, "internalId", schoolId, "orderTag", orderTag, "l", subwayLineId,
                "s", metroStationId, "keywordType", keywordType, "direction", orientationType,
                "floorCondition", floorType, "region", regionFullPinyin, "u", houseUseType,
                "w", elevatorType, "dataSource", CacheManager.getDataSource()));
        // extra is merged after the copy, so a Map or "k=v" text replaces any filter it also
        // names; for example, extra "o=2" replaces sortOrder. The HashMap copy does not keep
        // params' order.
        putAll(map, extra);
        return map;
    }

    /** House list of an agent's garden, as a query text. */
    public static String getAgentHouseListQuery(Object extra, Object pageSize, Object currentPage, Object region, Object district, Object houseType,
                           Object sortOrder, Object areaRange, Object floorRange, Object buildYear, Object elevator,
                           Object decoration, Object orientation, Object bizType, Object keyWord, Object priceMin,
                           Object priceMax, Object latitude, Object longitude, Object agentId, Object gardenId) {
        // Empty filters drop out before joining: with only currentPage 1 and a cached dataSource
        // D, the text becomes currentPage=1&dataSource=D.
        Map<String, String> map = params("pageSize", pageSize, "currentPage", currentPage, "region", region, "district", district,
                "houseType", houseType, "sortOrder", sortOrder, "areaRange", areaRange, "floorRange", floorRange,
                "buildYear", buildYear, "elevator", elevator, "decoration", decoration, "orientation", orientation,
                "bizType", bizType, "keyWord", keyWord, "priceMin", priceMin, "priceMax", priceMax,
                "latitude", latitude, "longitude", longitude, "agentId", agentId, "gardenId", gardenId,
                "dataSource", CacheManager.getDataSource());
        putAll(map, extra);
        // extra entries land after dataSource in the text unless they reuse a key, which keeps its
        // earlier place but takes the new value.
        return toQuery(map);
    }

    public static Map<String, String> getBrokerParams(Object bizType, Object region, Object houseType, Object price,
                                                      Object latitude, Object longitude, Object currentPage, Object pageSize) {
        // Sends all eight filters plus dataSource; paging values such as 0 are kept, since only
        // null and empty values are dropped.
        return params("bizType", bizType, "region", region, "houseType", houseType, "price", price, "latitude", latitude,
                "longitude", longitude, "currentPage", currentPage, "pageSize", pageSize, "dataSource", CacheManager.getDataSource());
    }

    // ------------------------------------------------------------ metro, school, office

    public static Map<String, String> getMetroListParams(Object regionParentId, Object regionChildId, Object stationLine,
                                                         Object transferStation, Object orderBy, Object currentPage, Object pageSize) {
        // Every value is optional, and dataSource is appended last.
        return params("regionParentId", regionParentId, "regionChildId", regionChildId, "stationLine", stationLine,
                "transferStation", transferStation, "orderBy", orderBy, "currentPage", currentPage, "pageSize", pageSize,
                "dataSource", CacheManager.getDataSource());
    }

    public static Map<String, String> getSchoolListParams(Object currentPage, Object cityId, Object schoolId, Object tags,
                                                          Object salePrice, Object rentPrice, Object channel, Object keyword,
                                                          Object maxSquare, Object minSquare, Object rentCommercial) {
        // cityId is sent alongside dataSource; neither replaces the other.
        return params("currentPage", currentPage, "cityId", cityId, "schoolId", schoolId, "tags", tags, "salePrice", salePrice,
                "rentPrice", rentPrice, "channel", channel, "keyword", keyword, "maxSquare", maxSquare, "minSquare", minSquare,
                "rentCommercial", rentCommercial, "dataSource", CacheManager.getDataSource());
    }

    public static Map<String, String> buildOfficeListParams(Map<String, String> reqMap, Object type, Object company,
                                                            Object startBuildArea, Object endBuildArea, Object layout,
                                                            Object searchName, Object price, Object totalPriceRange, Object dir,
                                                            Object field, Object pageSize, Object stationOrder, Object stationLine,
                                                            Object pageNow) {
        Map<String, String> map = params("type", type, "company", company, "startBuildArea", startBuildArea,
                "endBuildArea", endBuildArea, "layout", layout, "searchName", searchName, "price", price,
                "totalPriceRange", totalPriceRange, "dir", dir, "field", field, "pageSize", pageSize,
                "stationOrder", stationOrder, "stationLine", stationLine, "pageNow", pageNow,
                "dataSource", CacheManager.getDataSource());
        // reqMap goes in last, so a key it shares with the named filters or dataSource replaces
        // that value; null adds nothing.
        putAll(map, reqMap);
        return map;
    }

    public static Map<String, String> buildOfficeDetailParams(Object dir, Object field, Object type, Object company,
                                                              Object startBuildArea, Object endBuildArea, Object layout,
                                                              Object searchName, Object price, Object totalPriceRange,
                                                              Object stationLine, Object stationOrder, Object pageSize,
                                                              Object pageNow, Object cityId, Object province, Object city, Object area) {
        // Uses the same filters as the office list plus location values, with no extra map to
        // merge.
        return params("dir", dir, "field", field, "type", type, "company", company, "startBuildArea", startBuildArea,
                "endBuildArea", endBuildArea, "layout", layout, "searchName", searchName, "price", price,
                "totalPriceRange", totalPriceRange, "stationLine", stationLine, "stationOrder", stationOrder,
                "pageSize", pageSize, "pageNow", pageNow, "cityId", cityId, "province", province, "city", city,
                "area", area, "dataSource", CacheManager.getDataSource());
    }

    // ------------------------------------------------------------ abroad

    public static Map<String, String> getAbroadParams(Object site, Object roomType, Object houseId) {
        // No dataSource is added, unlike the domestic builders.
        return params("site", site, "roomType", roomType, "id", houseId);
    }

    public static Map<String, String> getCollectionParams(Object overseasCity, Object roomType, Object houseId) {
        // Keyed by overseasCity rather than site, and sent without dataSource.
        return params("overseasCity", overseasCity, "roomType", roomType, "id", houseId);
    }

    public static Map<String, String> getAbroadDeleteAllCollectionParam(Context context, Object site) {
        // Unlike getAbroadParams, this one carries the cached dataSource.
        return params("site", site, "dataSource", CacheManager.getDataSource());
    }

    public static Map<String, String> buildAbroadListParams(Object countryShortName, Object cityShortName, Object countryNameZh,
                                                            Object bizType, Object price, Object beds, Object areaId,
                                                            Object areaName, Object pageIndex, Object pageSize) {
        // The map follows the argument order; no dataSource is added.
        return params("countryShortName", countryShortName, "cityShortName", cityShortName, "countryNameZh", countryNameZh,
                "bizType", bizType, "price", price, "beds", beds, "areaId", areaId, "areaName", areaName,
                "pageIndex", pageIndex, "pageSize", pageSize);
    }

    /** The ten query values of the abroad list, sent as param1 .. param10. */
    public static Map<String, String> getAbroadListParams(Object... queryParams) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Names follow the argument position, not the count of values kept: (5, null, "x") gives
        // param1=5 and param3=x, with no param2.
        for (int i = 0; i < queryParams.length; i++) {
            put(map, "param" + (i + 1), queryParams[i]);
        }
        return map;
    }

    public static Map<String, String> getAbroadListParam(Object currentPage, Object pageSize, Object country, Object city,
                                                         Object price, Object houseType, Object houseStyle, Object orderBy,
                                                         Object fromPrice, Object toPrice) {
        return params("currentPage", currentPage, "pageSize", pageSize, "country", country, "city", city, "price", price,
                "houseType", houseType, "houseStyle", houseStyle, "orderBy", orderBy, "fromPrice", fromPrice, "toPrice", toPrice);
    }

    // ------------------------------------------------------------ others

    public static Map<String, String> deleteCollectList(Object houseType) {
        return params("houseType", houseType, "dataSource", CacheManager.getDataSource());
    }

    public static Map<String, String> buildPictureUploadParams(Object rootId, Object type, Object clientSystem) {
        // No dataSource; all three values are optional and dropped when empty.
        return params("rootId", rootId, "type", type, "clientSystem", clientSystem);
    }

    public static Map<String, String> getNewsListParams(Object currentPage, Object pageSize, Object infoType) {
        return params("currentPage", currentPage, "pageSize", pageSize, "infoType", infoType,
                "dataSource", CacheManager.getDataSource());
    }

    public static Map<String, String> getNewsParams(Object currentPage, Object pageSize, Object infoType) {
        // Delegates, so both names build the same map.
        return getNewsListParams(currentPage, pageSize, infoType);
    }

    public static Map<String, String> getPushNotificationParams(Object registrationId, Object userId, Object userToken,
                                                                Object currentPage, Object pageSize) {
        // Sent without dataSource; a null userToken simply leaves that key out.
        return params("registrationId", registrationId, "userId", userId, "userToken", userToken,
                "currentPage", currentPage, "pageSize", pageSize);
    }

    public static Map<String, String> getOnLineAgentsParam(Context context, Object longitude, Object latitude, Object city) {
        // The city and the cached dataSource are both sent; an empty city just drops out.
        return params("longitude", longitude, "latitude", latitude, "city", city, "dataSource", CacheManager.getDataSource());
    }
}
