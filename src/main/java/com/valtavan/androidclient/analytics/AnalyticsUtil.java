/*
 * Sends app analytics events to three SDKs: Firebase through FireBaseUtil, Baidu Mobile Statistics
 * through StatService, and Umeng through MobclickAgent, with a few extra in-app click or topic
 * reports. Most log methods follow the same path. They drop the event when the category is empty,
 * write a debug line, and send a Bundle keyed by CATEGORY_KEY under the enum's getEventName().
 * They then send a Baidu event whose id is the enum's toString() and whose label is the category,
 * and a Umeng event with that same id and a one-entry attribute map. categoryName and
 * categoryNameOf turn house-type codes into display labels, and the methods that use them skip the
 * event when no label matches. The class keeps no mutable state; initAnalytics sets up Umeng, and
 * pausePage is the lifecycle counterpart of resumePage and onPageStart.
 */
package com.valtavan.androidclient.analytics;

import com.valtavan.baselibrary.utils.AnalyticPresenter;

import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.TopicEntranceEnum;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.FireBaseUtil;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the only field is the key constant, so each call stands alone and
 * does not depend on earlier calls.
 */
public class AnalyticsUtil {

    /**
     * Parameter name for the category in both the Firebase Bundle and the Umeng attribute map, so
     * changing it renames the parameter in both reports. logTransportation writes the same literal
     * in its Bundle instead of using this constant, and logWatch uses a different Umeng key, so
     * neither follows a change here.
     */
    public static final String CATEGORY_KEY = "category";


    /**
     * 页面开始统计（进入页面时调用）
     *
     * @param pageName 页面名称
     */
    public static void onPageStart(Activity activity, String pageName) {
        // pageName is only written to the local log; the Umeng call takes just the activity, so
        // the name reaches no SDK. This is the same Umeng call that resumePage makes.
        Logger.i("页面开始：" + pageName);
        //友盟统计
        MobclickAgent.onResume(activity);
    }

    /**
     * 个人菜单点击统计
     *
     * @param category
     */
    public static void logPersonalMenu(Context context, String category) {
        // TextUtils.isEmpty is true for both null and "", so a missing category drops the event
        // for all three SDKs rather than sending a blank label.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.PERSONAL_MENU.getEventName() + "\n" + "类别：" + category);

        // Firebase is given the readable name from getEventName(), while Baidu and Umeng below are
        // given the enum's toString(), so the same event is identified through two different
        // accessors across the dashboards.
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.PERSONAL_MENU.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.PERSONAL_MENU.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        // The map holds one entry, for example {category=<value>}, which Umeng attaches as the
        // event's attributes.
        MobclickAgent.onEventObject(context, AnalyticEventEnum.PERSONAL_MENU.toString(), value);
    }

    /**
     * 关注点击统计
     *
     * @param category
     */
    public static void logWatch(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.WATCH.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.WATCH.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.WATCH.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        // Here the Umeng attribute is stored under "menu" while Firebase still uses CATEGORY_KEY,
        // so Umeng queries for this event must use the "menu" key.
        value.put("menu", category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.WATCH.toString(), value);
    }

