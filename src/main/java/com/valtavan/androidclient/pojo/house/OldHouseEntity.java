/*
 * QFLouPan subtype carrying an id and a garden whose type T is bounded by QFLouPan. The garden has
 * no setter in this class, and id is public as well as having accessors.
 */
package com.valtavan.androidclient.pojo.house;

import com.valtavan.baselibrary.model.base.QFLouPan;

/**
 * 小区下售卖的二手房详情
 */
public class OldHouseEntity<T extends QFLouPan> extends QFLouPan {
    private static final long serialVersionUID = -3824850118411815305L;

    public String id;
    private T garden;

    public T getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
