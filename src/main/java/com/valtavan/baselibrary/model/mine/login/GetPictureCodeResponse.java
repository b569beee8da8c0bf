/*
 * Carries a codeType string and a list of strings as a serializable bean. The setter keeps the
 * caller's list reference, so getList returns that same list object.
 */
package com.valtavan.baselibrary.model.mine.login;

import java.io.Serializable;
import java.util.List;

public class GetPictureCodeResponse implements Serializable{
    private String codeType;
    private List<String> list;

    public String getCodeType() {
        return codeType;
    }

    public List<String> getList() {
        return list;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
