/*
 * Holds app-wide constants: server URLs derived from the app.baseUrl system property, intent-extra
 * and cache keys, business-type codes, image size strings and a notification channel id. Static
 * fields are initialized in declaration order when the class loads, so each derived URL sees the
 * values above it. Several URL fields are not final and can be reassigned, but nothing recomputes
 * the fields built from them. isAppPage is the only method and compares a link's host with the
 * server's.
 */
package com.valtavan.androidclient.utils.config;

import android.net.Uri;
import android.text.TextUtils;

public class Config {


    /**
     * 服务器地址取自设置 app.baseUrl（系统属性，如 http://127.0.0.1:8080，启动时读取），代码中不写主机。
     */
    public static final String SERVER_URL = System.getProperty("app.baseUrl", "");
    // 域名中的 & 会被替换为 .
    public static String API_BASE_URL = SERVER_URL.replace("&", ".") + "/appapi/v9_1_1";
    public static String API_BASE_URL_SLASH = API_BASE_URL + "/";
    public static String API_URL_PREFIX = API_BASE_URL + "/";
    public static String HWAPI_BASE_URL = SERVER_URL + "/hwapi/v6_9/haiwai/";
    public static String OVERSEAS_API_URL = HWAPI_BASE_URL;
    public static String FILE_PROVIDER_AUTHORITY = "com.android.qfangpalm.fileprovider";
    public static String APP_PACKAGE_NAME = "com.android.qfangpalm";

    /**
     * A separate literal that matches the version segment inside API_BASE_URL; changing one does
     * not change the other.
     */
    public static final String API_VERSION = "v9_1_1";
    public static final String RENT_SEARCH_COMMUTE_LIST_KEY = "rent_search_commute_list";
    public static final String RENT_COMMUTE_CACHE_KEY = "rent_commute_cache";

    public static final int PAGE_SIZE = 20;
    public static final String MAP_FILTER_KEY = "MAP_FILTER";
    public static final String MAP_SELECTED_FILTERS_KEY = "MAP_SELECTED_FERTERS";
    public static final String ZERO_STRING = "0";

    /**
     * Also built from SERVER_URL without the & replacement. It is final, so it keeps the value
     * from class load.
     */
    public static final String SHENZHEN_URL = SERVER_URL + "/shenzhen";
    /**
     * Business-type codes are upper-case words joined without a separator, so an office rental is
     * "OFFICERENT" and not "OFFICE_RENT".
     */
    public static final String SALE = "SALE";
    public static final String RENT = "RENT";
    public static final String OFFICE_RENT = "OFFICERENT";
    public static final String OFFICE_SALE = "OFFICESALE";
    public static final String BROKER = "BROKER";
    public static final String SCHOOL = "SCHOOL";
    public static final String HW_NEW_HOUSE = "HWNEWHOUSE";
    public static final String TRANSACTION = "TRANSACTION";
    public static final String NEW_HOUSE = "NEWHOUSE";
    public static final String APARTMENT = "APARTMENT";
    public static final String HW_SALE = "HWSALE";
    public static final String GARDEN = "GARDEN";
    public static final String OFFICE = "OFFICE";
    public static final String OFFICE_GARDEN = "OFFICEGARDEN";
    public static final String ENTRUST_NEAR_HOUSE_KEY = "ENTRUST_NEAR_HOUSE";

    public static final String QF_SEARCH_KEY = "qf_search";
    public static final String HOT_SEARCH_TYPE_KEY = "hot_search_type";

    public static final String SEARCH_FROM_KEY = "search_from";
    public static final String CLASS_NAME_KEY = "className";
    public static final String PUBLIC_ACCOUNT_ID = "YOUR_PUBLIC_ACCOUNT_ID";
    public static final String COUNTRY_CODE_CHINA = "86";
    public static final String DIALOG_TIPS_KEY = "dialogtips";
    public static final String IS_SEARCH_GARDEN_TYPE_KEY = "isSearchGardenType";
    public static final String IS_SEARCH_SCHOOL_TYPE_KEY = "isSearchSchoolType";

    public static final String KEY_TOTAL_UNREAD_COUNT = "KEY_TOTAL_UNREAD_COUNT";

    public static final String EVALUATE_RESULT_KEY = "evaluate_result";
    public static final String UNRELEASE = "unrelease";
    public static final String SYZL_TYPE = "SYZL";
    public static final String FLOOR_PLAN_TYPE_KEY = "type_floor_plan";
    public static final String OFFICE_GARDEN_PRICE_TYPE = "TYPE_OFFICE_GARDEN_PRICE2";

    public static final String GARDEN_HOUSE_LIST = "GARDEN_HOUSE_LIST";
    public static final String EMPTY_PLACEHOLDER = "- -"; // 空字符串的替代显示字
    public static final String UNSELECTED_TEXT = "未选择";

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String VALTAVAN_APP_SCHEME = "qfangapp";
    public static final String LOUPAN_ID_KEY = "loupanId";
    public static final String GARDEN_ID_KEY = "gardenId";
    public static final String SLASH = "/";
    public static final String SEPARATOR = " | ";

    public static final String DEFAULT_CODE = "C0000";


    /**
     * Map keys for the lower and upper bounds of a price range, used as a pair.
     */
    public static class MapKeys {
        public static final String FROM_PRICE_KEY = "fromPrice";
        public static final String TO_PRICE_KEY = "toPrice";
    }

