package com.valtavan.qfangmobile.entity;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 收藏model
 */
@DatabaseTable
public class QFCollect extends QFLouPanDatabase {

}
