/*
 * ORMLite table for map search history, with all columns inherited from HouseMapSearchHistory.
 */
package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RentHouseMapSearchHistory extends HouseMapSearchHistory {

}
