/*
 * Static helpers that send the same user action to three analytics back ends: FireBaseUtil,
 * Baidu's StatService and Umeng's MobclickAgent. Most send methods share one pattern. They turn
 * their arguments into a category string and return silently when it is empty. Otherwise they log
 * it, put it under CATEGORY_KEY in a Bundle for FireBaseUtil and a Map for MobclickAgent, and pass
 * it as the label to StatService. FireBaseUtil gets the enum's getEventName(), while the other two
 * get its toString(), so each back end sees a different identifier for the same event.
 * getCategoryName and getHouseTypeName turn house-type codes into the Chinese labels used as
 * categories. initUmeng sets up the Umeng SDK that the MobclickAgent calls report through.
 */
package com.valtavan.baselibrary.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟工具类
 */
public class AnalyticsUtil {
    /**
     * Shared key for the category value in both the FireBaseUtil Bundle and the MobclickAgent map.
     * The same key string lets the two back ends' reports for one event be matched by parameter
     * name. sendWatchEvent is the one send method that puts its Umeng value under a different key.
     */
    public static final String CATEGORY_KEY = "category";//参数 属性

    /**
     * 联系经纪人的事件id：0 在线聊，1 打电话，2 发短信
     */
    public static final String[] CONTACT_EVENT_IDS = {AnalyticEventEnum.QCHAT.toString(),
            AnalyticEventEnum.CONTACT_PHONE.toString(), "CONTACT_SMS"};

