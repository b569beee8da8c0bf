/*
 * Carries one step's status, time, name and a list of text lines; it has getters only, and
 * getFomartFlowContent joins the lines for display.
 */
package com.valtavan.baselibrary.model.mine;

import java.io.Serializable;
import java.util.ArrayList;

public class MyDealDetailFlowBean implements Serializable {
    private String dealStatus;
    private String dealTime;
    private String name;
    private ArrayList<String> stepInfos;

    public String getDealStatus() {
        return dealStatus;
    }

    public String getDealTime() {
        return dealTime;
    }

    /**
     * Returns null when stepInfos is null or empty. Otherwise it joins the lines with "\n" and no
     * trailing newline, for example ["a","b","c"] gives "a\nb\nc". A null element is appended as
     * the text "null".
     */
    public String getFomartFlowContent() {
        String fomartFlothContent = null;
        if (stepInfos != null && stepInfos.size() > 0) {
            StringBuilder fomartDataStringBuilder = new StringBuilder();
            int index = 0;
            for (String step : stepInfos) {
                if (index == 0) {
                    fomartDataStringBuilder.append(step);
                    index += 1;
                } else {
                    fomartDataStringBuilder.append("\n");
                    fomartDataStringBuilder.append(step);
                }
            }
            fomartFlothContent = fomartDataStringBuilder.toString();
        }
        return fomartFlothContent;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getStepInfos() {
        return stepInfos;
    }

}
