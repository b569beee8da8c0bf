/*
 * Callback pair for a picture-code request: one receives the parsed response with the code key and
 * a position, the other reports failure.
 */
package com.valtavan.androidclient.widgets.dialog.picturecodedialog;

import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;

/**
 * @ClassName OnPictureCodeListener
 * @Description 图片验证码回调接口
 */
public interface OnPictureCodeListener {
    public void onGetPictureCodeSuccess(GetPictureCodeResponse result, String code, int currentPosition);

    public void onGetPictureCodeError();
}
