/*
 * Holds one entry's picture, areaPinYin and name, readable through getters only. toString labels
 * its output BrickBean, so log lines for this class carry that label.
 */
package com.valtavan.baselibrary.model.home;

import java.io.Serializable;

public class HotBusiness implements Serializable{

    private String picture;
    private String areaPinYin;
    private String name;

    public String getAreaPinYin() {
        return areaPinYin;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public String toString() {
        return "BrickBean{" +
                "picture='" + picture + '\'' +
                ", areaPinYin='" + areaPinYin + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
