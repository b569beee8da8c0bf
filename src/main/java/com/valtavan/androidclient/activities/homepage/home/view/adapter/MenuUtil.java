/*
 * Maps menu keys to icon drawables and to destination screens, using the same key strings in both
 * static methods. getMenuDrawableResource falls back to a default icon for empty or unrecognized
 * keys. toDifferentModule fills in the caller's intent for the key, logs analytics events for
 * several keys and then starts it. It sends FAST_ENTRUST and HOUSE_TRADE to the login screen when
 * no cached user exists.
 */
package com.valtavan.androidclient.activities.homepage.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFWebActivity;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.autofindhouse.FindHouseByYourSelfActivity;
import com.valtavan.androidclient.activities.homepage.broker.BrokerTableListActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.homepage.home.view.NewsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryCityPriceActivity;
import com.valtavan.androidclient.activities.smartselecthouse.SmartSelectHouseActivity;
import com.valtavan.androidclient.activities.map.secondHandHouse.activity.QFSecondHandFangMapActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFXZLActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangActivity;
import com.valtavan.androidclient.activities.schoolDistrictHousing.activity.QFXueQuFangActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangActivity;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class MenuUtil {

    /**
     * 根据key返回原点菜单数据
     *
     * @param key key：SALE,NEWHOUSE,RENT,OFFICE,SCHOOL_HOUSE HOUSE_PRICE VALTAVAN_INFO
     *            CALCULATOR
     */
    public static int getMenuDrawableResource(String key) {
        // MY_VALTAVAN and QCHAT have no branch here, so like empty or unknown keys they get the
        // default icon.
        if (!TextUtils.isEmpty(key)) {
            if ("SALE".equals(key)) {
                return R.drawable.selectoe_buy_secondhouse;
            } else if ("NEWHOUSE".equals(key)) {
                return R.drawable.selector_new_house;
            } else if ("RENT".equals(key)) {
                return R.drawable.selector_rent_house;
            } else if ("OFFICE".equals(key)) {
                return R.drawable.selector_office_building;
            } else if ("GROUPBUY".equals(key)) {
                return R.drawable.selector_group_buying;
            } else if ("SCHOOL_HOUSE".equals(key)) {
                return R.drawable.selector_school_house;
            } else if ("HOUSE_PRICE".equals(key)) {
                return R.drawable.selector_query_price;
            } else if ("FAST_ENTRUST".equals(key)) {
                return R.drawable.selector_fast_entrust;
            } else if ("KING_BROKER".equals(key)) {
                return R.drawable.selector_top_agent;
            } else if ("SELECT_HOUSE".equals(key)) {
                return R.drawable.selector_select_house;
            } else if ("HOUSE_TRADE".equals(key)) {
                return R.drawable.selector_house_business;
            } else if ("VALTAVAN_INFO".equals(key)) {
                return R.drawable.selector_house_information;
            } else if ("CALCULATOR".equals(key)) {
                return R.drawable.selector_home_calculator;
            }
            else if ("FIND_HOUSE".equals(key)) {
                return R.drawable.selector_findhouse_byself;
            }else if ("CALCULATOR_TAX".equals(key)) {
                return R.drawable.selector_tax_cal;
            }
            else if ("MAP_HOUSE".equals(key)) {
                return R.drawable.icon_map_house;
            }
            else if ("MORE".equals(key)) {
                return R.drawable.selector_more_menus;
            }
        }
        // Fallback icon for null, empty or unmatched keys.
        return R.drawable.icon_home_pressed;
    }

    /**
     * 根据key跳转页面
     */
    public static void toDifferentModule(Context context, Intent intent, String key) {

        // The cached user is read once up front; only the FAST_ENTRUST and HOUSE_TRADE branches
        // use it.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);

        // A null or empty key does nothing: no intent target is set and no activity is started.
        if (!TextUtils.isEmpty(key)) {
            if ("MORE".equals(key) || "MY_VALTAVAN".equals(key) ||"QCHAT".equals(key)) {
                // These three keys return without changing or starting the intent.
                return;
            } else if ("SALE".equals(key)) {
                intent.setClass(context, QFSecondHandFangActivity.class);
            } else if ("NEWHOUSE".equals(key)) {
                intent.setClass(context, QFNewHouseHomeActivity.class);
            } else if ("RENT".equals(key)) {
                intent.setClass(context, QFRentFangActivity.class);
            } else if ("OFFICE".equals(key)) {
                intent.setClass(context, QFXZLActivity.class);
            } else if ("GROUPBUY".equals(key)) {
                // GROUPBUY reuses the new-house list screen, preset with a single discount feature
                // filter.
                intent.setClass(context, QFNewhouseListActivity.class);
                ArrayList<ParamContentBean> paramContentList = new ArrayList<ParamContentBean>();
                ParamContentBean paramContentBean = new ParamContentBean("打折优惠", "DISCOUNT", "feature");
                paramContentList.add(paramContentBean);
                // An ArrayList goes through the Serializable overload of putExtra, so each
                // ParamContentBean must itself be serializable when the intent is delivered.
                intent.putExtra("top_adv_banner", paramContentList);
            } else if ("SCHOOL_HOUSE".equals(key)) {
                intent.setClass(context, QFXueQuFangActivity.class);
            } else if ("HOUSE_PRICE".equals(key)) {
                intent.setClass(context, QueryCityPriceActivity.class);
            } else if ("FAST_ENTRUST".equals(key)) {
                if (userInfo != null) {
                    // A logged-in user needs a MyBaseActivity context here, because the city is
                    // read through its app object.
                    intent.putExtra("qfCity", ((MyBaseActivity) context).getXPTAPP().getQfCity());
                    intent.setClass(context, OwnerEntrustActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                    // Marks the login intent with from=entrust; the HOUSE_TRADE login branch below
                    // adds no such extra.
                    intent.putExtra("from", "entrust");
                }
            } else if ("KING_BROKER".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_clinch_king);
                intent.setClass(context, BrokerTableListActivity.class);
            } else if ("SELECT_HOUSE".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_smart_find_house);
                intent.setClass(context, SmartSelectHouseActivity.class);
            } else if ("HOUSE_TRADE".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_trade);
                if(userInfo!=null){
                    UmengUtil.onSendScreenName(context, "我的交易");
                    // A logged-in user gets an in-app web page with a fixed trade-progress URL,
                    // the isCrackWebHeader flag and a fixed title.
                    intent.setClass(context, QFWebActivity.class);
                    intent.putExtra("url", "http://m.housing-app.example/shenzhen/tradeProgress");
                    intent.putExtra("isCrackWebHeader", true);
                    intent.putExtra("title", "房源交易");
                }else{
                    intent.setClass(context, LoginActivity.class);
                }
            } else if ("VALTAVAN_INFO".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_news);
                intent.setClass(context, NewsActivity.class);
            } else if ("CALCULATOR".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_calc);
                intent.setClass(context, MortgageCalculatorActivity.class);
            }
            else if ("FIND_HOUSE".equals(key)) {
                UmengUtil.onGoogleEvent(context, UmengUtil.es_main_auot_find_house);
                intent.setClass(context, FindHouseByYourSelfActivity.class);
            }else if ("CALCULATOR_TAX".equals(key)) {
                intent.setClass(context, TaxCalculatorActivity.class);
            }
            else if ("MAP_HOUSE".equals(key)) {
                intent.setClass(context, QFSecondHandFangMapActivity.class);
                // Opens the second-hand map with isTab set to true.
                intent.putExtra("isTab",true);
            }
            // Any non-empty key not matched above still reaches this call with whatever target the
            // caller's intent already had. Starting from a non-Activity context would need
            // FLAG_ACTIVITY_NEW_TASK, which this method does not add.
            context.startActivity(intent);
        }
    }
}
