/*
 * Abstract subclass that adds nothing and inherits every behavior, including the order panel.
 */
package com.valtavan.androidclient.module.house;

public abstract class OldFangMulPullDownMenuForList extends OldFangMulPullDownMenu {


}
