/*
 * Collects static helpers that open the app's house, garden, school, metro, map and search
 * screens, each building one navigation request and firing it at once. Some screens are reached by
 * an ARouter path with string or serializable extras, others by an explicit Intent to a named
 * activity class, and the map screens are handed to MapUtil.openMap. The helpers keep no state, so
 * they can be called in any order. The plain and flagged second-hand detail helpers both funnel
 * into startSecondHandHouseDetail, which adds the garden-origin extras.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.houseSearch.NewHouseSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.RentHouseSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SchoolSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SecondHandHouseSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;

import java.util.List;

public class StartActivityUtils {

    public static void openSchoolDetail(Context context, String loupanId) {
        // The route path and extra keys are matched by string against the target screen, so
        // renaming either side breaks the lookup without a compile error. Calling navigation()
        // with no argument lets ARouter start the screen from the context it was initialised with.
        ARouter.getInstance().build("/school/detail")
                .withString("loupanId", loupanId)
                .navigation();
    }
    
    /** 打开新房列表 */
    public static void openNewHouseList(Context context) {
        ARouter.getInstance().build("/newhouse_module/list").navigation();
    }

    /**
     * 展示新房地图
     *
     * @param context
     */
    public static void showNewHouseMap(Context context) {
        // The cast requires the caller to pass an Activity, otherwise a ClassCastException is
        // thrown. Passing the same static animation for enter and exit applies it to the
        // transition that openMap has just started.
        MapUtil.openMap(null, "NEWHOUSE", null);
        ((Activity) context).overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
    }

    public static void openHouseDetail(Context mContext, String loupanId, String bizType) {
        // Passes a null class name and false, so neither the garden referer nor any origin extra
        // is added to the detail intent.
        startSecondHandHouseDetail(mContext, loupanId, bizType, null, false);
    }

    public static void showRentMap(Context context) {
        // Here the second and third arguments carry the same business type, while showNewHouseMap
        // passes null for the third.
        MapUtil.openMap(null, "RENT", "RENT");
    }

    /**
     * 打开租赁搜索页
     *
     * @param mContext
     */
    public static void openRentHouseSearch(Context mContext) {
        Intent intent = new Intent(mContext, RentHouseSearchActivity.class);
        intent.putExtra("property", "APARTMENT");
        // Both search_from and className carry the same enum name, so the search screen sees the
        // rent home page as the origin under either key.
        intent.putExtra("search_from", SearchFromWhereEnum.RENT_HOUSE_HOME.name());
        intent.putExtra("className", SearchFromWhereEnum.RENT_HOUSE_HOME.name());
        mContext.startActivity(intent);
    }

    public static void showSaleMap(Context mContext) {
        MapUtil.openMap(null, "SALE", "SALE");
    }

    /**
     * 开启学校列表
     *
     * @param context
     * @param gradeLevel
     */
    public static void openSchoolList(Context context, String gradeLevel) {
        ARouter.getInstance().build("/school/list")
                .withString("gradelevel", gradeLevel)
                .navigation();
    }

    /**
     * 打开新房搜索页
     */
    public static void openNewHouseSearch(Context mContext) {
        Intent intent = new Intent(mContext, NewHouseSearchActivity.class);
        intent.putExtra("search_from", SearchFromWhereEnum.NEW_HOUSE_HOME.name());
        intent.putExtra("className", SearchFromWhereEnum.NEW_HOUSE_HOME.name());
        mContext.startActivity(intent);
    }

    /**
     * 地铁列表
     *
     * @param context
     * @param orderValue
     * @param metroFilterTransfer
     */
    public static void openMetroList(Context context, String orderValue, String metroFilterTransfer) {
        ARouter.getInstance().build("/metro/list")
                .withString("referer", "metro_station_index")
                .withString("order_value", orderValue)
                .withString("metro_filter_transfer", metroFilterTransfer)
                .navigation();
    }

    /**
     * 打开学校搜索页
     */
    public static void openSchoolSearch(Activity activity, String className, String schoolType, String keyWord) {
        // Unlike the other search helpers, the caller supplies the source class name, school type
        // and preset keyword, and each is put as given, null included.
        Intent intent = new Intent(activity, SchoolSearchActivity.class);
        intent.putExtra("className", className);
        intent.putExtra("schoolType", schoolType);
        intent.putExtra("keyWord", keyWord);
        activity.startActivity(intent);
    }

    /**
     * 地铁详情
     *
     * @param context
     * @param loupanId
     * @param metroFilterTransfer 作为 referer 传递
     */
    public static void openMetroDetail(Context context, String loupanId, String metroFilterTransfer) {
        // metroFilterTransfer goes under the referer key here, whereas openMetroList sends it as
        // metro_filter_transfer and fixes referer to metro_station_index.
        ARouter.getInstance().build("/metro/detail")
                .withString("loupanId", loupanId)
                .withString("referer", metroFilterTransfer)
                .navigation();
    }

    /**
     * 新房详情
     * @param context
     * @param loupanId 楼盘id
     * @param PIC_URL 头图片地址
     * @param temp_data_source
     */
    public static void openNewHouseDetail(Context context, String loupanId, String PIC_URL, String temp_data_source) {
        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("PIC_URL", PIC_URL);
        intent.putExtra("temp_data_source", temp_data_source);
        context.startActivity(intent);
    }

    /**
     * 小区详情
     *
     * @param context
     * @param loupanId  楼盘id
     * @param fromWhere 入口
     */
    public static void openGardenDetail(Context context, String loupanId, String fromWhere) {
        // fromWhere is sent under the referer key, so the garden screen reads the entry point from
        // there.
        ARouter.getInstance().build("/garden/detail")
                .withString("loupanId", loupanId)
                .withString("referer", fromWhere)
                .navigation();
    }

    /**
     * 打开二手房详情
     *
     * @param mContext
     * @param loupanId 楼盘id
     * @param bizType
     */
    public static void openHouseDetailFlagged(Context mContext, String loupanId, String bizType, final boolean flagged) {
        startSecondHandHouseDetail(mContext, loupanId, bizType, null, flagged);
    }

    /**
     * 打开二手房详情
     * @param mContext
     * @param loupanId 楼盘id
     * @param bizType
     * @param className 来源页面类名
     * @param flagged
     */
    public static void startSecondHandHouseDetail(Context mContext, String loupanId, String bizType, String className, final boolean flagged) {
        Intent intent = new Intent(mContext, QFHouseDetailActivity.class);
        intent.putExtra("loupanId", loupanId);
        intent.putExtra("bizType", bizType);
        // equalsIgnoreCase returns false for a null className, so callers passing null skip this
        // branch. For example, a className equal to QFGardenDetailActivity's full name yields
        // referer garden_detail plus the GARDEN_DETAIL origin value.
        if(QFGardenDetailActivity.class.getName().equalsIgnoreCase(className)){ //小区详情
            intent.putExtra("referer", "garden_detail");
            intent.putExtra("origin", AnalyticOriginEnum.GARDEN_DETAIL.getValue());
        }
        // The flag shares the "origin" key with the analytics value above, so it is put only when
        // set (the detail reads a missing flag as false).
        if (flagged) {
            intent.putExtra("origin", true);
        }
        mContext.startActivity(intent);
    }

    /**
     * 打开二手房搜索页
     */
    public static void openSecondHandHouseSearch(Context mContext) {
        // Mirrors openRentHouseSearch with the same apartment property, but tags the second-hand
        // home page as the origin.
        Intent intent = new Intent(mContext, SecondHandHouseSearchActivity.class);
        intent.putExtra("property", "APARTMENT");
        intent.putExtra("search_from", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
        intent.putExtra("className", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
        mContext.startActivity(intent);
    }

    /**
     * 经纪人的房源列表（按小区筛选）
     *
     * @param agentGarden 先选中的小区，可为 null
     * @param bizType     SALE / RENT
     */
    public static void startAgentHouseList(Context context, String agentId, String agentName, GardenOfListItemBean agentGarden, String bizType) {
        // agentGarden may be null and is put as is. Unlike most routes here, navigation receives
        // the caller's context.
        ARouter.getInstance().build("/garden/listOfBroker")
                .withString("agentId", agentId)
                .withString("agentName", agentName)
                .withSerializable("agent_garden", agentGarden)
                .withString("bizType", bizType)
                .navigation(context);
    }

    public static void openNewHouseWebInfo(final Context context, String url, String title, String content, List<String> images) {
        String shareImage = null;
        // Only the first image becomes the share image, and a null or empty list leaves image_url
        // null. For example, [a.jpg, b.jpg] sends a.jpg.
        if (images != null && !images.isEmpty()) {
            shareImage = images.get(0);
        }
        ARouter.getInstance().build("/newhouse_module/web/info")
                .withString("title", title)
                .withString("url", url)
                .withString("share_desc", content)
                .withString("image_url", shareImage)
                .navigation();
    }

}
