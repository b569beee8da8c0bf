/*
 * Serializable bean with no fields, so its instances carry no data.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;

public class NewHouseFilterBean implements Serializable {

}
