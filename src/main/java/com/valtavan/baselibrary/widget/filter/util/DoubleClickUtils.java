/*
 * Throttles repeated clicks with one static timestamp that both isFast checks share, so a click
 * accepted by either check restarts the window for the other. disableViewBriefly instead disables
 * a view and posts a main-looper task that re-enables it after 1500 ms.
 */
package com.valtavan.baselibrary.widget.filter.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * 防止控件被连续双击出现生成多个activity或fragment的实例化
 */
public class DoubleClickUtils
{
	private static long lastClickTime;
	private static final long MIN_CLICK_DELAY = 1500;

	public static boolean isFastDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long diff = currentTime - lastClickTime;
		// A rejected click leaves lastClickTime unchanged, so the window counts from the last
		// accepted click. The first call sees a huge diff, and a diff of zero or below counts as
		// slow, so both are accepted.
		if (0 < diff && diff < MIN_CLICK_DELAY) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}

	public static boolean isFastClickWithin(int clickIntervalTime) {
		long currentTime = System.currentTimeMillis();
		long diff = currentTime - lastClickTime;
		if (0 < diff && diff < clickIntervalTime) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}

	public static void disableViewBriefly(Activity activity, final View clickedView) {
		if (clickedView.isEnabled()) {
			clickedView.setEnabled(false);
			Handler mainHandler = new Handler(activity.getMainLooper());
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					clickedView.setEnabled(true);
				}
			}, 1500);
		}
	}

	public static void disableViewBriefly(Context context, final View clickedView) {
		// The context must be an Activity, or the cast throws ClassCastException.
		disableViewBriefly((Activity) context, clickedView);
	}
}
