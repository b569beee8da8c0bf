/*
 * Pairs an intelTelCode string with a country name. Both are set only by the constructor, because
 * the class has no setters, and both are read back through getters.
 */
package com.valtavan.baselibrary.model.mine.login;

import java.io.Serializable;

public class CountryBean implements Serializable {
    private String countryNumber;
    private String intelTelCode;
    private String countryName;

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
