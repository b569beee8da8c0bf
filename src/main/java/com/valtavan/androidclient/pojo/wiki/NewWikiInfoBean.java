/*
 * A read-only wiki entry. All five fields are strings, including createTime, which is stored
 * unparsed.
 */
package com.valtavan.androidclient.pojo.wiki;

/**
 * 一条百科词条：标题、名称、发布时间和详情链接
 */
public class NewWikiInfoBean implements java.io.Serializable {
    private String id;
    private String name;
    private String title;
    private String createTime;
    /**
     * The detail address as given, which nothing here checks or builds.
     */
    private String link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLink() {
        return link;
    }
}