    /**
     * Intent-extra key names. Some share their string with other constants and can be used
     * interchangeably: LOUPAN_ID_EXTRA and LOUPAN_ID_KEY are both "loupanId", BIZ_TYPE_EXTRA and
     * BIZ_TYPE_KEY are both "bizType", and ID_KEY and FROM_KEY equal Constant.ID_KEY and
     * Constant.FROM_KEY. GARDEN_ID_EXTRA ("garden_id") and GARDEN_ID_KEY ("gardenId") differ, so
     * they do not match each other.
     */
    public static class Extras {
        /**
         * Sender and receiver must both use this constant, because the stored key is the exact
         * string "tilte".
         */
        public static final String TITLE_KEY = "tilte";
        public static final String NEW_HOUSE_IMAGE_TYPE_KEY = "new_house_image_type";
        public static final String ID_KEY = "id";
        public static final String CITY_KEY = "city";
        public static final String QF_CITY_KEY = "qfCity";
        public static final String OUT_GOING_SECOND_KEY = "out_going_second";
        public static final String NAME_KEY = "name";
        public static final String GARDEN_ID_EXTRA = "garden_id";
        public static final String FEEDBACK_TYPE_KEY = "feedback_type";
        public static final String FEEDBACK_HAS_ENTRUST_LIST_KEY = "feedback_has_entrustlist";
        public static final String FEEDBACK_COMMON_QUESTION_KEY = "feedback_common_question";
        public static final String FEEDBACK_IS_CLOSE_KEY = "feedback_is_close";
        public static final String PDF_URL_KEY = "pdf_url";
        public static final String PDF_NAME_KEY = "pdf_name";
        public static final String METRO_LINE_KEY = "metro_line";
        public static final String METRO_STATION_KEY = "metro_station";
        public static final String IS_RADAR_KEY = "is_radar";
        public static final String MENU_TEXTS_KEY = "menu_texts";
        public static final String MENU_VALUES_KEY = "menu_values";
        public static final String TEMP_DATA_SOURCE_KEY = "temp_data_source";
        public static final String HOUSE_LIST_ORDER_DESC_KEY = "house_list_order_desc";
        public static final String HOUSE_LIST_ORDER_VALUE_KEY = "house_list_order_value";
        public static final String EVALUATE_TYPE_KEY = "evaluate_type";
        public static final String EVALUATE_URL_KEY = "evaluate_url";
        public static final String EVALUATE_GARDEN_KEY = "evaluate_garden";
        public static final String EVALUATE_BUILDING_KEY = "evaluate_building";
        public static final String HOUSE_LIST_DETAIL_BEAN_KEY = "house_list_detail_bean";
        public static final String EVALUATE_ROOM_KEY = "evaluate_room";
        public static final String NEW_HOUSE_GROUP_BUY_DIALOG_KEY = "newhouse_gourp_buy_dialog";
        public static final String EVALUATE_AREA_KEY = "evaluate_area";
        public static final String LIST_ITEM_INDEX_KEY = "list_item_index";
        public static final String EVALUATE_PRICE_KEY = "evaluate_price";
        public static final String SELECTED_INDEX_KEY = "selectedIndex";
        public static final String EVALUATE_ID_KEY = "evaluate_id";
        public static final String SERIALIZABLE_LIST_KEY = "Serializable_List";
        public static final String BIZ_TYPE_EXTRA = "bizType";
        public static final String ROOM_SOURCE_KEY = "room_source";
        public static final String HOUSE_TYPE_KEY = "house_type";
        public static final String HOUSE_BEAN_KEY = "house_bean";
        public static final String BROKERS_KEY = "brokers";
        public static final String MESSAGE_TYPE_KEY = "messageType";
        public static final String IM_MESSAGE_SHARE_PHOTO_KEY = "im_message_sharetyp_photo";
        public static final String PHOTO_FILE_PATH_KEY = "photo_file_path";
        public static final String CURRENT_PRICE_KEY = "currentPrice";
        public static final String OBJECT_KEY = "object";
        public static final String FROM_KEY = "from";
        public static final String ACTIVITY_FROM_IM_CHAT_KEY = "activity_from_im_chat";
        public static final String REFERER_KEY = "referer";
        public static final String ORIGIN_KEY = "origin";
        public static final String FERERER_POSITION_KEY = "frferer_position";
        public static final String LOUPAN_ID_EXTRA = "loupanId";
        public static final String LOOK_DATE_KEY = "look_date";
        public static final String LOOK_TIME_KEY = "look_time";
        public static final String LOOK_BROKER_KEY = "look_broker";
        public static final String ROOM_TYPE_KEY = "room_type";
        public static final String PIC_URL_KEY = "PIC_URL";
    }

    // 图片的尺寸
    public static final String IMAGE_SIZE_PLACEHOLDER = "{size}";
    /**
     * The size strings below use the same WIDTHxHEIGHT text form, for example "320x240", with a
     * lower-case x.
     */
    public static final String THUMBNAIL_SIZE_SMALL = "50x50";
    public static final String THUMBNAIL_SIZE_MEDIUM = "200x200";
    public static final String SIZE_320X240 = "320x240";
    public static final String SIZE_480X360 = "480x360";
    public static final String SIZE_600X600 = "600x600";
    public static final String SIZE_800X600 = "800x600";
    public static final String SIZE_1200X900 = "1200x900";

    public static final String BIZ_TYPE_KEY = "bizType";
    public static final String NO_AGENT_INFO_TEXT = "暂无经纪人详细信息";

    /**
     * 链接是否为本应用服务器（app.baseUrl）的网页
     */
    public static boolean isAppPage(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(SERVER_URL).getHost());
    }

    /**
     * Holds the channel id "qchat" under which notifications are grouped.
     */
    public static class ValtavanNotificationChanel{
        public static final String NOTIFICATION_CHANNEL_ID = "qchat";

    }
}
