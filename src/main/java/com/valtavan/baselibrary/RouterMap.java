/*
 * Holds navigation path strings, plus two integer request codes, as public static final constants
 * so other code can refer to a page by name instead of by literal text. Each path starts with a
 * slash, then a feature segment such as house, personal or search, then one or more page segments.
 * Every value is a compile-time constant, so Java copies it into each class that reads it, and
 * those classes must be rebuilt after a value changes. The class has no state and no methods, and
 * the star banners only group the constants by feature.
 */
package com.valtavan.baselibrary;

/**
 * Has only static constants, so members are read through the class name, for example
 * RouterMap.HOUSE_DETAIL.
 */
public class RouterMap {

    /**
     * Shares the /house first segment with HOUSE_DETAIL and HOUSE_COMBINE_LIST further down, even
     * though it sits with the general constants at the top.
     */
    public static final String HOUSE_GOOD_HOUSE_LABEL = "/house/goodhouselabel";//好房标准
    public static final String USER_LOGIN = "/user/login";//登陆
    public static final String USER_BIND_PHONE = "/user/bindPhone";//绑定手机号
    public static final String MAIN_ACTIVITY = "/main/activity";//首页
    /**
     * Both collect paths share the /collect segment, and the second one has three segments instead
     * of two.
     */
    public static final String COLLECT_HISTORY_NEW = "/collect/historynew";
    public static final String COLLECT_OFFICE_TABLAYOUT = "/collect/office/collectiontablayoutfragment";
    /**
     * SERVICE_ANALYTICS and SERVICE_EXCEPTIONS share /service, while SERVICE_BASE_JSON uses
     * /service_base, which is a separate first segment.
     */
    public static final String SERVICE_ANALYTICS = "/service/analytics";//统计服务

    /*****************************************house模块**************************************************/
    public static final String HOUSE_DETAIL = "/house/detail";//房源详情
    public static final String HOUSE_COMBINE_LIST = "/house/combine/list";
    /**
     * Uses /map, which is a different segment from the /mapmodule used by MAP_MODULE_MATCHING.
     */
    public static final String MAP_HOUSE = "/map/house";//地图找房
    /*个人中心*/
    public static final String PERSONAL_HISTORY = "/personal/history";//浏览历史
    public static final String PERSONAL_COLLECTION = "/personal/collection";//我的收藏
    public static final String PERSONAL_FEEDBACK_LIST = "/personal/feedback/list";//我的评价
    public static final String PERSONAL_APPOINT_LIST = "/personal/appoint/list";//我的预约
    /**
     * A single declaration with a comma list, so both PERSONAL_BILL_LIST and PERSONAL_BILL_DETAIL
     * get the public static final String modifiers.
     */
    public static final String PERSONAL_BILL_LIST = "/personal/bill/list",
            PERSONAL_BILL_DETAIL = "/personal/bill/detail";
    public static final String PERSONAL_NEWHOUSE_SUBSCRIPTIONS = "/personal/newhouse/subscriptions";//我的认筹
    /*房源字典查询*/
    public static final String HOUSE_QUERY_PRICE = "/house/queryPrice";//查询房源价格
    /**
     * Sits next to HOUSE_QUERY_PRICE under /house, but the page segment differs: evaluate versus
     * queryPrice.
     */
    public static final String HOUSE_EVALUATE = "/house/evaluate";//房源字典估价

    /*****************************************personal模块*********************************************/
    /*交易报告相关*/
    public static final String PERSONAL_TRANSACTION_LIST = "/personal/transaction/list",
            PERSONAL_TRANSACTION_DETAIL = "/personal/transaction/detail";

    /*房源相关*/
    public static final String PERSONAL_PROPERTY_LIST = "/personal/property/list";//我的房源
    /**
     * Has the same trailing label as HOUSE_DETAIL, but its value is /personal/property/detail and
     * not /house/detail, so the two constants name different targets.
     */
    public static final String PERSONAL_PROPERTY_DETAIL = "/personal/property/detail";//房源详情

    /*委托相关*/
    public static final String PERSONAL_ENTRUST_LIST = "/personal/entrust/list",
            PERSONAL_ENTRUST_DETAIL = "/personal/entrust/detail";

