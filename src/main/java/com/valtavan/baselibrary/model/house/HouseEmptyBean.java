/*
 * Serializable type with no fields or methods; instances carry meaning only through their class.
 */
package com.valtavan.baselibrary.model.house;

import java.io.Serializable;

public class HouseEmptyBean implements Serializable {
    private static final long serialVersionUID = -2023268119151569767L;
}
