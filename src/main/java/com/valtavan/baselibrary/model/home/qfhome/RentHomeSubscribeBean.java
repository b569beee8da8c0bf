/*
 * Pairs a string index with an int newNumber. An unset newNumber reads as 0, while an unset index
 * stays null.
 */
package com.valtavan.baselibrary.model.home.qfhome;

import java.io.Serializable;

public class RentHomeSubscribeBean implements Serializable {

    private int newNumber;
    private String index;

    public String getIndex() {
        return index;
    }

    public int getNewNumber() {
        return newNumber;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setNewNumber(int newNumber) {
        this.newNumber = newNumber;
    }
}
