/*
 * Lists whether a delegation can be evaluated. desc has no getter here.
 */
package com.valtavan.androidclient.pojo.entrust;

public enum EntrustEvaluateEnum {
	CANTEVALUTE("不可评价"), CANEVALUTE("可评价"), EVALUTED("已评价可查看");

	private String desc;

	EntrustEvaluateEnum(String desc) {
		this.desc = desc;
	}
}
