/*
 * Defines analytics events as enum constants, each holding one label string that getEventName
 * returns. Some constants carry a trailing count marker, but the enum stores nothing for it.
 */
package com.valtavan.baselibrary.analytics;

public enum  AnalyticEventEnum {
    /**
     * Its label equals its constant name, so here getEventName and name() give the same text;
     * every other constant has a different label.
     */
    QPPV("QPPV"),
    QCHAT("Q聊按钮点击"),//count
    QCHAT_CONVERSION_DELETE("删除Q聊会话"),//count
    QCHATTERM("Q聊常用语"),
    QCHATJOIN("Q聊进线"),
    /*houselist模块*/
    APPOINT("点击预约看房"),//count
    APPOINT_SUCCESS("预约成功"),//count
    LOOK_DIALOG_OPERATE("带看评价"),//count
    ENTRUST("委托表单"),//count
    ENTRUST_SUCCESS("委托成功"),//count
    CONTACT_PHONE("拨打经纪人电话点击"),//count
    RECOMMEND_HOUSE("智能推荐列表点击"),//count
    WATCH("关注"),//count
    GET_OFFER("获取优惠"),//count
    /*newhouse模块*/
    NEWHOUSE_MAIN_MENU("新房首页宫格导航按钮点击"),//count
    NEWHOUSE_MAIN_MODULE("新房首页模块使用"),//count
    NEWHOUSE_PREFERENTINAL("新房活动聚合"),//count
    NEWHOUSE_SERVICE("新房客服"),//count
    /*地图找房*/
    MAP_TYPE("地图找房"),//count
    MAP_SEARCH_HOUSE("地图找房搜索事件"),//count
    MAP_FILLTER("地图找房筛选事件"),//count
    MAP_CIRCLE("地图找房画圈找房"),//count
    MAP_METRO("地图找房地铁线路"),//count
    MAP_HOUSE_DETAIL("地图找房房源列表详情点击"),//count

    QQVERIFYDIALOG("人机验证次数"),//count
    QQVERIFYDIALOG_SUCCESS("人机验证通过次数"),//count
    VOICE_SEARCH("点击语音搜索"),
    VOICE_SEARCH_SUCCESS("语音识别成功"),
    VOICE_SEARCH_FAILD("语音识别失败"),

    SHARE("分享事件"),
    /*personalcenter*/
    PERSONAL_MENU("个人中心菜单"),
    MAIN_SPECIAL_HOUSE("首页专题"),
    MAIN_SPECIAL_SECOND("首页房源推荐"),
    MAIN_WIKI("房产百科"),
    RONGCLOUD_LOGIN_FAILD("融云登录失败"),
    LOGIN_FAILD("登陆失败"),
    EVALUATE_BASE_INFO("房源信息估价成功"),
    EVALUATE_ROOM_NO("房号估价成功"),
    OFFICE_RENT_LIST("写字楼租列表"),
    OFFICE_SALE_LIST("写字楼售列表"),
    OFFICE_GARDEN_LIST("写字楼楼盘列表"),
    /*筛选*/
    FILTER("列表筛选"),
    HOT_SEARCH("热门搜索"),
    NEAR_MAP("附近地图"),
    TRANSPORTATION("通勤找房"),
    QUICKFILTER("列表快捷筛选"),
    CONTACT_BROKER("联系经纪人按钮点击"),
    /*专题*/
    MIAN_THEMATIC_DETAIL("首页专题详情"),
    USED_THEMATIC_DETAIL("二手房列表专题详情"),
    PV_COUNT("页面浏览总数"),//count
    /**
     * The lone semicolon ends the constant list, which is needed because fields and methods follow
     * it.
     */
    ;
    /**
     * Set only by the constructor and has no setter, so each constant keeps the label it was
     * declared with.
     */
    private String eventName;

    AnalyticEventEnum(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return this.eventName;
    }
}
