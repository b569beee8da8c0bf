/*
 * Inherits every column and accessor from QFCallLog. ORMLite's @DatabaseTable, given no name,
 * derives this table's name from the class.
 */
package com.valtavan.androidclient.pojo.base;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 短信咨询记录：an SMS sent to an agent about a house; kept in its own table, shown with the
 * call records. Its city is QFCallLog's dataSource column.
 */
@DatabaseTable
public class QFSMSLog extends QFCallLog {
    private static final long serialVersionUID = 1L;
}
