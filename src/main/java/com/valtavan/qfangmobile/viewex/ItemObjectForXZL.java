/*
 * Adds an office grade field, keeping the inherited keyword highlighting.
 */
package com.valtavan.qfangmobile.viewex;

public class ItemObjectForXZL extends ItemObjectForOldHouse {
    public String officeGrade;//写字楼等级
}
