package com.valtavan.androidclient.activities.calculator.taxcaculator;

/**
 * 二手房交易税费（单位：元）：增值税及附加、契税、个人所得税。
 * 增值税及附加税率 5%×1.12，按不含税价 price/1.05 计；契税 90㎡及以下 1%，以上首套 1.5%、二套 2%；
 * 个税按交易价 1%，满五唯一免征。
 */
public class TaxCaculatorUitls {

    /** 增值税 5% 加 12% 的附加 */
    private static final double VALUE_ADDED_TAX_RATE = 0.05 * 1.12;

    /**
     * @param price         交易价
     * @param ownerYears    产证年限
     * @param houseOption   {@link TaxMainFragment#HOUSE_ORDINARY} 普通住宅 / {@link TaxMainFragment#HOUSE_NON_ORDINARY} 非普通住宅
     * @param cityCode      城市（税率为全国统一口径，按城市不作区分）
     * @param originalPrice 原购入价；非普通住宅满二年按差额征收，0 表示按全额
     */
    public static int calculateValueAddedTax(int price, int ownerYears, int houseOption, String cityCode, int originalPrice) {
        if (price <= 0) {
            return 0;
        }
        if (ownerYears >= 2) {
            if (houseOption == TaxMainFragment.HOUSE_ORDINARY) {
                return 0;
            }
            int base = originalPrice > 0 ? Math.max(price - originalPrice, 0) : price;
            return (int) Math.round(base / 1.05 * VALUE_ADDED_TAX_RATE);
        }
        return (int) Math.round(price / 1.05 * VALUE_ADDED_TAX_RATE);
    }

    /**
     * @param price       计税价（交易价减增值税）
     * @param area        建筑面积（㎡）
     * @param buyerOption {@link TaxMainFragment#BUY_FIRST} 首套 / {@link TaxMainFragment#BUY_SECOND} 二套及以上
     * @param cityCode    城市（按全国统一口径）
     */
    public static int calculateDeedTax(int price, int area, int buyerOption, String cityCode) {
        if (price <= 0) {
            return 0;
        }
        double rate;
        if (area <= 90) {
            rate = 0.01;
        } else {
            rate = buyerOption == TaxMainFragment.BUY_FIRST ? 0.015 : 0.02;
        }
        return (int) Math.round(price * rate);
    }

    /**
     * @param price      计税价
     * @param ownerYears 产证年限
     * @param onlyHome   是否卖方家庭唯一住房
     */
    public static int calculatePersonalIncomeTax(int price, int ownerYears, boolean onlyHome) {
        if (price <= 0 || (ownerYears >= 5 && onlyHome)) {
            return 0;
        }
        return (int) Math.round(price * 0.01);
    }
}