    /**
     * Forwards the activity's pause to MobclickAgent. It is meant to be paired with
     * resumeAnalytics on the same Activity so that Umeng can measure the time spent on that page.
     */
    public static void pauseAnalytics(Activity context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Counterpart of pauseAnalytics. Call it from the Activity's resume so each resume is matched
     * by a later pause.
     */
    public static void resumeAnalytics(Activity context) {
        MobclickAgent.onResume(context);
    }

    /**
     * deviceId 和 mac
     *
     * @param context
     * @return
     */
    public static String[] getDeviceIdAndMac(Context context) {
        // Always length 2: index 0 holds the device id and index 1 holds the MAC. Both stay null
        // when context is null.
        String[] deviceIdAndMac = new String[2];
        // Any exception from DeviceConfig is swallowed. An entry filled before the failure keeps
        // its value and the rest stay null, so callers must null-check each entry rather than the
        // array.
        try {
            if (context != null) {
                deviceIdAndMac[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceIdAndMac[1] = DeviceConfig.getMac(context);
                // These log lines query DeviceConfig a second time instead of reusing the values
                // stored above. They only affect logging, not the returned array.
                Logger.i("device_id：" + DeviceConfig.getDeviceIdForGeneral(context));
                Logger.i("mac：" + DeviceConfig.getMac(context));

            }
        } catch (Exception e) {
        }

        // The array is returned even on failure, never null.
        return deviceIdAndMac;
    }

    /**
     * 在BaseApplication中调用
     *
     * @param context
     */
    public static void initUmeng(Context context) {
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        UMConfigure.setLogEnabled(false);
        /**
         * 友盟统计SDK初始化接口
         * 参数1：当前宿主的context对象
         * 参数2：友盟管理后台的appkey
         * 参数3：app channel(app的分发渠道)
         * 参数4：设备类型
         * 参数5：友盟管理后台的秘钥Message Secret
         */
        UMConfigure.init(context, null, ChannelUtil.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, null);
        /**
         * 设置页面统计模式，
         * MobclickAgent.PageMode.LEGACY_AUTO为友盟旧版本页面统计模式，
         * 需要用户每一个统计页面定义成activity或fragment
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

        // Called after UMConfigure.init, so the multi-process setting is applied to an SDK that is
        // already initialised.
        UMConfigure.setProcessEvent(true);//支持多进程打点


        // Only writes the UTDevice id to the debug log. Nothing is stored or returned.
        Logger.d("deviceId:" + UTDevice.getUtdid(context));
    }


    /**
     * 发送单个事件
     *
     * @param context
     * @param agent
     */
    /**
     * 自定义事件统计：事件id、标签和详情
     */
    public static void trackEvent(Context context, String eventId, String label, String detail) {
        // Both a non-null context and a non-empty eventId are required. Otherwise nothing is
        // logged or sent, and no error is raised. A null label or detail is passed through as is.
        if (context != null && !TextUtils.isEmpty(eventId)) {
            Logger.i("事件名称：" + eventId + "\n标签：" + label + "\n详情：" + detail);
            // StatService receives the label, whereas MobclickAgent below receives the detail. For
            // example, trackEvent(ctx, "X", "list", "top") sends label "list" to Baidu and
            // {category: "top"} to Umeng. FireBaseUtil is not called here.
            StatService.onEvent(context, eventId, label);
            Map<String, Object> m = new HashMap<>();
            // Detail may be null, and the null value is stored under CATEGORY_KEY as it is.
            m.put(CATEGORY_KEY, detail);
            MobclickAgent.onEventObject(context, eventId, m);
        }
    }

    /**
     * Sends a parameterless enum event. FireBaseUtil records it as a screen name, and StatService
     * and MobclickAgent record it as a count. Unlike the other send methods, the whole body is
     * guarded by a try/catch.
     */
    public static void sendEnumEvent(Context context, AnalyticEventEnum agent) {
        if (context != null && agent != null) {
            try {
                Logger.i("事件名称：" + agent.getEventName());
                //统计事件总次数

                FireBaseUtil.getInstance(context).setScreenName(agent.getEventName());
                // Baidu receives the enum's toString() as the event id and getEventName() as the
                // label. MobclickAgent below only counts the id, with no attributes.
                StatService.onEvent(context, agent.toString(), agent.getEventName());
                MobclickAgent.onEvent(context, agent.toString());

            } catch (Exception e) {
                // The calls run in order FireBaseUtil, StatService, MobclickAgent. An exception in
                // an earlier one skips the later ones, and the failure is reported through
                // ExceptionReportUtil along with the event name.
                String eventName = agent.getEventName();
                ExceptionReportUtil.report(AnalyticsUtil.class, e, eventName + "事件统计出错");
            }
        }
    }

    /**
     * 是否来自首页或新房首页的推荐列表
     *
     * @param houseSource
     * @return
     */
    private static int isRecommendList(String houseSource) {
        // The comparison ignores case. A null houseSource matches neither literal and gives 0, so
        // callers never need to null-check before using the returned 0 or 1.
        if ("main_recommend_list".equalsIgnoreCase(houseSource) || "newhouse_main_recommend_list".equalsIgnoreCase(houseSource)) {
            return 1;
        } else {
            return 0;
        }
    }

    /****************************************************友盟事件********************************************************************************************/

    /**
     * 页面统计
     *
     * @param context
     * @param agentEnum 界面名称
     */
    public static void sendPageViewEvent(Context context, String agentEnum) {
        // The catch only guards the FireBaseUtil call. If it fails, the failure is reported with
        // the screen name instead of reaching the caller.
        try {
            // Only an Activity context with a non-empty screen name is recorded, because
            // setCurrentScreen takes an Activity. Any other Context, such as an Application, is
            // silently ignored. Neither StatService nor MobclickAgent is involved.
            if (context != null && context instanceof Activity && !TextUtils.isEmpty(agentEnum)) {
                if (context != null && context instanceof Activity) {
                    FireBaseUtil.getInstance(context).setCurrentScreen((Activity) context, agentEnum, null);
                }
            }
        } catch (Exception e) {
            // agentEnum is concatenated even when it is null, which gives the text "null:界面统计出错".
            ExceptionReportUtil.report(AnalyticsUtil.class, e, agentEnum + ":界面统计出错");
        }
    }

    /**
     * 名称：联系经纪人
     */
    public static void sendContactBrokerEvent(Context context, String category, String houseSource) {
        // The category is used exactly as given, without translation through getCategoryName.
        // Unlike the house-type based senders, this method does not check context for null.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.CONTACT_BROKER.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            // This call and the StatService and MobclickAgent calls below have no try/catch. An
            // exception from any of them propagates to the caller and skips the back ends that
            // come after it. The same holds for every send method from here to the end of the
            // file.
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.CONTACT_BROKER.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.CONTACT_BROKER.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.CONTACT_BROKER.toString(), m);
        }
    }

    /**
     * 名称：浏览数统计刊登搜素
     */
    public static void sendEntrustEvent(Context context, String houseType, String houseSource) {
        // The category comes from getCategoryName. When houseType is unknown or null, the result
        // is null and the method does nothing. For example, ("OFFICE", "SALE") gives "写字楼售" and
        // ("RENT", x) gives "租房".
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.ENTRUST.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.ENTRUST.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.ENTRUST.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.ENTRUST.toString(), m);
        }
    }

    /**
     * 名称：浏览数统计刊登成功
     */
    public static void sendEntrustSuccessEvent(Context context, String houseType, String houseSource) {
        // Same flow as sendEntrustEvent under the ENTRUST_SUCCESS enum. An unmapped houseType
        // gives a null category, so nothing is sent.
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.ENTRUST_SUCCESS.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.ENTRUST_SUCCESS.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.ENTRUST_SUCCESS.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.ENTRUST_SUCCESS.toString(), m);

        }
    }

    /**
     * 名称：浏览数统计预约看房
     */
    public static void sendAppointEvent(Context context, String houseType, String houseSource) {
        // The category is derived through getCategoryName, so only the codes listed there produce
        // an APPOINT event.
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.APPOINT.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.APPOINT.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.APPOINT.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.APPOINT.toString(), m);
        }
    }

    /**
     * 名称：浏览数统计预约看房成功
     */
    public static void sendAppointSuccessEvent(Context context, String houseType, String houseSource) {
        // Same derivation and early exit as sendAppointEvent, reported under APPOINT_SUCCESS.
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.APPOINT_SUCCESS.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.APPOINT_SUCCESS.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.APPOINT_SUCCESS.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.APPOINT_SUCCESS.toString(), m);
        }
    }

    /**
     * 名称：获取优惠
     */
    public static void sendGetOfferEvent(Context context, String category) {
        // Unlike most senders, this one reports only to StatService and MobclickAgent.
        // FireBaseUtil is not called for GET_OFFER.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.GET_OFFER.getEventName() + "\n类别：" + category);

            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            StatService.onEvent(context, AnalyticEventEnum.GET_OFFER.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.GET_OFFER.toString(), m);

        }
    }


    /**
     * 名称：拖图查房源
     */
    public static void sendMapTypeEvent(Context context, String houseType, String houseSource) {
        // The category is derived from houseType and houseSource via getCategoryName. For example,
        // ("SYZL", anything) gives "商办写字楼".
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.MAP_TYPE.getEventName() + "\n类别：" + category);

            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAP_TYPE.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.MAP_TYPE.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.MAP_TYPE.toString(), m);
        }
    }


    /**
     * 名称：拖图查房源详情页
     */
    public static void sendMapHouseDetailEvent(Context context, String houseType, String houseSource) {
        // Same derivation as sendMapTypeEvent, reported under MAP_HOUSE_DETAIL.
        String category = getCategoryName(houseType, houseSource);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.MAP_HOUSE_DETAIL.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAP_HOUSE_DETAIL.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.MAP_HOUSE_DETAIL.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.MAP_HOUSE_DETAIL.toString(), m);
        }
    }


    /**
     * 名称：联系电话
     *
     * @param context
     */
    public static void sendContactPhoneEvent(Context context, String category, String houseSource,
                                             String position) {
        // Only category gates the send. houseSource and position may be null or empty.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.CONTACT_PHONE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            // FireBaseUtil receives position, not category, under CATEGORY_KEY, so its category
            // value can be null even though the other back ends get the category.
            bundle.putString(CATEGORY_KEY, position);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.CONTACT_PHONE.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.CONTACT_PHONE.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            // Joins the category with the recommend flag. For example, category "二手房" with
            // houseSource "main_recommend_list" gives "二手房 — 1", and any other source gives "二手房 —
            // 0". The separator is a spaced dash character, not a hyphen.
            m.put("is_recommend", category + " — " + isRecommendList(houseSource));
            if (!TextUtils.isEmpty(position))
                m.put("recommend_position", category + " — " + isRecommendList(houseSource) + " - " + position);
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.CONTACT_PHONE.toString(), m);
        }
    }


    /**
     * 名称：在线聊
     *
     * @param context
     */
    public static void sendQchatEvent(Context context, String category) {
        // Reported under QCHAT, whose toString() also appears first in CONTACT_EVENT_IDS.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.QCHAT.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHAT.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.QCHAT.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHAT.toString(), m);

        }
    }

    /**
     * 名称：发送在线聊入口
     *
     * @param context
     */
    public static void sendQchatJoinEvent(Context context, String category) {
        // Same single-category pattern under the QCHATJOIN event, with the category used
        // unchanged.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.QCHATJOIN.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHATJOIN.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.QCHATJOIN.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHATJOIN.toString(), m);
        }
    }


    /**
     * 名称：在线聊项目专家入口
     *
     * @param context
     */
    public static void sendQchatTermEvent(Context context, String category) {
        // Same single-category pattern under QCHATTERM. An empty category sends nothing.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.QCHATTERM.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QCHATTERM.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.QCHATTERM.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.QCHATTERM.toString(), m);
        }
    }

    /**
     * 名称：qppv电话
     *
     * @param context
     */
    public static void sendQppvEvent(Context context, String category) {
        // Same single-category pattern under QPPV. The value goes to all three back ends.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.QPPV.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QPPV.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.QPPV.toString(),
                    category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.QPPV.toString(), m);
        }
    }

    /**
     * 快筛
     *
     * @param context
     * @param houseType
     * @param strfilter
     */
    public static void sendQuickFilterEvent(Context context, String houseType, final String strfilter) {
        // Both arguments must be non-empty. A filter with no house type sends nothing.
        if (!TextUtils.isEmpty(strfilter) && !TextUtils.isEmpty(houseType)) {
            // houseType is used raw, not translated through getHouseTypeName. For example,
            // ("SALE", "price") gives the category "SALE:price".
            String category = houseType + ":" + strfilter;
            Logger.i("事件名称：" + AnalyticEventEnum.QUICKFILTER.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.QUICKFILTER.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.QUICKFILTER.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.QUICKFILTER.toString(), m);

        }
    }

    /**
     * A comma-separated filter string becomes one FILTER event per part. For example, "a,b" sends
     * "type:a" and then "type:b". An empty part, such as the leading one in ",a", is dropped by
     * sendFilterEvent's empty check.
     */
    public static void sendFilterEventList(Context context, String filterType, String strfilter) {
        if (!TextUtils.isEmpty(strfilter)) {
            // Both branches send each piece through sendFilterEvent, so the filterType and empty
            // checks are the same for single and multiple values.
            if (strfilter.contains(",")) {
                // String.split drops trailing empty strings, so "a," produces only "a". Each piece
                // is sent exactly as split, without trimming spaces.
                String[] types = strfilter.split(",");
                for (String str : types) {
                    sendFilterEvent(context, filterType, str);
                }
            } else {
                sendFilterEvent(context, filterType, strfilter);
            }
        }

    }

    /**
     * 分类+筛选类型
     *
     * @param context
     * @param filterType
     * @param strfilter
     */
    public static void sendFilterEvent(Context context, String filterType, final String strfilter) {
        // Both filterType and strfilter must be non-empty. Otherwise the call is a silent no-op.
        if (!TextUtils.isEmpty(strfilter) && !TextUtils.isEmpty(filterType)) {
            // The category has the form filterType:value, for example "area:3" for filterType
            // "area" and strfilter "3".
            String category = filterType + ":" + strfilter;
            Logger.i("事件名称：" + AnalyticEventEnum.FILTER.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.FILTER.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.FILTER.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.FILTER.toString(), m);

        }
    }

    /**
     * Single-category pattern under PERSONAL_MENU. An empty category sends nothing.
     */
    public static void sendPersonalMenuEvent(Context context, String category) {
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.PERSONAL_MENU.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.PERSONAL_MENU.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.PERSONAL_MENU.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.PERSONAL_MENU.toString(), m);
        }
    }

    /**
     * 智能选房点击
     *
     * @param context
     */
    public static void sendRecommendHouseEvent(Context context, String category) {
        // Single-category pattern under RECOMMEND_HOUSE. The category is forwarded unchanged.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.RECOMMEND_HOUSE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.RECOMMEND_HOUSE.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.RECOMMEND_HOUSE.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.RECOMMEND_HOUSE.toString(), m);
        }
    }

    /**
     * 融云登录失败
     *
     * @param context
     */
    public static void sendRongcloudLoginFailedEvent(Context context, String category) {
        // Single-category pattern under RONGCLOUD_LOGIN_FAILD. The category describes the failure
        // and is sent unchanged.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.getEventName(), bundle);


            StatService.onEvent(context, AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.RONGCLOUD_LOGIN_FAILD.toString(), m);
        }
    }

    /**
     * 登录失败
     *
     * @param context
     * @param failType 登录失败时的类型，
     */
    public static void sendLoginFailedEvent(Context context, String failType) {
        // The failure type acts as the category for all three back ends. An empty failType sends
        // nothing.
        if (!TextUtils.isEmpty(failType)) {
            Logger.i("事件名称：" + AnalyticEventEnum.LOGIN_FAILD.getEventName() + "\n类别：" + failType);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, failType);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.LOGIN_FAILD.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.LOGIN_FAILD.toString(), failType);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, failType);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.LOGIN_FAILD.toString(), m);
        }
    }

    /**
     * 看房弹窗操作
     *
     * @param context
     * @param value
     */
    public static void sendLookDialogOperateEvent(Context context, String value) {
        // The value acts as the category for all three back ends. An empty value sends nothing.
        if (!TextUtils.isEmpty(value)) {
            Logger.i("事件名称：" + AnalyticEventEnum.LOOK_DIALOG_OPERATE.getEventName() + "\n类别：" + value);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, value);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.LOOK_DIALOG_OPERATE.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.LOOK_DIALOG_OPERATE.toString(), value);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, value);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.LOOK_DIALOG_OPERATE.toString(), m);
        }
    }

    /**
     * 获取交通配套
     *
     * @param context
     * @param category
     */
    public static void sendTransportationEvent(Context context, String category) {
        // Single-category pattern under TRANSPORTATION. An empty category sends nothing.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.TRANSPORTATION.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.TRANSPORTATION.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.TRANSPORTATION.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.TRANSPORTATION.toString(), m);
        }
    }

    /**
     * 分享
     *
     * @param context
     * @param category
     */
    public static void sendShareEvent(Context context, String category) {
        // Single-category pattern under SHARE. An empty category sends nothing.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.SHARE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.SHARE.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.SHARE.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.SHARE.toString(), m);
        }
    }

    /**
     * 点击周边配套
     *
     * @param context
     * @param category
     */
    public static void sendWatchEvent(Context context, String category) {
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.WATCH.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.WATCH.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.WATCH.toString(), category);

            Map<String, Object> m = new HashMap<>();
            // Umeng receives this value under "menu" rather than CATEGORY_KEY, while FireBaseUtil
            // still uses CATEGORY_KEY. Umeng queries for WATCH must read the "menu" attribute.
            m.put("menu", category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.WATCH.toString(), m);
        }
    }

    /**
     * 精选主题点击详情
     *
     * @param context
     * @param houseType
     * @param category
     */
    public static void sendMianThematicDetailEvent(Context context, String houseType, String category) {
        // Only category gates the send, and it is forwarded unchanged to all three back ends.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.MIAN_THEMATIC_DETAIL.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MIAN_THEMATIC_DETAIL.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.MIAN_THEMATIC_DETAIL.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.MIAN_THEMATIC_DETAIL.toString(), m);
        }
    }

    /**
     * 二手房房源主题帖子点击详情
     *
     * @param context
     * @param houseType
     * @param category
     */
    public static void sendUsedThematicDetailEvent(Context context, String houseType, String category) {
        // Same flow as sendMianThematicDetailEvent, reported under USED_THEMATIC_DETAIL.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.USED_THEMATIC_DETAIL.getEventName() + "\n类别：" + category);

            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.USED_THEMATIC_DETAIL.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.USED_THEMATIC_DETAIL.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.USED_THEMATIC_DETAIL.toString(), m);
        }
    }

    /**
     * 主站二，三楼与估首页入密码
     *
     * @param context
     * @param category
     */
    public static void sendMainSpecialSecondEvent(Context context, String category) {
        // Single-category pattern under MAIN_SPECIAL_SECOND, with the category passed unchanged.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.MAIN_SPECIAL_SECOND.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAIN_SPECIAL_SECOND.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.MAIN_SPECIAL_SECOND.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.MAIN_SPECIAL_SECOND.toString(), m);


        }
    }

    /**
     * 名称：主站二，三楼与估首页创意资源位点击
     *
     * @param context
     * @param category
     */
    public static void sendMainSpecialHouseEvent(Context context, String category) {
        // Single-category pattern under MAIN_SPECIAL_HOUSE.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.MAIN_SPECIAL_HOUSE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.MAIN_SPECIAL_HOUSE.getEventName(), bundle);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            // Here MobclickAgent is called before StatService. An exception from Umeng therefore
            // skips the Baidu report, the reverse of most other senders.
            MobclickAgent.onEventObject(context, AnalyticEventEnum.MAIN_SPECIAL_HOUSE.toString(), m);
            StatService.onEvent(context, AnalyticEventEnum.MAIN_SPECIAL_HOUSE.toString(), category);

        }
    }

    /**
     * 名称：发送新房优惠模块
     *
     * @param context
     * @param category
     */
    public static void sendNewhousePreferentialEvent(Context context, String category) {
        // Single-category pattern under NEWHOUSE_PREFERENTINAL. The enum constant name is used
        // exactly as spelled.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.getEventName(), bundle);

            Map<String, Object> map = new HashMap<>();
            map.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.toString(), map);
            StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_PREFERENTINAL.toString(), category);

        }
    }

    /**
     * 名称：发送新房首页模块
     *
     * @param context
     * @param category
     */
    public static void sendNewhouseMainModuleEvent(Context context, String category) {
        // Single-category pattern under NEWHOUSE_MAIN_MODULE, with Umeng reported before Baidu.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.getEventName(), bundle);

            Map<String, Object> map = new HashMap<>();
            map.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.toString(), map);
            StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_MAIN_MODULE.toString(), category);
        }
    }

    /**
     * 名称：发送新房菜单按钮
     *
     * @param context
     * @param category
     */
    public static void sendNewhouseMainMenuEvent(Context context, String category) {
        // Single-category pattern under NEWHOUSE_MAIN_MENU, with Umeng reported before Baidu.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_MAIN_MENU.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_MAIN_MENU.getEventName(), bundle);

            Map<String, Object> map = new HashMap<>();
            map.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_MAIN_MENU.toString(), map);
            StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_MAIN_MENU.toString(), category);
        }
    }

    /**
     * 名称：发送新房服务入口
     *
     * @param context
     * @param category
     */
    public static void sendNewhouseServiceEvent(Context context, String category) {
        // Single-category pattern under NEWHOUSE_SERVICE, with Baidu reported before Umeng.
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.NEWHOUSE_SERVICE.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.NEWHOUSE_SERVICE.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.NEWHOUSE_SERVICE.toString(), category);
            Map<String, Object> map = new HashMap<>();
            map.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.NEWHOUSE_SERVICE.toString(), map);
        }
    }

    /**
     * 热搜
     *
     * @param context
     * @param houseType
     */
    public static void sendHotSearchEvent(Context context, String houseType) {
        // Only getHouseTypeName is used, so codes that only getCategoryName understands, such as
        // "OFFICE" or "SYZL", give null and no HOT_SEARCH event.
        String category = getHouseTypeName(houseType);
        if (!TextUtils.isEmpty(category)) {
            Logger.i("事件名称：" + AnalyticEventEnum.HOT_SEARCH.getEventName() + "\n类别：" + category);
            Bundle bundle = new Bundle();
            bundle.putString(CATEGORY_KEY, category);
            FireBaseUtil.getInstance(context).logEventWithBundle(AnalyticEventEnum.HOT_SEARCH.getEventName(), bundle);

            StatService.onEvent(context, AnalyticEventEnum.HOT_SEARCH.toString(), category);

            Map<String, Object> m = new HashMap<>();
            m.put(CATEGORY_KEY, category);
            MobclickAgent.onEventObject(context, AnalyticEventEnum.HOT_SEARCH.toString(), m);
        }
    }

    /**
     * Maps a house type, refined by the source only for offices, to a Chinese label. It returns
     * null for anything unmapped, which the send methods treat as "do not report".
     */
    public static String getCategoryName(String houseType, String houseSource) {
        String category = null;
        // "SYZL" is matched case-insensitively and ignores houseSource entirely.
        if ("SYZL".equalsIgnoreCase(houseType)) {
            /*商业写字楼*/
            category = "商办写字楼";
        } else if ("OFFICE".equalsIgnoreCase(houseType)) {
            // This check is case-sensitive, unlike the houseType checks. ("OFFICE", "SALE") gives
            // "写字楼售", while "sale", null or any other source gives "写字楼租".
            if ("SALE".equals(houseSource)) {
                /*出售*/
                category = "写字楼售";
            } else {
                /*出租*/
                category = "写字楼租";
            }
        } else {
            // Every other type falls through to getHouseTypeName using houseType, not houseSource.
            // For example, ("NEWHOUSE", anything) gives "新房".
            category = getHouseTypeName(houseType);
        }
        // This can be null when neither branch recognises the type.
        return category;
    }

    /**
     * 英文房源类型 获取中文
     *
     * @param houseSource
     * @return
     */
    public static String getHouseTypeName(String houseSource) {
        String category = null;
        // Each code is compared case-insensitively, so "newhouse" and "NEWHOUSE" both give "新房". A
        // null input matches nothing.
        if ("NEWHOUSE".equalsIgnoreCase(houseSource)) {
            /*新房*/
            category = "新房";
        } else if ("SALE".equalsIgnoreCase(houseSource)) {
            /*二手房*/
            category = "二手房";
        } else if ("RENT".equalsIgnoreCase(houseSource)) {
            /*租房*/
            category = "租房";
        } else if ("OFFICERENT".equalsIgnoreCase(houseSource)) {
            /*写字楼出租*/
            category = "写字楼租";
        } else if ("OFFICESALE".equalsIgnoreCase(houseSource)) {
            /*写字楼出售*/
            category = "写字楼售";
        } else if ("GARDEN".equalsIgnoreCase(houseSource)) {
            /*小区（园区）*/
            category = "小区";
        } else if ("OFFICEGARDEN".equalsIgnoreCase(houseSource)) {
            // "OFFICEGARDEN" is the only office code here without its own explanatory comment. It
            // maps to the office-building label.
            category = "写字楼楼盘";
        } else if ("SCHOOL".equalsIgnoreCase(houseSource)) {
            /*学校*/
            category = "学校";
        } else if ("GARDEN_HOUSE_LIST".equalsIgnoreCase(houseSource)) {
            /*成交*/
            category = "查成交";
        } else if ("HWNEWHOUSE".equalsIgnoreCase(houseSource)) {
            /*海外*/
            category = "海外";
        } else if ("BROKER".equalsIgnoreCase(houseSource)) {
            /*经纪人*/
            category = "经纪人";
        }

        // Any code not listed, including null or an empty string, returns null, and callers use
        // that null to skip sending the event.
        return category;
    }
}
