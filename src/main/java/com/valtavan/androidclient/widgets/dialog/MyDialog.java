/*
 * Shows a dialog with an action button and a close icon, using the ExitDialog style and the
 * DialogWindowAnim window animation, and touching outside it does not cancel it. The action button
 * dismisses the dialog and then calls the listener passed to the constructor, while the close icon
 * only dismisses.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.valtavan.qfangmobilecore.R;

public class MyDialog extends Dialog {
	private Button btn_redpackage;
	private ImageView iv_close;
	private Context context;
	private OnBtnClickListener listener;

	/**
	 * @param context
	 */
	public MyDialog(Context context, OnBtnClickListener listener) {
		super(context, R.style.ExitDialog);
		this.context = context;
		this.listener = listener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_entrust_success);
		initViews();
	}

	private void initViews() {
		setparams();
		btn_redpackage = (Button) findViewById(R.id.btn_redpackage);
		btn_redpackage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With a null listener the action button does nothing at all, not even dismiss.
				if (listener != null) {
					// Dismissal comes before the callback, so the callback runs with the dialog
					// already closing.
					MyDialog.this.dismiss();
					listener.onBtnClick();
				}
			}
		});
		iv_close = (ImageView) findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MyDialog.this.dismiss();

			}
		});
	}

	/**
	 * 方法说明：设置dialog参数
	 */
	private void setparams(){
		WindowManager wm = this.getWindow().getWindowManager();
		wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		Window window = getWindow();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.DialogWindowAnim);
		this.setCanceledOnTouchOutside(false);//点击空白区域不可取消
		
	}
	/**
	 * Callback for the action button; it receives no arguments, so any state it needs must come
	 * from the caller.
	 */
	public interface OnBtnClickListener {
		public void onBtnClick();
	}
}
