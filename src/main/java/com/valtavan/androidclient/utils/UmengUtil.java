/*
 * Static facade for analytics tracking: every public method hands its arguments to one shared
 * UmengUtilSub instance, so callers never hold a tracker themselves. Two kinds of identifiers are
 * kept here. Plain event ID strings go to onEvent, and three-element string arrays laid out as
 * {category, action, label} go to the array form of onGoogleEvent, which unpacks them by index.
 * The screen-name and Google methods check their inputs and drop the call when a check fails,
 * while the other methods pass their arguments straight through.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 关于友盟事件
 */
public class UmengUtil {

    /** 自定义事件 ID */
    public static final String Give_Up_Bind_Phone = "give_up_bind_phone";
    /**
     * These ID strings are meant for the eventID argument of onEvent, and the two-argument onEvent
     * also reuses the same string as the event name.
     */
    public static final String Give_Up_QChat_Login = "give_up_qChat_login";
    public static final String Goto_Bind_Phone = "goto_bind_phone";
    public static final String Leave_Bind_Phone = "leave_bind_phone";
    public static final String QChat_Login = "qChat_login";
    public static final String QChat_Login_Success = "qChat_login_success";
    public static final String QChat_Register_Success = "qChat_register_success";
    public static final String Success_Bind_Phone = "success_bind_phone";

    /**
     * Every static method forwards to this one shared instance. The field is public and not final,
     * so reassigning it changes where all later calls go. If it is set to null, the screen-name
     * and Google methods skip their work, while onEvent, onPause, onResume and init would throw a
     * NullPointerException.
     */
    public static UmengUtilSub umengUtilSub = new UmengUtilSub();

    /** Google 统计事件：{事件类别, 事件行为, 事件标签} */
    public static String[] es_auot_find_house_buy  = {"自助找房发起", "买房", "买房"};
    public static String[] es_auot_find_house_rent = {"自助找房发起", "租房", "租房"};
    /**
     * Entries whose label is "tel:" or "qchat:" send that literal string as the label, because
     * nothing in this class appends a number or a target to it.
     */
    public static String[] es_auot_find_house_call = {"自助找房", "自助找房", "tel:"};
    public static String[] es_auot_find_house_roke = {"自助找房摇一摇", "自助找房摇一摇", "自助找房摇一摇"};
    public static String[] es_zb_detail_bank       = {"周边配套:银行", "银行", "银行"};
    public static String[] es_zb_detail_shopping   = {"周边配套:购物", "购物", "购物"};
    public static String[] es_zb_detail_hospital   = {"周边配套:医院", "医院", "医院"};
    public static String[] es_zb_detail_school     = {"周边配套:学校", "学校", "学校"};
    public static String[] es_zb_detail_traffic    = {"周边配套:交通", "交通", "交通"};
    public static String[] es_publish_sale         = {"快速委托发起", "出售", "出售"};
    public static String[] es_publish_rent         = {"快速委托发起", "出租", "出租"};
    public static String[] es_main_smart_find_house= {"首页更多","智能选房","智能选房"};
    public static String[] es_main_news            = {"首页更多","房产资讯","房产资讯"};
    public static String[] es_main_calc            = {"首页更多", "计算器", "计算器"};
    public static String[] es_main_auot_find_house = {"首页更多","自助找房","自助找房"};
    public static String[] es_main_trade           = {"首页更多","房源交易","房源交易"};
    public static String[] es_main_clinch_king     = {"首页更多", "Q房成交王", "Q房成交王"};
    public static String[] es_smart_lable          = {"智能选房标签","智能选房标签点击数","智能选房标签点击数"};
    public static String[] es_smart_result_house   = {"智能选房结果房源","智能选房结果房源点击数","智能选房结果房源点击数"};
    public static String[] es_smart_result_agent   = {"智能选房结果经纪人","智能选房结果经纪人点击数","智能选房结果经纪人点击数"};
    public static String[] es_call_house_detail    = {"点击拨打电话","房源详情页","tel:"};
    public static String[] es_call_agent_detail    = {"点击拨打电话","经纪人详情页","tel:"};
    public static String[] es_call_consult_record  = {"点击拨打电话","咨询记录","tel:"};
    public static String[] es_chat_house_detail    = {"点击Q聊","房源详情页","qchat:"};
    public static String[] es_chat_agent_detail    = {"点击Q聊","经纪人详情页","qchat:"};
    public static String[] es_second_all           = {"二手房模块", "二手房-查看全部", "二手房-查看全部"};
    public static String[] es_second1              = {"二手房模块", "二手房模块1", "二手房模块1"};
    public static String[] es_second2              = {"二手房模块", "二手房模块2", "二手房模块2"};
    public static String[] es_second3              = {"二手房模块", "二手房模块3", "二手房模块3"};
    public static String[] es_new_all1             = {"新房模块", "新房-查看全部", "新房-查看全部"};
    public static String[] es_new_all2             = {"新房模块", "新房-全部新房", "新房-全部新房"};
    public static String[] es_new_group            = {"新房模块", "新房-新房团购", "新房-新房团购"};
    public static String[] es_new_guide            = {"新房模块", "新房-新房导购", "新房-新房导购"};
    public static String[] es_rent_all             = {"新房模块", "租房-查看全部", "租房-查看全部"};
    public static String[] es_rent1                = {"新房模块", "租房模块1", "租房模块1"};
    public static String[] es_rent2                = {"新房模块", "租房模块2", "租房模块2"};
    public static String[] es_rent3                = {"新房模块", "租房模块3", "租房模块3"};
    public static String[] es_xzl_all              = {"写字楼模块", "写字楼-查看全部", "写字楼-查看全部"};
    public static String[] es_xzl1                 = {"写字楼模块", "写字楼模块1", "写字楼模块1"};
    public static String[] es_xzl2                 = {"写字楼模块", "写字楼模块2", "写字楼模块2"};
    public static String[] es_xzl3                 = {"写字楼模块", "写字楼模块3", "写字楼模块3"};
    public static String[] es_abroad               = {"海外房源详情页", "[我对此房感兴趣]", "tel:"};
    public static String[] es_entrust_entry        = {"首页", "首页业主委托入口", "首页业主委托入口"};
    public static String[] es_entrust_commit       = {"业主委托", "点击提交委托", "点击提交委托"};
    public static String[] es_entrust_commit_result= {"业主委托", "点击提交委托结果", "委托成功"};
    public static String[] es_bespeak_entry        = {"房源详情页", "预约看房", "详情页预约看房入口"};
    public static String[] es_bespeak_commit       = {"预约看房", "预约看房", "预约看房信息提交"};
    public static String[] es_home_qfangtan_adv_commit = {"首页", "q房探", "Q房探广告图"};
    public static String[] es_home_qfangtan_button_commit = {"首页", "q房探", "Q房探按钮"};
    public static String[] es_look_comment_show    = {"首页", "首页带看评价弹框", "首页弹出带看评价窗口"};
    public static String[] es_look_comment_commit  = {"首页", "预约看房弹框", "首页提交带看评价"};
    public static String[] es_look_comment_cance   = {"首页", "预约看房弹框", "首页取消带看评价"};
    public static String[] es_image_dialog_show    = {"图片验证框", "图片验证框弹框", "图片验证框弹框"};
    public static String[] es_image_dialog_refresh = {"图片验证框", "图片验证框刷新", "图片验证框刷新"};
    public static String[] es_image_dialog_success = {"图片验证框", "图片验证框验证", "图片验证框验证成功"};
    public static String[] es_map_draw             = {"地图找房", "画圈找房", "画圈找房点击"};
    public static String[] es_map_metro            = {"地图找房", "地铁找房", "地铁找房点击"};
    public static String[] es_map_search           = {"地图找房", "搜索", "搜索点击"};
    public static String[] es_map_select           = {"地图找房", "刷选", "刷选点击"};
    public static String[] es_map_house_type_change= {"地图找房", "顶部房源类型切换", "顶部房源类型切换"};
    public static String[] es_map_select_reset     = {"地图找房", "刷选条件重置", "刷选条件重置点击"};

