/*
 * Pairs a search keyword with the WikiInfoPage of matching entries; both are plain references,
 * null until set, and returned as stored.
 */
package com.valtavan.androidclient.pojo.wiki;

import java.io.Serializable;

public class WikiSearchResultBean implements Serializable {
    private String keyword;

    private WikiInfoPage wikiInfoPage;

    public String getKeyword() {
        return keyword;
    }

    public WikiInfoPage getWikiInfoPage() {
        return wikiInfoPage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setWikiInfoPage(WikiInfoPage wikiInfoPage) {
        this.wikiInfoPage = wikiInfoPage;
    }
}
