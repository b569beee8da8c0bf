/*
 * Carries one CollectStatu value, fixed at construction, so receivers can branch on which of the
 * four enum states was sent.
 */
package com.valtavan.baselibrary.event;

/**
 * <p>
 * 描述： 取消删除的收藏
 * </p>
 */
public class CanceDeleteCollect {

    private CollectStatu status;

    public enum CollectStatu {
        CanceDelete,TabChanged,Logout,OneKeyLoginSuccess
    }

    public CanceDeleteCollect(CollectStatu status) {
        this.status = status;
    }

    public CollectStatu getStatus() {
        return status;
    }

}
