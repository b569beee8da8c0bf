/*
 * Holds one visit evaluation as parsed from JSON: its level, the chosen label strings, the text
 * and the global label set. It also turns the chosen labels into checked ResultType items for
 * display.
 */
package com.valtavan.androidclient.pojo.mine.look;

import com.google.gson.annotations.SerializedName;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class EvaluateionBean implements Serializable{

    /**
     * id : ca46f8416b854ead016b894ebaf50142
     * level : 5.0
     * evaluationLabels : ["干货满满"]
     * createTime : 2017-08-31 16:57:35
     * content :
     */

    private static final long serialVersionUID = 3342147965373984964L;
    private String id;
    private String mobile;
    /**
     * Gson fills this from the key "level", or from "serviceLevel" when that name is sent instead.
     * It is a float, so a sent 5 reads as 5.0.
     */
    @SerializedName(value = "level",alternate = {"serviceLevel"})
    private float level;
    private List<String> evaluationLabels;// 评价标签数组（该字段返回string数组）
    private String createTime;
    private String content;
    private List<ResultType> allEvalutionLabels;// 全局评价标签（签到评论时使用，为自动匹配找房的评论标签）

    public List<ResultType> getAllEvalutionLabels() {
        return allEvalutionLabels;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getEvaluationLabels() {
        return evaluationLabels;
    }

    public String getId() {
        return id;
    }

    public float getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Builds a new list on each call, wrapping every label in a checked ResultType; for example,
     * ["干货满满"] gives one checked item with that text. A null list gives a single checked "未选择"
     * placeholder, but an empty list gives an empty result, so the two render differently.
     */
    public List<ResultType> getSelectEvaluationLabels() {
        List<ResultType> labels = new ArrayList<>();
        if (evaluationLabels == null) {
            ResultType resultType = new ResultType();
            resultType.setDesc("未选择");
            resultType.setChecked(true);
            labels.add(resultType);
            return labels;
        }
        for (String s : evaluationLabels) {
            ResultType type = new ResultType();
            type.setChecked(true);
            type.setDesc(s);
            labels.add(type);
        }
        return labels;
    }
}
