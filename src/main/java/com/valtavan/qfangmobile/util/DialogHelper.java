/*
 * Static helpers for user feedback: short and long toasts, a full-screen load-error dialog with
 * retry and back actions, AlertDialog confirmations, and a help tip positioned beside a map anchor
 * view. The network-error and not-found helpers both build on showLoadError, which finishes the
 * calling Activity when the user backs out. The help tip records its dismissal as isFirst=false in
 * the mapHelpTip preferences.
 */
package com.valtavan.qfangmobile.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;

/**
 * 
 * 类 描 述 :提示帮助函数
 *
 */
public class DialogHelper {
	/**
	 * 
	 * @Title: showTip
	 * @Description: 短弹出
	 */
	public static void showTip(Context context, String msg) {
		// Empty text and the literal string "null", as produced by concatenating a null value, are
		// dropped so that no blank or "null" toast appears.
		if (TextUtils.isEmpty(msg) || "null".equals(msg))
			return;
		Toast t = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		t.show();
	}
	/**
	 * 
	 * @Title: showTipLong
	 * @Description: 长弹出
	 */
	public static void showTipLong(Context context, String msg) {
		if (TextUtils.isEmpty(msg) || "null".equals(msg))
			return;
		Toast t = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		t.show();
	}
	/**
	 * 
	 * @Title: showTip
	 * @Description: 短弹出字符串资源
	 */
	public static void showTip(Context context, int msg) {
		// Zero is never a valid resource id, so it is treated as no message. The resolved text
		// then goes through the String overload and its "null" filter.
		if (msg == 0)
			return;
		String s = context.getString(msg);
		if (TextUtils.isEmpty(s)) {
			return;
		}
		showTip(context, s);
	}

	public static Dialog showNetworkError(final Context context,
			final Runnable run) {
		return showLoadError(context, run, "网络错误！", "网络异常，请重新加载",
				R.drawable.icon_no_connect);
	}

	public static void showHelpTipAtMap(final Activity activity,
			final View anchorView) {
		final ViewGroup moreTipPanel = (ViewGroup) activity
				.findViewById(R.id.mapHelpTip);
		final ImageView moreTipImg = (ImageView) moreTipPanel
				.findViewById(R.id.moreTip);
		ViewTreeObserver vto = anchorView.getViewTreeObserver();
		// Runs after each layout pass of the anchor's tree and stays registered, so the tip
		// follows the anchor whenever it moves. The image's bottom is placed 5 px above the
		// anchor's vertical middle and its left edge 15 px past the anchor's left edge. Example:
		// anchor at (20, 300) with height 100 and tip height 40 gives topMargin (int)(300 + 50 -
		// 40) - 5 = 305 and leftMargin 35.
		ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				int[] arrayOfInt = new int[2];
				anchorView.getLocationOnScreen(arrayOfInt);
				int x = arrayOfInt[0];
				int y = arrayOfInt[1];
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) moreTipImg
						.getLayoutParams();
				layoutParams.topMargin = (int) (y + anchorView
						.getMeasuredHeight() * 0.5 - moreTipImg
						.getMeasuredHeight()) - 5;
				layoutParams.leftMargin = x + 15;
				moreTipImg.setLayoutParams(layoutParams);
				moreTipPanel.requestLayout();
			}
		};

		vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
		// A clickable panel consumes touches, so taps on it do not reach the views underneath
		// while the tip is visible.
		moreTipPanel.setClickable(true);

		moreTipImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreTipPanel.setVisibility(View.GONE);
				SharedPreferences sharedPreferences = activity
						.getSharedPreferences("mapHelpTip", Context.MODE_PRIVATE);
				// commit writes synchronously. Setting isFirst to false marks the tip as already
				// seen.
				sharedPreferences.edit().putBoolean("isFirst", false).commit();
			}
		});
		moreTipPanel.setVisibility(View.VISIBLE);
	}

	public static Dialog showLoadError(final Context context,
			final Runnable run, final String title, final String des,
			final int ErrorBgResId) {
		// context must be an Activity, because back-key cancel and the back button both cast it
		// and finish it.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.xpt_error_loaded);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				((Activity) context).finish();
			}
		});
		((TextView) dialog.findViewById(com.yongchun.library.R.id.title)).setText(title);
		((TextView) dialog.findViewById(R.id.textView1)).setText(des);
		((ImageView) dialog.findViewById(R.id.imageView1))
				.setImageResource(ErrorBgResId);
		// The image acts as the retry control: run executes first, and then the dialog closes.
		dialog.findViewById(R.id.imageView1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						run.run();
						dialog.dismiss();
					}
				});
		View cancelBtn = dialog.findViewById(R.id.backBtn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				((Activity) context).finish();
			}
		});
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.AppTheme); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
		// Setting both dimensions to MATCH_PARENT and the background to null makes the error
		// layout cover the whole window.
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		dialogWindow.setAttributes(lp);
		dialogWindow.setBackgroundDrawable(null);
		// Touching outside does not cancel, so the user can leave the dialog only through retry,
		// the back button or the back key.
		dialog.setCanceledOnTouchOutside(false);
		// show can throw when the Activity's window is no longer valid. The exception is printed
		// and the unshown dialog is still returned.
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dialog;
	}

	/**
	 * A confirm dialog: the sure button runs onSure, cancel just closes it.
	 */
	public static Dialog showConfirm(Context context, String title, String msg,
			DialogInterface.OnClickListener onSure, DialogInterface.OnClickListener onCancel) {
		// onCancel is attached to the negative button, so it runs when 取消 is pressed. AlertDialog
		// buttons also dismiss the dialog.
		return new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", onSure).setNegativeButton("取消", onCancel).show();
	}

	public static Dialog showConfirmOrCancel(Context context, String title, String msg,
			DialogInterface.OnClickListener onSure) {
		// The negative button has no listener, so pressing it only dismisses the dialog.
		return new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", onSure).setNegativeButton("取消", null).show();
	}

	public static Dialog showLoadError(final Context context,
			final Runnable run, final String des) {
		// Shows the same full-screen error as the network case, with a fixed loading-error title
		// and the not-found image.
		return showLoadError(context, run, "加载错误", des,
				R.drawable.qf_not_found);
	}
}
