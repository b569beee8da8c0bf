/*
 * Holds a list of city names to shield and two flags for VR take-look on sale and new houses, each
 * settable and readable.
 */
package com.valtavan.baselibrary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShieldCityBean  implements Serializable {
    private ArrayList<String> shieldCity;
    private boolean vrTakeLookSale;
    private boolean vrTakeLookNewHouse;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this bean;
     * null unless set.
     */
    public ArrayList<String> getShieldCity() {
        return shieldCity;
    }

    public boolean isVrTakeLookSale() {
        return vrTakeLookSale;
    }

    public boolean isVrTakeLookNewHouse() {
        return vrTakeLookNewHouse;
    }

    public void setShieldCity(ArrayList<String> shieldCity) {
        this.shieldCity = shieldCity;
    }

    public void setVrTakeLookSale(boolean vrTakeLookSale) {
        this.vrTakeLookSale = vrTakeLookSale;
    }

    public void setVrTakeLookNewHouse(boolean vrTakeLookNewHouse) {
        this.vrTakeLookNewHouse = vrTakeLookNewHouse;
    }
}
