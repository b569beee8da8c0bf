/*
 * Member-less QFBaseEnum subtype, listed under area by QFOldHouseMjEnumResult.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

public class QFMjEnum extends QFBaseEnum {

}
