/*
 * Builds the addresses of the filter and enum lookups. Each method starts a UrlHelperQF path, adds
 * the caller's values with addParam in argument order and finishes with buildCommonUrl, not the
 * default builders IUrlRes uses. getCommonFiltersUrl differs: its path has no leading slash, and
 * it is built with buildUrlWithDataSource against Config.OVERSEAS_API_URL. Nothing is stored
 * between calls.
 */
package com.valtavan.baselibrary.utils.base;

import com.valtavan.androidclient.utils.config.Config;

public class IUrlresFilters {
    // 筛选条件
    public static String getQueryConditionsUrl(String bizType, String module, String roomSource) {
        // Adds bizType, module and roomSource in that order.
        return UrlHelperQF.create("/queryConditions").addParam("bizType", bizType).addParam("module", module)
                .addParam("roomSource", roomSource).buildCommonUrl();
    }

    // 区域
    public static String getAreaFilterUrl(String module, String bizType) {
        // The same /area path that IUrlRes.getAreaUrl builds with buildDefaultFilteredUrl and no
        // parameters.
        return UrlHelperQF.create("/area").addParam("module", module).addParam("bizType", bizType).buildCommonUrl();
    }

    // 地铁线条
    public static String getSubwayNumsUrl(String module, String bizType) {
        return UrlHelperQF.create("/enums/subwaynums").addParam("module", module)
                .addParam("bizType", bizType).buildCommonUrl();
    }

    // 二手房筛选
    public static String getRoomFiltersUrl(String bizType, String transaction) {
        // transaction is sent beside bizType, while the IUrlRes builders of this path send only
        // bizType or dataSource.
        return UrlHelperQF.create("/enums/filters/room").addParam("bizType", bizType)
                .addParam("transaction", transaction).buildCommonUrl();
    }

    public static String getGardenFiltersUrl() {
        return UrlHelperQF.create("/enums/filters/garden").buildCommonUrl();
    }

    public static String getMapFilterUrl() {
        return UrlHelperQF.create("/map/filter").buildCommonUrl();
    }

    public static String getMetroFilterUrl() {
        return UrlHelperQF.create("/metro/filter").buildCommonUrl();
    }

    //新房筛选
    public static String getNewhouseFiltersUrl() {
        return UrlHelperQF.create("/enums/filters/newhouse").buildCommonUrl();
    }


    /**
     * Same path and builder as getNewhouseFiltersUrl.
     */
    public static String getNewhouseFiltersAltUrl() {
        return UrlHelperQF.create("/enums/filters/newhouse").buildCommonUrl();
    }

    public static String getGardenOfficeUrl() {
        return UrlHelperQF.create("/enums/garden/office").buildCommonUrl();
    }


    // 公共筛选条件
    public static String getCommonFiltersUrl(String country) {
        // country is added before the build, and the base is given explicitly as
        // Config.OVERSEAS_API_URL.
        return UrlHelperQF.create("common/filters").addParam("country", country).buildUrlWithDataSource(Config.OVERSEAS_API_URL);
    }

    // 写字楼及商铺筛选
    public static String getOfficeFiltersUrl(String bizType) {
        return UrlHelperQF.create("/enums/filters/office").addParam("bizType", bizType).buildCommonUrl();
    }

    // 学校类型及筛选
    public static String getSchoolFiltersUrl(String schoolType) {
        return UrlHelperQF.create("/enums/filters/school").addParam("schoolType", schoolType)
                .buildCommonUrl();
    }

    // 经纪人所拥有的小区
    public static String getBrokerGardenUrl(String brokerId, String bizType) {
        return UrlHelperQF.create("/broker/garden").addParam("brokerId", brokerId)
                .addParam("bizType", bizType).buildCommonUrl();
    }

    //城市列表
    public static String getCitiesUrl() {
        return UrlHelperQF.create("/enums/cities").buildCommonUrl();
    }

    //经纪人筛选
    public static String getBrokerFilterUrl() {
        return UrlHelperQF.create("/broker/filter").buildCommonUrl();
    }

    public static String getSchoolAreaUrl(String schoolType) {
        return UrlHelperQF.create("/school/area").addParam("schoolType", schoolType)
                .buildCommonUrl();
    }

    //楼盘户型
    public static String getLayoutFiltersUrl() {
        return UrlHelperQF.create("/enums/filters/layout").buildCommonUrl();
    }
    //租房筛选条件
    public static String getZufangFiltersUrl() {
        return UrlHelperQF.create("/enums/filters/zufang").buildCommonUrl();
    }

}
