package com.valtavan.androidclient.activities.queryprice;

/**
 * The type of evaluate.
 *
 */
public enum EvaluateTypeEnum {

    /**
     * Kinds of evaluation a price query can use.
     */
    COMMON, HOUSENUMBER;

}
