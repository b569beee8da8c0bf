/*
 * Carries one boolean flag, hasQchatPermission, which is false until set and is read through
 * isHasQchatPermission.
 */
package com.valtavan.baselibrary.model.qchat;

import java.io.Serializable;

public class QchatInfoResponse implements Serializable {

    private boolean hasQchatPermission;

    public boolean isHasQchatPermission() {
        return hasQchatPermission;
    }

    public void setHasQchatPermission(boolean hasQchatPermission) {
        this.hasQchatPermission = hasQchatPermission;
    }
}
