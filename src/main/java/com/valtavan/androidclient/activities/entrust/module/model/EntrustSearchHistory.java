/*
 * Marks a QFSearchHistory subclass as an ORMLite table, which by default is named after this
 * class.
 */
package com.valtavan.androidclient.activities.entrust.module.model;

import com.j256.ormlite.table.DatabaseTable;
import com.valtavan.baselibrary.model.base.QFSearchHistory;

@DatabaseTable
public class EntrustSearchHistory extends QFSearchHistory {
}
