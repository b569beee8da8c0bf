package com.valtavan.qfangmobile.entity;

/**
 * Declares no fields and takes everything from QFBaseEnum.
 */
public class QFMjEnum extends QFBaseEnum {

}
