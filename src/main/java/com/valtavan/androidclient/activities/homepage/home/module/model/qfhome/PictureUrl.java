/*
 * Serializable holder for three image URL strings, one labelled Android and two labelled iOS small
 * and large. Nothing here picks between them.
 */
package com.valtavan.androidclient.activities.homepage.home.module.model.qfhome;

import java.io.Serializable;

public class PictureUrl implements Serializable {
    
    private String ios_small;
    /**
     * Spelled andriod as the field stands; getAndriod and setAndriod follow the same spelling.
     */
    private String andriod;
    private String ios_large;

    public String getAndriod() {
        return andriod;
    }

    public void setAndriod(String andriod) {
        this.andriod = andriod;
    }

    public String getIos_small() {
        return ios_small;
    }

    public void setIos_small(String ios_small) {
        this.ios_small = ios_small;
    }

    public String getIos_large() {
        return ios_large;
    }

    public void setIos_large(String ios_large) {
        this.ios_large = ios_large;
    }

    /**
     * Shows all three URLs in field order; any unset one prints as 'null'.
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
