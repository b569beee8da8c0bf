package com.valtavan.qfangmobile.viewex;

/**
 *
 * 小区Menu和List的合体
 */
public abstract class XiaoQuMenuAndList extends MenuAndList {

}