    /**
     * QPPV点击统计
     *
     * @param category
     */
    public static void logQppv(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.QPPV.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QPPV.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.QPPV.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.QPPV.toString(), value);
    }

    /**
     * qchat点击统计
     *
     * @param category
     */
    public static void logQchat(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.QCHAT.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHAT.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.QCHAT.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHAT.toString(), value);
        //点击上报
        AnalyticsClickPresenter presenter = new AnalyticsClickPresenter();
        // After the three SDK events, a new AnalyticsClickPresenter is created on every call to
        // send a separate Qchat click report. logQchatTerm and logQchatJoin do not send this
        // report.
        presenter.reportQchatStats();
    }

    /**
     * Follows the same three-SDK pattern as logQchat, under the QCHATTERM event and without the
     * extra click report.
     */
    public static void logQchatTerm(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.QCHATTERM.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHATTERM.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.QCHATTERM.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHATTERM.toString(), value);
    }

    /**
     * Same pattern again, under the QCHATJOIN event; the category is passed through without any
     * label mapping.
     */
    public static void logQchatJoin(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.QCHATJOIN.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHATJOIN.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.QCHATJOIN.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHATJOIN.toString(), value);
    }

    /**
     * 交通点击统计
     *
     * @param category
     */
    public static void logTransportation(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.TRANSPORTATION.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        // The literal "category" is the same text as CATEGORY_KEY, so the Firebase parameter name
        // matches the other methods.
        bundle.putString("category", category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.TRANSPORTATION.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.TRANSPORTATION.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.TRANSPORTATION.toString(), value);
    }

    /**
     * 推荐房源列表统计
     *
     * @param category
     */
    public static void logRecommendHouse(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.RECOMMEND_HOUSE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.RECOMMEND_HOUSE.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.RECOMMEND_HOUSE.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.RECOMMEND_HOUSE.toString(), value);
    }

    /**
     * 新房频道主菜单统计模块
     *
     * @param category
     */
    public static void logNewhouseMainMenu(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_MAIN_MENU.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_MAIN_MENU.getEventName(), bundle);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        // In the new-house methods Umeng is called before Baidu. Nothing in this method depends on
        // that order, because each SDK receives its own copy of the category.
        MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_MAIN_MENU.toString(), value);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_MAIN_MENU.toString(), category);
    }

    /**
     * 新房优惠统计
     *
     * @param category
     */
    public static void logNewhousePreferential(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.getEventName(), bundle);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.toString(), value);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.toString(), category);
    }

    /**
     * 新房频道主栏目统计模块
     *
     * @param category
     */
    public static void logNewhouseMainModule(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.getEventName(), bundle);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.toString(), value);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.toString(), category);
    }

    /**
     * 分享点击统计
     *
     * @param category
     */
    public static void logShare(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.SHARE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.SHARE.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.SHARE.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.SHARE.toString(), value);
    }

    /**
     * 联系经纪人点击统计
     *
     * @param category
     */
    public static void logContactBroker(Context context, String category, String type) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.CONTACT_BROKER.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.CONTACT_BROKER.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.CONTACT_BROKER.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.CONTACT_BROKER.toString(), value);
    }


    /**
     * 融云登录失败统计
     *
     * @param category
     */
    public static void logRongcloudLoginFailed(Context context, String category) {
        // The category carries whatever failure text the caller passes; an empty one means the
        // failure is not recorded anywhere.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.getEventName() + "\n" + "类别：" + category);

        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.toString(), value);
    }

    /**
     * 登录失败
     *
     * @param category
     */
    public static void logLoginFailed(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.LOGIN_FAILD.getEventName() + "\n" + "类别：" + category);

        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.LOGIN_FAILD.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.LOGIN_FAILD.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.LOGIN_FAILD.toString(), value);
    }

    /**
     * 热门搜索统计
     *
     * @param category
     */
    public static void logHotSearch(Context context, String category) {
        // Unlike the plain category methods, the raw code is first mapped by categoryNameOf; for
        // example "rent" becomes "租房". An unknown code maps to null, which the check below treats
        // as empty, so the event is dropped.
        String searchCategory = categoryNameOf(category);
        if (TextUtils.isEmpty(searchCategory)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.HOT_SEARCH.getEventName() + "\n" + "类别：" + searchCategory);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, searchCategory);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.HOT_SEARCH.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.HOT_SEARCH.toString(), searchCategory);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, searchCategory);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.HOT_SEARCH.toString(), value);
    }

    /**
     * 委托事件
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logEntrust(Context context, String houseType, String subHouseType) {
        // categoryName builds a label from both codes; for example ("OFFICE", "SALE") gives
        // "写字楼售". An unrecognised houseType yields null and skips all reporting.
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.ENTRUST.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.ENTRUST.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.ENTRUST.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.ENTRUST.toString(), value);
    }


    /**
     * 预约事件
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logAppoint(Context context, String houseType, String subHouseType) {
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.APPOINT.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.APPOINT.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.APPOINT.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.APPOINT.toString(), value);
    }


    /**
     * 看房弹窗操作统计
     *
     * @param context
     * @param category
     */
    public static void logLookDialogOperate(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.LOOK_DIALOG_OPERATE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.LOOK_DIALOG_OPERATE.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.LOOK_DIALOG_OPERATE.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.LOOK_DIALOG_OPERATE.toString(), value);
    }

    /**
     * 二手房列表专题详情统计模块
     *
     * @param category
     */
    public static void logUsedThematicDetail(Context context, String topicCategory, String category) {
        // Only category gates the event. If category is empty, nothing is sent even when
        // topicCategory is set, while an empty topicCategory only skips the topic count at the
        // end.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.USED_THEMATIC_DETAIL.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.USED_THEMATIC_DETAIL.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.USED_THEMATIC_DETAIL.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.USED_THEMATIC_DETAIL.toString(), value);
        //专题统计
        if (!TextUtils.isEmpty(topicCategory)) {
            // A new AnalyticPresenter is created per call with a null argument and counts the
            // topic entrance tagged SALE; logMianThematicDetail does the same with the INDEX tag.
            AnalyticPresenter analyticPresenter = new AnalyticPresenter(null);
            analyticPresenter.countTopicEntrance(topicCategory, TopicEntranceEnum.SALE);
        }
    }

    /**
     * 主列表专题详情统计模块
     *
     * @param category
     */
    public static void logMianThematicDetail(Context context, String topicCategory, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.MIAN_THEMATIC_DETAIL.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MIAN_THEMATIC_DETAIL.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.MIAN_THEMATIC_DETAIL.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.MIAN_THEMATIC_DETAIL.toString(), value);
        //专题统计
        if (!TextUtils.isEmpty(topicCategory)) {
            // Same topic count as the second-hand list version, but tagged with the INDEX
            // entrance.
            AnalyticPresenter analyticPresenter = new AnalyticPresenter(null);
            analyticPresenter.countTopicEntrance(topicCategory, TopicEntranceEnum.INDEX);
        }
    }

    /**
     * 地图找房列表详情点击数
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logMapHouseDetail(Context context, String houseType, String subHouseType) {
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.MAP_HOUSE_DETAIL.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAP_HOUSE_DETAIL.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.MAP_HOUSE_DETAIL.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.MAP_HOUSE_DETAIL.toString(), value);
    }

    /**
     * 地图类型统计
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logMapType(Context context, String houseType, String subHouseType) {
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.MAP_TYPE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAP_TYPE.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.MAP_TYPE.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.MAP_TYPE.toString(), value);
    }

    /**
     * 筛选条件统计
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logFilter(Context context, String houseType, String subHouseType) {
        // Both codes are required here, and no label mapping is applied, so the raw codes are
        // reported exactly as given.
        if (TextUtils.isEmpty(subHouseType) || TextUtils.isEmpty(houseType)) {
            return;
        }
        // Example: houseType "SALE" and subHouseType "price" give "SALE:price". The Baidu and
        // Umeng lines below rebuild the same string, so all three SDKs receive an identical value.
        String category = houseType + ":" + subHouseType;
        Logger.i("事件名称：" + AnalyticEventEnum.FILTER.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.FILTER.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.FILTER.toString(), houseType + ":" + subHouseType);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, houseType + ":" + subHouseType);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.FILTER.toString(), value);
    }

    /**
     * 快速筛选统计
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logQuickFilter(Context context, String houseType, String subHouseType) {
        if (TextUtils.isEmpty(subHouseType) || TextUtils.isEmpty(houseType)) {
            return;
        }
        // Builds the category the same way as logFilter, but under the QUICKFILTER event.
        String category = houseType + ":" + subHouseType;
        Logger.i("事件名称：" + AnalyticEventEnum.QUICKFILTER.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QUICKFILTER.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.QUICKFILTER.toString(), houseType + ":" + subHouseType);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, houseType + ":" + subHouseType);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.QUICKFILTER.toString(), value);
    }

    /**
     * GET_OFFER事件统计
     *
     * @param category
     */
    public static void logGetOffer(Context context, String category) {
        // The category is reported as passed, with no label mapping.
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.GET_OFFER.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.GET_OFFER.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.GET_OFFER.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.GET_OFFER.toString(), value);
    }


    /**
     * 首页新房主栏目统计模块
     *
     * @param category
     */
    public static void logMainSpecialHouse(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.MAIN_SPECIAL_HOUSE.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAIN_SPECIAL_HOUSE.getEventName(), bundle);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.MAIN_SPECIAL_HOUSE.toString(), value);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.MAIN_SPECIAL_HOUSE.toString(), category);
    }

    /**
     * 首页二手房主栏目统计模块
     *
     * @param category
     */
    public static void logMainSpecialSecond(Context context, String category) {
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.MAIN_SPECIAL_SECOND.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAIN_SPECIAL_SECOND.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.MAIN_SPECIAL_SECOND.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.MAIN_SPECIAL_SECOND.toString(), value);
    }

    /**
     * 获取设备id/mac
     *
     * @param context
     * @return
     */
    public static String[] getDeviceIds(Context context) {
        // Index 0 receives the general device id and index 1 the MAC address; the array always has
        // length 2.
        String[] ids = new String[2];
        try {
            // With a null context nothing is looked up, and both entries stay null.
            if (context != null) {
                ids[0] = DeviceConfig.getDeviceIdForGeneral(context);
                ids[1] = DeviceConfig.getMac(context);
                // The log lines query DeviceConfig again instead of reusing ids. If one of them
                // throws, both entries have already been filled.
                Logger.i("device_id：" + DeviceConfig.getDeviceIdForGeneral(context));
                Logger.i("mac：" + DeviceConfig.getMac(context));
            }
        } catch (Exception e) {

        }

        // Any exception from the lookups is swallowed, so callers get a possibly partly filled
        // array with null entries instead of an error, and must check each element.
        return ids;
    }

    /**
     * 初始化友盟统计
     *
     * @param context
     */
    public static void initAnalytics(final Context context) {

        // Turns off Umeng's own console output; it is set before init so init already runs with
        // logging off.
        UMConfigure.setLogEnabled(false);
        // The arguments are the context, a null app key, the channel string from ChannelUtil, the
        // phone device type and a null push secret. The channel is attached to the Umeng events
        // recorded afterwards.
        UMConfigure.init(context, null
                , ChannelUtil.getChannel(context)
                , UMConfigure.DEVICE_TYPE_PHONE, null
        );
        // Selects Umeng's legacy automatic page-collection mode. The activity-level onResume and
        // onPause calls made by onPageStart, resumePage and pausePage are the lifecycle signals
        // Umeng receives from this class.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        UMConfigure.setProcessEvent(true);//支持多进程打点

        // The UTDevice id is only written to the debug log and is not passed to any SDK here.
        Logger.d("deviceId:" + UTDevice.getUtdid(context));
    }

    /**
     * 点击事件统计
     *
     * @param eventEnum
     */
    public static void logEvent(Context context, AnalyticEventEnum eventEnum) {
        // Unlike the category methods, this one guards against a null context and a null enum, and
        // the try below turns any SDK failure into a report instead of an exception for the
        // caller.
        if (context == null || eventEnum == null) {
            return;
        }
        // Firebase gets an empty Bundle, Baidu uses the event name as its label, and Umeng records
        // the bare event id with no attributes.
        try {
            Logger.i("事件名称：" + eventEnum.getEventName());
            //firebase统计
            FireBaseUtil.getInstance(context).logEventWithBundle(eventEnum.getEventName(), new Bundle());
            //百度统计
            StatService.onEvent(context, eventEnum.toString(), eventEnum.getEventName());
            //友盟统计
            MobclickAgent.onEvent(context, eventEnum.toString());
        } catch (Exception e) {
            // eventEnum is known to be non-null because of the guard above, so building the report
            // message cannot fail on it.
            String event = eventEnum.getEventName();
            ExceptionReportUtil.report(AnalyticsUtil.class, e, event + "事件统计出错");
        }
    }

    /**
     * 界面统计
     *
     * @param pageEnum
     */
    public static void logPageView(Context context, String pageEnum) {
        try {
            // Only an Activity context can set the Firebase current screen; other contexts, a null
            // context, and a null or empty pageEnum are silently ignored. Nothing is sent to Baidu
            // or Umeng from here.
            if (context != null && context instanceof Activity) {
                if (!TextUtils.isEmpty(pageEnum) && context instanceof Activity) {
                    FireBaseUtil.getInstance(context).setCurrentScreen((Activity) context, pageEnum, null);//设置当前Activity的展示名称
                }
            }
        } catch (Exception e) {
            // The message starts with pageEnum, which may be null and then prints as "null".
            ExceptionReportUtil.report(AnalyticsUtil.class, e, pageEnum + ":界面统计出错");
        }
    }

    /**
     * 页面暂停
     *
     * @param activity
     */
    public static void pausePage(final Activity activity) {
        //友盟统计
        MobclickAgent.onPause(activity);
    }

    /**
     * 页面恢复
     *
     * @param activity
     */
    public static void resumePage(final Activity activity) {
        //友盟统计
        MobclickAgent.onResume(activity);
    }

    /**
     * Returns 1 when the contact came from either of the two recommend lists, and 0 otherwise. The
     * match ignores case, and a null fromFlag gives 0. Examples: "Newhouse_Main_Recommend_List"
     * gives 1, "search_list" gives 0.
     */
    private static int recommendFlag(String fromFlag) {
        if ("main_recommend_list".equalsIgnoreCase(fromFlag)
                || "newhouse_main_recommend_list".equalsIgnoreCase(fromFlag)) {
            return 1;
        }
        return 0;
    }

    /**
     * Sends one FILTER event per comma-separated sub type; for example ("SALE", "price,area")
     * produces "SALE:price" and "SALE:area". An empty or null subHouseTypes sends nothing, and an
     * empty houseType makes every inner logFilter call return early.
     */
    public static void logFilters(Context context, String houseType, String subHouseTypes) {
        if (!TextUtils.isEmpty(subHouseTypes)) {
            // Without a comma the whole string is treated as one sub type. Calling split would
            // give the same single element, so this branch only avoids building the array.
            if(subHouseTypes.contains(",")) {
                // String.split drops trailing empty strings. An empty middle part, as in "a,,b",
                // is still passed on, and logFilter's own check drops it. Parts are not trimmed,
                // so "a, b" sends " b" with a leading space.
                String[] subs = subHouseTypes.split(",");
                for(String subHouseType: subs) {
                    logFilter(context, houseType, subHouseType);
                }
            } else {
                logFilter(context, houseType, subHouseTypes);
            }
        }
    }

    /**
     * 预约成功
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logAppointSuccess(Context context, String houseType, String subHouseType) {
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.APPOINT_SUCCESS.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.APPOINT_SUCCESS.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.APPOINT_SUCCESS.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        // Like logEntrust and logEntrustSuccess, this reuses categoryName, so success events carry
        // the same labels as the matching request events and are dropped for the same unknown
        // types.
        MobclickAgent.onEventObject(context, AnalyticEventEnum.APPOINT_SUCCESS.toString(), value);
    }

    /**
     * 委托成功
     *
     * @param houseType
     * @param subHouseType
     */
    public static void logEntrustSuccess(Context context, String houseType, String subHouseType) {
        String category = categoryName(houseType, subHouseType);
        if (TextUtils.isEmpty(category)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.ENTRUST_SUCCESS.getEventName() + "\n" + "类别：" + category);
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.ENTRUST_SUCCESS.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.ENTRUST_SUCCESS.toString(), category);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        value.put(CATEGORY_KEY, category);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.ENTRUST_SUCCESS.toString(), value);
    }

    /**
     * houseType is used raw here rather than through categoryName, and it is the only required
     * argument; fromFlag and position may be null.
     */
    public static void logContactPhone(Context context, String houseType, String fromFlag, String position) {
        if (TextUtils.isEmpty(houseType)) {
            return;
        }
        Logger.i("事件名称：" + AnalyticEventEnum.CONTACT_PHONE.getEventName() + "\n" + "类别：" + houseType);
        Bundle bundle = new Bundle();
        // The Firebase parameter carries position, not houseType. With an empty position, Firebase
        // gets a null or empty value, while Baidu and Umeng still receive houseType.
        bundle.putString(CATEGORY_KEY, position);
        FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.CONTACT_PHONE.getEventName(), bundle);
        //百度统计
        StatService.onEvent(context, AnalyticEventEnum.CONTACT_PHONE.toString(), houseType);
        //友盟统计
        Map<String, Object> value = new HashMap<>();
        // Example: houseType "SALE", fromFlag "main_recommend_list" and position "3" give
        // is_recommend "SALE — 1" and recommend_position "SALE — 1 - 3". The first separator is an
        // em dash and the second is a hyphen, so anything parsing these values must split on both.
        value.put("is_recommend", houseType + " — " + recommendFlag(fromFlag));
        if(!TextUtils.isEmpty(position)) {
            // recommend_position is added only when a position is known; otherwise the map holds
            // just is_recommend and category.
            value.put("recommend_position", houseType + " — " + recommendFlag(fromFlag) + " - " + position);
        }
        value.put(CATEGORY_KEY, houseType);
        MobclickAgent.onEventObject(context, AnalyticEventEnum.CONTACT_PHONE.toString(), value);

        //点击上报
        AnalyticsClickPresenter presenter = new AnalyticsClickPresenter();
        // Sends a separate call-click report through a new AnalyticsClickPresenter, with both
        // arguments null.
        presenter.reportCallBizClick(null, null);
    }

    /**
     * 事件统计类别
     * @param houseType
     * @param subHouseType
     * @return
     */
    public static String categoryName(String houseType, String subHouseType){
        // The variable starts as "", but the fallback branch can return null from categoryNameOf.
        // Callers test the result with TextUtils.isEmpty, which treats both values as "no label".
        String category = "";
        // SYZL ignores subHouseType and always maps to the same label.
        if ("SYZL".equalsIgnoreCase(houseType)) {
            category = "商办写字楼";
        } else if("OFFICE".equalsIgnoreCase(houseType)) {
            // Only the exact uppercase "SALE" selects the sale label, although houseType itself is
            // matched ignoring case. Any other value, including "sale" or null, falls to the rent
            // label; for example ("office", "sale") gives "写字楼租".
            if("SALE".equals(subHouseType)) {
                category = "写字楼售";
            } else {
                category = "写字楼租";
            }
        } else {
            // Every other houseType, including null, goes through the single-code table below.
            category = categoryNameOf(houseType);
        }
        return category;
    }

    /**
     * 事件统计类别
     * @param houseType
     * @return
     */
    public static String categoryNameOf(String houseType) {
        // null is the result for any code not in the list, and for a null input, because
        // equalsIgnoreCase(null) is false in every branch.
        String category = null;
        if("NEWHOUSE".equalsIgnoreCase(houseType)) {
            category = "新房";
        } else if("SALE".equalsIgnoreCase(houseType)) {
            category = "二手房";
        } else if("RENT".equalsIgnoreCase(houseType)) {
            category = "租房";
        } else if("OFFICERENT".equalsIgnoreCase(houseType)) {
            category = "写字楼租";
        } else if("OFFICESALE".equalsIgnoreCase(houseType)) {
            category = "写字楼售";
        } else if("GARDEN".equalsIgnoreCase(houseType)) {
            category = "小区";
        } else if("OFFICEGARDEN".equalsIgnoreCase(houseType)) {
            category = "写字楼楼盘";
        } else if("SCHOOL".equalsIgnoreCase(houseType)) {
            category = "学校";
        } else if("GARDEN_HOUSE_LIST".equalsIgnoreCase(houseType)) {
            category = "查成交";
        } else if("HWNEWHOUSE".equalsIgnoreCase(houseType)) {
            category = "海外";
        } else if("BROKER".equalsIgnoreCase(houseType)) {
            category = "经纪人";
        }
        // Codes are matched ignoring case, so "garden" and "GARDEN" both give "小区". The table has
        // no entry for "OFFICE" or "SYZL"; only categoryName handles those two codes.
        return category;
    }
}
