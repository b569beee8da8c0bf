/*
 * Carries a category list, a page index and a WikiInfoPage of entries, filled through the setters
 * or by Gson.
 */
package com.valtavan.androidclient.pojo.wiki;

import com.google.gson.annotations.SerializedName;

public class WikiCategoryList implements java.io.Serializable{
    /**
     * Gson fills this list from either a "firstCategory" or a "childCategoryList" key, so one
     * class serves both response shapes; when writing JSON it uses "firstCategory".
     */
    @SerializedName(value = "firstCategory", alternate = {"childCategoryList"})
    private java.util.List<WikiCategoryBean> firstCategory;

    private int pageIndex;

    private WikiInfoPage wikiInfoPage;

    public java.util.List<WikiCategoryBean> getFirstCategory() {
        return firstCategory;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public WikiInfoPage getWikiInfoPage() {
        return wikiInfoPage;
    }

    public void setFirstCategory(java.util.List<WikiCategoryBean> firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setWikiInfoPage(WikiInfoPage wikiInfoPage) {
        this.wikiInfoPage = wikiInfoPage;
    }
}
