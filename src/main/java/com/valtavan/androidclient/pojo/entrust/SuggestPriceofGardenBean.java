/*
 * Holds suggested pricing for one garden as ints: a lower and an upper total-price estimate, a
 * month, a reference price and a rent price. Only gardenName has a setter, so the numbers stay as
 * they were first filled.
 */
package com.valtavan.androidclient.pojo.entrust;

import java.io.Serializable;

public class SuggestPriceofGardenBean implements Serializable {
	/**
	 * No check keeps the lower limit below the upper one, and both are 0 when unset.
	 */
	private int evaluateTotalPriceLowerLimit;
	private int evaluateTotalPriceUpperLimit;
	private String gardenName;
	private int priceMonth;
	private int valtavanPrice;
	private int rentCurrentPrice;

	public int getEvaluateTotalPriceLowerLimit() {
		return this.evaluateTotalPriceLowerLimit;
	}

	public int getEvaluateTotalPriceUpperLimit() {
		return this.evaluateTotalPriceUpperLimit;
	}

	public String getGardenName() {
		return this.gardenName;
	}

	public int getPriceMonth() {
		return this.priceMonth;
	}

	public int getValtavanPrice() {
		return this.valtavanPrice;
	}

	public int getRentCurrentPrice() {
		return this.rentCurrentPrice;
	}

	public void setGardenName(String gardenName) {
		this.gardenName = gardenName;
	}
}
