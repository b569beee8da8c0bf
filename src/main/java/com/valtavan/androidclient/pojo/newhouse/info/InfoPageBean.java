/*
 * Serializable holder for three PatternBean slots, one per template style, each with its own
 * getter and setter. Nothing links the slots to each other. Each stays null until set, so readers
 * must check a slot before using it.
 */
package com.valtavan.androidclient.pojo.newhouse.info;

import java.io.Serializable;

public class InfoPageBean implements Serializable {
    private PatternBean patternBeansOne;//模板样式 // 大图2- 最新资讯
    private PatternBean patternBeansTwo;//模板样式 // 图文- 精选问答
    private PatternBean patternBeansThree;//模板样式 //  图文多图 - 小区搜索
    
    public PatternBean getPatternBeansOne() {
        return patternBeansOne;
    }
    
    public PatternBean getPatternBeansThree() {
        return patternBeansThree;
    }
    
    public PatternBean getPatternBeansTwo() {
        return patternBeansTwo;
    }
    
    public void setPatternBeansOne(PatternBean patternBeansOne) {
        this.patternBeansOne = patternBeansOne;
    }
    
    public void setPatternBeansThree(PatternBean patternBeansThree) {
        this.patternBeansThree = patternBeansThree;
    }
    
    public void setPatternBeansTwo(PatternBean patternBeansTwo) {
        this.patternBeansTwo = patternBeansTwo;
    }
}
