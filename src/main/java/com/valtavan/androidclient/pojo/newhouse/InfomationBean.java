/*
 * Pairs a headline news item with a second news item, each a PatternBean set and read directly.
 */
package com.valtavan.androidclient.pojo.newhouse;

import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;

/**
 * Unlike its sibling beans, this class is not Serializable, so instances cannot go where a
 * Serializable is required.
 */
public class InfomationBean {

    private PatternBean topNewsBean;//头条新闻

    private PatternBean topNewsBean2;//新闻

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
