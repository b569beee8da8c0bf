/*
 * Response model for a broker query, whose result is a BrokerResult holding a broker count,
 * ExclusiveAgent entries and a query type.
 */
package com.valtavan.androidclient.pojo.base;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;

import java.util.List;

public class QFBroker extends QFJSONResult<QFBroker.BrokerResult> {

	/**
	 * Non-static inner class, so creating one in code needs an enclosing QFBroker instance;
	 * brokerCount is set apart from brokerList, and nothing here keeps it equal to the list size.
	 */
	public class BrokerResult extends CommonResult {
		private int brokerCount;

		private List<ExclusiveAgent> brokerList;
		
		private String queryType;

		public int getBrokerCount() {
			return brokerCount;
		}

		public void setBrokerCount(int brokerCount) {
			this.brokerCount = brokerCount;
		}

		public List<ExclusiveAgent> getBrokerList() {
			return brokerList;
		}

		public void setBrokerList(List<ExclusiveAgent> brokerList) {
			this.brokerList = brokerList;
		}

		public String getQueryType() {
			return queryType;
		}

		public void setQueryType(String queryType) {
			this.queryType = queryType;
		}

	}
}