    /**
     * RENT_LIST and RENT_HOME sit above the rent banner, and from here on most banners come after
     * the constants they name, as SALE_LIST does before the sale banner.
     */
    public static final String RENT_LIST = "/rent/list";//租房列表
    public static final String RENT_HOME = "/rent/home";//租房首页
    /******************************************rent模块*************************************************/
    public static final String SALE_LIST = "/sale/list";//二手房列表
    /**
     * Grouped in the sale block, but it has its own /findhouse segment.
     */
    public static final String FINDHOUSE_HOME = "/findhouse/home";//找房首页
    /******************************************sale**********************************************/
    public static final String DEAL_LIST = "/deal/list";//成交列表
    public static final String DEAL_DETAIL = "/deal/detail";//成交详情页
    /**
     * Shares /deal with DEAL_LIST and DEAL_DETAIL, and its page segment is a single lowercase
     * word.
     */
    public static final String DEAL_SAME_GARDEN = "/deal/samegarden";
    /******************************************deal模块*************************************************/
    public static final String WIKI_HOME = "/wiki/home";//房产百科首页
    /**
     * Grouped with the wiki block, but it uses its own /baseinfo segment.
     */
    public static final String BASEINFO_MORE = "/baseinfo/more";
    /******************************************wiki*****************************************************/
    public static final String GARDEN_LIST = "/garden/list";//小区列表
    public static final String GARDEN_DETAIL = "/garden/detail";//小区详情
    public static final String GARDEN_DETAIL_INFO = "/garden/detail/info";//小区详情图文信息
    /**
     * The digit is part of the path text: SEARCH_BROKER1 is /search/broker1, and the broker list
     * and detail below are under /broker2.
     */
    public static final String SEARCH_BROKER1 = "/search/broker1";//经纪人栏目搜索页
    public static final String BROKER2_LIST = "/broker2/list";//经纪人列表
    public static final String BROKER2_DETAIL = "/broker2/detail";//经纪人详情
    /**
     * Another /search path, kept with the garden block and not with the search block further down.
     */
    public static final String SEARCH_GARDEN = "/search/garden";
    /*****************************************garden模块*************************************************/
    public static final String VR_ACTIVITY = "/vr/activity";
    /*****************************************vr模块*************************************************/
    public static final String CALC_TAXES = "/calc/taxes";
    /*****************************************calc模块***********************************************/
    public static final String FLOOR_LIST_ALL = "/floor/list_all",
            FLOOR_LIST_HOUSE = "/floor/list_house";
    /*****************************************newhouse首页模块*************************************************/
    public static final String NEWHOUSE_MODULE_HOME = "/newhouse_module/home",//新房模块首页
            NEWHOUSE_MODULE_LIST = "/newhouse_module/list",//新房列表
            NEWHOUSE_MODULE_IMAGE_LIST = "/newhouse_module/image/list",//新房图片列表
            NEWHOUSE_MODULE_WEB_INFO = "/newhouse_module/web/info",//新房详情
            NEWHOUSE_MODULE_ALL_INFO = "/newhouse_module/allinfo",//新房详情
            NEWHOUSE_MODULE_HOUSE_ALL_LAYOUT = "/newhouse_module/newhouse_house_all_layout",//新房详情-所有户型
            NEWHOUSE_MODULE_INFORMATION_HOME = "/newhouse_module/infomation_home",//新房资讯首页
            NEWHOUSE_MODULE_PREFERENCE = "/newhouse_module/preference",//优惠精选
            NEWHOUSE_MODULE_MINE_PREFERENCE = "/newhouse_module/mine_preference";//我的优惠
    /*****************************************newhouse模块*************************************************/
    public static final String CITY_SELECT = "/city/select";
    /**
     * GARDEN_LIST_OF_BROKER and OFFICE_LIST_OF_BROKER share the listOfBroker page segment under
     * two different first segments.
     */
    public static final String GARDEN_LIST_OF_BROKER = "/garden/listOfBroker";
    public static final String  OFFICE_LIST_OF_BROKER = "/office/listOfBroker";
    /**
     * The only int constants here. 8001 and 8002 are different values, so code that compares a
     * code against them can tell the two apart.
     */
    public static final int NEWHOUSE_REQUEST_CODE_1 = 8001, NEWHOUSE_REQUEST_CODE_2 = 8002;
    /*****************************************houselist模块**********************************************/
    public static final String APPOINT_COMMIT = "/appoint/commit";
    /*****************************************appoint模块********************************************/
    public static final String INCLUDE_REMARK = "/include_remark/remark";
    /**
     * Uses /house1, which is a separate segment from /house.
     */
    public static final String HOUSE1_LIST_SIMPLE = "/house1/listsimple";
    public static final String MAP_MODULE_MATCHING = "/mapmodule/matching";
    /*****************************************mapmodule模块****************************************/
    public static final String NEWHOUSE_DETAIL = "/newhouse/detail";
    /**
     * IMAGE_DETAIL and IMAGE_NEWHOUSE both sit under /image.
     */
    public static final String IMAGE_DETAIL = "/image/detail";
    public static final String IMAGE_NEWHOUSE = "/image/newhouse";
    /*****************************************newhouse模块****************************************/
    public static final String GOOD_HOUSE_LIST = "/goodHouse/list";
    /*****************************************goodhouse模块****************************************/
    public static final String SEARCH_DEAL_SALE = "/search/dealSale";
    /**
     * SEARCH_DEAL_SALE above and the six constants from here down share /search with
     * SEARCH_BROKER1 and SEARCH_GARDEN, and they mix camelCase and lowercase page segments.
     */
    public static final String SEARCH_DEAL_RENT = "/search/dealRent";
    public static final String SEARCH_SCHOOL = "/search/school";
    public static final String SEARCH_METRO = "/search/metro";
    public static final String SEARCH_SECOND_HAND_HOUSE = "/search/secondHandHouse";
    public static final String SEARCH_RENT_HOUSE = "/search/rentHouse";
    public static final String SEARCH_NEWHOUSE = "/search/newhouse";
    /*****************************************search模块*****************************************/
    public static final String OFFICE_MODULE_MAIN_WEB_VIEW = "/office_module/mainwebview";
    /**
     * The abroad block has /abroad for home and country but /abroad1 for ABROAD1_DETAIL, and
     * OFFICE_MODULE_MAIN_WEB_VIEW above it uses /office_module.
     */
    public static final String ABROAD_HOME = "/abroad/home";//出国置业首页
    public static final String ABROAD_COUNTRY = "/abroad/country";//出国详情列表页
    public static final String ABROAD1_DETAIL = "/abroad1/detail";//海外详情
    /*****************************************abroad模块*****************************************/
    public static final String OFFICE_LIST = "/office/list";
    /**
     * OFFICE_DETAIL and OFFICE_LOUPAN_DETAIL share /office with OFFICE_LIST and
     * OFFICE_LIST_OF_BROKER.
     */
    public static final String OFFICE_DETAIL = "/office/detail";
    public static final String OFFICE_LOUPAN_DETAIL = "/office/loupandetail";
    /*****************************************office模块*****************************************/
    public static final String SCHOOL_HOME = "/school/home";//学校首页
    public static final String SCHOOL_LIST = "/school/list";//学校列表页
    /**
     * The school paths follow the same home, list and detail pattern as the metro paths below.
     */
    public static final String SCHOOL_DETAIL = "/school/detail";//学校详情
    /*****************************************school模块*****************************************/
    public static final String METRO_HOME = "/metro/home";//地铁首页
    public static final String METRO_LIST = "/metro/list";//地铁列表页
    public static final String METRO_DETAIL = "/metro/detail";//地铁详情
    /*****************************************metro模块*****************************************/
    public static final String OUTGOING_FEEDBACK = "/outgoing/feedback";
    /*****************************************outgoing模块*****************************************/
    public static final String OWNER_ENTRUST = "/owner/entrust";
    /**
     * Uses /entrust, while OWNER_ENTRUST uses /owner and the entrust list and detail use
     * /personal.
     */
    public static final String ENTRUST_RELEASE = "/entrust/release";//委托房源发布
    /*****************************************entrust模块*****************************************/
    public static final String THEMATIC_DETAIL = "/thematic/detail";//专题详情
    /*****************************************thematic模块*****************************************/
    public static final String QCHAT_MODULE_CONVERSATION_LIST = "/qchatmodule/conversationList";//qchat聊天列表
    /**
     * The two module constants use /qchatmodule, while QCHAT_CONVERSATION_DETAIL uses /qchat.
     */
    public static final String QCHAT_MODULE_INFORMATIONS = "/qchatmodule/informations";
    public static final String QCHAT_CONVERSATION_DETAIL = "/qchat/conversationDetail";//qchat会话详情


    /*****************************************qchat模块*****************************************/

    public static final String QFWEB_BASE_WEB = "/qfweb_base/baseWeb";
    /*****************************************qfweb_base模块*****************************************/
    public static final String QFWEB_AROUND_GUANGDONG = "/qfweb/aroundGuangdong";
    /**
     * These three and QFWEB_AROUND_GUANGDONG use /qfweb, which is a separate segment from
     * QFWEB_BASE_WEB's /qfweb_base.
     */
    public static final String QFWEB_PREDICTION = "/qfweb/prediction";
    public static final String QFWEB_HOT = "/qfweb/hot";
    public static final String QFWEB_NEAR_CITY = "/qfweb/nearCity";
    /*****************************************qfweb模块*****************************************/
    public static final String SERVICE_EXCEPTIONS = "/service/exceptions";
    public static final String SERVICE_BASE_JSON = "/service_base/json";
    /*****************************************service_base模块*****************************************/
    public static final String LOGO_HOME = "/logo/home";
    /*****************************************logo模块*****************************************/
}
