/*
 * Holds a result code kept as text (sample "1"), a boolean flag and an sid, each with plain
 * getters and setters and no checks.
 */
package com.valtavan.baselibrary.model.entrust;

import java.io.Serializable;

/**
 * 类描述：是否委托成功bean
 */
public class EentrustSucessBean implements Serializable {


    /**
     * code : 1
     * saasPattern6_0 : true
     */

    private String code;
    /**
     * A primitive, so it reads false when no value was set.
     */
    private boolean saasPattern6_0;
    private String sid;

    /**
     * Returns text, so compare with "1".equals(getCode()) rather than as a number.
     */
    public String getCode() {
        return code;
    }

    public String getSid() {
        return sid;
    }

    public boolean isSaasPattern6_0() {
        return saasPattern6_0;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSaasPattern6_0(boolean saasPattern6_0) {
        this.saasPattern6_0 = saasPattern6_0;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
