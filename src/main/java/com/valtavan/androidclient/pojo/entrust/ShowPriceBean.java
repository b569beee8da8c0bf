/*
 * Pairs a change-price id with a ret string. Both fields have setters, and nothing here fixes what
 * values ret may hold.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

public class ShowPriceBean implements Serializable {
	private String changePriceId;
	private String ret;

	public String getChangePriceId() {
		return this.changePriceId;
	}

	public String getRet() {
		return this.ret;
	}

	public void setChangePriceId(String changePriceId) {
		this.changePriceId = changePriceId;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}
}
