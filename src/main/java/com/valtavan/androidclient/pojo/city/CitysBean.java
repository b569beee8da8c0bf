/*
 * Adds to QFJSONResult a hotCities field of the same type parameter T as the result. The field is
 * only read through its getter.
 */
package com.valtavan.androidclient.pojo.city;

import com.valtavan.baselibrary.model.base.QFJSONResult;

public class CitysBean<T> extends QFJSONResult<T> {

    private static final long serialVersionUID = 3344895040720763515L;

    private T hotCities;


    public T getHotCities() {
        return hotCities;
    }

}
