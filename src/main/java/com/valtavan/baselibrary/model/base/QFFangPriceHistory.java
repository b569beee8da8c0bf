/*
 * Stores a price-lookup history entry in a local ORMLite table. It adds pinyin, room count, search
 * id, class name and type to the fields inherited from QFSearchHistory. ORMLite also maps the
 * parent's fields, and the parent marks loupanId as the id field, so rows here are keyed by that
 * inherited id.
 */
package com.valtavan.baselibrary.model.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class QFFangPriceHistory extends QFSearchHistory {
    @DatabaseField
    private String    fullPinyin;
    @DatabaseField
    private int       roomTotal ;
    @DatabaseField
    private String   searchId   ;
    @DatabaseField
    private String className;

    /**
     * Public and also persisted, so a direct write and setType both feed the same stored column.
     */
    @DatabaseField
    public String type;

    public String getClassName() {
        return this.className;
    }

    public String getFullPinyin() {
        return this.fullPinyin;
    }

    public int getRoomTotal() {
        return this.roomTotal;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public String getType() {
        return this.type;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setRoomTotal(int roomTotal) {
        this.roomTotal = roomTotal;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
