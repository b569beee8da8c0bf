/*
 * Read-only serializable holder for a tip string and a URL string; with no setters, its fields are
 * filled only reflectively.
 */
package com.valtavan.androidclient.pojo.school;

import java.io.Serializable;

public class WapShareModel implements Serializable {

    private String shareTip;
    private String wapShareURL;

    public String getShareTip() {
        return shareTip;
    }

    public String getWapShareURL() {
        return wapShareURL;
    }
}
