/*
 * Describes one personal-center menu entry: a label, an icon resource, a require flag, a route
 * path and an optional key. When the key is set, getIcon and getRouterPath ignore the stored
 * values and pick theirs from a fixed table keyed by PersonalMenuEnum, writing the pick back into
 * the field. With no key they return what the constructor stored.
 */
package com.valtavan.baselibrary.model;

import com.valtavan.baselibrary.R;

import java.io.Serializable;

public class MenuItemBean implements Serializable {
    private static final long serialVersionUID = -6164759167020524164L;

    public MenuItemBean(String desc, int icon, boolean require, String routerPath) {
        this.desc = desc;
        this.icon = icon;
        this.require = require;
        this.routerPath = routerPath;
    }

    /**
     * Leaves icon at 0, so getIcon returns 0 unless a key supplies a resource.
     */
    public MenuItemBean(String desc, boolean require, String routerPath) {
        this.desc = desc;
        this.require = require;
        this.routerPath = routerPath;
    }

    private String desc;           // 描述

    private int icon;           // 图标

    private boolean require ;

    public String getDesc() {
        return desc;
    }

    /**
     * Every PersonalMenuEnum constant has a case, so any non-null key overrides the stored icon;
     * for example key HISTORY yields qf_icon_personal_center_history whatever id the constructor
     * got. The result is saved in icon, so later calls return the same value.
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
     * Same pattern as getIcon: a non-null key always replaces routerPath with its table entry, for
     * example CALCULATOR gives "/qfweb_base/baseWeb", and the path is saved in the field; a null
     * key returns the constructor's path unchanged.
     */
    public String getRouterPath() {
        if (key != null) {
            switch (key) {
                case APPOINTMENT:
                    routerPath = "/personal/appoint/list";
                    break;
                case GROUPBUY:
                    routerPath = "/newhouse_module/mine_preference";
                    break;
                case ENTRUST:
                    routerPath = "/personal/entrust/list";
                    break;
                case ASSETS:
                    routerPath = "/personal/property/list";
                    break;
                case HISTORY:
                    routerPath = "/collect/historynew";
                    break;
                case NEWHOUSEINFO:
                    routerPath = "/personal/newhouse/subscriptions";
                    break;
                case CALCULATOR:
                    routerPath = "/qfweb_base/baseWeb";
                    break;
                case CALCULATOR_TAX:
                    routerPath = "/calc/taxes";
                    break;
                case TRANSACTION:
                    routerPath = "/personal/transaction/list";
                    break;
                case INVOICE:
                    routerPath = "/personal/bill/list";
                    break;
            }
        }
        return routerPath;
    }

    private String routerPath;           // 点击跳转路由

    /**
     * Private with no setter, so objects built by either constructor have it null and both getters
     * then return the constructor's values.
     */
    private PersonalMenuEnum key;

    private String classNameStr;

    /**
     * Keys read by getIcon and getRouterPath; a new constant needs a case in both switches, or
     * that key falls back to the stored icon and path.
     */
    public enum PersonalMenuEnum {

        HISTORY, NEWHOUSEINFO, CALCULATOR, CALCULATOR_TAX, TRANSACTION, INVOICE,
        APPOINTMENT, GROUPBUY, ENTRUST, ASSETS
    }
}
