/*
 * Lists the states of a delegation, each carrying a Chinese display alias.
 */
package com.valtavan.androidclient.pojo.entrust;

/**
 * 委托状态  对应类型
 */
public enum DelegationStatusEnum {
	WAIT_CHECK("待核查"), WAIT_OPEN("待放盘"), OPENED("已放盘"), TRANSACTED("已成交"), EXPIRED("已失效"), INVALID("无效委托"), CANCELLED("业主取消"), CANCELLING("取消委托中");

	private String alias;

	DelegationStatusEnum(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Each constant is one shared instance, so a changed alias shows everywhere that constant is
	 * used.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}
}
