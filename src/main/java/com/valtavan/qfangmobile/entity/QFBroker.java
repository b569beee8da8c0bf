/*
 * Broker response whose payload is a BrokerResult: a list of ExclusiveAgent entries with a broker
 * count and a query type, on top of CommonResult's paging fields.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;

import java.util.List;

public class QFBroker extends QFJSONResult<QFBroker.BrokerResult> {

    /**
     * Inner and not static, so constructing a BrokerResult directly needs an enclosing QFBroker
     * instance.
     */
    public class  BrokerResult extends CommonResult{
        private int brokerCount;
        private String queryType;

        public void setBrokerCount(int brokerCount) {
            this.brokerCount = brokerCount;
        }

        public List<ExclusiveAgent> getBrokerList() {
            return brokerList;
        }

        public void setBrokerList(List<ExclusiveAgent> brokerList) {
            this.brokerList = brokerList;
        }

        private List<ExclusiveAgent> brokerList;

        /**
         * A primitive int, so it reads 0 when the data leaves it out; it is stored separately from
         * brokerList and is not derived from its size.
         */
        public int getBrokerCount() {
            return brokerCount;
        }

        public String getQueryType() {
            return queryType;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }
    }
}
