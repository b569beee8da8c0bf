/*
 * Event that carries one CollectStatu value naming why collection lists must react: a single
 * delete, a tab switch, logout, or a one-key login that changed the user.
 */
package com.valtavan.androidclient.event;

/**
 * 取消 或 删除 收藏
 */
public class CanceDeleteCollect {

    public enum CollectStatu {
        CanceDelete,//单条删除
        TabChanged, //收藏中 Tab切换
        Logout,     //退出登录
        OneKeyLoginSuccess      //一键登录成功,用户数据改变
    }

    public CanceDeleteCollect(CollectStatu collectStatu) {
        this.collectStatu = collectStatu;
    }

    private CollectStatu collectStatu;

    public CollectStatu getCollectStatu() {
        return collectStatu;
    }

}
