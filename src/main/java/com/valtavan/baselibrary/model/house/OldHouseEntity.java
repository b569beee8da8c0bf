/*
 * QFLouPan subtype that wraps a garden of type T, itself a QFLouPan, and a public id field.
 * Neither field has a setter here.
 */
package com.valtavan.baselibrary.model.house;

import com.valtavan.baselibrary.model.base.QFLouPan;

public class OldHouseEntity<T extends QFLouPan> extends QFLouPan {

    private static final long serialVersionUID = -3824850118411815305L;
    private T garden;
    public String id;

    public T getGarden() {
        return garden;
    }

    public String getId() {
        return id;
    }
}
