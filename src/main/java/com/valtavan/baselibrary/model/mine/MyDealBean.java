/*
 * Holds one deal record as plain strings, a single BrokerBean and a list of MyDealDetailFlowBean
 * steps, with getters and setters that do no checks. getFormatStatus builds one line from area,
 * property status and pay type, and getFormatTitle returns the building name. getBrokers wraps the
 * single broker in a list. Because the class is Serializable, serializing it also serializes the
 * broker and every step bean it holds.
 */
package com.valtavan.baselibrary.model.mine;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 签约进度
 *
 */
public class MyDealBean implements Serializable {
    private String address;
    /**
     * The only broker kept; getBrokers reads this field instead of storing a list of its own.
     */
    private BrokerBean apiBroker;
    private String buildArea;
    private String buildName;
    private String createTime;
    private String payType;
    private String processStatus;
    private String propertyStatus;
    /**
     * getStepList hands back this same list object, so changes a caller makes to it show in this
     * bean.
     */
    private ArrayList<MyDealDetailFlowBean> stepList;

    public String getAddress() {
        return address;
    }

    public BrokerBean getApiBroker() {
        return apiBroker;
    }

    /**
     * Returns null, not an empty list, when apiBroker is null. Otherwise each call builds a fresh
     * one-element list, so adding to the result leaves this bean unchanged.
     */
    public ArrayList<BrokerBean> getBrokers() {
        ArrayList<BrokerBean> brokerBeans = null;
        if (apiBroker != null) {
            brokerBeans = new ArrayList<>();
            brokerBeans.add(apiBroker);
        }

        return brokerBeans;
    }

    public String getBuildArea() {
        return buildArea;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so each part is added only when it has text.
     * Example: buildArea "90", propertyStatus "S" and payType "P" give "面积:90㎡ S  P". With all
     * three empty the result is "", never null.
     */
    public String getFormatStatus() {
        StringBuilder fomartDataStringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(buildArea) == false) {
            fomartDataStringBuilder.append("面积:");
            fomartDataStringBuilder.append(buildArea);
            fomartDataStringBuilder.append("㎡ ");
        }
        if (TextUtils.isEmpty(propertyStatus) == false) {
            fomartDataStringBuilder.append(propertyStatus);
        }
        if (TextUtils.isEmpty(payType) == false) {
            // Two spaces separate the pay type from earlier text. If no earlier text exists, the
            // pay type stands alone; with only area and pay type set, the gap is three spaces.
            if (TextUtils.isEmpty(fomartDataStringBuilder.toString()) == false) {
                fomartDataStringBuilder.append("  ");
                fomartDataStringBuilder.append(payType);
            } else {
                fomartDataStringBuilder.append(payType);
            }
        }
        return fomartDataStringBuilder.toString();
    }

    /**
     * Returns buildName, or "" when it is null or empty.
     */
    public String getFormatTitle() {
        StringBuilder fomartDataStringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(buildName) == false) fomartDataStringBuilder.append(buildName);
        return fomartDataStringBuilder.toString();
    }

    public String getPayType() {
        return payType;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getPropertyStatus() {
        return propertyStatus;
    }

    public ArrayList<MyDealDetailFlowBean> getStepList() {
        return stepList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApiBroker(BrokerBean apiBroker) {
        this.apiBroker = apiBroker;
    }

    public void setBuildArea(String buildArea) {
        this.buildArea = buildArea;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public void setStepList(ArrayList<MyDealDetailFlowBean> stepList) {
        this.stepList = stepList;
    }
}
