/*
 * ORMLite-mapped row storing one evaluation result as a string, together with a long timestamp,
 * keyed by a string id.
 */
package com.valtavan.androidclient.pojo.house;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class EvaluateResultDBBean implements Serializable {
	/**
	 * id=true makes this the primary key, so it must be set, and be unique, before the row is
	 * saved.
	 */
	@DatabaseField(id=true)
	private String id;
	@DatabaseField
	private long evaluateTime;
	@DatabaseField
	private String evaluateResultString;

	public String getEvaluateResultString() {
		return evaluateResultString;
	}

	public long getEvaluateTime() {
		return evaluateTime;
	}

	public String getId() {
		return id;
	}

	public void setEvaluateResultString(String evaluateResultString) {
		this.evaluateResultString = evaluateResultString;
	}

	public void setEvaluateTime(long evaluateTime) {
		this.evaluateTime = evaluateTime;
	}

	public void setId(String id) {
		this.id = id;
	}

}
