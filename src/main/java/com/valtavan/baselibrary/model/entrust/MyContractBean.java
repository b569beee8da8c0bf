/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;

public class MyContractBean implements Serializable {
}
