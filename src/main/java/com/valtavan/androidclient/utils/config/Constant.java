/*
 * Collects constants for the client: keys for intents, preferences and messages, state values, a
 * timeout, a cache lifetime and two pairs of parallel arrays. One pair maps loan terms to annual
 * rates, and the other maps rate-option labels to multipliers. Within each pair the entries are
 * matched by index, so both arrays must keep the same length and order. Each pair has nine
 * entries.
 */
package com.valtavan.androidclient.utils.config;

public class Constant {
    /**
     * 贷款期限（年）与对应的年利率（%），下标一一对应；下标 5 是期限不在表中时用的利率（五年以上）。
     */
    public static final String[] LOAN_TERMS = {"1", "2", "3", "4", "5", "30", "10", "15", "20"};
    /**
     * Read by index with LOAN_TERMS: term "1" pairs with 4.35, "3" with 4.75 and "20" with 4.90.
     */
    public static final double[] LOAN_RATES = {4.35, 4.75, 4.75, 4.75, 4.75, 4.90, 4.90, 4.90, 4.90};
    public static final String KEY_REFRESH_VOICE = "KEY_REFRESH_VOICE";
    /**
     * Same string as the shared-preferences key Utils.AppInfoUtils.getDeviceId uses, so both refer
     * to the same stored id.
     */
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String KEY_SWITCH_NOTIFICATION = "KEY_SWITCH_NOTIFICATION";
    public static final String AGENT_ID_KEY = "agentId";
    /**
     * Same "from" string as Config.Extras.FROM_KEY, so an extra written with one can be read with
     * the other.
     */
    public static final String FROM_KEY = "from";
    public static final String AGENT_HEAD_KEY = "agent_head";
    public static final String LOUPAN_KEY = "loupan";
    public static final String AGENT_GARDEN_KEY = "agent_garden";
    public static final String ID_KEY = "id";
    public static final String VIBRATE_KEY = "vibrate";
    public static final String VOICE_KEY = "voice";
    public static final String MESSAGE_ID_KEY = "messageId";
    public static final String RECEIVER_ID_KEY = "receiver_id";
    public static final String RECEIVER_NAME_KEY = "receiver_name";
    public static final String NEW_HOUSE_STATE_KEY = "new_house_state";
    public static final String ALLOW_NEW_HOUSE_KEY = "allow_new_house";
    public static final String NEW_HOUSE_SALE_INFO_KEY = "new_house_sale_info";
    public static final String DEPOSIT_KEY = "deposit";
    public static final String PAY_KEY = "pay";
    public static final String INCOME_KEY = "income";
    public static final String NEW_HOUSE_PRICE_CHANGE_KEY = "new_house_price_change";
    public static final String ENTRUST_HOUSE_STATE_KEY = "entrust_house_state";
    public static final String OFFLINE_SEE_HOUSE_KEY = "offline_see_house";
    public static final String SECOND_HOUSE_RESOURCE_KEY = "second_house_resource";
    public static final String ALLOW_SECOND_HOUSE_KEY = "allow_second_house";
    public static final String SECOND_PRICE_CHANGE_KEY = "second_price_change";
    public static final String ENTRUST_STATE_KEY = "entrust_state";
    public static final String FEEDBACK_KEY = "feedback";
    public static final String LAST_QUERY_TIME_KEY = "last_query_time";
    /**
     * Each label pairs with the multiplier at the same index in DISCOUNT_RATES: "基准利率8.5折" with
     * 0.85 and "基准利率1.1倍" with 1.1. Applied to a 4.90 base rate, 0.85 gives 4.165.
     */
    public static final String RATE_OPTIONS[] = {"基准利率7折", "基准利率8折", "基准利率8.5折", "基准利率9折", "基准利率9.5折", "基准利率", "基准利率1.1倍", "基准利率1.2倍", "基准利率1.3倍"};
    public static final double DISCOUNT_RATES[] = {0.7, 0.8, 0.85, 0.9, 0.95, 1, 1.1, 1.2, 1.3};
    public static final String LAYOUT_ID_KEY = "layout_id";
    public static final String TRADE_STATE_KEY = "trade_state";
    public static final String GARDEN_NAME_KEY = "gardenName";
    public static final String SERVICE_NOTIFICATION_KEY = "service_notification";
    public static final String ASK_AGENT_TIP_KEY = "key_ask_agent_tip";
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final String METRO_STATION_LINE_KEY = "metro_station_line";
    public static final String METRO_STATION_ID_KEY = "metro_station_id";
    public static final String METRO_STATION_NAME_KEY = "METRO_STATION_NAME";
    public static final String ORDER_VALUE_KEY = "order_value";
    public static final String BUSINESS_ID_KEY = "buseinessId";
    public static final String SEARCH_REGION_KEY = "search_region";
    public static final String SEARCH_KEYWORD_KEY = "keyWord";
    public static final String REGION_LABEL = "香港";
    public static final String DISTRICT_CHILD_KEY = "districtChild";
    public static final String DISTRICT_PARENT_KEY = "districtParent";
    public static final String METRO_FILTER_TRANSFER_KEY = "metro_filter_transfer";
    public static String STRING_KEY_DEFAULT = "string_key";
    /**
     * 5000 milliseconds, that is five seconds.
     */
    public static final int TIMEOUT_MILLIS = 5000;
    public static final String FALSE_STRING = "false";
    public static final String HOME_CITY_MENUS_KEY = "home_city_menus";
    public static final String AREA_VALUE_KEY = "arae_value";
    public static final String PRICE_VALUE_KEY = "price_value";
    public static final String HOUSE_TYPE_VALUE_KEY = "housetype_value";
    public static final String PRICE_KEY = "price";
    public static final String EXCEPTION_LABEL = "程序异常";
    public static final String KEY_QCHAT = "key_qchat";
    public static final String QCHAT_ERROR_KEY = "qchat_error";
    public static final String ACCOUNT_KEY = "account";
    public static final String USER_ID_KEY = "userid";
    public static final String IM_CONTENT_KEY = "im_content";
    public static final String RONG_CLOUD_KEY = "rong_cloud";

    /**
     * 10 × 60 × 1000 = 600000 milliseconds, ten minutes. The product is computed in int and then
     * widened, and it fits easily.
     */
    public static final long CACHE_EXPIRE_MILLIS = 10 * 60 * 1000;
    /**
     * Not final, so any code can flip it at runtime, and every reader sees the one shared value.
     */
    public static boolean IS_ENABLED_FLAG = true;
    public static final String PICTURES_KEY = "pictures";
    public static final String DATA_SOURCE_KEY = "dataSource";
    public static final String PUSH_NOTIFICATION_KEY = "push_notification";
    /** Intent extra that carries a screen's single input value. */
    public static final String EXTRA_DATA = "extra_data";
    /** Intent extra that carries a phone number to fill in. */
    public static final String EXTRA_PHONE = "extra_phone";
}
