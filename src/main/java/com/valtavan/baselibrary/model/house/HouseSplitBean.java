/*
 * Serializable type with no fields or methods; instances carry meaning only through their class.
 */
package com.valtavan.baselibrary.model.house;

import java.io.Serializable;

public class HouseSplitBean implements Serializable {

    private static final long serialVersionUID = 1581503201642396143L;
}
