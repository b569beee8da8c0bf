/*
 * Holds three picture addresses for one image: a small and a large one for iOS and one for
 * Android. Plain getters and setters give access, and toString prints all three, with null for any
 * that is unset.
 */
package com.valtavan.androidclient.activities.home.module.model.qfhome;

import java.io.Serializable;

public class PictureUrl implements Serializable {
    private String ios_small;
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

    @Override
    public String toString() {
        return "PictureUrl{" +
                "ios_small='" + ios_small + '\'' +
                ", andriod='" + andriod + '\'' +
                ", ios_large='" + ios_large + '\'' +
                '}';
    }
}
