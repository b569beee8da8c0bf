package com.valtavan.androidclient.activities.property.widget;

/**
 * Declaration order is SALE, RENT, Transaction; reordering changes ordinal values.
 */
public enum HouseType {
    //0sale   1:rent 2 deal
    SALE, RENT, Transaction

}
