/*
 * Builds the client's API request addresses. Each method passes a path to UrlHelperQF.create,
 * chains addParam for its arguments and finishes with one of the builder's build methods,
 * returning the address as a String. Paths with a leading slash end in buildDefaultFilteredUrl,
 * buildFilteredUrl(filter) or buildUrlWithParam, and every buildDefaultUrl call takes a slash-less
 * path. The *_PATH constants are bare relative paths with no builder at all. A few methods append
 * a Map through UrlUtils.appendParams after building, and the two protocol pages are concatenated
 * by hand from Config.SERVER_URL and the cached city code. The class declares no instance fields,
 * so the instance methods read no object state, and many methods are aliases that build the same
 * path with the same builder.
 */
package com.valtavan.baselibrary.utils.base;

import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class IUrlRes implements java.io.Serializable {

    /**
     * Bare relative path with no host and no query, so whatever uses it must supply both; the
     * instance submitEntrust builds an address for the same path.
     */
    public static final String ENTRUST_SUBMIT_PATH = "entrust/submit";
    /**
     * Same path that the instance getFloors builds with defaults and that getEntrustFloorUrl(city)
     * builds with a city parameter.
     */
    public static final String ENTRUST_FLOORS_PATH = "entrust/getFloors";
    /**
     * Same path that getEntrustRoomUrl(filter) builds with the caller's filter and that the
     * instance getRoom builds with defaults.
     */
    public static final String ENTRUST_ROOM_PATH = "entrust/getRoom";
    public static final String ENTRUST_SUGGEST_PRICE_PATH = "entrust/getSuggestPrice";
    public static final String ENTRUST_ADD_EVALUATION_PATH = "entrust/addEvaluation";
    /**
     * The instance entrustDetail builds "/entrust/detail", the slashed form of this path.
     */
    public static final String ENTRUST_DETAIL_PATH = "entrust/detail";

    // 租房列表
    public static final String ZUFANG_LIST_PATH = "zufang/list";

    // 租房详情
    public static final String ZUFANG_DETAIL_PATH = "zufang/detail";
 
    // 浏览列表
    public static final String BROWSING_LIST_PATH = "browsing/getBrowsingList";

    // 删除浏览
    public static final String BROWSING_DELETE_PATH = "browsing/delBrowsing";

    // 浏览分类
    public static final String BROWSING_CATEGORY_PATH = "browsing/getBrowsingCategory";

    public static final String ROOM_ALL_DETAIL_PATH = "room/allDetail";

    public static final String GARDEN_ALL_DETAIL_PATH = "garden/allDetail";

    // 成交房源
    public static final String TRANSACTION_ALL_DETAIL_PATH = "transaction/allDetail";

    // 举报
    public static final String REPORT_JUDGE_PATH = "housingToReport/judge";

    // 提交报告
    public static final String REPORT_SUBMIT_PATH = "housingToReport/toReport";

    // 百科首页
    public static final String WIKI_INDEX_PATH = "wiki/index";

    // 百科分类
    public static final String WIKI_TYPE_PATH = "wiki/type";

    // 百科搜索
    public static final String WIKI_SEARCH_PATH = "wiki/search";

    // 百科列表
    public static final String WIKI_LIST_PATH = "wiki/list";

    // 消息列表
    public static final String PUSH_MESSAGE_LIST_PATH = "push/message/list";

    // 历史消息
    public static final String QCHAT_HISTORY_MSGS_PATH = "qchat/getHistoryMsgs";

    // 消息列表
    public static final String MESSAGE_INDEX_LIST_PATH = "message/indexList";

    public static final String QCHAT_LIST_PATH = "qchat/getQchatList";

    // 学校首页
    public static final String SCHOOL_INDEX_PATH = "school/index";

    // 话题列表
    public static final String TOPIC_LIST_PATH = "topic/list";

    // 首页地址
    public static final String INDEX_PATH = "index";

    // 手机地区列表
    public static final String INTEL_TEL_CODE_PATH = "enums/intelTelCode";

    public static final String USER_COLLECTION_MAP_PATH = "map/queryUserCollectionMap";

    // 商铺分页列表
    public static final String OFFICE_LIST_PATH = "office/list";

    // 租房首页
    public static final String RENT_INDEX_PATH = "index/rent";

    // 商铺小区分页列表
    public static final String OFFICE_GARDEN_LIST_PATH = "office/garden/list";

    // 新房首页
    public static final String NEWHOUSE_INDEX_PATH = "index/newhouse";

    // 建议列表
    public static final String ADVICE_LIST_PATH = "advice/list";

    // 全局配置
    public static final String GLOBAL_CONFIGURATION_PATH = "configuration/globalConfiguration";

    // 建议类型
    public static final String ADVICE_TYPE_PATH = "advice/adviceType";

    // 室内户型分页列表
    public static final String LAYOUT_ROOM_LIST_PATH = "layout/layoutRoomList";

    // 建议中心常见问题
    public static final String COMMON_QUESTION_PATH = "advice/getCommonQuestion";

    // 等值房源
    public static final String EQUAL_HOUSES_PATH = "houseEvaluate/equalHouses";

    // 添加建议
    public static final String ADVICE_ADD_PATH = "advice/add";

    public static final String LAYOUT_LIST_PATH = "layout/layoutList";

    // 建议详情
    public static final String ADVICE_DETAIL_PATH = "advice/detail";

    // 新房列表
    public static final String NEWHOUSE_LIST_PATH = "newHouse/list";

    public static final String ADVICE_UPDATE_SYSTEM_TYPE_PATH = "advice/updateSystemType";

    // 户型列表
    public static final String NEWHOUSE_LAYOUT_PICTURES_PATH = "newHouse/queryLayoutPictures";

    // 新房广告点击
    public static final String NEWHOUSE_AD_ADD_COUNT_PATH = "newHouseAd/addCount";

    /**
     * The list member of the /user/newhouseNotice group; it exists only as this constant, while
     * getNewhouseNoticeUrl builds the get member of the same group.
     */
    public static final String NEWHOUSE_NOTICE_LIST_PATH = "user/newhouseNotice/list";
    
    // 话题页面-详情
    public static final String TOPIC_ENTRANCE_DETAIL_PATH = "topicEntrance/detail";

    /**
     * The remove member of the /user/newhouseNotice group, which likewise has no builder method
     * here.
     */
    public static final String NEWHOUSE_NOTICE_REMOVE_PATH = "user/newhouseNotice/remove";

    // 话题页面-浏览量
    public static final String TOPIC_ENTRANCE_COUNT_PATH = "topicEntrance/count";
    
    // 收藏分类列表
    public static final String COLLECTION_CATEGORY_PATH = "user/collection/category";

    // 小区分页列表
    public static final String GARDEN_LIST_PATH = "garden/list";

    // 分页查询收藏
    public static final String COLLECTION_QUERY_PATH = "user/collection/queryCollections";

    // 更新备注
    public static final String COLLECTION_UPDATE_REMARK_PATH = "user/collection/updateRemark";

    // 查看预约
    public static final String APPOINT_RECORDS_PATH = "appoint/records";

    // 新房预约列表
    public static final String NEWHOUSE_APPOINT_LIST_PATH = "appoint/newhouseAppointmentList";

    // 租房预约列表
    public static final String APARTMENT_APPOINT_LIST_PATH = "appoint/apartmentAppointmentList";
    
    // 预约时间
    public static final String APPOINT_TIME_PATH = "appoint/getTime";
    
    // 领带看
    public static final String APPOINT_LEAD_BROKER_PATH = "appoint/leadBroker";
    
    /**
     * getEntrustBuildingUrl(city) and the instance getBuilding build this path with and without a
     * city parameter.
     */
    public static final String ENTRUST_BUILDING_PATH = "entrust/getBuilding";
    
    /**
     * The instance getUserTrustPhones builds the slashed form of this path.
     */
    public static final String ENTRUST_PHONE_PATH = "entrust/getPhone";

    /**
     * getAllowEntrustUrl(city) builds the slashed form of this path with a city parameter.
     */
    public static final String ENTRUST_ALLOW_PATH = "entrust/allowEntrust";

    // 查询推荐
    public static final String ENTRUST_QUERY_RECOMMEND_PATH = "entrust/queryRecommend";

    // 查询推荐
    public static final String ENTRUST_QUERY_RECOMMEND_ALT_PATH = "entrust/queryRecommend";

    // 委托确认
    public static final String ENTRUST_CONFIRM_PATH = "entrust/confirm";
 
    /**
     * Business level of the sale/rent map; getSaleRentAreaUrl and getSaleRentGardenUrl build the
     * area and garden levels, and the new-house map has matching business, area and garden
     * builders. This method adds no parameters of its own.
     */
    public static  String getSaleRentBusinessUrl() {
        return UrlHelperQF.create("/map/saleRent/business").buildDefaultFilteredUrl();
    }

    /**
     * Takes no arguments and adds no parameters, so it differs from its neighbours only in the
     * /room/getReducePrice path.
     */
    public static  String getReducePriceUrl() {
        return UrlHelperQF.create("/room/getReducePrice").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getUpdateRequestStatusUrl, so the two names give the same address;
     * if the path moves, both must change.
     */
    public static  String getUpdateRequestResultUrl() {
        return UrlHelperQF.create("/qchat/updateRequestResult").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getCalculateResultUrl. getCalculatorDefaultUrl, getLoanRatesUrl,
     * getLoanYearsUrl and getPercentUrl build the other /calculator paths.
     */
    public static  String getCalculateUrl() {
        return UrlHelperQF.create("/calculator/calculate").buildDefaultFilteredUrl();
    }

    /**
     * Built by string concatenation instead of UrlHelperQF, so no builder parameters are added.
     * With a city code of "SH" the result is Config.SERVER_URL followed by
     * "/sh/user/privacy-protocol.html?from=app". The cached city code must be non-null, because
     * calling toLowerCase on null throws NullPointerException. getPrivacyPolicyUrl returns this
     * same address.
     */
    public static  String getPrivacyProtocolUrl() {
        return Config.SERVER_URL + "/" + CacheManager.getCityCode().toLowerCase() + "/user/privacy-protocol.html?from=app";
    }

    /**
     * The head-picture endpoint under /image/upload; the method adds no parameters of its own.
     */
    public static  String getUserHeadPicUploadUrl() {
        return UrlHelperQF.create("/image/upload/userHeadPic").buildDefaultFilteredUrl();
    }

    /**
     * No-argument form of the cancel-appointment address. The overload taking onlineId, city,
     * reserveId and brokerBooking adds those values to the same path, and getCanceBespeak builds
     * this same no-argument address.
     */
    public static  String getCancelAppointUrl() {
        return UrlHelperQF.create("/appoint/cancelAppoint").buildDefaultFilteredUrl();
    }

    /**
     * The built form of the PUSH_MESSAGE_LIST_PATH constant. It uses the same path and builder as
     * getPushNotificationUrl.
     */
    public static  String getPushMessageListUrl() {
        return UrlHelperQF.create("/push/message/list").buildDefaultFilteredUrl();
    }

    /**
     * The /user/checkPhone address carries no phone itself, unlike getInvoiceListUrl or
     * getSureBindPhoneUrl, which put the phone into the address.
     */
    public static  String getCheckPhoneUrl() {
        return UrlHelperQF.create("/user/checkPhone").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as the instance getCheckSmsVerifyCode. The code is not added here, and
     * getValidateCodeUrl and getSmsValidateCodeUrl address /sms/validateCode instead.
     */
    public static  String getCheckValidateCodeUrl() {
        return UrlHelperQF.create("/sms/checkValidateCode").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getQchatOftenWordsUrl.
     */
    public static  String getOftenSentencesUrl() {
        return UrlHelperQF.create("/qchat/oftenSentences").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getVRCallPublishUrl; these two are the only builders of a /vrLead
     * path in this class.
     */
    public static  String getPublishMessageUrl() {
        return UrlHelperQF.create("/vrLead/publishMessage").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getBespeakUrl; the appointment values are not part of the address.
     */
    public static  String getCommitAppointUrl() {
        return UrlHelperQF.create("/appoint/commit").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getMyQrCodeUrl.
     */
    public static  String getQrcodeUrl() {
        return UrlHelperQF.create("/user/qrcode").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getEntranceWayUrl and getSchoolEntranceWayUrl, giving three names
     * for /school/entranceWayText.
     */
    public static  String getEntranceWayTextUrl() {
        return UrlHelperQF.create("/school/entranceWayText").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getFeedbackQuestionTypesUrl.
     */
    public static  String getQuestionTypeUrl() {
        return UrlHelperQF.create("/advice/queryQuestionType").buildDefaultFilteredUrl();
    }

    /**
     * 我的交易：the logged-in user's deals (签约进度), and one deal by id.
     */
    public static  String getMyDealListUrl() {
        // No user or deal id is added by either this method or the detail method below, so neither
        // takes the id as an argument.
        return UrlHelperQF.create("/transaction/myDeal/list").buildDefaultFilteredUrl();
    }

    /**
     * Sits under /transaction/myDeal beside the list above, apart from getTransactionDetailUrl,
     * which builds /transaction/detail.
     */
    public static  String getMyDealDetailUrl() {
        return UrlHelperQF.create("/transaction/myDeal/detail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getDealDetailUrl.
     */
    public static  String getTransactionDetailUrl() {
        return UrlHelperQF.create("/transaction/detail").buildDefaultFilteredUrl();
    }

    /**
     * One of the /calculator paths listed at getCalculateUrl; it takes no arguments.
     */
    public static  String getCalculatorDefaultUrl() {
        return UrlHelperQF.create("/calculator/default").buildDefaultFilteredUrl();
    }

    /**
     * getTradeDetailUrl is the detail counterpart. Both are under /trade, separate from the
     * /transaction builders.
     */
    public static  String getTradeListUrl() {
        return UrlHelperQF.create("/trade/list").buildDefaultFilteredUrl();
    }

    /**
     * No-argument form. The overload getRecoverAppointUrl(onlineId, city, reserveId) adds those
     * three values to the same /appoint/recover path.
     */
    public static  String getRecoverAppointUrl() {
        return UrlHelperQF.create("/appoint/recover").buildDefaultFilteredUrl();
    }

    /**
     * A /houseEvaluate path beside getHouseEvaluateQueryUrl and the instance getHouseEvaluate,
     * which address /houseEvaluate/query.
     */
    public static  String getGardenInfoUrl() {
        return UrlHelperQF.create("/houseEvaluate/gardenInfo").buildDefaultFilteredUrl();
    }

    /**
     * The get member of the /user/newhouseNotice group. Its list and remove paths exist only as
     * the bare constants NEWHOUSE_NOTICE_LIST_PATH and NEWHOUSE_NOTICE_REMOVE_PATH.
     */
    public static  String getNewhouseNoticeUrl() {
        return UrlHelperQF.create("/user/newhouseNotice/get").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getEvaluateHousePriceUrl and getEvaluatePriceUrl. The instance
     * getHouseEvaluate adds the room description values to this same path.
     */
    public static  String getHouseEvaluateQueryUrl() {
        return UrlHelperQF.create("/houseEvaluate/query").buildDefaultFilteredUrl();
    }

    /**
     * Area level of the sale/rent map. Both getSecondHandFangMapCircle overloads add their filter
     * values to this same path.
     */
    public static  String getSaleRentAreaUrl() {
        return UrlHelperQF.create("/map/saleRent/area").buildDefaultFilteredUrl();
    }

    /**
     * A picture path inside the /advice group, next to getAdviceAddUrl and getAddFeedbackUrl.
     */
    public static  String getAdvicePictureUrl() {
        return UrlHelperQF.create("/advice/picture").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getSMSVerifyCodce and sendSMSCode. getSmsValidateCodeUrl passes a
     * phone through buildUrlWithParam, getJoinGroupVerifyCode adds dataSource and phone, and
     * getEntrustVerifyCode adds type=ENTRUST to this same path.
     */
    public static  String getValidateCodeUrl() {
        return UrlHelperQF.create("/sms/validateCode").buildDefaultFilteredUrl();
    }

    /**
     * The built form of ADVICE_ADD_PATH. getAddFeedbackUrl is a separate path,
     * /advice/addfeedback.
     */
    public static  String getAdviceAddUrl() {
        return UrlHelperQF.create("/advice/add").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getSchoolDetail; the instance getXueQuHouseDetail adds its values
     * to the same path.
     */
    public static  String getSchoolDetailUrl() {
        return UrlHelperQF.create("/school/detail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getMapGardenUrl. The getSecondHandFangListByMapLocation variants
     * and getRentFangListByMapLocation add coordinates and filters to this path.
     */
    public static  String getSaleRentGardenUrl() {
        return UrlHelperQF.create("/map/saleRent/garden").buildDefaultFilteredUrl();
    }

    /**
     * The same path that both getXueQuFangList overloads fill with school type, paging and
     * keyword.
     */
    public static  String getSchoolListUrl() {
        return UrlHelperQF.create("/school/list").buildDefaultFilteredUrl();
    }

    /**
     * A separate path from getAdviceAddUrl: the segment is addfeedback, written in lower case.
     */
    public static  String getAddFeedbackUrl() {
        return UrlHelperQF.create("/advice/addfeedback").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getSecondDetail; the instance getSecondHandFangDetail adds the list
     * context to this path.
     */
    public static  String getRoomDetailUrl() {
        return UrlHelperQF.create("/room/detail").buildDefaultFilteredUrl();
    }

    /**
     * Slash-less "index" built with buildDefaultUrl, as getHomeHaiWaiData also does.
     * getMainHomeUrl and getQFHomeData build "/index" with buildDefaultFilteredUrl instead.
     */
    public static  String getIndexUrl() {
        return UrlHelperQF.create("index").buildDefaultUrl();
    }

    /**
     * Same path and builder as getHouseListUrl and get_recommend_house_uri. getRoomListPathUrl and
     * getAbroadListUrl build the slash-less "room/list" with buildDefaultUrl instead.
     */
    public static  String getRoomListUrl() {
        return UrlHelperQF.create("/room/list").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getHwHomekitUrl; getHkappClickJumpUrl builds the other
     * /spread/hkapp path.
     */
    public static  String getHkappIndexUrl() {
        return UrlHelperQF.create("/spread/hkapp/index").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getCityListUrl and getEntrustCityUrl.
     */
    public static  String getSaleCityUrl() {
        return UrlHelperQF.create("/entrust/saleCity").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getHotKeywordUrl, getHotSearchUrl, hotSearchUrl,
     * getRentHotSearchUrl, getSecondHandHotSearchUrl and the no-argument getHotSearch.
     * getHotSearch(bizType) adds bizType to the path.
     */
    public static  String getHotSpotUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getDealHistoryListUrl, the no-argument getSellHouseHistoryDeal,
     * queryBusinessDeals, queryLatestDeals and queryUnderDeals. The five-argument
     * getSellHouseHistoryDeal adds garden and paging values.
     */
    public static  String getTransactionListUrl() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    /**
     * The add member of /user/score; getIntegral and getSumIntegral both build /user/score/query.
     */
    public static  String getAddScoreUrl() {
        return UrlHelperQF.create("/user/score/add").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getMyTejiaUrl.
     */
    public static  String getFlashSaleListUrl() {
        return UrlHelperQF.create("/user/flashSale/list").buildDefaultFilteredUrl();
    }

    public static  String getSchoolIntroduceUrl() {
        return UrlHelperQF.create("/school/introduce").buildDefaultFilteredUrl();
    }

    /**
     * Unread count under /message; getPushUnreadUrl builds the /push counterpart.
     */
    public static  String getUnReadCountUrl() {
        return UrlHelperQF.create("/message/unReadCount").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getRoomAppointUrl.
     */
    public static  String getHasAppointUrl() {
        return UrlHelperQF.create("/appoint/hasAppoint").buildDefaultFilteredUrl();
    }

    public static  String getPushUnreadUrl() {
        return UrlHelperQF.create("/push/unread").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLookLabelsUrl.
     */
    public static  String getAppointLabelsUrl() {
        return UrlHelperQF.create("/appoint/labels").buildDefaultFilteredUrl();
    }

    public static  String getUserInfoUrl() {
        return UrlHelperQF.create("/user/userInfo").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLeadEvaluationsUrl.
     */
    public static  String getBrokerEvaluationsUrl() {
        return UrlHelperQF.create("/broker/evaluations").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getVersionProbe; getAboutVersionUrl is the other /version path.
     */
    public static  String getVersionProbeUrl() {
        return UrlHelperQF.create("/version/versionprobe").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLoanRateListUrl and the instance getLoanRate.
     */
    public static  String getLoanRatesUrl() {
        return UrlHelperQF.create("/calculator/loanRates").buildDefaultFilteredUrl();
    }

    public static  String getRandomBrokersUrl() {
        return UrlHelperQF.create("/broker/getRandomBrokers").buildDefaultFilteredUrl();
    }

    public static  String getLoanYearsUrl() {
        return UrlHelperQF.create("/calculator/loanYears").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getGroupBuyUrl, get_groupbuy_join_uri and
     * getReceivePreferentialUrl.
     */
    public static  String getSaveCustomerUrl() {
        return UrlHelperQF.create("/groupbuy/saveCustomer").buildDefaultFilteredUrl();
    }

    /**
     * device is fixed to android before buildDefaultFilteredUrl runs, so callers cannot choose
     * another platform value.
     */
    public static  String getStartupPageUrl() {
        return UrlHelperQF.create("/startup/page").addParam("device", "android").buildDefaultFilteredUrl();
    }

    /**
     * No-argument form of /entrust. getEntrustUrl(dataSource) and
     * getEntrustUrlForBizType3(dataSource) both add dataSource to this path in the same way.
     */
    public static  String getEntrustUrl() {
        return UrlHelperQF.create("/entrust").buildDefaultFilteredUrl();
    }

    /**
     * The path keeps the spelling getEvalution; getQueryEvaluateUrl uses the same path and
     * builder.
     */
    public static  String getEvalutionUrl() {
        return UrlHelperQF.create("/appoint/getEvalution").buildDefaultFilteredUrl();
    }

    /**
     * Built the same way as getPrivacyProtocolUrl. A city code of "BJ" gives Config.SERVER_URL
     * followed by "/bj/user/user-protocol.html?from=app", and a null code throws
     * NullPointerException. getUserAgreementUrl and get_protocol return this address.
     */
    public static  String getUserProtocolUrl() {
        return Config.SERVER_URL + "/" + CacheManager.getCityCode().toLowerCase() + "/user/user-protocol.html?from=app";
    }

    /**
     * Adds bizType, entrustId, houseId and entrustSource in argument order. getModifyEntrustUrl
     * sends the same first three plus changePrice to /entrust/modify, and getRecoverEntrustUrl
     * sends entrustId and entrustSource to /entrust/recover.
     */
    public static  String getCancelEntrustUrl(String bizType, String entrustId,String houseId,String entrustSource) {
        return UrlHelperQF.create("/entrust/cancelEntrust").addParam("bizType", bizType).addParam("entrustId", entrustId)
                .addParam("houseId", houseId).addParam("entrustSource", entrustSource)
                .buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getReservationBrokersUrl.
     */
    public static  String getRoomLeadBrokerUrl() {
        return UrlHelperQF.create("/room/leadBroker").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getAreaListUrl and the no-argument getAreaParent;
     * getAreaParent(dataSource) adds dataSource.
     */
    public static  String getAreasUrl() {
        return UrlHelperQF.create("/enums/areas").buildDefaultFilteredUrl();
    }

    /**
     * Adds type, then finishes with buildFilteredUrl(filter) instead of the default build. The
     * one-String overload further down uses the same path but adds dataSource and builds with
     * defaults, so the two overloads differ by argument count, not by meaning.
     */
    public static  String getEntrustGardenUrl(String filter,String type) {
        return UrlHelperQF.create("/entrust/getGarden").addParam("type",type).buildFilteredUrl(filter);
    }

    public static  String getMapMenuUrl() {
        return UrlHelperQF.create("/map/menu").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getNewHouseHuxinTypes and get_recommend_house_type_uri. The
     * getOldHouseHuxinTypes overloads add bizType, and optionally dataSource.
     */
    public static  String getLayoutsUrl() {
        return UrlHelperQF.create("/enums/layouts").buildDefaultFilteredUrl();
    }

    /**
     * Builds the default address first, then appends the map's entries through
     * UrlUtils.appendParams, so the caller's keys decide the extra query instead of fixed addParam
     * names. getCancelCollectUrl delegates here. getDeleteCollectUrl builds the same path with no
     * map, and getDeleteCollectionPathUrl uses the slash-less path with buildDefaultUrl.
     */
    public static  String getDeleteCollectionUrl(Map<String, String> map) {
        return UrlUtils.appendParams(UrlHelperQF.create("/user/collection/deleteCollection")
                .buildDefaultFilteredUrl(), map);
    }

    public static  String getMetroStationUrl() {
        return UrlHelperQF.create("/map/metro/station").buildDefaultFilteredUrl();
    }

    /**
     * The path keeps the spelling roomlable. getHouseLabelUrl and get_roomlable use the same path
     * and builder, and getRoomLabelEnums adds bizType.
     */
    public static  String getRoomLabelsUrl() {
        return UrlHelperQF.create("/enums/roomlable").buildDefaultFilteredUrl();
    }

    /**
     * Slash-less path built with buildDefaultUrl, keeping the spelling recommed.
     * getAbroadRecommedUrl, getAbroadRecommendUrl and getRecommendListUrl all delegate here with
     * their country, so a change to this path affects all four.
     */
    public static  String getRecommendUrl(String country) {
        return UrlHelperQF.create("index/recommed").addParam("country", country).buildDefaultUrl();
    }

    /**
     * Same path and builder as getMetroHomeUrl.
     */
    public static  String getMetroIndexUrl() {
        return UrlHelperQF.create("/metro/index").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as hasCollection; getHasCollectionPathUrl uses the slash-less path
     * with buildDefaultUrl.
     */
    public static  String getCollectionHasCollectionUrl() {
        return UrlHelperQF.create("/user/collection/hasCollection").buildDefaultFilteredUrl();
    }

    /**
     * phone is the one parameter added; getBillList delegates here with its phone unchanged.
     */
    public static  String getInvoiceListUrl(String phone) {
        return UrlHelperQF.create("/invoice/list").addParam("phone",phone).buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getMetroLinesUrl and the instance getSubwayEnums.
     */
    public static  String getMetroLineUrl() {
        return UrlHelperQF.create("/map/metro/line").buildDefaultFilteredUrl();
    }

    public static  String getHkappClickJumpUrl() {
        return UrlHelperQF.create("/spread/hkapp/clickjump").buildDefaultFilteredUrl();
    }

    /**
     * Adds entrustId, then entrustSource, the same two values getCancelEntrustUrl also sends.
     */
    public static  String getRecoverEntrustUrl(String entrustId,String entrustSource) {
        return UrlHelperQF.create("/entrust/recover").addParam("entrustId",entrustId).addParam("entrustSource",entrustSource).buildDefaultFilteredUrl();
    }

    public static  String getMetroListUrl() {
        return UrlHelperQF.create("/metro/list").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLoginAltUrl, login and the instance register, so all four give
     * the /user/login address with no parameters.
     */
    public static  String getLoginUrl() {
        return UrlHelperQF.create("/user/login").buildDefaultFilteredUrl();
    }

    /**
     * pageName is joined straight into the path: "rent" gives /index/rent, the segment
     * RENT_INDEX_PATH also names, while null gives /index/null because string concatenation writes
     * null as text.
     */
    public static  String getIndexPageUrl(String pageName) {
        return UrlHelperQF.create("/index/" + pageName).buildDefaultFilteredUrl();
    }

    /**
     * Builds /metro/search; getMetroSearch, despite the similar name, builds /search/keyword.
     */
    public static  String getMetroSearchUrl() {
        return UrlHelperQF.create("/metro/search").buildDefaultFilteredUrl();
    }

    public static  String getLoginAltUrl() {
        return UrlHelperQF.create("/user/login").buildDefaultFilteredUrl();
    }

    /**
     * inId is the one parameter added; getMetroListUrl and getMetroIndexUrl are the other /metro
     * builders.
     */
    public static  String getMetroDetailUrl(String inId) {
        return UrlHelperQF.create("/metro/detail").addParam("inId",inId).buildDefaultFilteredUrl();
    }

    /**
     * One of three moreProperty builders: garden here, room in getRoomMorePropertyUrl, and office
     * in getOfficeMorePropertyUrl, whose path spells it moreProPerty.
     */
    public static  String getGardenMorePropertyUrl() {
        return UrlHelperQF.create("/garden/moreProperty").buildDefaultFilteredUrl();
    }

    public static  String getLogoutUrl() {
        return UrlHelperQF.create("/user/logout").buildDefaultFilteredUrl();
    }

    /**
     * The caller's filter goes to buildFilteredUrl; the instance getNearGardens builds the same
     * path with buildDefaultFilteredUrl and no filter.
     */
    public static  String getNearByGardenUrl(String filter) {
        return UrlHelperQF.create("/entrust/nearByGarden").buildFilteredUrl(filter);
    }
    /**
     * The path segment is moreProPerty with a capital P, unlike the garden and room variants;
     * getOfficeBuildingMorePropertyUrl delegates here, so it uses the same spelling.
     */
    public static  String getOfficeMorePropertyUrl() {
        return UrlHelperQF.create("/office/moreProPerty").buildDefaultFilteredUrl();
    }

    public static  String getTopicArriveUrl() {
        return UrlHelperQF.create("/push/topic/arrive").buildDefaultFilteredUrl();
    }

    /**
     * No-argument form of /room/call400; the instance call400 adds dataSource, houseId and
     * bizType.
     */
    public static  String getCall400Url() {
        return UrlHelperQF.create("/room/call400").buildDefaultFilteredUrl();
    }

    public static  String getRoomMorePropertyUrl() {
        return UrlHelperQF.create("/room/moreProperty").buildDefaultFilteredUrl();
    }

    /**
     * The path nests push twice: /push/user/push/click.
     */
    public static  String getPushClickUrl() {
        return UrlHelperQF.create("/push/user/push/click").buildDefaultFilteredUrl();
    }

    /**
     * Passes null first and the ticket second to buildUrlWithParam, the call shape
     * getSmsValidateCodeUrl and getSureBindPhoneUrl use with a phone. getPictureCodeUrl builds the
     * same path with buildDefaultFilteredUrl and no ticket.
     */
    public static  String getPictureCodeByTicketUrl(String ticket) {
        return UrlHelperQF.create("/checkCode/getPictureCode").buildUrlWithParam(null, ticket);
    }

    public static  String getTradeDetailUrl() {
        return UrlHelperQF.create("/trade/detail").buildDefaultFilteredUrl();
    }

    /**
     * The instance queryCityPirce, queryHomePageCityPrice and queryPriceTip add dataSource to this
     * same path.
     */
    public static  String getHousePriceIndexUrl() {
        return UrlHelperQF.create("/housePrice/index").buildDefaultFilteredUrl();
    }

    /**
     * The caller's filter goes to buildFilteredUrl; the instance getRoom builds the path with
     * defaults, and ENTRUST_ROOM_PATH is the bare relative form.
     */
    public static  String getEntrustRoomUrl(String filter) {
        return UrlHelperQF.create("/entrust/getRoom").buildFilteredUrl(filter);
    }

    /**
     * Same path and builder as getMyPreferentialGardenUrl.
     */
    public static  String getUserGroupBuyListUrl() {
        return UrlHelperQF.create("/groupbuy/userGroupBuyList").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getCollectListUrl, getCollectionListUrl and queryCollectionsUrl;
     * COLLECTION_QUERY_PATH is the bare relative form.
     */
    public static  String getQueryCollectionsUrl() {
        return UrlHelperQF.create("/user/collection/queryCollections").buildDefaultFilteredUrl();
    }

    /**
     * The phone goes second to buildUrlWithParam with null first. getJoinGroupVerifyCode instead
     * sends the phone through addParam, together with dataSource.
     */
    public static  String getSmsValidateCodeUrl(String phone) {
        return UrlHelperQF.create("/sms/validateCode").buildUrlWithParam(null, phone);
    }

    /**
     * Business level of the new-house map, paired with getNewhouseAreaUrl and
     * getNewhouseGardenUrl.
     */
    public static  String getNewhouseBusinessUrl() {
        return UrlHelperQF.create("/map/newhouse/business").buildDefaultFilteredUrl();
    }

    /**
     * The instance queryPriceDetails adds dataSource to this same path.
     */
    public static  String getHousePriceDetailUrl() {
        return UrlHelperQF.create("/housePrice/detail").buildDefaultFilteredUrl();
    }

    /**
     * Static form taking a String. The instance getPriceTypes(bizType) adds bizType to the same
     * path after passing it through str, and get_select_price adds no bizType.
     */
    public static  String getPricesUrl(String bizType) {
        return UrlHelperQF.create("/enums/prices").addParam("bizType", bizType).buildDefaultFilteredUrl();
    }

    public static  String getNewsDetailUrl() {
        return UrlHelperQF.create("/newHouse/newsDetail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getQchatInfoUrl.
     */
    public static  String getUserQchatInfoUrl() {
        return UrlHelperQF.create("/qchat/userQchatInfo").buildDefaultFilteredUrl();
    }

    /**
     * Same call shape as getSmsValidateCodeUrl: null first, phone second to buildUrlWithParam.
     */
    public static  String getSureBindPhoneUrl(String phone) {
        return UrlHelperQF.create("/user/sureBindPhone").buildUrlWithParam(null, phone);
    }

    /**
     * The instance getNewHouseNews adds dataSource, gardenId and currentPage to this path.
     */
    public static  String getNewsUrl() {
        return UrlHelperQF.create("/newHouse/news").buildDefaultFilteredUrl();
    }

    /**
     * The built form of both ENTRUST_QUERY_RECOMMEND_PATH and ENTRUST_QUERY_RECOMMEND_ALT_PATH,
     * which hold the same string.
     */
    public static  String getQueryRecommendUrl() {
        return UrlHelperQF.create("/entrust/queryRecommend").buildDefaultFilteredUrl();
    }

    /**
     * leadId is the one parameter added, and queryNotes delegates here. getAddNotesUrl and
     * addNotes build /appoint/addNotes instead.
     */
    public static  String getNotesUrl(String leadId) {
        return UrlHelperQF.create("/appoint/getNotes").addParam("leadId",leadId).buildDefaultFilteredUrl();
    }

    public static  String getNewhouseAreaUrl() {
        return UrlHelperQF.create("/map/newhouse/area").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getReadReceiptUrl.
     */
    public static  String getReadMsgUrl() {
        return UrlHelperQF.create("/qchat/readMsg").buildDefaultFilteredUrl();
    }

    /**
     * Slash-less path built with buildDefaultUrl. getDeleteCollectUrl and getDeleteCollectionUrl
     * build "/user/collection/deleteCollection" with buildDefaultFilteredUrl instead.
     */
    public static  String getDeleteCollectionPathUrl() {
        return UrlHelperQF.create("user/collection/deleteCollection").buildDefaultUrl();
    }

    public static  String getNewRecordUrl() {
        return UrlHelperQF.create("/appoint/newRecord").buildDefaultFilteredUrl();
    }

    public static  String getResetPasswordUrl() {
        return UrlHelperQF.create("/user/resetPassword").buildDefaultFilteredUrl();
    }

    /**
     * Slash-less path built with buildDefaultUrl. getAddCollectionUrl, getAddCollectUrl,
     * getCollectUrl, getFollowUrl and the instance addCollection use the slashed path with the
     * filtered builders.
     */
    public static  String getAddCollectionPathUrl() {
        return UrlHelperQF.create("user/collection/addCollection").buildDefaultUrl();
    }

    /**
     * The built form of NEWHOUSE_LIST_PATH; the instance getHotNewHouseList and getNewhouseList
     * add their values to it.
     */
    public static  String getNewHouseListUrl() {
        return UrlHelperQF.create("/newHouse/list").buildDefaultFilteredUrl();
    }

    /**
     * The save member of /user/push/setting; getPushSettingQueryUrl builds the query member.
     */
    public static  String getPushSettingSaveUrl() {
        return UrlHelperQF.create("/user/push/setting/save").buildDefaultFilteredUrl();
    }

    public static  String getHasCollectionPathUrl() {
        return UrlHelperQF.create("user/collection/hasCollection").buildDefaultUrl();
    }

    public static  String getPushSettingQueryUrl() {
        return UrlHelperQF.create("/user/push/setting/query").buildDefaultFilteredUrl();
    }

    public static  String getSaveQchatInfoUrl() {
        return UrlHelperQF.create("/qchat/saveQchatInfo").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getAbroadListUrl; the slashed /room/list is built by getRoomListUrl
     * with the filtered builder.
     */
    public static  String getRoomListPathUrl() {
        return UrlHelperQF.create("room/list").buildDefaultUrl();
    }

    /**
     * Same path and builder as getOfficeBuildingListUrl. getBrokerXZLList,
     * getGardenRoomListForXZL, getMapSearchGardenByXZL, getXZLByMapLocation, getXZLList and
     * getXZLMapCircle also build /office/list with their own parameters.
     */
    public static  String getOfficeListUrl() {
        return UrlHelperQF.create("/office/list").buildDefaultFilteredUrl();
    }

    public static  String getSaveSubscribeUrl() {
        return UrlHelperQF.create("/user/subscribe/saveSubscribe").buildDefaultFilteredUrl();
    }

    /**
     * The instance getBroker adds dataSource and id to this path.
     */
    public static  String getBrokerDetailUrl() {
        return UrlHelperQF.create("/broker/detail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getOfficeDetail; the instance getXZLDetail adds its values to it.
     */
    public static  String getOfficeDetailUrl() {
        return UrlHelperQF.create("/office/detail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getSearchKeywordAltUrl, getKeywordSearchUrl, searchUrl,
     * getSecondHandSearchUrl, searchGardenOrPriceByKeyWord, getQueryPriceSearchUrl and
     * getMetroSearch. getGardenSearchUrl uses the caller's filter, and the instance keyword
     * searches add bizType or keyword.
     */
    public static  String getSearchKeywordUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    /**
     * The instance getBrokerFangList adds dataSource, brokerId, bizType and currentPage to this
     * path.
     */
    public static  String getBrokerRoomUrl() {
        return UrlHelperQF.create("/broker/room").buildDefaultFilteredUrl();
    }

    /**
     * The built form of OFFICE_GARDEN_LIST_PATH.
     */
    public static  String getOfficeGardenListUrl() {
        return UrlHelperQF.create("/office/garden/list").buildDefaultFilteredUrl();
    }

    public static  String getSearchKeywordAltUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getNewHouseAllDetailUrl.
     */
    public static  String getNewhouseAllDetailUrl() {
        return UrlHelperQF.create("/newHouse/allDetail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLoanAmountListUrl.
     */
    public static  String getPercentUrl() {
        return UrlHelperQF.create("/calculator/percent").buildDefaultFilteredUrl();
    }

    public static  String getHousePriceSearchUrl() {
        return UrlHelperQF.create("/housePrice/search").buildDefaultFilteredUrl();
    }

    /**
     * The same /area path that IUrlresFilters.getAreaFilterUrl uses. Here it carries no module or
     * bizType and is finished with buildDefaultFilteredUrl instead of buildCommonUrl.
     */
    public static  String getAreaUrl() {
        return UrlHelperQF.create("/area").buildDefaultFilteredUrl();
    }

    public static  String getUserIndexUrl() {
        return UrlHelperQF.create("/userIndex").buildDefaultFilteredUrl();
    }

    public static  String getModifyAppointUrl() {
        return UrlHelperQF.create("/appoint/modify").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getHomeAdClickUrl; getRoomAdClickUrl is the /room counterpart.
     */
    public static  String getAdClickUrl() {
        return UrlHelperQF.create("/index/adClick").buildDefaultFilteredUrl();
    }

    /**
     * No-ticket form; getPictureCodeByTicketUrl passes a ticket through buildUrlWithParam.
     */
    public static  String getPictureCodeUrl() {
        return UrlHelperQF.create("/checkCode/getPictureCode").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getModifyUserInfoUrl and getUpdateUserInfoUrl.
     */
    public static  String getUpdateUserUrl() {
        return UrlHelperQF.create("/user/update").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getBigSchoolDistrictUrl.
     */
    public static  String getSchoolBlockUrl() {
        return UrlHelperQF.create("/school/block").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getPreferentialGardenListUrl and the instance
     * get_groupbuy_detail_uri.
     */
    public static  String getGroupBuyListUrl() {
        return UrlHelperQF.create("/groupbuy/groupBuyList").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getUpdatePropertyUrl.
     */
    public static  String getAssetsUpdateUrl() {
        return UrlHelperQF.create("/assets/update").buildDefaultFilteredUrl();
    }

    /**
     * Same path as addNotes, which adds leadId, noteId and content.
     */
    public static  String getAddNotesUrl() {
        return UrlHelperQF.create("/appoint/addNotes").buildDefaultFilteredUrl();
    }

    /**
     * The paging values arrive as Strings and are added unchanged; the other /assets builders are
     * getAssetsDetailUrl, getAddAssetsUrl and getDeleteAssetsUrl.
     */
    public static  String getAssetsListUrl(String currentPage,String pageSize) {
        return UrlHelperQF.create("/assets/list").addParam("currentPage",currentPage).addParam("pageSize",pageSize).buildDefaultFilteredUrl();
    }

    public static  String getReceiverUrl() {
        return UrlHelperQF.create("/qchat/receiver").buildDefaultFilteredUrl();
    }

    public static  String getBindWeChatUrl() {
        return UrlHelperQF.create("/user/bindWeChat").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getGardenIdsUrl.
     */
    public static  String getCacheGardenIdsUrl() {
        return UrlHelperQF.create("/browsing/cacheGardenIds").buildDefaultFilteredUrl();
    }

    /**
     * The caller's filter goes to buildFilteredUrl. getNewHouseMapGardenUrl,
     * getNewHouseListByMapLocation and searchMapNewhouse build this path with defaults and their
     * own parameters.
     */
    public static  String getNewhouseGardenUrl(String filter) {
        return UrlHelperQF.create("/map/newhouse/garden").buildFilteredUrl(filter);
    }

    public static  String getCancelCheckUrl() {
        return UrlHelperQF.create("/user/cancelCheck").buildDefaultFilteredUrl();
    }

    /**
     * The multipleDelete member of /user/collection, beside deleteCollection and deleteAll.
     */
    public static  String getMultipleDeleteUrl() {
        return UrlHelperQF.create("/user/collection/multipleDelete").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getDeleteConversationUrl.
     */
    public static  String getDelMsgListUrl() {
        return UrlHelperQF.create("/qchat/delMsgList").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getDeleteQChatMessageUrl.
     */
    public static  String getDelMsgUrl() {
        return UrlHelperQF.create("/qchat/delMsg").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getFindAgentsUrl and the instance get_bestbroker_uri; getBorkerList
     * adds dataSource, queryType and phone.
     */
    public static  String getBrokerListUrl() {
        return UrlHelperQF.create("/broker/list").buildDefaultFilteredUrl();
    }

    public static  String getAboutVersionUrl() {
        return UrlHelperQF.create("/version/about").buildDefaultFilteredUrl();
    }

    /**
     * schoolType is the one parameter added, and searchSchoolByKeyWord delegates here. The
     * instance searchXueQuFangByKeyWord builds the same path with dataSource and keyword instead.
     */
    public static  String getSchoolSearchUrl(String schoolType) {
        return UrlHelperQF.create("/school/search").addParam("schoolType",schoolType).buildDefaultFilteredUrl();
    }

    /**
     * The caller's filter goes to buildFilteredUrl in place of the default build.
     */
    public static  String getEditEntrustUrl(String filter) {
        return UrlHelperQF.create("/entrust/edit").buildFilteredUrl(filter);
    }

    /**
     * Adds id, then city; getPropertyDetailUrl delegates here with the same two values.
     */
    public static  String getAssetsDetailUrl(String id,String city) {
        return UrlHelperQF.create("/assets/detail").addParam("id",id).addParam("city",city).buildDefaultFilteredUrl();
    }

    public static  String getAddRecommendUrl() {
        return UrlHelperQF.create("/entrust/addRecommend").buildDefaultFilteredUrl();
    }

    /**
     * The map's entries are appended after the default build through UrlUtils.appendParams, as in
     * getDeleteCollectionUrl and getGardenListUrl.
     */
    public static  String getNewhouseDetailUrl(Map<String, String> map) {
        return UrlUtils.appendParams(UrlHelperQF.create("/newHouse/detail")
                .buildDefaultFilteredUrl(), map);
    }

    public static  String getAddNewAppointUrl() {
        return UrlHelperQF.create("/appoint/addNew").buildDefaultFilteredUrl();
    }

    /**
     * Parameters are added as picType, currentPage, gardenId, which is not the argument order. The
     * instance getNewHousePics builds the same path in picType, gardenId, currentPage order, and
     * getHouseImagesUrl sends id in place of gardenId.
     */
    public static  String getNewhousePicturesUrl(String picType,String gardenId,String currentPage) {
        return UrlHelperQF.create("/newHouse/pictures").addParam("picType",picType)
                .addParam("currentPage",currentPage).addParam("gardenId",gardenId).buildDefaultFilteredUrl();
    }

    /**
     * Takes latitude first but adds longitude first. Both are plain Strings, so swapped arguments
     * at a call site would go out as swapped coordinates. getGardenNearbyUrl, getNearbyUrl,
     * getFJXQJG and queryNearGardens build the same path.
     */
    public static  String getNearGardenUrl(String latitude,String longitude) {
        return UrlHelperQF.create("/index/neargarden").addParam("longitude",longitude)
                .addParam("latitude",latitude).buildDefaultFilteredUrl();
    }

    /**
     * Puts id into a one-entry HashMap and appends it through UrlUtils.appendParams. The
     * no-argument overload builds the path alone, and the instance getGardenDetail adds
     * dataSource, id and isOffice through addParam.
     */
    public static  String getGardenDetailUrl(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        return UrlUtils.appendParams(UrlHelperQF.create("/garden/detail").buildDefaultFilteredUrl(), map);
    }

    /**
     * Adds bizType, entrustId, houseId, changePrice and entrustSource in argument order;
     * getModifyEntrustPriceUrl delegates here with entrustSource set to null.
     */
    public static  String getModifyEntrustUrl(String bizType, String entrustId, String houseId, String changePrice,String entrustSource) {
        return UrlHelperQF.create("/entrust/modify").addParam("bizType", bizType).addParam("entrustId", entrustId)
                .addParam("houseId", houseId).addParam("changePrice", changePrice).addParam("entrustSource", entrustSource)
                .buildDefaultFilteredUrl();
    }

    public static  String getClickButUrl() {
        return UrlHelperQF.create("/qchat/clickBut").buildDefaultFilteredUrl();
    }

    public static  String getRoomAdClickUrl() {
        return UrlHelperQF.create("/room/adClick").buildDefaultFilteredUrl();
    }

    /**
     * The caller's filter goes to buildFilteredUrl for the /assets/add path.
     */
    public static  String getAddAssetsUrl(String filter) {
        return UrlHelperQF.create("/assets/add").buildFilteredUrl(filter);
    }

    /**
     * Filter form of the add-collection address; getAddCollectUrl(city) builds the same path with
     * defaults and a city parameter.
     */
    public static  String getAddCollectionUrl(String filter) {
        return UrlHelperQF.create("/user/collection/addCollection").buildFilteredUrl(filter);
    }

    /**
     * Slash-less room/detail built with buildDefaultUrl, adding country, then id.
     * getAbroadDetailUrl delegates here, and the slashed /room/detail builders use the filtered
     * builder instead.
     */
    public static  String getRoomDetailPathUrl(String country, String id) {
        return UrlHelperQF.create("room/detail").addParam("country", country).addParam("id", id).buildDefaultUrl();
    }

    /**
     * An instance method among statics, so it needs an IUrlRes object even though it reads no
     * state; the static getNearOnLineAgents builds the same path with the same builder.
     */
    public String getNearbyBrokerUrl() {
        return UrlHelperQF.create("/broker/nearbyBroker").buildDefaultFilteredUrl();
    }
    /**
     * Default build first, then the map's entries through UrlUtils.appendParams. The instance
     * getGardenList and getPianQuList add named parameters to the same path instead.
     */
    public static String getGardenListUrl(Map<String, String> map) {

        return UrlUtils.appendParams(UrlHelperQF.create("/garden/list")
                .buildDefaultFilteredUrl(), map);
    }

    /**
     * Adds id, ticket and randstr in that order; getDeletePropertyUrl delegates here.
     */
    public static String getDeleteAssetsUrl(String id,String ticket,String randstr) {
        return UrlHelperQF.create("/assets/delete").addParam("id",id).addParam("ticket",ticket).addParam("randstr",randstr).buildDefaultFilteredUrl();
    }

    /**
     * showPrice is turned into text with String.valueOf, so it goes out as "true" or "false"; the
     * other four values are added unchanged. getShowChangePriceUrl delegates here with the same
     * arguments.
     */
    public static String getEditChangePriceUrl(boolean showPrice, String roomId, String title, String city,String changePriceId) {
        return UrlHelperQF.create("/entrust/editChangePrice").addParam("showPrice", String.valueOf(showPrice))
                .addParam("roomId", roomId).addParam("title", title).addParam("city", city)
                .addParam("changePriceId", changePriceId).buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as the instance getGuideInfoDetailUrl. getNewsInfo adds dataSource and
     * id, and get_info_uri appends "&id=" for its caller.
     */
    public static  String getArticleDetailUrl() {
        return UrlHelperQF.create("/news/detail").buildDefaultFilteredUrl();
    }

    public static  String getSameTagsNewsUrl() {
        return UrlHelperQF.create("/news/sameTags").buildDefaultFilteredUrl();
    }

    /**
     * Slash-less follow/add built with buildDefaultUrl; getOverseasFollowUrl builds the same path,
     * and cancelAttentionUrl builds follow/cancel.
     */
    public static  String addAttentionUrl() {
        return UrlHelperQF.create("follow/add").buildDefaultUrl();
    }

    public static  String cancelAttentionUrl() {
        return UrlHelperQF.create("follow/cancel").buildDefaultUrl();
    }

    /**
     * Slash-less browsing/add built with buildDefaultUrl. getViewHistoryUrl builds "/browsing/add"
     * with buildDefaultFilteredUrl, so the two names use different builders.
     */
    public static  String viewHistoryUrl() {
        return UrlHelperQF.create("browsing/add").buildDefaultUrl();
    }

    /**
     * Adds leadId, noteId and content in that order; getAddNotesUrl builds the same path without
     * them.
     */
    public static  String addNotes(String leadId, String noteId, String content) {
        return UrlHelperQF.create("/appoint/addNotes").addParam("leadId", leadId).addParam("noteId", noteId).addParam("content", content).buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getNotesUrl, so both names give the same address for the same leadId.
     */
    public static  String queryNotes(String leadId) {
        return getNotesUrl(leadId);
    }

    /**
     * The caller's filter goes to buildFilteredUrl. The instance getMapSearchGarden builds this
     * path with defaults plus bizType, keyword and paging.
     */
    public static  String getGardenOnlySearchUrl(String filter) {
        return UrlHelperQF.create("/garden/search").buildFilteredUrl(filter);
    }

    public static  String login() {
        return UrlHelperQF.create("/user/login").buildDefaultFilteredUrl();
    }

    /**
     * No-argument overload; the three-argument form below adds dataSource, userId and the
     * converted type.
     */
    public static  String deleteAllCollection() {
        return UrlHelperQF.create("/user/collection/deleteAll").buildDefaultFilteredUrl();
    }

    /** Clears the user's collections of one type (an older collection tab's type name, see collectionType). */
    public static  String deleteAllCollection(String dataSource, String userId, String type) {
        // type goes through collectionType before it is added. A tab type of "ROOM_RENT" goes out
        // as "RENT", and a type without that prefix, such as "OFFICE", goes out unchanged.
        return UrlHelperQF.create("/user/collection/deleteAll").addParam("dataSource", dataSource)
                .addParam("userId", userId).addParam("type", collectionType(type)).buildDefaultFilteredUrl();
    }

    /** The collection type the API takes for an older collection tab's type: ROOM_SALE, ROOM_RENT are SALE, RENT. */
    public static  String collectionType(String tabType) {
        // The null check comes first, so a null tab type returns null instead of throwing. The
        // match is case-sensitive, so "room_sale" comes back unchanged, and "ROOM_" on its own
        // becomes the empty string after substring(5).
        return tabType != null && tabType.startsWith("ROOM_") ? tabType.substring("ROOM_".length()) : tabType;
    }

    public static  String getAbroaDeleteAllCollection() {
        // Slash-less collection/deleteAll built with buildDefaultUrl, apart from the
        // /user/collection/deleteAll that deleteAllCollection builds.
        return UrlHelperQF.create("collection/deleteAll").buildDefaultUrl();
    }

    public static  String duibaUrl() {
        // No-argument form; duibaUrl(dataSource, userId) adds those two values to the same path.
        return UrlHelperQF.create("/user/duiba").buildDefaultFilteredUrl();
    }

    public static  String getAbroadCollectionListUrl() {
        // Same path and builder as getHwNewhouseCollectListUrl.
        return UrlHelperQF.create("collection/list").buildDefaultUrl();
    }

    public static  String getHwNewhouseCollectListUrl() {
        return UrlHelperQF.create("collection/list").buildDefaultUrl();
    }

    public static  String getDeleteHwNewhouseCollectUrl() {
        // Slash-less collection/delete built with buildDefaultUrl.
        return UrlHelperQF.create("collection/delete").buildDefaultUrl();
    }

    /**
     * Delegates to getRoomDetailPathUrl with country and id unchanged.
     */
    public static  String getAbroadDetailUrl(String country, String id) {
        return getRoomDetailPathUrl(country, id);
    }

    /**
     * Same path and builder as getRoomListPathUrl.
     */
    public static  String getAbroadListUrl() {
        return UrlHelperQF.create("room/list").buildDefaultUrl();
    }

    /**
     * One of three names that delegate to getRecommendUrl with the country unchanged.
     */
    public static  String getAbroadRecommedUrl(String country) {
        return getRecommendUrl(country);
    }

    public static  String getAbroadRecommendUrl(String country) {
        return getRecommendUrl(country);
    }

    public static  String getRecommendListUrl(String country) {
        return getRecommendUrl(country);
    }

    /**
     * Same path, parameter and builder as getCollectUrl and getFollowUrl, so all three give the
     * same address for the same city.
     */
    public static  String getAddCollectUrl(String city) {
        return UrlHelperQF.create("/user/collection/addCollection").addParam("city", city).buildDefaultFilteredUrl();
    }

    public static  String getCollectUrl(String city) {
        return UrlHelperQF.create("/user/collection/addCollection").addParam("city", city).buildDefaultFilteredUrl();
    }

    public static  String getFollowUrl(String city) {
        return UrlHelperQF.create("/user/collection/addCollection").addParam("city", city).buildDefaultFilteredUrl();
    }

    public static  String getOverseasFollowUrl() {
        return UrlHelperQF.create("follow/add").buildDefaultUrl();
    }

    /**
     * Add and update build separate /appoint paths; getQueryEvaluateUrl reads through the
     * getEvalution path.
     */
    public static  String getAddEvaluateUrl() {
        return UrlHelperQF.create("/appoint/addEvaluation").buildDefaultFilteredUrl();
    }

    public static  String getUpdateEvaluateUrl() {
        return UrlHelperQF.create("/appoint/updateEvaluation").buildDefaultFilteredUrl();
    }

    public static  String getQueryEvaluateUrl() {
        return UrlHelperQF.create("/appoint/getEvalution").buildDefaultFilteredUrl();
    }

    /**
     * city is the one parameter added; ENTRUST_ALLOW_PATH is the bare relative form.
     */
    public static  String getAllowEntrustUrl(String city) {
        return UrlHelperQF.create("/entrust/allowEntrust").addParam("city", city).buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getLookHouseListUrl and the instance getBespeakRecord, and the
     * built form of APPOINT_RECORDS_PATH.
     */
    public static  String getAppointListUrl() {
        return UrlHelperQF.create("/appoint/records").buildDefaultFilteredUrl();
    }

    public static  String getLookHouseListUrl() {
        return UrlHelperQF.create("/appoint/records").buildDefaultFilteredUrl();
    }

    public static  String getAreaListUrl() {
        return UrlHelperQF.create("/enums/areas").buildDefaultFilteredUrl();
    }

    public static  String getBespeakUrl() {
        return UrlHelperQF.create("/appoint/commit").buildDefaultFilteredUrl();
    }

    public static  String getCanceBespeak() {
        return UrlHelperQF.create("/appoint/cancelAppoint").buildDefaultFilteredUrl();
    }

    public static  String getBigSchoolDistrictUrl() {
        return UrlHelperQF.create("/school/block").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getInvoiceListUrl with the phone unchanged.
     */
    public static  String getBillList(String phone) {
        return getInvoiceListUrl(phone);
    }

    /**
     * Same path and builder as the instance saveUserTrustPhone; getSureBindPhoneUrl builds the
     * separate sureBindPhone path.
     */
    public static  String getBindPhoneUrl() {
        return UrlHelperQF.create("/user/bindPhone").buildDefaultFilteredUrl();
    }

    public static  String getCalculateResultUrl() {
        return UrlHelperQF.create("/calculator/calculate").buildDefaultFilteredUrl();
    }

    /**
     * First of the /analytics builders. getPushAnalyticsUrl, getSpreadClickUrl, getTopicPushUrl,
     * getServerAnalyticsUrl, getQchatStatsUrl and getCallStatisticsUrl build the other paths, and
     * none of them adds parameters.
     */
    public static  String getCallClickUrl() {
        return UrlHelperQF.create("/analytics/callClick").buildDefaultFilteredUrl();
    }

    public static  String getPushAnalyticsUrl() {
        return UrlHelperQF.create("/analytics/push").buildDefaultFilteredUrl();
    }

    public static  String getSpreadClickUrl() {
        return UrlHelperQF.create("/analytics/spreadClick").buildDefaultFilteredUrl();
    }

    public static  String getTopicPushUrl() {
        return UrlHelperQF.create("/analytics/topicPush").buildDefaultFilteredUrl();
    }

    public static  String getServerAnalyticsUrl() {
        return UrlHelperQF.create("/analytics/event").buildDefaultFilteredUrl();
    }

    public static  String getQchatStatsUrl() {
        return UrlHelperQF.create("/analytics/qchat").buildDefaultFilteredUrl();
    }

    public static  String getHomeAdClickUrl() {
        return UrlHelperQF.create("/index/adClick").buildDefaultFilteredUrl();
    }

    public static  String getCallFeedbackUrl() {
        return UrlHelperQF.create("/advice/callFeedback").buildDefaultFilteredUrl();
    }

    public static  String getFeedbackQuestionTypesUrl() {
        return UrlHelperQF.create("/advice/queryQuestionType").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getDeleteCollectionUrl, so the map is appended the same way.
     */
    public static  String getCancelCollectUrl(Map<String,  String> map) {
        return getDeleteCollectionUrl(map);
    }

    public static  String getCityListUrl() {
        return UrlHelperQF.create("/entrust/saleCity").buildDefaultFilteredUrl();
    }

    public static  String getEntrustCityUrl() {
        return UrlHelperQF.create("/entrust/saleCity").buildDefaultFilteredUrl();
    }

    public static  String getCollectListUrl() {
        return UrlHelperQF.create("/user/collection/queryCollections").buildDefaultFilteredUrl();
    }

    public static  String getCollectionListUrl() {
        return UrlHelperQF.create("/user/collection/queryCollections").buildDefaultFilteredUrl();
    }

    public static  String queryCollectionsUrl() {
        return UrlHelperQF.create("/user/collection/queryCollections").buildDefaultFilteredUrl();
    }

    public static  String getComplainLookUrl() {
        return UrlHelperQF.create("/appoint/complain").buildDefaultFilteredUrl();
    }

    public static  String getDealDetailUrl() {
        return UrlHelperQF.create("/transaction/detail").buildDefaultFilteredUrl();
    }

    public static  String getDealHistoryListUrl() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    public static  String getDeleteCollectUrl() {
        return UrlHelperQF.create("/user/collection/deleteCollection").buildDefaultFilteredUrl();
    }

    public static  String getDeleteConversationUrl() {
        return UrlHelperQF.create("/qchat/delMsgList").buildDefaultFilteredUrl();
    }

    public static  String getDeleteQChatMessageUrl() {
        return UrlHelperQF.create("/qchat/delMsg").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as uploadIMChat.
     */
    public static  String getUploadQChatMessageUrl() {
        return UrlHelperQF.create("/qchat/uploadMsg").buildDefaultFilteredUrl();
    }

    public static  String uploadIMChat() {
        return UrlHelperQF.create("/qchat/uploadMsg").buildDefaultFilteredUrl();
    }

    public static  String getUpdateRequestStatusUrl() {
        return UrlHelperQF.create("/qchat/updateRequestResult").buildDefaultFilteredUrl();
    }

    public static  String getReadReceiptUrl() {
        return UrlHelperQF.create("/qchat/readMsg").buildDefaultFilteredUrl();
    }

    public static  String getQchatInfoUrl() {
        return UrlHelperQF.create("/qchat/userQchatInfo").buildDefaultFilteredUrl();
    }

    public static  String getQchatOftenWordsUrl() {
        return UrlHelperQF.create("/qchat/oftenSentences").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as the next method; both build /qchat/getToken.
     */
    public static  String getRongCloudAccountUrl() {
        return UrlHelperQF.create("/qchat/getToken").buildDefaultFilteredUrl();
    }

    public static  String getRongCloudToken() {
        return UrlHelperQF.create("/qchat/getToken").buildDefaultFilteredUrl();
    }

    /**
     * Static method with the same path and builder as the instance getNearbyBrokerUrl.
     */
    public static  String getNearOnLineAgents() {
        return UrlHelperQF.create("/broker/nearbyBroker").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getDeleteAssetsUrl with id, ticket and randstr in order.
     */
    public static  String getDeletePropertyUrl(String id, String ticket, String randstr) {
        return getDeleteAssetsUrl(id, ticket, randstr);
    }

    public static  String getSecondDetail() {
        return UrlHelperQF.create("/room/detail").buildDefaultFilteredUrl();
    }

    public static  String getEntranceWayUrl() {
        return UrlHelperQF.create("/school/entranceWayText").buildDefaultFilteredUrl();
    }

    public static  String getSchoolEntranceWayUrl() {
        return UrlHelperQF.create("/school/entranceWayText").buildDefaultFilteredUrl();
    }

    /**
     * city is the one parameter added. The instance getBuilding builds the same path without it,
     * and ENTRUST_BUILDING_PATH is the bare form.
     */
    public static  String getEntrustBuildingUrl(String city) {
        return UrlHelperQF.create("/entrust/getBuilding").addParam("city", city).buildDefaultFilteredUrl();
    }

    /**
     * city is the one parameter added; the instance getFloors builds the path without it.
     */
    public static  String getEntrustFloorUrl(String city) {
        return UrlHelperQF.create("/entrust/getFloors").addParam("city", city).buildDefaultFilteredUrl();
    }

    /**
     * Builds the same path, parameter and builder as getEntrustUrl(dataSource).
     */
    public static  String getEntrustUrlForBizType3(String dataSource) {
        return UrlHelperQF.create("/entrust").addParam("dataSource", dataSource).buildDefaultFilteredUrl();
    }

    public static  String getEvaluateHousePriceUrl() {
        return UrlHelperQF.create("/houseEvaluate/query").buildDefaultFilteredUrl();
    }

    public static  String getEvaluatePriceUrl() {
        return UrlHelperQF.create("/houseEvaluate/query").buildDefaultFilteredUrl();
    }

    /**
     * Adds roomId, then bizType; getExposureRecordsUrl and getRobExposureUrl build the other
     * /entrust exposure paths.
     */
    public static  String getExposureDaysUrl(String roomId, String bizType) {
        return UrlHelperQF.create("/entrust/exposureDays").addParam("roomId", roomId).addParam("bizType", bizType).buildDefaultFilteredUrl();
    }

    /**
     * pageSize is an Object turned into text with String.valueOf, so an Integer 20 goes out as
     * "20" and a null goes out as the text "null". This differs from the instance methods' str
     * helper, which keeps null as null. The other three values are added unchanged.
     */
    public static  String getExposureRecordsUrl(String bizType, String roomId, Object pageSize, String currentPage) {
        return UrlHelperQF.create("/entrust/exposureRecords").addParam("bizType", bizType).addParam("roomId", roomId).addParam("pageSize", String.valueOf(pageSize)).addParam("currentPage", currentPage).buildDefaultFilteredUrl();
    }

    /**
     * Adds roomId, codeKey, checkCode, codeType and bizType in argument order, each unchanged.
     */
    public static  String getRobExposureUrl(String roomId, String codeKey, String checkCode, String codeType, String bizType) {
        return UrlHelperQF.create("/entrust/robExposure").addParam("roomId", roomId).addParam("codeKey", codeKey).addParam("checkCode", checkCode).addParam("codeType", codeType).addParam("bizType", bizType).buildDefaultFilteredUrl();
    }

    public static  String getFindAgentsUrl() {
        return UrlHelperQF.create("/broker/list").buildDefaultFilteredUrl();
    }

    public static  String getGardenIdsUrl() {
        return UrlHelperQF.create("/browsing/cacheGardenIds").buildDefaultFilteredUrl();
    }

    /**
     * Same path, filter handling and builder as getNearbyUrl.
     */
    public static  String getGardenNearbyUrl(String filter) {
        return UrlHelperQF.create("/index/neargarden").buildFilteredUrl(filter);
    }

    public static  String getNearbyUrl(String filter) {
        return UrlHelperQF.create("/index/neargarden").buildFilteredUrl(filter);
    }

    /**
     * The caller's filter goes to buildFilteredUrl on /search/keyword; this is the one
     * keyword-search builder here that takes a filter.
     */
    public static  String getGardenSearchUrl(String filter) {
        return UrlHelperQF.create("/search/keyword").buildFilteredUrl(filter);
    }

    public static  String getGroupBuyUrl() {
        return UrlHelperQF.create("/groupbuy/saveCustomer").buildDefaultFilteredUrl();
    }

    public static  String get_groupbuy_join_uri() {
        return UrlHelperQF.create("/groupbuy/saveCustomer").buildDefaultFilteredUrl();
    }

    public static  String getReceivePreferentialUrl() {
        return UrlHelperQF.create("/groupbuy/saveCustomer").buildDefaultFilteredUrl();
    }

    public static  String getMyPreferentialGardenUrl() {
        return UrlHelperQF.create("/groupbuy/userGroupBuyList").buildDefaultFilteredUrl();
    }

    public static  String getPreferentialGardenListUrl() {
        return UrlHelperQF.create("/groupbuy/groupBuyList").buildDefaultFilteredUrl();
    }

    public static  String getMyTejiaUrl() {
        return UrlHelperQF.create("/user/flashSale/list").buildDefaultFilteredUrl();
    }

    /**
     * houseType is the one parameter added to /index/homeData.
     */
    public static  String getHomeDataByType(String houseType) {
        return UrlHelperQF.create("/index/homeData").addParam("houseType", houseType).buildDefaultFilteredUrl();
    }

    public static  String getHomeHaiWaiData() {
        return UrlHelperQF.create("index").buildDefaultUrl();
    }

    public static  String getHomeInfoData() {
        return UrlHelperQF.create("/index/info").buildDefaultFilteredUrl();
    }

    /**
     * The home page of one menu key (sale, rent, newhouse, office) is its own path under index.
     */
    public static  String getHomeUrl(String city) {
        // The argument is joined into the path unchanged, so "newhouse" gives /index/newhouse and
        // null gives /index/null, the same shape getIndexPageUrl builds.
        return UrlHelperQF.create("/index/" + city).buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getQFHomeData and the instance getQFHomeData(caller), unlike
     * getIndexUrl's slash-less "index" with buildDefaultUrl.
     */
    public static  String getMainHomeUrl() {
        return UrlHelperQF.create("/index").buildDefaultFilteredUrl();
    }

    public static  String getQFHomeData() {
        return UrlHelperQF.create("/index").buildDefaultFilteredUrl();
    }

    public static  String getHwHomekitUrl() {
        return UrlHelperQF.create("/spread/hkapp/index").buildDefaultFilteredUrl();
    }

    public static  String getValtavanInfoHomeUrl() {
        return UrlHelperQF.create("/index/info").buildDefaultFilteredUrl();
    }

    public static  String getHongKongTipUrl() {
        return UrlHelperQF.create("/index/hongKongTip").buildDefaultFilteredUrl();
    }

    public static  String getHotKeywordUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public static  String getHotSearchUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public static  String hotSearchUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public static  String getRentHotSearchUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public static  String getSecondHandHotSearchUrl() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public static  String getKeywordSearchUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    public static  String searchUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    public static  String getSecondHandSearchUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    public static  String searchGardenOrPriceByKeyWord() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    public static  String getQueryPriceSearchUrl() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    public static  String getMetroSearch() {
        return UrlHelperQF.create("/search/keyword").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getSchoolSearchUrl with schoolType unchanged.
     */
    public static  String searchSchoolByKeyWord(String schoolType) {
        return getSchoolSearchUrl(schoolType);
    }

    public static  String getHouseLabelUrl() {
        return UrlHelperQF.create("/enums/roomlable").buildDefaultFilteredUrl();
    }

    public static  String getHouseListUrl() {
        return UrlHelperQF.create("/room/list").buildDefaultFilteredUrl();
    }

    public static  String getIntegral() {
        return UrlHelperQF.create("/user/score/query").buildDefaultFilteredUrl();
    }

    public static  String getLeadEvaluationsUrl() {
        return UrlHelperQF.create("/broker/evaluations").buildDefaultFilteredUrl();
    }

    public static  String getLoanAmountListUrl() {
        return UrlHelperQF.create("/calculator/percent").buildDefaultFilteredUrl();
    }

    public static  String getLoanRateListUrl() {
        return UrlHelperQF.create("/calculator/loanRates").buildDefaultFilteredUrl();
    }

    public static  String getLookLabelsUrl() {
        return UrlHelperQF.create("/appoint/labels").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as houseLeadRecords.
     */
    public static  String getLookRecordListUrl() {
        return UrlHelperQF.create("/room/leadRecords").buildDefaultFilteredUrl();
    }

    public static  String houseLeadRecords() {
        return UrlHelperQF.create("/room/leadRecords").buildDefaultFilteredUrl();
    }

    public static  String getRecordCallUrl() {
        return UrlHelperQF.create("/appoint/recordCall").buildDefaultFilteredUrl();
    }

    public static  String getMapGardenUrl() {
        return UrlHelperQF.create("/map/saleRent/garden").buildDefaultFilteredUrl();
    }

    /**
     * dataSource is the one parameter added to the path that getNewhouseGardenUrl builds with a
     * filter.
     */
    public static  String getNewHouseMapGardenUrl(String dataSource) {
        return UrlHelperQF.create("/map/newhouse/garden").addParam("dataSource", dataSource).buildDefaultFilteredUrl();
    }

    public static  String getMetroLinesUrl() {
        return UrlHelperQF.create("/map/metro/line").buildDefaultFilteredUrl();
    }

    /**
     * Garden level of the metro map, next to the line builders getMetroLineUrl and
     * getMetroLinesUrl.
     */
    public static  String getMetroLineGardensUrl() {
        return UrlHelperQF.create("/map/metro/garden").buildDefaultFilteredUrl();
    }

    public static  String getMetroHomeUrl() {
        return UrlHelperQF.create("/metro/index").buildDefaultFilteredUrl();
    }

    /**
     * Passes null for entrustSource, so whether that parameter shows up depends on how addParam
     * treats a null value.
     */
    public static  String getModifyEntrustPriceUrl(String bizType, String entrustId, String houseId, String changePrice) {
        return getModifyEntrustUrl(bizType, entrustId, houseId, changePrice, null);
    }

    public static  String getModifyPhoneUrl() {
        return UrlHelperQF.create("/user/modifyPhone").buildDefaultFilteredUrl();
    }

    public static  String getModifyUserInfoUrl() {
        return UrlHelperQF.create("/user/update").buildDefaultFilteredUrl();
    }

    public static  String getUpdateUserInfoUrl() {
        return UrlHelperQF.create("/user/update").buildDefaultFilteredUrl();
    }

    /**
     * dataSource is added to /entrust/list, the one list path under /entrust built here.
     */
    public static  String getMyEntrustsUrl(String dataSource) {
        return UrlHelperQF.create("/entrust/list").addParam("dataSource", dataSource).buildDefaultFilteredUrl();
    }

    public static  String getMyQrCodeUrl() {
        return UrlHelperQF.create("/user/qrcode").buildDefaultFilteredUrl();
    }

    /**
     * The same path the instance getFJTJWFY fills with its seventeen values.
     */
    public static  String getNearHouseListUrl() {
        return UrlHelperQF.create("/room/nearList").buildDefaultFilteredUrl();
    }

    public static  String getNewHouseAllDetailUrl() {
        return UrlHelperQF.create("/newHouse/allDetail").buildDefaultFilteredUrl();
    }

    /**
     * Builds /appoint/newhouseAppoint, a separate path from the bare NEWHOUSE_APPOINT_LIST_PATH
     * list constant.
     */
    public static  String getNewHouseBookUrl() {
        return UrlHelperQF.create("/appoint/newhouseAppoint").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as the instance getNewHouseDynamicUrl.
     */
    public static  String getNewHouseDynamicListUrl() {
        return UrlHelperQF.create("/newHouse/dynamicList").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getNewsListUrl and getNewHouseGuideUrl; the instance getNewsList
     * overloads add infoType and paging.
     */
    public static  String getNewsList() {
        return UrlHelperQF.create("/news/list").buildDefaultFilteredUrl();
    }

    public static  String getNewsListUrl() {
        return UrlHelperQF.create("/news/list").buildDefaultFilteredUrl();
    }

    public static  String getOfficeBuildingListUrl() {
        return UrlHelperQF.create("/office/list").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getOfficeMorePropertyUrl, so it keeps the moreProPerty spelling.
     */
    public static  String getOfficeBuildingMorePropertyUrl() {
        return getOfficeMorePropertyUrl();
    }

    public static  String getOfficeDetail() {
        return UrlHelperQF.create("/office/detail").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to the hand-built protocol page, so it also needs a non-null cached city code.
     */
    public static  String getPrivacyPolicyUrl() {
        return getPrivacyProtocolUrl();
    }

    /**
     * Delegates to getUserProtocolUrl, as get_protocol below also does.
     */
    public static  String getUserAgreementUrl() {
        return getUserProtocolUrl();
    }

    public static  String get_protocol() {
        return getUserProtocolUrl();
    }

    /**
     * Delegates to getAssetsDetailUrl with id and city unchanged.
     */
    public static  String getPropertyDetailUrl(String id, String city) {
        return getAssetsDetailUrl(id, city);
    }

    public static  String getPushNotificationUrl() {
        return UrlHelperQF.create("/push/message/list").buildDefaultFilteredUrl();
    }

    public static  String getReservationBrokersUrl() {
        return UrlHelperQF.create("/room/leadBroker").buildDefaultFilteredUrl();
    }

    public static  String getRoomAppointUrl() {
        return UrlHelperQF.create("/appoint/hasAppoint").buildDefaultFilteredUrl();
    }

    public static  String getSchoolDetail() {
        return UrlHelperQF.create("/school/detail").buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getSchoolHouseListUrl.
     */
    public static  String getSchoolDistrictHousingListUrl() {
        return UrlHelperQF.create("/school/roomList").buildDefaultFilteredUrl();
    }

    public static  String getSchoolHouseListUrl() {
        return UrlHelperQF.create("/school/roomList").buildDefaultFilteredUrl();
    }

    /**
     * Delegates to getEditChangePriceUrl with all five arguments unchanged.
     */
    public static  String getShowChangePriceUrl(boolean showPrice, String roomId, String title, String city, String changePriceId) {
        return getEditChangePriceUrl(showPrice, roomId, title, city, changePriceId);
    }

    /**
     * Same path and builder as unreleasedHouseDetail.
     */
    public static  String getUnReleaseHouseDetail() {
        return UrlHelperQF.create("/appoint/unReleaseDetail").buildDefaultFilteredUrl();
    }

    public static  String unreleasedHouseDetail() {
        return UrlHelperQF.create("/appoint/unReleaseDetail").buildDefaultFilteredUrl();
    }

    public static  String getUpdatePropertyUrl() {
        return UrlHelperQF.create("/assets/update").buildDefaultFilteredUrl();
    }

    public static  String getVRCallPublishUrl() {
        return UrlHelperQF.create("/vrLead/publishMessage").buildDefaultFilteredUrl();
    }

    public static  String getVersionProbe() {
        return UrlHelperQF.create("/version/versionprobe").buildDefaultFilteredUrl();
    }

    /**
     * Slashed /browsing/add built with the filtered builder; viewHistoryUrl builds the slash-less
     * form with buildDefaultUrl.
     */
    public static  String getViewHistoryUrl() {
        return UrlHelperQF.create("/browsing/add").buildDefaultFilteredUrl();
    }

    public static  String hasCollection() {
        return UrlHelperQF.create("/user/collection/hasCollection").buildDefaultFilteredUrl();
    }

    /**
     * The user's phone is sent when a user is logged in; queryType names the list tab.
     */
    public static  String getBorkerList(String queryType, UserInfo userInfo) {
        // Delegates with a null dataSource, so both overloads build their address in the method
        // below.
        return getBorkerList(null, queryType, userInfo);
    }

    public static  String getBorkerList(String dataSource, String queryType, UserInfo userInfo) {
        // The phone is read only when userInfo is not null, so a null userInfo passes a null phone
        // instead of throwing. dataSource and queryType are added unchanged.
        return UrlHelperQF.create("/broker/list").addParam("dataSource", dataSource).addParam("queryType", queryType)
                .addParam("phone", userInfo == null ? null : userInfo.getPhone()).buildDefaultFilteredUrl();
    }

    /*
     * Builders of the older screens, called on the instance XPTAPP keeps (getXPTAPP().urlRes). Their
     * filter arguments go out under the list parameters the newer screens send (p price range, a
     * size, b rooms, t labels, r decoration, g age, l metro line, s station, o order).
     */
    private static String str(Object value) {
        // Keeps null as null instead of the text "null" that String.valueOf gives for a null
        // Object. Any other value goes through its toString, so Integer 20 becomes "20" and
        // Boolean true becomes "true".
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The add member of /user/broker, paired with deleteBroker and with getExclusiveAgent's
     * /user/broker/list.
     */
    public String addBroker() {
        return UrlHelperQF.create("/user/broker/add").buildDefaultFilteredUrl();
    }

    /**
     * Each argument goes through str, so numbers and booleans are sent as text and nulls stay
     * null; the five values are added in argument order.
     */
    public String addCollection(Object bizType, Object userId, Object houseId, Object type, Object isGroup) {
        return UrlHelperQF.create("/user/collection/addCollection").addParam("bizType", str(bizType)).addParam("userId", str(userId)).addParam("houseId", str(houseId)).addParam("type", str(type)).addParam("isGroup", str(isGroup)).buildDefaultFilteredUrl();
    }

    /**
     * Seven values, each through str, are added in argument order to /wallet/bindCard.
     * getBankBindingInfo reads /wallet/bindCard/info, and getWithdraw sends the same bank fields
     * plus money.
     */
    public String bindingBankCardInfo(Object dataSource, Object accountLinkId, Object bankName, Object cardNum, Object cardMaster, Object bankBranch, Object bankCity) {
        return UrlHelperQF.create("/wallet/bindCard").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).addParam("bankName", str(bankName)).addParam("cardNum", str(cardNum)).addParam("cardMaster", str(cardMaster)).addParam("bankBranch", str(bankBranch)).addParam("bankCity", str(bankCity)).buildDefaultFilteredUrl();
    }

    /**
     * An address on the API base from a path and one parameter (uuid).
     */
    public String buildUrl(String path, Object uuid) {
        // The leading slash is added here, so path must be given without one: "room/list" becomes
        // /room/list, while "/room/list" would become //room/list.
        return UrlHelperQF.create("/" + path).addParam("uuid", str(uuid)).buildDefaultFilteredUrl();
    }

    /**
     * Instance counterpart of getCall400Url; it adds dataSource, houseId and bizType through str.
     */
    public String call400(Object dataSource, Object houseId, Object bizType) {
        return UrlHelperQF.create("/room/call400").addParam("dataSource", str(dataSource)).addParam("houseId", str(houseId)).addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String deleteBroker() {
        return UrlHelperQF.create("/user/broker/delete").buildDefaultFilteredUrl();
    }

    /**
     * Adds userId, roomCity, bizType, id and type, each through str. The static deleteCollection
     * builders send their values through a map or not at all.
     */
    public String deleteCollectionUrl(Object userId, Object roomCity, Object bizType, Object id, Object type) {
        return UrlHelperQF.create("/user/collection/deleteCollection").addParam("userId", str(userId)).addParam("roomCity", str(roomCity)).addParam("bizType", str(bizType)).addParam("id", str(id)).addParam("type", str(type)).buildDefaultFilteredUrl();
    }

    public String entrustDetail() {
        return UrlHelperQF.create("/entrust/detail").buildDefaultFilteredUrl();
    }

    /**
     * Builds /houseEvaluate/feedback; isRight goes out as the text of the object passed, so
     * Boolean.TRUE becomes "true".
     */
    public String evaluateRightOrWrong(Object dataSource, Object houseId, Object innerQueryId, Object isRight) {
        return UrlHelperQF.create("/houseEvaluate/feedback").addParam("dataSource", str(dataSource)).addParam("houseId", str(houseId)).addParam("innerQueryId", str(innerQueryId)).addParam("isRight", str(isRight)).buildDefaultFilteredUrl();
    }

    /**
     * Nine values through str, added in argument order to /room/list. getSecondHandFangList,
     * getGardenRoomList and searchSecondHandFangResultList use the same path with larger parameter
     * sets.
     */
    public String findHouseByYourself(Object currentPage, Object pageSize, Object dataSource, Object bizType, Object p, Object b, Object latitude, Object longitude, Object region) {
        return UrlHelperQF.create("/room/list").addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("dataSource", str(dataSource)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("b", str(b)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("region", str(region)).buildDefaultFilteredUrl();
    }

    /**
     * Part of the /wallet group with getWalletOverview, getRedPacketDetail and getWithdraw, all
     * keyed by dataSource and accountLinkId.
     */
    public String getAccountDetail(Object dataSource, Object accountLinkId, Object pageSize, Object currentPage) {
        return UrlHelperQF.create("/wallet/accountDetail").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    public String getAreaParent() {
        return UrlHelperQF.create("/enums/areas").buildDefaultFilteredUrl();
    }

    /**
     * Overload of getAreaParent that adds dataSource through str.
     */
    public String getAreaParent(Object dataSource) {
        return UrlHelperQF.create("/enums/areas").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getBankBindingInfo(Object dataSource, Object accountLinkId) {
        return UrlHelperQF.create("/wallet/bindCard/info").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).buildDefaultFilteredUrl();
    }

    public String getBespeakRecord() {
        return UrlHelperQF.create("/appoint/records").buildDefaultFilteredUrl();
    }

    public String getBespeakTimeUrl() {
        return UrlHelperQF.create("/appoint/getTime").buildDefaultFilteredUrl();
    }

    /**
     * Instance form of getBrokerDetailUrl that adds dataSource and id.
     */
    public String getBroker(Object dataSource, Object id) {
        return UrlHelperQF.create("/broker/detail").addParam("dataSource", str(dataSource)).addParam("id", str(id)).buildDefaultFilteredUrl();
    }

    public String getBrokerFangList(Object dataSource, Object brokerId, Object bizType, Object currentPage) {
        return UrlHelperQF.create("/broker/room").addParam("dataSource", str(dataSource)).addParam("brokerId", str(brokerId)).addParam("bizType", str(bizType)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    /**
     * Builds /office/list with brokerId, not a /broker path: the office counterpart of
     * getBrokerFangList.
     */
    public String getBrokerXZLList(Object dataSource, Object brokerId, Object bizType, Object currentPage) {
        return UrlHelperQF.create("/office/list").addParam("dataSource", str(dataSource)).addParam("brokerId", str(brokerId)).addParam("bizType", str(bizType)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    /**
     * IUrlresFilters.getBrokerGardenUrl builds the same /broker/garden path with brokerId and
     * bizType through buildCommonUrl.
     */
    public String getBrokerXiaoQu(Object dataSource, Object brokerId) {
        return UrlHelperQF.create("/broker/garden").addParam("dataSource", str(dataSource)).addParam("brokerId", str(brokerId)).buildDefaultFilteredUrl();
    }

    public String getBuilding() {
        return UrlHelperQF.create("/entrust/getBuilding").buildDefaultFilteredUrl();
    }

    public String getCallStatisticsUrl() {
        return UrlHelperQF.create("/analytics/call").buildDefaultFilteredUrl();
    }

    public String getCheckSmsVerifyCode() {
        return UrlHelperQF.create("/sms/checkValidateCode").buildDefaultFilteredUrl();
    }

    /**
     * dataSource is added to the global configuration path; GLOBAL_CONFIGURATION_PATH is the bare
     * form.
     */
    public String getConstants(Object dataSource) {
        return UrlHelperQF.create("/configuration/globalConfiguration").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    /**
     * Same path, parameter and builder as getOrderByEnums and getRoomagEnums, so all three give
     * the same address for the same bizType.
     */
    public String getDecorationEnums(Object bizType) {
        return UrlHelperQF.create("/enums/filters/room").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getExclusiveAgent() {
        return UrlHelperQF.create("/user/broker/list").buildDefaultFilteredUrl();
    }

    /**
     * Seventeen values through str, added in argument order to /room/nearList, the path
     * getNearHouseListUrl builds without parameters.
     */
    public String getFJTJWFY(Object fromPrice, Object toPrice, Object roomId, Object pageSize, Object currentPage, Object latitude, Object longitude, Object dataSource, Object price, Object bizType, Object p, Object a, Object b, Object t, Object r, Object g, Object o) {
        return UrlHelperQF.create("/room/nearList").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("roomId", str(roomId)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("dataSource", str(dataSource)).addParam("price", str(price)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("a", str(a)).addParam("b", str(b)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    /**
     * Six values in argument order, with latitude added before longitude, unlike getNearGardenUrl
     * on the same path.
     */
    public String getFJXQJG(Object currentPage, Object pageSize, Object distance, Object latitude, Object longitude, Object dataSource) {
        return UrlHelperQF.create("/index/neargarden").addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("distance", str(distance)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getFloors() {
        return UrlHelperQF.create("/entrust/getFloors").buildDefaultFilteredUrl();
    }

    public String getGarden() {
        return UrlHelperQF.create("/entrust/getGarden").buildDefaultFilteredUrl();
    }

    /**
     * isOffice goes out as the text of the object passed, so Boolean true becomes "true".
     */
    public String getGardenDetail(Object dataSource, Object id, Object isOffice) {
        return UrlHelperQF.create("/garden/detail").addParam("dataSource", str(dataSource)).addParam("id", str(id)).addParam("isOffice", str(isOffice)).buildDefaultFilteredUrl();
    }

    public String getGardenList(Object dataSource, Object latitude, Object longitude, Object type, Object pageSize, Object currentPage, Object keyword) {
        return UrlHelperQF.create("/garden/list").addParam("dataSource", str(dataSource)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("type", str(type)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("keyword", str(keyword)).buildDefaultFilteredUrl();
    }

    /**
     * Fourteen values through str in argument order, ending with module.
     */
    public String getGardenRoomList(Object fromPrice, Object toPrice, Object gardenId, Object p, Object a, Object b, Object t, Object r, Object g, Object o, Object bizType, Object currentPage, Object pageSize, Object module) {
        return UrlHelperQF.create("/room/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("gardenId", str(gardenId)).addParam("p", str(p)).addParam("a", str(a)).addParam("b", str(b)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("o", str(o)).addParam("bizType", str(bizType)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("module", str(module)).buildDefaultFilteredUrl();
    }

    /**
     * Office counterpart of getGardenRoomList on /office/list, with proportion in place of the a,
     * b, t, r and g values.
     */
    public String getGardenRoomListForXZL(Object fromPrice, Object toPrice, Object gardenId, Object p, Object proportion, Object bizType, Object currentPage, Object pageSize, Object o) {
        return UrlHelperQF.create("/office/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("gardenId", str(gardenId)).addParam("p", str(p)).addParam("proportion", str(proportion)).addParam("bizType", str(bizType)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    public String getGuideInfoDetailUrl() {
        return UrlHelperQF.create("/news/detail").buildDefaultFilteredUrl();
    }

    public String getHotNewHouseList(Object dataSource) {
        return UrlHelperQF.create("/newHouse/list").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getHotSearch() {
        return UrlHelperQF.create("/search/hotSpot").buildDefaultFilteredUrl();
    }

    public String getHotSearch(Object bizType) {
        return UrlHelperQF.create("/search/hotSpot").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    /**
     * Sends id where getNewHousePics sends gardenId, on the same /newHouse/pictures path.
     */
    public String getHouseImagesUrl(Object picType, Object currentPage, Object id) {
        return UrlHelperQF.create("/newHouse/pictures").addParam("picType", str(picType)).addParam("currentPage", str(currentPage)).addParam("id", str(id)).buildDefaultFilteredUrl();
    }

    public String getJoinGroupVerifyCode(Object dataSource, Object phone) {
        return UrlHelperQF.create("/sms/validateCode").addParam("dataSource", str(dataSource)).addParam("phone", str(phone)).buildDefaultFilteredUrl();
    }

    public String getLoanRate() {
        return UrlHelperQF.create("/calculator/loanRates").buildDefaultFilteredUrl();
    }

    /**
     * Garden search on /garden/search, each value through str.
     */
    public String getMapSearchGarden(Object bizType, Object keyword, Object currentPage, Object pageSize) {
        return UrlHelperQF.create("/garden/search").addParam("bizType", str(bizType)).addParam("keyword", str(keyword)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).buildDefaultFilteredUrl();
    }

    /**
     * Same four parameters as getMapSearchGarden, sent to /office/list instead.
     */
    public String getMapSearchGardenByXZL(Object bizType, Object keyword, Object currentPage, Object pageSize) {
        return UrlHelperQF.create("/office/list").addParam("bizType", str(bizType)).addParam("keyword", str(keyword)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).buildDefaultFilteredUrl();
    }

    public String getNearGardens() {
        return UrlHelperQF.create("/entrust/nearByGarden").buildDefaultFilteredUrl();
    }

    public String getNewHouseDynamicUrl() {
        return UrlHelperQF.create("/newHouse/dynamicList").buildDefaultFilteredUrl();
    }

    public String getNewHouseGuideUrl() {
        return UrlHelperQF.create("/news/list").buildDefaultFilteredUrl();
    }

    public String getNewHouseHuxinTypes() {
        return UrlHelperQF.create("/enums/layouts").buildDefaultFilteredUrl();
    }

    /**
     * Eleven values through str in argument order, including the four From/To coordinates as
     * separate parameters.
     */
    public String getNewHouseListByMapLocation(Object fromPrice, Object toPrice, Object dataSource, Object propertyType, Object t, Object saleStatus, Object p, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo) {
        return UrlHelperQF.create("/map/newhouse/garden").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("dataSource", str(dataSource)).addParam("propertyType", str(propertyType)).addParam("t", str(t)).addParam("saleStatus", str(saleStatus)).addParam("p", str(p)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).buildDefaultFilteredUrl();
    }

    /**
     * Eight values through str to /map/newhouse/area; unlike the garden-level call, it carries
     * bizType and no coordinates.
     */
    public String getNewHouseMapCircle(Object fromPrice, Object toPrice, Object dataSource, Object p, Object propertyType, Object t, Object saleStatus, Object bizType) {
        return UrlHelperQF.create("/map/newhouse/area").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("dataSource", str(dataSource)).addParam("p", str(p)).addParam("propertyType", str(propertyType)).addParam("t", str(t)).addParam("saleStatus", str(saleStatus)).addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getNewHouseNews(Object dataSource, Object gardenId, Object currentPage) {
        return UrlHelperQF.create("/newHouse/news").addParam("dataSource", str(dataSource)).addParam("gardenId", str(gardenId)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    /**
     * Same path and builder as getNewHousePropertyType and getPriceTypesForNewHouse, and the same
     * path that IUrlresFilters.getNewhouseFiltersUrl finishes with buildCommonUrl.
     */
    public String getNewHouseOrderBy() {
        return UrlHelperQF.create("/enums/filters/newhouse").buildDefaultFilteredUrl();
    }

    public String getNewHousePics(Object picType, Object gardenId, Object currentPage) {
        return UrlHelperQF.create("/newHouse/pictures").addParam("picType", str(picType)).addParam("gardenId", str(gardenId)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    /**
     * Differs from the three-argument overload only in adding dataSource first.
     */
    public String getNewHousePics(Object dataSource, Object picType, Object gardenId, Object currentPage) {
        return UrlHelperQF.create("/newHouse/pictures").addParam("dataSource", str(dataSource)).addParam("picType", str(picType)).addParam("gardenId", str(gardenId)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    public String getNewHousePropertyType() {
        return UrlHelperQF.create("/enums/filters/newhouse").buildDefaultFilteredUrl();
    }

    /**
     * Fifteen values through str, added in argument order to /newHouse/list.
     */
    public String getNewhouseList(Object fromPrice, Object toPrice, Object keyword, Object region, Object k, Object p, Object propertyType, Object b, Object t, Object saleStatus, Object o, Object currentPage, Object pageSize, Object latitude, Object longitude) {
        return UrlHelperQF.create("/newHouse/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("keyword", str(keyword)).addParam("region", str(region)).addParam("k", str(k)).addParam("p", str(p)).addParam("propertyType", str(propertyType)).addParam("b", str(b)).addParam("t", str(t)).addParam("saleStatus", str(saleStatus)).addParam("o", str(o)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).buildDefaultFilteredUrl();
    }

    public String getNewsInfo(Object dataSource, Object id) {
        return UrlHelperQF.create("/news/detail").addParam("dataSource", str(dataSource)).addParam("id", str(id)).buildDefaultFilteredUrl();
    }

    public String getNewsList(Object infoType, Object currentPage) {
        return UrlHelperQF.create("/news/list").addParam("infoType", str(infoType)).addParam("currentPage", str(currentPage)).buildDefaultFilteredUrl();
    }

    /**
     * The four-argument overload adds pageSize and dataSource beyond the two-argument one.
     */
    public String getNewsList(Object infoType, Object pageSize, Object currentPage, Object dataSource) {
        return UrlHelperQF.create("/news/list").addParam("infoType", str(infoType)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getInfoType(Object dataSource) {
        return UrlHelperQF.create("/enums/infoTypes").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getOldHouseHuxinTypes(Object bizType) {
        return UrlHelperQF.create("/enums/layouts").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    /**
     * Adds dataSource before bizType; the one-argument overload sends bizType alone.
     */
    public String getOldHouseHuxinTypes(Object dataSource, Object bizType) {
        return UrlHelperQF.create("/enums/layouts").addParam("dataSource", str(dataSource)).addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getOrderByEnums(Object bizType) {
        return UrlHelperQF.create("/enums/filters/room").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    /**
     * Region and paging on the same /garden/list path that getGardenListUrl uses.
     */
    public String getPianQuList(Object dataSource, Object region, Object currentPage, Object pageSize) {
        return UrlHelperQF.create("/garden/list").addParam("dataSource", str(dataSource)).addParam("region", str(region)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).buildDefaultFilteredUrl();
    }

    public String getPriceTypes(Object bizType) {
        return UrlHelperQF.create("/enums/prices").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    /**
     * Adds dataSource after bizType; otherwise the same as the one-argument getPriceTypes.
     */
    public String getPriceTypes(Object bizType, Object dataSource) {
        return UrlHelperQF.create("/enums/prices").addParam("bizType", str(bizType)).addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String getPriceTypesForNewHouse() {
        return UrlHelperQF.create("/enums/filters/newhouse").buildDefaultFilteredUrl();
    }

    /**
     * Same path, parameter and builder as getXZLEnum; IUrlresFilters.getOfficeFiltersUrl builds
     * the path with buildCommonUrl.
     */
    public String getProportionTypes(Object bizType) {
        return UrlHelperQF.create("/enums/filters/office").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getQFHomeData(Object caller) {
        return UrlHelperQF.create("/index").buildDefaultFilteredUrl();
    }

    /**
     * status is the last of five values, each through str.
     */
    public String getRedPacketDetail(Object dataSource, Object accountLinkId, Object pageSize, Object currentPage, Object status) {
        return UrlHelperQF.create("/wallet/redPacket").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("status", str(status)).buildDefaultFilteredUrl();
    }

    /**
     * Same path and the same parameters as the fifteen-argument
     * getSecondHandFangListByMapLocation, so both give the same address for the same arguments.
     */
    public String getRentFangListByMapLocation(Object fromPrice, Object toPrice, Object bizType, Object b, Object p, Object a, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo, Object unused10, Object t, Object r, Object g, Object l) {
        return UrlHelperQF.create("/map/saleRent/garden").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).buildDefaultFilteredUrl();
    }

    public String getRoom() {
        return UrlHelperQF.create("/entrust/getRoom").buildDefaultFilteredUrl();
    }

    public String getRoomLabelEnums(Object bizType) {
        return UrlHelperQF.create("/enums/roomlable").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getRoomagEnums(Object bizType) {
        return UrlHelperQF.create("/enums/filters/room").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getSMSVerifyCodce() {
        return UrlHelperQF.create("/sms/validateCode").buildDefaultFilteredUrl();
    }

    /**
     * Adds region and grade; IUrlresFilters.getSchoolFiltersUrl builds the same path with
     * schoolType.
     */
    public String getSchoolFilter(Object region, Object grade) {
        return UrlHelperQF.create("/enums/filters/school").addParam("region", str(region)).addParam("grade", str(grade)).buildDefaultFilteredUrl();
    }

    /**
     * The same path as IUrlresFilters.getSchoolAreaUrl, built here with defaults and no
     * schoolType.
     */
    public String getSchoolFilterArea() {
        return UrlHelperQF.create("/school/area").buildDefaultFilteredUrl();
    }

    /**
     * Twenty values through str in argument order, so the list context (filters, keyword, index,
     * coordinates) travels with the /room/detail request.
     */
    public String getSecondHandFangDetail(Object userId, Object dataSource, Object roomCity, Object id, Object currentPage, Object bizType, Object p, Object a, Object b, Object region, Object k, Object keyword, Object index, Object latitude, Object longitude, Object t, Object r, Object g, Object l, Object o) {
        return UrlHelperQF.create("/room/detail").addParam("userId", str(userId)).addParam("dataSource", str(dataSource)).addParam("roomCity", str(roomCity)).addParam("id", str(id)).addParam("currentPage", str(currentPage)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("a", str(a)).addParam("b", str(b)).addParam("region", str(region)).addParam("k", str(k)).addParam("keyword", str(keyword)).addParam("index", str(index)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    /**
     * Twenty values through str. searchSecondHandFangResultList sends the same set without
     * dataSource and with isSelectGarden added.
     */
    public String getSecondHandFangList(Object fromPrice, Object toPrice, Object pageSize, Object currentPage, Object p, Object a, Object b, Object region, Object k, Object keyword, Object bizType, Object dataSource, Object latitude, Object longitude, Object t, Object r, Object g, Object l, Object s, Object o) {
        return UrlHelperQF.create("/room/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("p", str(p)).addParam("a", str(a)).addParam("b", str(b)).addParam("region", str(region)).addParam("k", str(k)).addParam("keyword", str(keyword)).addParam("bizType", str(bizType)).addParam("dataSource", str(dataSource)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("s", str(s)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    public String getSecondHandFangListByMapLocation(Object fromPrice, Object toPrice, Object bizType, Object b, Object p, Object a, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo, Object unused10, Object t, Object r, Object g, Object l) {
        return UrlHelperQF.create("/map/saleRent/garden").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).buildDefaultFilteredUrl();
    }

    /**
     * Adds dataSource after toPrice; otherwise the query matches the overload above.
     */
    public String getSecondHandFangListByMapLocation(Object fromPrice, Object toPrice, Object dataSource, Object bizType, Object b, Object p, Object a, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo, Object unused11, Object t, Object r, Object g, Object l) {
        return UrlHelperQF.create("/map/saleRent/garden").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("dataSource", str(dataSource)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).buildDefaultFilteredUrl();
    }

    /**
     * Adds region and k at the end of the map query.
     */
    public String getSecondHandFangListByMapLocationByShake(Object fromPrice, Object toPrice, Object dataSource, Object bizType, Object b, Object p, Object a, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo, Object t, Object r, Object g, Object l, Object region, Object k) {
        return UrlHelperQF.create("/map/saleRent/garden").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("dataSource", str(dataSource)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("region", str(region)).addParam("k", str(k)).buildDefaultFilteredUrl();
    }

    public String getSecondHandFangMapCircle(Object fromPrice, Object toPrice, Object bizType, Object b, Object p, Object a, Object t, Object r, Object g) {
        return UrlHelperQF.create("/map/saleRent/area").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).buildDefaultFilteredUrl();
    }

    /**
     * Differs from the nine-argument overload only by the dataSource added after toPrice.
     */
    public String getSecondHandFangMapCircle(Object fromPrice, Object toPrice, Object dataSource, Object bizType, Object b, Object p, Object a, Object t, Object r, Object g) {
        return UrlHelperQF.create("/map/saleRent/area").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("dataSource", str(dataSource)).addParam("bizType", str(bizType)).addParam("b", str(b)).addParam("p", str(p)).addParam("a", str(a)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).buildDefaultFilteredUrl();
    }

    public String getSellHouseHistoryDeal() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    /**
     * Five values through str to the /transaction/list path the no-argument overload builds.
     */
    public String getSellHouseHistoryDeal(Object dataSource, Object gardenId, Object pageSize, Object currentPage, Object bizType) {
        return UrlHelperQF.create("/transaction/list").addParam("dataSource", str(dataSource)).addParam("gardenId", str(gardenId)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getSubwayEnums() {
        return UrlHelperQF.create("/map/metro/line").buildDefaultFilteredUrl();
    }

    public String getSumIntegral() {
        return UrlHelperQF.create("/user/score/query").buildDefaultFilteredUrl();
    }

    public String getTodayNewHouseCount() {
        return UrlHelperQF.create("/index/todayCount/newhouse").buildDefaultFilteredUrl();
    }

    /**
     * The office and room today-count builders add bizType; getTodayNewHouseCount adds nothing.
     */
    public String getTodayNewOfficeCount(Object bizType) {
        return UrlHelperQF.create("/index/todayCount/office").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getTodayNewRoomCount(Object bizType) {
        return UrlHelperQF.create("/index/todayCount/room").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    public String getUserTrustPhones() {
        return UrlHelperQF.create("/entrust/getPhone").buildDefaultFilteredUrl();
    }

    public String getWalletOverview(Object dataSource, Object accountLinkId) {
        return UrlHelperQF.create("/wallet/overview").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).buildDefaultFilteredUrl();
    }

    /**
     * Eight values through str; money follows accountLinkId, and the bank fields match those
     * bindingBankCardInfo sends.
     */
    public String getWithdraw(Object dataSource, Object accountLinkId, Object money, Object bankName, Object cardNum, Object cardMaster, Object bankBranch, Object bankCity) {
        return UrlHelperQF.create("/wallet/withdraw").addParam("dataSource", str(dataSource)).addParam("accountLinkId", str(accountLinkId)).addParam("money", str(money)).addParam("bankName", str(bankName)).addParam("cardNum", str(cardNum)).addParam("cardMaster", str(cardMaster)).addParam("bankBranch", str(bankBranch)).addParam("bankCity", str(bankCity)).buildDefaultFilteredUrl();
    }

    /**
     * Builds /office/list, not a /map path as the room and new-house map builders do.
     */
    public String getXZLByMapLocation(Object fromPrice, Object toPrice, Object bizType, Object unused3, Object p, Object proportion, Object latitudeFrom, Object longitudeFrom, Object latitudeTo, Object longitudeTo, Object unused10, Object unused11, Object r, Object g, Object l) {
        return UrlHelperQF.create("/office/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("proportion", str(proportion)).addParam("latitudeFrom", str(latitudeFrom)).addParam("longitudeFrom", str(longitudeFrom)).addParam("latitudeTo", str(latitudeTo)).addParam("longitudeTo", str(longitudeTo)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).buildDefaultFilteredUrl();
    }

    /**
     * Office detail with the list context, each value through str.
     */
    public String getXZLDetail(Object userId, Object dataSource, Object roomCity, Object id, Object currentPage, Object bizType, Object p, Object a, Object proportion, Object k, Object region, Object keyword, Object index, Object latitude, Object longitude, Object unused15, Object r, Object g, Object l, Object o) {
        return UrlHelperQF.create("/office/detail").addParam("userId", str(userId)).addParam("dataSource", str(dataSource)).addParam("roomCity", str(roomCity)).addParam("id", str(id)).addParam("currentPage", str(currentPage)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("a", str(a)).addParam("proportion", str(proportion)).addParam("k", str(k)).addParam("region", str(region)).addParam("keyword", str(keyword)).addParam("index", str(index)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    public String getXZLEnum(Object bizType) {
        return UrlHelperQF.create("/enums/filters/office").addParam("bizType", str(bizType)).buildDefaultFilteredUrl();
    }

    /**
     * Paging, filters, keyword and coordinates go to /office/list through str.
     */
    public String getXZLList(Object fromPrice, Object toPrice, Object pageSize, Object currentPage, Object p, Object proportion, Object unused6, Object region, Object dataSource, Object keyword, Object bizType, Object latitude, Object longitude, Object unused13, Object r, Object g, Object l, Object s, Object o) {
        return UrlHelperQF.create("/office/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("p", str(p)).addParam("proportion", str(proportion)).addParam("region", str(region)).addParam("dataSource", str(dataSource)).addParam("keyword", str(keyword)).addParam("bizType", str(bizType)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("s", str(s)).addParam("o", str(o)).buildDefaultFilteredUrl();
    }

    /**
     * The office map circle also builds /office/list, not /map/saleRent/area.
     */
    public String getXZLMapCircle(Object fromPrice, Object toPrice, Object bizType, Object unused3, Object p, Object proportion, Object unused6, Object r, Object g) {
        return UrlHelperQF.create("/office/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("bizType", str(bizType)).addParam("p", str(p)).addParam("proportion", str(proportion)).addParam("r", str(r)).addParam("g", str(g)).buildDefaultFilteredUrl();
    }

    public String getXueQuFangList(Object schoolType, Object pageSize, Object currentPage, Object region, Object k, Object keyword, Object dataSource, Object unused7, Object unused8) {
        return UrlHelperQF.create("/school/list").addParam("schoolType", str(schoolType)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("region", str(region)).addParam("k", str(k)).addParam("keyword", str(keyword)).addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    /**
     * This overload adds top and bottom, while the nine-argument one adds dataSource.
     */
    public String getXueQuFangList(Object schoolType, Object pageSize, Object currentPage, Object region, Object k, Object keyword, Object top, Object bottom) {
        return UrlHelperQF.create("/school/list").addParam("schoolType", str(schoolType)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("region", str(region)).addParam("k", str(k)).addParam("keyword", str(keyword)).addParam("top", str(top)).addParam("bottom", str(bottom)).buildDefaultFilteredUrl();
    }

    /**
     * Paging, index and coordinates go to /school/detail through str.
     */
    public String getXueQuHouseDetail(Object userId, Object dataSource, Object id, Object keyword, Object unused4, Object unused5, Object unused6, Object pageSize, Object currentPage, Object index, Object latitude, Object longitude, Object unused12) {
        return UrlHelperQF.create("/school/detail").addParam("userId", str(userId)).addParam("dataSource", str(dataSource)).addParam("id", str(id)).addParam("keyword", str(keyword)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("index", str(index)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).buildDefaultFilteredUrl();
    }

    public String get_bestbroker_uri() {
        return UrlHelperQF.create("/broker/list").buildDefaultFilteredUrl();
    }

    /**
     * dataSource is added to /enums/filters/room, the path getDecorationEnums fills with bizType.
     */
    public String get_direction(Object dataSource) {
        return UrlHelperQF.create("/enums/filters/room").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String get_groupbuy_detail_uri() {
        return UrlHelperQF.create("/groupbuy/groupBuyList").buildDefaultFilteredUrl();
    }

    /**
     * Callers append the article id to the returned address.
     */
    public String get_info_uri() {
        // The "&id=" is joined to whatever the builder returned without any check. A caller
        // appending "88" gets the default address followed by "&id=88".
        return UrlHelperQF.create("/news/detail").buildDefaultFilteredUrl() + "&id=";
    }

    /** The size (面积) ranges the smart house finder offers, as a list of desc/value. */
    public String get_recommend_areas_uri() {
        return UrlHelperQF.create("/enums/proportions").buildDefaultFilteredUrl();
    }

    public String get_recommend_house_type_uri() {
        return UrlHelperQF.create("/enums/layouts").buildDefaultFilteredUrl();
    }

    public String get_recommend_house_uri() {
        return UrlHelperQF.create("/room/list").buildDefaultFilteredUrl();
    }

    public String get_roomlable() {
        return UrlHelperQF.create("/enums/roomlable").buildDefaultFilteredUrl();
    }

    public String get_select_price() {
        return UrlHelperQF.create("/enums/prices").buildDefaultFilteredUrl();
    }

    public String queryBusinessDeals() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    /**
     * Same path, parameter and builder as queryHomePageCityPrice and queryPriceTip.
     */
    public String queryCityPirce(Object dataSource) {
        return UrlHelperQF.create("/housePrice/index").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String queryHomePageCityPrice(Object dataSource) {
        return UrlHelperQF.create("/housePrice/index").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String queryLatestDeals() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    public String queryNearGardens() {
        return UrlHelperQF.create("/index/neargarden").buildDefaultFilteredUrl();
    }

    /**
     * dataSource is added to the same path that getHousePriceDetailUrl builds without it.
     */
    public String queryPriceDetails(Object dataSource) {
        return UrlHelperQF.create("/housePrice/detail").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String queryPriceTip(Object dataSource) {
        return UrlHelperQF.create("/housePrice/index").addParam("dataSource", str(dataSource)).buildDefaultFilteredUrl();
    }

    public String queryUnderDeals() {
        return UrlHelperQF.create("/transaction/list").buildDefaultFilteredUrl();
    }

    /**
     * Builds /user/login like getLoginUrl; no separate register path is built here.
     */
    public String register() {
        return UrlHelperQF.create("/user/login").buildDefaultFilteredUrl();
    }

    public String saveUserTrustPhone() {
        return UrlHelperQF.create("/user/bindPhone").buildDefaultFilteredUrl();
    }

    /**
     * Twelve values through str, added in argument order to /map/newhouse/garden.
     */
    public String searchMapNewhouse(Object keyword, Object region, Object k, Object p, Object propertyType, Object b, Object t, Object saleStatus, Object currentPage, Object pageSize, Object latitude, Object longitude) {
        return UrlHelperQF.create("/map/newhouse/garden").addParam("keyword", str(keyword)).addParam("region", str(region)).addParam("k", str(k)).addParam("p", str(p)).addParam("propertyType", str(propertyType)).addParam("b", str(b)).addParam("t", str(t)).addParam("saleStatus", str(saleStatus)).addParam("currentPage", str(currentPage)).addParam("pageSize", str(pageSize)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).buildDefaultFilteredUrl();
    }

    public String searchNewHouseByKeyWord(Object keyword) {
        return UrlHelperQF.create("/search/keyword").addParam("keyword", str(keyword)).buildDefaultFilteredUrl();
    }

    /**
     * Same path, parameters and builder as searchXZLByKeyWord, so both give the same address for
     * the same arguments.
     */
    public String searchSecondHandFangByKeyWord(Object bizType, Object keyword) {
        return UrlHelperQF.create("/search/keyword").addParam("bizType", str(bizType)).addParam("keyword", str(keyword)).buildDefaultFilteredUrl();
    }

    public String searchSecondHandFangResultList(Object fromPrice, Object toPrice, Object pageSize, Object currentPage, Object p, Object a, Object b, Object region, Object k, Object keyword, Object bizType, Object latitude, Object longitude, Object t, Object r, Object g, Object l, Object s, Object o, Object isSelectGarden) {
        return UrlHelperQF.create("/room/list").addParam("fromPrice", str(fromPrice)).addParam("toPrice", str(toPrice)).addParam("pageSize", str(pageSize)).addParam("currentPage", str(currentPage)).addParam("p", str(p)).addParam("a", str(a)).addParam("b", str(b)).addParam("region", str(region)).addParam("k", str(k)).addParam("keyword", str(keyword)).addParam("bizType", str(bizType)).addParam("latitude", str(latitude)).addParam("longitude", str(longitude)).addParam("t", str(t)).addParam("r", str(r)).addParam("g", str(g)).addParam("l", str(l)).addParam("s", str(s)).addParam("o", str(o)).addParam("isSelectGarden", str(isSelectGarden)).buildDefaultFilteredUrl();
    }

    public String searchXZLByKeyWord(Object bizType, Object keyword) {
        return UrlHelperQF.create("/search/keyword").addParam("bizType", str(bizType)).addParam("keyword", str(keyword)).buildDefaultFilteredUrl();
    }

    /**
     * dataSource and keyword go to the /school/search path that getSchoolSearchUrl fills with
     * schoolType.
     */
    public String searchXueQuFangByKeyWord(Object dataSource, Object keyword) {
        return UrlHelperQF.create("/school/search").addParam("dataSource", str(dataSource)).addParam("keyword", str(keyword)).buildDefaultFilteredUrl();
    }

    public String sendSMSCode() {
        return UrlHelperQF.create("/sms/validateCode").buildDefaultFilteredUrl();
    }

    /**
     * The built form of ENTRUST_SUBMIT_PATH.
     */
    public String submitEntrust() {
        return UrlHelperQF.create("/entrust/submit").buildDefaultFilteredUrl();
    }

    /**
     * Adds onlineId, city and reserveId; the no-argument overload builds the path alone.
     */
    public static  String getRecoverAppointUrl(String onlineId, String city, String reserveId) {
        return UrlHelperQF.create("/appoint/recover").addParam("onlineId", onlineId).addParam("city", city)
                .addParam("reserveId", reserveId).buildDefaultFilteredUrl();
    }

    /**
     * Adds brokerBooking after the three values the recover overload also sends.
     */
    public static  String getCancelAppointUrl(String onlineId, String city, String reserveId, String brokerBooking) {
        return UrlHelperQF.create("/appoint/cancelAppoint").addParam("onlineId", onlineId).addParam("city", city)
                .addParam("reserveId", reserveId).addParam("brokerBooking", brokerBooking).buildDefaultFilteredUrl();
    }

    /**
     * One-String overload: dataSource with the default build, unlike the two-String form, which
     * adds type and uses the caller's filter.
     */
    public static  String getEntrustGardenUrl(String dataSource) {
        return UrlHelperQF.create("/entrust/getGarden").addParam("dataSource", dataSource).buildDefaultFilteredUrl();
    }

    /**
     * Same path, parameter and builder as getEntrustUrlForBizType3.
     */
    public static  String getEntrustUrl(String dataSource) {
        return UrlHelperQF.create("/entrust").addParam("dataSource", dataSource).buildDefaultFilteredUrl();
    }

    /**
     * No-argument overload; getGardenDetailUrl(id) appends the id through a map.
     */
    public static  String getGardenDetailUrl() {
        return UrlHelperQF.create("/garden/detail").buildDefaultFilteredUrl();
    }

    /**
     * Adds dataSource, then userId; the no-argument duibaUrl builds the path alone.
     */
    public static  String duibaUrl(String dataSource, String userId) {
        return UrlHelperQF.create("/user/duiba").addParam("dataSource", dataSource).addParam("userId", userId).buildDefaultFilteredUrl();
    }

    public String getHouseEvaluate(Object dataSource, Object gardenId, Object area, Object bedRoom, Object livingRoom,
                                   Object bathRoom, Object floor, Object totalFloor, Object direction, Object userId) {
        // Ten values through str in argument order, with userId last.
        return UrlHelperQF.create("/houseEvaluate/query").addParam("dataSource", str(dataSource)).addParam("gardenId", str(gardenId))
                .addParam("area", str(area)).addParam("bedRoom", str(bedRoom)).addParam("livingRoom", str(livingRoom))
                .addParam("bathRoom", str(bathRoom)).addParam("floor", str(floor)).addParam("totalFloor", str(totalFloor))
                .addParam("direction", str(direction)).addParam("userId", str(userId)).buildDefaultFilteredUrl();
    }

    /**
     * Ends with "&" (the default parameters come first), so callers append their own parameters.
     */
    public String getEntrustVerifyCode(Object dataSource) {
        // type is fixed to ENTRUST and added before the build. The caller's first parameter joins
        // directly after the trailing "&", so adding "phone=1" gives the default address followed
        // by "&phone=1".
        return UrlHelperQF.create("/sms/validateCode").addParam("type", "ENTRUST").buildDefaultFilteredUrl() + "&";
    }
}
