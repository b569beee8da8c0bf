/*
 * Serializable holder for two boolean switches and a list of strings in shieldCity, read and
 * written only through plain getters and setters. Until set, the flags are false and the list is
 * null.
 */
package com.valtavan.androidclient.activities.guidepager.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShieldCityBean implements Serializable {
    private boolean vrTakeLookNewHouse;
    private boolean vrTakeLookSale;
    private ArrayList<String> shieldCity;

    public ArrayList<String> getShieldCity() {
        return shieldCity;
    }

    public boolean isVrTakeLookNewHouse() {
        return vrTakeLookNewHouse;
    }

    public boolean isVrTakeLookSale() {
        return vrTakeLookSale;
    }

    public void setShieldCity(ArrayList<String> shieldCity) {
        this.shieldCity = shieldCity;
    }

    public void setVrTakeLookNewHouse(boolean vrTakeLookNewHouse) {
        this.vrTakeLookNewHouse = vrTakeLookNewHouse;
    }

    public void setVrTakeLookSale(boolean vrTakeLookSale) {
        this.vrTakeLookSale = vrTakeLookSale;
    }
}