    /**
     * Forwards both the ID and a separate event name unchanged, with no null or empty checks.
     */
    public static void onEvent(Context context,String eventID,String eventName){
        umengUtilSub.onEvent(context, eventID, eventName);
    }


    /**
     * Uses the one string as both ID and name, so onEvent(ctx, "qChat_login") reaches the
     * three-argument form as ("qChat_login", "qChat_login").
     */
    public static void onEvent(Context context,String eventName){
        onEvent(context, eventName, eventName);
    }


    /**
     * Sends a map of extra attributes with the event ID. The map is passed on as it is, so any
     * handling of a null or empty map is left to the shared instance.
     */
    public static void onEvent(Context context,String eventID,HashMap<String,String> param){
        umengUtilSub.onEvent(context, eventID, param);
    }


    /**
     * onPause and onResume forward the Activity directly. Unlike the screen-name and Google
     * methods, they check neither the context nor the shared instance for null.
     */
    public static void onPause(Activity context){
        umengUtilSub.onPause(context);
    };

    public static void onResume(Activity context){
        umengUtilSub.onResume(context);
    };

    /**
     * Forwards the context to the shared instance. Nothing here records whether init has already
     * run, so every repeated call is forwarded.
     */
    public static void init(Context context){
        umengUtilSub.init(context);
    }

    public static void onSendScreenName(Context context,String screenName){
        // TextUtils.isEmpty is true for both null and "", so a missing screen name, a null context
        // or a null shared instance each make the call a silent no-op.
        if(context!=null&&umengUtilSub!=null&&!TextUtils.isEmpty(screenName)){
            umengUtilSub.onSendScreenName(context, screenName);
        }
    }

    public static void onGoogleEvent(Context context,String category,String action,String label){
        // Only the shared instance is checked here. The context, category, action and label are
        // passed on even when they are null or empty.
        if(umengUtilSub!=null){
            umengUtilSub.onGoogleEvent(context, category, action, label);
        }
    }

    /**GOOGLE统计事件回调
     * @param context 上下文环境。
     * @param eventString 一维数组。长度至少3，eventString[0]：事件类别，eventString[1]：事件行为，eventString[2]：事件标签
     *
     */
    public static void onGoogleEvent(Context context,String[] eventString){
        // A null array or one shorter than three elements is dropped silently. A longer array is
        // accepted, and any element past index 2 is ignored. For example, es_map_draw sends
        // category "地图找房", action "画圈找房" and label "画圈找房点击".
        if(umengUtilSub!=null&& eventString!=null&& eventString.length>=3) {
            umengUtilSub.onGoogleEvent(context, eventString[0], eventString[1], eventString[2]);
        }
    }

}
