/*
 * Builds request URLs for filter, area, city and broker data. Each method starts a UrlHelperQF
 * from an endpoint path and adds its arguments as query parameters. addParam drops empty values
 * and the string "null", so an unset argument leaves its key out. All but commonFiltersUrl end
 * with build(), which prefixes Config.API_BASE_URL and adds the cached dataSource parameter.
 */
package com.valtavan.androidclient.utils.base;

import com.valtavan.androidclient.utils.config.Config;

public class IUrlresFilters {


    /**
     * For example ("SALE", null, "x") yields the base URL, "/queryConditions" and a query holding
     * bizType, roomSource and dataSource in hash-map order, with no module key.
     */
    public static String queryConditionsUrl(String biz,String module,String roomSource) {
        return UrlHelperQF.create("/queryConditions")
                .addParam("bizType", biz)
                .addParam("module", module)
                .addParam("roomSource", roomSource)
                .build();
    }


    public static String areaUrl(String module, String bizType) {
        return UrlHelperQF.create("/area")
                .addParam("module", module)
                .addParam("bizType", bizType)
                .build();
    }

    public static String subwayNumsUrl(String bizType, String module) {
        return UrlHelperQF.create("/enums/subwaynums")
                .addParam("module", bizType)
                .addParam("bizType", module)
                .build();
    }

    public static String roomFilterUrl(String biz, String transaction) {
        return UrlHelperQF.create("/enums/filters/room")
                .addParam("bizType", biz)
                .addParam("transaction", transaction)
                .build();
    }

    public static String gardenFilterUrl() {
        return UrlHelperQF.create("/enums/filters/garden").build();
    }

    public static String metroFilterUrl() {
        return UrlHelperQF.create("/metro/filter").build();
    }

    public static String newhouseFilterUrl() {
        return UrlHelperQF.create("/enums/filters/newhouse").build();
    }

    /**
     * Builds exactly the same URL as newhouseFilterUrl.
     */
    public static String newhouseFilterUrlAlias() {
        return UrlHelperQF.create("/enums/filters/newhouse").build();
    }

    public static String gardenOfficeUrl() {
        return UrlHelperQF.create("/enums/garden/office").build();
    }

    /**
     * Uses Config.HWAPI_BASE_URL instead of the API base and sends the type as the country
     * parameter; dataSource is still added.
     */
    public static String commonFiltersUrl(String type) {
        return UrlHelperQF.create("common/filters")
                .addParam("country", type)
                .buildWithDataSource(Config.HWAPI_BASE_URL);
    }

    public static String officeFilterUrl(String biz) {
        return UrlHelperQF.create("/enums/filters/office")
                .addParam("bizType", biz)
                .build();
    }

    /**
     * The argument is sent as schoolType, not as bizType.
     */
    public static String schoolFilterUrl(String biz) {
        return UrlHelperQF.create("/enums/filters/school")
                .addParam("schoolType", biz)
                .build();
    }

    public static String brokerGardenUrl(String brokerId, String bizType) {
        return UrlHelperQF.create("/broker/garden")
                .addParam("brokerId", brokerId)
                .addParam("bizType", bizType)
                .build();
    }

    public static String citiesUrl() {
        return UrlHelperQF.create("/enums/cities")
                .build();
    }

    public static String brokerFilterUrl() {
        return UrlHelperQF.create("/broker/filter")
                .build();
    }

    public static String schoolAreaUrl(String Type) {
        return UrlHelperQF.create("/school/area")
                .addParam("schoolType", Type)
                .build();
    }

    public static String layoutFilterUrl() {
        return UrlHelperQF.create("/enums/filters/layout").build();
    }

    public static String zufangFilterUrl() {
        return UrlHelperQF.create("/enums/filters/zufang").build();
    }


}
