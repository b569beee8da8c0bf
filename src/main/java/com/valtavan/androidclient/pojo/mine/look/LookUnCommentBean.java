/*
 * Summarises visits that were cancelled without an evaluation: the broker, a count, the last time
 * as text, and the most recent record as a nested CommentRecord.
 */
package com.valtavan.androidclient.pojo.mine.look;

import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.io.Serializable;

/**
 * 未评论取消看房团列表
 */
public class LookUnCommentBean implements Serializable {

    /**
     * record : {"leadId":"ff808081632d60c4016338d98fc51985","leadTime":"2015-2-9 20:39"}
     * count : 1
     * lastTime : 1970-01-01 08:00
     */

    private static final long serialVersionUID = 6916001743544476176L;
    private BrokerBean broker;
    private int count;
    private String lastTime;
    /**
     * Maps the nested "record" JSON object, which holds the lead id and lead time.
     */
    private CommentRecord record;

    public BrokerBean getBroker() {
        return broker;
    }

    public int getCount() {
        return count;
    }

    public String getLastTime() {
        return lastTime;
    }

    public CommentRecord getRecord() {
        return record;
    }
}
