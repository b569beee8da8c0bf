/*
 * Groups three PatternBean entries into one serializable page object, one entry per named slot;
 * each slot is read and written on its own.
 */
package com.valtavan.baselibrary.model.newhouse.info;

import java.io.Serializable;

public class InfoPageBean implements Serializable {
    /**
     * Slots start as null and stay null unless set. Serializing the page also serializes each
     * non-null PatternBean, which is possible because PatternBean implements Serializable.
     */
    private PatternBean patternBeansOne;
    private PatternBean patternBeansTwo;
    private PatternBean patternBeansThree;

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
