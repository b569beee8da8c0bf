/*
 * Gathers the wiki home data: top-level categories, two recommendation pages and a list of new
 * entries. All four fields are plain references and stay null until set.
 */
package com.valtavan.androidclient.pojo.wiki;

import java.util.List;

public class WikiHomeBean implements java.io.Serializable {
    private java.util.List<WikiCategoryBean> firstCategory;

    /**
     * Hot and new recommendations share the WikiRecommends type, so only the field and accessor
     * names tell them apart; the capitalized names carry over into the getters and setters.
     */
    private WikiRecommends HOTWikiRecommends;

    private WikiRecommends NEWWikiRecommends;

    private java.util.List<NewWikiInfoBean> newWikiInfo;

    public java.util.List<WikiCategoryBean> getFirstCategory() {
        return firstCategory;
    }

    public WikiRecommends getHOTWikiRecommends() {
        return HOTWikiRecommends;
    }

    public WikiRecommends getNEWWikiRecommends() {
        return NEWWikiRecommends;
    }

    public List<NewWikiInfoBean> getNewWikiInfo() {
        return newWikiInfo;
    }

    public void setFirstCategory(java.util.List<WikiCategoryBean> firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setHOTWikiRecommends(WikiRecommends HOTWikiRecommends) {
        this.HOTWikiRecommends = HOTWikiRecommends;
    }

    public void setNEWWikiRecommends(WikiRecommends NEWWikiRecommends) {
        this.NEWWikiRecommends = NEWWikiRecommends;
    }

    public void setNewWikiInfo(List<NewWikiInfoBean> newWikiInfo) {
        this.newWikiInfo = newWikiInfo;
    }
}
