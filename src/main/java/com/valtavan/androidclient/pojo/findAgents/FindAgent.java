/*
 * Holds one agent entry for an agent-finding list: grade, average review score as a float, review
 * count, review labels, id, name, picture URL, region text, viewing count, deal count, listings on
 * sale, and a flag for showing reviews. It is a plain Serializable bean with one getter and one
 * setter per field and no checks, so unset strings and the label list stay null, numbers stay zero
 * and the flag stays false.
 */
package com.valtavan.androidclient.pojo.findAgents;

import java.io.Serializable;
import java.util.List;

/**
 * 找经纪人的请求列表
 *
 */

public class FindAgent  implements Serializable {
	/**
	 *         经纪人等级
	 */
	private String erpScoreLevel;
	/**
	 *        经纪人评价得分
	 */
	private float evaluatedAvgScore;
	/**
	 *         经纪人评价人数
	 */
	private int evaluatedPersons;
	/**
	 *         经纪人评价标签
	 */
	private List<String> evaluationLabels;
	/**
	 *         经纪人id
	 */
	private String id;
	/**
	 *         带看数
	 */
	private int leadCount;
	/**
	 *         经纪人名字
	 */
	private String name;
	/**
	 *         经纪人头像
	 */
	private String pictureUrl;
	/**
	 *         区域
	 */
	private String regionStr;
	/**
	 *         成交套数
	 */
	private int dealSaleCount;
	/**
	 * 在售套数
	 */
	private int totalRoomCount;


	public String getErpScoreLevel() {
		return erpScoreLevel;
	}

	public void setErpScoreLevel(String erpScoreLevel) {
		this.erpScoreLevel = erpScoreLevel;
	}

	public float getEvaluatedAvgScore() {
		return evaluatedAvgScore;
	}

	public void setEvaluatedAvgScore(float evaluatedAvgScore) {
		this.evaluatedAvgScore = evaluatedAvgScore;
	}

	public int getEvaluatedPersons() {
		return evaluatedPersons;
	}

	public void setEvaluatedPersons(int evaluatedPersons) {
		this.evaluatedPersons = evaluatedPersons;
	}

	/**
	 * Returns the stored label list itself, so a caller that edits it changes this agent's labels
	 * too.
	 */
	public List<String> getEvaluationLabels() {
		return evaluationLabels;
	}

	public void setEvaluationLabels(List<String> evaluationLabels) {
		this.evaluationLabels = evaluationLabels;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getLeadCount() {
		return leadCount;
	}

	public void setLeadCount(int leadCount) {
		this.leadCount = leadCount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getRegionStr() {
		return regionStr;
	}

	public void setRegionStr(String regionStr) {
		this.regionStr = regionStr;
	}

	public int getDealSaleCount() {
		return dealSaleCount;
	}

	public void setDealSaleCount(int dealSaleCount) {
		this.dealSaleCount = dealSaleCount;
	}

	public int getTotalRoomCount() {
		return totalRoomCount;
	}

	public void setTotalRoomCount(int totalRoomCount) {
		this.totalRoomCount = totalRoomCount;
	}

	/**
	 * isOpenEvalute is declared below its accessors; as a boolean field it reads false until
	 * setOpenEvalute is called.
	 */
	public boolean isOpenEvalute() {
		return isOpenEvalute;
	}

	public void setOpenEvalute(boolean openEvalute) {
		isOpenEvalute = openEvalute;
	}

	/**
	 * 是否展示评价信息
	 */
	private boolean isOpenEvalute;


	/**
	 * Builds a debug string of all twelve fields. String fields are wrapped in single quotes, so a
	 * null name prints as name='null', just like the text "null". The labels use List.toString,
	 * giving for example evaluationLabels=[a, b].
	 */
	@Override
	public String toString() {
		return "FindAgent{" +
				"erpScoreLevel='" + erpScoreLevel + '\'' +
				", evaluatedAvgScore=" + evaluatedAvgScore +
				", evaluatedPersons=" + evaluatedPersons +
				", evaluationLabels=" + evaluationLabels +
				", id='" + id + '\'' +
				", leadCount=" + leadCount +
				", name='" + name + '\'' +
				", pictureUrl='" + pictureUrl + '\'' +
				", regionStr='" + regionStr + '\'' +
				", dealSaleCount=" + dealSaleCount +
				", totalRoomCount=" + totalRoomCount +
				", isOpenEvalute=" + isOpenEvalute +
				'}';
	}
}
