package com.valtavan.androidclient.pojo.mine.login;

import java.io.Serializable;

/**
 * 国家及国际电话区号
 */
public class CountryBean implements Serializable {
    /**
     * Only intelTelCode and countryName are set by the constructor; countryNumber stays null
     * unless filled by deserialization.
     */
    private String countryName; //"国家名称"

    private String countryNumber; //"国家简称"

    private String intelTelCode; //"调用时的参数"

    /**
     * The argument order is code first, then name, which is the reverse of the field order above.
     */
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
