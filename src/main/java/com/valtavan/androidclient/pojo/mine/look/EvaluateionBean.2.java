package com.valtavan.androidclient.pojo.mine.look;

import com.google.gson.annotations.SerializedName;
import com.valtavan.androidclient.pojo.autofindhouse.ResultType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* 评价明细
 */
public class EvaluateionBean implements Serializable{

    private static final long serialVersionUID = 3342147965373984964L;
    private List<ResultType> allEvalutionLabels;
    private String content;
    private String createTime;
    private List<String> evaluationLabels;
    private String id;
    /**
     * Gson reads either key "level" or "serviceLevel" into this field, and always writes it back
     * as "level".
     */
    @SerializedName(value = "level",alternate = "serviceLevel")
    private float level;
    private String mobile;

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
     * Always returns a new list with every item checked. A null label list gives one placeholder
     * item reading "未选择", but an empty list gives an empty result with no placeholder.
     */
    public List<ResultType> getSelectEvaluationLabels() {
        List<ResultType> selectedLabels = new ArrayList<ResultType>();
        if (evaluationLabels == null) {
            ResultType resultType = new ResultType();
            resultType.setDesc("未选择");
            resultType.setChecked(true);
            selectedLabels.add(resultType);
        } else {
            for (String str : evaluationLabels) {
                ResultType resultType = new ResultType();
                resultType.setChecked(true);
                resultType.setDesc(str);
                selectedLabels.add(resultType);
            }
        }
        return selectedLabels;
    }
}
