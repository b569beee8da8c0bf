/*
 * Holds a country's international dialing code and its name, both set once through the constructor
 * and read back through getters.
 */
package com.valtavan.androidclient.pojo.mine.login;

import java.io.Serializable;

public class CountryBean implements Serializable {

    private String intelTelCode;// 国际电话区号
    private String countryName;// 中文名
    /**
     * The constructor does not set this field, so it stays null on instances built that way.
     */
    private String countryNumber;

    public CountryBean(String intelTelCode, String countryName) {
        this.intelTelCode = intelTelCode;
        this.countryName = countryName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public String getIntelTelCode() {
        return intelTelCode;
    }
}
