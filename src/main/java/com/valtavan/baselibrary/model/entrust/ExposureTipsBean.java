/*
 * Holds one tip's title and content text; with getters only, both stay null unless filled without
 * setters.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;

public class ExposureTipsBean implements Serializable {
    /**
     * title : 周查看量
     * content : 截止到昨天周看量
     */

    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
