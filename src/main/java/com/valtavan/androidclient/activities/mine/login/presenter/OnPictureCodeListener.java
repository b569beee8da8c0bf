/*
 * Callback contract for a picture verification code request: success carries the parsed response,
 * its key and a level, and error carries nothing.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;

public interface OnPictureCodeListener {
	/**
	 * 获取图形验证码成功
	 * @param response
	 * @param codeKey 图形验证码KEY
	 */
	void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey, int codeLevel);

	void onGetPictureCodeError();

}
