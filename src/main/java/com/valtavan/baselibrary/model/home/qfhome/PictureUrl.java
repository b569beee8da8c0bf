/*
 * Holds three strings for one picture entry, ios_small, andriod and ios_large, each set and read
 * through plain accessors. None is checked or given a default, so an unset one is null.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;

public class PictureUrl implements Serializable {
    public String getAndriod() {
        return andriod;
    }

    public String getIos_large() {
        return ios_large;
    }

    public String getIos_small() {
        return ios_small;
    }

    public void setAndriod(String andriod) {
        this.andriod = andriod;
    }

    public void setIos_large(String ios_large) {
        this.ios_large = ios_large;
    }

    public void setIos_small(String ios_small) {
        this.ios_small = ios_small;
    }

    private String ios_small;
    private String andriod;
    private String ios_large;

    /**
     * Prints the fields in declaration order, so ios_small comes first.
     */
    @Override
    public String toString() {
        return "PictureUrl{" +
                "ios_small='" + ios_small + '\'' +
                ", andriod='" + andriod + '\'' +
                ", ios_large='" + ios_large + '\'' +
                '}';
    }
}
