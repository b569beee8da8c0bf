/*
 * Reports the outcome of a Umeng share for one activity: start and success callbacks do nothing, a
 * cancel is only written to the debug log, and an error shows a failure toast on the activity
 * given to the constructor.
 */
package com.android.qfangpalm.umengshare;

import android.app.Activity;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.NToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareListener implements UMShareListener {

	private static final String TAG = "CustomShareListener";
	private static final String SHARE_TAG = "SHARE";

	private Activity activity;

	public CustomShareListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA media) {
	}

	@Override
	public void onResult(SHARE_MEDIA media) {

	}

	@Override
	public void onCancel(SHARE_MEDIA media) {

		Logger.d("分享取消");
	}

	@Override
	public void onError(SHARE_MEDIA media, Throwable throwable) {
		NToast.show(activity,"分享失败");
	}

}
