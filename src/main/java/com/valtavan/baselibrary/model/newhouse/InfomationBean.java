/*
 * Holds two PatternBean references for one page, with plain getters and setters and no checks.
 */
package com.valtavan.baselibrary.model.newhouse;

import com.valtavan.baselibrary.model.newhouse.info.PatternBean;

/**
 * Two news entries shown on one page of the new-house home's news strip: the headline and the
 * one after it (null when the list had an odd count).
 */
public class InfomationBean {

    /**
     * Unlike the other beans here, this class does not implement Serializable, so it cannot be
     * written with Java serialization, and a field left unset stays null.
     */
    private PatternBean topNewsBean;

    private PatternBean topNewsBean2;

    public PatternBean getTopNewsBean() {
        return topNewsBean;
    }

    public PatternBean getTopNewsBean2() {
        return topNewsBean2;
    }

    public void setTopNewsBean(PatternBean topNewsBean) {
        this.topNewsBean = topNewsBean;
    }

    public void setTopNewsBean2(PatternBean topNewsBean2) {
        this.topNewsBean2 = topNewsBean2;
    }
}
