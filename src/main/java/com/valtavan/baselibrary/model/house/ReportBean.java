/*
 * Serializable code-and-URL pair with getters only; nothing here assigns either field, so both
 * read null by default.
 */
package com.valtavan.baselibrary.model.house;

import java.io.Serializable;

public class ReportBean implements Serializable {

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    private String code;
    private String url;
}
