/*
 * Describes one entry of a personal menu: a label, an icon resource, a flag and the Activity class
 * to open. When key is set, getClassName, getIcon and getRequire ignore the constructor values and
 * look up their result from key in three parallel switches, writing it back into the field before
 * returning it. When key is null they return what the constructor stored. A new PersonalMenuEnum
 * constant therefore needs a case in all three switches; otherwise that key matches no case and
 * the stored values come back unchanged.
 */
package com.valtavan.androidclient.pojo.home;

import com.valtavan.baselibrary.model.home.Menu;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.appoint.MyAppointListActivity;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.mine.bill.BillActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealsActivity;
import com.valtavan.androidclient.activities.mine.subscription.SubscriptionsOfNewHouseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.MyNewHousePreferenceActivity;
import com.valtavan.androidclient.activities.property.PropertyListActivity;

import java.io.Serializable;

public class MenuItemBean implements Serializable{

    /**
     * Fixes the serialization stream version, so instances written earlier still read back after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -6164759167020524164L;
    private String desc;
    private int icon;
    private boolean require;
    /**
     * Neither constructor assigns key and there is no setter, so within this class it stays null
     * unless Java deserialization or reflection fills it.
     */
    private PersonalMenuEnum key;
    /**
     * Class objects are serializable, so this field survives Java serialization together with the
     * rest of the item.
     */
    private Class<? extends Activity> className;

    /**
     * Ten keys; each one selects a fixed Activity, icon and flag in the getters below.
     */
    public enum PersonalMenuEnum {
        HISTORY, NEWHOUSEINFO, CALCULATOR,CALCULATOR_TAX,TRANSACTION, INVOICE,
        APPOINTMENT, GROUPBUY, ENTRUST, ASSETS ;
    }


    public MenuItemBean(String desc, int icon, boolean require, Class<? extends Activity> className) {
        this.desc = desc;
        this.icon = icon;
        this.require = require;
        this.className = className;
    }

    /**
     * The result depends on key, not only on the constructor. For example, an item built with some
     * className and key CALCULATOR returns MortgageCalculatorActivity and keeps it in className
     * from then on.
     */
    public Class<? extends Activity> getClassName() {
        if (key != null) {
            switch (key) {
                case APPOINTMENT:
                    className = MyAppointListActivity.class;
                    break;
                case GROUPBUY:
                    className = MyNewHousePreferenceActivity.class;
                    break;
                case ENTRUST:
                    className = MyEntrustActivity.class;
                    break;
                case ASSETS:
                    className = PropertyListActivity.class;
                    break;
                case HISTORY:
                    className = QFHistoryActivity.class;
                    break;
                case NEWHOUSEINFO:
                    className = SubscriptionsOfNewHouseActivity.class;
                    break;
                case CALCULATOR:
                    className = MortgageCalculatorActivity.class;
                    break;
                case CALCULATOR_TAX:
                    className = TaxCalculatorActivity.class;
                    break;
                case TRANSACTION:
                    className = MyDealsActivity.class;
                    break;
                case INVOICE:
                    className = BillActivity.class;
                    break;
            }
        }
        return className;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the mipmap resource matched to key. When key is null it returns the constructor
     * icon, which is 0 for items built by the three-argument constructor.
     */
    public int getIcon() {
        if (key != null) {
            switch (key) {
                case APPOINTMENT:
                    icon = R.mipmap.qf_icon_personal_center_look_record;
                    break;
                case GROUPBUY:
                    icon = R.mipmap.qf_icon_personal_center_new_house;
                    break;
                case ENTRUST:
                    icon = R.mipmap.qf_icon_personal_center_entrust;
                    break;
                case ASSETS:
                    icon = R.mipmap.qf_icon_personal_center_house_asset;
                    break;
                case HISTORY:
                    icon = R.mipmap.qf_icon_personal_center_history;
                    break;
                case NEWHOUSEINFO:
                    icon = R.mipmap.icon_subscribe;
                    break;
                case CALCULATOR:
                    icon = R.mipmap.qf_icon_personal_center_calc;
                    break;
                case CALCULATOR_TAX:
                    icon = R.mipmap.qf_icon_personal_center_calc_tax;
                    break;
                case TRANSACTION:
                    icon = R.mipmap.qf_icon_personal_center_deal_search;
                    break;
                case INVOICE:
                    icon = R.mipmap.qf_icon_personal_center_bill;
                    break;
            }
        }
        return icon;
    }

    /**
     * Gives false for HISTORY, CALCULATOR and CALCULATOR_TAX and true for the other seven keys,
     * overwriting the stored flag. For example, an item built with require=true and key HISTORY
     * reports false.
     */
    public boolean getRequire() {
        if (key != null) {
            switch (key) {
                case APPOINTMENT:
                    require = true;
                    break;
                case GROUPBUY:
                    require = true;
                    break;
                case ENTRUST:
                    require = true;
                    break;
                case ASSETS:
                    require = true;
                    break;
                case HISTORY:
                    require = false;
                    break;
                case NEWHOUSEINFO:
                    require = true;
                    break;
                case CALCULATOR:
                    require = false;
                    break;
                case CALCULATOR_TAX:
                    require = false;
                    break;
                case TRANSACTION:
                    require = true;
                    break;
                case INVOICE:
                    require = true;
                    break;
            }
        }
        return require;
    }

    /**
     * Leaves icon at its default 0, so such an item has no real icon resource until key is set.
     */
    public MenuItemBean(String desc, boolean require, Class<? extends Activity> className) {
        this.desc = desc;
        this.require = require;
        this.className = className;
    }

}
