/*
 * Rent variant of the office-building choice. It supplies the RENT business type stored in
 * history, the per-square-metre-per-month unit added after price ranges, and the label shown when
 * no rent is chosen.
 */
package com.valtavan.qfangmobile.viewex;

public class QFXZLRentHouseSelChoice extends QFXZLHouseSelChoice {

    @Override
    public String getBizType() {
        return "RENT";
    }

    @Override
    public String getFangTypeName() {
        return "写字楼租";
    }

    @Override
    public String getPricePrefix() {
        return "元/平米·月";
    }

    @Override
    public String getNoSelectedPriceStr() {
        return "租金";
    }

    @Override
    public String getFangType() {
        return "RENTHouse";
    }
}
