/*
 * Sale variant of the office-building choice. It supplies the SALE business type, the unit added
 * after a price range such as "10-20万", and the label shown when no total price is chosen.
 */
package com.valtavan.qfangmobile.viewex;

public class QFXZLSaleHouseSelChoice extends QFXZLHouseSelChoice {

    @Override
    public String getBizType() {
        return "SALE";
    }

    @Override
    public String getFangTypeName() {
        return "写字楼售";
    }

    @Override
    public String getPricePrefix() {
        return "万";
    }

    @Override
    public String getNoSelectedPriceStr() {
        return "总价";
    }

    @Override
    public String getFangType() {
        return "xzl";
    }
}
