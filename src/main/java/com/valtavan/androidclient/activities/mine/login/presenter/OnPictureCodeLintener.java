/*
 * Callbacks for fetching a picture code: success with the response and its code key, or an error
 * with no details.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;

/**
 * 获取图片验证码的监听事件
 */
public interface OnPictureCodeLintener {
    void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey);

    void onGetPictureCodeError();
}
