package com.valtavan.androidclient.pojo.mine.look;

import com.valtavan.androidclient.pojo.broker.BrokerBean;

import java.io.Serializable;

/**
 * Getters only, so every field is filled by deserialization; count defaults to 0 and record may be
 * null.
 */
public class LookUnCommentBean implements Serializable {

    private static final long serialVersionUID = 6916001743544476176L;
    private BrokerBean broker;
    private int count;
    private String lastTime;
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
