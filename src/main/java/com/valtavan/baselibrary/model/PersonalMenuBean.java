/*
 * Groups the personal-center menu into a base list and a more list of MenuItemBean entries, plus
 * flags for one-key login and for showing an invite code. All state is set through setters and
 * read back unchanged.
 */
package com.valtavan.baselibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalMenuBean  implements Serializable {
    private boolean oneKeyLoginEnabled;
    private boolean showBorekInviteCode;
    private ArrayList<MenuItemBean> baseList;

    /**
     * Returns the stored list itself, not a copy; it is null unless setMoreList was called, so
     * callers should check before iterating.
     */
    public ArrayList<MenuItemBean> getMoreList() {
        return moreList;
    }

    private ArrayList<MenuItemBean> moreList;

    public ArrayList<MenuItemBean> getBaseList() {
        return baseList;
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
