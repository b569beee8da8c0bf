/*
 * ORMLite-mapped row that stores one evaluation result as a Gson string together with its
 * evaluation time, keyed by a string id. Only the three annotated fields are persisted. Two beans
 * with the same id map to the same row.
 */
package com.valtavan.baselibrary.model.house;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class EvaluateResultDBBean implements Serializable {

    /**
     * Primary key (id = true). ORMLite finds the row by this value, so it must be set before the
     * bean is created, updated or deleted.
     */
    @DatabaseField(id = true)
    private String id;

    /**
     * 评估时间
     */
    @DatabaseField
    private long evaluateTime;

    /**
     * 评估结果的gson字符串
     */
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
