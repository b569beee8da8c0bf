/*
 * Splits a personal menu into two lists of MenuItemBean, baseList and moreList, and adds two
 * boolean switches. Each MenuItemBean resolves its own target Activity, icon and flag from its
 * key, so this holder only stores the lists and flags.
 */
package com.valtavan.androidclient.pojo.home;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalMenuBean implements Serializable {

    private ArrayList<MenuItemBean> baseList;
    private ArrayList<MenuItemBean> moreList;
    /**
     * Both switches are primitive booleans and read false until they are set.
     */
    private boolean oneKeyLoginEnabled;
    private boolean showBorekInviteCode;

    public ArrayList<MenuItemBean> getBaseList() {
        return baseList;
    }

    public ArrayList<MenuItemBean> getMoreList() {
        return moreList;
    }

    public boolean isOneKeyLoginEnabled() {
        return oneKeyLoginEnabled;
    }

    public boolean isShowBorekInviteCode() {
        return showBorekInviteCode;
    }

    public void setBaseList(ArrayList<MenuItemBean> baseList) {
        this.baseList = baseList;
    }

    public void setMoreList(ArrayList<MenuItemBean> moreList) {
        this.moreList = moreList;
    }

    public void setOneKeyLoginEnabled(boolean oneKeyLoginEnabled) {
        this.oneKeyLoginEnabled = oneKeyLoginEnabled;
    }

    public void setShowBorekInviteCode(boolean showBorekInviteCode) {
        this.showBorekInviteCode = showBorekInviteCode;
    }
}
