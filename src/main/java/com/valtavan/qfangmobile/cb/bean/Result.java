/*
 * Generic paged result that adds three payload slots of one type T and an int total to the paging
 * fields and recommend flag it inherits from CommonResult.
 */
package com.valtavan.qfangmobile.cb.bean;

import com.valtavan.qfangmobile.entity.CommonResult;

public class Result<T> extends CommonResult {

	
	T infoList;
	
	public T list;

	public T recommendInfoList;

	public int total;
	
	public T getInfoList() {
		return infoList;
	}

	public void setInfoList(T infoList) {
		this.infoList = infoList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
